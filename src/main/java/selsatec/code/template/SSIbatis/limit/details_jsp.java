/*
 * Writes a fixed details.jsp view into the web root of the project's namespace. aptService first
 * gives the base class the project and the target file, then prints the page text into out in one
 * pass, and finally hands the project and model to complete. Only four project fields reach the
 * output: path, WebRoot_path and namespace build the file location, and charset fills the encoding
 * slots. Everything else, including the body's sample values, is constant text, and the model is
 * never read here; it is only passed on to complete.
 */
package selsatec.code.template.SSIbatis.limit;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

/**
 * Generates the details.jsp page of the project namespace.
 */
public class details_jsp extends AptBase implements IAptService {

	/**
	 * The call order is fixed: the project and filename are set, out is set to index 0, the whole
	 * page is printed, and only then does complete run; the printed text has no branches, so every
	 * run gives the same markup for a given charset and namespace.
	 */
	public void aptService(Project project, Model model) throws AptException {
		setProject(project);
		// The path joins four parts with slashes, e.g. path "/work/demo", WebRoot_path "WebRoot"
		// and namespace "admin" give "/work/demo/WebRoot/admin/details.jsp"; an empty namespace
		// leaves a double slash before the file name.
		setFilename(project.path+"/"+project.WebRoot_path+"/"+ 
				project.namespace+"/details.jsp");

		out.setIndex(0);
			out.print("\n<%@ page language=\"java\" import=\"java.util.*\" pageEncoding=\"");
 // The same charset value fills both the page directive's pageEncoding and, further on, the meta
 // Content-Type tag, so the JSP source encoding and the declared response charset always match,
 // e.g. "UTF-8" in both places.
 out.print(project.charset);
 out.print("\"%>\n<%@ taglib prefix=\"lz\" uri=\"http://www.selsatec.com/web/selsatec.tld\" %>\n<%@ taglib prefix=\"s\" uri=\"/struts-tags\" %>\n\n<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">\n<html xmlns=\"http://www.w3.org/1999/xhtml\">\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=");
 out.print(project.charset);
 // The ${...} expressions are emitted as literal text and are evaluated by the servlet container
 // when the generated page is served, not by this generator.
 out.print("\" /> \n\t<title>${lz:config(\"project_name\")}</title>\n</head>\n\n\t<link href=\"${basePath}");
 // The pathg result sits between ${basePath} and each relative asset path, so the stylesheet and
 // both scripts share one prefix; changing it here alone would split the assets across locations.
 out.print(pathg(project.namespace));
 out.print("css/${lz:or(style,lz:or(cookie.style.value,lz:config(\"style\")))}\" rel=\"stylesheet\" type=\"text/css\" /> \n\t<script type=\"text/javascript\" src=\"${basePath}");
 out.print(pathg(project.namespace));
 out.print("js/${lz:config(\"jauery_js\")}\"></script>\n\t<script type=\"text/javascript\" src=\"${basePath}");
 out.print(pathg(project.namespace));
 // The body is a static list of dl label/value pairs with fixed sample content; nothing from
 // project or model is interpolated, so every namespace gets the same details markup.
 out.print("js/${lz:config(\"selsatec_ui\")}\"></script>\n\n<body>\n<div class=\"details\">\t\n\t<dl>\n\t\t<dt>\u7f16\u53f7\uff1a</dt>\n\t\t<dd>\n\t\t\t000175\n\t\t</dd>\n\t</dl>\n\t<dl>\n\t\t<dt>\u5b57\u6bb5\uff1a</dt>\n\t\t<dd>\n\t\t\t \u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\n\t\t</dd>\n\t</dl>\n\t<dl>\n\t\t<dt>\u5b57\u6bb5\uff1a</dt>\n\t\t<dd>\n\t\t\t \u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\n\t\t</dd>\n\t</dl>\n\t<dl style=\"width:98%;\">\n\t\t<dt>\u5b57\u6bb5\uff1a</dt>\n\t\t<dd>\n\t\t \t \u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\n\t\t</dd>\n\t</dl>\n\t<dl>\n\t\t<dt>\u5b57\u6bb5\uff1a</dt>\n\t\t<dd>\n\t \t\t9.5\n\t\t</dd>\n\t</dl>\n\t<dl>\n\t\t<dt>\u5b57\u6bb5\uff1a</dt>\n\t\t<dd>\n\t\t \t\u5426\n\t\t</dd>\n\t</dl>\n\t<dl>\n\t\t<dt>\u65f6\u95f4\u5b57\u6bb5\uff1a</dt>\n\t\t<dd>\n\t\t \t 2009-09-01\n\t\t</dd>\n\t</dl>\n\t<dl>\n\t\t<dt>\u5b57\u6bb5\uff1a</dt>\n\t\t<dd>\n\t\t \t 19600\n\t\t</dd>\n\t</dl>\n\t<dl>\n\t\t<dt>\u6240\u5728\u5730\uff1a</dt>\n\t\t<dd>\u6d59\u6c5f-\u676d\u5dde</dd>\n\t</dl>\n\t<dl>\n\t\t<dt>\u5b57\u6bb5\uff1a</dt>\n\t\t<dd>\t\t\t \n\t\t\t\u5185\u5bb9\n\t\t</dd>\n\t</dl>\n\t<dl>\n\t\t<dt>\u8054\u7cfb\u4eba\uff1a</dt>\n\t\t<dd>\n\t\t\t \u5f20\u4e09\n\t\t</dd>\n\t</dl>\n\t<dl>\n\t\t<dt>\u8054\u7cfb\u7535\u8bdd\uff1a</dt>\n\t\t<dd>\n\t\t\t 13588888888\n\t\t</dd>\n\t</dl>\n\t<dl style=\"width:98%;\">\n\t\t<dt>\u5907\u6ce8\u4fe1\u606f\uff1a</dt>\n\t\t<dd>\n\t\t \t \n\t\t</dd>\n\t</dl>\n\t<dl>\n\t\t<dt>\u7c7b\u578b\uff1a</dt>\n\t\t<dd>\n\t\t\t\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\n\t\t</dd>\n\t</dl>\n\t<dl>\n\t\t<dt>\u5b57\u6bb5\uff1a</dt>\n\t\t<dd>\t\t\t \n\t\t\t\u5185\u5bb9\n\t\t</dd>\n\t</dl>\n\t<dl>\n\t\t<dt>\u5b57\u6bb5\uff1a</dt>\n\t\t<dd>\t\t\t \n\t\t\t\u5185\u5bb9\n\t\t</dd>\n\t</dl>\n\t<dl>\n\t\t<dt>\u5b57\u6bb5\uff1a</dt>\n\t\t<dd>\t\t\t \n\t\t\t\u5185\u5bb9\n\t\t</dd>\n\t</dl>\n\t<dl>\n\t\t<dt>\u5b57\u6bb5\uff1a</dt>\n\t\t<dd>\t\t\t \n\t\t\t\u5185\u5bb9\n\t\t</dd>\n\t</dl>\n\t<dl>\n\t\t<dt>\u5b57\u6bb5\uff1a</dt>\n\t\t<dd>\t\t\t \n\t\t\t\u5185\u5bb9\n\t\t</dd>\n\t</dl>\n\t<dl style=\"width:98%;\">\n\t\t<dt>\u56fe\u7247\uff1a</dt>\n\t\t<dd>\n\t\t\tattached/20120207/20120207211205_585.jpg<br>\n\t\t</dd>\n\t</dl>\n\t<dl>\n\t\t<dt>\u6dfb\u52a0\u65f6\u95f4\uff1a</dt>\n\t\t<dd>\n\t\t \t2012-02-07 21:14:34\n\t\t</dd>\n\t</dl>\n\t<dl>\n\t\t<dt>\u5b57\u6bb5\uff1a</dt>\n\t\t<dd>\t\t\t \n\t\t\t\u5185\u5bb9\n\t\t</dd>\n\t</dl>\n\t<dl>\n\t\t<dt>\u72b6\u6001\uff1a</dt>\n\t\t<dd>\n\t\t\t \u6709\u6548\n\t\t</dd>\n\t</dl>\n</div>\n\n</body>\n</html>\n");
		// complete is called last, after the whole page text has been printed into out.
		complete(project,model);
	}
}
