/*
 * Generates permissions/group_list.jsp, the page that opens the group details and edit pages in
 * modal dialogs. aptService writes the common header and the group.do permission check. It then
 * writes a table that iterates #request.list, showing each group's id, name and status with edit,
 * delete and details links. The add link, the edit link, the delete link and the DelGroup script
 * are each wrapped in a Struts test on the matching request flag or the login session's suId. The
 * details link has no such test. A session tips message is shown through $.tips when present.
 */
package selsatec.code.template.SSIbatis.limit;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

public class group_list_jsp extends AptBase implements IAptService{
	public void aptService(Project project,Model model) throws AptException{
		setProject(project);
		setFilename(project.path+"/"+project.WebRoot_path+"/"+project.namespace+"/permissions/group_list.jsp");
		out.setIndex(0);
		out.print("\n");
		out.print("<%@ page language=\"java\" import=\"java.util.*\" pageEncoding=\"");
		out.print(
	project.charset
);
		out.print("\"%>\n");
		out.print("<%@ taglib prefix=\"s\" uri=\"/struts-tags\" %>\n");
		out.print("<%@ taglib prefix=\"lz\" uri=\"http://www.selsatec.com/web/selsatec.tld\" %>\n");
		out.print("<%@ taglib prefix=\"get\" uri=\"/get-tags\" %>\n");
		out.print("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">\n");
		out.print("<html xmlns=\"http://www.w3.org/1999/xhtml\">\n");
		out.print("<head>\n");
		out.print("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=");
		out.print(
	project.charset
);
		out.print("\" />  \n");
		out.print("    <title>组管理</title>\n");
		out.print("\t<meta http-equiv=\"pragma\" content=\"no-cache\">\n");
		out.print("\t<meta http-equiv=\"cache-control\" content=\"no-cache\">\t\n");
		out.print("\t<link href=\"${basePath}");
		out.print(
	pathg(project.namespace)
);
		out.print("css/${lz:or(style,lz:or(cookie.style.value,lz:config(\"style\")))}\" rel=\"stylesheet\" type=\"text/css\" /> \n");
		out.print("\t<script type=\"text/javascript\" src=\"${basePath}");
		out.print(
	pathg(project.namespace)
);
		out.print("js/${lz:config(\"jauery_js\")}\"></script>\n");
		out.print("\t<script type=\"text/javascript\" src=\"${basePath}");
		out.print(
	pathg(project.namespace)
);
		out.print("js/${lz:config(\"selsatec_ui\")}\"></script>\n");
		out.print("</head>  \n");
		out.print("<body>\n");
		out.print("\n");
		// The page is gated the same way as the details and edit pages: srvlimit receives the
		// group.do path, and a canView that is not true ends the page early through the scriptlet
		// return.
		out.print("${get:srvlimit(\"");
		out.print(
	pathg(project.namespace)
);
		out.print("permissions/group.do\")}\n");
		out.print("<s:if test=\"#request.canView!=true\">\n");
		out.print("\t<div style=\"padding:80px 20px;width:500px;margin:0px auto;\">\n");
		out.print("\t\t<center class=\"message\"><FONT color=red><H4>对不起，您没有权限查看当前页面</H4></FONT></center>\n");
		out.print("\t</div>\n");
		out.print("</body>\n");
		out.print("</html>\n");
		out.print("<%if(true)return;%>\n");
		out.print("</s:if>\n");
		out.print("\n");
		out.print("<div class=\"title\">用户组管理 - 组列表</div>\n");
		out.print("\n");
		out.print("<div class=\"line\"></div>\n");
		out.print("\n");
		out.print("<div class=\"content\">\n");
		out.print("\t<table class=\"table\" width=\"100%\" border=\"0\" cellspacing=\"1\" cellpadding=\"0\">\n");
		out.print("\t\t<thead class=\"state-header\">\n");
		out.print("\t\t  <tr>\n");
		out.print("\t\t\t<td width=\"50\">编号</td>\n");
		out.print("\t\t\t<td>组名称</td>\n");
		out.print("\t\t\t<td>组状态</td>\n");
		out.print("\t\t\t<td>&nbsp;\n");
		// The session key is letter(project.name) followed by "_login". A suId of 0 bypasses the
		// canAdd flag, and the edit and delete links use the same bypass.
		out.print("\t\t\t\t<s:if test=\"#request.canAdd==true||#session.");
		out.print(letter(project.name));
		out.print("_login.suId==0\">\n");
		// The add link opens group_edit.do without an id, while the edit link below appends
		// id=${item.sgId}. The edit page chooses add or edit by whether srvGroup.sgId is null.
		out.print("\t\t\t\t<a onclick=\"top.$.showModalDialog({title:\'添加组\',url:\'${basePath}");
		out.print(
	pathg(project.namespace)
);
		out.print("permissions/group_edit.do\'},window)\" href=\"javascript:void(0)\">添加组</a></s:if>\n");
		out.print("\t\t\t</td>\n");
		out.print("\t\t  </tr>\n");
		out.print("\t\t </thead>\t\n");
		out.print("\t\t <tbody>\n");
		// Rows come from #request.list, with item bound to each element. An empty list leaves the
		// tbody empty, so only the header row shows.
		out.print("\t\t <s:iterator value=\"#request.list\" id=\"item\" status=\"i\">\n");
		out.print("\t\t  <tr>\n");
		out.print("\t\t\t<td>&nbsp;${item.sgId}</td>\n");
		out.print("\t\t\t<td>&nbsp;<s:property value=\"#item.sgName\"/></td>\n");
		// Status 0 shows 无效 and 1 shows 有效, and any other value leaves the cell blank, as on the
		// details page.
		out.print("\t\t\t<td>&nbsp;${item.sgStatus==0?\"无效\":\"\"}${item.sgStatus==1?\"有效\":\"\"}</td>\n");
		out.print("\t\t\t<td>\n");
		out.print("\t\t\t\t<s:if test=\"#request.canEdit==true||#session.");
		out.print(letter(project.name));
		out.print("_login.suId==0\">\n");
		out.print("\t\t\t\t<a onclick=\"top.$.showModalDialog({title:\'修改组\',url:\'${basePath}");
		out.print(
	pathg(project.namespace)
);
		out.print("permissions/group_edit.do?id=${item.sgId}\'},window)\" href=\"javascript:void(0)\">修改</a></s:if>\n");
		out.print("\t\t\t\t<s:if test=\"#request.canDel==true||#session.");
		out.print(letter(project.name));
		out.print("_login.suId==0\">\n");
		// The group name is placed in a data-name attribute through s:property and read back with
		// getAttribute. Only the numeric id appears directly inside the onclick call.
		out.print("\t\t\t\t<a data-name=\"<s:property value=\"#item.sgName\"/>\" onclick=\"DelGroup(${item.sgId},this.getAttribute(\'data-name\'))\" href=\"javascript:void(0)\">删除</a></s:if>\n");
		out.print("\t\t\t\t<a onclick=\"top.$.showModalDialog({title:\'组详情\',url:\'${basePath}");
		out.print(
	pathg(project.namespace)
);
		out.print("permissions/group_details.do?id=${item.sgId}\'},window)\" href=\"javascript:void(0)\">详情</a>\n");
		out.print("\t\t\t</td>\n");
		out.print("\t\t  </tr>\n");
		out.print("\t\t </s:iterator>\n");
		out.print("\t  </tbody>\t\t\t \n");
		out.print("\t</table>\n");
		out.print("<script>\n");
		// The tips call is rendered into the script only when the session tips object's notNull is
		// true. Its value is inserted by EL inside a JavaScript string literal.
		out.print("<s:if test=\"#session.tips.notNull==true\">\n");
		out.print("//错误提示\n");
		out.print("$.tips(\"${tips.value}\");\t\n");
		out.print("</s:if>\n");
		out.print("\n");
		// DelGroup is defined under exactly the same condition as the delete links, so a delete
		// link is never rendered without its function.
		out.print("<s:if test=\"#request.canDel==true||#session.");
		out.print(letter(project.name));
		out.print("_login.suId==0\">\n");
		out.print("/**\n");
		out.print("* 删除组\n");
		out.print("**/\n");
		out.print("function DelGroup(id,flag)\n");
		out.print("{\n");
		out.print("\tvar dialog=$.dialog({\n");
		// The name is set as text on a detached div and read back as HTML, turning characters such
		// as < into entities before it joins the dialog's html string. Confirming navigates to
		// group_del.do, relative to the current page, with the id appended.
		out.print("\t\t\thtml:\"确定要删除组[\"+$(\"<div/>\").text(flag).html()+\"]吗？\",\n");
		out.print("\t\t\ttitle:\"删除组\",\n");
		out.print("\t\t\tonOk:function(){\n");
		out.print("\t\t\t\twindow.location=\'group_del.do?id=\'+id;\n");
		out.print("\t\t\t}\n");
		out.print("\t });\t\n");
		out.print("}\n");
		out.print("</s:if>\n");
		out.print("\n");
		out.print("</script>    \n");
		out.print("</body>\n");
		out.print("</html>\n");

		complete(project,model);
}

}
