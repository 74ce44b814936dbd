/*
 * Generates an export page under the namespace's web folder. The page shows a checkbox tree of the
 * fields held in request.fields beside a row of buttons, one for each thousand-record file. It
 * styles itself from the request, a cookie or config.properties, and loads jQuery and the UI
 * script from the namespace's js folder. A clicked button posts the checked keys to
 * request.exporturl in a new window.
 */
package selsatec.code.template.SSIbatis.config;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

public class export_jsp extends AptBase implements IAptService {
    public void aptService(Project project, Model m) throws AptException {
        this.setProject(project);
        // namespace goes to pathg as it is, with no "default" fallback. The Action context
        // generator supplies that fallback, so the two paths can differ when namespace is unset.
        this.setFilename(project.path + "/" + project.WebRoot_path + "/" + pathg(project.namespace) + "/export.jsp");
        out.setIndex(0);
        // The charset is printed twice: once in the page directive and once in the meta tag below,
        // so the server-side encoding and the browser's declared encoding agree.
        out.print("\n<%@ page language=\"java\" import=\"java.util.*\" pageEncoding=\"");
        out.print(project.charset);
        out.print(
                "\"%>\n<%@ taglib prefix=\"lz\" uri=\"http://www.selsatec.com/web/selsatec.tld\" %>\n<%@ taglib prefix=\"s\" uri=\"/struts-tags\" %>\n<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">\n<html xmlns=\"http://www.w3.org/1999/xhtml\">\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=");
        out.print(project.charset);
        // The stylesheet is chosen in this order: a style request variable, then the style cookie,
        // then the style key from config.properties.
        out.print(
                "\" /> \n\t<title>数据导出</title>\n</head>\n\n<link href=\"${basePath}admin/css/${lz:or(style,lz:or(cookie.style.value,lz:config(\"style\")))}\" rel=\"stylesheet\" type=\"text/css\" /> \n<script type=\"text/javascript\" src=\"${basePath}");
        // Both scripts are loaded from the namespace's js folder, using the file names that
        // config.properties gives under jauery_js and selsatec_ui.
        out.print(pathg(project.namespace));
        out.print("js/${lz:config(\"jauery_js\")}\"></script>\n<script type=\"text/javascript\" src=\"${basePath}");
        out.print(pathg(project.namespace));
        // Each field row carries its parent's name in the tree attribute, or 0 at the root, for
        // the treegrid call on load, and only depth-0 fields start checked. The Counter's last
        // value is (count-1)/1000. Each button passes counter.current-1 to exportData, which puts
        // the page number in place of the first {page} in exporturl: with exporturl x?p={page} and
        // page 2, the form posts to x?p=2. uncheckbox clears every keys box.
        out.print(
                "js/${lz:config(\"selsatec_ui\")}\"></script>\n\n<style>\n.page{position:fixed;width:100%;height:100%;margin:0px;overflow:hidden;}\n#navigator{background:#ffffff;width:220px;position:fixed;height:100%;top:0px;left:0px;overflow:scroll;}\n.content{margin:0px;margin-left:220px;height:800px;width:540px;}\n.exportbtn{margin:10px 8px;height:40px;width:100px;}\n</style>\n\n<body srcoll=\"no\">\n\t<form name=\"exportForm\" id=\"exportForm\" method=\"post\" target=\"_blank\">\n\t<div id=\"navigator\">\n\t\t<table id=\"classTree\" width=\"202\" class=\"table\" border=\"0\" cellspacing=\"1\" cellpadding=\"0\">\n\t\t\t<thead class=\"state-header\">\n\t\t\t\t<tr>\n\t\t\t\t\t<td>\n\t\t\t\t\t\t<a style=\"font-weight:normal;float:right;margin-right:20px;\" href=\"javascript:void(0);\" onclick=\"uncheckbox();\">X</a>\n\t\t\t\t\t\t导出结构\t\t\t\t\t\t\t\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t</thead>\n\t\t\t<tbody>\n\t\t\t\t<s:iterator value=\"#request.fields\" id=\"item\" status=\"i\">\n\t\t\t\t<tr id=\"${item.name}\" tree=\"${empty item.parent ? \"0\" : item.parent}\">\n\t\t\t  \t\t<td class=\"node\">\n\t\t\t  \t\t\t<input name=\"keys\" ${item.depth>0 ? \"\" : \"checked='checked'\" } type=\"checkbox\" value=\"${item.name}\" />\n\t\t\t  \t\t\t${item.caption}\n\t\t\t  \t\t</td>\n\t\t\t  \t</tr>\n\t\t\t\t</s:iterator>\n\t\t\t</tbody>\n\t\t</table>\n\t</div>\n\t<div class=\"content\">\n\t\t<div class=\"plate\" style=\"margin-top:10px;border-top:1px solid #dddddd;\">\n\t\t\t<center style=\"line-height:25px;font-weight:bold;\">\n\t\t\t\t每个下载文件最多1000条数据,请点击以下链接分次下载。</br>\n\t\t\t\t下载需要排队，如果下载过程中出现卡的现象，请耐心等待。 \n\t\t\t</center>\n\t\t</div>\n\t\t<br/>\n\t\t<center>\n\t\t\t<s:bean name=\"org.apache.struts2.util.Counter\" id=\"counter\">\n\t\t\t\t <s:param name=\"first\" value=\"0\"/>\n\t\t\t\t <s:param name=\"last\" value=\"((#request.count-1)/1000)\"/>\n\t\t\t\t <s:iterator>\n\t\t\t\t\t<button type=\"button\" onclick=\"exportData(${counter.current-1})\" class=\"exportbtn\">导出文件${counter.current-1}</button>\n\t\t\t\t </s:iterator>\n\t\t \t</s:bean>\n\t \t</center>\n\t</div>\n\t</form>\n</body>\n<script>\n$(function(){\t\n\t$(\"#classTree\").treegrid({expand:true});\n\t$(\"#navigator\").height($(window).height());\n});\nfunction exportData(page){\n\tvar exporturl=\"${exporturl}\";\n\t$(\"#exportForm\").attr(\"action\",exporturl.replace(\"{page}\",page));\n\t$(\"#exportForm\").submit();\n}\nfunction uncheckbox(){\n\t$(\"input[name='keys']\").each(function(){\n\t   $(this).attr(\"checked\",false);\n\t});  \n}\n</script>\n</html>\n");
        // complete runs only after the whole page has been printed.
        this.complete(project, m);
    }
}
