package selsatec.code.template.SSIbatis.limit;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

/**
 * Writes the SrvUser entity: the fields of the SrvUser result map of SrvUser.ibt.xml, typed as the
 * SrvUser model that xml_config prints for config.xml, and the field-name constants of its class F
 * that UserAction reads.
 */
public class SrvUser_java extends SrvProject_java implements IAptService{

	/** name, column, type and caption of each field */
	static final String[][] FIELDS = {
		{ "suId", "su_id", "Long", "编号" },
		{ "suUsername", "su_username", "String", "用户名" },
		{ "suPassword", "su_password", "String", "密码" },
		{ "suRealName", "su_real_name", "String", "真实姓名" },
		{ "suMobile", "su_mobile", "String", "电话号码" },
		{ "suHost", "su_host", "String", "域" },
		{ "suGroupId", "su_group_id", "Long", "组" },
		{ "suParentId", "su_parent_id", "Long", "父节点" },
		{ "suFamily", "su_family", "String", "家族" },
		{ "suShortcut", "su_shortcut", "String", "快捷方式" },
		{ "suAddTime", "su_add_time", "java.util.Date", "添加时间" },
		{ "suLastTime", "su_last_time", "java.util.Date", "最后登录时间" },
		{ "suLastIp", "su_last_ip", "String", "最后登录IP" },
		{ "suStatus", "su_status", "Short", "状态" } };

	public void aptService(Project project, Model model) throws AptException {
		StringBuilder names = new StringBuilder("\n\tpublic static class F{");
		for (String[] field : FIELDS) {
			names.append("\n\t\t/** "+field[3]+" **/\n\t\tpublic final static @type("+field[2]+".class) String "+field[0]+"=\""+field[0]+"\";");
		}
		entity(project, model, "SrvUser", FIELDS, names.append("\n\t}\n").toString());
	}
}
