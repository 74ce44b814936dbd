/*
 * Generates permissions/group_edit.jsp, one form page that serves both adding and editing a group.
 * EL tests on srvGroup.sgId choose the title and whether the form posts to group_update.do or
 * group_save.do. A hidden field carries the id back to the server. aptService writes the common
 * header, the group.do permission check, a client-side validation script bound to the form id, and
 * the name and status fields. Only the charset and the pathg prefix are spliced in at generation
 * time.
 */
package selsatec.code.template.SSIbatis.limit;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

public class group_edit_jsp extends AptBase implements IAptService{
	public void aptService(Project project,Model model) throws AptException{
		setProject(project);
		setFilename(project.path+"/"+project.WebRoot_path+"/"+project.namespace+"/permissions/group_edit.jsp");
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
		// A non-null sgId means an existing group, so the title reads 编辑 (edit); a new group has
		// no id and gets 添加 (add). The form action below uses the same test, so title and target
		// stay in step.
		out.print("    <title>${srvGroup.sgId!=null?\"编辑\":\"添加\"}组</title>\n");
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
		out.print("\t\n");
		out.print("</head>  \n");
		out.print("<body>\n");
		out.print("\n");
		out.print("${get:srvlimit(\"");
		out.print(
	pathg(project.namespace)
);
		out.print("permissions/group.do\")}\n");
		// This is the same canView gate as on the details page: without view rights, the scriptlet
		// return stops the page before the form is rendered.
		out.print("<s:if test=\"#request.canView!=true\">\n");
		out.print("\t<div style=\"padding:80px 20px;width:500px;margin:0px auto;\">\n");
		out.print("\t\t<center class=\"message\"><FONT color=red><H4>对不起，您没有权限查看当前页面</H4></FONT></center>\n");
		out.print("\t</div>\n");
		out.print("</body>\n");
		out.print("</html>\n");
		out.print("<%if(true)return;%>\n");
		out.print("</s:if>\n");
		out.print("\n");
		out.print("<script>\n");
		out.print("$(function(){\n");
		// The check for sgName returns a message for fewer than 2 or more than 16 characters. For
		// example, a one-character name gets the minimum-length message. The upper bound matches
		// maxlength="16" on the input below, so the two must change together.
		out.print("\t$(\"#groupForm\").form({\n");
		out.print("\t\t\"sgName\":function(el){\n");
		out.print("\t\t\tif(el.value.length<2)\n");
		out.print("\t\t\t\treturn \"组名称最小长度为2个字符\";\n");
		out.print("\t\t\tif(el.value.length>16)\n");
		out.print("\t\t\t\treturn \"组名称最大长度为16个字符\";\n");
		out.print("\t\t}\n");
		out.print("\t});\n");
		out.print("});\n");
		out.print("</script>\n");
		out.print("\n");
		out.print("\n");
		// The action resolves to group_update.do when srvGroup.sgId is set and to group_save.do
		// otherwise. It is relative, so it posts to the same directory the page was loaded from.
		out.print("<form class=\"form editform\" id=\"groupForm\" name=\"groupForm\" action=\"group_${srvGroup.sgId!=null?\"update\":\"save\"}.do\" method=\"post\">\n");
		out.print("\n");
		out.print("<div class=\"head\"></div>\n");
		out.print("<div class=\"body\">\n");
		out.print("\t<div class=\"content\">\n");
		out.print("\t\n");
		out.print("\t\t  <div class=\"prompt\">\n");
		out.print("\t\t\t  温馨提示：请仔细填写相关信息，<span class=\"extrude\">\"*\" 为必填选项。</span>\n");
		out.print("\t\t  </div>\n");
		out.print("\t\n");
		// For a new group, sgId is empty, and this field is submitted empty as srvGroup.sgId.
		out.print("\t\t  <input type=\"hidden\" value=\"${srvGroup.sgId}\" name=\"srvGroup.sgId\" id=\"sgId\" />\n");
		out.print("\t\n");
		out.print("\t\t  <dl>\n");
		out.print("\t\t    <dt>组名称：</dt>\n");
		out.print("\t\t    <dd>\n");
		out.print("\t\t\t\t<input class=\"input\" type=\"text\"  maxlength=\"16\" name=\"srvGroup.sgName\" id=\"sgName\"  value=\"<s:property value=\"srvGroup.sgName\"/>\"/>\n");
		out.print("\t\t\t\t<b>*</b>\n");
		out.print("\t\t\t</dd>\n");
		out.print("\t\t  </dl>\n");
		out.print("\t\t  <dl>\n");
		out.print("\t\t    <dt>组状态：</dt>\n");
		out.print("\t\t    <dd>\t\t\t\t\n");
		// The 正常 (value 1) radio is checked when there is no srvGroup, so a new group defaults to
		// status 1. The 禁用 (value 0) radio is checked only when the stored status is 0.
		out.print("\t\t\t\t正常<input type=\"radio\" value=\"1\" name=\"srvGroup.sgStatus\" id=\"sgStatus\" ${srvGroup==null || srvGroup.sgStatus==1?\"checked\":\"\"}/>\n");
		out.print("\t\t\t\t&nbsp;&nbsp;\n");
		out.print("\t\t\t\t禁用<input type=\"radio\" value=\"0\" name=\"srvGroup.sgStatus\" id=\"sgStatus\" ${srvGroup.sgStatus==0?\"checked\":\"\"}/>\n");
		// The note warns that disabling a group removes permissions down through its child groups.
		// The page itself only submits the status value.
		out.print("\t\t\t\t<em>当组状态为禁用时，将删除级连子组所有用户或组的权限</em>\n");
		out.print("            </dd>\n");
		out.print("\t\t  </dl>\t\t \n");
		out.print("  \n");
		out.print("  \t\t  <div class=\"line\"></div>\n");
		out.print("\t\t\n");
		out.print("\t\t  <center>\n");
		out.print("\t\t\t  <button class=\"button\" type=\"submit\" value=\"完成\">完成</button>\t\t\n");
		out.print("\t\t\t  <button class=\"button\" type=\"reset\">重置</button>\n");
		// Cancel calls $.closeModalDialog, which pairs with the group list page opening this form
		// through top.$.showModalDialog.
		out.print("\t\t\t  <button class=\"button\" onclick=\"$.closeModalDialog();\" type=\"button\">取消</button>\n");
		out.print("\t\t  </center>\n");
		out.print("\t</div>\t\n");
		out.print("</div>\n");
		out.print("<div class=\"foot\"></div>\n");
		out.print("  \n");
		out.print("</form>\n");
		out.print("\n");
		out.print("</body>\n");
		out.print("</html>\n");

		complete(project,model);
}

}
