/*
 * Writes the source of the group service, which forwards each group call to ISrvGroupDao
 * unchanged, except deletion. Its three collaborators are plain fields filled through setters. The
 * only project values printed are package names, for the imports and the class's own package.
 */
package selsatec.code.template.SSIbatis.limit;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

public class SrvGroupService_java extends AptBase implements IAptService {

	public void aptService(Project project, Model model) throws AptException {
		setProject(project);
		
		setFilename(project.path+"/"+project.src_path+"/"+path(project.svc_impl_pkg)+"/SrvGroupService.java");
		out.setIndex(0);
		out.print("\npackage ");
		out.print(pkg(project.svc_impl_pkg));
		// The user service and limited DAO are imported because deletion also touches users and
		// limited records, not only groups.
		out.print(";\n\nimport java.util.List;\n\nimport ");
		out.print(pkg(project.dao_ifc_pkg));
		out.print(".ISrvGroupDao;\nimport ");
		out.print(pkg(project.dao_ifc_pkg));
		out.print(".ISrvLimitedDao;\nimport ");
		out.print(pkg(project.model_pkg));
		out.print(".SrvGroup;\nimport ");
		out.print(pkg(project.model_pkg));
		out.print(".SrvUser;\nimport ");
		out.print(pkg(project.svc_ifc_pkg));
		out.print(".ISrvGroupService;\nimport ");
		out.print(pkg(project.svc_ifc_pkg));
		// In the emitted deleteSrvGroupById, the group's users are fetched first and each is
		// removed through srvUserService. Then the group row is deleted, and finally srvLimitedDao
		// is called with the id turned into a string, so id 42 is passed as "42". All three
		// collaborators must be set before this method is called.
		out.print(".ISrvUserService;\n\npublic class SrvGroupService implements ISrvGroupService\n{\n\tISrvGroupDao srvGroupDao;\n\tISrvUserService srvUserService;\n\tISrvLimitedDao srvLimitedDao;\n\t\n\tpublic List getSrvGroupList(SrvUser srvUser)\n\t{\t\t\n\t\treturn srvGroupDao.getSrvGroupList(srvUser);\n\t}\n\t\n\tpublic List<SrvGroup> getSrvUserTreeChild(SrvUser srvUser)\n\t{\n\t\treturn srvGroupDao.getSrvUserTreeChild(srvUser);\n\t}\n\t\n\tpublic SrvGroup getSrvGroupById(Long id)\n\t{\n\t\treturn srvGroupDao.getSrvGroupById(id);\n\t}\n\t\n\tpublic SrvGroup saveSrvGroup(SrvGroup srvGroup)\n\t{\t\t\n\t\treturn srvGroupDao.saveSrvGroup(srvGroup);\n\t}\n\t\n\tpublic void updateSrvGroup(SrvGroup srvGroup)\n\t{\n\t\tsrvGroupDao.updateSrvGroup(srvGroup);\n\t}\n\t\n\t/**\n\t * 删除组\n\t */\n\tpublic void deleteSrvGroupById(Long id)\n\t{\n\t\tList<SrvUser> users=srvGroupDao.getUsersByGroupId(id);\n\t\tfor(SrvUser o:users)//借用srvUserService删除用户\n\t\t\tsrvUserService.deleteSrvUserById(o.getSuId());\n\t\t\n\t\t//删除当前组\n\t\tsrvGroupDao.deleteSrvGroupById(id);\n\t\t\n\t\tsrvLimitedDao.delLimitedByGroupIds(\"\"+id);\n\t}\n\t\n\t/**\n\t * 根据条件查询组列表\n\t * @return\n\t */\n\tpublic List<SrvGroup> getSrvGroupList(java.util.Map params,Integer size){\n\t\treturn srvGroupDao.getSrvGroupList(params,size);\n\t}\n\n\tpublic ISrvGroupDao getSrvGroupDao()\n\t{\n\t\treturn srvGroupDao;\n\t}\n\n\tpublic void setSrvGroupDao(ISrvGroupDao srvGroupDao)\n\t{\n\t\tthis.srvGroupDao = srvGroupDao;\n\t}\n\n\tpublic ISrvUserService getSrvUserService()\n\t{\n\t\treturn srvUserService;\n\t}\n\n\tpublic void setSrvUserService(ISrvUserService srvUserService)\n\t{\n\t\tthis.srvUserService = srvUserService;\n\t}\n\n\tpublic ISrvLimitedDao getSrvLimitedDao()\n\t{\n\t\treturn srvLimitedDao;\n\t}\n\n\tpublic void setSrvLimitedDao(ISrvLimitedDao srvLimitedDao)\n\t{\n\t\tthis.srvLimitedDao = srvLimitedDao;\n\t}\n\t\n}\n");
		// complete is called only after the whole class text has been printed.
		complete(project, model);
	}
}
