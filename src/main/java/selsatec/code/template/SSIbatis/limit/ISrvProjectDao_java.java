/*
 * Writes the ISrvProjectDao interface, declared over SrvProject, into the project's DAO interface
 * package. The target file name is set first, then the package, the imports and the body are
 * printed in order, and complete is called with the same project and model.
 */
package selsatec.code.template.SSIbatis.limit;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

public class ISrvProjectDao_java extends  AptBase implements IAptService
{
  public void aptService( Project project, Model model ) throws AptException
  {
    setProject( project );

    out.print( "" );
    // Unlike the service templates, this file goes under dao_ifc_pkg: "/work/src/" plus
    // path(dao_ifc_pkg) plus "/ISrvProjectDao.java".
    setFilename( project.path + "/" + project.src_path + "/" + path(project.dao_ifc_pkg) + "/ISrvProjectDao.java" );
    out.setIndex( 0 );
    out.print( "\npackage " );
    out.print( pkg(project.dao_ifc_pkg) );
    out.print( ";\n\nimport java.util.List;\nimport java.util.Map;\n\nimport " );
    out.print( pkg(project.model_pkg) );
    // The body declares eight methods, including two overloads of getSrvProjectList: one with no
    // arguments, and one that takes a query map and an Integer size.
    out.print( ".SrvProject;\n\npublic interface ISrvProjectDao\n{\n\n\t/**\n\t * 获取项目树\n\t * @return\n\t */\n\tList getSrvProjectList();\n\n\t/**\n\t * 根据ID取项目\n\t * @param id\n\t * @return\n\t */\n\tSrvProject getSrvProjectById(Long id);\n\n\t/**\n\t * 保存项目\n\t * @param srvProject\n\t */\n\tSrvProject saveSrvProject(SrvProject srvProject);\n\t/**\n\t * 更新项目\n\t * @param srvProject\n\t */\n\tvoid updateSrvProject(SrvProject srvProject);\n\n\n\t/**\n\t * 根据一些ID取项目\n\t * @param strIds\n\t * @return\n\t */\n\tList<SrvProject> getSrvProjectListByIds(String strIds);\n\n\t/**\n\t * 取项目树\n\t * @param project\n\t * @return\n\t */\n\tList<SrvProject> getSrvProjectTree(SrvProject project);\n\t\n\t/**\n\t * 删除项目树\n\t * @param project\n\t */\n\tvoid delSrvProjectTree(SrvProject project);\n\t\n\t/**\n\t * 根据条件查询项目列表\n\t * @return\n\t */\n\tList<SrvProject> getSrvProjectList(java.util.Map params,Integer size);\n\n}\n" );
    complete( project, model );
  }
}
