/*
 * Generates an iBATIS 2 SQL map for the srv_group table by printing fixed XML fragments into out,
 * splicing in the project charset and the model package wherever an encoding or class name is
 * needed. aptService sets the project and target file name, resets out's index to 0, prints the
 * fragments in document order, and finally calls complete with the same project and model. The
 * emitted map binds four columns to SrvGroup properties and declares statements that query,
 * insert, update and delete srv_group rows, plus one query on srv_user.
 */
package selsatec.code.template.SSIbatis.limit;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

public class SrvGroup_ibt_xml extends AptBase implements IAptService{

	@Override
	public void aptService(Project project, Model model) throws AptException {
		setProject(project);
		// The target is project.path, then src_path, then whatever path() returns for
		// mapping_path, then SrvGroup.ibt.xml, and it is set before anything is printed.
		setFilename(project.path+"/"+project.src_path+"/"+path(project.mapping_path)+"/SrvGroup.ibt.xml");
		out.setIndex(0);
		out.print("\n<?xml version=\"1.0\" encoding=\"");
		out.print(project.charset);
		out.print("\" standalone=\"no\"?>\n<!DOCTYPE sqlMap PUBLIC \"-//iBATIS.com//DTD SQL Map 2.0//EN\" \"http://www.ibatis.com/dtd/sql-map-2.dtd\">\n\n<sqlMap>\n\t<resultMap id=\"SrvGroup\" class=\"");
		out.print(pkg(project.model_pkg));
		// In getSrvGroupListBy each isNotEmpty block adds its "and" condition only when that key
		// holds a value. desc takes priority over asc. The default "order by sg_id asc" needs both
		// asc and desc to be null, not just empty, so asc="" with desc absent produces no order by
		// at all. limit is appended last.
		out.print(".SrvGroup\">\n\t\t<result property=\"sgId\" column=\"sg_id\"/>\n\t\t<result property=\"sgName\" column=\"sg_name\"/>\n\t\t<result property=\"sgParentId\" column=\"sg_parent_id\"/>\n\t\t<result property=\"sgStatus\" column=\"sg_status\"/>\n\t</resultMap>\t\n\t\n\t<!-- 获取所有会员组 -->\n\t<select id=\"getSrvGroupListBy\" resultMap=\"SrvGroup\">\n\t\tselect * from srv_group where 1=1 \n\t\t<dynamic>\n\t\t\t<isNotEmpty property=\"sgName\" prepend=\"and\">\n\t\t\t    sg_name like #sgName#\n\t\t\t</isNotEmpty>\n\t\t\t<isNotEmpty property=\"sgParentId\" prepend=\"and\">\n\t\t\t    sg_parent_id = #sgParentId#\n\t\t\t</isNotEmpty>\t\n\t\t\t<isNotEmpty property=\"sgStatus\" prepend=\"and\">\n\t\t\t    sg_status = #sgStatus#\n\t\t\t</isNotEmpty>\t\n\t\t</dynamic>\n\t\t<!-- 自动定义扩展sql条件definex,在参数map里放完整的sql条件,如 tc_status>=0 -->\n\t\t<isNotEmpty property=\"definex\" prepend=\"and\">\n\t\t    $definex$\n\t\t</isNotEmpty>\n\t\t\n\t\t<!-- 页面传递的降序字段 -->\n\t\t<isNotEmpty property=\"desc\">\n\t\t   order by $desc$ desc\n\t\t</isNotEmpty>\n\t\t<!-- 页面传递的升序字段 -->\n\t\t<isNotEmpty property=\"asc\">\n\t\t   <isEmpty property=\"desc\">order by  $asc$ asc</isEmpty>\n\t\t</isNotEmpty>\n\t\t<!-- 自定排序字段 -->\n\t\t<isNull property=\"asc\">\n\t\t\t<isNull property=\"desc\">order by sg_id asc\n\t\t\t</isNull>\n\t\t</isNull>\n\t\t\n\t\t\n\t\t<isNotEmpty property=\"limit\">\n\t\t\tlimit #limit# \n\t\t</isNotEmpty>\n\t\t\n\t</select>\n\t\n\t<select id=\"getSrvGroupById\" parameterClass=\"java.util.HashMap\" resultMap=\"SrvGroup\">\n\t\tselect * from srv_group where sg_id=#id#\n\t</select>\t\t\n\t<select id=\"getSrvGroupList\" parameterClass=\"");
		out.print(pkg(project.model_pkg));
		// getSrvGroupList reads the SrvUser's suId as the group parent. getSrvUserTreeChild also
		// matches groups owned by any user whose su_family equals suFamily or begins with suFamily
		// followed by a comma.
		out.print(".SrvUser\" resultMap=\"SrvGroup\">\n\t\tselect * from srv_group where sg_parent_id=#suId# order by sg_id desc\n\t</select>\n\t<select id=\"getSrvUserTreeChild\" parameterClass=\"");
		out.print(pkg(project.model_pkg));
		out.print(".SrvUser\" resultMap=\"SrvGroup\">\n\t\tselect * from srv_group where sg_parent_id=#suId# or sg_parent_id in (select su_id from srv_user where su_family like CONCAT(#suFamily#, ',%') or su_family=#suFamily#)\n\t</select>\n\t<insert id=\"saveSrvGroup\"  parameterClass=\"");
		out.print(pkg(project.model_pkg));
		// The insert names three columns and leaves sg_id to the database. The selectKey then
		// reads the generated id back as a long.
		out.print(".SrvGroup\">\n\t\tinsert into srv_group \n\t\t(sg_name,sg_parent_id,sg_status)\n\t\tvalues(#sgName#,#sgParentId#,#sgStatus#)\n\t\t<selectKey resultClass=\"long\">\n\t\t   SELECT @@IDENTITY AS id\n\t\t</selectKey>\n\t</insert>\t\n\t<update id=\"updateSrvGroup\"  parameterClass=\"");
		out.print(pkg(project.model_pkg));
		// deleteGroupsByUserFamily matches only families that begin with suFamily plus a comma, so
		// the groups of the user whose family equals suFamily are kept.
		out.print(".SrvGroup\">\n\t\tupdate srv_group set \n\t\t\tsg_name=#sgName#,\n\t\t\tsg_parent_id=#sgParentId#,\n\t\t\tsg_status=#sgStatus#\n\t\twhere\n\t\t\tsg_id=#sgId#\n\t</update>\n\t<delete id=\"deleteSrvGroupById\"  parameterClass=\"java.util.HashMap\">\n\t\tdelete from srv_group where sg_id=#id#\n\t</delete>\n\t<delete id=\"deleteGroupsByUserFamily\"  parameterClass=\"");
		out.print(pkg(project.model_pkg));
		// getGroupsByUserIds pastes ids as raw text inside in(...), so the caller passes a
		// comma-separated list such as "3,7".
		out.print(".SrvUser\">\n\t\tdelete from srv_group where sg_id in (select su_group_id from srv_user where su_family like CONCAT(#suFamily#, ',%'))\n\t</delete>\n\t<select id=\"getUsersByGroupId\" resultMap=\"SrvUser\" parameterClass=\"java.util.HashMap\">\n\t\tselect * from srv_user where su_group_id=#id#\n\t</select>\n\t<select id=\"getGroupsByUserIds\" parameterClass=\"java.util.HashMap\" resultMap=\"SrvGroup\">\n\t\tselect * from srv_group where sg_parent_id in ($ids$)\n\t</select>\n\t\n</sqlMap>\n");
		// complete runs only after the last fragment has been printed.
		complete(project, model);
	}
	
}
