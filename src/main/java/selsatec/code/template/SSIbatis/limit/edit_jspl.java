/*
 * Writes an edit.jsp form page into the web root of the project's namespace, using the same
 * sequence as the details page generator: set the project and filename, print into out, then call
 * complete. The head links a stylesheet picked by a theme cookie and loads jQuery, the configured
 * UI script, the My97DatePicker calendar and the KindEditor HTML editor. An inline script then
 * turns the naContent textarea into a rich editor and attaches field checks to the form, which
 * posts as multipart data to article_save.do. Only charset, path, WebRoot_path and namespace come
 * from project, and model is only forwarded.
 */
package selsatec.code.template.SSIbatis.limit;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

/**
 * Generates the edit.jsp page of the project namespace.
 */
public class edit_jspl extends AptBase implements IAptService {

	/**
	 * setProject, setFilename and the reset of out come before the first print, and complete comes
	 * after the last; the printed text has no branches, so each run gives identical markup for a
	 * given charset and namespace.
	 */
	public void aptService(Project project, Model model) throws AptException {
		setProject(project);
		// Same path scheme as details.jsp with edit.jsp as the file name, e.g. path "/work/demo",
		// WebRoot_path "WebRoot" and namespace "news" give "/work/demo/WebRoot/news/edit.jsp", so
		// both generators write sibling pages into one folder.
		setFilename(project.path+"/"+project.WebRoot_path+"/"+ 
				project.namespace+"/edit.jsp");

		out.setIndex(0);
			out.print("\n<%@ page language=\"java\" import=\"java.util.*\" pageEncoding=\"");
 // charset again fills both pageEncoding and the meta charset; the KindEditor script tag printed
 // later declares charset utf-8 on its own, regardless of this value.
 out.print(project.charset);
 out.print("\"%>\n<%@ taglib prefix=\"lz\" uri=\"http://www.selsatec.com/web/selsatec.tld\" %>\n<%@ taglib prefix=\"s\" uri=\"/struts-tags\" %>\n\n<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">\n<html xmlns=\"http://www.w3.org/1999/xhtml\">\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=");
 out.print(project.charset);
 out.print("\" /> \n\t<title>${lz:config(\"project_name\")}</title> \n</head>\n\n\t<link href=\"${basePath}");
 out.print(pathg(project.namespace));
 // Unlike the details page, the stylesheet name comes from a plain EL conditional: with no theme
 // cookie the configured common_theme value is used, otherwise the cookie's value, e.g. a theme
 // cookie "blue.css" yields css/blue.css after the basePath and pathg prefix.
 out.print("css/${cookie.theme==null?(lz:config(\"common_theme\")):cookie.theme.value}\" rel=\"stylesheet\" type=\"text/css\" /> \n\t<script type=\"text/javascript\" src=\"${basePath}");
 out.print(pathg(project.namespace));
 out.print("js/${lz:config(\"jauery_js\")}\"></script>\n\t<script type=\"text/javascript\" src=\"${basePath}");
 out.print(pathg(project.namespace));
 // The inline script below calls $ and KE at page load, so the jQuery, selsatec_ui and kindeditor
 // script tags must stay above it.
 out.print("js/${lz:config(\"selsatec_ui\")}\"></script>\n\t<!-- 感谢My97DatePicker出品的在线日历控件 -->\n\t<script language=\"javascript\" type=\"text/javascript\" src=\"${basePath}");
 // Each asset URL repeats the same ${basePath} plus pathg(namespace) prefix, so the date picker
 // and editor scripts are expected under js/My97DatePicker and js/kindeditor relative to that
 // prefix.
 out.print(pathg(project.namespace));
 out.print("js/My97DatePicker/WdatePicker.js\"></script>\n\t<!-- 感谢kindeditor出品的在线HTML编辑控件 -->\n\t<script type=\"text/javascript\" charset=\"utf-8\" src=\"${basePath}");
 out.print(pathg(project.namespace));
 // KE.init's id must equal the textarea's id naContent; the textarea is hidden by its style, so
 // only the editor built by KE.create is shown, and renaming either side breaks the editor. The
 // keys of the object passed to form() are the field names naTitle and naPriority, each mapped to
 // a function that returns a message string when its check fails and nothing when it passes.
 // imageUploadJson is a relative URL resolved against the page.
 out.print("js/kindeditor/kindeditor.js\"></script>\n<body>\n<script>\n\n$(function(){\n\t//构造编辑页naContent为html编辑控件\n\t KE.init({\n\t\tid : 'naContent',\n\t\twidth : '600px',\n\t\theight : '300px' , \n\t\timageUploadJson : 'attached/upload.jsp?context=true'\n\t });\n\t KE.create(\"naContent\");\n\t \n\t $(\".form\").form({\n\t \t\"naTitle\":function(el){\n\t\t\tif(el.value!=\"我爱你\")\n\t\t\t\treturn \"字段只能输入我爱你,^_^\";\t\t\t\n\t\t},\n\t\t\"naPriority\":function(el){\n\t\t\tif(el.value!=1)\n\t\t\t\treturn \"优先级只能选择低,^_^\";\n\t\t}\t\t\n\t });\n\t \n});\n\n\n\n</script>\n\n<div class=\"title\">内容管理 - 添加/编辑内容</div>\n\n<div class=\"line\"></div>\n\n<form class=\"form\" id=\"articleForm\" name=\"articleForm\" action=\"article_save.do\" method=\"post\" enctype=\"multipart/form-data\" sizcache=\"13\" sizset=\"2\">\n<div class=\"head\"></div>\n<div class=\"body\">\n\t<div class=\"content\">\n\t\t<div class=\"prompt\">\n\t\t\t温馨提示：添加编辑内容提示信息，<span class=\"extrude\">\"*\" 为必填选项。</span>\n\t\t</div>\n\t\n\t\t<dl style=\"width:95%;\">\n\t\t\t<dt>字段:</dt>\n\t\t\t<dd>\n\t\t\t\t<input type=\"text\" class=\"input\" size=\"40\"  maxlength=\"20\" name=\"naTitle\" id=\"naTitle\"  value=\"\"/>\n\t\t\t\t<b>*</b>\n\t\t\t\t<em>请输入字段内容请输入字段内容请输入字段内容,并且遵守法律法规定</em>\t\n\t\t\t</dd>\n\t\t</dl>\n\t\t\n\t\t<dl >\n\t\t\t<dt>所属分类:</dt>\n\t\t\t<dd>\n\t\t\t\t<select id=\"naSort\" name=\"naSort\" style=\"width:60%;\">\n\t\t\t\t\t<option value=\"\">请选择</option>\t\t\t\t\t\n\t\t\t\t</select>\n\t\t\t\t<b>*</b>\n\t\t\t\t<em>请选择所属分类,并且遵守法律法规定,这儿可以输入一些提示信息等等等</em>\n\t\t\t</dd>\n\t\t</dl>\n\t\t<dl >\n\t\t\t<dt>优先级:</dt>\n\t\t\t<dd>\n\t\t\t\t<select id=\"naPriority\" name=\"naPriority\" style=\"width:60%;\">\n\t\t\t\t\t<option value=\"\">请选择</option>\n\t\t\t\t\t<option value=\"0\" >无</option>\n\t\t\t\t\t<option value=\"1\" >低</option>\n\t\t\t\t\t<option value=\"2\" >中</option>\n\t\t\t\t\t<option value=\"3\" >高</option>\n\t\t\t\t</select>\n\t\t\t</dd>\n\t\t</dl>\n\t\t\n\t\t<dl style=\"width:98%;\">\n\t\t\t<dt>内容:</dt>\n\t\t\t<dd>\n\t\t\t\t<textarea id=\"naContent\" name=\"naContent\" style=\"width:450px;height:300px;visibility:hidden;\"></textarea>\n\t\t\t\t<em>请输入内容，长度不能超过好多个字</em>\n\t\t\t</dd>\t\t\t\n\t\t</dl>\n\t\t\n\t\t<dl style=\"width:98%;\">\n\t\t\t<dt>图片:</dt>\n\t\t\t<dd>\n\t\t\t\t<input type=\"text\" class=\"input\" maxlength=\"128\" size=\"32\" name=\"naAdImage\" id=\"naAdImage\"  value=\"\"/>\n\t\t\t\t<button type=\"button\" class=\"button\">设置图片</button>\n\t\t\t\t<button type=\"button\" class=\"button\">删除图片</button>\n\t\t\t\t<button type=\"button\" class=\"button\">\n\t\t\t\t查看图片</button>\n\t\t\t</dd>\n\t\t</dl>\n\t\t\n\t\t<dl style=\"width:98%;\">\n\t\t\t<dt>图片列表:</dt>\n\t\t\t<dd>\n\t\t\t\t<select name=\"Images\" id=\"Images\" size=\"5\" multiple=\"multiple\"  style=\"width:500px;\">\n\t\t\t\t\t<option value=\"\">33663.jpg</option>\n\t\t\t\t</select>\n\t\t\t\t<br/>\n\t\t\t\t<button type=\"button\" class=\"button\">添加</button>\n\t\t\t\t<button type=\"button\" class=\"button\">删除</button>\n\t\t\t\t<button type=\"button\" class=\"button\">清空</button>\n\t\t\t</dd>\n\t\t</dl>\n\t\t\n\t\t<dl style=\"width:98%;\">\n\t\t\t<dt>地址:</dt>\n\t\t\t<dd>\n\t\t\t\t<input type=\"text\" class=\"input\" size=\"48\"  maxlength=\"256\" name=\"naVideo\" id=\"naVideo\"  value=\"\"/>\n\t\t\t\t<b>*</b>\n\t\t\t</dd>\n\t\t</dl>\n\t\t\n\t\n\t\t\n\t\t<dl >\n\t\t\t<dt>关键字:</dt>\n\t\t\t<dd>\n\t\t\t\t<input type=\"text\" class=\"input\" size=\"32\"  maxlength=\"50\" name=\"naKeyword\" id=\"naKeyword\"  value=\"\"/>\n\t\t\t</dd>\n\t\t</dl>\n\t\t\n\t\t\n\t\t<dl >\n\t\t\t<dt>状态:</dt>\n\t\t\t<dd>\n\t\t\t\t<select id=\"naStatus\" name=\"naStatus\" style=\"width:55%;\">\n\t\t\t\t \n\t\t\t\t\t<option value=\"1\" >有效</option>\n\t\t\t\t\t<option value=\"0\" >待审核</option>\n\t\t\t\t\t<option value=\"2\" >无效</option>\n\t\t\t\t</select>\n\t\t\t</dd>\n\t\t</dl>\n\t\t\n\t\t<dl style=\"width:98%;\" >\n\t\t\t<dt>关键字:</dt>\n\t\t\t<dd>\n\t\t\t\t<input type=\"text\" class=\"input\" size=\"32\"  maxlength=\"50\" name=\"naKeyword\" id=\"naKeyword\"  value=\"\"/>\n\t\t\t</dd>\n\t\t</dl>\n\t\t\n\t\t<dl >\n\t\t\t<dt>处理状态:</dt>\n\t\t\t<dd>\n\t\t\t\t<select id=\"naTousuStatus\" name=\"naTousuStatus\" style=\"width:50%;\">\n\t\t\t\t \n\t\t\t\t\t<option value=\"0\" >未处理</option>\n\t\t\t\t\t<option value=\"1\" >处理中</option>\n\t\t\t\t\t<option value=\"2\" >已处理</option>\n\t\t\t\t \n\t\t\t\t</select>\n\t\t\t</dd>\n\t\t</dl>\n\t\t\n\t\t<dl >\n\t\t\t<dt>内容状态:</dt>\n\t\t\t<dd>\n\t\t\t\t<select id=\"naStatus\" name=\"naStatus\" style=\"width:50%;\">\n\t\t\t\t \n\t\t\t\t\t<option value=\"1\" >有效</option>\n\t\t\t\t\t<option value=\"0\" >待审核</option>\n\t\t\t\t\t<option value=\"2\" >无效</option>\n\t\t\t\t</select>\n\t\t\t</dd>\n\t\t</dl>\n\t\t\n\t\t<div class=\"line\"></div>\n\t\t\n\t\t<center>\n\t\t\t<button class=\"button\" type=\"submit\">提交</button>\t\t\n\t\t\t<button class=\"button\" type=\"reset\">重置</button>\n\t\t\t<button class=\"button\" onclick=\"window.history.back();\" type=\"button\">取消</button>\n\t\t</center>\n\t</div>\t\n</div>\n<div class=\"foot\"></div>\n</form>\n\n</body>\n</html>\n");
		// complete runs only after the full form markup, including the inline script, has been
		// printed into out.
		complete(project,model);
	}
}
