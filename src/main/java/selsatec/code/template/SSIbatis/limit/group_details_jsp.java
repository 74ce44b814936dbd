/*
 * Generates permissions/group_details.jsp, a read-only page for one permission group. aptService
 * writes the common header, then a permission check against the group.do action, then a list of
 * the group's id, name and status. Those values are read from srvGroup when the page is requested.
 * Only the charset and the pathg resource prefix are fixed at generation time.
 */
package selsatec.code.template.SSIbatis.limit;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

public class group_details_jsp extends AptBase implements IAptService{
	public void aptService(Project project,Model model) throws AptException{
		setProject(project);
		setFilename(project.path+"/"+project.WebRoot_path+"/"+project.namespace+"/permissions/group_details.jsp");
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
		out.print("    <title>组详情</title>\n");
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
		out.print("</head>  \n");
		out.print("<body>\n");
		out.print("\n");
		// The srvlimit call is emitted ahead of the canView test that follows. It is given the
		// group.do path under the pathg prefix, not this details page's own path.
		out.print("${get:srvlimit(\"");
		out.print(
	pathg(project.namespace)
);
		out.print("permissions/group.do\")}\n");
		// When canView is not true, the page closes body and html itself, and the scriptlet then
		// returns from the JSP service method, so nothing after it is sent. The if(true) wrapper
		// lets Java accept the generated statements that follow the return.
		out.print("<s:if test=\"#request.canView!=true\">\n");
		out.print("\t<div style=\"padding:80px 20px;width:500px;margin:0px auto;\">\n");
		out.print("\t\t<center class=\"message\"><FONT color=red><H4>对不起，您没有权限查看当前页面</H4></FONT></center>\n");
		out.print("\t</div>\n");
		out.print("</body>\n");
		out.print("</html>\n");
		out.print("<%if(true)return;%>\n");
		out.print("</s:if>\n");
		out.print("\n");
		out.print("<div class=\"details\">\n");
		out.print("\t<dl>\n");
		out.print("\t\t<dt>组编号:</dt>\n");
		out.print("\t\t<dd>${srvGroup.sgId}</dd>\n");
		out.print("\t</dl>\n");
		out.print("\t<dl>\n");
		out.print("\t\t<dt>组名称:</dt>\n");
		// The name goes through s:property, which HTML-escapes by default in Struts, while the
		// numeric id is printed with plain EL.
		out.print("\t\t<dd><s:property value=\"srvGroup.sgName\"/></dd>\n");
		out.print("\t</dl>\n");
		out.print("\t<dl>\n");
		out.print("\t\t<dt>组状态:</dt>\n");
		out.print("\t\t<dd>\n");
		// Two separate expressions print 有效 for status 1 and 无效 for status 0. Any other value, or
		// a missing srvGroup, leaves the cell empty.
		out.print("\t\t${srvGroup.sgStatus==1?\"有效\":\"\"}\n");
		out.print("\t\t${srvGroup.sgStatus==0?\"无效\":\"\"}\n");
		out.print("\t\t</dd>\n");
		out.print("\t</dl>\n");
		out.print("</div>\n");
		out.print("\n");
		out.print("</body>\n");
		out.print("</html>\n");

		complete(project,model);
}

}
