/*
 * Writes a LoggerHelper source file into the helper package. In the generated class, the
 * five-argument writeLog passes a null data id to the six-argument one, which only traces its
 * arguments. getUpdateDescription builds a text summary of what changed between two objects by
 * using reflection.
 */
package selsatec.code.template.SSIbatis.config;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

public class LoggerHelper_java extends AptBase implements IAptService{
public void aptService(Project project,Model model)throws AptException{ 
 setProject(project);

setFilename(project.path+"/"+project.src_path+"/"+ path(project.helper_pkg)+"/LoggerHelper.java");
 out.setIndex(0);
 out.print("\n");

 out.print("package ");
 out.print( pkg(project.helper_pkg) );
 // The generated getUpdateDescription compares only declared fields that carry the caption
 // annotation. A differing pair is reported when bAll is true or the new value is non-empty, so
 // with bAll false a field cleared to empty is skipped. Entries are joined with commas, and a
 // field whose caption contains the modification-time label is left out. A reflection error on one
 // field is printed and the loop goes on to the next field.
 out.print(";\n\nimport java.lang.reflect.Field;\nimport com.selsatec.lang.*;\nimport com.selsatec.web.helper.$;\n\n/**\n * 自助日志助手\n * @author coder\n */\npublic class LoggerHelper{\n	\n	/**\n	 * 存储日志\n	 * @param what 做了些什么\n	 * @param userId 后台用户ID\n	 * @param object 关联的对象\n	 */\n	public static void writeLog(Class modelClass,String optionType,String what, Long userId, Object relate,Object dataid) {		\n		$.trace(what,userId,relate,\"日志助手存储日志(");
 out.print( pkg(project.helper_pkg) );
 out.print(".LoggerHelper)方法未实现业务逻辑\");\n	}\n	public static void writeLog(Class modelClass,String optionType,String what, Long userId, Object relate) {		\n		LoggerHelper.writeLog(modelClass, optionType, what, userId, relate, null);\n	}\n	\n	\n	\n	\n	/**\n	 * 获取对象修改描述\n	 * @param oldObject\n	 * @param newObject\n	 * @return\n	 */\n	public static String getUpdateDescription(Object oldObject,Object newObject,Boolean bAll) {\n		String strDescription = \"\";\n		Field[] fields = oldObject.getClass().getDeclaredFields();\n		for(Field field:fields){\n			field.setAccessible(true);\n			if(field.getAnnotation(caption.class)==null)\n				continue;\n			String fieldName = field.getName();\n			try{\n				String oldValue = Feflect.getFieldValue(oldObject, fieldName);\n				String newValue = Feflect.getFieldValue(newObject, fieldName);\n				if(!$.equals(oldValue, newValue) && (bAll || !$.empty(newValue))){\n					String caption = Feflect.getFieldCaption(oldObject.getClass(), fieldName);\n					if(caption.indexOf(\"修改时间\")>-1)\n						continue;\n					if(!$.empty(strDescription))\n						strDescription+=\",\";\n					strDescription+=\"[\"+caption+\"]由(\"+oldValue+\")变更为(\"+newValue+\")\";\n				}\n			}catch(Exception ex){\n				ex.printStackTrace();\n			}\n		}\n		return $.empty(strDescription)?\"什么也没改\":strDescription;\n	}	\n	\n	\n	\n}\n");
complete(project,model);
 }
}
