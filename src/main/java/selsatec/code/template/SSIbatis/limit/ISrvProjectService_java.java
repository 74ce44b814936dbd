/*
 * Writes the ISrvProjectService interface, declared over SrvProject, into the service interface
 * package. It follows the same order as the other templates: it names the file, prints the
 * package, the imports and the body, and then calls complete.
 */
package selsatec.code.template.SSIbatis.limit;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

public class ISrvProjectService_java extends  AptBase implements IAptService
{
  public void aptService( Project project, Model model ) throws AptException
  {
    setProject( project );

    out.print( "" );
    setFilename( project.path + "/" + project.src_path + "/" + path(project.svc_ifc_pkg) + "/ISrvProjectService.java" );
    out.setIndex( 0 );
    out.print( "\npackage " );
    out.print( pkg(project.svc_ifc_pkg) );
    // Only List is imported from java.util here, so the generated query method writes
    // java.util.Map out in full.
    out.print( ";\n\nimport java.util.List;\n\nimport " );
    out.print( pkg(project.model_pkg) );
    out.print( ".SrvProject;\nimport " );
    out.print( pkg(project.model_pkg) );
    // Seven methods are declared. Compared with ISrvProjectDao, this adds deleteSrvProjectById and
    // lacks the tree methods getSrvProjectTree and delSrvProjectTree.
    out.print( ".SrvUser;\n\npublic interface ISrvProjectService\n{\t\n\t/**\n\t * 获取项目树\n\t * @return\n\t */\n\tList getSrvProjectList();\n\n\t/**\n\t * 根据ID取项目\n\t * @param id\n\t * @return\n\t */\n\tSrvProject getSrvProjectById(Long id);\n\n\t/**\n\t * 保存项目\n\t * @param srvProject\n\t */\n\tSrvProject saveSrvProject(SrvProject srvProject);\n\t/**\n\t * 更新项目\n\t * @param srvProject\n\t */\n\tvoid updateSrvProject(SrvProject srvProject);\n\t/**\n\t * 根据ID删除项目\n\t * @param id\n\t */\n\tvoid deleteSrvProjectById(Long id);\n\t\n\t/**\n\t * 根据一些ID取项目\n\t * @param strIds\n\t * @return\n\t */\n\tList<SrvProject> getSrvProjectListByIds(String strIds);\n\t\n\t/**\n\t * 根据条件查询项目列表\n\t * @return\n\t */\n\tList<SrvProject> getSrvProjectList(java.util.Map params,Integer size);\n\t\n}\n" );
    complete( project, model );
  }
}
