/*
 * Generates the service interface ISrvGroupService in svc_ifc_pkg that the generated GroupAction
 * calls, printing fixed text with the model and service package names spliced in and then calling
 * complete.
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
public class ISrvGroupService_java extends AptBase implements IAptService
{
	public void aptService(Project project,Model model) throws AptException
	{
		setProject(project);
 setFilename(project.path+"/"+project.src_path+"/"+path(project.svc_ifc_pkg)+"/ISrvGroupService.java");out.setIndex(0);
 out.print("\npackage ");
 out.print(pkg(project.svc_ifc_pkg));
 out.print(";\n\nimport java.util.List;\n\nimport ");
 out.print(pkg(project.model_pkg));
 out.print(".SrvGroup;\nimport ");
 out.print(pkg(project.model_pkg));
 // Every method GroupAction calls is declared here: both getSrvGroupList overloads,
 // getSrvGroupById, saveSrvGroup, updateSrvGroup and deleteSrvGroupById. Renaming one in this text
 // without changing the action template breaks compilation of the generated project.
 out.print(".SrvUser;\n\npublic interface ISrvGroupService\n{\t\n\t/**\n\t * 获取直接组列表\n\t * @param srvUser \n\t * @return\n\t */\n\tList getSrvGroupList(SrvUser srvUser);\n\t\n\t/**\n\t * 获取用户子级所有组\n\t * @param login\n\t * @return\n\t */\n\tList<SrvGroup> getSrvUserTreeChild(SrvUser srvUser);\n\n\t/**\n\t * 根据ID取组\n\t * @param id\n\t * @return\n\t */\n\tSrvGroup getSrvGroupById(Long id);\n\n\t/**\n\t * 保存组\n\t * @param srvGroup\n\t */\n\tSrvGroup saveSrvGroup(SrvGroup srvGroup);\n\t/**\n\t * 更新组\n\t * @param srvGroup\n\t */\n\tvoid updateSrvGroup(SrvGroup srvGroup);\n\t/**\n\t * 根据ID删除组\n\t * @param id\n\t */\n\tvoid deleteSrvGroupById(Long id);\n\t\n\t/**\n\t * 根据条件查询组列表\n\t * @return\n\t */\n\tList<SrvGroup> getSrvGroupList(java.util.Map params,Integer size);\n\t\n}\n");
 complete(project,model);
	}
}
