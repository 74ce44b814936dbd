/*
 * Generates an iBATIS SQL map XML for the srv_project table by printing fixed text, with the
 * charset and model package taken from the Project spliced in between the chunks. The calls run in
 * a set order: setProject, then setFilename, then out.setIndex(0), then the print calls in
 * sequence, and complete last. The model argument is not read here and is only handed on to
 * complete. The printed map binds ten columns to bean properties and defines statements for lookup
 * by id, listing, insert with a generated key, update, an id list, tree select and delete, and a
 * filtered list.
 */
package selsatec.code.template.SSIbatis.limit;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

public class SrvProject_ibt_xml extends AptBase implements IAptService{

	public void aptService(Project project,Model model) throws AptException{

		setProject(project);
		// The target path is built by plain concatenation. For example, path "/w", src_path "src"
		// and a path(mapping_path) result of "a/b" give "/w/src/a/b/SrvProject.ibt.xml".
		setFilename(project.path+"/"+project.src_path+"/"+path(project.mapping_path)+"/SrvProject.ibt.xml");
		out.setIndex(0);
		out.print("\n<?xml version=\"1.0\" encoding=\"");
		out.print(project.charset);
		// This chunk ends inside the resultMap's class attribute, so the next two prints must
		// supply the package and ".SrvProject" before the attribute is closed.
		out.print("\" standalone=\"no\"?>\n<!DOCTYPE sqlMap PUBLIC \"-//iBATIS.com//DTD SQL Map 2.0//EN\" \"http://www.ibatis.com/dtd/sql-map-2.dtd\">\n\n<sqlMap>\n\t<resultMap id=\"SrvProject\" class=\"");
		out.print(pkg(project.model_pkg));
		// The selectKey nested in saveSrvProject makes the insert return the identity value the
		// database assigned, as a long. getSrvProjectListByIds expects a map whose "ids" list is
		// iterated into "in (a,b,...)".
		out.print(".SrvProject\">\n\t\t<result property=\"spId\" column=\"sp_id\"/>\n\t\t<result property=\"spName\" column=\"sp_name\"/>\n\t\t<result property=\"spParentId\" column=\"sp_parent_id\"/>\n\t\t<result property=\"spFamily\" column=\"sp_family\"/>\n\t\t<result property=\"spLevel\" column=\"sp_level\"/>\t\n\t\t<result property=\"spUrl\" column=\"sp_url\"/>\n\t\t<result property=\"spLogo\" column=\"sp_logo\"/>\n\t\t<result property=\"spDescript\" column=\"sp_descript\"/>\n\t\t<result property=\"spLimitExp\" column=\"sp_limit_exp\"/>\t\t\n\t\t<result property=\"spStatus\" column=\"sp_status\"/>\n\t</resultMap>\n\t<select id=\"getSrvProjectById\" parameterClass=\"java.util.HashMap\" resultMap=\"SrvProject\">\n\t\tselect * from srv_project where sp_id=#id#\n\t</select>\t\t\n\t<select id=\"getSrvProjectList\" resultMap=\"SrvProject\">\n\t\tselect * from srv_project\n\t</select>\t\n\t<insert id=\"saveSrvProject\"  parameterClass=\"");
		out.print(pkg(project.model_pkg));
		out.print(".SrvProject\">\n\t\tinsert into srv_project \n\t\t(sp_name,sp_parent_id,sp_family,sp_level,sp_url,sp_logo,sp_descript,sp_limit_exp,sp_status)\n\t\tvalues(#spName#,#spParentId#,#spFamily#,#spLevel#,#spUrl#,#spLogo#,#spDescript#,#spLimitExp#,#spStatus#)\n\t\t<selectKey resultClass=\"long\">\n\t\t   SELECT @@IDENTITY AS id\n\t\t</selectKey>\n\t</insert>\t\n\t<update id=\"updateSrvProject\"  parameterClass=\"");
		out.print(pkg(project.model_pkg));
		// getSrvProjectTree matches a row whose sp_family equals the given value or starts with it
		// plus a comma. So family "0,3" matches "0,3" and "0,3,7" but not "0,31".
		out.print(".SrvProject\">\n\t\tupdate srv_project set \n\t\t\tsp_name=#spName#,\n\t\t\tsp_parent_id=#spParentId#,\n\t\t\tsp_family=#spFamily#,\n\t\t\tsp_level=#spLevel#,\n\t\t\tsp_url=#spUrl#,\n\t\t\tsp_logo=#spLogo#,\n\t\t\tsp_descript=#spDescript#,\n\t\t\tsp_limit_exp=#spLimitExp#,\n\t\t\tsp_status=#spStatus#\n\t\twhere\n\t\t\tsp_id=#spId#\n\t</update>\n\t<select id=\"getSrvProjectListByIds\" parameterClass=\"java.util.HashMap\" resultMap=\"SrvProject\">\n\t\tselect * from srv_project where sp_id in <iterate property=\"ids\" open=\"(\" close=\")\" conjunction=\",\">#ids[]#</iterate>\n\t</select>\n\t<select id=\"getSrvProjectTree\" parameterClass=\"");
		out.print(pkg(project.model_pkg));
		// delSrvProjectTree uses the same family test as the tree select, so it deletes a node
		// together with every row under it.
		out.print(".SrvProject\" resultMap=\"SrvProject\">\n\t\tselect * from srv_project where sp_family like '$spFamily$,%' or sp_family='$spFamily$'\n\t</select>\n\t<delete id=\"delSrvProjectTree\" parameterClass=\"");
		out.print(pkg(project.model_pkg));
		// In getSrvProjectListBy, "where 1=1" lets each non-empty filter start with "and".
		// Ordering works as follows: desc wins when both asc and desc are set, asc applies only
		// when desc is empty, and "order by sp_id asc" is used only when both are null. For
		// example, {desc:"sp_name", asc:"sp_id"} yields "order by sp_name desc". A non-empty
		// "limit" appends a row limit.
		out.print(".SrvProject\">\n\t\tdelete from srv_project where sp_family like '$spFamily$,%' or sp_family='$spFamily$'\n\t</delete>\n\t\n\t<!-- 获取所有项目 -->\n\t<select id=\"getSrvProjectListBy\" resultMap=\"SrvProject\">\n\t\tselect * from srv_project where 1=1 \n\t\t<dynamic>\n\t\t\t<isNotEmpty property=\"spName\" prepend=\"and\">\n\t\t\t    sp_name like #spName#\n\t\t\t</isNotEmpty>\n\t\t\t<isNotEmpty property=\"spParentId\" prepend=\"and\">\n\t\t\t    sp_parent_id = #spParentId#\n\t\t\t</isNotEmpty>\n\t\t\t<isNotEmpty property=\"spUrl\" prepend=\"and\">\n\t\t\t    sp_url = #spUrl#\n\t\t\t</isNotEmpty>\n\t\t\t<isNotEmpty property=\"spLogo\" prepend=\"and\">\n\t\t\t    sp_logo = #spLogo#\n\t\t\t</isNotEmpty>\n\t\t\t<isNotEmpty property=\"spFamily\" prepend=\"and\">\n\t\t\t    sp_family = #spFamily#\n\t\t\t</isNotEmpty>\n\t\t\t<isNotEmpty property=\"spLogo\" prepend=\"and\">\n\t\t\t    sp_logo = #spLogo#\n\t\t\t</isNotEmpty>\t\n\t\t\t<isNotEmpty property=\"spDescript\" prepend=\"and\">\n\t\t\t    sp_descript like #spDescript#\n\t\t\t</isNotEmpty>\n\t\t\t<isNotEmpty property=\"spLimitExp\" prepend=\"and\">\n\t\t\t    sp_limit_exp = #spLimitExp#\n\t\t\t</isNotEmpty>\n\t\t\t<isNotEmpty property=\"spStatus\" prepend=\"and\">\n\t\t\t    sp_status = #spStatus#\n\t\t\t</isNotEmpty>\t\n\t\t</dynamic>\n\t\t<!-- 自动定义扩展sql条件definex,在参数map里放完整的sql条件,如 tc_status>=0 -->\n\t\t<isNotEmpty property=\"definex\" prepend=\"and\">\n\t\t    $definex$\n\t\t</isNotEmpty>\n\t\t\n\t\t<!-- 页面传递的降序字段 -->\n\t\t<isNotEmpty property=\"desc\">\n\t\t   order by $desc$ desc\n\t\t</isNotEmpty>\n\t\t<!-- 页面传递的升序字段 -->\n\t\t<isNotEmpty property=\"asc\">\n\t\t   <isEmpty property=\"desc\">order by  $asc$ asc</isEmpty>\n\t\t</isNotEmpty>\n\t\t<!-- 自定排序字段 -->\n\t\t<isNull property=\"asc\">\n\t\t\t<isNull property=\"desc\">order by sp_id asc\n\t\t\t</isNull>\n\t\t</isNull>\n\t\t\n\t\t\n\t\t<isNotEmpty property=\"limit\">\n\t\t\tlimit #limit# \n\t\t</isNotEmpty>\n\t\t\n\t</select>\n\t\n</sqlMap>\n");
		// complete runs only after every chunk has been printed, with the same project and model.
		complete(project,model);
	}
}
