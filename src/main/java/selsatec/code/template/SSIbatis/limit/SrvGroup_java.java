/*
 * Generates the SrvGroup entity class into out, declared in pkg(model_pkg) and targeted at the
 * matching directory under src_path. The emitted class is a Serializable bean with four private
 * fields annotated with a caption and a column name (sg_id, sg_name, sg_parent_id, sg_status), a
 * no-argument constructor and a getter and setter for each field. These property names are the
 * ones the SrvGroup result map in SrvGroup.ibt.xml binds its columns to.
 */
package selsatec.code.template.SSIbatis.limit;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

public class SrvGroup_java extends AptBase implements IAptService{

	@Override
	public void aptService(selsatec.code.model.Project project,selsatec.code.model.Model model) throws AptException {
		setProject(project);
		// Both the directory, through path(), and the package declaration, through pkg(), come
		// from model_pkg, so the file lands where its package says.
		setFilename(project.path+"/"+project.src_path+"/"+path(project.model_pkg)+"/SrvGroup.java");
		out.setIndex(0);
		out.print("\npackage ");
		out.print(pkg(project.model_pkg));
		out.print(";\n\nimport com.selsatec.lang.*;\n\n/**\n * SrvGroup entity.\n * \n * @author MyEclipse Persistence Tools\n */\n\npublic class SrvGroup implements java.io.Serializable\n{\n\n\t// Fields\n\n\tprivate @caption(\"编号\") @column(\"sg_id\") Long sgId;\n\n\tprivate @caption(\"组名\") @column(\"sg_name\") String sgName;\n\t\n\tprivate @caption(\"所属用户\") @column(\"sg_parent_id\") Long sgParentId;\n\t\n\tprivate @caption(\"状态\") @column(\"sg_status\") Integer sgStatus;\n\n\t// Constructors\n\n\t/** default constructor */\n\tpublic SrvGroup()\n\t{\n\t}\n\t\n\t// Property accessors\n\n\tpublic Long getSgId()\n\t{\n\t\treturn this.sgId;\n\t}\n\n\tpublic void setSgId(Long sgId)\n\t{\n\t\tthis.sgId = sgId;\n\t}\n\n\tpublic String getSgName()\n\t{\n\t\treturn this.sgName;\n\t}\n\n\tpublic void setSgName(String sgName)\n\t{\n\t\tthis.sgName = sgName;\n\t}\n\n\tpublic Long getSgParentId()\n\t{\n\t\treturn sgParentId;\n\t}\n\n\tpublic void setSgParentId(Long sgParentId)\n\t{\n\t\tthis.sgParentId = sgParentId;\n\t}\n\n\tpublic Integer getSgStatus()\n\t{\n\t\treturn sgStatus;\n\t}\n\n\tpublic void setSgStatus(Integer sgStatus)\n\t{\n\t\tthis.sgStatus = sgStatus;\n\t}\n\n}\n");
		complete(project, model);
	}
	
}
