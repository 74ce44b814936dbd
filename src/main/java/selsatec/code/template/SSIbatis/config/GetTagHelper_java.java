/*
 * Emits the Java source of a GetTagHelper class into the helper package, with one static method
 * that looks up a SrvUser by id. The generated lookup first reads a request entry keyed "SrvUser$"
 * plus the id, and it asks the srvUserService Spring bean only when that entry is null.
 */
package selsatec.code.template.SSIbatis.config;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

public class GetTagHelper_java extends AptBase implements IAptService{
public void aptService(Project project,Model model)throws AptException{ 
 setProject(project);

// The output path joins the project root, the source folder and the helper package turned into a
// directory path.
setFilename(project.path+"/"+project.src_path+"/"+ path(project.helper_pkg)+"/GetTagHelper.java");
 out.setIndex(0);
 out.print("\n");

 out.print("package ");
 out.print( pkg(project.helper_pkg) );
 out.print(";\n\nimport com.selsatec.web.helper.$;\nimport ");
 out.print( project.model_pkg );
 out.print(".*;\n\n/**\n* 根据ID取对象标签助手类\n**/\npublic class GetTagHelper{\n\n	/**根据ID系统用户**/\n	public static ");
 out.print( pkg(project.model_pkg) );
 out.print(".SrvUser GetSrvUser(java.lang.Long id){\n		");
 out.print( pkg(project.model_pkg) );
 out.print(".SrvUser srvUser = (");
 out.print( pkg(project.model_pkg) );
 out.print(".SrvUser) $.GetRequest(\"SrvUser$\"+id);\n		if(srvUser!=null)\n			return srvUser;\n		");
 out.print( pkg(project.svc_ifc_pkg) );
 out.print(".ISrvUserService srvUserService = $.GetSpringBean(\"srvUserService\");		\n		return srvUserService.getSrvUserById(id);\n	}\n	\n}\n");
complete(project,model);
 }
}
