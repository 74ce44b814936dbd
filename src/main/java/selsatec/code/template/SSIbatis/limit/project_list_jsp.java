/*
 * Writes a Struts JSP that lists the permissions module's projects as an expandable tree grid.
 * aptService sets the project and target file, then prints the page text mixed with
 * project.charset, the pathg(project.namespace) prefix and the letter(project.name) session key
 * prefix, and then calls complete. Row actions in the emitted page depend on a request flag
 * (canAdd, canEdit, canDel) or on a session login whose suId is 0; the details link is always
 * shown. Add, edit and details open their pages in a modal dialog, while delete navigates to
 * project_del.do after confirmation.
 */
package selsatec.code.template.SSIbatis.limit;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

/**
 * Generates the project list page (permissions/project_list.jsp) of the permissions module.
 */
public class project_list_jsp extends AptBase implements IAptService {

	public void aptService(Project project, Model model) throws AptException {

		setProject(project);
	
		setFilename(project.path + "/" + project.WebRoot_path + "/" + project.namespace
				+ "/permissions/project_list.jsp");

		out.setIndex(0);
		out.print("\n<%@ page language=\"java\" import=\"java.util.*\" pageEncoding=\"");
		out.print(project.charset);
		out.print("\"%>\n<%@ taglib prefix=\"s\" uri=\"/struts-tags\" %>\n<%@ taglib prefix=\"lz\" uri=\"http://www.selsatec.com/web/selsatec.tld\" %>\n<%@ taglib prefix=\"get\" uri=\"/get-tags\" %>\n<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">\n<html xmlns=\"http://www.w3.org/1999/xhtml\">\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=");
		out.print(project.charset);
		out.print(";\" />  \n    <title>");
		out.print("项目");
		out.print("管理</title>\n\t<meta http-equiv=\"pragma\" content=\"no-cache\">\n\t<meta http-equiv=\"cache-control\" content=\"no-cache\">\n\t<link href=\"${basePath}");
		out.print(pathg(project.namespace));
		out.print("css/${lz:or(style,lz:or(cookie.style.value,lz:config(\"style\")))}\" rel=\"stylesheet\" type=\"text/css\" /> \n\t<script type=\"text/javascript\" src=\"${basePath}");
		out.print(pathg(project.namespace));
		out.print("js/${lz:config(\"jauery_js\")}\"></script>\n\t<script type=\"text/javascript\" src=\"${basePath}");
		out.print(pathg(project.namespace));
		out.print("js/${lz:config(\"selsatec_ui\")}\"></script>\n</head>  \n<body>\n\n${get:srvlimit(\"");
		out.print(pathg(project.namespace));
		// As on the edit page, a request without canView true gets only the refusal message, and
		// the scriptlet return stops the rest of the JSP.
		out.print("permissions/project.do\")}\n<s:if test=\"#request.canView!=true\">\n\t<div style=\"padding:80px 20px;width:500px;margin:0px auto;\">\n\t\t<center class=\"message\"><FONT color=red><H4>对不起，您没有权限查看当前页面</H4></FONT></center>\n\t</div>\n</body>\n</html>\n<%if(true)return;%>\n</s:if>\n\n<div class=\"title\">");
		out.print("项目");
		out.print("管理 - ");
		out.print("项目");
		// On each $.resize callback the grid height is set to the window height minus 75 pixels
		// (65 plus 10), so an 800-pixel window gives a 725-pixel grid.
		out.print("列表</div>\n\n<div class=\"line\"></div>\n\n<div  id=\"project_grid\"  class=\"content\"></div>\n\n<script>\n$.resize(function(){\n\t$(\"#project_grid\").css(\"height\",$(window).height()-65-10);\n});\n</script>\n\t\n<script>\nvar addOption=\"\";//添加项目链接:当如果该");
		out.print("用户");
		out.print("有添加项目的权限\n<s:if test=\"#request.canAdd==true || #session.");
		out.print(letter(project.name));
		// addOption starts empty and becomes the header of the last grid column only when adding
		// is allowed, so without that permission the column has a blank title. The session key
		// tested is the letter(project.name) output followed by _login.
		out.print("_login.suId==0\">\n\taddOption=\"[<a onclick=\\\"top.$.showModalDialog({title:'添加项目',url:'${basePath}");
		out.print(pathg(project.namespace));
		out.print("permissions/project_edit.do'},window)\\\" href=\\\"javascript:void(0)\\\">添加");
		out.print("项目");
		out.print("</a>]\";\n</s:if>\n// 创建项目树形列表\nvar projectGrid=$(\"#project_grid\").grid({\n\tcolumn:[[\"编号\",50],[\"");
		out.print("项目");
		out.print("名称\",200],[\"");
		out.print("项目");
		out.print("地址\",200],[\"优先级\",80],[\"");
		out.print("项目");
		out.print("状态\",120],[addOption,200]],\n\tnodeAt:1\n});\n\n//所有项目列表\nvar projects=[];\nvar option=\"\";\n<s:iterator value=\"#request.list\" id=\"item\" status=\"i\">\noption=\"\";\n<s:if test=\"#request.canAdd==true || #session.");
		out.print(letter(project.name));
		out.print("_login.suId==0\">\n\toption+=\"[<a onclick=\\\"top.$.showModalDialog({title:'添加项目',url:'${basePath}");
		out.print(pathg(project.namespace));
		out.print("permissions/project_edit.do?parent=${item.spId}'},window)\\\" href=\\\"javascript:void(0)\\\">添加</a>]\";\n</s:if>\n<s:if test=\"#request.canEdit==true || #session.");
		out.print(letter(project.name));
		out.print("_login.suId==0\">\n\toption+=\"[<a onclick=\\\"top.$.showModalDialog({title:'修改项目',url:'${basePath}");
		out.print(pathg(project.namespace));
		out.print("permissions/project_edit.do?id=${item.spId}'},window)\\\" href=\\\"javascript:void(0)\\\">修改</a>]\";\n</s:if>\n<s:if test=\"#request.canDel==true || #session.");
		out.print(letter(project.name));
		// The project name goes into a data-name attribute with JavaScript escaping and is read
		// back with getAttribute on click, instead of being written into the onclick code.
		// DelProject then HTML-escapes it through jQuery text() before showing it.
		out.print("_login.suId==0\">\t\n\toption+=\"[<a data-name=\\\"<s:property value='#item.spName' escapeJavaScript='true'/>\\\" onclick=\\\"DelProject(${item.spId},this.getAttribute('data-name'))\\\" href=\\\"javascript:void(0)\\\">删除</a>]\";\n</s:if>\n\toption+=\"[<a onclick=\\\"top.$.showModalDialog({title:'项目详情',url:'${basePath}");
		out.print(pathg(project.namespace));
		// Each row is added under projects[spParentId] when that parent row already exists, else
		// at the grid root, and is stored at projects[spId] so its children can attach to it.
		// Parents must therefore come before their children in #request.list. With row 2 (parent
		// 0) listed before row 5 (parent 2), row 5 nests under 2; listed first, row 5 would land
		// at the root. The status column shows 无效 for 0, 有效 for 1 and nothing for any other value.
		out.print("permissions/project_details.do?id=${item.spId}'},window)\\\" href=\\\"javascript:void(0)\\\">详情</a>]\";\nprojects[${item.spId}]=(projects[${item.spParentId}]||projectGrid).add(\n\t{data:[\"${item.spId}\",\"<s:property value='#item.spName' escapeJavaScript='true'/>\",\"<s:property value='#item.spUrl' escapeJavaScript='true'/>\",\"${item.spLevel}\",\"${item.spStatus==0?\"无效\":\"\"}${item.spStatus==1?\"有效\":\"\"}\",option],expand:true}\n)\n\n</s:iterator>\n\n<s:if test=\"#session.tips.notNull==true\">\n//错误提示\n$.tips(\"${tips.value}\");\t\n</s:if>\n\n<s:if test=\"#request.canDel==true||#session.");
		out.print(letter(project.name));
		// DelProject is emitted only under the same condition as the delete links. On OK it loads
		// project_del.do with the id, relative to the current page.
		out.print("_login.suId==0\">\n/**\n* 删除项目\n**/\nfunction DelProject(id,flag)\n{\n\tvar dialog=$.dialog({\n\t\thtml:\"确定要删除项目[\"+$(\"<div/>\").text(flag).html()+\"]吗？\",\n\t\ttitle:\"删除项目\",\n\t\tonOk:function(){\n\t\t\twindow.location='project_del.do?id='+id;\n\t\t}\n\t });\t\n}\n</s:if>\n\n</script>    \n</body>\n</html>\n");//结束

		// complete runs only after the whole list page has been printed to out.
		complete(project, model);
	}

}
