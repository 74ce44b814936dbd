/*
 * Generates welcome.jsp as a complete JSP page in WebRoot_path/namespace. The page method is
 * shared with example_jsp, so both pages carry the same charset, tag libraries and style-sheet
 * link, and only the body argument differs.
 */
package selsatec.code.template.SSIbatis.limit;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

/**
 * Writes welcome.jsp, the page that IndexAction.welcome() returns and the right panel opens first.
 */
public class welcome_jsp extends AptBase implements IAptService {
public void aptService(Project project, Model model) throws AptException{
page(project, model, "welcome.jsp", "\n<h2>欢迎使用${lz:config(\"project_name\")}</h2>\n");
}

/** Writes the page file into the project's namespace folder, in the form of right.jsp, with body. */
void page(Project project, Model model, String file, String body) throws AptException{
// setProject has to come first, because setFilename reads the existing file in the project's
// charset.
setProject(project);
// With path /out, WebRoot and admin this gives /out/WebRoot/admin/welcome.jsp.
setFilename(project.path+"/"+project.WebRoot_path+"/"+project.namespace+"/"+file);
out.setIndex(0);
out.print("\n<%@ page language=\"java\" import=\"java.util.*\" pageEncoding=\"");
out.print(project.charset);
out.print("\"%>\n<%@ taglib prefix=\"lz\" uri=\"http://www.selsatec.com/web/selsatec.tld\" %>\n<%@ taglib prefix=\"s\" uri=\"/struts-tags\" %>\n\n<html xmlns=\"http://www.w3.org/1999/xhtml\">\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=");
out.print(project.charset);
out.print("\" /> \n\t<title>${lz:config(\"project_name\")}</title> \n</head>\n\n<link href=\"${basePath}");
// pathg gives "admin/" for namespace admin and "" for an empty namespace, so the link stays
// ${basePath}css/….
out.print(pathg(project.namespace));
out.print("css/${lz:or(style,lz:or(cookie.style.value,lz:config(\"style\")))}\" rel=\"stylesheet\" type=\"text/css\" /> \n\n<body>");
out.print(body);
out.print("\n</body>\n</html>\n");
// Only buffer 0 is printed here, so complete only writes the file, and it skips that write when
// the old file holds SELSATEC_LOCK_FLAG.
complete(project,model);
}
}
