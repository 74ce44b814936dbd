/*
 * Generates the DAO interface ISrvGroupDao in the project's dao_ifc_pkg, importing SrvGroup and
 * SrvUser from model_pkg; aptService prints the fixed interface text with those package names
 * spliced in, then calls complete.
 */
package selsatec.code.template.SSIbatis.limit;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

/**
 * Apt service of template
 */
public class ISrvGroupDao_java extends AptBase implements IAptService
{
	public void aptService(Project project,Model model) throws AptException
	{
		setProject(project);
 // The file path comes from path(dao_ifc_pkg) and the package line from pkg(dao_ifc_pkg), so both
 // follow the same project field.
 setFilename(project.path+"/"+project.src_path+"/"+path(project.dao_ifc_pkg)+"/ISrvGroupDao.java");out.setIndex(0);
 out.print("\npackage ");
 out.print(pkg(project.dao_ifc_pkg));
 out.print(";\n\nimport java.util.List;\n\nimport ");
 out.print(pkg(project.model_pkg));
 out.print(".SrvGroup;\nimport ");
 out.print(pkg(project.model_pkg));
 // Besides the methods the service interface also declares, this DAO adds lookups of users by
 // group id and of groups by user ids, plus a bulk delete of a user's groups. getSrvGroupList is
 // overloaded, with one form taking a SrvUser and one taking a parameter map with a row limit.
 out.print(".SrvUser;\n\n@SuppressWarnings(\"unchecked\")\npublic interface ISrvGroupDao\n{\n\n\t/**\n\t * 获取组树\n\t * @param srvUser \n\t * @return\n\t */\n\tList getSrvGroupList(SrvUser srvUser);\n\t\n\t/**\n\t * 获取用户子级所有组\n\t * @param login\n\t * @return\n\t */\n\tList<SrvGroup> getSrvUserTreeChild(SrvUser srvUser);\n\n\t/**\n\t * 根据ID取组\n\t * @param id\n\t * @return\n\t */\n\tSrvGroup getSrvGroupById(Long id);\n\n\t/**\n\t * 保存组\n\t * @param srvGroup\n\t */\n\tSrvGroup saveSrvGroup(SrvGroup srvGroup);\n\t/**\n\t * 更新组\n\t * @param srvGroup\n\t */\n\tvoid updateSrvGroup(SrvGroup srvGroup);\n\n\t/**\n\t * 删除用户下所有组\n\t * @param srvUser\n\t */\n\tvoid deleteGroupsByUserFamily(SrvUser srvUser);\n\n\t/**\n\t * 根据组ID取用户\n\t * @param id\n\t * @return\n\t */\n\tList<SrvUser> getUsersByGroupId(Long id);\n\n\t/**\n\t * 根据ID删除组\n\t * @param id\n\t */\n\tvoid deleteSrvGroupById(Long id);\n\n\t/**\n\t * 根据用户IDS取组列表\n\t * @param strUserIds\n\t * @return\n\t */\n\tList<SrvGroup> getGroupsByUserIds(String strUserIds);\n\n\t/**\n\t * 根据条件查询组列表\n\t * @return\n\t */\n\tList<SrvGroup> getSrvGroupList(java.util.Map params,Integer size);\n}\n");
 complete(project,model);
	}
}
