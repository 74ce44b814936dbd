/*
 * Writes the ISrvUserService interface, declared over SrvUser, into the service interface package.
 * After naming the target file, it prints the package line, the imports of List and SrvUser, and
 * the interface body in that order, then calls complete.
 */
package selsatec.code.template.SSIbatis.limit;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

public class ISrvUserService_java extends  AptBase implements IAptService
{
  public void aptService( Project project, Model model ) throws AptException
  {
    setProject( project );

    out.print( "" );
    // Uses the same svc_ifc_pkg path expression as ISrvLimitedService and ISrvProjectService, so
    // all three interfaces land in the same directory.
    setFilename( project.path + "/" + project.src_path + "/" + path(project.svc_ifc_pkg) + "/ISrvUserService.java" );
    out.setIndex( 0 );
    out.print( "\npackage " );
    out.print( pkg(project.svc_ifc_pkg) );
    out.print( ";\n\nimport java.util.List;\n\nimport " );
    out.print( pkg(project.model_pkg) );
    // Ten methods are declared. Beside save, update and lookup by id or username, this adds
    // deleteSrvUserById. It omits getSrvUserTree, deleteUserTree, getNoLimitUsersByGroupId and
    // getUserTreeByFamilys from ISrvUserDao.
    out.print( ".SrvUser;\n\npublic interface ISrvUserService\n{\t\n\t/**\n\t * 获取直接用户列表\n\t * @param srvUser \n\t * @return\n\t */\n\tList getSrvUserList(SrvUser srvUser);\n\n\t/**\n\t * 根据ID取用户\n\t * @param id\n\t * @return\n\t */\n\tSrvUser getSrvUserById(Long id);\n\n\t/**\n\t * 保存用户\n\t * @param srvUser\n\t */\n\tSrvUser saveSrvUser(SrvUser srvUser);\n\t/**\n\t * 更新用户\n\t * @param srvUser\n\t */\n\tvoid updateSrvUser(SrvUser srvUser);\n\t/**\n\t * 根据ID删除用户\n\t * @param id\n\t */\n\tvoid deleteSrvUserById(Long id);\n\n\t/**\n\t * 根据用户名取用户\n\t * @param strUsername\n\t * @return\n\t */\n\tSrvUser getSrvUserByUsername(String strUsername);\n\n\t/**\n\t * 修改密码\n\t * @param srvUser\n\t */\n\tvoid updatePassword(SrvUser srvUser);\n\t\n\t/**\n\t * 更新IP\n\t * @param remoteAddr\n\t */\n\tvoid updateLastIp(SrvUser srvUser);\n\n\t/**\n\t * 获取用户子级树\n\t * @param srvUser\n\t * @return\n\t */\n\tList<SrvUser> getSrvUserOnwerTree(SrvUser srvUser);\n\n\t/**\n\t * 根据条件查询用户列表\n\t * @return\n\t */\n\tList<SrvUser> getSrvUserList(java.util.Map params,Integer size);\n\t\n}\n" );
    complete( project, model );
  }
}
