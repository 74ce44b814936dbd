/*
 * Generates SrvProjectService, the service over project rows, into svc_impl_pkg. It holds a
 * project DAO and a permission DAO, both injected through setters, and passes most calls straight
 * to the project DAO. Two methods add their own logic: saving builds each project's family path of
 * ids, and deleting removes a whole subtree together with the permissions tied to it.
 */
package selsatec.code.template.SSIbatis.limit;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

public class SrvProjectService_java extends AptBase implements IAptService{
public void aptService(Project project, Model model) throws AptException{
setProject(project);
// The file is written to the directory of svc_impl_pkg, which matches the package line printed
// below.
setFilename(project.path+"/"+project.src_path+"/"+this.path(project.svc_impl_pkg)+"/SrvProjectService.java");
out.setIndex(0);

out.print("\npackage ");
out.print(this.pkg(project.svc_impl_pkg));
out.print(";\n\nimport java.util.List;\n\nimport ");
out.print(this.pkg(project.dao_ifc_pkg));
out.print(".ISrvLimitedDao;\nimport ");
out.print(this.pkg(project.dao_ifc_pkg));
out.print(".ISrvProjectDao;\nimport ");
out.print(this.pkg(project.model_pkg));
out.print(".SrvProject;\nimport ");
out.print(this.pkg(project.model_pkg));
out.print(".SrvUser;\nimport ");
out.print(this.pkg(project.svc_ifc_pkg));
// saveSrvProject reads the parent before the insert, then sets spFamily to the parent's family
// plus the new id and writes the row a second time, because the id exists only after the insert.
// For example, parent family "1,4" and new id 9 give "1,4,9", and with no parent the family is
// just "9". deleteSrvProjectById joins the ids from getSrvProjectTree into a comma list and
// deletes the permissions for those projects before deleting the project tree itself.
out.print(".ISrvProjectService;\n\npublic class SrvProjectService implements ISrvProjectService\n{\n\tISrvProjectDao srvProjectDao;\n\tISrvLimitedDao srvLimitedDao;\t\n\t\n\tpublic List getSrvProjectList()\n\t{\t\t\n\t\treturn srvProjectDao.getSrvProjectList();\n\t}\n\t\n\tpublic SrvProject getSrvProjectById(Long id)\n\t{\n\t\treturn srvProjectDao.getSrvProjectById(id);\n\t}\n\t\n\tpublic SrvProject saveSrvProject(SrvProject srvProject)\n\t{\n\t\tSrvProject parentSrvProject = srvProjectDao.getSrvProjectById(srvProject.getSpParentId());\n\t\tsrvProject=srvProjectDao.saveSrvProject(srvProject);\n\t\tif(parentSrvProject!=null)\n\t\t\tsrvProject.setSpFamily(parentSrvProject.getSpFamily()+\",\"+srvProject.getSpId());\n\t\telse\n\t\t\tsrvProject.setSpFamily(\"\"+srvProject.getSpId());\n\t\t\n\t\tsrvProjectDao.updateSrvProject(srvProject);\n\t\t\n\t\treturn srvProject;\n\t}\n\t\n\tpublic List<SrvProject> getSrvProjectListByIds(String strIds)\n\t{\n\t\treturn srvProjectDao.getSrvProjectListByIds(strIds);\n\t}\n\t\n\tpublic void updateSrvProject(SrvProject srvProject)\n\t{\n\t\tsrvProjectDao.updateSrvProject(srvProject);\n\t}\n\t\n\tpublic void deleteSrvProjectById(Long id)\n\t{\n\t\tSrvProject project=srvProjectDao.getSrvProjectById(id);\t\t\n\t\tList<SrvProject> list=srvProjectDao.getSrvProjectTree(project);\n\t\t\n\t\tString strIds=\"\";\n\t\tfor(SrvProject o:list)\n\t\t{\n\t\t\tif(!strIds.equals(\"\"))\n\t\t\t\tstrIds+=\",\";\n\t\t\tstrIds+=o.getSpId();\n\t\t}\n\t\t\n\t\tsrvLimitedDao.delLimitedByProIds(strIds);//同时删除关联的权限\t\n\t\tsrvProjectDao.delSrvProjectTree(project);//删除项目\n\t}\n\t\n\t/**\n\t * 根据条件查询项目列表\n\t * @return\n\t */\n\tpublic List<SrvProject> getSrvProjectList(java.util.Map params,Integer size){\n\t\treturn srvProjectDao.getSrvProjectList(params,size);\n\t}\n\n\tpublic ISrvProjectDao getSrvProjectDao()\n\t{\n\t\treturn srvProjectDao;\n\t}\n\n\tpublic void setSrvProjectDao(ISrvProjectDao srvProjectDao)\n\t{\n\t\tthis.srvProjectDao = srvProjectDao;\n\t}\n\n\tpublic ISrvLimitedDao getSrvLimitedDao()\n\t{\n\t\treturn srvLimitedDao;\n\t}\n\n\tpublic void setSrvLimitedDao(ISrvLimitedDao srvLimitedDao)\n\t{\n\t\tthis.srvLimitedDao = srvLimitedDao;\n\t}\n\t\n}\n");

// Called once the full service source has been printed.
complete(project,model);
}
}
