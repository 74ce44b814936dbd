/*
 * Generates the Java source of the user service. The service holds three DAO interfaces, which are
 * filled in through the generated setters and must be set before use. Most generated methods
 * forward straight to the user DAO. saveSrvUser and deleteSrvUserById combine several DAO calls in
 * a required order. The template prints the package and imports from svc_impl_pkg, dao_ifc_pkg,
 * model_pkg and svc_ifc_pkg, then calls complete.
 */
package selsatec.code.template.SSIbatis.limit;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

public class SrvUserService_java extends AptBase implements IAptService{

	public void aptService(Project project,Model model) throws AptException{

		setProject(project);
		// The output goes under the directory that path() returns for svc_impl_pkg.
		setFilename(project.path+"/"+project.src_path+"/"+path(project.svc_impl_pkg)+"/SrvUserService.java");
		out.setIndex(0);
		out.print("\npackage ");
		out.print(pkg(project.svc_impl_pkg));
		// Each import is printed as fixed text around a pkg() value. The three DAO interfaces come
		// from dao_ifc_pkg, the two models from model_pkg, and the service interface from
		// svc_ifc_pkg.
		out.print(";\n\nimport java.util.List;\n\nimport ");
		out.print(pkg(project.dao_ifc_pkg));
		out.print(".ISrvGroupDao;\nimport ");
		out.print(pkg(project.dao_ifc_pkg));
		out.print(".ISrvLimitedDao;\nimport ");
		out.print(pkg(project.dao_ifc_pkg));
		out.print(".ISrvUserDao;\nimport ");
		out.print(pkg(project.model_pkg));
		out.print(".SrvGroup;\nimport ");
		out.print(pkg(project.model_pkg));
		out.print(".SrvUser;\nimport ");
		out.print(pkg(project.svc_ifc_pkg));
		// Generated saveSrvUser reads the parent before inserting, and a second update is needed
		// because the family path depends on the new id. For example, parent family "0,4" and new
		// id 9 give "0,4,9", and with no parent the result is "0,9". deleteSrvUserById joins the
		// subtree ids into a string such as "9,12" before any delete runs, because deleteUserTree
		// removes those rows. It then deletes groups, then users, then limited records by those
		// ids.
		out.print(".ISrvUserService;\n\npublic class SrvUserService implements ISrvUserService\n{\n\tISrvUserDao srvUserDao;\t\n\tISrvGroupDao srvGroupDao;\n\tISrvLimitedDao srvLimitedDao;\n\t\n\tpublic List getSrvUserList(SrvUser srvUser)\n\t{\t\t\n\t\treturn srvUserDao.getSrvUserList(srvUser);\n\t}\n\t\n\tpublic SrvUser getSrvUserById(Long id)\n\t{\n\t\treturn srvUserDao.getSrvUserById(id);\n\t}\n\t\n\tpublic SrvUser getSrvUserByUsername(String strUsername)\n\t{\n\t\treturn srvUserDao.getSrvUserByUsername(strUsername);\n\t}\n\t\n\tpublic SrvUser saveSrvUser(SrvUser srvUser)\n\t{\n\t\tSrvUser parentSrvUser = srvUserDao.getSrvUserById(srvUser.getSuParentId());\n\t\tsrvUser=srvUserDao.saveSrvUser(srvUser);\n\t\tif(parentSrvUser!=null)\n\t\t\tsrvUser.setSuFamily(parentSrvUser.getSuFamily()+\",\"+srvUser.getSuId());\n\t\telse\n\t\t\tsrvUser.setSuFamily(\"0,\"+srvUser.getSuId());\n\t\t\n\t\tsrvUserDao.updateSrvUser(srvUser);\n\t\t\n\t\treturn srvUser;\n\t}\n\t\n\tpublic void updateSrvUser(SrvUser srvUser)\n\t{\n\t\tsrvUserDao.updateSrvUser(srvUser);\n\t}\n\t\n\t/**\n\t * 删除用户,级连删除下面所有组和用户\n\t */\n\tpublic void deleteSrvUserById(Long id)\n\t{\t\t\n\t\tSrvUser srvUser=srvUserDao.getSrvUserById(id);\n\t\t\n\t\tList<SrvUser> list=srvUserDao.getSrvUserTree(srvUser);\n\t\tString ids=\"\";\n\t\tfor(SrvUser u:list)\n\t\t{\n\t\t\tif(!ids.equals(\"\"))\n\t\t\t\tids+=\",\";\n\t\t\tids+=u.getSuId();\n\t\t}\n\t\t\n\t\t//删除该用户下所有组\n\t\tsrvGroupDao.deleteGroupsByUserFamily(srvUser);\n\t\tsrvUserDao.deleteUserTree(srvUser);\n\t\t\n\t\tsrvLimitedDao.delLimitedByUserIds(ids);\n\t}\n\t\n\tpublic List<SrvUser> getSrvUserOnwerTree(SrvUser srvUser)\n\t{\t\t\n\t\treturn srvUserDao.getSrvUserOnwerTree(srvUser);\n\t}\n\n\tpublic void updatePassword(SrvUser srvUser)\n\t{\n\t\tsrvUserDao.updatePassword(srvUser);\n\t}\n\t\n\tpublic void updateLastIp(SrvUser srvUser)\n\t{\n\t\tsrvUserDao.updateLastIp(srvUser);\n\t}\n\t\n\t/**\n\t * 根据条件查询用户列表\n\t * @return\n\t */\n\tpublic List<SrvUser> getSrvUserList(java.util.Map params,Integer size){\n\t\treturn srvUserDao.getSrvUserList(params,size);\n\t}\n\t\n\tpublic ISrvUserDao getSrvUserDao()\n\t{\n\t\treturn srvUserDao;\n\t}\n\n\tpublic void setSrvUserDao(ISrvUserDao srvUserDao)\n\t{\n\t\tthis.srvUserDao = srvUserDao;\n\t}\n\n\tpublic ISrvGroupDao getSrvGroupDao()\n\t{\n\t\treturn srvGroupDao;\n\t}\n\n\tpublic void setSrvGroupDao(ISrvGroupDao srvGroupDao)\n\t{\n\t\tthis.srvGroupDao = srvGroupDao;\n\t}\n\n\tpublic ISrvLimitedDao getSrvLimitedDao()\n\t{\n\t\treturn srvLimitedDao;\n\t}\n\n\tpublic void setSrvLimitedDao(ISrvLimitedDao srvLimitedDao)\n\t{\n\t\tthis.srvLimitedDao = srvLimitedDao;\n\t}\n\t\n}\n");
		// complete follows the final print, with the same project and model.
		complete(project,model);
	}
}
