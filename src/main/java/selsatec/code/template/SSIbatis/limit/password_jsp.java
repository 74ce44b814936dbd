/*
 * Generates the change-password JSP, printing fixed page text with the project's charset and the
 * pathg(project.namespace) prefix spliced in, then calling complete. The page holds a form with
 * old, new and confirm fields that posts to password_update_password.do. It also shows any session
 * tips and checks on the client that the confirmation matches the new password.
 */
package selsatec.code.template.SSIbatis.limit;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

public class password_jsp extends AptBase implements IAptService
{
	@Override
	public void aptService(Project project, Model model) throws AptException
	{
		setProject(project);
		// This file is written into a permissions subfolder:
		// path/WebRoot_path/namespace/permissions/password.jsp.
		this.setFilename(project.path+"/"+project.WebRoot_path+"/"+project.namespace+"/permissions/password.jsp");
		this.out.setIndex(0);
		this.out.print("\n<%@ page language=\"java\" import=\"java.util.*\" pageEncoding=\"");
		// The charset fills both pageEncoding here and the meta Content-Type below, so the two
		// declarations cannot disagree.
		this.out.print(project.charset);
		this.out.print("\"%>\n<%@ taglib prefix=\"s\" uri=\"/struts-tags\" %>\n<%@ taglib prefix=\"lz\" uri=\"http://www.selsatec.com/web/selsatec.tld\" %>\n\n<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">\n<html xmlns=\"http://www.w3.org/1999/xhtml\">\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=");
		this.out.print(project.charset);
		this.out.print("\" />  \n    <title>修改密码</title>\n\t<meta http-equiv=\"pragma\" content=\"no-cache\">\n\t<meta http-equiv=\"cache-control\" content=\"no-cache\">\t\n\t<link href=\"${basePath}");
		// The stylesheet choice falls back from the style attribute to the style cookie to the
		// style config entry; the two script file names come from config keys.
		this.out.print(pathg(project.namespace));
		this.out.print("css/${lz:or(style,lz:or(cookie.style.value,lz:config(\"style\")))}\" rel=\"stylesheet\" type=\"text/css\" /> \n\t<script type=\"text/javascript\" src=\"${basePath}");
		this.out.print(pathg(project.namespace));
		this.out.print("js/${lz:config(\"jauery_js\")}\"></script>\n\t<script type=\"text/javascript\" src=\"${basePath}");
		this.out.print(pathg(project.namespace));
		// The old, new and agin fields are each capped at 16 characters. The agin rule returns a
		// mismatch message when its value differs from #new, so new abc123 with agin abc124 yields
		// the message, and matching values return nothing.
		this.out.print("js/${lz:config(\"selsatec_ui\")}\"></script>\n</head>  \n<body>\n\n<form class=\"form\" id=\"passwordForm\" name=\"passwordForm\" action=\"password_update_password.do\" method=\"post\">\n<div class=\"head\"></div>\n<div class=\"body\">\n\t<div class=\"content\">\n\t\n\t\t  <div class=\"prompt\">\n\t\t\t\t温馨提示：请输入旧密码和新密码，确认密码必须和新密码输入一致\n\t\t  </div>\n\n\t\t  <dl>\n\t\t\t<dt>输入旧密码：</dt>\n\t\t\t<dd>\n\t\t\t\t<input class=\"input\" name=\"old\" type=\"password\" id=\"old\" value=\"\" maxlength=\"16\" size=\"16\"/>\n\t\t\t\t<b>*</b>\n\t\t\t</dd>\n\t\t  </dl>\n\t\t  <dl>\n\t\t\t<dt>输入新密码：</dt>\n\t\t\t<dd>\n\t\t\t\t<input class=\"input\" name=\"new\" type=\"password\" id=\"new\" value=\"\" maxlength=\"16\" size=\"16\"/>\n\t\t\t\t<b>*</b>\n\t\t\t</dd>\n\t\t  </dl>\n\t\t  <dl>\n\t\t\t<dt>确认新密码：</dt>\n\t\t\t<dd>\n\t\t\t\t<input class=\"input\" name=\"agin\" type=\"password\" id=\"agin\" value=\"\" maxlength=\"16\" size=\"16\"/>\n\t\t\t\t<b>*</b>\n\t\t\t</dd>\n\t\t  </dl>\n\t\t  \n\t\t  <div class=\"line\"></div>\n\t\t\n\t\t  <center>\n\t\t\t  <button class=\"button\" type=\"submit\">提交</button>\t\t\n\t\t\t  <button class=\"button\" type=\"reset\">重置</button>\n\t\t  </center>\n\t\t  \n\t  </div>\t\n</div>\n<div class=\"foot\"></div>\n</form>\n\t\n<script>\n<s:if test=\"#session.tips.notNull==true\">\n//错误提示\n$.tips(\"${tips.value}\");\t\n</s:if>\n\n$(\"#passwordForm\").form({\n\t\"agin\":function(el){\n\t\tif(el.value!=$(\"#new\").val())\n\t\t\treturn \"确认密码和新密码不一致\";\n\t}\n});\n</script>\n\t\n</body>\n</html>\n");
		// complete follows the last print, so the page text it receives is already whole.
		this.complete(project,model);	
	}	
}
