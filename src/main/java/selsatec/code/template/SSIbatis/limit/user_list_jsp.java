/*
 * Generates a permission-aware user management JSP for the project and writes it under the web
 * root's permissions folder. The generated page first checks whether the viewer may see it. It
 * then builds a tree grid of users from request.users and adds edit, delete, reset and details
 * links to each row. Project charset, namespace and name are printed into the page text at fixed
 * points. All output is printed between setFilename and complete, and complete is called last.
 */
package selsatec.code.template.SSIbatis.limit;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

public class user_list_jsp extends AptBase implements IAptService
{
	public void aptService(Project project,Model model) throws AptException
	{
		setProject(project);
		

// The target path is built from four project fields joined by slashes; for example, path "/work",
// WebRoot_path "WebRoot" and namespace "admin" give
// "/work/WebRoot/admin/permissions/user_list.jsp".
setFilename(project.path+"/"+project.WebRoot_path+"/"+project.namespace+"/permissions/user_list.jsp");
out.setIndex(0);
// The same project.charset is printed into both the page directive's pageEncoding and the
// Content-Type meta tag, so the two declarations always agree.
out.print("\n<%@ page language=\"java\" import=\"java.util.*\" pageEncoding=\"");
out.print(project.charset);
out.print("\"%>\n<%@ taglib prefix=\"s\" uri=\"/struts-tags\" %>\n<%@ taglib prefix=\"lz\" uri=\"http://www.selsatec.com/web/selsatec.tld\" %>\n<%@ taglib prefix=\"get\" uri=\"/get-tags\" %>\n<%@ taglib prefix=\"fn\" uri=\"http://java.sun.com/jsp/jstl/functions\" %>\n<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">\n<html xmlns=\"http://www.w3.org/1999/xhtml\">\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=");
out.print(project.charset);
out.print("\" />  \n    <title>用户管理</title>\n\t<meta http-equiv=\"pragma\" content=\"no-cache\">\n\t<meta http-equiv=\"cache-control\" content=\"no-cache\">\t\n\t<link href=\"${basePath}");
out.print(pathg(project.namespace));
out.print("css/${lz:or(style,lz:or(cookie.style.value,lz:config(\"style\")))}\" rel=\"stylesheet\" type=\"text/css\" /> \n\t<script type=\"text/javascript\" src=\"${basePath}");
out.print(pathg(project.namespace));
out.print("js/${lz:config(\"jauery_js\")}\"></script>\n\t<script type=\"text/javascript\" src=\"${basePath}");
out.print(pathg(project.namespace));
out.print("js/${lz:config(\"selsatec_ui\")}\"></script>\n\t\n</head>  \n<body>\n\n${get:srvlimit(\"");
out.print(pathg(project.namespace));
// When canView is not true, the generated page closes body and html and returns from the JSP at
// once, so nothing after this guard renders for that viewer.
out.print("permissions/user.do\")}\n<s:if test=\"#request.canView!=true\">\n\t<div style=\"padding:80px 20px;width:500px;margin:0px auto;\">\n\t\t<center class=\"message\"><FONT color=red><H4>对不起，您没有权限查看当前页面</H4></FONT></center>\n\t</div>\n</body>\n</html>\n<%if(true)return;%>\n</s:if>\n\n<div class=\"title\">用户管理 - 用户列表</div>\n\n<div class=\"line\"></div>\n\n<div  id=\"user_grid\"  class=\"content\" style=\"height:100%;\"></div>\n\n<script>\n$.resize(function(){\n\t$(\"#user_grid\").css(\"height\",$(window).height()-65-10);\n});\n</script>\n\n<script>\n\nvar addOption=\"\";//添加用户链接:当如果该用户有添加用户的权限\n<s:if test=\"#request.canAdd==true || #session.");
out.print(letter(project.name));
// A session login whose suId is 0 passes every permission test, whatever the canAdd, canEdit and
// canDel flags say; the session key is always letter(project.name) followed by "_login".
out.print("_login.suId==0\">\n\taddOption=\"[<a onclick=\\\"top.$.showModalDialog({title:'添加用户',url:'${basePath}");
out.print(pathg(project.namespace));
// Edit links need two things: the edit right (or suId 0) and the listed user's suParentId matching
// the logged-in suId, so only direct children of the current user can be changed.
out.print("permissions/user_edit.do'},window)\\\" href=\\\"javascript:void(0)\\\">添加用户</a>]\";\n</s:if>\n\n// 创建用户树形列表\nvar userGrid=$(\"#user_grid\").grid({\n\tcolumn:[[\"编号\",50],[\"帐号\",180],[\"姓名\",100],[\"手机号码\",120],[\"所属区域\",180],[\"所属组\",100],[\"状态\",50],[addOption,200]],\n\tnodeAt:1\n});\n\n//当前登录用户下面的用户列表\nvar users=[];\nvar option=\"\";\n<s:iterator value=\"#request.users\" id=\"item\" status=\"i\">\noption=\"\";\n<s:if test=\"(#request.canEdit==true || #session.");
out.print(letter(project.name));
out.print("_login.suId==0) && #item.suParentId==#session.");
out.print(letter(project.name));
out.print("_login.suId\">\n\toption+=\"[<a onclick=\\\"top.$.showModalDialog({title:'修改用户',url:'${basePath}");
out.print(pathg(project.namespace));
out.print("permissions/user_edit.do?id=${item.suId}'},window)\\\" href=\\\"javascript:void(0)\\\">修改</a>]\";\n</s:if>\n<s:if test=\"(#request.canDel==true || #session.");
out.print(letter(project.name));
out.print("_login.suId==0) && #item.suParentId==#session.");
out.print(letter(project.name));
// The username is escaped for JavaScript into a data-name attribute and read back by DelUser,
// rather than being printed inside the onclick call.
out.print("_login.suId\">\n\toption+=\"[<a data-name=\\\"<s:property value='#item.suUsername' escapeJavaScript='true'/>\\\" onclick=\\\"DelUser(${item.suId},this.getAttribute('data-name'))\\\" href=\\\"javascript:void(0)\\\">删除</a>]\";\n</s:if>\n<s:if test=\"(#request.canEdit==true || #session.");
out.print(letter(project.name));
out.print("_login.suId==0) && #item.suParentId==#session.");
out.print(letter(project.name));
// Every row gets the details link, with no permission check.
out.print("_login.suId\">\t\n\toption+=\"[<a href=\\\"user_reset.do?id=${item.suId}\\\">重置密码</a>]\";\n</s:if>\n\toption+=\"[<a onclick=\\\"top.$.showModalDialog({title:'用户详情',url:'${basePath}");
out.print(pathg(project.namespace));
// Each row is added under its parent's row when that parent was added earlier, otherwise at the
// grid's top level; for example, user 5 with parent 2 nests under row 2 only if user 2 came first
// in request.users. Status 0 shows 无效, 1 shows 有效, and any other value shows empty.
out.print("permissions/user_details.do?id=${item.suId}'},window)\\\" href=\\\"javascript:void(0)\\\">详情</a>]\";\nusers[${item.suId}]=(users[${item.suParentId}]||userGrid).add(\n\t{data:[\"${item.suId}\",\"<s:property value='#item.suUsername' escapeJavaScript='true'/>\",\"<s:property value='#item.suRealName' escapeJavaScript='true'/>\",\"<s:property value='#item.suMobile' escapeJavaScript='true'/>\",\"${item.suHost$}\",\"${fn:escapeXml(lz:get('");
out.print(project.source);
// Rows that are not direct children of the logged-in user are italicised and carry only the
// details link.
out.print("','srv_group',item.suGroupId).sg_name)}\",\"${item.suStatus==0?\"无效\":\"\"}${item.suStatus==1?\"有效\":\"\"}\",option],expand:false}\n)\n//当不是当前登录用户的直接用户时，显示为斜体，并且只有查看详情的权限\n<s:if test=\"#item.suParentId!=#session.");
out.print(letter(project.name));
out.print("_login.suId\">\t\n\tusers[${item.suId}].css(\"font-style\",\"italic\");\n</s:if>\n</s:iterator>\n\n<s:if test=\"#session.tips.notNull==true\">\n//当session里有错误提示时，显示错误提示\n$.tips(\"${tips.value}\");\t\n</s:if>\n\n<s:if test=\"#request.canDel==true||#session.");
out.print(letter(project.name));
// DelUser is emitted under canDel or suId 0, which every delete link also requires, so any delete
// link on the page has the function present; the name is HTML-escaped through jQuery text() and
// html() before it is shown in the dialog.
out.print("_login.suId==0\">\n/**\n* 删除用户\n**/\nfunction DelUser(id,flag)\n{\n\tvar dialog=$.dialog({\n\t\t\thtml:\"确定要删除用户[\"+$(\"<div/>\").text(flag).html()+\"]吗？\",\n\t\t\ttitle:\"删除用户\",\n\t\t\tonOk:function(){\n\t\t\t\twindow.location='user_del.do?id='+id;\n\t\t\t}\n\t });\t\n}\n</s:if>  \n\n</script>\n\n</body>\n</html>\n");

complete(project,model);
	}
}
