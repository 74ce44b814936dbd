/*
 * Generates a JSP form for adding or editing a user, written to permissions/user_edit.jsp under
 * the project's web root and namespace. aptService follows the same order as the details page: set
 * the project, choose the file, reset the writer index, print markup spliced with project values,
 * then call complete. Whether srvUser.suId is null decides add or edit in the generated page. It
 * sets the title wording and the form action (user_save.do versus user_update.do). It also decides
 * whether the username is an editable input or plain text.
 */
package selsatec.code.template.SSIbatis.limit;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

public class user_edit_jsp extends AptBase implements IAptService {
	public void aptService(Project project, Model model) throws AptException {

		setProject(project);

		setFilename(project.path
				+ "/"
				+ project.WebRoot_path + "/" + project.namespace
				+ "/permissions/user_edit.jsp");

		// Positions the inherited out writer at index 0 before any page text is printed.
		out.setIndex(0);
		
		
		
		out.print("\n<%@ page language=\"java\" import=\"java.util.*\" pageEncoding=\"");
		out.print(project.charset);
		out.print("\"%>\n<%@ taglib prefix=\"s\" uri=\"/struts-tags\" %>\n<%@ taglib prefix=\"lz\" uri=\"http://www.selsatec.com/web/selsatec.tld\" %>\n<%@ taglib prefix=\"get\" uri=\"/get-tags\" %>\n<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">\n<html xmlns=\"http://www.w3.org/1999/xhtml\">\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=");
		out.print(project.charset);
		// A null srvUser.suId gives the title 添加用户; any other value gives 编辑用户.
		out.print("\" />  \n    <title>${srvUser.suId!=null?\"编辑\":\"添加\"}用户</title>\n\t<meta http-equiv=\"pragma\" content=\"no-cache\">\n\t<meta http-equiv=\"cache-control\" content=\"no-cache\">\t\n\t<link href=\"${basePath}");
		out.print(pathg(project.namespace));
		out.print("css/${lz:or(style,lz:or(cookie.style.value,lz:config(\"style\")))}\" rel=\"stylesheet\" type=\"text/css\" /> \n\t<script type=\"text/javascript\" src=\"${basePath}");
		out.print(pathg(project.namespace));
		out.print("js/${lz:config(\"jauery_js\")}\"></script>\n\t<script type=\"text/javascript\" src=\"${basePath}");
		out.print(pathg(project.namespace));
		out.print("js/${lz:config(\"selsatec_ui\")}\"></script>\n\t\n</head>  \n<body>\n\n${get:srvlimit(\"");
		out.print(pathg(project.namespace));
		// The generated script checks the username in this order: length below 4, length above 12,
		// the pattern of 4 to 12 letters, digits or underscores, then a lookup through
		// user_query.do. The EL ${srvUser.suId==null} is rendered as a literal true or false into
		// the script. When adding, any match is rejected. When editing, a match is rejected only
		// if the first result's value differs from the hidden #suId. For example, editing user 7
		// passes if the lookup returns value 7 and fails with 该用户名已存在 if it returns 9.
		out.print("permissions/user.do\")}\n<s:if test=\"#request.canView!=true\">\n\t<div style=\"padding:80px 20px;width:500px;margin:0px auto;\">\n\t\t<center class=\"message\"><FONT color=red><H4>对不起，您没有权限查看当前页面</H4></FONT></center>\n\t</div>\n</body>\n</html>\n<%if(true)return;%>\n</s:if>\n\n<script>\n\n$(function(){\n\t$(\"#userForm\").form({\n\t\t\"srvUser.suUsername\":function(el){\n\t\t\tif(el.value.length<4)\n\t\t\t\treturn \"用户姓名最小长度为4个字符\";\n\t\t\tif(el.value.length>12)\n\t\t\t\treturn \"用户姓名最大长度为12个字符\";\n\t\t\tvar pattern = /^([a-zA-Z0-9_]){4,12}$/;\n\t\t\tif(!pattern.test(el.value))\n\t\t\t\treturn \"请输入正确格式的用户姓名,4-12个字符,只能用英文字母、数字或下划线。\";\n\t\t\tif(jQuery.trim(el.value)!=\"\"){\n\t\t\t\tvar exists = $.getObject(\"user_query.do\",{exists:true,suUsername:el.value});\n\t\t\t\tif(exists && exists.length>0){\n\t\t\t\t\tif(${srvUser.suId==null} || exists[0].value!=$(\"#suId\").val())\n\t\t\t\t\t\treturn \"该用户名已存在\";\t\t\t\t\t\t\n\t\t\t\t}\n\t\t\t}\n\t\t}\n\t});\n});\n\n</script>\n\n<form class=\"form editform\" id=\"userForm\" name=\"userForm\" action=\"user_${srvUser.suId!=null?\"update\":\"save\"}.do\" method=\"post\">\n\n<div class=\"head\"></div>\n<div class=\"body\">\n\t<div class=\"content\">\n\t\n\t\t<input type=\"hidden\" value=\"${srvUser.suId}\" name=\"srvUser.suId\" id=\"suId\" />\n\t\n\t\t<div class=\"prompt\">\n\t\t\t温馨提示：请仔细填写用户相关资料，<span class=\"extrude\">\"*\" 为必填选项。</span>\n\t\t</div>\n\n\t\t  <s:if test=\"srvUser.suId==null\">\n\t\t  <dl>\n\t\t    <dt>用户名：</dt>\n\t\t    <dd>\n\t\t\t\t<input class=\"input\" type=\"text\"  maxlength=\"12\" name=\"srvUser.suUsername\" id=\"suUsername\"  value=\"<s:property value='srvUser.suUsername'/>\"/>\n\t\t\t\t<b>*</b>\t\n\t\t\t</dd>\n\t\t  </dl>\n\t\t  </s:if>\n\t\t  <s:else>\n\t\t  <dl>\n\t\t    <dt>用户名：</dt>\n\t\t    <dd>\n\t\t\t\t<s:property value='srvUser.suUsername'/>\t\n\t\t\t</dd>\n\t\t  </dl>\n\t\t  </s:else>\n\t\t  <dl>\n\t\t    <dt>真实姓名：</dt>\n\t\t    <dd>\n\t\t\t\t<input class=\"input\" type=\"text\"  maxlength=\"64\" name=\"srvUser.suRealName\" id=\"suRealName\"  value=\"<s:property value='srvUser.suRealName'/>\"/>\n\t\t\t\t<b>*</b>\n\t\t\t</dd>\n\t\t  </dl>\n\t\t  <dl>\n\t\t    <dt>手机号码：</dt>\n\t\t    <dd>\n\t\t\t\t<input class=\"input\" type=\"text\"  maxlength=\"32\" name=\"srvUser.suMobile\" id=\"suMobile\"  value=\"<s:property value='srvUser.suMobile'/>\"/>\n\t\t\t\t<b>*</b>\n\t\t\t</dd>\n\t\t  </dl>\n\t\t  <s:if test=\"#session.");
		// Builds the same session key as the details page: letter(project.name) followed by
		// _login. The region checkboxes appear only when that login's suId is 0.
		out.print(letter(project.name));
		out.print("_login.suId==0\">\n\t\t  <dl>\n\t\t    <dt>所属区域：</dt>\n\t\t    <dd>\n\t\t\t\t${lz:set(\"items\",lz:query('");
		out.print(project.source);
		// Lists srv_host rows with sh_status=1 as checkboxes named srvUser.suHost. Each box is
		// checked when lz:idin(srvUser.suHost, item.sh_id) is true.
		out.print("','select * from srv_host where sh_status=1'))}\n\t\t\t\t<s:iterator value=\"#request.items\" id=\"item\" status=\"i\">\n\t\t\t\t<input type=\"checkbox\" value=\"${item.sh_id}\" name=\"srvUser.suHost\" id=\"suHost\" ${lz:idin(srvUser.suHost,item.sh_id)?\"checked\":\"\"}/>${item.sh_name}\n\t\t\t\t</s:iterator>\n\t\t\t</dd>\n\t\t  </dl>\n\t\t  </s:if>\n\t\t  <dl>\n\t\t    <dt>所属组：</dt>\n\t\t    <dd>\n\t\t\t\t<select name=\"srvUser.suGroupId\" id=\"suGroupId\">\n\t\t\t\t\t<option value=\"\">请选择</option>\n\t\t\t\t\t${lz:set(\"items\",lz:query$('");
		out.print(project.source);
		out.print("','select * from srv_group where sg_parent_id=? order by sg_id desc',lz:or(srvUser.suParentId,");
		// The group query's ? is bound to lz:or of srvUser.suParentId and the _login suId. Here
		// the key is written as a bare EL name, without the #session. prefix used in the s:if
		// tests.
		out.print(letter(project.name));
		// An option is marked selected when the page variable parent equals its sg_id. 正常 (value
		// 1) is checked when srvUser is null or its status is 1, so a new user starts as 正常. 禁用
		// (value 0) is checked only for status 0.
		out.print("_login.suId)))}\n\t\t\t\t\t<s:iterator value=\"#request.items\" id=\"item\" status=\"i\">\n\t\t\t\t\t<option value=\"${item.sg_id}\" ${parent==item.sg_id?\"selected\":\"\"}><s:property value='#item.sg_name'/></option>\n\t\t\t\t\t</s:iterator>\t\t\n\t\t\t\t</select>\n\t\t\t\t<b>*</b>\n\t\t\t</dd>\n\t\t  </dl> \n\t\t  <dl>\n\t\t    <dt>用户状态：</dt>\n\t\t    <dd>\n\t\t\t\t&nbsp;&nbsp;&nbsp;&nbsp;\n\t\t\t\t正常<input type=\"radio\" value=\"1\" name=\"srvUser.suStatus\" id=\"suStatus\" ${srvUser==null || srvUser.suStatus==1?\"checked\":\"\"}/>\n\t\t\t\t&nbsp;&nbsp;&nbsp;&nbsp;\n\t\t\t\t禁用<input type=\"radio\" value=\"0\" name=\"srvUser.suStatus\" id=\"suStatus\" ${srvUser.suStatus==0?\"checked\":\"\"}/>\n\t\t\t\t<em>当用户状态为禁用时，将删除级连子用户所有用户或组的权限</em>\n\t\t\t</dd>\n\t\t  </dl>\n\t\n\t\n\t\t<div class=\"line\"></div>\n\t\t\n\t\t<center>\n\t\t\t<button class=\"button\" type=\"submit\" value=\"完成\">完成</button>\t\t\n\t\t\t<button class=\"button\" type=\"reset\">重置</button>\n\t\t\t<button class=\"button\" onclick=\"$.closeModalDialog();\" type=\"button\">取消</button>\n\t\t</center>\n\t</div>\t\n</div>\n<div class=\"foot\"></div>\n</form>\n\n</body>\n</html>\n");
		// Called last, after all page text has been printed.
		complete(project,model);
	}
}
