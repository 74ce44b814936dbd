/*
 * Writes the index.jsp entry page, which loads the shared stylesheet and scripts and holds one
 * full-size iframe for the chosen theme. aptService sets the project and file name, prints the
 * markup with charset and pathg(project.namespace) spliced in, then calls complete. The page also
 * defines themes(), the dialog for picking a theme and a style.
 */
package selsatec.code.template.SSIbatis.limit;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

public class index_jsp extends AptBase implements IAptService{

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
		setFilename(project.path+"/"+project.WebRoot_path+"/"+project.namespace+"/index.jsp");
		out.setIndex(0);
		out.print("\n");
out.print("<%@ page language=\"java\" import=\"java.util.*\" pageEncoding=\"");
out.print( project.charset );
out.print("\"%>\n");
out.print("<%@ taglib prefix=\"s\" uri=\"/struts-tags\" %>\n");
out.print("<%@ taglib prefix=\"lz\" uri=\"http://www.selsatec.com/web/selsatec.tld\" %>\n");
out.print("<%\n");
// Without the "structs" request attribute, the page redirects to index.do and stops, so it renders
// only when that attribute is present.
out.print("if(request.getAttribute(\"structs\")==null){\n");
out.print("   response.sendRedirect(\"index.do\");\n");
out.print("   return;\n");
out.print("}      \n");
out.print("%>\n");
out.print("\n");
out.print("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">\n");
out.print("<html xmlns=\"http://www.w3.org/1999/xhtml\">\n");
out.print("<head>\n");
out.print("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=");
out.print( project.charset );
out.print("\" /> \n");
out.print("\t<title>${lz:config(\"project_name\")}</title> \n");
out.print("</head>\n");
out.print("\n");
out.print("<link href=\"${basePath}");
out.print( pathg(project.namespace) );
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
out.print("<script type=\"text/javascript\">\n");
// basePath and apiUrl are set as window globals before the body, so later scripts can use them;
// apiUrl is basePath plus pathg(project.namespace) plus "api.do".
out.print("\twindow.basePath=\"${basePath}\";\n");
out.print("\twindow.apiUrl=\"${basePath}");
out.print( pathg(project.namespace) );
out.print("api.do\";\n");
out.print("</script>\n");
out.print("<body scroll=\"no\" onselectstart=\"return false\" style=\"overflow:hidden;\">\n");
// The iframe's page name comes from theme, then the theme cookie, then the configured "theme"
// entry, with ".do" added; a theme of "classic" loads classic.do.
out.print("\t<iframe id=\"indexframe\" name=\"indexframe\" frameborder=\"0\" width=\"100%\" height=\"100%\" src=\"${lz:or(theme,lz:or(cookie.theme.value,lz:config(\"theme\")))}.do\"></iframe>\n");
out.print("</body>\n");
out.print("<script>\n");
out.print("/**\n");
out.print("* 风格主题选择\n");
out.print("**/\n");
// The theme button in header.jsp calls top.themes(), which matches the name of this function.
out.print("function themes()\n");
out.print("{\t\t\n");
out.print("\t//(同步方式)ajax取风格主题选择页面的html代码\n");
out.print("\t//什么叫同步方式？是指当ajax数据取回来后，代码才执行下一步\n");
out.print("\tvar html = $.ajax({\n");
out.print("\t  \turl: \"themes.jsp?type=list\", //网址\n");
out.print("\t  \tcache: false,//是否缓存数据\n");
out.print("\t  \tasync: false//是否异步\n");
out.print("\t}).responseText;\n");
out.print("\t//把取回来的html显示到一个对话框上面\n");
out.print("\tvar dialog=$(html).dialog({\n");
out.print("\t\t\ttitle:\"风格主题选择\",//对话框标题\n");
out.print("\t\t\tmodal: true\t,//是否模式对话框\n");
out.print("\t\t\tonOk:function() {\n");
// On OK, the parent window navigates to style.do with the values of #themes_select and
// #styles_select, so the HTML returned by themes.jsp must contain both elements.
out.print("\t\t\t\tparent.window.location='style.do?type=select&theme='+$(\"#themes_select\").val()+'&css='+$(\"#styles_select\").val();\n");
out.print("\t\t\t\tdialog.close();\n");
out.print("\t\t\t},\n");
out.print("\t\t\tonCancel: function() {\n");
out.print("\t\t\t\tdialog.close();\n");
out.print("\t\t\t}\t\n");
out.print("\t});\n");
out.print("}\n");
out.print("</script>\n");
out.print("</html>\n");
		//完成生成
    	this.complete(project,model);
    }

}
