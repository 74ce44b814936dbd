/*
 * Generates the SrvLimited entity, the Java bean for srv_limited rows, in the project's model
 * package. The bean has five fields, each annotated with a caption and a column name, plus getters
 * and setters. Its four-argument constructor leaves slId unset. Its two static list methods fetch
 * the bean named srvLimitedService through $.GetSpringBean and call the service interface from
 * svc_ifc_pkg, so the generated entity relies on that bean being registered.
 */
package selsatec.code.template.SSIbatis.limit;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

public class SrvLimited_java extends AptBase implements IAptService{
public void aptService(Project project, Model model) throws AptException{
setProject(project);
// Unlike the SQL map, this file goes to the directory of model_pkg, which matches the package line
// printed next.
setFilename(project.path+"/"+project.src_path+"/"+this.path(project.model_pkg)+"/SrvLimited.java");
out.setIndex(0);

out.print("\npackage ");
out.print(this.pkg(project.model_pkg));
// The generated field comments say slActorType chooses the table slActorId points to, 0 for
// srv_group and 1 for srv_user. They also say slLimit is a bit set: 1 view, 2 add, 4 edit, 8
// delete, with higher bits for extra rights. For example, 5 means view plus edit.
out.print(";\n\nimport java.util.List;\nimport java.util.Map;\n\nimport com.selsatec.lang.*;\nimport com.selsatec.web.helper.$;\n\n/**\n * SrvLimited entity.\n * \n * @author MyEclipse Persistence Tools\n */\n\npublic class SrvLimited implements java.io.Serializable\n{\n\n\t// Fields\n\n\tprivate @caption(\"编号\") @column(\"sl_id\") Long slId;\n\n\t//关联项目(srv_project)表的主键\n\tprivate @caption(\"项目ID\") @column(\"sl_project_id\") Long slProjectId;\n\n\t//关联用户(srv_user) 或 组(srv_group) 的主键，\n\tprivate @caption(\"用户或组ID\") @column(\"sl_actor_id\") Long slActorId;\n\n\t//决定上面的字段关联哪个表，0:srv_group   1:srv_user\n\tprivate @caption(\"权限者类型\") @column(\"sl_actor_type\") Integer slActorType;\n\n\t//位运算(1|2|4|8|....),1代码查看，2代表添加，4代表编辑，8代码删除，16，32，64，128，256....后面这些代表扩展权限\n\tprivate @caption(\"权限值\") @column(\"sl_limit\") Integer slLimit;\n\n\t// Constructors\n\n\t/** default constructor */\n\tpublic SrvLimited()\n\t{\n\t}\n\n\t/** full constructor */\n\tpublic SrvLimited(Long slProjectId, Long slActorId, Integer slActorType,\n\t\t\tInteger slLimit)\n\t{\n\t\tthis.slProjectId = slProjectId;\n\t\tthis.slActorId = slActorId;\n\t\tthis.slActorType = slActorType;\n\t\tthis.slLimit = slLimit;\n\t}\n\t\n\t\n\t\t/**\n\t * 获取所有权限\n\t * @return\n\t */\n\tpublic static @api List<SrvLimited> list(Map params,Integer size){\n\t\treturn getSrvLimitedList(params,size);\n\t}\n\t/**\n\t * 获取所有权限\n\t * @return\n\t */\n\tpublic static @api List<SrvLimited> getSrvLimitedList(Map params,Integer size){\n\t\t");
out.print(this.pkg(project.svc_ifc_pkg));
// The generated list method only forwards to getSrvLimitedList, which passes params and size
// unchanged to the service. The service type is printed fully qualified because the generated file
// does not import it.
out.print(".ISrvLimitedService srvLimitedService = $.GetSpringBean(\"srvLimitedService\");\n\t\treturn srvLimitedService.getSrvLimitedList(params, size);\n\t}\n\t\n\n\t// Property accessors\n\n\tpublic Long getSlId()\n\t{\n\t\treturn this.slId;\n\t}\n\n\tpublic void setSlId(Long slId)\n\t{\n\t\tthis.slId = slId;\n\t}\n\n\tpublic Long getSlProjectId()\n\t{\n\t\treturn this.slProjectId;\n\t}\n\n\tpublic void setSlProjectId(Long slProjectId)\n\t{\n\t\tthis.slProjectId = slProjectId;\n\t}\n\n\tpublic Long getSlActorId()\n\t{\n\t\treturn this.slActorId;\n\t}\n\n\tpublic void setSlActorId(Long slActorId)\n\t{\n\t\tthis.slActorId = slActorId;\n\t}\n\n\tpublic Integer getSlActorType()\n\t{\n\t\treturn this.slActorType;\n\t}\n\n\tpublic void setSlActorType(Integer slActorType)\n\t{\n\t\tthis.slActorType = slActorType;\n\t}\n\n\tpublic Integer getSlLimit()\n\t{\n\t\treturn this.slLimit;\n\t}\n\n\tpublic void setSlLimit(Integer slLimit)\n\t{\n\t\tthis.slLimit = slLimit;\n\t}\n}\n");

// Called once the complete entity source has been printed.
complete(project,model);
}
}
