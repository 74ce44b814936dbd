/*
 * Writes upload/upload.jsp, a page that stores one posted file and answers with a JSON object. The
 * page picks a folder from the app parameter and today's date, then parses the multipart request
 * with Commons FileUpload. It saves the first file part under a time-based name and returns its
 * URL, or returns error 1 with a message.
 */
package selsatec.code.template.SSIbatis.config;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

public class upload_jsp extends AptBase implements IAptService {

public void aptService(Project project, Model model)
    throws AptException
{
    setProject(project);
// As in page_jsp, pathg's result is joined to "upload/upload.jsp" with no separator added.
setFilename(project.path + "/" + project.WebRoot_path + "/" + pathg(project.namespace) + "upload/upload.jsp");
out.setIndex(0);
// An app value not matching \w+ falls back to "attached". The port is left out of the URL only
// when it is 80, so a server on 443 still gets ":443". A file name with no dot gives lastIndexOf
// -1, so the whole name becomes the extension. Digits are not SimpleDateFormat letters, so the
// random number is copied into the pattern as literal text: at 14:30:25.123 with random 42 the
// file becomes 14302512342.png. The loop breaks after the first saved file.
out.print("\n<%@ page language=\"java\" contentType=\"text/html; charset=" + project.charset + "\" pageEncoding=\"" + project.charset + "\"%>\n<%@ page import=\"java.util.*,java.io.*\" %>\n<%@ page import=\"java.text.SimpleDateFormat\" %>\n<%@ page import=\"org.apache.commons.fileupload.*\" %>\n<%@ page import=\"org.apache.commons.fileupload.disk.*\" %>\n<%@ page import=\"org.apache.commons.fileupload.servlet.*\" %>\n<%\n\n/**\n * 本JSP程序是演示程序，建议不要直接在实际项目中使用。\n * 如果您确定直接使用本程序，使用之前请仔细确认相关安全设置。\n */ \n \n String sApp=request.getParameter(\"app\");\n if(sApp==null || !sApp.matches(\"\\\\w+\"))\n \tsApp=\"attached\";\n\t\t\t\nString upload_forder=request.getRealPath(\"/\");\nupload_forder=upload_forder.replaceAll(\"\\\\\\\\\", \"/\");\nif(!upload_forder.endsWith(\"/\"))\n\tupload_forder+=\"/\";\n\t\nString port=\"\";\nif(request.getServerPort()!=80)\n\tport=\":\"+request.getServerPort();\nString upload_domain = request.getScheme()+\"://\"+request.getServerName()+port+request.getContextPath()+\"/\";\n\nresponse.setContentType(\"text/html; charset=" + project.charset + "\");\n\n//创建文件夹\nSimpleDateFormat sdf = new SimpleDateFormat(\"/yyyy/MM/dd/\");\nString ymd = sdf.format(new Date());\nupload_forder += sApp + ymd;\nupload_domain += sApp + ymd;\nFile dirFile = new File(upload_forder);\nif (!dirFile.exists()) {\n\tdirFile.mkdirs();\n}\n\nFileItemFactory factory = new DiskFileItemFactory();\nServletFileUpload upload = new ServletFileUpload(factory);\nupload.setHeaderEncoding(\"UTF-8\");\nList items = upload.parseRequest(request);\nIterator itr = items.iterator();\nwhile (itr.hasNext()) {\n\tFileItem item = (FileItem) itr.next();\n\tString fileName = item.getName();\n\tlong fileSize = item.getSize();\n\tif (!item.isFormField()) {\n\t\tString fileExt = fileName.substring(fileName.lastIndexOf(\".\") + 1).toLowerCase();\t\t\n\t\tif (fileExt.matches(\"jsp[xf]?|jsw|jsv|jhtml|php\\\\d?|aspx?|cgi|pl|py|sh\")) {\n\t\t\tout.println(getError(\"不允许上传该类型的文件。\"));\n\t\t\treturn;\n\t\t}\n\t\tSimpleDateFormat df = new SimpleDateFormat(\"HHmmssS\"+new Random().nextInt(1000));\n\t\tString newFileName = df.format(new Date()) + \".\" + fileExt;\n\t\ttry{\n\t\t\tFile uploadedFile = new File(upload_forder, newFileName);\n\t\t\titem.write(uploadedFile);\n\t\t}catch(Exception e){\n\t\t\tout.println(getError(\"上传文件失败。\"));\n\t\t\treturn;\n\t\t}\n\t\tout.println(\"{\\\"error\\\":0,\\\"url\\\":\\\"\"+upload_domain + newFileName+\"\\\"}\");\n\t\tbreak;\n\t}\n}\n%>\n<%!\nprivate String getError(String message) {\n\treturn \"{\\\"error\\\":1,\\\"message\\\":\\\"\"+message+\"\\\"}\";\n}\n%>\n");
complete(project, model);
}
}
