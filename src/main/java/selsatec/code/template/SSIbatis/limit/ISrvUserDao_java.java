/*
 * Writes the ISrvUserDao interface, declared over SrvUser, into the DAO interface package. The
 * file name is fixed before any content is printed. The package line and the single model import
 * come from pkg() applied to dao_ifc_pkg and model_pkg, and complete is called once the whole text
 * has been written.
 */
package selsatec.code.template.SSIbatis.limit;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

public class ISrvUserDao_java extends  AptBase implements IAptService
{
  public void aptService( Project project, Model model ) throws AptException
  {
    setProject( project );

    out.print( "" );
    // For a project with path "/work", src_path "src" and a DAO package whose path() form is
    // "a/dao", the output is "/work/src/a/dao/ISrvUserDao.java".
    setFilename( project.path + "/" + project.src_path + "/" + path(project.dao_ifc_pkg) + "/ISrvUserDao.java" );
    out.setIndex( 0 );
    out.print( "\npackage " );
    out.print( pkg(project.dao_ifc_pkg) );
    out.print( ";\n\nimport java.util.List;\n\nimport " );
    out.print( pkg(project.model_pkg) );
    // The body declares thirteen methods. getSrvUserList is overloaded: one takes a SrvUser, the
    // other a java.util.Map plus a size. The Map is named in full because it is not imported.
    out.print( ".SrvUser;\n\npublic interface ISrvUserDao\n{\n\n\t/**\n\t * 获取用户列表\n\t * @param srvUser \n\t * @return\n\t */\n\tList getSrvUserList(SrvUser srvUser);\n\t\n\t/**\n\t * 获取用户树\n\t * @param srvUser \n\t * @return\n\t */\n\tList getSrvUserTree(SrvUser srvUser);\n\n\t/**\n\t * 根据ID取用户\n\t * @param id\n\t * @return\n\t */\n\tSrvUser getSrvUserById(Long id);\n\n\t/**\n\t * 保存用户\n\t * @param srvUser\n\t */\n\tSrvUser saveSrvUser(SrvUser srvUser);\n\t/**\n\t * 更新用户\n\t * @param srvUser\n\t */\n\tvoid updateSrvUser(SrvUser srvUser);\n\n\t/**\n\t * 根据用户名取用户\n\t * @param strUsername\n\t * @return\n\t */\n\tSrvUser getSrvUserByUsername(String strUsername);\n\n\t/**\n\t * 删除用户下所有用户\n\t * @param srvUser\n\t */\n\tvoid deleteUserTree(SrvUser srvUser);\n\n\t/**\n\t * 获取没有权限的子用户\n\t * @param actorId\n\t * @return\n\t */\n\tList<SrvUser> getNoLimitUsersByGroupId(Long actorId);\n\n\t/**\n\t * 根据一些familys取用户\n\t * @param familys\n\t * @return\n\t */\n\tList<SrvUser> getUserTreeByFamilys(List<String> familys);\n\n\t/**\n\t * 取子集用户\n\t * @param user\n\t * @return\n\t */\n\tList<SrvUser> getSrvUserOnwerTree(SrvUser user);\n\n\t/**\n\t * 修改密码\n\t * @param srvUser\n\t */\n\tvoid updatePassword(SrvUser srvUser);\n\t\n\t/**\n\t * 更新IP\n\t * @param remoteAddr\n\t */\n\tvoid updateLastIp(SrvUser srvUser);\n\t\n\t/**\n\t * 根据条件查询用户列表\n\t * @return\n\t */\n\tList<SrvUser> getSrvUserList(java.util.Map params,Integer size);\n\n}\n" );
    complete( project, model );
  }
}
