/*
 * Generates a Trigger class into the DAO implementation package. It has a Type enum for save,
 * update and delete, a static constant aliasing each value, and a generic on method.
 */
package selsatec.code.template.SSIbatis.config;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

public class Trigger_java extends AptBase implements IAptService{
public void aptService(Project project,Model model)throws AptException{ 
 setProject(project);

setFilename(project.path+"/"+project.src_path+"/"+ path(project.dao_impl_pkg)+"/Trigger.java");
 out.setIndex(0);
 out.print("\n");

 out.print("package ");
 out.print( pkg(project.dao_impl_pkg) );
 // The generated on returns its object argument unchanged. Callers that use its return value
 // therefore get the same reference back, and per its doc comment that may be a Map rather than a
 // model.
 out.print(";\n\n/**\n * SELSATEC_LOCK_FLAG\n * 全局触发器\n * @author coder\n */\npublic class Trigger{\n	\n	public static enum Type{SAVE,UPDATE,DELETE}\n	public final static Type SAVE = Type.SAVE;\n	public final static Type UPDATE = Type.UPDATE;\n	public final static Type DELETE = Type.DELETE;\n\n	/**\n	 * 触发器统一入口\n	 * @param <T>\n	 * @param cls 操作的类型\n	 * @param type 动作类型\n	 * @param object 操作的对象/参数(有可能是Map类型哦)\n	 * @return\n	 */\n	public static <T> T on(Class cls,Type type,T object){\n		\n		\n		\n		\n		return object;\n	}\n}\n");
complete(project,model);
 }
}
