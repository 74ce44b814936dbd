/*
 * Generates a JSP page holding a full-height separator panel with one toggle button. After the
 * project and target file are set, the page text is printed through the inherited output, and
 * complete is called last.
 */
package selsatec.code.template.SSIbatis.limit;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

public class separator_jsp extends AptBase implements IAptService {
public void aptService(Project project, Model model) throws AptException{
setProject(project);
// The target is path/WebRoot_path/namespace/separator.jsp, so a namespace of admin puts the page
// in an admin folder under the web root.
setFilename(project.path+"/"+project.WebRoot_path+"/"+project.namespace+"/separator.jsp");
out.setIndex(0);
out.print("\n<%@ page language=\"java\" import=\"java.util.*\" pageEncoding=\"");
// The project charset fills both the page directive here and the meta tag below.
out.print(project.charset);
out.print("\"%>\n<%@ taglib prefix=\"lz\" uri=\"http://www.selsatec.com/web/selsatec.tld\" %>\n<%@ taglib prefix=\"s\" uri=\"/struts-tags\" %>\n\n<html xmlns=\"http://www.w3.org/1999/xhtml\">\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=");
out.print(project.charset);
out.print("\" /> \n\t<title>${lz:config(\"project_name\")}</title> \n</head>\n\n<link href=\"${basePath}");
// Each stylesheet and script link is prefixed with pathg of the namespace.
out.print(pathg(project.namespace));
out.print("css/${lz:or(style,lz:or(cookie.style.value,lz:config(\"style\")))}\" rel=\"stylesheet\" type=\"text/css\" /> \n<script type=\"text/javascript\" src=\"${basePath}");
out.print(pathg(project.namespace));
out.print("js/${lz:config(\"jauery_js\")}\"></script>\n<script type=\"text/javascript\" src=\"${basePath}");
out.print(pathg(project.namespace));
// The button's click handler sets its class to show or hide from the result of the parent window's
// toggle, so the page expects a parent frame that defines toggle.
out.print("js/${lz:config(\"selsatec_ui\")}\"></script>\n\n<body>\n<table id=\"separator-panel\" width=\"100%\" height=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\">\n\t<tr height=\"32\"><td class=\"state-title\">&nbsp;</td></tr>\n\t<tr height=\"*\">\n\t\t<td class=\"separator\" align=\"center\" valign=\"middle\">\n\t\t\t<input id=\"separator-button\" class=\"show\" name=\"\" type=\"button\" />\n\t\t</td>\n\t</tr>\n</table>\n\n<script>\n\t$(\"#separator-button\").click(function(){\n\t\t$(\"#separator-button\").attr(\"class\",window.parent.toggle()?\"show\":\"hide\");\n\t});\n</script>\n\n</body>\n</html>\n");
complete(project,model);
}
}
