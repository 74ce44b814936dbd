/*
 * Generates a read-only project details JSP at namespace/permissions/project_details.jsp. The page
 * first passes permissions/project.do to get:srvlimit; unless the request's canView is true, it
 * prints a denial message and ends the response. Otherwise it lists the srvProject fields, looking
 * up the parent's name by id through lz:get against the source named by project.source.
 */
package selsatec.code.template.SSIbatis.limit;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

public class project_details_jsp extends AptBase implements IAptService
{
	@Override
	public void aptService(Project project, Model model) throws AptException
	{
		setProject(project);
		this.setFilename(project.path+"/"+project.WebRoot_path+"/"+project.namespace+"/permissions/project_details.jsp");
		this.out.setIndex(0);
		this.out.print("\n<%@ page language=\"java\" import=\"java.util.*\" pageEncoding=\"");
		this.out.print(project.charset);
		// Besides the struts and lz tags, this page declares the get tags used for the permission
		// check and the JSTL functions used for escapeXml.
		this.out.print("\"%>\n<%@ taglib prefix=\"s\" uri=\"/struts-tags\" %>\n<%@ taglib prefix=\"lz\" uri=\"http://www.selsatec.com/web/selsatec.tld\" %>\n<%@ taglib prefix=\"get\" uri=\"/get-tags\" %>\n<%@ taglib prefix=\"fn\" uri=\"http://java.sun.com/jsp/jstl/functions\" %>\n<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">\n<html xmlns=\"http://www.w3.org/1999/xhtml\">\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=");
		this.out.print(project.charset);
		this.out.print("\" />  \n    <title>用户详情</title>\n\t<meta http-equiv=\"pragma\" content=\"no-cache\">\n\t<meta http-equiv=\"cache-control\" content=\"no-cache\">\t\n\t<link href=\"${basePath}");
		this.out.print(pathg(project.namespace));
		this.out.print("css/${lz:or(style,lz:or(cookie.style.value,lz:config(\"style\")))}\" rel=\"stylesheet\" type=\"text/css\" /> \n\t<script type=\"text/javascript\" src=\"${basePath}");
		this.out.print(pathg(project.namespace));
		this.out.print("js/${lz:config(\"jauery_js\")}\"></script>\n\t<script type=\"text/javascript\" src=\"${basePath}");
		this.out.print(pathg(project.namespace));
		this.out.print("js/${lz:config(\"selsatec_ui\")}\"></script>\n</head>  \n<body>\n\n${get:srvlimit(\"");
		// srvlimit receives the pathg(project.namespace) prefix plus permissions/project.do; the
		// s:if right after it reads canView from request scope.
		this.out.print(pathg(project.namespace));
		// The denial branch closes body and html itself, and <%if(true)return;%> stops the page
		// there; wrapping return in if(true) keeps the generated code after it compilable, since a
		// bare return would make it unreachable.
		this.out.print("permissions/project.do\")}\n<s:if test=\"#request.canView!=true\">\n\t<div style=\"padding:80px 20px;width:500px;margin:0px auto;\">\n\t\t<center class=\"message\"><FONT color=red><H4>对不起，您没有权限查看当前页面</H4></FONT></center>\n\t</div>\n</body>\n</html>\n<%if(true)return;%>\n</s:if>\n\n<div class=\"details\">\n\t<dl>\n\t\t<dt>项目编号:</dt>\n\t\t<dd>${srvProject.spId}</dd>\n\t</dl>\n\t<dl>\n\t\t<dt>项目名称:</dt>\n\t\t<dd><s:property value='srvProject.spName'/></dd>\n\t</dl>\n\t<dl>\n\t\t<dt>父节点:</dt>\n\t\t<dd>${fn:escapeXml(lz:get('");
		// project.source becomes the quoted first argument of lz:get, alongside table Srv_Project
		// and the parent id; the sp_name of the row found is passed through fn:escapeXml before
		// display.
		this.out.print(project.source);
		// Status 1 and 0 each map to their own label, and any other value leaves the field empty.
		this.out.print("','Srv_Project',srvProject.spParentId).sp_name)}</dd>\n\t</dl>\n\t<dl>\n\t\t<dt>项目状态:</dt>\n\t\t<dd>\n\t\t${srvProject.spStatus==1?\"有效\":\"\"}\n\t\t${srvProject.spStatus==0?\"无效\":\"\"}\n\t\t</dd>\n\t</dl>\n\t<dl style=\"width:100%;\">\n\t\t<dt>项目地址:</dt>\n\t\t<dd><s:property value='srvProject.spUrl'/></dd>\n\t</dl>\n\t<dl style=\"width:100%;\">\n\t\t<dt>项目描述:</dt>\n\t\t<dd><s:property value='srvProject.spDescript'/></dd>\n\t</dl>\n</div>\n\n</body>\n</html>\n");
		// complete runs after the last chunk, so the written page includes the closing html.
		this.complete(project,model);	
	}	
}
