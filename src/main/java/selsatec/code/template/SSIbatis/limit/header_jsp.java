/*
 * Writes the header.jsp page that shows a logo, a toolbar of icon links and the logged-in user's
 * details for the project namespace. aptService sets the project and the target file name, then
 * prints the page text piece by piece into out, and finally calls complete. Project fields are
 * spliced into the fixed markup: charset sets the encoding, namespace goes through pathg to prefix
 * resource paths, and name goes through letter to form the session key for the login object.
 */
package selsatec.code.template.SSIbatis.limit;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

public class header_jsp extends AptBase implements IAptService{

	/**
	 * 执行生成
	 * @param project
	 * @param model
	 * @throws AptException
	 */
	public void aptService(Project project,Model model) throws AptException
    {       
		//初始化工程信息
		setProject(project);
		// The target path is joined from three project fields, so path "/work", WebRoot_path
		// "WebRoot" and namespace "admin" give "/work/WebRoot/admin/header.jsp".
		setFilename(project.path+"/"+project.WebRoot_path+"/"+project.namespace+"/header.jsp");
		out.setIndex(0);
		out.print("\n");
out.print("<%@ page language=\"java\" import=\"java.util.*\" pageEncoding=\"");
// The same charset also goes into the meta tag below, so the page's source encoding and its
// declared content type stay in step.
out.print( project.charset );
out.print("\"%>\n");
out.print("<%@ taglib prefix=\"lz\" uri=\"http://www.selsatec.com/web/selsatec.tld\" %>\n");
out.print("<%@ taglib prefix=\"s\" uri=\"/struts-tags\" %>\n");
out.print("\n");
out.print("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">\n");
out.print("<html xmlns=\"http://www.w3.org/1999/xhtml\">\n");
out.print("<head>\n");
out.print("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=");
out.print( project.charset );
out.print("\" /> \n");
out.print("\t<title>${lz:config(\"project_name\")}</title>\n");
out.print("</head>\n");
out.print("\n");
out.print("<link href=\"${basePath}");
out.print( pathg(project.namespace) );
// The nested lz:or calls list the style candidates in order: the style value, then the style
// cookie, then the configured "style" entry.
out.print("css/${lz:or(style,lz:or(cookie.style.value,lz:config(\"style\")))}\" rel=\"stylesheet\" type=\"text/css\" /> \n");
out.print("<script type=\"text/javascript\" src=\"${basePath}");
out.print( pathg(project.namespace) );
out.print("js/${lz:config(\"jauery_js\")}\"></script>\n");
out.print("<script type=\"text/javascript\" src=\"${basePath}");
out.print( pathg(project.namespace) );
out.print("js/${lz:config(\"selsatec_ui\")}\"></script>\n");
out.print("<!-- 用户自定义js(懒加载) -->\n");
out.print("<script type=\"text/javascript\" src=\"${basePath}/");
out.print( pathg(project.namespace) );
out.print("js/define.js\"></script>\n");
out.print("<body id=\"head-panel\" scroll=\"no\" style=\"overflow:hidden;\">\n");
out.print("\t<div id=\"logo\">\n");
out.print("\t\t<object classid=\"clsid:D27CDB6E-AE6D-11cf-96B8-444553540000\" codebase=\"http://download.macromedia.com/pub/shockwave/cabs/");
out.print( pathg(project.namespace) );
// The width is the project_name length times 32, matching SIZE=32 in FlashVars, so a 5-character
// name gives a 160-pixel-wide logo.
out.print("flash/swflash.cab#version=7,0,19,0\" width=\"${lz:len(lz:config(\"project_name\"))*32}\" height=\"40\">\n");
out.print("\t\t\t  <param name=\"movie\" value=\"${basePath}");
out.print( pathg(project.namespace) );
out.print("images/Arts.swf\" />\n");
out.print("\t\t\t  <param name=\"quality\" value=\"high\" />\n");
out.print("\t\t\t  <param name=\"FlashVars\" value=\"TEXT=${lz:config(\"project_name\")}&SIZE=32\" />\n");
out.print("\t\t\t  <param name=wmode value=transparent />\n");
out.print("\t\t\t  <embed src=\"${basePath}");
out.print( pathg(project.namespace) );
out.print("images/Arts.swf\" width=\"${lz:len(lz:config(\"project_name\"))*32}\" height=\"40\" quality=\"high\" pluginspage=\"http://www.macromedia.com/go/getflashplayer\" type=\"application/x-shockwave-flash\" wmode=\"transparent\" flashvars=\"TEXT=${lz:config(\"project_name\")}&SIZE=32\"></embed>\n");
out.print("\t\t\t</object>\n");
out.print("\t</div>\n");
out.print("\t<div id=\"panel\">\n");
out.print("\t\t<div class=\"option\">\n");
out.print("\t\t\t<a class=\"icon\" onClick=\"parent.href('welcome.do','欢迎页面')\" href='javascript:void(0);'>\n");
out.print("\t\t\t\t<img src=\"${basePath}");
out.print( pathg(project.namespace) );
out.print("images/icons/home.png\" />\n");
out.print("\t\t\t\t<span>欢迎页面</span>\n");
out.print("\t\t\t</a>\n");
out.print("\t\t\t<a class=\"icon\" onclick=\"top.themes()\" href='javascript:void(0);'>\n");
out.print("\t\t\t\t<img src=\"${basePath}");
out.print( pathg(project.namespace) );
out.print("images/icons/20088256423873477801.png\" />\n");
out.print("\t\t\t\t<span>风格主题</span>\n");
out.print("\t\t\t</a>\n");
// For each item in the request's shortcuts, a target of '_parent' gives an anchor that opens the
// link through parent.href; any other target gives a plain href with that target.
out.print("\t\t\t<s:iterator value=\"#request.shortcuts\" id=\"item\" status=\"i\">\n");
out.print("\t\t\t\t<s:if test=\"#item.target=='_parent'\">\n");
// escapeJavaScript is needed here because link and name land inside single-quoted JavaScript
// strings in onclick, where an unescaped quote would break the handler.
out.print("\t\t\t\t\t<a uuid=\"<s:property value='#item.uuid'/>\" class=\"icon shortcut\" onclick=\"parent.href('<s:property value='#item.link' escapeJavaScript='true'/>','<s:property value='#item.name' escapeJavaScript='true'/>')\" href=\"javascript:void(0);\">\n");
out.print("\t\t\t\t</s:if>\n");
out.print("\t\t\t\t<s:else>\n");
out.print("\t\t\t\t\t<a uuid=\"<s:property value='#item.uuid'/>\" class=\"icon shortcut\" href=\"<s:property value='#item.link'/>\" target=\"<s:property value='#item.target'/>\">\n");
out.print("\t\t\t\t</s:else>\n");
out.print("\t\t\t\t<img src=\"<s:property value='#item.icon'/>\" />\n");
out.print("\t\t\t\t<span><s:property value='#item.name'/></span>\n");
out.print("\t\t\t</a>\n");
out.print("\t\t\t</s:iterator>\n");
out.print("\t\t\t<a class=\"icon\" onclick=\"top.$.showModalDialog({url:'shortcut.do'},{},window);\" href='javascript:void(0);'>\n");
out.print("\t\t\t\t<img src=\"${basePath}");
out.print( pathg(project.namespace) );
out.print("images/icons/2008825642250778031.png\" />\n");
out.print("\t\t\t\t<span>添加图标</span>\n");
out.print("\t\t\t</a>\n");
out.print("\t\t\t<a class=\"icon\" href='login_logout.do'>\n");
out.print("\t\t\t\t<img src=\"${basePath}");
out.print( pathg(project.namespace) );
out.print("images/icons/2008825642782877805.png\" />\n");
out.print("\t\t\t\t<span>退出系统</span>\n");
out.print("\t\t\t</a>\n");
out.print("\t\t</div>\n");
out.print("\t\t<div class=\"info\">\n");
out.print("\t\t\t欢迎您, <s:property value='#session.");
// letter(project.name) is printed at each session lookup and must give the same prefix every time;
// if it returned "demo", the key would be #session.demo_login.suRealName.
out.print( letter(project.name) );
out.print("_login.suRealName'/>\n");
out.print("\t\t\t&nbsp;&nbsp;用户名：<s:property value='#session.");
out.print( letter(project.name) );
out.print("_login.suUsername'/>\n");
out.print("\t\t\t&nbsp;&nbsp;<a onclick=\"parent.href('permissions/password.do','修改密码');\" href=\"#\">修改密码</a>\n");
out.print("\t\t\t<br />\n");
out.print("\t\t\t<span>\n");
out.print("\t\t\t上次登录：<s:date name=\"#session.");
out.print( letter(project.name) );
// The last-login time is formatted by s:date with a fixed year-month-day pattern, while the IP is
// read through an EL expression on the same login object.
out.print("_login.suLastTime\" format=\"yyyy年MM月dd日 HH:mm:ss\"/>，登录IP：${");
out.print( letter(project.name) );
out.print("_login.suLastIp}\n");
out.print("\t\t\t</span>\t\n");
out.print("\t\t</div>\n");
out.print("\t</div>\n");
out.print("\t\n");
out.print("\t<script>\n");
// The tip script is emitted only when the session's tips.notNull is true, so normal page loads
// show no popup.
out.print("\t<s:if test=\"#session.tips.notNull==true\">\n");
out.print("\t\ttop.showTips(\"${tips.value}\");//错误提示\n");
out.print("\t</s:if>\t\n");
out.print("\t$(\"#shortcut\").pngFix();\n");
out.print("\t$(function(){\n");
// The context menu is attached to every .shortcut anchor and reads the uuid attribute printed on
// those anchors, so that attribute must stay there. After the dialog's OK it navigates to
// shortcut_delIcon.do with that uuid.
out.print("\t\ttop.$($(\".shortcut\")).menu({\n");
out.print("\t\t\"删除快捷方式\":function(ui){\n");
out.print("\t\t\tvar uuid=$(ui).attr(\"uuid\");\t\n");
out.print("\t\t\ttop.$.dialog({\n");
out.print("\t\t\t\ttitle:\"删除快捷方式\",\n");
out.print("\t\t\t\thtml:\"<div style='white-space:nowrap;'>确定要删除快捷方式[\"+$(ui).find(\"span\").html()+\"]吗?</div>\",\n");
out.print("\t\t\t\tonOk:function(){\n");
out.print("\t\t\t\t\twindow.location=\"shortcut_delIcon.do?uuid=\"+uuid;\t\t\t\t\t\t\t\t\t\t\t\n");
out.print("\t\t\t\t},\n");
out.print("\t\t\t\tmodal:true\n");
out.print("\t\t\t});\t\t\n");
out.print("\t\t}\n");
out.print("\t});   \n");
out.print("\t});\n");
out.print("\t</script>\n");
out.print("\t\t\n");
out.print("</body>\n");
out.print("</html>\n");
		//完成生成
    	this.complete(project,model);
    }

}
