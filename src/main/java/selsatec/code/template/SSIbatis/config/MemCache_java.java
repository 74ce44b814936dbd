/*
 * Generates a MemCache class into the DAO implementation package. It holds two families of
 * in-memory maps keyed by a model's simple class name: cachemaps holds objects by key, and
 * hashmaps maps hashcodes to keys. Only class names listed in the comma-separated memcache config
 * value get maps, and these are created once in a static block. For any other class, get returns
 * null, put and del do nothing, and clear finds nothing to empty.
 */
package selsatec.code.template.SSIbatis.config;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

public class MemCache_java extends AptBase implements IAptService{
public void aptService(Project project,Model model)throws AptException{ 
 setProject(project);

setFilename(project.path+"/"+project.src_path+"/"+ path(project.dao_impl_pkg)+"/MemCache.java");
 out.setIndex(0);
 out.print("\n");

 out.print("package ");
 out.print( pkg(project.dao_impl_pkg) );
 // The object put chooses its map from the runtime class of the value, not from a class argument,
 // so an instance is cached only if its own simple name is configured. A null value or key makes
 // put return null without storing anything. clear empties both maps of a class, while del removes
 // only from cachemaps. The kv pair does not use these maps and forwards to the $ cache under the
 // class's simple name.
 out.print(";\n\nimport java.util.HashMap;\nimport java.util.Map;\n\nimport com.selsatec.web.helper.Lazy;\nimport com.selsatec.web.helper.$;\n\npublic class MemCache {\n	\n	static Map<String,Map> cachemaps=new HashMap();\n	static Map<String,Map> hashmaps=new HashMap();\n	\n	static{\n		String memcache = Lazy.config(\"memcache\");\n		if(!Lazy.empty(memcache)){\n			String[] array = memcache.split(\",\");\n			for(String key:array){\n				cachemaps.put(key, new HashMap());	\n				hashmaps.put(key, new HashMap());\n			}\n		}		\n	}\n	\n	public static <T> T get(Class modelClass,Object key){\n		Map map = cachemaps.get(modelClass.getSimpleName());\n		if(map==null)\n			return null;		\n		return (T) (map==null?null:map.get(key));\n	}	\n	public static <T> T put(Object key,T value){\n		if(value==null)\n			return null;\n		Map map = cachemaps.get(value.getClass().getSimpleName());\n		if(map!=null)\n			map.put(key, value);\n		return (T) value;\n	}\n	\n	\n	\n	\n	public static Object get(Class modelClass,int hashcode){\n		Map map = hashmaps.get(modelClass.getSimpleName());\n		if(map==null)\n			return null;		\n		return (map==null?null:map.get(hashcode));\n	}	\n	public static Object put(Class modelClass,int hashcode,Object key){\n		if(key==null)\n			return null;\n		Map map = hashmaps.get(modelClass.getSimpleName());\n		if(map!=null)\n			map.put(hashcode, key);\n		return key;\n	}\n	\n	\n	\n	\n	public static void del(Class modelClass,Object key){\n		Map map = cachemaps.get(modelClass.getSimpleName());\n		if(map!=null)\n			map.remove(key);\n	}\n	public static void clear(Class modelClass) {\n		Map map = cachemaps.get(modelClass.getSimpleName());\n		if(map!=null)\n			map.clear();\n		Map hashmap = hashmaps.get(modelClass.getSimpleName());\n		if(hashmap!=null)\n			hashmap.clear();			\n	}\n	\n	\n	/**\n	 * 键值缓存\n	 * @param string\n	 * @param spId\n	 * @param keyValue\n	 */	\n	public static String kv(Class modelClass, Number id, String keyValue) {\n		return $.cache(modelClass.getSimpleName(),id,keyValue);\n	}\n	public static String kv(Class modelClass, Number id) {		\n		return $.cache(modelClass.getSimpleName(),id);\n	}\n\n}\n");
complete(project,model);
 }
}
