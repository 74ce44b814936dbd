/*
 * Generates the Java source of a user DAO built on Spring's SqlMapClientDaoSupport, written into
 * the directory for dao_impl_pkg. Each generated method calls one named statement. It passes
 * either the SrvUser bean or a HashMap whose keys ("id", "suUsername", "groupId", "familys",
 * "limit") must match the parameter names in the SQL map. The call order is the same as in the
 * other templates: setProject, setFilename, out.setIndex(0), the prints, then complete.
 */
package selsatec.code.template.SSIbatis.limit;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

public class SrvUserDao_java extends AptBase implements IAptService{

	public void aptService(Project project,Model model) throws AptException{

		setProject(project);
		// The file lands under the directory that path() returns for dao_impl_pkg, and the
		// generated package line uses pkg() of that same value.
		setFilename(project.path+"/"+project.src_path+"/"+path(project.dao_impl_pkg)+"/SrvUserDao.java");
		out.setIndex(0);
		out.print("\npackage ");
		out.print(pkg(project.dao_impl_pkg));
		// The imports of the DAO interface and the model class are split around pkg() of
		// dao_ifc_pkg and model_pkg.
		out.print(";\n\nimport java.util.ArrayList;\nimport java.util.HashMap;\nimport java.util.List;\nimport java.util.Map;\n\nimport org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;\n\nimport ");
		out.print(pkg(project.dao_ifc_pkg));
		out.print(".ISrvUserDao;\nimport ");
		out.print(pkg(project.model_pkg));
		// The generated saveSrvUser casts the insert result to Long and reloads the row by that
		// id, so the insert statement must return the key. getUserTreeByFamilys returns a new
		// empty list without querying when given no families. getSrvUserList(Map,Integer) removes
		// any asc or desc value that is not only word characters and dots, so "su_name" stays but
		// "su_name desc" is dropped. A null size or -1 adds no limit; any other size is put into
		// the caller's own map under "limit".
		out.print(".SrvUser;\n\n@SuppressWarnings(\"unchecked\")\npublic class SrvUserDao extends SqlMapClientDaoSupport implements ISrvUserDao\n{\n\tpublic List getSrvUserList(SrvUser srvUser)\n\t{\t\t\n\t\treturn  this.getSqlMapClientTemplate().queryForList(\"getSrvUserList\",srvUser);\n\t}\n\n\tpublic SrvUser getSrvUserById(Long id)\n\t{\n\t\tMap params=new HashMap();\n\t\tparams.put(\"id\", id);\n\t\treturn  (SrvUser) this.getSqlMapClientTemplate().queryForObject(\"getSrvUserById\",params);\n\t}\n\t\n\tpublic SrvUser getSrvUserByUsername(String strUsername)\n\t{\n\t\tMap params=new HashMap();\n\t\tparams.put(\"suUsername\", strUsername);\n\t\treturn  (SrvUser) this.getSqlMapClientTemplate().queryForObject(\"getSrvUserByUsername\",params);\n\t}\n\t\n\tpublic SrvUser saveSrvUser(SrvUser srvUser)\n\t{\n\t\tLong id=(Long) this.getSqlMapClientTemplate().insert(\"saveSrvUser\", srvUser);\n\t\treturn this.getSrvUserById(id);\n\t}\n\tpublic void updateSrvUser(SrvUser srvUser)\n\t{\n\t\tthis.getSqlMapClientTemplate().update(\"updateSrvUser\", srvUser);\n\t}\n\n\tpublic void deleteUserTree(SrvUser srvUser)\n\t{\n\t\tthis.getSqlMapClientTemplate().delete(\"deleteUserTree\", srvUser);\n\t}\n\t\n\tpublic List getSrvUserTree(SrvUser srvUser)\n\t{\t\t\n\t\treturn  this.getSqlMapClientTemplate().queryForList(\"getSrvUserTree\",srvUser);\n\t}\n\t\n\tpublic List<SrvUser> getSrvUserOnwerTree(SrvUser srvUser)\n\t{\n\t\treturn  this.getSqlMapClientTemplate().queryForList(\"getSrvUserOnwerTree\",srvUser);\n\t}\n\n\tpublic List<SrvUser> getNoLimitUsersByGroupId(Long actorId)\n\t{\n\t\tMap params=new HashMap();\n\t\tparams.put(\"groupId\", actorId);\n\t\treturn  this.getSqlMapClientTemplate().queryForList(\"getNoLimitUsersByGroupId\",params);\n\t}\n\n\tpublic List<SrvUser> getUserTreeByFamilys(List<String> familys)\n\t{\n\t\tif(familys.isEmpty())\n\t\t\treturn new ArrayList();\n\t\t\n\t\tMap params=new HashMap();\n\t\tparams.put(\"familys\", familys);\n\t\t\n\t\treturn  this.getSqlMapClientTemplate().queryForList(\"getUserTreeByFamilys\",params);\n\t}\n\n\tpublic void updatePassword(SrvUser srvUser)\n\t{\n\t\tthis.getSqlMapClientTemplate().update(\"updatePassword\", srvUser);\n\t}\n\t\n\tpublic void updateLastIp(SrvUser srvUser)\n\t{\n\t\tthis.getSqlMapClientTemplate().update(\"updateLastIp\", srvUser);\n\t}\n\t\n\t/**\n\t * 根据条件查询用户列表\n\t * @return\n\t */\n\tpublic List<SrvUser> getSrvUserList(java.util.Map params,Integer size){\n\t\t//排序参数只接受字段名，其余的不拼进sql\n\t\tfor(String key:new String[]{\"asc\",\"desc\"})\n\t\t\tif(params.get(key)!=null && !params.get(key).toString().matches(\"[\\\\w.]+\"))\n\t\t\t\tparams.remove(key);\n\t\tif(size!=null && size!=-1)\n\t\t\tparams.put(\"limit\", size);\n\t\treturn this.getSqlMapClientTemplate().queryForList(\"getSrvUserListBy\", params);\n\t}\n}\n");
		// complete is called only after the whole class text has been printed.
		complete(project,model);
	}
}
