/*
 * Writes a shared pager fragment, module/page.jsp, into the generated web root. The fragment reads
 * a request attribute named page whose index is zero-based. It renders first, previous, numbered,
 * next and last links plus a jump box, and defines an export function. Each link appends the
 * lz:querys result for the project charset.
 */
package selsatec.code.template.SSIbatis.config;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

public class page_jsp extends AptBase implements IAptService {

public void aptService(Project project, Model model)
    throws AptException
{
    setProject(project);
// No separator is added between pathg's result and "module/page.jsp".
setFilename(project.path + "/" + project.WebRoot_path + "/" + pathg(project.namespace) + "module/page.jsp");
out.setIndex(0);
// The numbered window runs a Struts Counter from max(index-3,0) to min(index+3,total-1), shows
// counter.current as the label, links to page=current-1 and marks the item whose label equals
// index+1. For index 5 and total 10 the labels run 2 to 8, linking pages 1 to 7, with label 6 in
// focus. The jump box shows index+1 and subtracts one on submit, so typing 3 requests page=2.
// exportXls is defined only when window.exportXls is absent, so including the fragment twice keeps
// the first definition, and the function returns early when page.count is zero.
out.print("\n<%@ page contentType=\"text/html; charset=" + project.charset + "\" language=\"java\" import=\"java.sql.*\" errorPage=\"\" %>\n<%@ taglib prefix=\"s\" uri=\"/struts-tags\" %>\n<%@ taglib prefix=\"lz\" uri=\"http://www.selsatec.com/web/selsatec.tld\" %>\n\n\t<div style=\"clear:both\"></div>\n\t<ul class=\"pager\">\n\t\n\t<s:if test=\"#request.page.total>0\">\n\t\t\t<li>\n\t\t\t\t<a href=\"?page=0&${lz:querys(\"" + project.charset + "\",\"page\")}\">首页</a>\n\t\t\t</li>\n\t\t<s:if test=\"#request.page.prev==true\">\n\t\t\t<li>\n\t\t\t\t<a href=\"?page=${page.index-1}&${lz:querys(\"" + project.charset + "\",\"page\")}\">上一页</a>\n\t\t\t</li>\n\t\t</s:if>\n\t\n\t<!-- 取前后3页 -->\n\t\t<s:bean name=\"org.apache.struts2.util.Counter\" id=\"counter\">\n\t\t\t <s:param name=\"first\" value=\"(#request.page.index-3)<0?0:(#request.page.index-3)\"/>\n\t\t\t <s:param name=\"last\" value=\"(#request.page.index+3)>(#request.page.total-1)?(#request.page.total-1):(#request.page.index+3)\"/>\n\t\t\t <s:iterator>\n\t\t\t\t  <li ${counter.current==(page.index+1)?\"class='focus'\":\"\"}>\n\t\t\t\t\t<a href=\"?page=${counter.current-1}&${lz:querys(\"" + project.charset + "\",\"page\")}\">${counter.current}</a>\n\t\t\t\t  </li>\n\t\t\t </s:iterator>\n\t \t</s:bean>\n\t \t\n\t\t<s:if test=\"#request.page.next==true\">\n\t\t\t<li>\n\t\t\t\t<a href=\"?page=${page.index+1}&${lz:querys(\"" + project.charset + "\",\"page\")}\">下一页</a>\n\t\t\t</li>\n\t\t\t<li>\n\t\t\t\t<a href=\"?page=${page.total-1}&${lz:querys(\"" + project.charset + "\",\"page\")}\">${page.total}</a>\n\t\t\t</li>\n\t\t</s:if>\n\t\t\n\t\t\n\t\n\t</s:if>\n\t\n\t\t<% request.setAttribute(\"now\",new java.util.Date());%>\n\t\t<li title=\"处理耗时${now.time-requestStart.time}毫秒\" class=\"text\">共${page.count}条记录</li>\n\t\t\n\t\t<li class=\"text\">\n\t\t\t<input id=\"page\" name=\"page\" value=\"${page.index+1}\" onkeyup=\"this.value=this.value.replace(/[^\\d]/g,'')\" style=\"width:32px; height:16px; text-align:center;\"/>\n\t\t\t页\n\t\t\t<input id=\"size\" name=\"size\" value=\"${page.size}\" maxlength=\"3\" onkeyup=\"this.value=this.value.replace(/[^\\d]/g,'')\" style=\"width:32px; height:16px; text-align:center;\"/>\n\t\t\t条\n\t\t</li>\n\t\t<li onclick=\"window.location='?page='+($('#page').val()-1)+'&size='+$('#size').val()+'&${lz:queryss(\"UTF-8\",\"page\",\"size\")}';\">转到</li>\n\t\t\t\t\n\t\t<li class=\"text\">\n\t\t\t&nbsp;&nbsp;&nbsp;&nbsp;\n\t\t</li>\n\t\t<li>\t\t\n\t\t\t<a onclick=\"exportXls();\" href=\"javascript:void(0);\">&nbsp;&nbsp;导出&nbsp;&nbsp;</a>\t\t\t\n\t\t</li>\n\t\t\n\t</ul>\t\n\t\n\t<div style=\"clear:both;\"></div>\n\t\n\t<script type=\"text/javascript\">\n\t<!--\n\tif(!window.exportXls)\n\twindow.exportXls=function(){\n\t\tif(${page.count}==0){\n\t\t\tshowTips(\"当前没有可导出数据\");\n\t\t\treturn;\n\t\t}\n\t\ttop.$.showModalDialog({\n\t\t\turl:\"${basePath}" + project.namespace + "/export.do\"\n\t\t},{\n\t\t\tclassName:\"${page.result[0].class.name}\",\n\t\t\tcount:${page.count},\n\t\t\texporturl:\"${basePath}${servletPath}?export=true&page={page}&${lz:querys(\"" + project.charset + "\",\"page\")}\"\n\t\t},window);\t\n\t}\n\t//-->\n\t</script>\n");
complete(project, model);
}
}
