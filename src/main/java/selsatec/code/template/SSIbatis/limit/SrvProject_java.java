package selsatec.code.template.SSIbatis.limit;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

/**
 * Writes the SrvProject entity: the fields of the SrvProject result map of SrvProject.ibt.xml, typed
 * as the SrvProject model that xml_config prints for config.xml.
 */
public class SrvProject_java extends AptBase implements IAptService{

	/** name, column, type and caption of each field */
	static final String[][] FIELDS = {
		{ "spId", "sp_id", "Long", "编号" },
		{ "spName", "sp_name", "String", "项目名称" },
		{ "spParentId", "sp_parent_id", "Long", "父节点" },
		{ "spFamily", "sp_family", "String", "家族" },
		{ "spLevel", "sp_level", "Integer", "优先级" },
		{ "spUrl", "sp_url", "String", "项目地址" },
		{ "spLogo", "sp_logo", "String", "Logo" },
		{ "spDescript", "sp_descript", "String", "项目描述" },
		{ "spLimitExp", "sp_limit_exp", "String", "扩展权限" },
		{ "spStatus", "sp_status", "Short", "状态" } };

	public void aptService(Project project, Model model) throws AptException {
		entity(project, model, "SrvProject", FIELDS, "");
	}

	/** Writes the entity class name: an annotated field and its accessors for each row of fields, then extra. */
	void entity(Project project, Model model, String name, String[][] fields, String extra) throws AptException {
		setProject(project);
		setFilename(project.path+"/"+project.src_path+"/"+path(project.model_pkg)+"/"+name+".java");
		out.setIndex(0);
		out.print("\npackage ");
		out.print(pkg(project.model_pkg));
		out.print(";\n\nimport com.selsatec.lang.*;\n\n/**\n * "+name+" entity.\n */\n\npublic class "+name+" implements java.io.Serializable\n{\n\n\t// Fields\n");
		for (String[] field : fields) {
			out.print("\n\tprivate @caption(\""+field[3]+"\") @column(\""+field[1]+"\") "+field[2]+" "+field[0]+";\n");
		}
		out.print("\n\t// Constructors\n\n\t/** default constructor */\n\tpublic "+name+"()\n\t{\n\t}\n\n\t// Property accessors\n");
		for (String[] field : fields) {
			out.print("\n\tpublic "+field[2]+" get"+ForMater(field[0])+"()\n\t{\n\t\treturn this."+field[0]+";\n\t}\n");
			out.print("\n\tpublic void set"+ForMater(field[0])+"("+field[2]+" "+field[0]+")\n\t{\n\t\tthis."+field[0]+" = "+field[0]+";\n\t}\n");
		}
		out.print(extra);
		out.print("\n}\n");
		complete(project, model);
	}
}
