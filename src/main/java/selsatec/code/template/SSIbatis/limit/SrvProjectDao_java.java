/*
 * Generates SrvProjectDao, the iBATIS DAO for project rows, into dao_impl_pkg. It extends Spring's
 * SqlMapClientDaoSupport and runs named SQL map statements through getSqlMapClientTemplate. Its
 * imports are qualified from dao_ifc_pkg and model_pkg, so those settings decide which interface
 * and entity it binds to.
 */
package selsatec.code.template.SSIbatis.limit;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

public class SrvProjectDao_java extends AptBase implements IAptService{
public void aptService(Project project, Model model) throws AptException{
setProject(project);
setFilename(project.path+"/"+project.src_path+"/"+this.path(project.dao_impl_pkg)+"/SrvProjectDao.java");
out.setIndex(0);

out.print("\npackage ");
out.print(this.pkg(project.dao_impl_pkg));
out.print(";\n\nimport java.util.ArrayList;\nimport java.util.HashMap;\nimport java.util.List;\nimport java.util.Map;\n\nimport org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;\n\nimport ");
out.print(this.pkg(project.dao_ifc_pkg));
out.print(".ISrvProjectDao;\nimport ");
out.print(this.pkg(project.model_pkg));
// In the generated code, saveSrvProject casts the insert result to Long and re-reads the row by
// that id, so the returned object holds database values. getSrvProjectListByIds returns an empty
// list for null or empty input; otherwise it splits on commas, so "3,7" becomes ["3","7"] as the
// ids parameter. getSrvProjectList drops an asc or desc value unless it matches [\w.]+, so
// "sp_name" stays but "sp_name;x" is removed. It sets limit only when size is neither null nor -1.
out.print(".SrvProject;\n\n@SuppressWarnings(\"unchecked\")\npublic class SrvProjectDao extends SqlMapClientDaoSupport implements ISrvProjectDao\n{\n\tpublic List getSrvProjectList()\n\t{\n\t\treturn  this.getSqlMapClientTemplate().queryForList(\"getSrvProjectList\");\n\t}\n\n\tpublic SrvProject getSrvProjectById(Long id)\n\t{\n\t\tMap params=new HashMap();\n\t\tparams.put(\"id\", id);\n\t\treturn  (SrvProject) this.getSqlMapClientTemplate().queryForObject(\"getSrvProjectById\",params);\n\t}\n\tpublic SrvProject saveSrvProject(SrvProject srvProject)\n\t{\n\t\tLong id=(Long) this.getSqlMapClientTemplate().insert(\"saveSrvProject\", srvProject);\n\t\treturn this.getSrvProjectById(id);\n\t}\n\tpublic void updateSrvProject(SrvProject srvProject)\n\t{\n\t\tthis.getSqlMapClientTemplate().update(\"updateSrvProject\", srvProject);\n\t}\n\n\tpublic List<SrvProject> getSrvProjectListByIds(String strIds)\n\t{\n\t\tif(strIds==null || strIds.equals(\"\"))\n\t\t\treturn new ArrayList();\n\t\tMap params=new HashMap();\n\t\tparams.put(\"ids\", java.util.Arrays.asList(strIds.split(\",\")));\n\t\treturn this.getSqlMapClientTemplate().queryForList(\"getSrvProjectListByIds\", params);\n\t}\n\n\t\n\tpublic void delSrvProjectTree(SrvProject project){\n\t\tthis.getSqlMapClientTemplate().delete(\"delSrvProjectTree\", project);\n\t}\n\n\tpublic List<SrvProject> getSrvProjectTree(SrvProject project)\n\t{\t\t\n\t\treturn this.getSqlMapClientTemplate().queryForList(\"getSrvProjectTree\", project);\n\t}\n\t\n\t/**\n\t * 根据条件查询项目列表\n\t * @return\n\t */\n\tpublic List<SrvProject> getSrvProjectList(java.util.Map params,Integer size){\n\t\t//排序参数只接受字段名，其余的不拼进sql\n\t\tfor(String key:new String[]{\"asc\",\"desc\"})\n\t\t\tif(params.get(key)!=null && !params.get(key).toString().matches(\"[\\\\w.]+\"))\n\t\t\t\tparams.remove(key);\n\t\tif(size!=null && size!=-1)\n\t\t\tparams.put(\"limit\", size);\n\t\treturn this.getSqlMapClientTemplate().queryForList(\"getSrvProjectListBy\", params);\n\t}\n\t\n}\n");

// Called after the whole DAO source has been printed.
complete(project,model);
}
}
