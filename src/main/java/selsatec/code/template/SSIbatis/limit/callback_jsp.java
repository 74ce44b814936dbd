/*
 * Writes the source of callback.jsp, a plain-text JSP for the kindeditor image upload callback.
 * The generated page reads the "json" request parameter and prints either an error object or the
 * result of $.xeh on that value.
 */
package selsatec.code.template.SSIbatis.limit;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

public class callback_jsp extends AptBase implements IAptService 
{
	public void aptService(Project project,Model model) throws AptException 
	{
		setProject(project);
		// Unlike window.jsp, this page sits directly in the web root, with no namespace folder.
		setFilename(project.path+"/"+project.WebRoot_path+"/callback.jsp");
		out.setIndex(0);
		out.print("\n<%@ page language=\"java\" contentType=\"text/plain; charset=");
        out.print(project.charset);
        out.print("\" pageEncoding=\"");
        out.print(project.charset);
        // In the generated scriptlet, the early return on a null or blank parameter means each
        // request prints one line: either the error or the $.xeh output.
        out.print("\"%>\n<%@ page import=\"java.util.*,java.io.*\" %>\n<%@page import=\"com.selsatec.web.helper.$\"%>\n<%\n\t//kindeditor图片上传之回调\n\tString strJson=request.getParameter(\"json\");\n\tif(strJson==null || strJson.trim().equals(\"\"))\n\t{\n\t\tout.println(\"{error:1,message:\\\"图片服务器之回传参数错误\\\"}\");\n\t\treturn;\n\t}\n\tout.println($.xeh(strJson));\n%>\n");
        complete(project,model);
	}
}
