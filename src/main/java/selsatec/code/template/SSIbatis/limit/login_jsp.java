/*
 * Generates the login JSP for a generated web project. It builds the target path from the
 * project's path, web root and namespace, then prints the page text in fixed chunks. Between the
 * chunks it splices in the project's charset and the pathg(project.namespace) value, and it ends
 * with complete. The produced page shows a note to close the window when the request's opener is
 * 'true'; otherwise it shows a login form posting to login_login.do, with client-side checks for
 * empty fields.
 */
package selsatec.code.template.SSIbatis.limit;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

/**
 * Implements the IAptService entry point; the out writer, setFilename, pathg and complete used
 * below come from AptBase.
 */
public class login_jsp extends AptBase implements IAptService
{
	@Override
	public void aptService(Project project, Model model) throws AptException
	{
		// The project is handed to the base class first, before the output file is named and
		// filled.
		setProject(project);
		// With path /work/app, WebRoot_path WebRoot and namespace admin, the target is
		// /work/app/WebRoot/admin/login.jsp; a null field would be concatenated as the text null.
		this.setFilename(project.path+"/"+project.WebRoot_path+"/"+project.namespace+"/login.jsp");
		// The output index is set to 0 before any text is printed; every print below follows in
		// source order.
		this.out.setIndex(0);
		// The same project.charset goes into this pageEncoding directive and into the Content-Type
		// meta tag below, so the server encoding and the browser's declared charset agree.
		this.out.print("\n<%@ page language=\"java\" import=\"java.util.*\" pageEncoding=\"");
		this.out.print(project.charset);
		this.out.print("\"%>\n<%@ taglib prefix=\"lz\" uri=\"http://www.selsatec.com/web/selsatec.tld\" %>\n<%@ taglib prefix=\"s\" uri=\"/struts-tags\" %>\n\n<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">\n<html xmlns=\"http://www.w3.org/1999/xhtml\">\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=");
		this.out.print(project.charset);
		// The title depends on the opener attribute: when it is 'true' it reads as a
		// close-this-page notice, otherwise as the login title, and both are followed by the
		// configured project_name.
		this.out.print("\" />  \n    <title>${opener=='true'?\"请关闭此页\":\"用户登录\"} - ${lz:config('project_name')}</title>\n\t<meta http-equiv=\"pragma\" content=\"no-cache\">\n\t<meta http-equiv=\"cache-control\" content=\"no-cache\">\n\n\t<link href=\"${basePath}");
		// Each CSS, script and image URL is ${basePath} plus this pathg(project.namespace) value
		// plus a folder, so all links share one prefix; the stylesheet name falls back from the
		// style attribute to the style cookie to the style config entry.
		this.out.print(pathg(project.namespace));
		this.out.print("css/${lz:or(style,lz:or(cookie.style.value,lz:config(\"style\")))}\" rel=\"stylesheet\" type=\"text/css\" /> \n\t<script type=\"text/javascript\" src=\"${basePath}");
		this.out.print(pathg(project.namespace));
		this.out.print("js/${lz:config(\"jauery_js\")}\"></script>\n\t<script type=\"text/javascript\" src=\"${basePath}");
		this.out.print(pathg(project.namespace));
		// This chunk holds the session-tips script, the opener branch and the heading object; with
		// opener 'true' only the close notice renders and s:else skips the whole form table.
		this.out.print("js/${lz:config(\"selsatec_ui\")}\"></script>\n\n</head>\n\n<style>\nbody,html{ margin:0px; padding:0px;height:100%; font-size:12px; border:0px;}\n.full{position:absolute; width:100%; height:100%;}\n</style>\n\n<body id=\"loginpage\">\n\n<script>\n<s:if test=\"#session.tips.notNull==true\">\n//当session里有错误提示时，显示错误提示\n$.tips(\"${tips.value}\");\t\n</s:if>\n</script>\n\n<table width=\"100%\" height=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n  <tr>\n    <td align=\"center\" valign=\"middle\">\n    \n    \t<s:if test=\"#request.opener=='true'\">\n\t\t<span style='font-size:16px;'>系统已经以全屏方式在新的窗口进入系统，请关闭此页</span>\n\t\t</s:if>\n\t\t<s:else>\n\t\n\t\t<table id=\"login\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n\t\t  <tr>\n\t\t\t<td colspan=\"2\" class=\"head\" align=\"left\" valign=\"bottom\">\n\t\t\t\t<object classid=\"clsid:D27CDB6E-AE6D-11cf-96B8-444553540000\" codebase=\"http://download.macromedia.com/pub/shockwave/cabs/");
		this.out.print(pathg(project.namespace));
		// The heading width scales with the name length at 32 px per character and a height of 40,
		// so a 4-character project_name gives 128 px, matching the SIZE=32 passed in FlashVars.
		this.out.print("flash/swflash.cab#version=7,0,19,0\" width=\"${lz:len(lz:config(\"project_name\"))*32}\" height=\"40\">\n\t\t\t\t\t  <param name=\"movie\" value=\"${basePath}");
		this.out.print(pathg(project.namespace));
		this.out.print("images/Arts.swf\" />\n\t\t\t\t\t  <param name=\"quality\" value=\"high\" />\n\t\t\t\t\t  <param name=\"FlashVars\" value=\"TEXT=${lz:config(\"project_name\")}&SIZE=32\" />\n\t\t\t\t\t  <param name=wmode value=transparent />\n\t\t\t\t\t  <embed src=\"${basePath}");
		this.out.print(pathg(project.namespace));
		// The form posts username, password, syscode and fullscreen; onsubmit returns
		// validation(), so a false result stops the post.
		this.out.print("images/Arts.swf\" width=\"${lz:len(lz:config(\"project_name\"))*32}\" height=\"40\" quality=\"high\" pluginspage=\"http://www.macromedia.com/go/getflashplayer\" type=\"application/x-shockwave-flash\" wmode=\"transparent\" flashvars=\"TEXT=${lz:config(\"project_name\")}&SIZE=32\"></embed>\n\t\t\t\t\t</object>\n\t\t\t</td>\n\t\t  </tr>\n\t\t  <tr>\n\t\t  \t<td height=\"*\" width=\"40%\">&nbsp;</td>\n\t\t\t<td class=\"body\"  width=\"60%\" align=\"center\">\n\t\t\t<form id=\"loginForm\" name=\"loginForm\" onsubmit=\"return validation();\" action=\"login_login.do\" method=\"post\">\n\t\t\t\t<table align=\"center\" width=\"320\" border=\"0\" cellspacing=\"3\" cellpadding=\"3\">\n\t\t\t\t  <tr>\n\t\t\t\t\t<td width=\"100\" align=\"right\">登录帐号：</td>\n\t\t\t\t\t<td width=\"*\" align=\"left\">\n\t\t\t\t\t\t<input class=\"input\" id=\"username\" name=\"username\" type=\"text\" value=\"${lz:config(\"debug\")==\"true\" ? lz:config(\"super_username\") : \"\" }\"/>\t\t\t\t\t</td>\n\t\t\t\t  </tr>\n\t\t\t\t  <tr>\n\t\t\t\t\t<td align=\"right\">登录密码：</td>\n\t\t\t\t\t<td align=\"left\">\n\t\t\t\t\t\t<input class=\"input\" id=\"password\" name=\"password\" type=\"password\" value=\"${lz:config(\"debug\")==\"true\" ? lz:config(\"super_password\") : \"\" }\"/>\t\t\t\t\t</td>\n\t\t\t\t  </tr>\n\t\t\t\t  <tr>\n\t\t\t\t\t<td align=\"right\">验&nbsp;证&nbsp; 码：</td>\n\t\t\t\t\t<td align=\"left\">\n\t\t\t\t\t\t<input class=\"input\" name=\"syscode\" id=\"syscode\" type=\"text\" />\n\t\t\t\t\t\t<img src=\"${basePath}");
		this.out.print(pathg(project.namespace));
		// Clicking the code image reloads it with a random sd query value, so the browser requests
		// a fresh image instead of reusing a cached one.
		this.out.print("images/syscode.jpg.jsp\" title=\"看不清？点击换一张。\" onclick=\"this.src='${basePath}");
		this.out.print(pathg(project.namespace));
		// The fullscreen box is pre-checked only when the resolved theme (attribute, then cookie,
		// then config) equals window; validation() checks the three fields in order and stops at
		// the first empty one, and a page loaded inside a frame reloads its parent so the login
		// shows in the top window.
		this.out.print("images/syscode.jpg.jsp?sd='+Math.random()\" align=\"absmiddle\"/>\t\t\t\t\t</td>\n\t\t\t\t  </tr>\n\t\t\t\t  <tr>\n\t\t\t\t\t<td align=\"right\">&nbsp;</td>\n\t\t\t\t\t<td align=\"left\">\n\t\t\t\t\t\t<label>\n\t\t\t\t\t\t<input ${lz:or(theme,lz:or(cookie.theme.value,lz:config(\"theme\")))==\"window\"?\"checked\":\"\"} name=\"fullscreen\" id=\"fullscreen\" type=\"checkbox\" />\n\t\t\t\t\t\t以全屏方式打开\n\t\t\t\t\t\t</label>\n\t\t\t\t  </tr>\n\t\t\t\t  <tr>\n\t\t\t\t\t<td colspan=\"2\" align=\"center\">\n\t\t\t\t\t  <input style=\"width:90px;\" class=\"button\" type=\"submit\" id=\"submit\" name=\"Submit\" value=\"提交\" />\t\t\t\t\t</td>\n\t\t\t\t  </tr>\n\t\t\t  </table>\n\t\t\t</form>\n\t\t\t</td>\t\t    \n\t\t  </tr>\n\t\t  <tr>\n\t\t\t<td colspan=\"2\" align=\"center\" valign=\"middle\" class=\"foot\">\n\t\t\t\t版权所有\n\t\t\t\t&nbsp;&nbsp;&nbsp;\n\t\t\t\t盗版必究\t\t\t</td>\n\t\t  </tr>\n\t\t</table>\n\t\t\n\t\t</s:else>\n\t\t\t\n\t</td>\n  </tr>\n</table>\n<script>\nfunction validation()\n{\n\tif($(\"#username\").val()==\"\"){\n\t\t$.tips(\"对不起，请输入用户名！\");\n\t\treturn false;\n\t}\n\tif($(\"#password\").val()==\"\"){\n\t\t$.tips(\"对不起，请输入密码！\");\n\t\treturn false;\t\t\n\t}\n\tif($(\"#syscode\").val()==\"\"){\n\t\t$.tips(\"对不起，请输入验证码！\");\n\t\treturn false;\n\t}\n\treturn true;\n}\nif(parent!=this){\n\twindow.parent.location.reload();   \n}\n</script>  \n</body>\n</html>\n");
		// complete is called only after the whole page text has been printed, so it has to stay
		// the last step.
		this.complete(project,model);	
	}	
}
