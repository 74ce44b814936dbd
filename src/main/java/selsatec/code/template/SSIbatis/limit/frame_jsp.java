/*
 * Generates frame.jsp, the outer frameset page of the web project, under the project's web root
 * and namespace. aptService prints the page text piece by piece and splices in only
 * project.charset and the pathg(project.namespace) prefix. Everything inside ${...} and the taglib
 * directives is left as literal text for the JSP runtime to evaluate. The frameset holds a header
 * row, a switcher row and a body row split into left, separator and right columns, and the page's
 * small scripts resize those rows and columns.
 */
package selsatec.code.template.SSIbatis.limit;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

public class frame_jsp extends AptBase implements IAptService{
	public void aptService(Project project,Model model) throws AptException{
		setProject(project);
		// The target path is joined with plain "/" separators, so path "out", WebRoot_path
		// "WebRoot" and namespace "admin" give out/WebRoot/admin/frame.jsp.
		setFilename(project.path+"/"+project.WebRoot_path+"/"+project.namespace+"/frame.jsp");
		out.setIndex(0);
		out.print("\n");
		out.print("<%@ page language=\"java\" import=\"java.util.*\" pageEncoding=\"");
		// The same project.charset is written into both the pageEncoding directive and the meta
		// Content-Type, so the two encodings in the page always match.
		out.print(
	project.charset
);
		out.print("\"%>\n");
		out.print("<%@ taglib prefix=\"s\" uri=\"/struts-tags\" %>\n");
		out.print("<%@ taglib prefix=\"lz\" uri=\"http://www.selsatec.com/web/selsatec.tld\" %>\n");
		out.print("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">\n");
		out.print("<html xmlns=\"http://www.w3.org/1999/xhtml\">\n");
		out.print("<head>\n");
		out.print("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=");
		out.print(
	project.charset
);
		out.print("\" /> \n");
		out.print("\t<title>${lz:config(\"project_name\")}</title> \n");
		out.print("</head>");
		out.print("\n\n");
		// ${basePath} stays literal EL, and the pathg(project.namespace) text is placed between it
		// and css/ or js/, so each resource URL is basePath, then that prefix, then the file.
		out.print("<link href=\"${basePath}");
		out.print(
	pathg(project.namespace)
);
		out.print("css/${lz:or(style,lz:or(cookie.style.value,lz:config(\"style\")))}\" rel=\"stylesheet\" type=\"text/css\" /> \n");
		out.print("<script type=\"text/javascript\" src=\"${basePath}");
		out.print(
	pathg(project.namespace)
);
		out.print("js/${lz:config(\"jauery_js\")}\"></script>\n");
		out.print("<script type=\"text/javascript\" src=\"${basePath}");
		out.print(
	pathg(project.namespace)
);
		out.print("js/${lz:config(\"selsatec_ui\")}\"></script>\n");
		out.print("\n");
		out.print("<script>\n");
		// toggle compares the body frameset's cols string exactly: "200,9,*" becomes "0,9,*" and
		// returns false, and any other value restores "200,9,*" and returns true.
		out.print("function toggle(bShow){\n");
		out.print("\tvar cols = $(\"#bodys\").attr(\"cols\");\n");
		out.print("\tif(cols==\"200,9,*\"){\n");
		out.print("\t\t$(\"#bodys\").attr(\"cols\",\"0,9,*\");\n");
		out.print("\t\treturn false;\n");
		out.print("\t}else{\n");
		out.print("\t\t$(\"#bodys\").attr(\"cols\",\"200,9,*\");\n");
		out.print("\t\treturn true;\n");
		out.print("\t}\n");
		out.print("}\n");
		// change sets the outer rows to "0,9,*" when bShow is falsy, which hides the 50-pixel
		// header, and to "50,9,*" otherwise. The 9-pixel switcher row keeps its size in both
		// cases.
		out.print("function change(bShow){\n");
		out.print("\tif(!bShow)\t\n");
		out.print("\t\t$(\"#frameset\").attr(\"rows\",\"0,9,*\");\t\n");
		out.print("\telse\n");
		out.print("\t\t$(\"#frameset\").attr(\"rows\",\"50,9,*\");\n");
		out.print("}\n");
		out.print("\n");
		// Calls href on the frame named right, so the page loaded there by right.do must define a
		// function with that name.
		out.print("function href(url,title,icon){\t\n");
		out.print("\tright.href(url,title,icon);\n");
		out.print("}\n");
		out.print("</script>\n");
		out.print("\n");
		// The ids frameset and bodys and the size strings here are the values the scripts above
		// read and compare. Changing a size means changing the matching string in toggle or change
		// as well.
		out.print("<frameset id=\"frameset\" framespacing=\"0\" frameborder=\"0\" rows=\"50,9,*\">\n");
		out.print("\t<frame id=\"header\" name=\"header\" noresize=\"noresize\" frameborder=\"0\" src=\"header.do\"/>\n");
		out.print("\t<frame id=\"switcher\" noresize=\"noresize\" scrolling=\"no\" frameborder=\"0\" src=\"switcher.do\"/>\n");
		out.print("\t<frameset id=\"bodys\" framespacing=\"0\" frameborder=\"0\" cols=\"200,9,*\">\n");
		out.print("\t\t<frame id=\"left\" noresize=\"noresize\" frameborder=\"0\" src=\"left.do\"/>\n");
		out.print("\t\t<frame id=\"separator\" noresize=\"noresize\" scrolling=\"no\" frameborder=\"0\" src=\"separator.do\"/>\n");
		out.print("\t\t<frame id=\"right\" name=\"right\" noresize=\"noresize\" frameborder=\"0\" src=\"right.do\"/>\n");
		out.print("\t</frameset>\t\n");
		out.print("</frameset>\n");
		out.print("<noframes>\n");
		out.print("\t对不起，您的浏览器不支持框集，无法显示网页\n");
		out.print("</noframes>\n");
		out.print("</html>\n");

		complete(project,model);
}

}
