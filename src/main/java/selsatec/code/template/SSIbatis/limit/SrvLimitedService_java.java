/*
 * Generates SrvLimitedService, which implements ISrvLimitedService from svc_ifc_pkg on top of
 * three DAO interfaces. The DAO fields are filled only through their setters, so they must be
 * injected before any method runs. Most emitted methods delegate straight to srvLimitedDao. Actor
 * type 1 stands for a user and 0 for a group. getUserLimits falls back to the user's group limits
 * only when the user has none of its own and bUserGroupLimits is true.
 */
package selsatec.code.template.SSIbatis.limit;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

public class SrvLimitedService_java extends AptBase implements IAptService{
	
	@Override
	public void aptService(Project project, Model model)throws AptException	{
		setProject(project);
		// The file goes under svc_impl_pkg, but the imports reference the model, DAO interface and
		// service interface packages, which must all exist in the generated project.
		setFilename(project.path+"/"+project.src_path+"/"+path(project.svc_impl_pkg)+"/SrvLimitedService.java");
		out.setIndex(0);
		out.print("\npackage ");
		out.print(pkg(project.svc_impl_pkg));
		out.print(";\n\nimport java.util.ArrayList;\nimport java.util.List;\nimport java.util.Map;\n\nimport ");
		out.print(pkg(project.model_pkg));
		out.print(".SrvGroup;\nimport ");
		out.print(pkg(project.model_pkg));
		out.print(".SrvLimited;\nimport ");
		out.print(pkg(project.model_pkg));
		out.print(".SrvUser;\n\nimport ");
		out.print(pkg(project.dao_ifc_pkg));
		out.print(".ISrvGroupDao;\nimport ");
		out.print(pkg(project.dao_ifc_pkg));
		out.print(".ISrvLimitedDao;\nimport ");
		out.print(pkg(project.dao_ifc_pkg));
		out.print(".ISrvUserDao;\n\nimport ");
		out.print(pkg(project.svc_ifc_pkg));
		out.print(".ISrvLimitedService;\nimport ");
		out.print(pkg(project.svc_ifc_pkg));
		// updateLimited first saves each limit whose slId is null and updates the rest, so the new
		// values are stored before they are pushed down. Descendant users come from the user's
		// owner tree when actorType is 1. Otherwise it takes the group's users without limits and
		// expands them through their su_family values. actorType is unboxed here, so it must be
		// non-null. The ids are joined with commas, for example users 4 and 5 give "4,5". Groups
		// whose parent is among those users are then collected, and each descendant's bits are
		// ANDed with the parent's, so 5 under 6 becomes 4.
		out.print(".ISrvUserService;\n\npublic class SrvLimitedService implements ISrvLimitedService{\n\n\tISrvLimitedDao srvLimitedDao;\n\tISrvGroupDao srvGroupDao;\n\tISrvUserDao srvUserDao;\n\t\n\t/**\n\t * 获取所有权限\n\t * @return\n\t */\n\tpublic List<SrvLimited> getSrvLimitedList(Map params,Integer size)\n\t{\n\t\treturn srvLimitedDao.getSrvLimitedList(params,size);\n\t}\n\t\n\t/**\n\t * 获取组权限\n\t * @param get_login_user\n\t * @return\n\t */\n\tpublic List<SrvLimited> getGroupLimits(SrvGroup srvGroup)\n\t{\n\t\treturn srvLimitedDao.getLimitsByActorId(srvGroup.getSgId(), 0);\n\t}\n\n\t/**\n\t * 获取用户权限，当用户没有权限时，获取该用户所属组的权限\n\t * @param get_login_user\n\t * @return\n\t */\n\tpublic List<SrvLimited> getUserLimits(SrvUser srvUser, boolean bUserGroupLimits)\n\t{\n\t\tList<SrvLimited> list=srvLimitedDao.getLimitsByActorId(srvUser.getSuId(), 1);\n\t\tif(list.isEmpty() && bUserGroupLimits)\n\t\t\treturn srvLimitedDao.getLimitsByActorId(srvUser.getSuGroupId(), 0);\n\t\telse\n\t\t\treturn list;\n\t}\n\t\n\t/**\n\t * 根据路径获取当前用户的权限\n\t */\n\tpublic SrvLimited getUserLimited(SrvUser srvUser, String strPath) {\n\t\treturn srvLimitedDao.getUserLimited(srvUser,strPath);\n\t}\n\n\t/**\n\t * 修改权限\n\t * @param actorid\n\t * @param actortype\n\t * @param limits\n\t */\n\tpublic void updateLimited(Long actorId, Integer actorType,List<SrvLimited> limits)\n\t{\n\t\tfor(SrvLimited l:limits)\n\t\t{\n\t\t\tif(l.getSlId()==null)\n\t\t\t\tsrvLimitedDao.saveSrvLimited(l);\n\t\t\telse\n\t\t\t\tsrvLimitedDao.updateSrvLimited(l);\n\t\t}\t\t\n\t\t\n\t\tList<SrvUser> childUsers;\n\t\tList<SrvGroup> childGroups;\n\t\tString strUserIds=\"\";\n\t\tString strGroupIds=\"\";\n\t\t\n\t\t//获取所有子节点用户\n\t\tif(actorType==1)\n\t\t{\n\t\t\tSrvUser user = srvUserDao.getSrvUserById(actorId);\n\t\t\tchildUsers=srvUserDao.getSrvUserOnwerTree(user);\n\t\t}\n\t\telse\n\t\t{\n\t\t\tList<SrvUser> tempUsers=srvUserDao.getNoLimitUsersByGroupId(actorId);//获取没有权限的子用户\n\t\t\tList<String> familys=new ArrayList();\n\t\t\tfor(SrvUser user:tempUsers)\n\t\t\t{\n\t\t\t\tfamilys.add(user.getSuFamily());\n\t\t\t}\n\t\t\t\n\t\t\tchildUsers=srvUserDao.getUserTreeByFamilys(familys);\n\t\t}\t\t\n\t\tfor(SrvUser user:childUsers)\n\t\t{\n\t\t\tif(!strUserIds.equals(\"\"))\n\t\t\t\tstrUserIds+=\",\";\n\t\t\tstrUserIds+=user.getSuId();\n\t\t}\n\t\t\n\t\t//获取相关的组\t\t\n\t\tchildGroups=srvGroupDao.getGroupsByUserIds(strUserIds);\n\t\tfor(SrvGroup group:childGroups)\n\t\t{\n\t\t\tif(!strGroupIds.equals(\"\"))\n\t\t\t\tstrGroupIds+=\",\";\n\t\t\tstrGroupIds+=group.getSgId();\n\t\t}\t\t\n\t\t\n\t\tsrvLimitedDao.updateLimitByParent(limits,strUserIds,strGroupIds);//根据父节点用户权限按位与权限，通过SQL语句执行\n\t\t\n\t\tsrvLimitedDao.delAllNullLimits();//删除权限为0的权限\n\t}\t\n\n\n\tpublic ISrvLimitedDao getSrvLimitedDao()\n\t{\n\t\treturn srvLimitedDao;\n\t}\n\n\tpublic void setSrvLimitedDao(ISrvLimitedDao srvLimitedDao)\n\t{\n\t\tthis.srvLimitedDao = srvLimitedDao;\n\t}\n\n\tpublic ISrvGroupDao getSrvGroupDao()\n\t{\n\t\treturn srvGroupDao;\n\t}\n\n\tpublic void setSrvGroupDao(ISrvGroupDao srvGroupDao)\n\t{\n\t\tthis.srvGroupDao = srvGroupDao;\n\t}\n\n\tpublic ISrvUserDao getSrvUserDao()\n\t{\n\t\treturn srvUserDao;\n\t}\n\n\tpublic void setSrvUserDao(ISrvUserDao srvUserDao)\n\t{\n\t\tthis.srvUserDao = srvUserDao;\n\t}\n\n}\n");
		// complete is called once the whole service class has been printed.
		complete(project, model);
	}
	
}
