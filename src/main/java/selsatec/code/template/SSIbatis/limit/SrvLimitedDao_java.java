/*
 * Generates SrvLimitedDao, a Spring SqlMapClientDaoSupport subclass that implements ISrvLimitedDao
 * from dao_ifc_pkg and is written under dao_impl_pkg. Each emitted method wraps one named
 * statement through getSqlMapClientTemplate, usually packing its arguments into a HashMap under
 * keys such as ids, actorId, actorType, path or sql. getSrvLimitedList adds "limit" to the
 * caller's own map only when size is non-null and not -1. getUserLimited counts the user's own
 * limits first. It looks up by user id with actorType 1 when that count is above zero, and
 * otherwise by group id with actorType 0, wrapping the path in % for a like match, so "/admin"
 * becomes "%/admin%".
 */
package selsatec.code.template.SSIbatis.limit;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

public class SrvLimitedDao_java extends AptBase implements IAptService{
	
	@Override
	public void aptService(Project project, Model model) throws AptException	{
		setProject(project);
		// The implementation package supplies the directory here, while the imports below point to
		// the interface and model packages.
		setFilename(project.path+"/"+project.src_path+"/"+path(project.dao_impl_pkg)+"/SrvLimitedDao.java");
		out.setIndex(0);
		out.print("\npackage ");
		out.print(pkg(project.dao_impl_pkg));
		out.print(";\n\nimport java.util.HashMap;\nimport java.util.List;\nimport java.util.Map;\n\nimport org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;\n\nimport ");
		out.print(pkg(project.dao_ifc_pkg));
		out.print(".ISrvLimitedDao;\nimport ");
		out.print(pkg(project.model_pkg));
		out.print(".SrvLimited;\nimport ");
		out.print(pkg(project.model_pkg));
		// updateLimitByParent returns early only when both id strings are null or empty. Otherwise
		// it issues one raw SQL update per limit. For example, with slLimit 6, project 2, users
		// "4,5" and no groups, it builds "update srv_limited set sl_Limit = sl_Limit & 6 where
		// sl_Project_Id=2 and ((sl_Actor_Id in (4,5) and sl_Actor_Type=1)) ". When both lists are
		// present, their two bracketed clauses are joined with "or".
		out.print(".SrvUser;\n\n@SuppressWarnings(\"unchecked\")\npublic class SrvLimitedDao extends SqlMapClientDaoSupport implements ISrvLimitedDao{\n\n\n\t/**\n\t * 获取所有权限\n\t * @return\n\t */\t\n\tpublic List<SrvLimited> getSrvLimitedList(Map params,Integer size)\n\t{\t\n\t\tif(size!=null && size!=-1)\n\t\t\tparams.put(\"limit\", size);\n\t\treturn this.getSqlMapClientTemplate().queryForList(\"getSrvLimitedList\", params);\n\t}\n\n\t\n\tpublic void delLimitedByGroupIds(String string)\n\t{\t\t\n\t\tMap params=new HashMap();\n\t\tparams.put(\"ids\", string);\n\t\tthis.getSqlMapClientTemplate().delete(\"delLimitedByGroupIds\", params);\n\t}\n\n\tpublic void delLimitedByProIds(String strIds)\n\t{\n\t\tMap params=new HashMap();\n\t\tparams.put(\"ids\", strIds);\n\t\tthis.getSqlMapClientTemplate().delete(\"delLimitedByProIds\", params);\n\t}\n\n\tpublic void delLimitedByUserIds(String ids)\n\t{\n\t\tMap params=new HashMap();\n\t\tparams.put(\"ids\", ids);\n\t\tthis.getSqlMapClientTemplate().delete(\"delLimitedByUserIds\", params);\n\t}\n\n\tpublic void delAllNullLimits()\n\t{\n\t\tthis.getSqlMapClientTemplate().delete(\"delAllNullLimits\");\n\t}\n\n\tpublic List<SrvLimited> getLimitsByActorId(Long sgId, int type)\n\t{\n\t\tMap params=new HashMap();\n\t\tparams.put(\"actorId\", sgId);\n\t\tparams.put(\"actorType\", type);\n\t\treturn  this.getSqlMapClientTemplate().queryForList(\"getLimitsByActorId\", params);\n\t}\n\n\tpublic void updateLimitByParent(List<SrvLimited> limits, String strUserIds,String strGroupIds)\n\t{\n\t\tif((strUserIds==null || strUserIds.equals(\"\")) && (strGroupIds==null || strGroupIds.equals(\"\")))\n\t\t\treturn;\t\t\n\t\t\t\n\t\tfor(SrvLimited limit:limits)\n\t\t{\n\t\t\tString strPartSql=\"\";\t\t\n\t\t\tif(!strUserIds.equals(\"\"))\n\t\t\t{\n\t\t\t\tstrPartSql+=\"(sl_Actor_Id in (\"+strUserIds+\") and sl_Actor_Type=1)\";\n\t\t\t}\t\t\t\t\n\t\t\tif(!strGroupIds.equals(\"\"))\n\t\t\t{\n\t\t\t\tif(!strPartSql.equals(\"\"))\n\t\t\t\t\tstrPartSql+=\" or \";\n\t\t\t\tstrPartSql+=\"(sl_Actor_Id in (\"+strGroupIds+\") and sl_Actor_Type=0)\";\n\t\t\t}\t\t\t\t\n\t\t\tif(!strPartSql.equals(\"\"))\n\t\t\t\tstrPartSql=\" and (\"+strPartSql+\") \";\t\t\t\t\n\t\t\tString strSql=\"update srv_limited set sl_Limit = sl_Limit & \"+limit.getSlLimit()+\" where sl_Project_Id=\"+limit.getSlProjectId()+strPartSql;\n\t\t\t\n\t\t\tMap params=new HashMap();\n\t\t\tparams.put(\"sql\", strSql);\n\t\t\tthis.getSqlMapClientTemplate().update(\"updateLimitByParent\", params);\n\t\t}\n\t\t\n\t}\n\t\n\tpublic SrvLimited getUserLimited(SrvUser srvUser, String strPath) {\n\t\tLong count = (Long) this.getSqlMapClientTemplate().queryForObject(\"getUserLimitedCount\", srvUser);\n\t\tMap params=new HashMap();\n\t\tparams.put(\"actorId\", count>0?srvUser.getSuId():srvUser.getSuGroupId());\n\t\tparams.put(\"actorType\", count>0?1:0);\n\t\tparams.put(\"path\",\"%\" + strPath + \"%\");\n\t\treturn (SrvLimited) this.getSqlMapClientTemplate().queryForObject(\"getUserLimited\",params);\n\t}\n\t\n\tpublic void updateSrvLimited(SrvLimited l)\n\t{\n\t\tthis.getSqlMapClientTemplate().update(\"updateSrvLimited\", l);\n\t}\n\t\n\tpublic void saveSrvLimited(SrvLimited l)\n\t{\n\t\tthis.getSqlMapClientTemplate().insert(\"saveSrvLimited\", l);\n\t}\n\n}\n");
		// complete follows the single print that emits the whole class body.
		complete(project, model);
	}
	
}
