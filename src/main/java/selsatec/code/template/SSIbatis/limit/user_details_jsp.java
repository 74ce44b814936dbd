/*
 * Generates a JSP page that shows one user's details. The page is written to
 * permissions/user_details.jsp under the project's web root and namespace. aptService runs in a
 * fixed order: it sets the project, chooses the target file, puts the inherited out writer at
 * index 0, and prints literal markup. Project values are spliced into that markup: the charset, a
 * path built by pathg from the namespace, the data source name, and a session key built by letter
 * from the project name. It finishes with complete(project, model).
 */
package selsatec.code.template.SSIbatis.limit;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

public class user_details_jsp extends AptBase implements IAptService {
	public void aptService(Project project, Model model) throws AptException {

		setProject(project);

		setFilename(project.path
				+ "/"
				+ project.WebRoot_path + "/" + project.namespace
				+ "/permissions/user_details.jsp");

		// Positions the inherited out writer at index 0 before any page text is printed.
		out.setIndex(0);
		
		
		
		out.print("\n<%@ page language=\"java\" import=\"java.util.*\" pageEncoding=\"");
		// The charset is printed twice, once into pageEncoding and once into the Content-Type meta
		// tag, so both declarations carry the same value.
		out.print(project.charset);
		out.print("\"%>\n<%@ taglib prefix=\"s\" uri=\"/struts-tags\" %>\n<%@ taglib prefix=\"lz\" uri=\"http://www.selsatec.com/web/selsatec.tld\" %>\n<%@ taglib prefix=\"get\" uri=\"/get-tags\" %>\n<%@ taglib prefix=\"fn\" uri=\"http://java.sun.com/jsp/jstl/functions\" %>\n<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">\n<html xmlns=\"http://www.w3.org/1999/xhtml\">\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=");
		out.print(project.charset);
		out.print("\" />  \n    <title>用户详情</title>\n\t<meta http-equiv=\"pragma\" content=\"no-cache\">\n\t<meta http-equiv=\"cache-control\" content=\"no-cache\">\t\n\t<link href=\"${basePath}");
		out.print(pathg(project.namespace));
		out.print("css/${lz:or(style,lz:or(cookie.style.value,lz:config(\"style\")))}\" rel=\"stylesheet\" type=\"text/css\" /> \n\t<script type=\"text/javascript\" src=\"${basePath}");
		out.print(pathg(project.namespace));
		out.print("js/${lz:config(\"jauery_js\")}\"></script>\n\t<script type=\"text/javascript\" src=\"${basePath}");
		out.print(pathg(project.namespace));
		out.print("js/${lz:config(\"selsatec_ui\")}\"></script>\n</head>  \n<body>\n\n${get:srvlimit(\"");
		out.print(pathg(project.namespace));
		// In the generated page, get:srvlimit runs against permissions/user.do first. When request
		// canView is not true, the page shows a no-permission message and closes body and html. It
		// then returns from the JSP service method; writing if(true) keeps Java from rejecting the
		// markup that follows as unreachable.
		out.print("permissions/user.do\")}\n<s:if test=\"#request.canView!=true\">\n\t<div style=\"padding:80px 20px;width:500px;margin:0px auto;\">\n\t\t<center class=\"message\"><FONT color=red><H4>对不起，您没有权限查看当前页面</H4></FONT></center>\n\t</div>\n</body>\n</html>\n<%if(true)return;%>\n</s:if>\n\n<form class=\"form editform\">\n<div class=\"head\"></div>\n<div class=\"body\">\n\t<div class=\"content\">\t\n\t\t<dl>\n\t\t\t<dt>用户编号:</dt>\n\t\t\t<dd>${srvUser.suId}</dd>\n\t\t</dl>\n\t\t<dl>\n\t\t\t<dt>用户名:</dt>\n\t\t\t<dd><s:property value='srvUser.suUsername'/></dd>\n\t\t</dl>\n\t\t<dl>\n\t\t\t<dt>真实姓名:</dt>\n\t\t\t<dd><s:property value='srvUser.suRealName'/></dd>\n\t\t</dl>\n\t\t<s:if test=\"#session.");
		// The session attribute tested is the text letter returns for project.name followed by
		// _login. The region row is rendered only when that login's suId is 0 and srvUser is not
		// null.
		out.print(letter(project.name));
		out.print("_login.suId==0\">\n\t\t  \t<s:if test=\"srvUser!=null\">\n\t\t  <dl>\n\t\t    <dt>所属区域：</dt>\n\t\t    <dd>\n\t\t\t\t${lz:get('");
		// project.source is printed between single quotes as the first argument of lz:get and
		// lz:query$, so it must not contain a single quote.
		out.print(project.source);
		out.print("','srv_host',srvUser.suHost).sh_name}\n\t\t\t</dd>\n\t\t  </dl>\n\t\t  \t</s:if>\n\t\t  </s:if>\n\t\t<dl>\n\t\t\t<dt>所属组:</dt>\n\t\t\t<dd>${fn:escapeXml(lz:get('");
		out.print(project.source);
		// The status cell concatenates two EL ternaries: suStatus 0 shows 无效, 1 shows 有效, and any
		// other value shows nothing. The child-group query binds srvUser.suGroupId to its ?
		// placeholder. Both the 确定 and 取消 buttons call cancel, which closes the modal dialog.
		out.print("','srv_group',srvUser.suGroupId).sg_name)}</dd>\n\t\t</dl>\n\t\t<dl>\n\t\t\t<dt>添加时间:</dt>\n\t\t\t<dd><s:date name=\"srvUser.suAddTime\" format=\"yyyy-MM-dd HH:mm:ss\"/></dd>\n\t\t</dl>\n\t\t<dl>\n\t\t\t<dt style=\"width:88px;\">最后登录时间:</dt>\n\t\t\t<dd><s:date name=\"srvUser.suLastTime\" format=\"yyyy-MM-dd HH:mm:ss\"/></dd>\n\t\t</dl>\n\t\t<dl>\n\t\t\t<dt  style=\"width:88px;\">最后登录IP:</dt>\n\t\t\t<dd>${srvUser.suLastIp}</dd>\n\t\t</dl>\n\t\t<dl>\n\t\t\t<dt>用户状态:</dt>\n\t\t\t<dd>${srvUser.suStatus==0?\"无效\":\"\"}${srvUser.suStatus==1?\"有效\":\"\"}</dd>\n\t\t</dl>\n\t\t<dl style=\"width:100%;\">\n\t\t\t<dt>子级组:</dt>\n\t\t\t<dd>\n\t\t\t\t${lz:set(\"items\",lz:query$('");
		out.print(project.source);
		out.print("','select * from srv_group where sg_parent_id=? order by sg_id desc',srvUser.suGroupId))}\n\t\t\t\t<s:iterator value=\"#request.items\" id=\"item\" status=\"i\">\n\t\t\t\t&nbsp;[<s:property value='#item.sg_name'/>]&nbsp;\n\t\t\t\t</s:iterator>\n\t\t\t</dd>\n\t\t</dl>\n\t\n\t\n\t\t<div class=\"line\"></div>\n\t\t<center class=\"buttons\">\n\t\t\t<button class=\"button\" onclick=\"cancel();\" type=\"button\">&nbsp;&nbsp;确定&nbsp;&nbsp;</button>\n\t\t\t&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;\n\t\t\t<button class=\"button\" onclick=\"cancel();\" type=\"button\">&nbsp;&nbsp;取消&nbsp;&nbsp;</button>\n\t\t</center>\n\t</div>\n</div>\n<div class=\"foot\"></div>\n\n</form>\n\n<script>\n\t\n\tfunction cancel(){\n\t\t$.closeModalDialog();\n\t}\n\t\n</script>\n\n</body>\n</html>\n");
		complete(project,model);
	}
}
