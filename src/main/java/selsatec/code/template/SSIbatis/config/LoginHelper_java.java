/*
 * Generates a LoginHelper class whose two static getters read the logged-in SrvUser and its id
 * from session attributes.
 */
package selsatec.code.template.SSIbatis.config;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

public class LoginHelper_java extends AptBase implements IAptService{
public void aptService(Project project,Model model)throws AptException{ 
 setProject(project);

setFilename(project.path+"/"+project.src_path+"/"+ path(project.helper_pkg)+"/LoginHelper.java");
 out.setIndex(0);
 out.print("\n");

 out.print("package ");
 out.print( pkg(project.helper_pkg) );
 out.print(";\n\nimport ");
 out.print( pkg(project.model_pkg) );
 out.print(".SrvUser;\nimport com.selsatec.web.helper.$;\n\npublic class LoginHelper {\n	\n	public static SrvUser getLogin(){\n		return (SrvUser) $.getSession(\"");
 // Both session keys start with the project name passed through letter, followed by _login or
 // _login_id. Whatever code stores the login must use these same keys.
 out.print( letter(project.name) );
 out.print("_login\");		\n	}\n	\n	public static Long getLoginId(){\n		return (Long) $.getSession(\"");
 out.print( letter(project.name) );
 out.print("_login_id\");		\n	}\n	\n}\n");
complete(project,model);
 }
}
