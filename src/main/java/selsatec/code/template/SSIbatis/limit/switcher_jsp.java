/*
 * Generates the switcher.jsp page for a project. aptService records the project and builds the
 * target file name from the project's paths. It then prints the whole JSP text with the project's
 * charset and namespace spliced in, and hands project and model to complete. The generated page
 * shows one button whose class flips between show and hide, calling the parent window's
 * change(false) or change(true) to match.
 */
package selsatec.code.template.SSIbatis.limit;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

public class switcher_jsp extends AptBase implements IAptService
{
	public void aptService(Project project, Model model) throws AptException
	{
		setProject(project);
		// The target path joins project.path, WebRoot_path and namespace with slashes; for example
		// /work, WebRoot and admin give /work/WebRoot/admin/switcher.jsp.
		setFilename(project.path+"/"+project.WebRoot_path+"/"+project.namespace+"/"+"switcher.jsp");
		out.setIndex(0);
		// The stylesheet falls back from the style attribute to the style cookie to the configured
		// style, and the charset appears in both the page directive and the meta tag.
		out.print("\n<%@ page language=\"java\" import=\"java.util.*\" pageEncoding=\""+(project.charset)+"\"%>\n<%@ taglib prefix=\"lz\" uri=\"http://www.selsatec.com/web/selsatec.tld\" %>\n<%@ taglib prefix=\"s\" uri=\"/struts-tags\" %>\n\n<html xmlns=\"http://www.w3.org/1999/xhtml\">\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset="+(project.charset)+"\" /> \n\t<title>${lz:config(\"project_name\")}</title> \n</head>\n\n<link href=\"${basePath}"+(pathg(project.namespace))+"css/${lz:or(style,lz:or(cookie.style.value,lz:config(\"style\")))}\" rel=\"stylesheet\" type=\"text/css\" /> \n<script type=\"text/javascript\" src=\"${basePath}"+(pathg(project.namespace))+"js/${lz:config(\"jauery_js\")}\"></script>\n<script type=\"text/javascript\" src=\"${basePath}"+(pathg(project.namespace))+"js/${lz:config(\"selsatec_ui\")}\"></script>\n\n<body>\n<table id=\"switcher-panel\" width=\"100%\" height=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\">\n\t<tr height=\"*\">\n\t\t<td class=\"switcher\" align=\"center\" valign=\"middle\"><input id=\"switcher-button\" class=\"show\" name=\"\" type=\"button\" /></td>\n\t</tr>\n</table>\n\n<script>\n\t$(\"#switcher-button\").click(function(){\n\t\tif($(\"#switcher-button\").attr(\"class\")==\"show\"){\n\t\t\t$(\"#switcher-button\").attr(\"class\",\"hide\");\n\t\t\twindow.parent.change(false);\t\t\t\n\t\t}else{\n\t\t\t$(\"#switcher-button\").attr(\"class\",\"show\");\n\t\t\twindow.parent.change(true);\t\t\t\n\t\t}\t\t\n\t});\n</script>\n\n</body>\n</html>\n");
		complete(project,model);
	}
}
