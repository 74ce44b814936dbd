/*
 * Writes the source of an iBatis DAO for user groups that extends SqlMapClientDaoSupport and runs
 * each operation as a named mapped statement through its SqlMapClientTemplate. Single ids are
 * wrapped in a map under the key "id", and other arguments go straight to the statement. The only
 * project values in the printed text are package names.
 */
package selsatec.code.template.SSIbatis.limit;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

public class SrvGroupDao_java extends AptBase implements IAptService {

	public void aptService(Project project, Model model) throws AptException {
		setProject(project);
		
		// The DAO file goes straight into the implementation package folder, with no namespace
		// segment, unlike the action.
		setFilename(project.path+"/"+project.src_path+"/"+path(project.dao_impl_pkg)+"/SrvGroupDao.java");
		out.setIndex(0);
		out.print("\npackage ");
		out.print(pkg(project.dao_impl_pkg));
		out.print(";\n\nimport org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;\n\nimport java.util.ArrayList;\nimport java.util.HashMap;\nimport java.util.List;\nimport java.util.Map;\n\nimport ");
		out.print(pkg(project.dao_ifc_pkg));
		out.print(".ISrvGroupDao;\nimport ");
		out.print(pkg(project.model_pkg));
		out.print(".SrvGroup;\nimport ");
		out.print(pkg(project.model_pkg));
		// In the emitted code, saveSrvGroup casts the insert result to Long and re-reads the row,
		// so the mapped insert must return the new key. getGroupsByUserIds returns a new empty
		// list for null or empty input without querying. The map-based getSrvGroupList drops asc
		// or desc values containing anything besides word characters and dots, keeping "sg_name"
		// but dropping "name desc", and edits the caller's map in place. params must not be null,
		// and a null or -1 size adds no limit key.
		out.print(".SrvUser;\n\n@SuppressWarnings(\"unchecked\")\npublic class SrvGroupDao extends SqlMapClientDaoSupport implements ISrvGroupDao\n{\n\tpublic List getSrvGroupList(SrvUser srvUser)\n\t{\n\t\treturn  this.getSqlMapClientTemplate().queryForList(\"getSrvGroupList\",srvUser);\n\t}\n\t\n\tpublic List<SrvGroup> getSrvUserTreeChild(SrvUser srvUser)\n\t{\n\t\treturn  this.getSqlMapClientTemplate().queryForList(\"getSrvUserTreeChild\",srvUser);\n\t}\n\n\tpublic SrvGroup getSrvGroupById(Long id)\n\t{\n\t\tMap params=new HashMap();\n\t\tparams.put(\"id\", id);\n\t\treturn  (SrvGroup) this.getSqlMapClientTemplate().queryForObject(\"getSrvGroupById\",params);\n\t}\n\tpublic SrvGroup saveSrvGroup(SrvGroup srvGroup)\n\t{\n\t\tLong id=(Long) this.getSqlMapClientTemplate().insert(\"saveSrvGroup\", srvGroup);\n\t\treturn this.getSrvGroupById(id);\n\t}\n\tpublic void updateSrvGroup(SrvGroup srvGroup)\n\t{\n\t\tthis.getSqlMapClientTemplate().update(\"updateSrvGroup\", srvGroup);\n\t}\n\n\tpublic void deleteGroupsByUserFamily(SrvUser srvUser)\n\t{\n\t\tthis.getSqlMapClientTemplate().delete(\"deleteGroupsByUserFamily\", srvUser);\n\t}\n\n\tpublic List<SrvUser> getUsersByGroupId(Long id)\n\t{\n\t\tMap params=new HashMap();\n\t\tparams.put(\"id\", id);\n\t\treturn this.getSqlMapClientTemplate().queryForList(\"getUsersByGroupId\", params);\n\t}\n\n\tpublic void deleteSrvGroupById(Long id)\n\t{\n\t\tMap params=new HashMap();\n\t\tparams.put(\"id\", id);\n\t\tthis.getSqlMapClientTemplate().delete(\"deleteSrvGroupById\", params);\n\t}\n\n\tpublic List<SrvGroup> getGroupsByUserIds(String strUserIds)\n\t{\n\t\tif(strUserIds==null || strUserIds.equals(\"\"))\n\t\t\treturn new ArrayList();\n\t\tMap params=new HashMap();\n\t\tparams.put(\"ids\", strUserIds);\n\t\treturn  this.getSqlMapClientTemplate().queryForList(\"getGroupsByUserIds\",params);\n\t}\n\n\t/**\n\t * 根据条件查询项目列表\n\t * @return\n\t */\n\tpublic List<SrvGroup> getSrvGroupList(java.util.Map params,Integer size){\n\t\t//排序参数只接受字段名，其余的不拼进sql\n\t\tfor(String key:new String[]{\"asc\",\"desc\"})\n\t\t\tif(params.get(key)!=null && !params.get(key).toString().matches(\"[\\\\w.]+\"))\n\t\t\t\tparams.remove(key);\n\t\tif(size!=null && size!=-1)\n\t\t\tparams.put(\"limit\", size);\n\t\treturn this.getSqlMapClientTemplate().queryForList(\"getSrvGroupListBy\", params);\n\t}\n\t\n}\n");
		complete(project, model);
	}
}
