/*
 * Generates the edit-form JSP for one model of a project. aptService chooses the output file from
 * the project and model paths, writes the page text through out in one pass, and finally calls
 * complete. The page has four stages that share request attributes at render time: a permission
 * guard, a script block that wires per-field validators, a form whose loop over
 * model.getPropertys() emits one labelled control per property, and a button bar followed by
 * navigation helpers. Choices known when generating (input kind, related model, host keys,
 * options) are made here in Java and reach the JSP as literal text or printed true/false values.
 * Choices known only at request time, such as add versus edit mode, stay as EL and Struts tag
 * tests.
 */
package selsatec.code.template.SSIbatis.codes;

import java.util.regex.Pattern;

import selsatec.code.model.Model;
import selsatec.code.model.Option;
import selsatec.code.model.Project;
import selsatec.code.model.Property;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

/**
 * Implements IAptService and declares no fields of its own; out, format, forMat, ForMat, pathg,
 * gpath, define and the other helpers it calls are inherited from AptBase or its ancestors.
 */
public class editor_jsp extends AptBase implements IAptService{

	/**
	 * The out.print calls run in the same order as the page text, so moving a call moves its text
	 * in the generated JSP. setProject and setFilename run before anything is printed, and
	 * complete runs after the last print.
	 */
	@Override
	public void aptService(Project project,Model model) throws AptException {
		
		setProject(project);
		
// The target path joins project.path, the web root path, the gpath results for the project and
// model namespaces, and format(model.action) with the suffix _edit.jsp. For example, if
// format(model.action) returns "user", the file is named user_edit.jsp. Two models in the same
// namespaces whose actions format alike get the same path.
setFilename
(project.path+"/"+project.WebRoot_path+gpath(project.namespace)+gpath(model.namespace)+"/"+
format(model.action)
+"_edit.jsp");
out.setIndex(0);
out.print("\n");
// project.charset is printed both into the page directive and into the Content-Type meta tag, so
// the declared encoding and the served encoding always match. trimDirectiveWhitespaces drops the
// blank lines that the directives would otherwise leave.
out.print("<%@ page language=\"java\" import=\"java.util.*\" pageEncoding=\"");
out.print(project.charset);
out.print("\" trimDirectiveWhitespaces=\"true\"%>\n");
out.print("<%@ taglib prefix=\"s\" uri=\"/struts-tags\" %>\n");
out.print("<%@ taglib prefix=\"lz\" uri=\"http://www.selsatec.com/web/selsatec.tld\" %>\n");
out.print("<%@ taglib prefix=\"fn\" uri=\"http://java.sun.com/jsp/jstl/functions\" %>\n");
out.print("<%@ taglib prefix=\"get\" uri=\"/get-tags\" %>\n");
// Emits a get:srvlimit call on this model's .do path built with format(model.action). The
// projectpath attribute set just below uses model.action as it stands instead.
out.print("${get:srvlimit(\"");
out.print(
pathg(project.namespace)+pathg(model.namespace)+
format(model.action)+
".do\")}");
// Prints whatever define returns for the marker SELSATEC_JSP_TOP, framed by the given opening and
// closing texts. The same call shape recurs for HEAD, BODY, FORM_VALIDATE and BOTTOM, each at a
// fixed point in the page.
out.print(define("<!------------------------", "SELSATEC_JSP_TOP", "------------------------>"));
out.print("\n");
out.print("${lz:set(\"projectpath\",\"");
out.print(
pathg(project.namespace)+pathg(model.namespace)+
model.action+
".do\")}\n");
out.print("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">\n");
out.print("<html xmlns=\"http://www.w3.org/1999/xhtml\">\n");
out.print("<head>\n");
out.print("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=");
out.print(project.charset);
out.print(";\" />  \n");
// At render time the title is controller.title when that is not empty. Otherwise it is the model
// caption followed by 编辑, which is baked in here.
out.print("    <title>${empty controller.title?\"");
out.print(model.caption);
out.print("编辑\":controller.title}</title>\n");
out.print("	<meta http-equiv=\"pragma\" content=\"no-cache\">\n");
out.print("	<meta http-equiv=\"cache-control\" content=\"no-cache\">\n");
out.print("	<meta name=\"author\" content=\"");
out.print(project.author);
out.print("\">\n");
out.print("	\n");
out.print("	<!-- 感谢jquery提供的前端js库 -->\n");
// Every script and stylesheet URL is basePath, then pathg(project.namespace), then a folder. The
// file names for the jQuery script, the style sheet and the UI script come from lz:config at
// render time. The style first tries a request style, then the style cookie, then the config
// value.
out.print("	<script type=\"text/javascript\" src=\"${basePath}");
out.print(pathg(project.namespace));
out.print("js/${lz:config(\"jauery_js\")}\"></script>\n");
out.print("	\n");
out.print("	<!-- lazy3q提供的系统js -->\n");
out.print("	<link href=\"${basePath}");
out.print(pathg(project.namespace));
out.print("css/${lz:or(style,lz:or(cookie.style.value,lz:config(\"style\")))}\" rel=\"stylesheet\" type=\"text/css\" />	\n");
out.print("	<script type=\"text/javascript\" src=\"${basePath}");
out.print(pathg(project.namespace));
out.print("js/${lz:config(\"selsatec_ui\")}\"></script>\n");
out.print("	\n");
out.print("	<!-- 用户自定义js(懒加载) -->\n");
out.print("	<script type=\"text/javascript\" src=\"${basePath}/");
out.print(pathg(project.namespace));
out.print("js/define.js\"></script>\n");
out.print("	<!-- 用户自定义css样式 -->\n");
out.print("	<link href=\"${basePath}/");
out.print(pathg(project.namespace));
out.print("css/define.css\" rel=\"stylesheet\" type=\"text/css\" />\n");
out.print("	\n");
out.print("	<script type=\"text/javascript\">\n");
// Exposes basePath, the context path and the api.do URL as window globals, so included scripts can
// build URLs without the JSP.
out.print("		window.basePath=\"${basePath}\";\n");
out.print("		window.contextPath=\"${basePath}${proname}/\";\n");
out.print("		window.apiUrl=\"${basePath}${proname}/api.do\";\n");
out.print("	</script>\n");
out.print("		\n");
out.print("	<!-- 感谢kindeditor出品的在线HTML编辑控件 -->\n");
out.print("	<script type=\"text/javascript\" charset=\"utf-8\" src=\"${basePath}");
out.print(pathg(project.namespace));
out.print("js/kindeditor/kindeditor.js\"></script>\n");
out.print("	<!-- 感谢My97DatePicker出品的时间控件 -->\n");
out.print("	<script language=\"javascript\" type=\"text/javascript\" src=\"${basePath}");
out.print(pathg(project.namespace));
out.print("js/My97DatePicker/WdatePicker.js\"></script>\n");
out.print("	");
out.print(define("	<!------------------------", "SELSATEC_JSP_HEAD", "------------------------>"));
out.print("\n");
out.print("</head>  \n");
// The page-mode class is applied when the runtime controller asks for "page", or when it does not
// ask for "dialog" and the model's own mutual is "page". The second test is done here and printed
// as the literal true or false. For example, with model.mutual "page" and no controller.mutual,
// the body gets class='pagetype'.
out.print("<body ${(controller.mutual==\"page\"||(controller.mutual!=\"dialog\" && "+model.mutual.equals("page")+"))?\"class='pagetype'\":\"\"}>\n");
out.print("\n");
// When the request grants none of view, add or edit, the page shows the configured no-permission
// message, closes body and html, and the emitted scriptlet returns from the JSP, so nothing
// further is rendered. Wrapping the return in if(true) keeps the code that follows from being
// unreachable in the compiled page.
out.print("<s:if test=\"#request.canView!=true && #request.canAdd!=true && #request.canEdit!=true\">\n");
out.print("	<div style=\"padding:80px 20px;width:500px;margin:0px auto;\">\n");
out.print("		<center class=\"message\"><FONT color=red><H4>${lz:config(\"nolimit.message\")}</H4></FONT></center>\n");
out.print("	</div>\n");
out.print("</body>\n");
out.print("</html>\n");
out.print("<%if(true)return;%>\n");
out.print("</s:if>\n");
out.print("\n");
out.print(define("<!------------------------", "SELSATEC_JSP_BODY", "------------------------>"));
out.print("\n");
out.print("<script>\n");
out.print("$(function(){	\n");
// tips.value goes through lz:xeh before it is placed inside the JavaScript string literal passed
// to showTips.
out.print("	showTips(\"${lz:xeh(tips.value)}\");\n");
out.print("});\n");
// With no lz.flash.url config, lzFlashUrl becomes basePath plus the project namespace path plus
// "flash/". With a configured URL, the configured URL is used alone and basePath is dropped.
// uploadUrl below follows the same rule with "upload/upload.jsp".
out.print("window[\"lzFlashUrl\"]=\"${ lz:config(\"lz.flash.url\")==null ? basePath : \"\"}${ lz:config(\"lz.flash.url\")==null ? \"");
out.print(pathg(project.namespace));
out.print("flash/\" : lz:config(\"lz.flash.url\")}\";\n");
out.print("window[\"uploadUrl\"]=\"${ lz:config(\"upload.url\")==null ? basePath : \"\"}${ lz:config(\"upload.url\")==null ? \"");
out.print(pathg(project.namespace));
out.print("upload/upload.jsp\" :  lz:config(\"upload.url\")}\";\n");
out.print("\n");
out.print("\n");
out.print("$(function(){");

		// First loop: for each property whose input is "html" and whose sql_type is not NONE,
		// emits a KE.init and KE.create block. The block is guarded by $("#name").size()>0, so
		// nothing runs for a field that was hidden by canVisible or replaced by an override
		// attribute and therefore has no element with that id.
		for(Property property:model.getPropertys()){
		if(property.sql_type.equals("NONE"))
			continue;
if(property.input.equals("html")){
out.print("\n");
out.print("		if($(\"#");
out.print(property.name);
out.print("\").size()>0){\n");
out.print("			 //构造编辑页");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("为html编辑控件\n");
out.print("			 KE.init({\n");
out.print("				id : '");
out.print(property.name);
out.print("',\n");
out.print("				width : '625px',\n");
out.print("				height : '300px' , \n");
// Without an upload.url config the image upload URL is basePath + namespace path +
// "upload/upload.jsp?type=img". With upload.url set to X, it becomes "X?type=img&remote=" +
// basePath + "callback.jsp".
out.print("				imageUploadJson : '${ lz:config(\"upload.url\")==null ? basePath : \"\"}${ lz:config(\"upload.url\")==null ? \"");
out.print(pathg(project.namespace));
out.print("upload/upload.jsp\" :  lz:config(\"upload.url\")}?type=img${ lz:config(\"upload.url\")==null ? \"\" : \"&remote=\"}${ lz:config(\"upload.url\")==null ? \"\" : basePath}${ lz:config(\"upload.url\")==null ? \"\" : \"callback.jsp\"}'\n");
out.print("			 });\n");
out.print("			 KE.create(\"");
out.print(property.name);
out.print("\");\n");
out.print("		 }");
}
}
out.print("\n");
out.print("		 \n");
// isAddType is true only when ids is vacant and the record's primary key value is empty, which is
// add mode; any other case is edit mode. haveEditable starts false so the validator loop below can
// turn it on.
out.print("	${lz:set(\"isAddType\",(lz:vacant(ids))&&(empty ");
out.print(forMat(model.name));
out.print(".");
out.print(model.getPrimaryKey().name);
out.print("))}\n");
out.print("	${lz:set(\"haveEditable\",false)}\n");
// The first argument of form() maps field names to validator functions. The leading
// "":function(){} entry is a placeholder so that each property entry printed later can always
// begin with a comma.
out.print("	$(\"#");
out.print(model.action);
out.print("Form\").form({\n");
out.print("		\"\":function(){}");
// Skips properties with sql_type NONE or input none. Each remaining validator is wrapped in an
// s:if on canEditable, so read-only fields get no validator, and any editable field sets
// haveEditable to true.
for(Property property:model.getPropertys()){
		if(property.sql_type.equals("NONE")||property.input.equals("none"))
			continue;
		out.print("\n");
out.print("			 				\n");
// The model's add and edit settings are baked in as literals. For example, add "editable" and edit
// "readonly" print (true && isAddType)||(false && !isAddType), so the field is editable by default
// only while adding. That default is passed with the controller and property name to
// lz:editableEx.
out.print("		${lz:set(\"canEditable\",lz:editableEx(controller,'");
out.print(property.name);
out.print("',(");
out.print(property.add.equals("editable"));
out.print(" && isAddType)||(");
out.print(property.edit.equals("editable"));
out.print(" && !isAddType)))}\n");
out.print("		<s:if test=\"#request.canEditable==true\">\n");
out.print("		${lz:set(\"haveEditable\",true)}\n");
out.print("		,\"");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("\":function(el){");
// For html inputs, KE.sync is called on the field first, and only when an element with that id
// exists, so the checks below read el.value after it.
if(property.input.equals("html")){
out.print("\n");
out.print("			if($(\"#");
out.print(property.name);
out.print("\").get(0))\n");
out.print("			 	KE.sync(\"");
out.print(property.name);
out.print("\");		 ");
}
// Integer-like checkbox groups are turned into one bitmask. For example, boxes with values 1, 2
// and 4, where 1 and 4 are checked, give bitValue 1|4 = 5. That value is written into the hidden
// field whose id is the property name.
if(property.input.equals("checkbox") && Pattern.matches("Long|Integer|Short",stype(property.type))){
out.print("\n");
out.print("				var bitValue = 0;\n");
out.print("				$(\"input[ref='");
out.print(property.name);
out.print("']\").each(function(){\n");
out.print("					if($(this).is(\":checked\"))\n");
out.print("						bitValue|=$(this).val();\n");
out.print("				});\n");
out.print("				$(\"#");
out.print(property.name);
out.print("\").val(bitValue);");
}
// Required-field checks depend on the input kind. Each check returns a message string when it
// fails; if nothing fails, the function falls through to the following checks. Text-like inputs
// and selects test the trimmed value for emptiness.
if(property.not_null){
if(Pattern.matches("textarea|html|text|password|number|file|image|date|datetime"
,property.input)){
out.print("\n");
out.print("			if(jQuery.trim(el.value)==\"\")\n");
out.print("				return \"");
out.print(property.caption);
out.print("不能为空\";");
}
if(property.input.equals("select")){
out.print("\n");
out.print("			if(jQuery.trim(el.value)==\"\")\n");
out.print("				return \"请选择");
out.print(property.caption);
out.print("\";");
}
// For filelist and list inputs, counts the input elements inside the container whose id is the
// property name. An empty container fails the check.
if(Pattern.matches("filelist|list",property.input)){
out.print("\n");
out.print("			if($(\"#");
out.print(property.name);
out.print(" input\").length==0)\n");
out.print("				return \"");
out.print(property.caption);
out.print("至少添加一项\";");
}
if(property.input.equals("checkbox")){
out.print("\n");
// For checkbox inputs, counts checked boxes whose name is the model prefix plus property name;
// zero checked fails with 至少选择一个.
out.print("			if($(\"input[name='");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("']:checked\").length==0)\n");
out.print("				return \"");
out.print(property.caption);
out.print("至少选择一个\";");
}
}
// Number values longer than 10 characters are rejected before the pattern is tested. With a
// related model, leading zeros pass (for example "007"). Without one, only "0" or a number with no
// leading zero passes (for example "70" passes and "007" fails). The trailing ? in both patterns
// lets an empty value pass.
if(property.input.equals("number") ){
out.print("\n");
out.print("				if(el.value.length>10)\n");
out.print("					return \"数字太大了\";");
if(project.getModel(property.relate)!=null){
out.print("\n");
out.print("					 var pattern = /^([0-9]*)?$/;\n");
out.print("					 if(!pattern.test(el.value))\n");
out.print("						return \"请输入正确格式的编号\";				");
}else{
out.print("\n");
out.print("					 var pattern = /^(0|[1-9][0-9]*)?$/;\n");
out.print("					 if(!pattern.test(el.value))\n");
out.print("						return \"请输入正确格式的数字\";			");
}
}
// The money pattern allows an optional minus sign, an integer part of 0 or 1 to 10 digits without
// a leading zero, and an optional decimal part. "-12.50" passes and "012" fails. Empty values skip
// the test.
if(property.input.equals("menoy")){
out.print("\n");
out.print("				var pattern = /^-?(([1-9]\\d{0,9})|0)(\\.\\d+)?$/;\n");
out.print("				if(el.value!=\"\" && !pattern.test(el.value))\n");
out.print("					return \"");
out.print(property.caption);
out.print("输入格式错误\";");
}
// The length limit is INT(property.length), printed as a number. If that is 50, the emitted test
// is el.value.length>50. The check is skipped for the flag property of a tree-display model,
// matching the text input that omits maxlength in that case.
if(Pattern.matches("textarea|html|text|password"
,property.input) && !(model.display.equals("tree") && property.flag)){
out.print("\n");
out.print("			if(el.value.length>");
out.print(INT(property.length));
out.print(")\n");
out.print("				return \"");
out.print(property.caption);
out.print("最大长度为");
out.print(INT(property.length));
out.print("个字符\";");
}
// For unique properties, a non-blank value is looked up through the model's _query.do with
// exists:true. A match is reported as a duplicate when the record is new, or when the first
// match's value differs from the primary key held in the page.
if(property.unique){
out.print("\n");
out.print("			if(jQuery.trim(el.value)!=\"\"){\n");
out.print("				var exists = $.getObject(\"");
out.print(model.action);
out.print("_query.do\",{exists:true,");
out.print(property.name);
out.print(":el.value});\n");
out.print("				if(exists && exists.length>0){\n");
// The EL test on the primary key is evaluated on the server and lands in the script as true or
// false. It is true for a new record, so any match counts as a duplicate there.
out.print("					if(${");
out.print(forMat(model.name));
out.print(".");
out.print(model.getPrimaryKey().name);
out.print("==null} || exists[0].value!=$(\"#");
out.print(model.getPrimaryKey().name);
out.print("\").val())\n");
out.print("						return \"");
out.print(property.caption);
out.print("已存在\";						\n");
out.print("				}\n");
out.print("			}");
}
out.print("\n");
out.print("		}\n");
out.print("		</s:if>	");
}
out.print("\n");
// The second argument of form() is a function for form-wide checks. Its body is whatever define
// returns for SELSATEC_FORM_VALIDATE.
out.print("	},function(){//表单提交自定义判断");
out.print(define("		/******************************", "SELSATEC_FORM_VALIDATE", "******************************/"));
out.print("\n");
out.print("	});		\n");
out.print("});\n");
out.print("</script>\n");
out.print("\n");
// The form posts to controller.action when one is given, and otherwise to the model's _save.do.
// Its id and name, model.action plus "Form", are what the script block's form() call selects.
out.print("<form class=\"form editform\" ref=\"");
out.print(model.name);
out.print("\" id=\"");
out.print(model.action);
out.print("Form\" name=\"");
out.print(model.action);
out.print("Form\" action=\"${empty controller.action?\"");
out.print(model.action);
out.print("_save.do\":controller.action}\" method=\"post\">\n");
out.print("\n");
out.print("<div class=\"head\"></div>\n");
out.print("<div class=\"body\">\n");
out.print("	<div class=\"content\">	\n");
out.print("	\n");
// haveEditable here still holds the value left by the validator loop in the script block, because
// the form section resets it only after this test. The prompt therefore appears exactly when at
// least one validator was emitted.
out.print("		<s:if test=\"#request.haveEditable==true\">\n");
out.print("		<div class=\"prompt\">\n");
out.print("			温馨提示：请仔细填写");
out.print(model.caption);
out.print("相关信息，<span class=\"extrude\">\"*\" 为必填选项。</span>			\n");
out.print("			<input type=\"checkbox\" ${empty edittype?\"checked='checked'\":\"\"} id=\"all\"/>显示全部可编辑项\n");
out.print("		</div>\n");
out.print("		</s:if>\n");
out.print("				\n");
// The error message block shows only when message is not vacant, and the message is XML-escaped
// before display.
out.print("		${lz:set(\"empty\",lz:vacant(message))}\n");
out.print("		<s:if test=\"#request.empty!=true\">\n");
out.print("		<br/>\n");
out.print("		<center>\n");
out.print("			<font color=\"red\"><h4>${fn:escapeXml(message)}</h4></font>\n");
out.print("		</center>\n");
out.print("		<br/>\n");
out.print("		</s:if>\n");
out.print("		\n");
// These hidden fields carry editorpoint, entrypoint, complete, ids and edittype through the post,
// each XML-escaped. controller is serialized with lz:json and then passed through lz:html so it
// can sit inside an attribute value.
out.print("		<input type=\"hidden\" value=\"${fn:escapeXml(editorpoint)}\" id=\"editorpoint\" name=\"editorpoint\" />	\n");
out.print("		<input type=\"hidden\" value=\"${fn:escapeXml(entrypoint)}\" id=\"entrypoint\" name=\"entrypoint\" />\n");
out.print("		<input type=\"hidden\" value=\"${fn:escapeXml(complete)}\" name=\"complete\" id=\"complete\" />\n");
out.print("		<input type=\"hidden\" value=\"${fn:escapeXml(ids)}\" name=\"ids\" id=\"ids\" />		\n");
out.print("		<input type=\"hidden\" value=\"${fn:escapeXml(edittype)}\" name=\"edittype\" id=\"edittype\" />		\n");
out.print("		<input type=\"hidden\" value=\"${lz:html(lz:json(controller))}\" id=\"controller\" name=\"controller\" />\n");
// The token field is named forMat(model.name) followed by "Token", and its value is read from a
// request value of the same name.
out.print("		<input type=\"hidden\" value=\"${");
out.print(forMat(model.name));
out.print("Token}\" name=\"");
out.print(forMat(model.name));
out.print("Token\" id=\"");
out.print(forMat(model.name));
out.print("Token\" />\n");
out.print("					\n");
// isAddType is computed the same way as in the script block, so validators and controls agree on
// the mode. haveEditable and havePrimary are reset so the button bar reflects only this loop.
out.print("		${lz:set(\"isAddType\",(lz:vacant(ids))&&(empty ");
out.print(forMat(model.name));
out.print(".");
out.print(model.getPrimaryKey().name);
out.print("))}		\n");
out.print("		${lz:set(\"haveEditable\",false)}\n");
out.print("		${lz:set(\"havePrimary\",false)}");
// Unlike the two script loops, this loop skips no property. Properties with sql_type NONE or input
// none still get a row, governed by canVisible.
for(Property property:model.getPropertys()){
out.print("\n");
out.print("	");
// Wide layout applies to multi-line, list, upload, choice and grid inputs. Radio groups with fewer
// than 4 options go back to narrow, for example a radio with 3 options ends narrow. Text inputs
// whose INT(length) exceeds 100 become wide, for example a length of 200.
boolean bWide=false;
if(Pattern.matches("textarea|html|list|file|image|icon|filelist|imagelist|checkbox|radio|grid",property.input))bWide=true;
if(property.input.equals("radio") && property.getOptions().size()<4)bWide=false;
if(property.input.equals("text") && INT(property.length)>100)bWide=true;
out.print("		\n");
out.print("		\n");
out.print("		\n");
// canEditable uses the same baked-in default as the validator loop. canVisible is baked the same
// way, except that the test is that the add or edit setting is not "none" for the current mode.
out.print("		${lz:set(\"canEditable\",lz:editableEx(controller,'");
out.print(property.name);
out.print("',(");
out.print(property.add.equals("editable"));
out.print(" && isAddType)||(");
out.print(property.edit.equals("editable"));
out.print(" && !isAddType)))}\n");
out.print("		${lz:set(\"canVisible\",lz:visibleEx(controller,'");
out.print(property.name);
out.print("',(");
out.print(!property.add.equals("none"));
out.print(" && isAddType)||(");
out.print(!property.edit.equals("none"));
out.print(" && !isAddType)))}\n");
out.print("		\n");
out.print("		<s:if test=\"#request.canVisible==true\">\n");
// The row gets class hidden when it is editable and the input is hidden. It gets minor unless it
// is editable and the property is major or not_null. For example, an editable optional non-major
// field is minor.
out.print("		<dl class=\"${(canEditable && ");
out.print(property.input.equals("hidden"));
out.print(")?\"hidden\":\"\"} ${canEditable && ");
out.print(property.major || property.not_null);
out.print(" ? \"\" : \" minor\"}\"  ref=\"");
out.print(property.name);
out.print("\" ");
out.print(bWide?"style=\"width:98%;\"":"");
out.print(">\n");
out.print("			<dt>");
out.print(align(property.caption));
out.print(":</dt>\n");
// The editable branch needs canEditable together with canAdd or canEdit from the request.
// Otherwise the s:else read-only branch further down renders the value.
out.print("			<s:if test=\"#request.canEditable==true && (#request.canAdd || #request.canEdit)\">\n");
out.print("			${lz:set(\"haveEditable\",true)}");
// Marks that the primary key was rendered as an editable field, so the extra hidden primary-key
// input near the buttons is left out.
if(property.primary){
out.print("\n");
out.print("			${lz:set(\"havePrimary\",true)}");
}
out.print("\n");
out.print("			<dd input=\"");
out.print(property.input);
out.print("\">\n");
// If a request attribute named by the model prefix, a $ and the property name is set, its content
// replaces the generated control entirely.
out.print("			<s:if test=\"#request.");
out.print(forMat(model.name));
out.print("$");
out.print(property.name);
out.print("!=null\">${");
out.print(forMat(model.name));
out.print("$");
out.print(property.name);
out.print("}</s:if><s:else>");
// A hidden tree property takes the parent record's primary key, or "0" when there is no parent
// object. Other hidden inputs echo the current value.
if(property.input.equals("hidden")){
if(property.tree){
out.print("\n");
out.print("				<input type=\"hidden\" name=\"");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("\" id=\"");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("\"  value=\"${parent");
out.print(ForMat(model.name));
out.print("==null ? \"0\" : parent");
out.print(ForMat(model.name));
out.print(".");
out.print(model.getPrimaryKey().name);
out.print("}\"/>");
}else{
out.print("\n");
out.print("				<input type=\"hidden\" value=\"${");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("}\" name=\"");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("\" id=\"");
out.print(property.name);
out.print("\" />");
}
}else if(property.input.equals("label")){
if(property.tree){
out.print("\n");
out.print("				<input type=\"hidden\" name=\"");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("\" id=\"");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("\"  value=\"${parent");
out.print(ForMat(model.name));
out.print("==null ? \"0\" : parent");
out.print(ForMat(model.name));
out.print(".");
out.print(model.getPrimaryKey().name);
out.print("}\"/>\n");
out.print("				${parent");
out.print(ForMat(model.name));
out.print("==null ? \"顶级节点\" : parent");
out.print(ForMat(model.name));
out.print(".");
out.print(model.getFlagKey().name);
out.print("$}");
}else{
out.print("\n");
out.print("				<input type=\"hidden\" value=\"${");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("}\" name=\"");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("\" id=\"");
out.print(property.name);
out.print("\" />\n");
out.print("				${");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("$}");
}
}else if(property.input.equals("text")){
out.print("\n");
out.print("			 	<input type=\"text\" class=\"input ");
out.print(bWide?"wide":"narrow");
out.print("\"  ");
// maxlength is omitted for the flag property of a tree-display model, consistent with the skipped
// length check in the validator.
if(!(model.display.equals("tree") && property.flag)){
out.print("maxlength=\"");
out.print(property.length);
out.print("\"");
}
out.print(" name=\"");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("\" id=\"");
out.print(property.name);
out.print("\"  value=\"${");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("}\"/>");
}else if(property.input.equals("password")){
out.print("\n");
out.print("			 	<input type=\"password\" class=\"input ");
out.print(bWide?"wide":"narrow");
out.print("\"  maxlength=\"");
out.print(property.length);
out.print("\" name=\"");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("\" id=\"");
out.print(property.name);
out.print("\"  value=\"${");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("}\"/>");
}else if(property.input.equals("number")){
out.print("\n");
// The keyup handler strips every non-digit as the user types, and maxlength caps the field at 8
// characters.
out.print("					<input onkeyup=\"this.value=this.value.replace(/[^\\d]/g,'')\" type=\"text\" class=\"input ");
out.print(bWide?"wide":"narrow");
out.print("\"  maxlength=\"8\" name=\"");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("\" id=\"");
out.print(property.name);
out.print("\"  value=\"${");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("}\"/>");
}else if(property.input.equals("query")){
if(project.getModel(property.relate)!=null){
Model relate=project.getModel(property.relate);
out.print("\n");
out.print("			 			<input title=\"请输入");
out.print(project.getModel(property.relate).caption);
out.print(project.getModel(property.relate).getFlagKey().caption);
out.print("进行查询\" class=\"combox ");
out.print(bWide?"wide":"narrow");
out.print("\" action=\"");
if(!empty(property.define)){
out.print(property.define);
}else{
out.print("${basePath}${proname}/");
out.print(pathg(relate.namespace));
out.print(relate.action);
out.print("_query.do");
}
out.print("?value={param}");
for(Option option:property.getOptions()){
out.print("&");
out.print(option.text);
out.print("=");
out.print(option.value);
}
if(relate.getHostKey()!=null && model.getHostKey()!=null){
out.print("&");
out.print(relate.getHostKey().name);
out.print("={");
out.print(model.getHostKey().name);
out.print("}");
}
out.print("\" type=\"text\" id=\"");
out.print(property.name);
out.print("\" name=\"");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
// The text attribute shows the related record's flag key, looked up through get: with the related
// model's ForMat name applied to the current value.
out.print("\" text=\"${get:");
out.print(ForMat(project.getModel(property.relate).name));
out.print("(");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print(").");
out.print(project.getModel(property.relate).getFlagKey().name);
out.print("}\" value=\"${");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("}\" />\n");
// The lookup link does nothing when the field is blank. Otherwise it opens the related model's
// _details.do for the value with editing disabled, through the href function defined at the bottom
// of the page.
out.print("			 			<a class=\"lookup\" href=\"javascript:void(0);\" onclick=\"if($.trim($('#");
out.print(property.name);
out.print("').val())==''){return;};window.href('${basePath}${proname}/");
out.print(pathg(relate.namespace));
out.print(format(relate.action));
out.print("_details.do?key='+$('#");
out.print(property.name);
out.print("').val(),{controller:{editable:false}})\"></a>");
// With reladd, a second link carries a config that opens the related model's _edit.do with rd=1,
// plus a parent parameter when the property has a flag. Its callback puts the new record's primary
// key into the input and its flag value into the element before it.
if(property.reladd){
out.print("\n");
out.print("			 			<a class=\"reladd\" config=\"{\n");
out.print("			 				action:'${basePath}${proname}/");
out.print(pathg(relate.namespace));
out.print(format(relate.action));
out.print("_edit.do?rd=1");
if(!empty(property.getPropertyFlag())){
out.print("&parent=${get:property(\"");
out.print(property.getPropertyFlag());
out.print("\").spId}");
}
out.print("'\n");
out.print("			 				,callback:function(object){			 					\n");
out.print("			 					var input = $('#");
out.print(property.name);
out.print("');\n");
out.print("			 					input.val(object.");
out.print(relate.getPrimaryKey().name);
out.print(");\n");
out.print("			 					input.prev().html(object.");
out.print(relate.getFlagKey().name);
out.print(");\n");
out.print("			 				}\n");
out.print("			 			}\" href=\"javascript:void(0);\"></a>");
}
}else if(!empty(property.define)){
out.print("\n");
out.print("		 				<input title=\"请输入查询\" class=\"combox\" action=\"");
out.print(property.define);
out.print("?value={param}");
for(Option option:property.getOptions()){
out.print("&");
out.print(option.text);
out.print("=");
out.print(option.value);
}
out.print("\" size=\"16\" type=\"text\" id=\"");
out.print(property.name);
out.print("\" name=\"");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("\" text=\"${");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("}\" value=\"${");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("}\" />	 		");
}else{
out.print("\n");
out.print("			 			非关联对象，不可设置为query类型");
}
}else if(property.input.equals("combox")){
if(project.getModel(property.relate)!=null){
Model relate=project.getModel(property.relate);
out.print("\n");
out.print("			 			<select class=\"combox ");
out.print(bWide?"wide":"narrow");
// For a related combox, the default query URL asks for size=-1. The only option rendered on the
// server is the current value, labelled with the related record's flag key.
out.print("\" action=\"");
if(!empty(property.define)){
out.print(property.define);
}else{
out.print("${basePath}${proname}/");
out.print(pathg(relate.namespace));
out.print(relate.action);
out.print("_query.do?size=-1");
}
for(Option option:property.getOptions()){
out.print("&");
out.print(option.text);
out.print("=");
out.print(option.value);
}
if(relate.getHostKey()!=null && model.getHostKey()!=null){
out.print("&");
out.print(relate.getHostKey().name);
out.print("={");
out.print(model.getHostKey().name);
out.print("}");
}
out.print("\" id=\"");
out.print(property.name);
out.print("\" name=\"");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("\">\n");
out.print("			 				<option selected value=\"${");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("}\">\n");
out.print("			 					${get:");
out.print(ForMat(project.getModel(property.relate).name));
out.print("(");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print(").");
out.print(project.getModel(property.relate).getFlagKey().name);
out.print("}\n");
out.print("			 				</option>\n");
out.print("			 			</select>\n");
out.print("			 			<a class=\"lookup\" href=\"javascript:void(0);\" onclick=\"if($.trim($('#");
out.print(property.name);
out.print("').val())==''){return;};window.href('${basePath}${proname}/");
out.print(pathg(relate.namespace));
out.print(format(relate.action));
out.print("_details.do?key='+$('#");
out.print(property.name);
out.print("').val(),{controller:{editable:false}})\"></a>");
if(property.reladd){
out.print("\n");
out.print("			 			<a class=\"reladd\" config=\"{\n");
out.print("			 				action:'${basePath}${proname}/");
out.print(pathg(relate.namespace));
out.print(format(relate.action));
out.print("_edit.do?rd=1");
if(!empty(property.getPropertyFlag())){
out.print("&parent=${get:property(\"");
out.print(property.getPropertyFlag());
out.print("\").spId}");
}
out.print("'\n");
out.print("			 				,callback:function(object){\n");
// The reladd callback for a combox also appends an anchor carrying the new record's key and flag
// text to the combox's list element.
out.print("			 					var a = $('<a>'+object.");
out.print(relate.getFlagKey().name);
out.print("+'</a>');\n");
out.print("			 					a.attr('href','javascript:void(0);');\n");
out.print("			 					a.attr('value',object.");
out.print(relate.getPrimaryKey().name);
out.print(");\n");
out.print("			 					a.attr('style','text-indent: 5px;');\n");
out.print("			 					var input = $('#");
out.print(property.name);
out.print("');\n");
out.print("			 					input.val(object.");
out.print(relate.getPrimaryKey().name);
out.print(");\n");
out.print("			 					input.prev().html(object.");
out.print(relate.getFlagKey().name);
out.print(");\n");
out.print("			 					var combox = input.parents('.combox');\n");
out.print("			 					a.appendTo(combox.find('.list'));\n");
out.print("			 				}\n");
out.print("			 			}\" href=\"javascript:void(0);\"></a>");
}
}else if(!property.getOptions().isEmpty()){
out.print("\n");
out.print("			 			<select class=\"combox ");
out.print(bWide?"wide":"narrow");
out.print("\" id=\"");
out.print(property.name);
out.print("\" name=\"");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("\">");
for(Option option:property.getOptions()){
out.print("\n");
out.print("							<option value=\"");
out.print(option.value);
out.print("\" ${");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("==");
// For String properties option values are quoted in the EL comparison; for other types they are
// not. For example, a String option A prints =='A', while an Integer option 1 prints ==1.
out.print(stype(property.type).equals("String")?"'":"");
out.print(option.value);
out.print(stype(property.type).equals("String")?"'":"");
out.print("?\"selected\":\"\"}>");
out.print(option.text);
out.print("</option>");
}
out.print("\n");
out.print("						</select>");
}else if(stype(property.type).equals("Boolean")){
out.print("\n");
out.print("				 		<select class=\"combox ");
out.print(bWide?"wide":"narrow");
out.print("\" id=\"");
out.print(property.name);
out.print("\" name=\"");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("\">			            	\n");
out.print("							<option value=\"true\" ${");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("==true?\"selected\":\"\"}>是</option>\n");
out.print("							<option value=\"false\" ${");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("==false?\"selected\":\"\"}>否</option>	\n");
out.print("						</select> 		");
}else{
out.print("\n");
out.print("				 		 无法自动构造");
}
}else if(property.input.equals("menoy")){
out.print("\n");
// The money input's keyup handler keeps only the leading part of the text that matches the money
// shape, and onchange runs the same handler.
out.print("			 	<input onchange=\"onkeyup()\" onkeyup=\"var reg=/^-?(([1-9]\\d{0,9})|0)?(\\.)?(\\d+)?/;this.value=this.value.match(reg)?this.value.match(reg)[0]:''\" type=\"text\" class=\"input ");
out.print(bWide?"wide":"narrow");
out.print("\"  maxlength=\"8\" name=\"");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("\" id=\"");
out.print(property.name);
out.print("\"  value=\"${");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("}\"/>");
}else if(property.input.equals("datetime")){
out.print("\n");
// define, when present, overrides the picker format. The value is still rendered through s:date
// with the fixed pattern yyyy-MM-dd HH:mm:ss.
out.print("			 	<input onchange=\"void(0);\" onClick=\"WdatePicker({dateFmt:'");
if(!empty(property.define)){
out.print(property.define);
}else{
out.print("yyyy-MM-dd HH:mm:ss");
}
out.print("'})\" type=\"text\" class=\"input ");
out.print(bWide?"wide":"narrow");
out.print("\" maxlength=\"19\" name=\"");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("\" id=\"");
out.print(property.name);
out.print("\"  value=\"<s:date name=\"");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("\" format=\"yyyy-MM-dd HH:mm:ss\"/>\"/>");
}else if(property.input.equals("date")){
out.print("\n");
// Date inputs follow the datetime rules with yyyy-MM-dd as both the default picker format and the
// display format.
out.print("			 	<input onchange=\"void(0);\" onClick=\"WdatePicker({dateFmt:'");
if(!empty(property.define)){
out.print(property.define);
}else{
out.print("yyyy-MM-dd");
}
out.print("'})\" type=\"text\" class=\"input ");
out.print(bWide?"wide":"narrow");
out.print("\" maxlength=\"19\" name=\"");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("\" id=\"");
out.print(property.name);
out.print("\"  value=\"<s:date name=\"");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("\" format=\"yyyy-MM-dd\"/>\"/>");
}else if(property.input.equals("list")){
out.print("\n");
out.print("			 	");
Model relateModel=project.getModel(property.relate);
// property of the related model that refers back to this model
Property reverseProperty=null;
// The first property of the related model whose relate equals ForMat(model.name) wins, and the
// search stops there.
if(relateModel!=null){
for(Property p:relateModel.getPropertys()){
if(ForMat(model.name).equals(p.relate)){
reverseProperty=p;
break;
}
}
}
if(reverseProperty!=null){
out.print("\n");
// The number of $ after lz:query matches the number of arguments after the SQL text. lz:query$
// passes the primary key alone, and lz:query$$ also passes the host value when both models have
// host keys.
out.print("			 		${lz:set(\"items\", lz:query$");
if(relateModel.getHostKey()!=null && model.getHostKey()!=null){
out.print("$");
}
out.print("(\"");
out.print(relateModel.source);
out.print("\",\"select * from ");
out.print(relateModel.table);
out.print(" where ");
out.print(reverseProperty.column);
out.print("=?");
if(relateModel.getHostKey()!=null && model.getHostKey()!=null){
out.print(" and ");
out.print(relateModel.getHostKey().column);
out.print("=? ");
}
out.print("\",");
out.print(forMat(model.name));
out.print(".");
out.print(model.getPrimaryKey().name);
if(relateModel.getHostKey()!=null && model.getHostKey()!=null){
out.print(",");
// The host argument is letter(project.name) followed by "_login.suHost", which is resolved at
// render time.
out.print(letter(project.name));
out.print("_login.suHost");
}
out.print(") )}\n");
out.print("			 		<div name=\"");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("\" id=\"");
out.print(property.name);
out.print("\" class=\"");
out.print(bWide?"wide":"narrow");
out.print(" input listinput\">\n");
out.print("						<s:iterator value=\"#request.items\" id=\"item\" status=\"i\">\n");
out.print("							<div>${item.");
out.print(relateModel.getFlagKey().column);
out.print("}<input type=\"hidden\" name=\"");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("\" value=\"${item.");
out.print(relateModel.getPrimaryKey().column);
out.print("}\"/><span onclick=\"$(this).parent().remove();\">x</span></div>\n");
out.print("						</s:iterator>\n");
out.print("					</div>");
}else{
out.print("\n");
out.print("				    <div name=\"");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("\" id=\"");
out.print(property.name);
out.print("\" class=\"");
out.print(bWide?"wide":"narrow");
out.print(" input listinput\">\n");
out.print("						<input type=\"hidden\" name=\"");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("\" value=\"0\"/>\n");
out.print("					<s:generator val=\"");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("\" separator=\",\">\n");
out.print("						<s:iterator  id=\"item\">\n");
out.print("						<s:if test=\"item!=0\">\n");
out.print("							<div>");
if(project.getModel(property.relate)!=null){
Model relate=project.getModel(property.relate);
out.print("\n");
out.print("								${get:");
out.print(ForMat(project.getModel(property.relate).name));
out.print("(item).");
out.print(project.getModel(property.relate).getFlagKey().name);
out.print("}							");
}else{
out.print("\n");
out.print("								${item}");
}
out.print("\n");
out.print("							<input type=\"hidden\" name=\"");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("\" value=\"${item}\"/><span onclick=\"$(this).parent().remove();\">x</span></div>\n");
out.print("						</s:if>\n");
out.print("						</s:iterator>\n");
out.print("					</s:generator>\n");
out.print("					</div>");
if(project.getModel(property.relate)!=null){
Model relate=project.getModel(property.relate);
out.print("\n");
out.print("				    <input title=\"请输入");
out.print(project.getModel(property.relate).caption);
out.print(project.getModel(property.relate).getFlagKey().caption);
out.print("进行查询\" class=\"combox narrow\" action=\"");
if(!empty(property.define)){
out.print(property.define);
}else{
out.print("${basePath}${proname}/");
out.print(pathg(relate.namespace));
out.print(relate.action);
out.print("_query.do");
}
out.print("?value={param}");
for(Option option:property.getOptions()){
out.print("&");
out.print(option.text);
out.print("=");
out.print(option.value);
}
if(relate.getHostKey()!=null && model.getHostKey()!=null){
out.print("&");
out.print(relate.getHostKey().name);
out.print("={");
out.print(model.getHostKey().name);
out.print("}");
}
out.print("\" type=\"text\" id=\"");
out.print(property.name);
out.print("Query\" name=\"");
out.print(property.name);
out.print("Query\" text=\"\" value=\"\" />\n");
// The add button reads the query input's value and its text attribute. It appends an item only
// when the value is non-empty and no input in the container already carries that value, so
// duplicates are refused.
out.print("					<button type=\"button\" onclick=\"var id=$('#");
out.print(property.name);
out.print("Query').val();var name=$('#");
out.print(property.name);
out.print("Query').attr('text');if(id&&id!=''&&!$('#");
out.print(property.name);
out.print(" input[value='+id+']').get(0)){$('#");
out.print(property.name);
out.print("').append('<div>'+name+'<input type=&quot;hidden&quot; name=&quot;");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("&quot; value=&quot;'+id+'&quot;/><span onclick=&quot;$(this).parent().remove();&quot;>x</span></div>');}\" class=\"button\">添加</button>");
}else{
out.print("\n");
// Without a related model, items are typed in through $.getInput, and each value becomes both the
// label and the hidden input value.
out.print("					<button type=\"button\" onclick=\"$.getInput({callback:function(value){if(value)$('#");
out.print(property.name);
out.print("').append($('<div>'+value+'<input type=&quot;hidden&quot; name=&quot;");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("&quot; value=&quot;'+value+'&quot;/><span onclick=&quot;$(this).parent().remove();&quot;>x</span></div>'));}})\" class=\"button\">添加项</button>");
}
}
}else if(property.input.equals("filelist")){
// Existing file entries are split on commas. The upload button passes define, or "file" when
// define is empty, as the type, and allows up to 10 files.
out.print("\n");
out.print("			    <div id=\"");
out.print(property.name);
out.print("\" class=\"");
out.print(bWide?"wide":"narrow");
out.print(" input listinput\">\n");
out.print("				<s:generator val=\"");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("\" separator=\",\">\n");
out.print("					<s:iterator>\n");
out.print("						<div><s:property/><input type=\"hidden\" name=\"");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("\" value=\"<s:property/>\"/><span onclick=\"$(this).parent().remove();\">x</span></div>\n");
out.print("					</s:iterator>\n");
out.print("				</s:generator>\n");
out.print("				</div>\n");
out.print("				<button type=\"button\" onclick=\"$.upload({type:'");
out.print(empty(property.define)?"file":property.define);
out.print("',count:10,callback:function(url){if(url)$('#");
out.print(property.name);
out.print("').append('<div>'+url+'<input type=&quot;hidden&quot; name=&quot;");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("&quot; value=&quot;'+url+'&quot;/><span onclick=&quot;$(this).parent().remove();&quot;>x</span></div>');}})\" class=\"button\">添加</button>");
}else if(property.input.equals("imagelist")){
out.print("\n");
out.print("			    <div id=\"");
out.print(property.name);
out.print("\" class=\"");
out.print(bWide?"wide":"narrow");
out.print(" input listinput\">\n");
out.print("				<s:generator val=\"");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("\" separator=\",\">\n");
out.print("					<s:iterator>\n");
out.print("						<div><a href=\"<s:property/>\" target=\"_blank\"><s:property/></a><input type=\"hidden\" name=\"");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("\" value=\"<s:property/>\"/><span onclick=\"$(this).parent().remove();\">x</span></div>\n");
out.print("					</s:iterator>\n");
out.print("				</s:generator>\n");
out.print("				</div>\n");
// Each option is passed to $.upload as text:value. For example, option (width, 200) prints
// "width:200," before count and callback.
out.print("				<button type=\"button\" onclick=\"$.upload({type:'img',");
for(Option option:property.getOptions()){
out.print(option.text);
out.print(":");
out.print(option.value);
out.print(",");
}
out.print("count:10,callback:function(url){if(url)$('#");
out.print(property.name);
out.print("').append('<div><a href=&quot;'+url+'&quot; target=&quot;_blank&quot;>'+url+'</a><input type=&quot;hidden&quot; name=&quot;");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("&quot; value=&quot;'+url+'&quot;/><span onclick=&quot;$(this).parent().remove();&quot;>x</span></div>');}})\" class=\"button\">添加</button>");
}else if(property.input.equals("icon")){
out.print("\n");
// The icon image is found by a class equal to the property name, while the hidden input is found
// by id. The system-icon, upload and delete buttons each update both together.
out.print("			 	<img class=\"");
out.print(property.name);
out.print("\" src=\"\" style=\"width:48px; height:48px; float:left; margin-right:10px;\"/>\n");
out.print("				<input type=\"hidden\" name=\"");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("\" id=\"");
out.print(property.name);
out.print("\"  value=\"${");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("}\"/>\n");
out.print("				<button class=\"button\" type=\"button\" onclick=\"top.$.sysicon({jsp:'${basePath}");
out.print(pathg(project.namespace));
out.print("icons.jsp',callback:function(path){$('#");
out.print(property.name);
out.print("').val(path);$('.");
out.print(property.name);
out.print("').attr('src',path)}});\">系统图标</button>\n");
out.print("				&nbsp;&nbsp;\n");
out.print("				<button class=\"button\" type=\"button\" onclick=\"$.upload({type:'img',callback:function(path){$('#");
out.print(property.name);
out.print("').val(path);$('.");
out.print(property.name);
out.print("').attr('src',path)})\">上传图标</button>\n");
out.print("				&nbsp;&nbsp;\n");
out.print("				<button class=\"button\" type=\"button\" onclick=\"$('#");
out.print(property.name);
out.print("').val('');$('.");
out.print(property.name);
out.print("').attr('src','')\">删除图标</button>\n");
out.print("				<br />\n");
out.print("				上传图标时建议图标为透明png图片，48*48像素");
}else if(property.input.equals("image")){
out.print("\n");
out.print("			    <input type=\"text\" class=\"input\" maxlength=\"128\" size=\"32\" name=\"");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("\" id=\"");
out.print(property.name);
out.print("\"  value=\"${");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("}\"/>\n");
// Image inputs pass their options to $.upload the same way as imagelist, then write the single
// returned URL into the text field.
out.print("				<button type=\"button\" onclick=\"$.upload({type:'img',");
for(Option option:property.getOptions()){
out.print(option.text);
out.print(":");
out.print(option.value);
out.print(",");
}
out.print("callback:function(url){if(url)$('#");
out.print(property.name);
out.print("').val(url)}})\" class=\"button\">设置图片</button>\n");
out.print("				<button type=\"button\" onclick=\"$('#");
out.print(property.name);
out.print("').val('')\" class=\"button\">删除图片</button>\n");
out.print("				<button type=\"button\" onclick=\"$.thumb({url:$('#");
out.print(property.name);
out.print("').val()})\" class=\"button\">查看图片</button>");
}else if(property.input.equals("file")){
out.print("\n");
out.print("			 	<input type=\"text\" class=\"input\" maxlength=\"128\" size=\"32\" name=\"");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("\" id=\"");
out.print(property.name);
out.print("\"  value=\"${");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("}\"/>\n");
out.print("				<button type=\"button\" onclick=\"$.upload({type:'");
out.print(empty(property.define)?"file":property.define);
out.print("',callback:function(url){if(url)$('#");
out.print(property.name);
out.print("').val(url)}})\" class=\"button\">上传文件</button>\n");
out.print("				<button type=\"button\" onclick=\"$('#");
out.print(property.name);
out.print("').val('')\" class=\"button\">删除文件</button>\n");
// Without a selsatec.download config, the download URL is basePath + "download?path=" + the field
// value. With one, the configured URL replaces both parts.
out.print("				<button type=\"button\" onclick=\"window.location='${ lz:config(\"selsatec.download\")==null ? basePath : \"\"}${ lz:config(\"selsatec.download\")==null ? \"download\" :  lz:config(\"selsatec.download\")}?path='+$('#");
out.print(property.name);
out.print("').val()\" class=\"button\">下载文件</button>");
}else if(property.input.equals("html")){
out.print("\n");
out.print("			    <textarea class=\"input ");
out.print(bWide?"wide":"narrow");
out.print("\"  id=\"");
out.print(property.name);
out.print("\" name=\"");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
// The html textarea is created with visibility hidden, and the editor block in the script replaces
// it only when the element exists.
out.print("\" style=\"height:300px;visibility:hidden;\">${");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("}</textarea>");
}else if(property.input.equals("textarea")){
out.print("\n");
out.print("			 	<textarea class=\"input ");
out.print(bWide?"wide":"narrow");
out.print("\"  id=\"");
out.print(property.name);
out.print("\" name=\"");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("\" rows=\"5\">${");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("}</textarea>");
}else if(property.input.equals("radio")){
out.print("\n");
out.print("			 	<div class='");
out.print(bWide?"wide":"narrow");
out.print(" input'>\n");
out.print("			 	&nbsp;");
if(!property.getOptions().isEmpty()){
// Each option produces a radio button. Note that the comparison quotes the option value regardless
// of the property type.
for(Option option:property.getOptions()){
out.print("\n");
out.print("				<label>\n");
out.print("					<input type=\"radio\" value=\"");
out.print(option.value);
out.print("\" name=\"");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("\" id=\"");
out.print(property.name);
out.print("\" ${");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("=='");
out.print(option.value);
out.print("'?\"checked\":\"\"}/>");
out.print(option.text);
out.print("&nbsp;&nbsp;&nbsp;\n");
out.print("				</label>");
}
}else if(stype(property.type).equals("Boolean")){
out.print("\n");
out.print("		 	    <label><input type=\"radio\" value=\"true\" name=\"");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("\" id=\"");
out.print(property.name);
out.print("\" ${");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("==true?\"checked\":\"\"}/>是&nbsp;&nbsp;&nbsp;</label>\n");
out.print("				<label><input type=\"radio\" value=\"false\" name=\"");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("\" id=\"");
out.print(property.name);
// Only the false radio has a null fallback: it is checked when the object or field is null, so a
// new record defaults to 否.
out.print("\" ${");
out.print(forMat(model.name));
out.print("==null || ");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("==null || ");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("==false?\"checked\":\"\"}/>否</label>");
}else{
out.print("\n");
out.print("			 		无法自动构造单选控件");
}
out.print("\n");
out.print("			 	</div>");
}else if(property.input.equals("checkbox")){
out.print("\n");
out.print("			 	<div class='");
out.print(bWide?"wide":"narrow");
out.print(" input'>	\n");
out.print("			 	&nbsp; 	\n");
// The hidden #0# input means the field is always posted even with no box checked. String
// checkboxes wrap each value as #id#, and lz:idin tests membership in the stored value.
out.print("			 	<input type=\"hidden\" value=\"#0#\" name=\"");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("\" id=\"");
out.print(property.name);
out.print("\"/>");
if(stype(property.type).equals("String")){
if(project.getModel(property.relate)!=null){
Model relate=project.getModel(property.relate);
// With define as the SQL, a $ is added for each option and one more for the host key, and each
// option's text becomes an argument. For example, two options plus host keys print lz:query$$$
// with three arguments.
if(property.define!=null && !property.define.trim().equals("")){
out.print("\n");
out.print("					    ${lz:set(\"items\", lz:query");
for(Option option:property.getOptions()){
out.print("$");
}
if(relate.getHostKey()!=null && model.getHostKey()!=null){
out.print("$");
}
out.print("(\"");
out.print(relate.source);
out.print("\",\"");
out.print(property.define);
if(relate.getHostKey()!=null && model.getHostKey()!=null){
out.print(" and ");
out.print(relate.getHostKey().column);
out.print("=? ");
}
out.print("\"");
for(Option option:property.getOptions()){
out.print(" ,");
out.print(option.text);
}
if(relate.getHostKey()!=null && model.getHostKey()!=null){
out.print(",");
out.print(letter(project.name));
out.print("_login.suHost");
}
out.print(") )}");
}else{
out.print("\n");
out.print("	 					${lz:set(\"items\", lz:query");
if(relate.getHostKey()!=null && model.getHostKey()!=null){
out.print("$");
}
out.print("(\"");
out.print(relate.source);
out.print("\",\"select * from ");
out.print(relate.table);
out.print(" where 1=1 ");
if(relate.getHostKey()!=null && model.getHostKey()!=null){
out.print(" and ");
out.print(relate.getHostKey().column);
out.print("=? ");
}
out.print("\"");
if(relate.getHostKey()!=null && model.getHostKey()!=null){
out.print(",");
out.print(letter(project.name));
out.print("_login.suHost");
}
out.print(") )}");
}
out.print("\n");
out.print("						<s:iterator value=\"#request.items\" id=\"item\" status=\"i\">\n");
out.print("				<label><input type=\"checkbox\" ${lz:idin(");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print(",item.");
out.print(relate.getPrimaryKey().column);
out.print(")?\"checked='checked'\":\"\"} value=\"#${item.");
out.print(relate.getPrimaryKey().column);
out.print("}#\" name=\"");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("\" id=\"");
out.print(property.name);
out.print("\"/>\n");
out.print("						${item.");
out.print(relate.getFlagKey().column);
out.print("}&nbsp;&nbsp;&nbsp;</label>\n");
out.print("						</s:iterator>\n");
// items is cleared after the loop so the next property's list does not reuse it.
out.print("						${lz:set(\"items\",null)}");
}else if(!property.getOptions().isEmpty()){
for(Option option:property.getOptions()){
out.print("\n");
out.print("				<label><input type=\"checkbox\" ${lz:idin(");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print(",");
out.print(option.value);
out.print(") ? \"checked='checked'\" : \"\"} value=\"#");
out.print(option.value);
out.print("#\" name=\"");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("\" id=\"");
out.print(property.name);
out.print("\"/>");
out.print(option.text);
out.print("&nbsp;&nbsp;&nbsp;</label>");
}
}else{
out.print("\n");
out.print("				 		未配置字段子项，无法自动构造checkbox控件");
}
}else if(Pattern.matches("Long|Integer|Short",stype(property.type))){
if(!property.getOptions().isEmpty()){
for(Option option:property.getOptions()){
out.print("\n");
out.print("				<label><input type=\"checkbox\" ${lz:bitin(");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print(",");
out.print(option.value);
out.print(") ? \"checked='checked'\" : \"\"} value=\"");
out.print(option.value);
out.print("\" ref=\"");
out.print(property.name);
out.print("\"/>");
out.print(option.text);
out.print("&nbsp;&nbsp;&nbsp;</label>");
}
}else{
out.print("\n");
out.print("				 		类型为Long|Integer|Short，未配置字段子项，无法自动构造checkbox控件");
}
}else{
out.print("\n");
out.print("				 	非String|Long|Integer|Short类型，无法自动构造checkbox控件");
}
out.print("\n");
out.print("			 </div>");
}else if(property.input.equals("select")){
out.print("\n");
out.print("			 	<select class=\"");
out.print(bWide?"wide":"narrow");
out.print("\" id=\"");
out.print(property.name);
out.print("\" name=\"");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("\">");
// Tree selects start with a 顶级节点 option valued 0 for the root. Other selects start with an empty
// 请选择 option.
if(!property.tree){
out.print("\n");
out.print("			 		<option value=\"\">请选择</option>");
}
if(property.tree){
out.print("\n");
out.print("			 		<option value=\"0\">顶级节点</option>");
}
if(project.getModel(property.relate)!=null){
Model relate=project.getModel(property.relate);
if(property.define!=null && !property.define.trim().equals("")){
out.print("\n");
out.print("					    ${lz:set(\"items\", lz:query");
for(Option option:property.getOptions()){
out.print("$");
}
if(relate.getHostKey()!=null && model.getHostKey()!=null){
out.print("$");
}
out.print("(\"");
out.print(relate.source);
out.print("\",\"");
out.print(property.define);
if(relate.getHostKey()!=null && model.getHostKey()!=null){
out.print(" and ");
out.print(relate.getHostKey().column);
out.print("=? ");
}
out.print("\"");
for(Option option:property.getOptions()){
out.print(" ,");
out.print(option.text);
}
if(relate.getHostKey()!=null && model.getHostKey()!=null){
out.print(",");
out.print(letter(project.name));
out.print("_login.suHost");
}
out.print(") )}");
}else if(property.relate.equals("SrvProperty") && (property.input.equals("select")||property.input.equals("combox")) && empty(property.define) && !property.getOptions().isEmpty()){
out.print("\n");
out.print("	 					${lz:set(\"items\", get:propertys(\"");
out.print(property.getOptions().get(0).text);
out.print("\",\"");
out.print(property.getOptions().get(0).value);
out.print("\"))}");
}else{
out.print("\n");
out.print("	 					${lz:set(\"items\", lz:query");
if(relate.getHostKey()!=null && model.getHostKey()!=null){
out.print("$");
}
out.print("(\"");
out.print(relate.source);
out.print("\",\"select * from ");
out.print(relate.table);
out.print(" where 1=1 ");
if(relate.getHostKey()!=null && model.getHostKey()!=null){
out.print(" and ");
out.print(relate.getHostKey().column);
out.print("=? ");
}
out.print("\"");
if(relate.getHostKey()!=null && model.getHostKey()!=null){
out.print(",");
out.print(letter(project.name));
out.print("_login.suHost");
}
out.print(") )}");
}
out.print("\n");
out.print("						<s:iterator value=\"#request.items\" id=\"item\" status=\"i\">\n");
// Options compare the current value with each item's primary key by name, and show the item's flag
// key as the label.
out.print("						<option value=\"${item.");
out.print(relate.getPrimaryKey().name);
out.print("}\" ${");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("==item.");
out.print(relate.getPrimaryKey().name);
out.print("?\"selected\":\"\"}>${item.");
out.print(relate.getFlagKey().name);
out.print("}</option>\n");
out.print("						</s:iterator>\n");
out.print("						${lz:set(\"items\",null)}");
}else if(!property.getOptions().isEmpty()){
for(Option option:property.getOptions()){
out.print("\n");
out.print("					<option value=\"");
out.print(option.value);
out.print("\" ${");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("==");
out.print(stype(property.type).equals("String")?"'":"");
out.print(option.value);
out.print(stype(property.type).equals("String")?"'":"");
out.print("?\"selected\":\"\"}>");
out.print(option.text);
out.print("</option>");
}
}else if(stype(property.type).equals("Boolean")){
out.print("\n");
out.print("					<option value=\"true\" ${");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("==true?\"selected\":\"\"}>是</option>\n");
out.print("					<option value=\"false\" ${");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("==false?\"selected\":\"\"}>否</option>		 		");
}else{
out.print("\n");
out.print("			 		 <option value=\"\">无法自动构造</option>");
}
out.print("\n");
out.print("			 	</select>");
if(project.getModel(property.relate)!=null){
Model relate=project.getModel(property.relate);
out.print("\n");
// Related selects get the same details link and reladd link as combox inputs. This reladd callback
// appends the new record as a selected option of the select.
out.print("			 	<a class=\"lookup\" href=\"javascript:void(0);\" onclick=\"if($.trim($('#");
out.print(property.name);
out.print("').val())==''){return;};window.href('${basePath}${proname}/");
out.print(pathg(relate.namespace));
out.print(format(relate.action));
out.print("_details.do?key='+$('#");
out.print(property.name);
out.print("').val(),{controller:{editable:false}})\"></a>");
if(property.reladd){
out.print("\n");
out.print("		 			<a class=\"reladd\" config=\"{\n");
out.print("		 				action:'${basePath}${proname}/");
out.print(pathg(relate.namespace));
out.print(format(relate.action));
out.print("_edit.do?rd=1");
if(!empty(property.getPropertyFlag())){
out.print("&parent=${get:property(\"");
out.print(property.getPropertyFlag());
out.print("\").spId}");
}
out.print("'\n");
out.print("		 				,callback:function(object){\n");
out.print("		 					$('<option selected value='+object.");
out.print(relate.getPrimaryKey().name);
out.print("+'>'+object.");
out.print(relate.getFlagKey().name);
out.print("+'</option>').appendTo('#");
out.print(property.name);
out.print("');\n");
out.print("		 				}\n");
out.print("		 			}\" href=\"javascript:void(0);\"></a>");
}
}
}else if(property.input.equals("tree")){
if(project.getModel(property.relate)!=null){
Model relate=project.getModel(property.relate);
out.print("\n");
out.print("			  			<select class=\"combox ");
out.print(bWide?"wide":"narrow");
out.print("\"  id=\"");
out.print(property.name);
out.print("\" name=\"");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("\" action=\"${basePath}${proname}/");
out.print(pathg(relate.namespace));
out.print(relate.action);
out.print("_tree.do?");
// When the related model has a family key and the property is a String, the tree URL asks by
// family. Otherwise it asks by parent. The host key parameter is added only when both models have
// one.
if(relate.getFamilyKey()!=null && stype(property.type).equals("String")){
out.print("family");
}else{
out.print("parent");
}
out.print("={param}");
if(relate.getHostKey()!=null && model.getHostKey()!=null){
out.print("&");
out.print(relate.getHostKey().name);
out.print("={");
out.print(model.getHostKey().name);
out.print("}");
}
out.print("\">\n");
out.print("							<option value=\"${");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("}\">");
// For the family case, the label is taken from the first row of a query on the family column. In
// every other case it comes from the get: lookup on the related model.
if(relate.getFamilyKey()!=null && stype(property.type).equals("String")){
out.print("\n");
out.print("									${lz:query$");
if(relate.getHostKey()!=null && model.getHostKey()!=null){
out.print("$");
}
out.print("('");
out.print(project.getModel(property.relate).source);
out.print("','select * from ");
out.print(project.getModel(property.relate).table);
out.print(" where ");
out.print(relate.getFamilyKey().column);
out.print("=?");
if(relate.getHostKey()!=null && model.getHostKey()!=null){
out.print(" and ");
out.print(relate.getHostKey().column);
out.print("=? ");
}
out.print("',");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
if(relate.getHostKey()!=null && model.getHostKey()!=null){
out.print(",");
out.print(letter(project.name));
out.print("_login.suHost");
}
out.print(")[0].");
out.print(project.getModel(property.relate).getFlagKey().name);
out.print("}");
}else{
out.print("\n");
out.print("									${get:");
out.print(ForMat(project.getModel(property.relate).name));
out.print("(");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print(").");
out.print(project.getModel(property.relate).getFlagKey().name);
out.print("}");
}
out.print("\n");
out.print("							</option>\n");
out.print("						</select>			  		");
}else{
out.print("\n");
out.print("				 			tree未关联对象");
}
}else if(property.input.equals("grid")){
// Grid inputs show only once the record has a primary key; a new record gets a message asking to
// complete or save first. The iframe starts with an empty src and the list URL stored in url, and
// the button copies url into src, shows the frame and removes itself.
if(project.getModel(property.relate)!=null){
Model relate=project.getModel(property.relate);
out.print("\n");
out.print("			  		<s:if test=\"");
out.print(forMat(model.name));
out.print(".");
out.print(forMat(model.getPrimaryKey().name));
out.print("!=null\">\n");
out.print("					<iframe class=\"state-input iframe-list hidden\" onload=\"$(this).autoHeight()\" id=\"");
out.print(property.name);
out.print("\" name=\"");
out.print(property.name);
out.print("\" frameborder='0' src=\"\" url=\"${basePath}${proname}/");
out.print(pathg(relate.namespace));
out.print(relate.action);
out.print(".do?canQuery=false&");
if(!empty(property.define)){
out.print("fields=");
out.print(property.define);
out.print("&");
}else{
out.print("all=true&");
}
// The related model's property that refers to this model is filtered by this record's FKey value,
// and each option adds another text=value filter.
out.print(relate.getRelateProperty(model.name).name);
out.print("=${");
out.print(forMat(model.name));
out.print(".");
out.print(forMat(model.getFKey().name));
out.print("}");
for(Option option:property.getOptions()){
out.print("&");
out.print(option.text);
out.print("=");
out.print(option.value);
}
// The controller JSON opens the list as a dialog with querying disabled. It also fixes the
// back-reference field, and each option field, as visible, read-only and defaulted.
out.print("&controller={mutual:'dialog',queryable:false,fields:{");
out.print(relate.getRelateProperty(model.name).name);
out.print(":{visible:true,editable:false,defaultValue:${");
out.print(forMat(model.name));
out.print(".");
out.print(forMat(model.getPrimaryKey().name));
out.print("}}");
for(Option option:property.getOptions()){
out.print(",");
out.print(option.text);
out.print(":{visible:true,editable:false,defaultValue:");
out.print(option.value);
out.print("}");
}
out.print("}}&size=8\" height='0'></iframe>\n");
out.print("					<div class=\"iframe-list\">\n");
out.print("						<a class=\"button\" style=\"float:right;\" onclick=\"$('#");
out.print(property.name);
out.print("').attr('src',$('#");
out.print(property.name);
out.print("').show().attr('url'));$(this).parent().remove();\" href=\"javascript:void(0);\"><img align=\"absmiddle\" width=\"20\" src=\"${basePath}");
out.print(pathg(project.namespace));
out.print("images/icons/2008825642250778013.png\"/>点击显示记录详情</a>\n");
out.print("						<div class=\"line\" style=\"margin:0px;clear:none;width:450px;\"></div>\n");
out.print("					</div>\n");
out.print("					</s:if>\n");
out.print("					<s:else>\n");
out.print("					<div class=\"state-input ");
out.print(bWide?"wide":"narrow");
out.print("\">\n");
out.print("					完成或保存表单后即可编辑");
out.print(property.caption);
out.print("\n");
out.print("					</div>\n");
out.print("					</s:else>");
}else{
out.print("\n");
out.print("							grid未关联对象");
}
}else{
out.print("\n");
out.print("		 		无法自动构造");
}
out.print("\n");
out.print("		 	 </s:else>\n");
out.print("		 	 ");
// The unit is printed after the control when it is not null, and a bold asterisk marks required
// fields unless the input is hidden.
if(property.unit!=null){
out.print(property.unit);
}
out.print("\n");
out.print("		 	 ");
if(property.not_null && !Pattern.matches("hidden",property.input)) {
out.print("<b>*</b>");
}
// The default hint depends on the input kind and uses the model and property captions. For
// example, caption 用户 and property 名称 on a text input give 请输入用户的名称. A non-empty depict replaces
// it.
String strDepict="";
if(Pattern.matches("text|textarea|html|menoy|number|password"
			,property.input))strDepict="请输入"+model.caption+"的"+property.caption;
if(Pattern.matches("select|radio|checkbox|datetime|date|tree"
			,property.input))strDepict="请选择"+model.caption+"的"+property.caption;
if(Pattern.matches("file|image|filelist|imagelist"
	,property.input))strDepict="请上传"+model.caption+"的"+property.caption;
out.print("\n");
out.print("		 	 <em>");
out.print(empty(property.depict)?strDepict:property.depict);
out.print("</em>\n");
out.print("			</dd>\n");
out.print("			</s:if>\n");
out.print("			<s:else>\n");
out.print("			<dd>");
// In read-only mode a grid opens the same lazy iframe, but its controller forbids add, edit and
// delete.
if(property.input.equals("grid")){
if(project.getModel(property.relate)!=null){
Model relate=project.getModel(property.relate);
out.print("\n");
out.print("			 	<s:if test=\"");
out.print(forMat(model.name));
out.print(".");
out.print(forMat(model.getPrimaryKey().name));
out.print("!=null\">	  		\n");
out.print("				<iframe class=\"state-input iframe-list hidden\" onload=\"$(this).autoHeight()\" id=\"");
out.print(property.name);
out.print("\" name=\"");
out.print(property.name);
out.print("\" frameborder='0' src=\"\" url=\"${basePath}${proname}/");
out.print(pathg(relate.namespace));
out.print(relate.action);
out.print(".do?canQuery=false&");
if(!empty(property.define)){
out.print("fields=");
out.print(property.define);
out.print("&");
}else{
out.print("all=true&");
}
out.print(relate.getRelateProperty(model.name).name);
out.print("=${");
out.print(forMat(model.name));
out.print(".");
out.print(forMat(model.getFKey().name));
out.print("}");
for(Option option:property.getOptions()){
out.print("&");
out.print(option.text);
out.print("=");
out.print(option.value);
}
out.print("&controller={mutual:'dialog',canAdd:false,canEdit:false,canDel:false,queryable:false}&size=8\" height='0'></iframe>\n");
out.print("					<div class=\"iframe-list\">\n");
out.print("						<a class=\"button\" style=\"float:right;\" onclick=\"$('#");
out.print(property.name);
out.print("').attr('src',$('#");
out.print(property.name);
out.print("').show().attr('url'));$(this).parent().remove();\" href=\"javascript:void(0);\"><img align=\"absmiddle\" width=\"20\" src=\"${basePath}");
out.print(pathg(project.namespace));
out.print("images/icons/2008825642250778013.png\"/>点击显示记录详情</a>\n");
out.print("						<div class=\"line\" style=\"margin:0px;clear:none;width:450px;\"></div>\n");
out.print("					</div>\n");
out.print("				</s:if>			");
}
}else{
out.print("\n");
out.print("			 	<div class=\"state-input ");
out.print(bWide?"wide":"narrow");
out.print("\">");
// A hidden input keeps the element id and value for read-only fields, except textarea, html and
// grid.
if(!Pattern.matches("textarea|html|grid",property.input)){
out.print("\n");
out.print("			 		<input type=\"hidden\" value=\"${");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("}\" id=\"");
out.print(property.name);
out.print("\" />");
}
out.print("\n");
out.print("			 		<span>");
// Images and icons are shown only when the value is not vacant. Each thumbnail is scaled to 96
// pixels along its longer side and opens $.thumb when clicked.
if(Pattern.matches("image|icon",property.input)){
out.print("\n");
out.print("			 	${lz:set(\"isVacant\",lz:vacant(");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("))}\n");
out.print("			 	<s:if test=\"#request.isVacant==false\">\n");
out.print("			 	<img onclick=\"$.thumb({url:this.src})\" style=\"margin:10px;padding:1px;border:1px solid;\" onload=\"if(this.width>this.height){this.width=96}else{this.height=96}\" src=\"${");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("}\"/>\n");
out.print("			 	</s:if>");
}else if(Pattern.matches("imagelist",property.input)){
out.print("\n");
out.print("			 	 <s:generator val=\"");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("\" separator=\",\">\n");
out.print("					<s:iterator>\n");
out.print("						<img onclick=\"$.thumb({url:this.src})\" style=\"margin:10px;padding:1px;border:1px solid;\" onload=\"if(this.width>this.height){this.width=96}else{this.height=96}\" src=\"<s:property/>\"/>\n");
out.print("					</s:iterator>\n");
out.print("				 </s:generator>");
}else{
out.print("\n");
out.print("			 	");
// A related value is wrapped in a details link unless the input is list or checkbox, or the
// relation uses a family key with a String property. In those cases endTagA stays empty, so no
// closing tag is printed.
String endTagA="";
if(project.getModel(property.relate)!=null){
Model relate=project.getModel(property.relate);
if((property.input.equals("list") || property.input.equals("checkbox")
 ||(relate.getFamilyKey()!=null && stype(property.type).equals("String"))
)==false ){
endTagA="</a>";
out.print("\n");
out.print("				 <a href=\"javascript:void(0);\" onclick=\"window.href('${basePath}${proname}/");
out.print(pathg(relate.namespace));
out.print(format(relate.action));
out.print("_details.do?key=${");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("}',{controller:{editable:false,visible:true}})\">");
}
}
out.print("\n");
out.print("				 ${");
out.print(forMat(model.name));
out.print(".");
out.print(property.name);
out.print("$}");
out.print(endTagA);
}
out.print("\n");
out.print("		\n");
out.print("		\n");
out.print("		 	 ");
if(property.unit!=null && !property.unit.trim().equals("")){
out.print(property.unit);
}
out.print(" \n");
out.print("		 	 		&nbsp;	\n");
out.print("		 	 		</span>\n");
out.print("		 	 	</div>");
}
out.print("\n");
out.print("			</dd>\n");
out.print("			</s:else>\n");
out.print("		</dl>\n");
out.print("		</s:if>");
}
out.print("\n");
out.print("	\n");
out.print("		\n");
out.print("		\n");
out.print("		<div class=\"line\"></div>\n");
out.print("		<center class=\"buttons\">			\n");
// When the primary key was not rendered as an editable field, a hidden input carries it, so a save
// can still identify the record.
out.print("			<s:if test=\"#request.havePrimary==false\">\n");
out.print("			<input type=\"hidden\" value=\"${");
out.print(forMat(model.name));
out.print(".");
out.print(model.getPrimaryKey().name);
out.print("}\" name=\"");
out.print(forMat(model.name));
out.print(".");
out.print(model.getPrimaryKey().name);
out.print("\" id=\"");
out.print(model.getPrimaryKey().name);
out.print("\" />\n");
out.print("			</s:if>			\n");
out.print("			<s:if test=\"#request.haveEditable==true\">\n");
// Buttons supplied through controller.submits replace the default ones, and each posts its own
// value through the submiter field.
out.print("				<s:if test=\"#request.controller.submits!=null\">\n");
out.print("					<s:iterator value=\"#request.controller.submits\" id=\"submit\" status=\"i\">\n");
out.print("			<button class=\"button\" type=\"submit\" name=\"submiter\" value=\"${submit.value}\">&nbsp;&nbsp;${submit.name}&nbsp;&nbsp;</button>\n");
out.print("					</s:iterator>\n");
out.print("				</s:if>\n");
out.print("				<s:else>\n");
// When a complete handle was passed in, only 保存 is offered. Otherwise 完成 is always shown, and 保存
// is added when model.update is set.
out.print("			<s:if test=\"#request.complete!=null && #request.complete!=''\">\n");
out.print("				<!-- 如果调用时传入了complete完成句柄，那么只能提交到本页面，由action控制调用该句柄 -->\n");
out.print("				<button class=\"button\" type=\"submit\" name=\"submiter\" value=\"保存\">\n");
out.print("					&nbsp;<img align=\"absmiddle\" width=\"20\" src=\"${basePath}");
out.print(pathg(project.namespace));
out.print("images/icons/2008825642250778030.png\"/>\n");
out.print("					保存&nbsp;&nbsp;</button>\n");
out.print("			</s:if>\n");
out.print("			<s:else>\n");
out.print("				<button class=\"button\" type=\"submit\" name=\"submiter\" value=\"完成\">\n");
out.print("				&nbsp;<img align=\"absmiddle\" width=\"20\" src=\"${basePath}");
out.print(pathg(project.namespace));
out.print("images/icons/Badge-tick.png\"/>\n");
out.print("				完成&nbsp;&nbsp;</button>");

if(model.update){
out.print("\n");
out.print("				<button class=\"button\" type=\"submit\" name=\"submiter\" value=\"保存\">\n");
out.print("					&nbsp;<img align=\"absmiddle\" width=\"20\" src=\"${basePath}");
out.print(pathg(project.namespace));
out.print("images/icons/2008825642250778030.png\"/>\n");
out.print("					保存&nbsp;&nbsp;</button>");
}
out.print("\n");
out.print("			</s:else>\n");
out.print("				</s:else>\n");
out.print("			<button class=\"button\" type=\"reset\">\n");
out.print("				&nbsp;<img align=\"absmiddle\" width=\"20\" src=\"${basePath}");
out.print(pathg(project.namespace));
out.print("images/icons/2008825642250778045.png\"/>\n");
out.print("				重置&nbsp;&nbsp;</button>\n");
out.print("			</s:if>\n");
// Without any editable field, a 确定 button replaces the submit buttons and calls cancel.
out.print("			<s:else>\n");
out.print("			<button class=\"button\" onclick=\"cancel();\" type=\"button\">\n");
out.print("				&nbsp;<img align=\"absmiddle\" width=\"20\" src=\"${basePath}");
out.print(pathg(project.namespace));
out.print("images/icons/Badge-tick.png\"/>\n");
out.print("				确定&nbsp;&nbsp;</button>\n");
out.print("			</s:else>\n");
out.print("			<button class=\"button\" onclick=\"cancel();\" type=\"button\">\n");
out.print("				&nbsp;<img align=\"absmiddle\" width=\"20\" src=\"${basePath}");
out.print(pathg(project.namespace));
out.print("images/icons/Badge-multiply.png\"/>\n");
out.print("				取消&nbsp;&nbsp;</button>\n");
out.print("		</center>\n");
out.print("		\n");
out.print("		\n");
out.print("	</div>	\n");
out.print("</div>\n");
out.print("<div class=\"foot\"></div>\n");
out.print("	\n");
out.print("</form>\n");
out.print("\n");
out.print("<script>\n");
out.print("	\n");
// cancel first checks the runtime controller.mutual, then falls back to whether model.mutual is
// "dialog", which is printed here as true or false. Dialogs close, and pages return to the escaped
// entrypoint.
out.print("	function cancel(){\n");
out.print("		if(${controller.mutual==\"dialog\"})\n");
out.print("			$.closeModalDialog();\n");
out.print("		else if(${controller.mutual==\"page\"})\n");
out.print("			window.location=\"${lz:xeh(entrypoint)}\";\n");
out.print("		else if(");
out.print(model.mutual.equals("dialog"));
out.print(")\n");
out.print("			$.closeModalDialog();\n");
out.print("		else\n");
out.print("			window.location=\"${lz:xeh(entrypoint)}\";\n");
out.print("	}\n");
out.print("	\n");
// href uses the same order of checks. Dialog mode opens the URL in a modal dialog on the top
// window, and page mode submits the parameters to the URL in the same window.
out.print("	function href(url,params){\n");
out.print("		if(${controller.mutual==\"dialog\"})\n");
out.print("			top.$.showModalDialog({url:url},params,window);\n");
out.print("		else if(${controller.mutual==\"page\"})\n");
out.print("			$.submit(url,params,\"_self\");\n");
out.print("		else if(");
out.print(model.mutual.equals("dialog"));
out.print(")\n");
out.print("			top.$.showModalDialog({url:url},params,window);\n");
out.print("		else\n");
out.print("			$.submit(url,params,\"_self\");	\n");
out.print("	}\n");
out.print("</script>\n");
out.print("\n");
out.print(define("<!------------------------", "SELSATEC_JSP_BOTTOM", "------------------------>"));
out.print("\n");
out.print("\n");
out.print("</body>\n");
out.print("</html>\n");
// complete receives the project and model only after the last part of the page has been printed.
complete(project,model);
		
	}

}
