/*
 * Writes a Struts JSP that serves both for adding and for editing a project record in the
 * permissions module. aptService sets the project and the target path under the web root and
 * namespace. It then prints the page as fixed text mixed with project-specific values (the charset
 * and the pathg prefix), and finally calls complete. The choice between add and edit is left to
 * the generated page: its EL expressions test srvProject.spId when the JSP runs, not when this
 * class runs.
 */
package selsatec.code.template.SSIbatis.limit;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

/**
 * Generates the project edit page (permissions/project_edit.jsp) of the permissions module.
 */
public class project_edit_jsp extends AptBase implements IAptService {

	/**
	 * Everything is printed through out in one straight pass with no branches, so the emitted text
	 * depends only on project.charset, project.namespace and the fixed literals; the model
	 * argument is only handed on to complete.
	 */
	public void aptService(Project project, Model model) throws AptException {

		setProject(project);
	
		// The target path joins project.path, project.WebRoot_path and project.namespace with
		// slashes. For example, path /work, WebRoot_path WebRoot and namespace admin give
		// /work/WebRoot/admin/permissions/project_edit.jsp.
		setFilename(project.path + "/" + project.WebRoot_path + "/" + project.namespace
				+ "/permissions/project_edit.jsp");

		out.setIndex(0);
		out.print("\n<%@ page language=\"java\" import=\"java.util.*\" pageEncoding=\"");
		out.print(project.charset);
		// project.charset is printed twice, once as the JSP pageEncoding and once in the
		// Content-Type meta tag, so both declare the same encoding.
		out.print("\"%>\n<%@ taglib prefix=\"s\" uri=\"/struts-tags\" %>\n<%@ taglib prefix=\"lz\" uri=\"http://www.selsatec.com/web/selsatec.tld\" %>\n<%@ taglib prefix=\"get\" uri=\"/get-tags\" %>\n<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">\n<html xmlns=\"http://www.w3.org/1999/xhtml\">\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=");
		out.print(project.charset);
		// The title is assembled when the page runs: when srvProject.spId is null the EL picks 添加
		// (add), otherwise 编辑 (edit), and 项目 (project) follows, so a new record reads 添加项目.
		out.print("\" />  \n    <title>${srvProject.spId!=null?\"");

		out.print("编辑");

		out.print("\":\"");

		out.print("添加");

		out.print("\"}");

		out.print("项目");

		out.print("</title>\n\t<meta http-equiv=\"pragma\" content=\"no-cache\">\n\t<meta http-equiv=\"cache-control\" content=\"no-cache\">\t\n\t<link href=\"${basePath}");
		out.print(pathg(project.namespace));
		out.print("css/${lz:or(style,lz:or(cookie.style.value,lz:config(\"style\")))}\" rel=\"stylesheet\" type=\"text/css\" /> \n\t<script type=\"text/javascript\" src=\"${basePath}");
		out.print(pathg(project.namespace));
		out.print("js/${lz:config(\"jauery_js\")}\"></script>\n\t<script type=\"text/javascript\" src=\"${basePath}");
		out.print(pathg(project.namespace));
		out.print("js/${lz:config(\"selsatec_ui\")}\"></script>\n\t\n</head>  \n<body>\n\n${get:srvlimit(\"");
		out.print(pathg(project.namespace));
		// In the emitted page, srvlimit is called on the permissions/project.do path before the
		// canView test. When canView is not true the page closes its html and the scriptlet return
		// ends the JSP, so no script or form is sent. The browser checks mirror the input limits:
		// spName must be 2 to 16 characters, spUrl at most 512 and spDescript at most 256, with
		// maxlength 16 and 512 on the first two fields. The form posts as multipart data to
		// project_update.do when spId is set, else to project_save.do, carrying spId and spFamily
		// as hidden fields.
		out.print("permissions/project.do\")}\n<s:if test=\"#request.canView!=true\">\n\t<div style=\"padding:80px 20px;width:500px;margin:0px auto;\">\n\t\t<center class=\"message\"><FONT color=red><H4>对不起，您没有权限查看当前页面</H4></FONT></center>\n\t</div>\n</body>\n</html>\n<%if(true)return;%>\n</s:if>\n\n<script>\n\n$(function(){\n\t$(\"#projectForm\").form({\n\t\t\"spName\":function(el){\n\t\t\tif(el.value.length<2)\n\t\t\t\treturn \"项目名称最小长度为2个字符\";\n\t\t\tif(el.value.length>16)\n\t\t\t\treturn \"项目名称最大长度为16个字符\";\n\t\t},\n\t\t\"spUrl\":function(el){\n\t\t\tif(el.value.length>512)\n\t\t\t\treturn \"项目地址最大长度为512个字符\";\n\t\t},\n\t\t\"spDescript\":function(el){\n\t\t\tif(el.value.length>256)\n\t\t\t\treturn \"项目描述最大长度为256个字符\";\n\t\t}\n\t});\n});\nfunction setIcon(url){\n\t$(\"#spLogoImage\").attr(\"src\",url);\n\t$(\"#spLogo\").val(url);\n}\n</script>\n\n<form class=\"form editform\" id=\"projectForm\" name=\"projectForm\" action=\"project_${srvProject.spId!=null?\"update\":\"save\"}.do\" method=\"post\"  enctype=\"multipart/form-data\">\n\n<div class=\"head\"></div>\n<div class=\"body\">\n\t<div class=\"content\">\n\t\n\t\t<input type=\"hidden\" value=\"${srvProject.spId}\" name=\"srvProject.spId\" id=\"spId\" />\n\t\t<input type=\"hidden\" value=\"${srvProject.spFamily}\" name=\"srvProject.spFamily\" id=\"spFamily\" />\n\t\n\t\t<div class=\"prompt\">\n");

		out.print("\t\t\t温馨提示：请仔细填写");

		out.print("用户");

		out.print("相关资料，<span class=\"extrude\">\"*\" 为必填选项。</span>\n\t\t</div>\n\n\t\t  <dl>\n\t\t    <dt>");

		out.print("项目名称");

		out.print("：</dt>\n\t\t    <dd>\n\t\t\t\t<input class=\"input\" type=\"text\"  maxlength=\"16\" name=\"srvProject.spName\" id=\"spName\"  value=\"<s:property value='srvProject.spName'/>\"/>\n\t\t\t\t<b>*</b>\t\n\t\t\t</dd>\n\t\t  </dl>\n\t\t  <dl>\n\t\t    <dt>");

		out.print("父级目录");

		// With no parent the label falls back to 顶级目录 (top level) and the hidden spParentId is
		// sent as 0; otherwise it carries parent.spId.
		out.print("：</dt>\n\t\t    <dd>\n\t\t\t\t<strong><s:property value='#request.parent.spName' default='顶级目录'/></strong>\n\t\t\t\t<input class=\"input\" type=\"hidden\" name=\"srvProject.spParentId\" id=\"spParentId\" value=\"${parent.spId==null?0:parent.spId}\" />\n\t\t\t</dd>\n\t\t  </dl>\n\t\t  <dl style=\"width:95%;\">\n\t\t    <dt>");

		out.print("页面地址");

		out.print("：</dt>\n\t\t    <dd>\n\t\t\t\t<input class=\"input\" type=\"text\"  style=\"width:80%;\"  maxlength=\"512\" name=\"srvProject.spUrl\" id=\"spUrl\"  value=\"<s:property value='srvProject.spUrl'/>\"/>\n\t\t\t\t<b>*</b>\n\t\t\t</dd>\n\t\t  </dl>\t\t  \n\t\t  <dl style=\"width:95%;\">\n\t\t\t\t<dt>");

		out.print("链接图标");

		out.print(":</dt>\n\t\t\t\t<dd>\n\t\t\t\t\t<div id=\"iconContainer\" style=\"width:48px; height:48px; float:left; margin-right:10px;\">\n\t\t\t\t\t\t<img id=\"spLogoImage\" src=\"<s:property value='srvProject.spLogo'/>\" width=48 height=48/>\n\t\t\t\t\t</div>\n");

		// Both the system icon picker and the upload call setIcon, which updates the preview image
		// and the hidden spLogo field together. The delete button clears spLogo and replaces the
		// icon container's content with a space.
		out.print("\t\t\t\t\t<button class=\"button\" type=\"button\" onclick=\"top.$.sysicon({jsp:'${basePath}admin/icons.jsp',callback:setIcon});\">系统图标</button>\n\t\t\t\t\t&nbsp;&nbsp;\n\t\t\t\t\t<button class=\"button\" type=\"button\" onclick=\"$.upload({type:'img',callback:setIcon})\">上传图标</button>\n\t\t\t\t\t&nbsp;&nbsp;\n\t\t\t\t\t<button class=\"button\" type=\"button\" onclick=\"$('#spLogo').val('');$('#iconContainer').html('&nbsp;')\">删除图标</button>\n\t\t\t\t\t<br />\n\t\t\t\t\t<input type=\"hidden\" name=\"srvProject.spLogo\" id=\"spLogo\" value=\"<s:property value='srvProject.spLogo'/>\"/>\n\t\t\t\t\t建议log为透明png图片，48*48像素\n\t\t\t\t\t<b>*</b>\n\t\t\t\t</dd>\n\t\t\t</dl>\n\t\t  <dl style=\"width:95%;\">\n\t\t    <dt>");

		out.print("项目描述");

		out.print("：</dt>\n\t\t    <dd>\n\t\t\t\t<textarea class=\"input\" name=\"srvProject.spDescript\" id=\"spDescript\" style=\"width:80%;height:60px;\"><s:property value='srvProject.spDescript'/></textarea> \n\t\t\t</dd>\n\t\t  </dl>\n\t\t  <dl>\n\t\t    <dt>");

		out.print("优先级");

		// Each key release strips every non-digit from spLevel, so typing 3, a, 5 leaves 35.
		out.print("：</dt>\n\t\t    <dd>\n\t\t\t\t<input onkeyup=\"this.value=this.value.replace(/[^\\d]/g,'')\" class=\"input\" type=\"text\"  maxlength=\"32\" name=\"srvProject.spLevel\" id=\"spLevel\"  value=\"${srvProject.spLevel}\"/>\t\n\t\t\t</dd>\n\t\t  </dl>\n\t\t  <dl>\n\t\t    <dt>");

		out.print("扩展权限");

		out.print("：</dt>\n\t\t    <dd>\n\t\t\t\t<input class=\"input\" type=\"text\"  maxlength=\"32\" name=\"srvProject.spLimitExp\" id=\"spLimitExp\"  value=\"<s:property value='srvProject.spLimitExp'/>\"/>\t\n\t\t\t</dd>\n\t\t  </dl>\n\t\t  <dl>\n\t\t    <dt>");

		out.print("项目状态");

		// The 1 (normal) radio is checked when srvProject is null or its spStatus is 1, so a new
		// project defaults to normal; the 0 (disabled) radio is checked only when spStatus is 0.
		out.print("：</dt>\n\t\t    <dd>\n\t\t\t\t&nbsp;&nbsp;&nbsp;&nbsp;\n\t\t\t\t正常<input type=\"radio\" value=\"1\" name=\"srvProject.spStatus\" id=\"spStatus\" ${srvProject==null || srvProject.spStatus==1?\"checked\":\"\"}/>\n\t\t\t\t&nbsp;&nbsp;&nbsp;&nbsp;\n\t\t\t\t禁用<input type=\"radio\" value=\"0\" name=\"srvProject.spStatus\" id=\"spStatus\" ${srvProject.spStatus==0?\"checked\":\"\"}/>\n\t\t\t\t<em>当项目状态为禁用时，将删除级连子项目所有");

		out.print("用户");

		out.print("或");

		out.print("组");

		out.print("的权限</em>\n\t\t\t</dd>\n\t\t  </dl>\n\t\t\n\t\t<div class=\"line\"></div>\n\t\t\n\t\t<center>\n\t\t\t<button class=\"button\" type=\"submit\" value=\"完成\">完成</button>\t\t\n\t\t\t<button class=\"button\" type=\"reset\">重置</button>\n\t\t\t<button class=\"button\" onclick=\"$.closeModalDialog();\" type=\"button\">取消</button>\n\t\t</center>\n\t</div>\t\n</div>\n<div class=\"foot\"></div>\n\t\n</form>\n\n</body>\n</html>\n");//结束

		// complete runs only after the whole page text has been printed to out.
		complete(project, model);
	}

}
