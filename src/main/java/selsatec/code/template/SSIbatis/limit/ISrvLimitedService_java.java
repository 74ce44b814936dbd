/*
 * Writes the Java source of the ISrvLimitedService interface into the project's service interface
 * package. It names the target file first, then prints the package line, the imports and the
 * interface body through out, and calls complete last.
 */
package selsatec.code.template.SSIbatis.limit;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

public class ISrvLimitedService_java extends  AptBase implements IAptService
{
  public void aptService( Project project, Model model ) throws AptException
  {
    setProject( project );

    out.print( "" );
    // With path "/work", src_path "src" and a package whose path() form is "a/b", the target is
    // "/work/src/a/b/ISrvLimitedService.java".
    setFilename( project.path + "/" + project.src_path + "/" + path(project.svc_ifc_pkg) + "/ISrvLimitedService.java" );
    out.setIndex( 0 );
    out.print( "\npackage " );
    out.print( pkg(project.svc_ifc_pkg) );
    out.print( ";\n\nimport java.util.List;\nimport java.util.Map;\n\nimport " );
    out.print( pkg(project.model_pkg) );
    out.print( ".SrvGroup;\nimport " );
    out.print( pkg(project.model_pkg) );
    out.print( ".SrvLimited;\nimport " );
    out.print( pkg(project.model_pkg) );
    // The five declared methods use SrvGroup, SrvLimited and SrvUser from the model package, and
    // Map is imported, so getSrvLimitedList takes a plain Map.
    out.print( ".SrvUser;\n\npublic interface ISrvLimitedService{\n\n\t/**\n\t * 获取所有权限\n\t * @return\n\t */\n\tpublic List<SrvLimited> getSrvLimitedList(Map params,Integer size);\n\n\tList<SrvLimited> getUserLimits(SrvUser login, boolean b);\n\n\tList<SrvLimited> getGroupLimits(SrvGroup srvGroup);\n\n\tvoid updateLimited(Long actorid, Integer actortype, List<SrvLimited> limits);\n\t\n\tpublic SrvLimited getUserLimited(SrvUser login, String strPath);\n\n}\n" );
    complete( project, model );
  }
}
