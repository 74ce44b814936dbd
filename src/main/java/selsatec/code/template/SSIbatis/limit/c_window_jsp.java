/*
 * Writes the source of a window.jsp page by printing fixed markup mixed with project settings into
 * the inherited output, starting with setProject and setFilename and ending with complete. The
 * generated page sets its encoding from the project charset and loads a stylesheet and scripts
 * under the namespace path. Its body is a single full-size iframe showing desktop.do, and a
 * page-level href function forwards calls to that frame.
 */
package selsatec.code.template.SSIbatis.limit;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

public class c_window_jsp extends AptBase implements IAptService {
	public void aptService(Project project,Model model) throws AptException {
		setProject(project);
		// The target joins project.path, WebRoot_path and namespace with slashes, so path "/w",
		// WebRoot_path "WebRoot" and namespace "admin" give "/w/WebRoot/admin/window.jsp".
		setFilename(project.path+"/"+project.WebRoot_path+"/"+project.namespace+"/window.jsp");
		out.setIndex(0);
		out.print("\n<%@ page language=\"java\" import=\"java.util.*\" pageEncoding=\"");
        // The charset is written twice: here as the JSP pageEncoding and below in the HTML meta
        // Content-Type.
        out.print(project.charset);
        out.print("\"%>\n<%@ taglib prefix=\"lz\" uri=\"http://www.selsatec.com/web/selsatec.tld\" %>\n<%@ taglib prefix=\"s\" uri=\"/struts-tags\" %>\n\n<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">\n<html xmlns=\"http://www.w3.org/1999/xhtml\">\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=");
        out.print(project.charset);
        out.print("\" /> \n\t<title>${lz:config(\"project_name\")}</title> \n</head>\n\n<link href=\"${basePath}");
        out.print(pathg(project.namespace));
        // Expressions such as ${basePath} and lz:config are printed as literal text and are only
        // evaluated when the generated page runs.
        out.print("css/${lz:or(style,lz:or(cookie.style.value,lz:config(\"style\")))}\" rel=\"stylesheet\" type=\"text/css\" /> \n<script type=\"text/javascript\" src=\"${basePath}");
        out.print(pathg(project.namespace));
        out.print("js/${lz:config(\"jauery_js\")}\"></script>\n<script type=\"text/javascript\" src=\"${basePath}");
        out.print(pathg(project.namespace));
        out.print("js/${lz:config(\"selsatec_ui\")}\"></script>\n<!-- 用户自定义js(懒加载) -->\n<script type=\"text/javascript\" src=\"${basePath}/");
        out.print(pathg(project.namespace));
        // The generated href(url,title) calls href on the frame named desktop.
        out.print("js/define.js\"></script>\n<body scroll=\"no\" style=\"overflow:hidden;\">\n\t<iframe id=\"desktop\" name=\"desktop\" frameborder=\"0\" width=\"100%\" height=\"100%\" src=\"desktop.do\"></iframe>\n</body>\n<script>\nfunction href(url,title){\n\tdesktop.href(url,title);\n}\n</script>\n</html>\n");
        // complete runs only after every fragment has been printed.
        complete(project,model);
	}
}
