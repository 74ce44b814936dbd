/*
 * Generates themes.jsp, whose behaviour depends on its type request parameter, through the same
 * steps as switcher_jsp: set the project, build the file name, print the JSP text, then complete.
 * With type=list the page offers a style drop-down built from the css folders on disk and a theme
 * drop-down of frame and window. With type=select it stores the chosen css value in a style cookie
 * and redirects to index.do.
 */
package selsatec.code.template.SSIbatis.limit;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

public class themes_jsp extends AptBase implements IAptService
{
	public void aptService(Project project, Model model) throws AptException
	{
		setProject(project);
		// Like switcher.jsp, the page is written into the namespace folder under the web root.
		setFilename(project.path+"/"+project.WebRoot_path+"/"+project.namespace+"/"+"themes.jsp");
		out.setIndex(0);
		// In the list branch a css subfolder counts only if it holds selsatec.ui.css, and its
		// stylePath is the last file name matching the selsatec pattern. An option is selected
		// when it equals the style attribute, the cookie or the configured value, tried in that
		// order. The cookie age is 60*60*24*30 = 2592000 seconds, which is thirty days.
		out.print("\n<%@ page language=\"java\" import=\"java.util.*,java.util.regex.Pattern,java.io.*,javax.servlet.http.Cookie;\" pageEncoding=\""+(project.charset)+"\"%>\n<%@ taglib prefix=\"lz\" uri=\"http://www.selsatec.com/web/selsatec.tld\" %>\n<%\n\tString requestType=(String)request.getParameter(\"type\");\n%>\n<%if(\"list\".equals(requestType)){%>\n\t<div>\n\t风格：<select id=\"styles_select\" name=\"styles_select\" style=\"width:200px;margin:10px;\">\n\t<%\n\t String strrootpath=application.getRealPath(\"/\");//获取WEB根所在路径\n\t File fDirectory=new File(strrootpath+\"/"+(project.namespace)+"/css\");\n\t String [] folders=fDirectory.list();\n\t//读目录\n\tif(folders!=null)\n\tfor(String folder:folders)\n\t{\n\t\t if(new File(strrootpath+\"/"+(project.namespace)+"/css\",folder).isDirectory() && new File(strrootpath+\"/"+(project.namespace)+"/css/\"+folder+\"/selsatec.ui.css\").exists())\n\t\t {\n\t\t \tFile fFiles=new File(strrootpath+\"/"+(project.namespace)+"/css/\"+folder);\n\t\t\tString [] files=fFiles.list();\n\t\t\tif(files==null)continue;\n\t\t\tfor(String filename:files)\n\t\t\t{\t\t\t\t\n\t\t\t\tif(Pattern.compile(\"selsatec.*.\\\\.css\").matcher(filename).find())\n\t\t\t\t\trequest.setAttribute(\"stylePath\",folder+\"/\"+filename);\n\t\t\t}\n\t\t\tif(request.getAttribute(\"stylePath\")==null)continue;\n\t\t %>\n\t\t <option value=\"${stylePath}\" ${lz:or(style,lz:or(cookie.style.value,lz:config(\"style\")))==stylePath?\"selected\":\"\"}><%=folder%></option>\n\t\t <%\n\t\t }  \t\n\t}\n\t%>\n\t</select>\n\t<br>\n\t主题：<select id=\"themes_select\" name=\"themes_select\" style=\"width:200px;margin:10px;\">\n\t\t<option value=\"frame\" ${lz:or(theme,lz:or(cookie.theme.value,lz:config(\"theme\")))==\"frame\"?\"selected\":\"\"}>管理系统模式</option>\n\t\t<option value=\"window\" ${lz:or(theme,lz:or(cookie.theme.value,lz:config(\"theme\")))==\"window\"?\"selected\":\"\"}>桌面窗口模式</option>\n\t</select>\n\t</div>\n<%}%>\n<%\nif(\"select\".equals(requestType)){\n\tCookie cookie = new Cookie(\"style\",request.getParameter(\"css\"));\n\tcookie.setMaxAge(60*60*24*30);//默认cookie保留1个月\n\tresponse.addCookie(cookie);\t\n\tresponse.sendRedirect(\"index.do\");\n}%>\n");
		complete(project,model);
	}
}
