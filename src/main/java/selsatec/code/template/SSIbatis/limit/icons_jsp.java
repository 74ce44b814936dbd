/*
 * Writes an icons.jsp fragment that lists every file in the deployed images/icons folder as a
 * clickable 48-pixel image. Paths use pathg(project.namespace) both for the folder on disk and for
 * the image URLs, so the two point to the same place.
 */
package selsatec.code.template.SSIbatis.limit;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

public class icons_jsp extends AptBase implements IAptService{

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
		setFilename(project.path+"/"+project.WebRoot_path+"/"+project.namespace+"/icons.jsp");
		out.setIndex(0);
		out.print("\n");
out.print("<%@ page language=\"java\" contentType=\"text/html; charset=");
out.print( project.charset );
out.print("\" pageEncoding=\"");
out.print( project.charset );
out.print("\"%>\n");
out.print("<%@ page import=\"java.util.*,java.io.*\" %>\n");
out.print("<%\n");
out.print("String basePath = request.getScheme()+\"://\"+request.getServerName()+(request.getServerPort()==80?\"\":(\":\"+request.getServerPort()))+request.getContextPath()+\"/\";\n");
out.print("%>\n");
out.print("<div style=\"width:700px;margin:0px 20px;\">\n");
out.print("<%\n");
// iconPath is the folder's real location on disk, and each name from file.list() becomes an image
// URL under basePath.
out.print("String iconPath = pageContext.getServletContext().getRealPath(\"/\") + \"");
out.print( pathg(project.namespace) );
out.print("images/icons/\";\n");
out.print("File file=new File(iconPath);\n");
out.print("for(String filename:file.list()){%>\n");
out.print("\t<img class=\"icon\" src=\"<%=basePath+\"");
out.print( pathg(project.namespace) );
out.print("images/icons/\"+filename%>\" width=48 height=48 style=\"margin:5px;cursor:pointer;\"/>\n");
out.print("<%}%>\n");
out.print("\n");
out.print("<div style=\"clear:both;\"></div>\n");
out.print("\n");
out.print("</div>\n");
		//完成生成
    	this.complete(project,model);
    }

}
