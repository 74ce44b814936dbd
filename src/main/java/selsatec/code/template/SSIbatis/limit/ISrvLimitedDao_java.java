/*
 * Generates the DAO interface ISrvLimitedDao for permission records in dao_ifc_pkg, importing
 * SrvLimited and SrvUser from model_pkg; aptService prints the interface text with those package
 * names spliced in and calls complete.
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
public class ISrvLimitedDao_java extends AptBase implements IAptService
{
	public void aptService(Project project,Model model) throws AptException
	{
		setProject(project);
 setFilename(project.path+"/"+project.src_path+"/"+path(project.dao_ifc_pkg)+"/ISrvLimitedDao.java");out.setIndex(0);
 out.print("\npackage ");
 out.print(pkg(project.dao_ifc_pkg));
 out.print(";\n\nimport java.util.List;\nimport java.util.Map;\n\nimport ");
 out.print(pkg(project.model_pkg));
 out.print(".SrvLimited;\nimport ");
 out.print(pkg(project.model_pkg));
 // The generated interface lists permissions by parameter map and row limit, deletes them by
 // group, user or other id strings, and reads them by actor id. It also saves and updates single
 // records and returns the one SrvLimited a user holds for a given path.
 out.print(".SrvUser;\n\npublic interface ISrvLimitedDao{\n\n\t/**\n\t * 获取所有权限\n\t * @return\n\t */\n\tpublic List<SrvLimited> getSrvLimitedList(Map params,Integer size);\n\n\tvoid delLimitedByGroupIds(String string);\n\n\tvoid delLimitedByProIds(String strIds);\n\n\tvoid delLimitedByUserIds(String ids);\n\n\tList<SrvLimited> getLimitsByActorId(Long sgId, int i);\n\n\tvoid saveSrvLimited(SrvLimited l);\n\n\tvoid updateSrvLimited(SrvLimited l);\n\n\tvoid updateLimitByParent(List<SrvLimited> limits, String strUserIds,String strGroupIds);\n\n\tvoid delAllNullLimits();\n\t\n\tpublic SrvLimited getUserLimited(SrvUser srvUser, String strPath);\n\n}\n");
 complete(project,model);
	}
}
