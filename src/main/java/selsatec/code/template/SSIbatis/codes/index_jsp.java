/*
 * Generates the list-and-query JSP page for one model of a project in a single aptService call, by
 * printing text through the inherited out writer in document order. It first points output at a
 * file path built from the project and model namespaces and the action. It then prints the page
 * head, a view-permission gate, a shortcut bar, a title bar, an optional query form with one field
 * per queryable property, a toolbar, the data table header and rows, and finally the page's
 * JavaScript functions. Flags on the model (display, query, add, update, del, details, report,
 * handle) and on each Property (input, type, relate, define, options) decide which fragments
 * appear. Text is appended in call order, so the order of the print statements is the order of the
 * generated page.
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
 * The writer out and the helpers used below (setFilename, pathg, gpath, format, Format, ForMat,
 * define, stype, empty, complete and others) are not declared in this class, so they come from
 * AptBase.
 */
public class index_jsp extends AptBase implements IAptService{

	/**
	 * Builds the whole page in one pass; the only local state is the tdid column counter. Branches
	 * that use a related model first test project.getModel(property.relate) against null, and for
	 * table and tree display the same model flags are tested again in several places, so opening
	 * and closing fragments stay paired.
	 */
	public void aptService(Project project,Model model) throws AptException{
		 
		// The project is stored first, ahead of the file name and all output.
		setProject(project);

		//----------------------------------------
		//------------组装jsp文件---------
		//--------------------------------------- 
		setFilename(project.path+"/" +project.WebRoot_path + gpath(project.namespace) + gpath(model.namespace) + "/" + format(model.action) + "_index.jsp");

		out.setIndex(0);//初始化文本开始位置
		// The page encoding comes from project.charset. The same value is printed again in the
		// Content-Type meta tag and as the first argument of the query form's lz:querys call, so
		// all three stay consistent.
		out.print("\n<%@ page language=\"java\" import=\"java.util.*\" pageEncoding=\"");
		out.print( project.charset);
		// Declares the four tag prefixes the rest of the page relies on (s, lz, fn, get). It then
		// calls get:srvlimit with the page's own action path: pathg of the project namespace,
		// pathg of the model namespace, the formatted action, and .do.
		out.print("\" trimDirectiveWhitespaces=\"true\"%>\n<%@ taglib prefix=\"s\" uri=\"/struts-tags\" %>\n<%@ taglib prefix=\"lz\" uri=\"http://www.selsatec.com/web/selsatec.tld\" %>\n<%@ taglib prefix=\"fn\" uri=\"http://java.sun.com/jsp/jstl/functions\" %>\n<%@ taglib prefix=\"get\" uri=\"/get-tags\" %>\n${get:srvlimit(\"");
		out.print( pathg(project.namespace));
		out.print( pathg(model.namespace));
		out.print( format(model.action));
		out.print(".do\")}");
		// The four define calls (TOP here, then HEAD, BODY and BOTTOM) sit at fixed points in the
		// page. Each passes an HTML comment opening, a marker name and a comment closing, and
		// whatever define returns is printed at that point.
		out.print( define("<!------------------------","SELSATEC_JSP_TOP","------------------------>"));
		out.print("\n${lz:set(\"window\",lz:window())}\n<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">\n<html xmlns=\"http://www.w3.org/1999/xhtml\">\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=");
		out.print( project.charset);
		out.print(";\" />  \n    <title>");
		out.print( model.caption);
		out.print("管理</title>\n\t<meta http-equiv=\"pragma\" content=\"no-cache\">\n\t<meta http-equiv=\"cache-control\" content=\"no-cache\">\n\t<meta name=\"author\" content=\"");
		out.print( project.author);
		out.print("\">\n\t\n\t<link href=\"${basePath}");
		out.print( pathg(project.namespace));
		// The stylesheet name is chosen at request time through nested lz:or calls over the style
		// value, the style cookie value and the style config entry. Every asset URL is built as
		// basePath plus pathg of the project namespace.
		out.print("css/${lz:or(style,lz:or(cookie.style.value,lz:config(\"style\")))}\" rel=\"stylesheet\" type=\"text/css\" /> \n\t<script type=\"text/javascript\" src=\"${basePath}");
		out.print( pathg(project.namespace));
		out.print("js/${lz:config(\"jauery_js\")}\"></script>\n\t<script type=\"text/javascript\" src=\"${basePath}");
		out.print( pathg(project.namespace));
		out.print("js/${lz:config(\"selsatec_ui\")}\"></script>\n\t\n\t<!-- 用户自定义js(懒加载) -->\n\t<script type=\"text/javascript\" src=\"${basePath}/");
		out.print( pathg(project.namespace));
		out.print("js/define.js\"></script>\n\t<!-- 用户自定义css样式 -->\n\t<link href=\"${basePath}/");
		out.print( pathg(project.namespace));
		// Publishes basePath, contextPath and apiUrl on window and starts an empty window.handles
		// map. The HandleSel function printed near the end looks up custom operations in
		// window.handles before it falls back to the edit action.
		out.print("css/define.css\" rel=\"stylesheet\" type=\"text/css\" />\n\t\n\t<script type=\"text/javascript\">\n\t\twindow.basePath=\"${basePath}\";\n\t\twindow.contextPath=\"${basePath}${proname}/\";\n\t\twindow.apiUrl=\"${basePath}${proname}/api.do\";\n\t\twindow.handles={};\n\t</script>\n\t\t\n\t<!-- 感谢My97DatePicker出品的时间控件 -->\n\t<script language=\"javascript\" type=\"text/javascript\" src=\"${basePath}");
		out.print( pathg(project.namespace));
		out.print("js/My97DatePicker/WdatePicker.js\"></script>\n\t");
		out.print( define("\t<!------------------------","SELSATEC_JSP_HEAD","------------------------>"));
		// When canView is not true, the page prints a closed error page with the configured
		// nolimit message and stops with a scriptlet return. The return is wrapped in if(true) so
		// that the JSP text after it still compiles.
		out.print("\t\n</head>  \n<body>\n\n<s:if test=\"#request.canView!=true\">\n\t<div style=\"padding:80px 20px;width:500px;margin:0px auto;\">\n\t\t<center class=\"message\"><FONT color=red><H4>${lz:config(\"nolimit.message\")}</H4></FONT></center>\n\t</div>\n</body>\n</html>\n<%if(true)return;%>\n</s:if>\n\n");
		out.print( define("<!------------------------","SELSATEC_JSP_BODY","------------------------>"));
		// The shortcut bar is shown when window.shortcuts is not "hide" and either request
		// shortcuts exist or the saved-query list for this servlet path is non-empty. The same
		// test is repeated on the table's class, so the margin follows the bar. The default item
		// takes focus when T+Q+0 evaluates to 0.
		out.print("\n\n${lz:set(\"querys\",get:querys(servletPath))}\n${lz:set(\"haveQuerys\",lz:size(querys)>0)}\n\n<div class=\"shortcuts state-content\" style=\"display:${(window.shortcuts!=\"hide\" && (shortcuts!=null || haveQuerys))?\"block\":\"none\"};\">\n\t<div class=\"shadow\"></div>\n\t<div class=\"holder\">\n\t\t<a class=\"item ${(T+Q+0)==0?\"focus\":\"\"}\" href=\"${location}\">\t\t\n\t\t\t<img align=\"absmiddle\" src=\"${basePath}");
		out.print( pathg(project.namespace));
		// Each saved-query link resubmits to its sqPath with Q set to its sqId. It posts the
		// parameters kept in its hidden textarea, evaluated as a JavaScript object. The X span
		// carries the sqId that the delete handler in the script section reads from its ref
		// attribute.
		out.print("images/icons/20088256421631277806.png\"/>\n\t\t\t默认数据列表\n\t\t</a>\n\t\t\n\t\t<s:iterator value=\"#request.querys\" id=\"item\" status=\"i\">\n\t\t<a class=\"item ${Q==item.sqId?\"focus\":\"\"}\" onclick=\"$.submit('${item.sqPath}?Q=${item.sqId}',eval('('+$(this).find('textarea').val()+')'))\" href=\"javascript:void(0);\">\n\t\t\t<span ref=\"${item.sqId}\">X</span>\n\t\t\t<img align=\"absmiddle\" src=\"${lz:html(item.sqIcon)}\"/>${lz:html(item.sqName)}\n\t\t\t<textarea style=\"display:none;\">${lz:html(item.sqParams)}</textarea>\n\t\t</a>\n\t\t</s:iterator>\n\t\t\n\t\t\n\t\t${shortcuts}\n\t</div>\n</div>\n\n<table class=\"${(window.shortcuts!=\"hide\" && (shortcuts!=null || haveQuerys))?\"margin-by-shortcut\":\"\"}\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\"><tr><td>");
		
			// For table display the title bar is wrapped in a canQuery permission block. The
			// matching closing s:if is printed after the title bar under the same display test, so
			// the two tests must change together.
			if (model.display.equals("table")) {
			
		out.print("\n\t${lz:set(\"permission\",lz:permission(controller,'canQuery'))}\n\t<s:if test=\"#request.canQuery==true && #request.permission==true\">");
		
			}
			
		out.print("\n<div class=\"title\">\n\t<a href=\"javascript:void(0);\" onclick=\"parent.current.close();\" class=\"linker\">\n\t\t<img align=\"absmiddle\" src=\"${basePath}");
		out.print( pathg(project.namespace));
		out.print("images/icons/Badge-multiply.png\"/>\n\t\t关闭页面\n\t</a>");
		
			// The expand/collapse link exists only when model.query is set. Its minimize class
			// uses the same expression as the query plate's display:none style, so the button
			// state matches the plate. The plate is hidden when hideQuery is true and imize is not
			// "maximize", or when hideQuery is not true and imize is "minimize".
			if (model.query) {
			
		out.print("\n\t<a href=\"javascript:void(0);\" class=\"linker imize ${((hideQuery==true && window.imize!=\"maximize\")||(hideQuery!=true && window.imize==\"minimize\"))?\"minimize\":\"maximize\"}\">\n\t\t<img align=\"absmiddle\" class=\"up\" src=\"${basePath}");
		out.print( pathg(project.namespace));
		out.print("images/icons/Arrow up.png\"/>\n\t\t<img align=\"absmiddle\" class=\"down\" src=\"${basePath}");
		out.print( pathg(project.namespace));
		out.print("images/icons/Arrow down.png\"/>\n\t\t展开收起\n\t</a>");
		
			}
			
		out.print("\n\t<a href=\"javascript:void(0);\" class=\"linker setting\">\n\t\t<img align=\"absmiddle\" src=\"${basePath}");
		out.print( pathg(project.namespace));
		out.print("images/icons/20088256421529677801.png\"/>\n\t\t页面设置\n\t</a>\n\t<a href=\"javascript:void(0);\" class=\"linker\">\n\t\t<img align=\"absmiddle\" src=\"${basePath}");
		out.print( pathg(project.namespace));
		out.print("images/icons/20088256421631277802.png\"/>\n\t\t使用帮助\n\t</a>\n\t<a href=\"?${lz:querys(\"UTF-8\",\"xxxxx\")}\" class=\"linker\">\n\t\t<img align=\"absmiddle\" src=\"${basePath}");
		out.print( pathg(project.namespace));
		out.print("images/icons/2008825642250778028.png\"/>\n\t\t重新加载\n\t</a>");
		
			// The export link and, when model.report is also set, the statistics link are printed
			// only for table display. The statistics link goes to the action with _stats.do and
			// appears only while no alias is set at request time.
			if (model.display.equals("table")) {
			
		out.print("\n\t<a href=\"javascript:void(0);\" onclick=\"exportXls();\" class=\"linker\">\n\t\t<img align=\"absmiddle\" src=\"${basePath}");
		out.print( pathg(project.namespace));
		out.print("images/icons/20088256427828778018.png\"/>\n\t\t数据导出\n\t</a>");
		
				if (model.report) {
				
		out.print("\n\t<s:if test=\"#request.alias==null\">\n\t<a href=\"");
		out.print( model.action);
		out.print("_stats.do?${lz:querys(\"UTF-8\",\"limitsid\")}\" class=\"linker\">\n\t\t<img align=\"absmiddle\" src=\"${basePath}");
		out.print( pathg(project.namespace));
		out.print("images/icons/Statistics.png\"/>\n\t\t数据统计\n\t</a>\n\t</s:if>");
		
				}
				
		
			}
			
		// The toggler appears only when there are shortcuts or saved queries. The caption shows
		// the request title when it is not empty, otherwise the model caption with the management
		// suffix, the same text as the page title.
		out.print("\n\t<s:if test=\"#request.shortcuts!=null || #request.haveQuerys==true\">\n\t\t<a class=\"toggler\" href=\"javascript:void(0);\"><span class=\"${window.shortcuts!=\"hide\"?\"on\":\"\"}\"></span></a>\n\t</s:if>\n\t<span class=\"caption\">${empty title?\"");
		out.print( model.caption);
		out.print("管理\":title}</span>\n</div>");
		
			// Closes the canQuery block opened before the title bar; it is guarded by the same
			// table-display test.
			if (model.display.equals("table")) {
			
		out.print("\n  \t</s:if>");
		
			}
			
		
		// The query form is printed only when model.query is set, and only inside a canQuery
		// permission check. haveQuery starts false, and each property block that passes its
		// queryable check sets it to true; the script printed after the form reads that flag.
		if(model.query){
		
		out.print("\n${lz:set(\"permission\",lz:permission(controller,'canQuery'))}\n<s:if test=\"#request.canQuery==true && #request.permission==true\">\n<div class=\"plate\" style=\"${((hideQuery==true && window.imize!=\"maximize\")||(hideQuery!=true && window.imize==\"minimize\")) ? \"display:none;\":\"\"}\">\n\t<form ref=\"");
		out.print( model.name);
		// The form posts back to the current servlet path with its leading slash removed by
		// lz:replace. The query string comes from lz:querys with the project charset and "page",
		// and ref carries the model name.
		out.print("\" class=\"query\" id=\"queryForm\" action=\"${basePath}${lz:replace(servletPath,\"^/\",\"\")}?${lz:querys(\"");
		out.print( project.charset);
		out.print("\",\"page\")}\" method=\"post\">\n\t\t${lz:set(\"haveQuery\",false)}");
		
				// Properties with sql_type NONE, or with query false, get no field. Every other
				// property yields one dl block, guarded at request time by its own canQueryable
				// check.
				for(Property property : model.getPropertys()){
				if(property.sql_type.equals("NONE") || !property.query) continue; 
				
		// The third argument of queryableEx is printed with property.major and property.list as
		// literal true/false. Since && binds before || in EL, major=true and list=false give
		// defines['x']!=null || defines==null. With major=false and list=true the argument becomes
		// defines['x']!=null || all.
		out.print("\n\t\t\t \t\n\t\t\t \n\t\t\t ${lz:set(\"canQueryable\",lz:queryableEx(controller,'");
		out.print( property.name);
		out.print("',(defines['");
		out.print( property.name);
		out.print("']!=null)||(defines==null && ");
		out.print( property.major);
		out.print("||(");
		out.print( property.list);
		out.print(" && all))))}\n\t\t\t <s:if test=\"#request.canQueryable!=false\">\n\t\t\t \t${lz:set(\"haveQuery\",true)}\n\t\t\t\t<dl>\n\t\t\t\t\t<dt>");
		out.print( align(property.caption));
		out.print("：</dt>\n\t\t\t\t\t<dd>");
		
						// When the property joins a related table-display model (any name but
						// SrvUser), the inputs are wrapped in a span with class a. That span is
						// hidden while objects.<related>.on equals this property's column. The
						// span is closed by the block guarded by the same test after the input, so
						// both conditions must stay identical.
						Model relateA = project.getModel(property.relate);
						if(property.join && relateA!=null && relateA.display.equals("table") && !relateA.name.equals("SrvUser")){
						
		out.print("\n\t\t\t\t\t<s:if test=\"#request.alias!='join'\">\n\t\t\t\t\t\t<!-- 连接");
		out.print( relateA.name);
		out.print("查询时隐藏前面的输入框 -->\n\t\t\t\t\t\t<span class=\"a ${objects.");
		out.print( relateA.name);
		out.print(".on==\"");
		out.print( property.column);
		out.print("\" ? \"hidden\" : \"\"}\">\t\t\t\t\t\t\t\n\t\t\t\t\t</s:if>");
		
						}
						
		// Every field gets a tri-state toggle link plus a hidden input named name+YesNot. The link
		// shows checked-not or checked-yes when the submitted value is "not" or "yes". For a
		// property named age the hidden field is ageYesNot.
		out.print("\n\t\t\t\t\t  \t\n\t\t\t\t\t\t<a href=\"javascript:void(0);\" title=\"不包含\" class=\"checkbox ${");
		out.print( property.name);
		out.print("YesNot==\"not\"?\"checked-not\":\"\"}${");
		out.print( property.name);
		out.print("YesNot==\"yes\"?\"checked-yes\":\"\"}\" for=\"");
		out.print( property.name);
		out.print("YesNot\"></a>\n\t\t\t\t\t\t<input class=\"YesNot\" type=\"hidden\" name=\"");
		out.print( property.name);
		out.print("YesNot\" id=\"");
		out.print( property.name);
		out.print("YesNot\" value=\"${");
		out.print( property.name);
		out.print("YesNot}\"/>");
		
						// Pattern.matches needs the whole input string to match, so text, textarea
						// and html all get one text box whose maxlength is property.length. A
						// value such as "text2" falls through to the later branches.
						if(Pattern.matches("text|textarea|html", property.input)){
						
		out.print("\n\t\t\t \t\t\t<input type=\"text\" class=\"input\" size=\"16\"  maxlength=\"");
		out.print( property.length);
		out.print("\" name=\"");
		out.print( property.name);
		out.print("\" id=\"");
		out.print( property.name);
		out.print("\"  value=\"${");
		out.print( property.name);
		out.print("}\"/>");
		
						}else if(property.input.equals("number")){
						
		
							// A number property that points to a related model gets a single box.
							// Otherwise it gets a Min/Max pair; for age these are ageMin and
							// ageMax, limited to 8 characters, and each keyup strips non-digits.
							if(project.getModel(property.relate)!=null){
							
		out.print("\n\t\t\t \t\t\t<input class=\"input\" size=\"16\" type=\"text\" id=\"");
		out.print( property.name);
		out.print("\" name=\"");
		out.print( property.name);
		out.print("\" value=\"${");
		out.print( property.name);
		out.print("}\" />");
		
							}else{
							
		out.print("\n\t\t\t \t\t\t<input onkeyup=\"this.value=this.value.replace(/[^\\d]/g,'')\" type=\"text\" class=\"input half\"  maxlength=\"8\" size=\"4\" name=\"");
		out.print( property.name);
		out.print("Min\" id=\"");
		out.print( property.name);
		out.print("Min\"  value=\"${");
		out.print( property.name);
		out.print("Min}\"/>\n\t\t\t \t\t\t-\n\t\t\t \t\t\t<input onkeyup=\"this.value=this.value.replace(/[^\\d]/g,'')\" type=\"text\" class=\"input half\"  maxlength=\"8\" size=\"4\" name=\"");
		out.print( property.name);
		out.print("Max\" id=\"");
		out.print( property.name);
		out.print("Max\"  value=\"${");
		out.print( property.name);
		out.print("Max}\"/>");
		
							}
							
		
						}else if(property.input.equals("query")){
						
		
							// A query input with a related model becomes a combox text box. Its
							// action is property.define when that is not empty, otherwise the
							// related model's _query.do path. The title asks for the related
							// caption followed by its flag-key caption.
							if(project.getModel(property.relate)!=null){
							Model relate = project.getModel(property.relate);
							
		out.print("\n\t\t\t \t\t\t<input title=\"请输入");
		out.print( project.getModel(property.relate).caption);
		out.print( project.getModel(property.relate).getFlagKey().caption);
		out.print("进行查询\" class=\"combox\" action=\"");
		
									if(!empty(property.define)){
									
		out.print( property.define);
		
									}else{
									
		out.print("${basePath}${proname}/");
		out.print( pathg(relate.namespace));
		out.print( relate.action);
		out.print("_query.do");
		
									}
									
		// Options are appended as extra parameters in text=value form. With one option whose text
		// is type and value is 1, the action ends in ?value={param}&type=1.
		out.print("?value={param}");
		
										for(Option option : property.getOptions()){
										
		out.print("&");
		out.print( option.text);
		out.print("=");
		out.print( option.value);
		
										}
										
		
										// When both this model and the related model have a host
										// key, the URL also passes relatedHost={thisHost}. The
										// braces name a placeholder filled from this model's
										// host-key field, like {param}.
										if(relate.getHostKey()!=null && model.getHostKey()!=null){
										
		out.print("&");
		out.print( relate.getHostKey().name);
		out.print("={");
		out.print( model.getHostKey().name);
		out.print("}");
		
										}
										
		out.print("\" size=\"16\" type=\"text\" id=\"");
		out.print( property.name);
		out.print("\" name=\"");
		out.print( property.name);
		// The displayed text comes from a get: function named after ForMat of the related model
		// name, applied to this property's value and read at the related flag-key name. The value
		// attribute keeps the raw key.
		out.print("\" text=\"${get:");
		out.print( ForMat(project.getModel(property.relate).name));
		out.print("(");
		out.print( property.name);
		out.print(").");
		out.print( project.getModel(property.relate).getFlagKey().name);
		out.print("}\" value=\"${");
		out.print( property.name);
		// The lookup link does nothing when the box is blank after trimming. Otherwise it opens
		// the related _details.do with id set to the box value, in a read-only, visible
		// controller.
		out.print("}\"/>\n\t\t\t \t\t\t<a class=\"lookup\" href=\"javascript:void(0);\" onclick=\"if($.trim($('#");
		out.print( property.name);
		out.print("').val())==''){return;};window.href('${basePath}${proname}/");
		out.print( pathg(relate.namespace));
		out.print( format(relate.action));
		out.print("_details.do?id='+$('#");
		out.print( property.name);
		out.print("').val(),{controller:{editable:false,editable:false,visible:true}})\"></a>");
		
							}else if(!empty(property.define)){
							
		out.print("\n\t\t\t \t\t\t<input title=\"请输入查询\" class=\"combox\" action=\"");
		out.print( property.define);
		out.print("?value={param}");
		
										for(Option option : property.getOptions()){
										
		out.print("&");
		out.print( option.text);
		out.print("=");
		out.print( option.value);
		
										}
										
		out.print("\" size=\"16\" type=\"text\" id=\"");
		out.print( property.name);
		out.print("\" name=\"");
		out.print( property.name);
		out.print("\" text=\"${");
		out.print( property.name);
		out.print("}\" value=\"${");
		out.print( property.name);
		out.print("}\"/>\t \t\t");
		
							}else{
							
		// With neither a related model nor a define, only a message saying that a non-related
		// property cannot be a query input is printed.
		out.print("\n\t\t\t \t\t\t非关联对象，不可设置为query类型");
		
							}
							
		
						}else if(property.input.equals("combox")){
						
		
							// A combox input with a related model becomes a select that loads
							// options from _query.do with size=-1 (or from define). The current
							// value is pre-filled as one selected option labelled by the related
							// flag key.
							if(project.getModel(property.relate)!=null){
							Model relate = project.getModel(property.relate);
							
		out.print("\n\t\t\t \t\t\t<select class=\"combox\"  action=\"");
		
									if(!empty(property.define)){
									
		out.print( property.define);
		
									}else{
									
		out.print("${basePath}${proname}/");
		out.print( pathg(relate.namespace));
		out.print( relate.action);
		out.print("_query.do?size=-1");
		
									}
									
		
										for(Option option : property.getOptions()){
										
		out.print("&");
		out.print( option.text);
		out.print("=");
		out.print( option.value);
		
										}
										
		
										if(relate.getHostKey()!=null && model.getHostKey()!=null){
										
		out.print("&");
		out.print( relate.getHostKey().name);
		out.print("={");
		out.print( model.getHostKey().name);
		out.print("}");
		
										}
										
		out.print("\" id=\"");
		out.print( property.name);
		out.print("\" name=\"");
		out.print( property.name);
		out.print("\">\n\t\t\t\t \t\t\t\t<option selected value=\"${");
		out.print( property.name);
		out.print("}\">\n\t\t\t\t \t\t\t\t\t${get:");
		out.print( ForMat(project.getModel(property.relate).name));
		out.print("(");
		out.print( property.name);
		out.print(").");
		out.print( project.getModel(property.relate).getFlagKey().name);
		out.print("}\n\t\t\t\t \t\t\t\t</option>\n\t\t\t\t \t\t</select>\n\t\t\t\t \t\t<a class=\"lookup\" href=\"javascript:void(0);\" onclick=\"if($.trim($('#");
		out.print( property.name);
		out.print("').val())==''){return;};window.href('${basePath}${proname}/");
		out.print( pathg(relate.namespace));
		out.print( format(relate.action));
		out.print("_details.do?id='+$('#");
		out.print( property.name);
		out.print("').val(),{controller:{editable:false,visible:true}})\"></a>");
		
							}else if(!property.getOptions().isEmpty()){
							
		out.print("\n\t\t\t \t\t\t<select class=\"combox\" id=\"");
		out.print( property.name);
		out.print("\" name=\"");
		out.print( property.name);
		out.print("\">");
		
								for(Option option : property.getOptions()){
								
		out.print("\n\t\t\t\t\t\t\t<option value=\"");
		out.print( option.value);
		out.print("\" ${");
		out.print( property.name);
		out.print("==");
		// Option values are quoted in the selected test only for String properties. A String
		// option A gives ${name=='A'?...}, while an Integer option 1 gives ${name==1?...}.
		out.print( stype(property.type).equals("String")?"'":"");
		out.print( option.value);
		out.print( stype(property.type).equals("String")?"'":"");
		out.print("?\"selected\":\"\"}>");
		out.print( option.text);
		out.print("</option>");
		
								}
								
		out.print("\n\t\t\t\t\t\t</select>");
		
							}else if(stype(property.type).equals("Boolean")){
							
		out.print("\n\t\t\t\t \t\t<select class=\"combox\" id=\"");
		out.print( property.name);
		out.print("\" name=\"");
		out.print( property.name);
		out.print("\">\t\t\t            \t\n\t\t\t\t\t\t\t<option value=\"true\" ${");
		out.print( property.name);
		out.print("=='true'?\"selected\":\"\"}>是</option>\n\t\t\t\t\t\t\t<option value=\"false\" ${");
		out.print( property.name);
		out.print("=='false'?\"selected\":\"\"}>否</option>\t\n\t\t\t\t\t\t</select> \t\t");
		
							}else{
							
		out.print("\n\t\t\t\t \t\t 无法自动构造");
		
							}
							
		
						}else if(property.input.equals("select")){
						
		// A select input always starts with an empty "all" option, so the filter can be cleared.
		// The remaining options come from one of three sources chosen below.
		out.print("\n\t\t\t \t\t<select id=\"");
		out.print( property.name);
		out.print("\" name=\"");
		out.print( property.name);
		out.print("\" >\n\t\t\t \t\t\t<option value=\"\">全部</option>");
		
							if(project.getModel(property.relate)!=null){
							Model relate = project.getModel(property.relate);
							
		
							// With a define, the lz:query function name gets one $ per option plus
							// one more when host keys exist, matching the extra arguments printed
							// after the SQL. For example, two options and a host key give
							// lz:query$$$(source, sql, opt1, opt2, host).
							if(property.define !=null && !property.define.trim().equals("")){
							
		out.print("\n\t\t\t\t\t\t\t    ${lz:set(\"items\", lz:query");
		
								for(Option option : property.getOptions()){
								
		out.print("$");
		
								}
								
		
								if(relate.getHostKey()!=null && model.getHostKey()!=null){
								
		out.print("$");
		
								}
								
		out.print("(\"");
		out.print( relate.source);
		out.print("\",\"");
		out.print( property.define);
		
										if(relate.getHostKey()!=null && model.getHostKey()!=null){
										
		// The host clause is appended directly after the define text as " and column=? ". The
		// define must therefore be a query whose condition can take a trailing and-clause.
		out.print(" and ");
		out.print( relate.getHostKey().column);
		out.print("=? ");
		
										}
										
		out.print("\"");
		
										for(Option option : property.getOptions()){
										
		out.print(" ,");
		out.print( option.text);
		
										}
										
		
										if(relate.getHostKey()!=null && model.getHostKey()!=null){
										
		out.print(",");
		// The host argument is the expression letter(project.name) followed by _login.suHost. It
		// fills the ? placeholder added just above.
		out.print( letter(project.name));
		out.print("_login.suHost");
		
										}
										
		out.print(") )}");
		
							}else if((property.relate.equals("SrvProperty") && (property.input.equals("select") || property.input.equals("combox")) && (empty(property.define)) && !property.getOptions().isEmpty())){
							
		out.print("\n\t\t\t \t\t\t\t\t${lz:set(\"items\", get:propertys(\"");
		out.print( property.getOptions().get(0).text);
		out.print("\",\"");
		out.print( property.getOptions().get(0).value);
		out.print("\"))}");
		
							}else{
							
		out.print("\n\t\t\t \t\t\t\t\t${lz:set(\"items\", lz:query");
		
								if(relate.getHostKey()!=null && model.getHostKey()!=null){
								
		out.print("$");
		
								}
								
		// The default query is select * from the related table where 1=1. The constant condition
		// lets the optional host clause start with " and " without checking whether a where clause
		// already exists.
		out.print("(\"");
		out.print( relate.source);
		out.print("\",\"select * from ");
		out.print( relate.table);
		out.print(" where 1=1 ");
		
											if(relate.getHostKey()!=null && model.getHostKey()!=null){
											
		out.print(" and ");
		out.print( relate.getHostKey().column);
		out.print("=? ");
		
											}
											
		out.print("\"");
		
											if(relate.getHostKey()!=null && model.getHostKey()!=null){
											
		out.print(",");
		out.print( letter(project.name));
		out.print("_login.suHost");
		
											}
											
		out.print(") )}");
		
							}
							
		// Each item becomes an option whose value is the related foreign-key field and whose label
		// is the related flag-key field. items is reset to null afterwards, so a later field
		// cannot reuse this list.
		out.print("\n\t\t\t\t\t\t\t\t<s:iterator value=\"#request.items\" id=\"item\" status=\"i\">\n\t\t\t\t\t\t\t\t<option value=\"${item.");
		out.print( relate.getForeignKey().name);
		out.print("}\" ${");
		out.print( property.name);
		out.print("==item.");
		out.print( relate.getForeignKey().name);
		out.print("?\"selected\":\"\"}>${item.");
		out.print( relate.getFlagKey().name);
		out.print("}</option>\n\t\t\t\t\t\t\t\t</s:iterator>\n\t\t\t\t\t\t\t\t${lz:set(\"items\",null)}");
		
							}else if(!property.getOptions().isEmpty()){
							
		
							 for(Option option : property.getOptions()){
							
		out.print("\n\t\t\t\t\t\t\t<option value=\"");
		out.print( option.value);
		out.print("\" ${");
		out.print( property.name);
		out.print("==");
		out.print( stype(property.type).equals("String")?"'":"");
		out.print( option.value);
		out.print( stype(property.type).equals("String")?"'":"");
		out.print("?\"selected\":\"\"}>");
		out.print( option.text);
		out.print("</option>");
		
							 } 
							
		
							}else if(stype(property.type).equals("Boolean")){
							
		out.print("\n\t\t\t\t\t\t\t<option value=\"true\" ${");
		out.print( property.name);
		out.print("=='true'?\"selected\":\"\"}>是</option>\n\t\t\t\t\t\t\t<option value=\"false\" ${");
		out.print( property.name);
		out.print("=='false'?\"selected\":\"\"}>否</option>\t\t \t\t");
		
							}else{
							
		out.print("\n\t\t\t\t\t \t\t <option value=\"\">无法自动构造</option>");
		
							}
							
		out.print("\n\t\t\t \t\t</select>");
		
							// The lookup link is printed after the select only when the property
							// has a related model, matching the branch that filled the options.
							if(project.getModel(property.relate)!=null){
							Model relate = project.getModel(property.relate);
							
		out.print("\n\t\t\t \t\t<a class=\"lookup\" href=\"javascript:void(0);\" onclick=\"if($.trim($('#");
		out.print( property.name);
		out.print("').val())==''){return;};window.href('${basePath}${proname}/");
		out.print( pathg(relate.namespace));
		out.print( format(relate.action));
		out.print("_details.do?id='+$('#");
		out.print( property.name);
		out.print("').val(),{controller:{editable:false,visible:true}})\"></a>");
		
							}
							
		
						}else if(property.input.equals("checkbox")){
						
		
							// A checkbox input is queried as a single select. Related values are
							// wrapped in # marks, such as #42#, and column names are used where
							// the select branch uses field names. lz:idin decides which option is
							// selected.
							if(project.getModel(property.relate)!=null){
							Model relate = project.getModel(property.relate);
							
		out.print("\n\t\t \t\t\t<select id=\"");
		out.print( property.name);
		out.print("\" name=\"");
		out.print( property.name);
		out.print("\" >\n\t\t \t\t\t\t<option value=\"\">全部</option>");
		
							if(property.define !=null && !property.define.trim().equals("")){
							
		out.print("\n\t\t\t\t\t    ${lz:set(\"items\", lz:query");
		
								for(Option option : property.getOptions()){
								
		out.print("$");
		
								}
								
		
								if(relate.getHostKey()!=null && model.getHostKey()!=null){
								
		out.print("$");
		
								}
								
		out.print("(\"");
		out.print( relate.source);
		out.print("\",\"");
		out.print( property.define);
		
										if(relate.getHostKey()!=null && model.getHostKey()!=null){
										
		out.print(" and ");
		out.print( relate.getHostKey().column);
		out.print("=? ");
		
										}
										
		out.print("\"");
		
										for(Option option : property.getOptions()){
										
		out.print(" ,");
		out.print( option.text);
		
										}
										
		
										if(relate.getHostKey()!=null && model.getHostKey()!=null){
										
		out.print(",");
		out.print( letter(project.name));
		out.print("_login.suHost");
		
										}
										
		out.print(") )}");
		
							}else{
							
		out.print("\n\t \t\t\t\t\t${lz:set(\"items\", lz:query");
		
								if(relate.getHostKey()!=null && model.getHostKey()!=null){
								
		out.print("$");
		
								}
								
		out.print("(\"");
		out.print( relate.source);
		out.print("\",\"select * from ");
		out.print( relate.table);
		out.print(" where 1=1 ");
		
										if(relate.getHostKey()!=null && model.getHostKey()!=null){
										
		out.print(" and ");
		out.print( relate.getHostKey().column);
		out.print("=? ");
		
										}
										
		out.print("\"");
		
										if(relate.getHostKey()!=null && model.getHostKey()!=null){
										
		out.print(",");
		out.print( letter(project.name));
		out.print("_login.suHost");
		
										}
										
		out.print(") )}");
		
							}
							
		out.print("\n\t\t\t\t\t\t<s:iterator value=\"#request.items\" id=\"item\" status=\"i\">\n\t\t\t\t\t\t<option value=\"#${item.");
		out.print( relate.getForeignKey().column);
		out.print("}#\" ${lz:idin(");
		out.print( property.name);
		out.print(",item.");
		out.print( relate.getForeignKey().column);
		out.print(")?\"selected\":\"\"}>${item.");
		out.print( relate.getFlagKey().column);
		out.print("}</option>\n\t\t\t\t\t\t</s:iterator>\n\t\t\t\t\t\t${lz:set(\"items\",null)}\n\t\t\t\t\t</select>\n\t\t\t\t\t<a class=\"lookup\" href=\"javascript:void(0);\" onclick=\"if($.trim($('#");
		out.print( property.name);
		out.print("').val())==''){return;};window.href('${basePath}${proname}/");
		out.print( pathg(relate.namespace));
		out.print( format(relate.action));
		// Unlike the other lookup links, this one passes the value as key= rather than id=.
		out.print("_details.do?key='+$('#");
		out.print( property.name);
		out.print("').val(),{controller:{editable:false,visible:true}})\"></a>");
		
							}else if(!property.getOptions().isEmpty()){
						
		
							 // Option-based checkbox fields split by type. String values are
							 // wrapped in # and compared as strings. Long, Integer and Short
							 // values use lz:bitin against the option value. Any other type prints
							 // the cannot-build text.
							 if(stype(property.type).equals("String")){
							
		out.print("\n\t\t\t\t \t\t<select id=\"");
		out.print( property.name);
		out.print("\" name=\"");
		out.print( property.name);
		out.print("\" >\n\t\t\t \t\t\t\t<option value=\"\">全部</option>");
		 for(Option option : property.getOptions()){
						
		out.print("\n\t\t\t\t\t\t\t<option value=\"#");
		out.print( option.value);
		out.print("#\" ${");
		out.print( property.name);
		out.print("=='#");
		out.print( option.value);
		out.print("#'?\"selected\":\"\"}>");
		out.print( option.text);
		out.print("</option>");
		
						 }
						
		out.print("\n\t\t\t\t\t\t</select>");
		
							}else if(Pattern.matches("Long|Integer|Short",stype(property.type))){
							
		out.print("\n\t\t\t\t\t\t<!-- 数值型的checkbox，暂时以select方式查询，后面改成多值查询 -->\t\t\t\t\n\t\t\t\t\t\t<select id=\"");
		out.print( property.name);
		out.print("\" name=\"");
		out.print( property.name);
		out.print("\" >\n\t\t\t \t\t\t\t<option value=\"\">全部</option>");
		 for(Option option : property.getOptions()){
						
		out.print("\n\t\t\t\t\t\t\t<option value=\"");
		out.print( option.value);
		out.print("\" ${lz:bitin(");
		out.print( property.name);
		out.print(",");
		out.print( option.value);
		out.print(")?\"selected\":\"\"}>");
		out.print( option.text);
		out.print("</option>");
		
						 }
						
		out.print("\n\t\t\t\t\t\t</select>");
		
							}else{
							
		out.print("\n\t\t\t\t\t\t \t无法自动构造");
		
							}							
							
		
							}else if(stype(property.type).equals("Boolean")){
							
		out.print("\n\t\t\t\t \t<select id=\"");
		out.print( property.name);
		out.print("\" name=\"");
		out.print( property.name);
		out.print("\" >\n\t\t \t\t\t\t<option value=\"\">全部</option>\t\t\t\t\t            \t\n\t\t\t\t\t\t<option value=\"true\" ${");
		out.print( property.name);
		out.print("=='true'?\"selected\":\"\"}>是</option>\n\t\t\t\t\t\t<option value=\"false\" ${");
		out.print( property.name);
		out.print("=='false'?\"selected\":\"\"}>否</option>\t\n\t\t\t\t\t</select>");
		
							}else{
							
		out.print("\n\t\t\t\t \t\t 无法自动构造");
		
							}
							
		
						}else if(property.input.equals("menoy")){
						
		// The money input gives a Min/Max pair. Each keyup keeps only the leading match of an
		// optional minus, digits, an optional point and more digits, so "12a" becomes "12" while
		// "-3.5" stays. onchange reruns onkeyup, so changes that bypass key events are filtered
		// too.
		out.print("\n\t\t\t \t\t    <input onchange=\"onkeyup()\" onkeyup=\"var reg=/^-?(([1-9]\\d{0,9})|0)?(\\.)?(\\d+)?/;this.value=this.value.match(reg)?this.value.match(reg)[0]:''\" type=\"text\" class=\"input half\"  maxlength=\"8\" size=\"4\" name=\"");
		out.print( property.name);
		out.print("Min\" id=\"");
		out.print( property.name);
		out.print("Min\"  value=\"${");
		out.print( property.name);
		out.print("Min}\"/>\n\t\t\t \t\t\t-\n\t\t\t \t\t\t<input onchange=\"onkeyup()\" onkeyup=\"var reg=/^-?(([1-9]\\d{0,9})|0)?(\\.)?(\\d+)?/;this.value=this.value.match(reg)?this.value.match(reg)[0]:''\" type=\"text\" class=\"input half\"  maxlength=\"8\" size=\"4\" name=\"");
		out.print( property.name);
		out.print("Max\" id=\"");
		out.print( property.name);
		out.print("Max\"  value=\"${");
		out.print( property.name);
		out.print("Max}\"/>");
		
						}else if(property.input.equals("datetime")){
						
		// A datetime input is one field of type datetime. Its start, end and exp attributes carry
		// nameStart and nameEnd formatted as yyyy-MM-dd HH:mm:ss, plus nameExp. The older
		// two-picker markup is kept inside an HTML comment, so define only affects that commented
		// text.
		out.print("\n\t\t\t \t\t<input type=\"datetime\" class=\"input\" ref=\"");
		out.print( property.name);
		out.print("\" name=\"");
		out.print( property.name);
		out.print("Exp\" id=\"");
		out.print( property.name);
		out.print("Exp\" start=\"${lz:date(");
		out.print( property.name);
		out.print("Start,\"yyyy-MM-dd HH:mm:ss\")}\" end=\"${lz:date(");
		out.print( property.name);
		out.print("End,\"yyyy-MM-dd HH:mm:ss\")}\" exp=\"${");
		out.print( property.name);
		out.print("Exp}\">\n\t\t\t \t\t<!--\n\t\t\t \t\t\t<input onchange=\"void(0);\" onClick=\"WdatePicker({dateFmt:'");
		
										if(!empty(property.define)){
										
		out.print( property.define);
		
										}else{
										
		out.print("yyyy-MM-dd HH:mm:ss");
		
										}
										
		out.print("'})\" type=\"text\" class=\"input\" size=\"14\" maxlength=\"19\" name=\"");
		out.print( property.name);
		out.print("Start\" id=\"");
		out.print( property.name);
		out.print("Start\"  value=\"${lz:date(");
		out.print( property.name);
		out.print("Start,\"yyyy-MM-dd HH:mm:ss\")}\"/>\n\t\t\t\t\t\t起</dd></dl><dl class=\"query-item\"><dt>");
		out.print( property.caption);
		out.print("：</dt><dd>\n\t\t\t\t\t\t<input onchange=\"void(0);\" onClick=\"WdatePicker({dateFmt:'");
		
										if(!empty(property.define)){
										
		out.print( property.define);
		
										}else{
										
		out.print("yyyy-MM-dd HH:mm:ss");
		
										}
										
		out.print("'})\" type=\"text\" class=\"input\" size=\"14\" maxlength=\"19\" name=\"");
		out.print( property.name);
		out.print("End\" id=\"");
		out.print( property.name);
		out.print("End\"  value=\"${lz:date(");
		out.print( property.name);
		out.print("End,\"yyyy-MM-dd HH:mm:ss\")}\"/>\n\t\t\t\t\t\t止\n\t\t\t\t\t-->");
		
						}else if(property.input.equals("date")){
						
		// A date input has the same shape as datetime, with start and end formatted as yyyy-MM-dd.
		out.print("\n\t\t\t \t\t<input type=\"date\" class=\"input\" ref=\"");
		out.print( property.name);
		out.print("\" name=\"");
		out.print( property.name);
		out.print("Exp\" id=\"");
		out.print( property.name);
		out.print("Exp\" start=\"${lz:date(");
		out.print( property.name);
		out.print("Start,\"yyyy-MM-dd\")}\" end=\"${lz:date(");
		out.print( property.name);
		out.print("End,\"yyyy-MM-dd\")}\" exp=\"${");
		out.print( property.name);
		out.print("Exp}\">\n\t\t\t \t\t<!--\n\t\t\t \t\t\t<input onchange=\"void(0);\" onClick=\"WdatePicker({dateFmt:'");
		
										if(!empty(property.define)){
										
		out.print( property.define);
		
										}else{
										
		out.print("yyyy-MM-dd");
		
										}
										
		out.print("'})\" type=\"text\" class=\"input\" size=\"14\" maxlength=\"19\" name=\"");
		out.print( property.name);
		out.print("Start\" id=\"");
		out.print( property.name);
		out.print("Start\"  value=\"${lz:date(");
		out.print( property.name);
		out.print("Start,\"yyyy-MM-dd\")}\"/>\n\t\t\t\t\t\t起</dd></dl><dl class=\"query-item\"><dt>");
		out.print( property.caption);
		out.print("：</dt><dd>\n\t\t\t\t\t\t<input onchange=\"void(0);\" onClick=\"WdatePicker({dateFmt:'");
		
										if(!empty(property.define)){
										
		out.print( property.define);
		
										}else{
										
		out.print("yyyy-MM-dd");
		
										}
										
		out.print("'})\" type=\"text\" class=\"input\" size=\"14\" maxlength=\"19\" name=\"");
		out.print( property.name);
		out.print("End\" id=\"");
		out.print( property.name);
		out.print("End\"  value=\"${lz:date(");
		out.print( property.name);
		out.print("End,\"yyyy-MM-dd\")}\"/>\n\t\t\t\t\t\t止\n\t\t\t\t\t-->\t ");
		
						}else if(property.input.equals("radio")){
						
		// A radio input starts with an empty-value "all" radio that is checked while the value is
		// null. All radios share the property name as both name and id.
		out.print("\n\t\t\t \t\t<input type=\"radio\" value=\"\" name=\"");
		out.print( property.name);
		out.print("\" id=\"");
		out.print( property.name);
		out.print("\" ${");
		out.print( property.name);
		out.print("==null?\"checked\":\"\"}/>\n\t\t\t\t\t全部&nbsp;&nbsp;");
		
							 if(!property.getOptions().isEmpty()){
							
		
							 	for(Option option : property.getOptions()){
							
		out.print("\n\t\t\t\t\t<input type=\"radio\" value=\"");
		out.print( option.value);
		out.print("\" name=\"");
		out.print( property.name);
		out.print("\" id=\"");
		out.print( property.name);
		out.print("\" ${");
		out.print( property.name);
		out.print("=='");
		out.print( option.value);
		out.print("'?\"checked\":\"\"}/>");
		out.print( option.text);
		out.print("&nbsp;&nbsp;");
		
							 	}
							 	
		
							 }else if(stype(property.type).equals("Boolean")){
							 
		// Boolean radios submit 1 and 0, while their checked state is tested against the strings
		// 'true' and 'false'.
		out.print("\n\t\t\t \t     <input type=\"radio\" value=\"1\" name=\"");
		out.print( property.name);
		out.print("\" id=\"");
		out.print( property.name);
		out.print("\" ${");
		out.print( property.name);
		out.print("=='true'?\"checked\":\"\"}/>\n\t\t\t\t\t是&nbsp;&nbsp;\n\t\t\t\t\t<input type=\"radio\" value=\"0\" name=\"");
		out.print( property.name);
		out.print("\" id=\"");
		out.print( property.name);
		out.print("\" ${");
		out.print( property.name);
		out.print("=='false'?\"checked\":\"\"}/>否");
		
							 }else{
							
		out.print("\n\t\t\t\t \t\t无法自动构造单选控件");
		
							 }
							
		
						}else if(property.input.equals("tree")){
						
		
							// A tree input becomes a combox loading from the related _tree.do.
							// Without a related model it prints a "tree not linked" message.
							if(project.getModel(property.relate)!=null){
							Model relate = project.getModel(property.relate);
							
		out.print("\n\t\t\t\t  \t\t<select class=\"combox\" id=\"");
		out.print( property.name);
		out.print("\" name=\"");
		out.print( property.name);
		out.print("\" action=\"${basePath}${proname}/");
		out.print( pathg(relate.namespace));
		out.print( relate.action);
		out.print("_tree.do?");
		
										// The parameter is named family when the related model has
										// a family key and this property is a String, otherwise
										// parent. The same condition chooses the label source
										// below.
										if(relate.getFamilyKey()!=null && stype(property.type).equals("String")){
										
		out.print("family");
		
										}else{
										
		out.print("parent");
		
										}
										
		out.print("={param}");
		 if(relate.getHostKey()!=null && model.getHostKey()!=null){
						
		out.print("&");
		out.print( relate.getHostKey().name);
		out.print("={");
		out.print( model.getHostKey().name);
		out.print("}");
		 } 
						
		out.print("\">\n\t\t\t\t\t\t\t<option value=\"${");
		out.print( property.name);
		out.print("}\">");
		
										// On the family path, the label is row 0 of an SQL lookup
										// on the family-key column, with one extra $ and the host
										// argument when both host keys exist. Otherwise it comes
										// from the get: function named after the related model.
										if(relate.getFamilyKey()!=null && stype(property.type).equals("String")){
										
		out.print("\n\t\t\t\t\t\t\t\t\t${lz:query$");
		
												if(relate.getHostKey()!=null && model.getHostKey()!=null){
												
		out.print("$");
		
												}
												
		out.print("('");
		out.print( project.getModel(property.relate).source);
		out.print("','select * from ");
		out.print( project.getModel(property.relate).table);
		out.print(" where ");
		out.print( relate.getFamilyKey().column);
		out.print("=? ");
		
												if(relate.getHostKey()!=null && model.getHostKey()!=null){
												
		out.print(" and ");
		out.print( relate.getHostKey().column);
		out.print("=? ");
		
												}
												
		out.print("',");
		out.print( property.name);
		
												if(relate.getHostKey()!=null && model.getHostKey()!=null){
												
		out.print(",");
		out.print( letter(project.name));
		out.print("_login.suHost");
		
												}
												
		out.print(")[0].");
		out.print( project.getModel(property.relate).getFlagKey().name);
		out.print("}");
		
										}else{
										
		out.print("\n\t\t\t\t\t\t\t\t\t${get:");
		out.print( ForMat(project.getModel(property.relate).name));
		out.print("(");
		out.print( property.name);
		out.print(").");
		out.print( project.getModel(property.relate).getFlagKey().name);
		out.print("}");
		
										}
										
		out.print("\n\t\t\t\t\t\t\t</option>\n\t\t\t\t\t\t</select>");
		
							}else{
							
		out.print("\n\t\t\t\t \t\t\ttree未关联对象");
		
							}
							
		 }else{ 
						
		 // For any other input type the checks run in this order: primary key, Date type, related
		 // model, Long or Integer, Double or Float, options, Boolean, and finally a cannot-build
		 // message. A primary Date key therefore gets a plain text box.
		 if(property.primary){ 
						
		out.print("\n\t\t\t  \t    <input ");
		 // The digits-only keyup filter is added to a primary-key box only for Long and Integer
		 // keys; maxlength is 12 for every primary key.
		 if(Pattern.matches("Long|Integer",stype(property.type))){ 
						
		out.print("onkeyup=\"this.value=this.value.replace(/[^\\d]/g,'')\" ");
		 } 
						
		out.print("type=\"text\" class=\"input\"  maxlength=\"12\" size=\"16\" name=\"");
		out.print( property.name);
		out.print("\" id=\"");
		out.print( property.name);
		out.print("\"  value=\"${");
		out.print( property.name);
		out.print("}\"/>");
		
					}else if(stype(property.type).equals("Date")){
					
		// A Date property gets Start and End pickers. The first picker is followed by the closing
		// dd and dl and a new dl with the caption, so one property renders as two rows. The second
		// row is closed by the shared closing tags after the input.
		out.print("\n\t\t \t\t\t<input onchange=\"void(0);\" onClick=\"WdatePicker({dateFmt:'");
		
							if(!empty(property.define)){
							
		out.print( property.define);
		
							}else{
							
		out.print("yyyy-MM-dd HH:mm:ss");
		
							}
							
		out.print("'})\" type=\"text\" class=\"input\" size=\"14\" maxlength=\"19\" name=\"");
		out.print( property.name);
		out.print("Start\" id=\"");
		out.print( property.name);
		out.print("Start\"  value=\"${lz:date(");
		out.print( property.name);
		out.print("Start,\"yyyy-MM-dd HH:mm:ss\")}\"/>\n\t\t\t\t\t起</dd></dl><dl class=\"query-item\"><dt>");
		out.print( property.caption);
		out.print("：</dt><dd>\n\t\t\t\t\t<input onchange=\"void(0);\" onClick=\"WdatePicker({dateFmt:'");
		
							if(!empty(property.define)){
							
		out.print( property.define);
		
							}else{
							
		out.print("yyyy-MM-dd HH:mm:ss");
		
							}
							
		out.print("'})\" type=\"text\" class=\"input\" size=\"14\" maxlength=\"19\" name=\"");
		out.print( property.name);
		out.print("End\" id=\"");
		out.print( property.name);
		out.print("End\"  value=\"${lz:date(");
		out.print( property.name);
		out.print("End,\"yyyy-MM-dd HH:mm:ss\")}\"/>\n\t\t\t\t\t止");
		
					}else if(project.getModel(property.relate)!=null){
						Model relate = project.getModel(property.relate);
						
		out.print("\n\t\t\t\t\t<input title=\"请输入");
		out.print( project.getModel(property.relate).caption);
		out.print( project.getModel(property.relate).getFlagKey().caption);
		out.print("进行查询\" class=\"combox\" action=\"");
		
									if(!empty(property.define)){
									
		out.print( property.define);
		
									}else{
									
		out.print("${basePath}${proname}/");
		out.print( pathg(relate.namespace));
		out.print( relate.action);
		out.print("_query.do");
		
									}
									
		out.print("?value={param}");
		
										if(relate.getHostKey()!=null && model.getHostKey()!=null){
										
		out.print("&");
		out.print( relate.getHostKey().name);
		out.print("={");
		out.print( model.getHostKey().name);
		out.print("}");
		
										}
										
		out.print("\" size=\"16\" type=\"text\" id=\"");
		out.print( property.name);
		out.print("\" name=\"");
		out.print( property.name);
		out.print("\" text=\"${get:");
		out.print( ForMat(project.getModel(property.relate).name));
		out.print("(");
		out.print( property.name);
		out.print(").");
		out.print( project.getModel(property.relate).getFlagKey().name);
		out.print("}\" value=\"${");
		out.print( property.name);
		out.print("}\"/>");
		
					 }else if(Pattern.matches("Long|Integer",stype(property.type))){ 
						
		out.print("\n\t\t\t\t\t<input onkeyup=\"this.value=this.value.replace(/[^\\d]/g,'')\" type=\"text\" class=\"input half\"  maxlength=\"8\" size=\"4\" name=\"");
		out.print( property.name);
		out.print("Min\" id=\"");
		out.print( property.name);
		out.print("Min\"  value=\"${");
		out.print( property.name);
		out.print("Min}\"/>\n\t\t\t \t\t-\n\t\t\t \t\t<input onkeyup=\"this.value=this.value.replace(/[^\\d]/g,'')\" type=\"text\" class=\"input half\"  maxlength=\"8\" size=\"4\" name=\"");
		out.print( property.name);
		out.print("Max\" id=\"");
		out.print( property.name);
		out.print("Max\"  value=\"${");
		out.print( property.name);
		out.print("Max}\"/>");
		
					 }else if(Pattern.matches("Double|Float",stype(property.type))){ 
						
		out.print("\n\t\t\t \t\t<input onchange=\"onkeyup()\" onkeyup=\"var reg=/^(([1-9]\\d{0,9})|0)(\\.)?(\\d{1,2})?/;this.value=this.value.match(reg)?this.value.match(reg)[0]:''\" type=\"text\" class=\"input half\"  maxlength=\"8\" size=\"4\" name=\"");
		out.print( property.name);
		out.print("Min\" id=\"");
		out.print( property.name);
		out.print("Min\"  value=\"${");
		out.print( property.name);
		out.print("Min}\"/>\n\t\t\t \t\t-\n\t\t\t \t\t<input onchange=\"onkeyup()\" onkeyup=\"var reg=/^(([1-9]\\d{0,9})|0)(\\.)?(\\d{1,2})?/;this.value=this.value.match(reg)?this.value.match(reg)[0]:''\" type=\"text\" class=\"input half\"  maxlength=\"8\" size=\"4\" name=\"");
		out.print( property.name);
		out.print("Max\" id=\"");
		out.print( property.name);
		out.print("Max\"  value=\"${");
		out.print( property.name);
		out.print("Max}\"/>");
		
					 }else if(!property.getOptions().isEmpty()){
						
		out.print("\n\t\t\t \t\t<select id=\"");
		out.print( property.name);
		out.print("\" name=\"");
		out.print( property.name);
		out.print("\">\n\t\t\t \t\t\t\t<option value=\"\">全部</option>");
		
							for(Option option : property.getOptions()){
							
		out.print("\n\t\t\t\t\t\t\t<option value=\"");
		out.print( option.value);
		out.print("\" ${");
		out.print( property.name);
		out.print("==");
		out.print( stype(property.type).equals("String")?"'":"");
		out.print( option.value);
		out.print( stype(property.type).equals("String")?"'":"");
		out.print("?\"selected\":\"\"}>");
		out.print( option.text);
		out.print("</option>");
		
							}
							
		out.print("\n\t\t\t\t\t</select>");
		
					}else if(stype(property.type).equals("Boolean")){
						
		out.print("\n\t\t\t \t\t<select id=\"");
		out.print( property.name);
		out.print("\" name=\"");
		out.print( property.name);
		out.print("\">\n\t\t\t \t\t\t\t<option value=\"\">全部</option>\n\t\t\t \t\t\t\t<option value=\"true\" ${");
		out.print( property.name);
		out.print("=='true'?\"selected\":\"\"}>是</option>\n\t\t\t\t\t\t\t<option value=\"false\" ${");
		out.print( property.name);
		out.print("=='false'?\"selected\":\"\"}>否</option>\n\t\t\t\t\t</select>");
		
					}else{
						
		out.print("\n\t\t \t\t\t\t无法自动构造");
		
					}
					
		
						}
						
		
						// Closes the span opened before the inputs and adds the join radio,
						// checked while objects.<related>.on equals the column. The radio's value
						// is the JSON of that objects entry and its url is the related .join.do. A
						// second span shows the join count only while the join is active.
						Model relateB = project.getModel(property.relate);
						if(property.join && relateB!=null && relateB.display.equals("table") && !relateB.name.equals("SrvUser")){
						
		out.print("\n\t\t\t\t\t<s:if test=\"#request.alias!='join'\">\n\t\t\t\t\t\t</span>\n\t\t\t\t\t\t<!-- 连接查询按钮-->\n\t\t\t\t\t\t<input class=\"join\" type=\"radio\" autocomplete=\"off\" ${objects.");
		out.print( relateB.name);
		out.print(".on==\"");
		out.print( property.column);
		out.print("\" ? \"checked='checked'\" : \"\"} value=\"${lz:html(lz:json(objects.");
		out.print( relateB.name);
		out.print("))}\" title=\"连接");
		out.print( relateB.caption);
		out.print("查询\" id=\"");
		out.print( relateB.name);
		out.print("\" name=\"");
		out.print( relateB.name);
		out.print("\" ref=\"");
		out.print( property.column);
		out.print("\" url=\"${basePath}${proname}/");
		out.print( pathg(relateB.namespace));
		out.print( relateB.action);
		out.print(".join.do\"/>\n\t\t\t\t\t\t<span class=\"b ${objects.");
		out.print( relateB.name);
		out.print(".on==\"");
		out.print( property.column);
		out.print("\" ? \"\" : \"hidden\"}\">\n\t\t\t\t\t\t\t连接查询(${objects.");
		out.print( relateB.name);
		out.print(".count})\n\t\t\t\t\t\t</span>\t\n\t\t\t\t\t</s:if>");
		
						}
						
		// These closing tags end every property block, including the second dl opened by the Date
		// branch.
		out.print("\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n\t\t\t\t\t \n\t\t\t\t\t</dd>\n\t\t\t\t</dl>\t\t\t\t\t\t\n\t\t\t\t\n\t\t\t</s:if>");
		
				}
				
		// Hidden all and fields inputs resubmit the current display mode with each search. The
		// confirm and cancel buttons appear only when alias is join or select.
		out.print("\n\n\n\t\t<div class=\"line\"></div>\n\t\t<div class=\"option\">\t\t\t\n\t\t\t<table border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n\t\t\t  <tr>\n\t\t\t    <td>\n\t\t\t\t\t<input type=\"hidden\" name=\"all\" value=\"${all}\" />\n\t\t\t\t\t<input type=\"hidden\" name=\"fields\" value=\"${fields}\" />\n\t\t\t\t\t<button class=\"button\" type=\"submit\">\n\t\t\t\t\t\t&nbsp;<img align=\"absmiddle\" width=\"20\" src=\"${basePath}");
		out.print( pathg(project.namespace));
		out.print("images/icons/Zoom.png\"/>\n\t\t\t\t\t\t查询&nbsp;&nbsp;</button>\t\t\n\t\t\t\t\t<button class=\"button\" onclick=\"clearForm()\" type=\"button\">\n\t\t\t\t\t\t&nbsp;<img align=\"absmiddle\" width=\"20\" src=\"${basePath}");
		out.print( pathg(project.namespace));
		out.print("images/icons/2008825642250778045.png\"/>\n\t\t\t\t\t\t重置&nbsp;&nbsp;</button>\n\t\t\t\t\t<button class=\"button\" onclick=\"saveForm()\" type=\"button\">\n\t\t\t\t\t\t&nbsp;<img align=\"absmiddle\" width=\"20\" src=\"${basePath}");
		out.print( pathg(project.namespace));
		out.print("images/icons/2008825642250778030.png\"/>\n\t\t\t\t\t\t保存&nbsp;&nbsp;</button>\n\t\t\t\t\t<s:if test=\"#request.alias=='join' || #request.alias=='select'\">\n\t\t\t\t\t<button class=\"button onok\" type=\"button\">\n\t\t\t\t\t\t&nbsp;<img align=\"absmiddle\" width=\"20\" src=\"${basePath}");
		out.print( pathg(project.namespace));
		out.print("images/icons/Badge-tick.png\"/>\n\t\t\t\t\t\t确定&nbsp;&nbsp;</button>\n\t\t\t\t\t<button class=\"button oncancel\" type=\"button\">\n\t\t\t\t\t\t&nbsp;<img align=\"absmiddle\" width=\"20\" src=\"${basePath}");
		out.print( pathg(project.namespace));
		out.print("images/icons/Badge-multiply.png\"/>\n\t\t\t\t\t\t放弃&nbsp;&nbsp;</button>\n\t\t\t\t\t</s:if>\n\t\t\t\t</td>\n\t\t\t  </tr>\n\t\t\t</table>\n\t\t\t<div class=\"clear\"></div>\n\t\t</div>\n\t</form>\n</div>\n</s:if>");
		}
		
		// When no property passed its queryable check, this script removes the query form's
		// container, everything before it, and the first pager. It is printed even when the model
		// has no query form.
		out.print("\n\n<s:if test=\"#request.haveQuery==false\">\n<script>\n$(function(){\n\t$(\".query\").parent().prevAll().remove();\n\t$(\".query\").parent().remove();\n\t$(\".pager:eq(0)\").remove();\n})\n</script>\n</s:if>\n    \n\n\t\n</td></tr><tr><td>");
		
			if (model.display.equals("table")) {
			
		// For table display the pager include appears above the list inside a canQuery check, and
		// again without that check after the list.
		out.print("\n\t${lz:set(\"permission\",lz:permission(controller,'canQuery'))}\n\t<s:if test=\"#request.canQuery==true && #request.permission==true\">\n  <%@include file=\"/");
		out.print( pathg(project.namespace));
		out.print("module/page.jsp\"%>\n  \t</s:if>");
		
			}
			
		out.print("\n  \t\n  \t\t\t\n\t<div class=\"content\">");
		
			// The toolbar exists only for table display. Delete, add and the per-method update
			// buttons appear only while alias is null, each behind its own permission check.
			if (model.display.equals("table")) {
			
		out.print("\n\t    <div class=\"toolbar\">\n\t      <s:if test=\"#request.alias==null\">");
		
				if(model.del){
				
		out.print("\n\t\t\t${lz:set(\"permission\",lz:permission(controller,'canDel'))}\n\t\t\t<s:if test=\"#request.canDel==true && #request.permission==true\">\n\t\t\t<button type=\"button\" class=\"del\" onclick=\"DelSel();\">\n\t\t\t\t删除\n\t\t\t</button>\n\t\t\t</s:if>");
		
				}
				
		
				if(model.details){
				
		out.print("\n\t\t\t${lz:set(\"permission\",lz:permission(controller,'canView'))}\n\t\t\t<s:if test=\"#request.canView==true && #request.permission==true\">\n\t\t\t<!--<button type=\"button\" class=\"detail\" onclick=\"DetailsSel();\">\n\t\t\t\t详情\n\t\t\t</button>-->\n\t\t\t</s:if>");
		
				}
				
		
				// Custom operations come from model.handle split on commas. Their buttons are
				// printed inside HTML comments, so here only the canEdit check is left active.
				if(!model.handle.equals("")){
				
		out.print("\n\t\t\t${lz:set(\"permission\",lz:permission(controller,'canEdit'))}\n\t\t\t<s:if test=\"#request.canEdit==true && #request.permission==true\">");
		
					for(String  operate : model.handle.split(",")){
					
		out.print("\n\t\t\t<!--<button type=\"button\" class=\"edit\" onclick=\"HandleSel('");
		out.print( operate);
		out.print("');\">");
		out.print( operate);
		out.print("</button>-->");
		
					}
					
		out.print("\n\t\t\t</s:if>");
		
				}
				
		
				// Each property with a method gets its own bulk-update button calling UpdateSel
				// with that method, shown only when the property is listable. The button is
				// labelled with the property caption.
				if(model.update){
				
		out.print("\n\t\t\t${lz:set(\"permission\",lz:permission(controller,'canEdit'))}\n\t\t\t<s:if test=\"#request.canEdit==true && #request.permission==true\">");
		
							for(Property property : model.getPropertys()){
							
		 if(property.method !=null && !property.method.equals("")){
						
		out.print("\n\t\t\t${lz:set(\"canListable\",lz:listableEx(controller,'");
		out.print( property.name);
		out.print("',(");
		out.print( property.major);
		out.print("||(");
		out.print( property.list);
		out.print(" && all))))}\n\t\t\t<s:if test=\"#request.canListable!=false\">\n\t\t\t<button type=\"button\" class=\"edit\" onclick=\"UpdateSel('");
		out.print( property.method);
		out.print("')\">");
		out.print( property.caption);
		out.print("\n\t\t\t</button>\n\t\t\t</s:if>");
		
							} 
						
		
							}
							
		out.print("\n\t\t\t<!--<button type=\"button\" class=\"edit\" onclick=\"EditSel();\">\n\t\t\t\t修改\n\t\t\t</button>-->\n\t\t\t</s:if>");
		
				}
				
		
				if(model.add){
				
		out.print("\n\t\t    ${lz:set(\"permission\",lz:permission(controller,'canAdd'))}\n\t\t\t<s:if test=\"#request.canAdd==true && #request.permission==true\">\n\t\t\t<button type=\"button\" class=\"add\" onclick=\"Add");
		out.print( Format(model.action));
		out.print("();\">\n\t\t\t\t添加\n\t\t\t</button>\t\t\t\t\t\t\t\n\t\t\t</s:if>");
		
				}
				
		// Select-all and invert work on the .check boxes of the rows. The display list shows main,
		// all or custom content and links to all=false, all=true or neither, with all and fields
		// removed from the rest of the query string.
		out.print("\n\t\t  </s:if>\n\t\t\t<button type=\"button\" class=\"all\" onclick=\"$('.check').attr('checked',true)\">\n\t\t\t\t全选\n\t\t\t</button>\n\t\t\t<button type=\"button\" class=\"invert\" onclick=\"$('.check').click();\">\n\t\t\t\t反选\n\t\t\t</button>\n\t\t\t<dl ref=\"");
		out.print( project.model_pkg);
		out.print(".");
		out.print( model.name);
		out.print("\" class=\"display\">\n\t\t\t\t<dt>\n\t\t\t\t\t${((all==\"false\" || all==null) && defines==null ) ? \"主要内容\":\"\"}\n\t\t\t\t\t${(all==\"true\" && defines==null) ? \"全部内容\":\"\"}\n\t\t\t\t\t${(defines!=null) ? \"自定义显示\":\"\"}\n\t\t\t\t</dt>\n\t\t\t\t<dd>\n\t\t\t\t\t<a all=\"false\" href=\"${basePath}${lz:replace(servletPath,\"^/\",\"\")}?all=false&${lz:queryss(\"UTF-8\",\"all\",\"fields\")}\">主要内容</a>\n\t\t\t\t\t<a all=\"true\" href=\"${basePath}${lz:replace(servletPath,\"^/\",\"\")}?all=true&${lz:queryss(\"UTF-8\",\"all\",\"fields\")}\">全部内容</a>\n\t\t\t\t\t<a all=\"\" href=\"${basePath}${lz:replace(servletPath,\"^/\",\"\")}?${lz:queryss(\"UTF-8\",\"all\",\"fields\")}\">自定义显示</a>\n\t\t\t\t</dd>\n\t\t\t</dl>\n\t\t</div>");
		
			}
			

		// tdid numbers the header cells in the order they are printed. With table display and
		// three listed properties, the selection column is 0, the properties are 1 to 3, options
		// is 4 and operation is 5. The numbers are fixed when the page is generated, whatever is
		// hidden at request time.
		int tdid=0;
		
		out.print("\n\t\t<!-- ----------------数据列表开始---------------- -->\n\t\t<table id=\"");
		out.print( format(model.action));
		out.print("_table\" ref=\"");
		out.print( model.name);
		out.print("\" class=\"table\" width=\"100%\" border=\"0\" cellspacing=\"1\" cellpadding=\"0\">\n\t\t<thead class=\"state-header\">\n\t\t  <tr>");
		
			if (model.display.equals("table")) {
			
		out.print("\n\t\t  \t <td rowspan=\"2\" width=\"40\" tdid=\"");
		out.print(tdid++ );
		out.print("\" align=\"center\">\n\t\t\t \t选择\n\t\t\t </td>");
		
			}
			
		out.print("\n\t\t  \t\n\t\t  <!----------------------------------------------------------------------------------------------------->");
		
				   // The header loop filters properties exactly as the row loop further down does.
				   // Both skip sql_type NONE and any property that is neither list nor major, so
				   // header cells and row cells line up.
				   for(Property property : model.getPropertys()) {
				   
				    if(property.sql_type.equals("NONE")) { continue; }
				    if(!(property.list || property.major)) { continue; }
				    
				   	// Default width is 120, Date is 140, and String is 120 when
				   	// INT(property.length) is at most 12, otherwise 200. A String of length 50
				   	// gets 200; the width is emitted only when all is true.
				   	int width = 120;
				    if (stype(property.type).equals("Date"))
				    	width = 140;
					if (stype(property.type).equals("String")){
				    	int proLen=INT(property.length);
				    	if (proLen <= 12)
				    		width=120;
				    	else
				    		width=200;
				    }
				   
				   
		out.print("\n\t\t\t\t\n\t\t\t ${lz:set(\"canListable\",lz:listableEx(controller,'");
		out.print( property.name);
		out.print("',(defines['");
		out.print( property.name);
		out.print("']!=null)||(defines==null && ");
		out.print( property.major);
		out.print("||(");
		out.print( property.list);
		// When defines gives a property a positive count, the header spans that many child
		// columns. Its width, or iwidth when all is false, is the count times 100, so 3 gives
		// colspan 3 and width 300. Otherwise the cell spans two rows, and primary keys get width
		// 72.
		out.print(" && all))))}\n\t\t\t <s:if test=\"#request.canListable!=false\">\n\t\t\t <td <s:if test=\"#request.defines['");
		out.print( property.name);
		out.print("']>0\">colspan=\"${defines[\"");
		out.print( property.name);
		out.print("\"]}\" ${all?\"width\":\"iwidth\"}=\"${defines[\"");
		out.print( property.name);
		out.print("\"]*100}\" </s:if>");
		out.print("<s:else>rowspan=\"2\" ");
		out.print( property.primary?"width=72":"");
		out.print(" ${all?\"width=");
		out.print( width);
		out.print("\":\"\"} </s:else> tdid=\"");
		out.print(tdid++ );
		out.print("\" ref=\"");
		out.print( property.name);
		out.print("\" ");
		// Flag-key properties mark their header cell with a bare flagKey attribute. The title and
		// the label both add the unit in parentheses when one is set.
		out.print( property.flag?"flagKey":"");
		out.print("  title=\"");
		out.print( property.caption);
		if(property.unit!= null && !property.unit.trim().equals("")){
		out.print("(");
		out.print( property.unit);
		out.print(")");
		}
		// The sort link cycles through the column's order. When it is sorted desc the link asks
		// for asc; when it is sorted asc, or not desc, the link asks for desc. So an unsorted
		// column goes to desc, desc goes to asc, and asc goes back to desc, with the old desc and
		// asc removed from the query string.
		out.print("\">\n\t\t\t \t<a class=\"${desc==\"");
		out.print( property.column);
		out.print("\" ? \"desc\" : \"\"}${asc==\"");
		out.print( property.column);
		out.print("\" ? \"asc\" : \"\"}\" href=\"?${desc==\"");
		out.print( property.column);
		out.print("\" ? \"asc=");
		out.print( property.column);
		out.print("\" : \"\"}${(asc==\"");
		out.print( property.column);
		out.print("\" || desc!=\"");
		out.print( property.column);
		out.print("\" )? \"desc=");
		out.print( property.column);
		out.print("\" : \"\"}&${lz:queryss(\"UTF-8\",\"desc\",\"asc\")}\">\n\t\t\t \t");
		out.print( property.caption);
		if(property.unit!= null && !property.unit.trim().equals("")){
		out.print("(");
		out.print( property.unit);
		out.print(")");
		}
		out.print("\n\t\t\t \t</a>\n\t\t\t </td>\n\t\t\t </s:if>");
		
			      } 
			      
		// The options and operation columns always close the header. The operation column is 105
		// wide for table display and 135 otherwise, and it holds a header add link when model.add
		// is set.
		out.print("\n\t\t \t<!----------------------------------------------------------------------------------------------------->\n\t\t\t<td rowspan=\"2\" width=\"60\" tdid=\"");
		out.print(tdid++ );
		out.print("\" class=\"options\" ref=\"options\">操作</td>\n\t\t\t<td rowspan=\"2\" width=\"");
		out.print( model.display.equals("table")?105:135);
		out.print("\" class=\"operation\" tdid=\"");
		out.print(tdid++ );
		out.print("\" ref=\"operation\">");
		
					if(model.add){
					
		out.print("\n\t\t\t\t${lz:set(\"permission\",lz:permission(controller,'canAdd'))}\n\t\t\t\t<s:if test=\"#request.canAdd==true && #request.permission==true\">\n\t\t\t\t\t<a href=\"javascript:Add");
		out.print( Format(model.action));
		out.print("()\" style=\"text-decoration:underline\">添加</a>\n\t\t\t\t</s:if>\n\t\t\t\t<s:else>&nbsp;</s:else>");
		
					}else{
					
		out.print("\n\t\t\t\t\t&nbsp;");
		
					}
					
		// When childes exists, a second header row lists the child fields, each with its own sort
		// link built from the field's column note.
		out.print("\n\t\t\t</td>\n\t\t  </tr>\n\t\t  <s:if test=\"#request.childes!=null\">\n\t\t  <!--级联字段-->\n\t\t  <tr>\n\t\t  \t<s:iterator value=\"#request.childes\" id=\"fieldName\" status=\"i\">\n\t\t \t<td tdid=\"${fieldName}\">\n\t\t \t\t${lz:set(\"field\",lz:field(modelClass,fieldName))}\n\t\t \t\t<a class=\"${desc==field.notes.column.value ? \"desc\" : \"\"}${asc==field.notes.column.value ? \"asc\" : \"\"}\" href=\"?${desc==field.notes.column.value ? (lz:join(\"asc=\",field.notes.column.value)) : \"\"}${(asc==field.notes.column.value || desc!=field.notes.column.value )? (lz:join(\"desc=\",field.notes.column.value)) : \"\"}&${lz:queryss(\"UTF-8\",\"desc\",\"asc\")}\">\n\t\t \t\t${field.notes.caption.value}\n\t\t \t\t</a>\n\t\t \t</td>\n\t\t \t</s:iterator>\n\t\t  </tr>\n\t\t  </s:if>\n\t\t </thead>\t\n\t\t <tbody>");
		
		// Table display iterates page.result, while other display modes iterate a request list.
		if(model.display.equals("table")){
		
		out.print("\n\t\t \t<s:iterator value=\"#request.page.result\" id=\"item\" status=\"i\">");
		
		}else{
		
		out.print("\n\t\t   <s:iterator value=\"#request.list\" id=\"item\" status=\"i\">");
		
		}
		
		// Each row's id is the item's primary key. A tree attribute with the tree-key value is
		// added when the model has a tree key; the treegrid setup further down relies on it.
		out.print("\n\t\t  <tr id=\"${item.");
		out.print( model.getPrimaryKey().name);
		out.print("}\" ");
		
		 if(model.getTreeKey()!=null){
						
		out.print(" tree=\"${item.");
		out.print( model.getTreeKey().name);
		out.print("}\"");
		 } 
						
		out.print(">");
		
		if(model.display.equals("table")){
		
		out.print("\n\t\t  \t<td class=\"td-checkbox\" align=\"center\">\n\t\t\t\t<input class=\"check\" type=\"checkbox\" value=\"${item.");
		out.print( model.getPrimaryKey().name);
		out.print("}\"/>\n\t\t\t</td>");
		
		}
		
		out.print("\n\t\t  \n\t\t  \n\t\t  \n\t\t    <!----------------------------------------------------------------------------------------------------->");
		
				    for(Property property : model.getPropertys()) {
				    if(property.sql_type.equals("NONE")) { continue; }
				    if(!(property.list || property.major)) { continue; }
				    
				    
		out.print("\n\t\t\t \n\t\t\t${lz:set(\"canListable\",lz:listableEx(controller,'");
		out.print( property.name);
		out.print("',(defines['");
		out.print( property.name);
		out.print("']!=null)||(defines==null && ");
		out.print( property.major);
		out.print("||(");
		out.print( property.list);
		// A property with a positive defines count prints one cell for each child field whose name
		// contains the property name. The test goes through a request flag named at plus
		// ForMat(property.name).
		out.print(" && all))))}\n\t\t\t<s:if test=\"#request.canListable!=false\">\n\t\t\t\t<s:if test=\"#request.defines['");
		out.print( property.name);
		out.print("']>0\">\n\t\t\t\t  \t<s:iterator value=\"#request.childes\" id=\"fieldName\" status=\"i\">\n\t\t\t\t  \t\t");
		out.print("${lz:set(\"at"+ForMat(property.name)+"\",lz:indexOf(fieldName,\""+property.name+"\")>-1)}");
		out.print("\n\t\t\t\t  \t\t<s:if test=\"#request.at");
		out.print(ForMat(property.name)+"==true");
		out.print("\">\n\t\t\t\t \t\t\t<td>${lz:left(lz:el(item,fieldName),100)}</td>\n\t\t\t\t \t\t</s:if>\n\t\t\t\t \t</s:iterator>\n\t\t\t\t</s:if><s:else>\n\t\t\t\t<td ref=\"");
		out.print( property.name);
		out.print("\" class=\"");
		if(property.flag){
		out.print(" node");
		}
		out.print("\"");
		
						 // Cells of related properties carry a relate attribute with the raw
						 // value, and flag-key cells get the node class.
						 if(project.getModel(property.relate)!=null){
						 
		out.print(" relate=\"${item.");
		out.print( property.name);
		out.print("}\"");
		
						 }
						 
		out.print(">");
		
							// A property with a method gets a modify link calling Update with the
							// row key and that method. It is shown only while alias is null and
							// canEdit is granted.
							if(property.method!=null && !property.method.trim().equals("")){
							
		out.print("\n\t\t\t\t\t <s:if test=\"#request.alias==null\">\n\t\t\t\t\t \t${lz:set(\"permission\",lz:permission(controller,'canEdit'))}\n\t\t\t\t\t\t <s:if test=\"#request.canEdit==true && #request.permission==true\">\n\t\t\t\t\t\t \t<a class=\"modify\" href=\"javascript:Update('${item.");
		out.print( model.getPrimaryKey().name);
		out.print("}','");
		out.print( property.method);
		out.print("')\"></a>\n\t\t\t\t\t\t </s:if>\n\t\t\t\t     </s:if>");
		}
		out.print("\n\t\t\t\t\t ");
		
										// endTagA holds the closing anchor only when the opening
										// anchor was printed, so the pair always matches. Links to
										// the related details are skipped for list and checkbox
										// inputs, and for String properties of a related model
										// that has a family key.
										String endTagA="";
									    Model relateB = project.getModel(property.relate);
									    if(relateB!=null){
										    if(!property.input.equals("list") && !property.input.equals("checkbox") && (relateB.getFamilyKey()==null || !stype(property.type).equals("String"))){
										    endTagA="</a>";
										    
		out.print("\n\t\t\t\t\t <a href=\"javascript:void(0);\" onclick=\"window.href('${basePath}${proname}/");
		out.print( pathg(relateB.namespace));
		out.print( format(relateB.action));
		out.print("_details.do?key=${item.");
		out.print( property.name);
		out.print("}',{controller:{editable:false,visible:true}})\">");
		
										    }
										}
									 
		out.print("\n\t\t\t\t\t \t${lz:left(item.");
		out.print( property.name);
		out.print("$,100)}");
		out.print( endTagA);
		out.print("\n\t\t\t\t</td>\n\t\t\t\t</s:else>\n\t\t\t</s:if>");
		
				       }
				       
		out.print("\n\t\t  <!----------------------------------------------------------------------------------------------------->\n\t\t  \n\t\t  \n\t\t   \n\t\t\t<td class=\"options\">");
		
					if(!model.handle.equals("")){
					
		out.print("\n\t\t\t\t<s:if test=\"#request.alias==null\">\t");
		
							// Each handle operation is paired with its position in the comma list.
							// canExp[i] and permission[i] must follow the same order as
							// model.handle; for "a,b", operation b checks index 1.
							for (int i=0; i<model.handle.split(",").length; i++) {
							String operate = model.handle.split(",")[i]; 
							
		out.print("\n\t\t\t\t\t${lz:set(\"permission\",lz:permission(controller,'canExp'))}\n\t\t\t\t\t<s:if test=\"#request.canExp[");
		out.print( i);
		out.print("]==true && #request.permission[");
		out.print( i);
		out.print("]==true\">\n\t\t\t\t\t<a href=\"javascript:HandleSel('");
		out.print( operate);
		out.print("','${item.");
		out.print( model.getPrimaryKey().name);
		out.print("}')\">");
		out.print( operate);
		out.print("</a>\n\t\t\t\t\t</s:if>");
		
						}
						
		out.print("\n\t\t\t\t</s:if>");
		
					}
					
		// Operations named in the request's handles string are added to every row after the
		// generated ones, each calling HandleSel with the row key.
		out.print("\n\t\t\t\t${lz:set(\"items\",lz:split(handles,\",\"))}\n\t\t\t\t<s:iterator value=\"#request.items\" id=\"handle\" status=\"i\">\n\t\t\t\t\t<a href=\"javascript:HandleSel('${handle}','${item.");
		out.print( model.getPrimaryKey().name);
		// In select mode each row gets a choose link. The other row actions are printed only while
		// alias is null.
		out.print("}')\">${handle}</a>\n\t\t\t\t</s:iterator>\n\t\t\t</td>\n\t\t\t\n\t\t\t<td class=\"operation\">\n\t\t\t<s:if test=\"#request.alias=='select'\">\n\t\t\t\t<a href=\"javascript:Select");
		out.print( Format(model.action));
		out.print("('${item.");
		out.print( model.getPrimaryKey().name);
		out.print("}')\">选择</a>\n\t\t\t</s:if>\n\t\t\t<s:if test=\"#request.alias==null\">");
		
						// Only tree display gets a per-row add link, which passes the row key to
						// Add as the parent.
						if(model.add && model.display.equals("tree")){
						
		out.print("\n\t\t\t\t${lz:set(\"permission\",lz:permission(controller,'canAdd'))}\n\t\t\t\t<s:if test=\"#request.canAdd==true && #request.permission==true\">\n\t\t\t\t<a href=\"javascript:Add");
		out.print( Format(model.action));
		out.print("('${item.");
		out.print( model.getPrimaryKey().name);
		out.print("}')\">添加</a>\n\t\t\t\t</s:if>");
		
						}
						
		
						if(model.update){
						
		out.print("\n\t\t\t\t${lz:set(\"permission\",lz:permission(controller,'canEdit'))}\n\t\t\t\t<s:if test=\"#request.canEdit==true && #request.permission==true\">\n\t\t\t\t<a href=\"javascript:Edit");
		out.print( Format(model.action));
		out.print("('${item.");
		out.print( model.getPrimaryKey().name);
		out.print("}')\">修改</a></s:if>");
		
						}
						
		
						// The delete link passes the flag-key value as well, so the confirmation
						// dialog can name the record.
						if(model.del){
						
		out.print("\n\t\t\t\t${lz:set(\"permission\",lz:permission(controller,'canDel'))}\n\t\t\t\t<s:if test=\"#request.canDel==true && #request.permission==true\">\n\t\t\t\t<a href=\"javascript:Del");
		out.print( Format(model.action));
		out.print("('${item.");
		out.print( model.getPrimaryKey().name);
		out.print("}','${item.");
		out.print( model.getFlagKey().name);
		out.print("}')\">删除</a></s:if>");
		
						}
						
		out.print("\n\t\t\t</s:if>");
		
					if(model.details){
					
		out.print("\n\t\t\t${lz:set(\"permission\",lz:permission(controller,'canView'))}\n\t\t\t<s:if test=\"#request.canView==true && #request.permission==true\">\n\t\t\t<a href=\"javascript:Details");
		out.print( Format(model.action));
		out.print("('${item.");
		out.print( model.getPrimaryKey().name);
		out.print("}')\">详情</a></s:if>");
		
					}
					
		out.print("\n\t\t\t</td>\n\t\t  </tr>\n\t\t </s:iterator>\n\t\t </tbody>\t\t\t \n\t  </table>\n\t  \n\t  <!-- ----------------数据列表结束---------------- -->\n\t  \n  </div>");
		
			// The bottom pager include exists only for table display, like the top one.
			if(model.display.equals("table")){
			
		out.print("\n  <%@include file=\"/");
		out.print( pathg(project.namespace));
		out.print("module/page.jsp\"%>");
		
			}
			
		out.print("\n  \n </td></tr></table>\n\n<script>");
		
			// The treegrid call is set up only for tree display with a tree key. It expands the
			// table whose id is the formatted action plus _table.
			if(model.display.equals("tree") && model.getTreeKey()!=null){
			
		out.print("\n$(function(){\t\n\t$(\"#");
		out.print( format(model.action));
		out.print("_table\").");
		
				if(model.getTreeKey()!=null){
				
		out.print("treegrid");
		
				}
				
		out.print("({expand:true});\n});");
		
			}
			
		// The onload value is evaluated when it contains a parenthesis; otherwise it is called as
		// the name of a window function, and errors are swallowed. href opens a dialog or submits
		// in place according to controller.mutual, and falls back to the model's own mutual
		// setting.
		out.print("\n\n\t<s:if test=\"#request.alias=='join'\">\n\twindow.objects = ${objects==null ? null : (lz:json(objects))};\n\t</s:if>\t\n\twindow.entrypoint=\"${lz:js(entrypoint)}\";\n\t\n\tshowTips(\"${lz:js(tips.value)}\");\n\t\n\t<s:if test=\"#request.onload!=null\">\n\t$(function(){\n\t\ttry{\n\t\t\tif(\"${lz:js(onload)}\".indexOf(\"(\")>-1){\n\t\t\t\teval(\"${lz:js(onload)}\");\n\t\t\t}else{\n\t\t\t\twindow[\"${lz:js(onload)}\"]();\n\t\t\t}\n\t\t}catch(e){}\n\t});\n\t</s:if>\n\t\n\n\tfunction href(url,params){\n\t\tif(${controller.mutual==\"dialog\"})\n\t\t\ttop.$.showModalDialog({url:url},params,window);\n\t\telse if(${controller.mutual==\"page\"})\n\t\t\t$.submit(url,params,\"_self\");\n\t\telse if(");
		// Printed as the literal true or false when the page is generated, so the fallback branch
		// is fixed per model.
		out.print(model.mutual.equals("dialog"));
		// saveForm drops blank parameters and counts only non-hidden ones. It refuses to save when
		// none remain, then opens the SrvQuery edit action with the servlet path and the
		// parameters as JSON. A returned object with an sqId reloads the page with Q set to that
		// id.
		out.print(")\n\t\t\ttop.$.showModalDialog({url:url},params,window);\n\t\telse\n\t\t\t$.submit(url,params,\"_self\");\t\n\t} \n\t\n\tfunction saveForm(){\n\t\tvar params = $(\"#queryForm\").params();\n\t\tvar paramCount = 0;\n\t\tfor(var o in params){\n\t\t\tif($.trim(params[o])==\"\")\n\t\t\t\tdelete params[o];\n\t\t\telse if($(\"#queryForm *[name='\"+o+\"']\").attr(\"type\")==\"hidden\"){\n\t\t\t\n\t\t\t}else\n\t\t\t\tparamCount++;\n\t\t}\n\t\tif(paramCount==0){\n\t\t\ttop.Alert(\"没有任何查询条件，不能保存\");\n\t\t\treturn;\n\t\t}\n\t\tvar dialog = top.$.open(\"${basePath}");
		out.print( pathg(project.namespace));
		out.print( pathg(project.getModel("SrvQuery").namespace));
		out.print( project.getModel("SrvQuery").action);
		// Clicking a shortcut's X asks for confirmation, then posts that sqId to the SrvQuery
		// delete action. Returning false stops the click from reaching the shortcut link.
		out.print("_edit.do\",{\n\t\t\t\"srvQuery.sqPath\":\"${servletPath}\",\n\t\t\t\"srvQuery.sqParams\":JSON.stringify(params)\n\t\t},function(object){\n\t\t\tif(typeof(object)!=\"object\"){\n\t\t\t\ttry{\n\t\t\t\t\tdialog.find(\"iframe\").get(0).contentWindow.$(\"#sqPath\").parents(\"dl\").hide();\n\t\t\t\t\tdialog.find(\"iframe\").get(0).contentWindow.$(\"#sqParams\").parents(\"dl\").hide();\n\t\t\t\t}catch(e){}\n\t\t\t}else if(object && object.sqId){\n\t\t\t\ttop.Alert(\"快速查询链接保存成功\");\n\t\t\t\t$.cache(\"shortcuts\",\"show\");\n\t\t\t\t$.submit(\"${location}?Q=\"+object.sqId,params);\n\t\t\t}\n\t\t});\t\t\n\t}\n\t$(function(){\n\t\t$(\".shortcuts .item span\").click(function(){\n\t\t\tvar id = $(this).attr(\"ref\");\n\t\t\tvar dialog=top.$.dialog({\n\t\t\t\thtml:\"<span style='white-space:nowrap;'>确定要删除该快速查询链接吗？</span>\",\n\t\t\t\ttitle:\"删除快速查询链接\",\n\t\t\t\tmodal: true,\t\t\t\n\t\t\t\tonOk:function(){\n\t\t\t\t\tdialog.closeDialog();\n\t\t\t\t\tvar url = \"${basePath}");
		out.print( pathg(project.namespace));
		out.print( pathg(project.getModel("SrvQuery").namespace));
		out.print( project.getModel("SrvQuery").action);
		out.print("_del.do\";\n\t\t\t\t\tvar params = {entrypoint:\"${lz:js(entrypoint)}\",id:id};\n\t\t\t\t\t$.submit(url,params);\t\t\t\t\t\n\t\t\t\t}\n\t\t\t});\n\t\t\treturn false;\t\n\t\t});\n\t});");
		
			// Each action function is printed inside the same permission check as its buttons, so
			// the function is missing whenever the buttons are.
			if(model.add){
			
		out.print("\n${lz:set(\"permission\",lz:permission(controller,'canAdd'))}\n<s:if test=\"#request.canAdd==true && #request.permission==true\">\n\t/**\n\t* 添加");
		out.print( model.caption);
		out.print("\n\t**/\n\tfunction Add");
		out.print( Format(model.action));
		out.print("(parent){\t\t\n\t\tvar url = \"${basePath}${namespace}");
		out.print( format(model.action));
		out.print("_edit.do?edittype=save\";\n\t\tvar params = {entrypoint:\"${lz:js(entrypoint)}\",parent:(parent?parent:\"\"),controller:${controller==null?\"{title:'添加");
		out.print( model.caption);
		out.print("'}\":lz:json(controller)}};\n\t\thref(url,params);\n\t}\n</s:if>");
		
			}
			
		// Select passes the chosen id to the top window's complete_<window name> function, if one
		// exists.
		out.print("\n<s:if test=\"#request.alias=='select'\">\n\t/**\n\t* 选择");
		out.print( model.caption);
		out.print("\n\t**/\n\tfunction Select");
		out.print( Format(model.action));
		out.print("(id){\t\t\n\t\tvar completeFunc = top[\"complete_\"+window.name];\n\t\tif(completeFunc)\n\t\t\tcompleteFunc(id);\n\t}\n</s:if>");
		
			if(model.update){
			
		out.print("\n${lz:set(\"permission\",lz:permission(controller,'canEdit'))}\n<s:if test=\"#request.canEdit==true && #request.permission==true\">\n\t/**\n\t* 修改");
		out.print( model.caption);
		out.print("\n\t**/\n\tfunction Edit");
		out.print( Format(model.action));
		out.print("(id){\n\t\tvar url = \"${basePath}${namespace}");
		out.print( format(model.action));
		out.print("_edit.do?edittype=update\";\n\t\tvar params = {entrypoint:\"${lz:js(entrypoint)}\",id:id,controller:${controller==null?\"{title:'修改");
		out.print( model.caption);
		out.print("'}\":lz:json(controller)}};\n\t\thref(url,params);\n\t}");
		
			if(model.display.equals("table")){
			
		// EditSel needs exactly one checked row. UpdateSel needs at least one and joins the
		// checked keys with commas; for rows 4 and 9, ids is "4,9".
		out.print("\n\t/*\n\t* 修改所选\n\t*/\n\tfunction EditSel(){\n\t\tvar checker=$(\".check:checked\");\n\t\tif(checker.length!=1)\n\t\t{\n\t\t\t$.tips(\"请选择一个需要修改的记录.\");\n\t\t\treturn;\n\t\t}\n\t\tEdit");
		out.print( Format(model.action));
		out.print("(checker.val());\n\t}\n\t\n\t/**\n\t* 批量修改\n\t**/\n\tfunction UpdateSel(flag)\n\t{\n\t\tvar checker=$(\".check:checked\");\n\t\tif(checker.length==0){\n\t\t\t$.tips(\"您未选中任何记录，请至少选择一项.\");\n\t\t\treturn;\n\t\t}\n\t\tvar ids = \"\";\n\t\tchecker.each(function(i){\n\t\t\tif(ids!=\"\")\n\t\t\t\tids+=\",\";\n\t\t\tids+=$(this).val();\n\t\t});\n\t\tvar url = \"${basePath}${namespace}");
		out.print( format(model.action));
		out.print("_edit.do\";\n\t\tvar params = {entrypoint:\"${lz:js(entrypoint)}\",ids:ids,controller:{title:\"批量更新");
		out.print( model.caption);
		out.print("\",visible:false,editable:false,fields:{}}};\n\t\tfor(var o in fieldNames[flag])\n\t\t\tparams.controller[\"fields\"][o]={visible:true,editable:true};\n\t\thref(url,params);\n\t}");
		
			}
			
		out.print("\n\t\n\t/**\n\t* 修改");
		out.print( model.caption);
		// Update opens the edit form with every field hidden and read-only, then turns on only the
		// fields listed in fieldNames for the given method.
		out.print("\n\t**/\n\tfunction Update(id,flag)\n\t{\n\t\tvar url = \"${basePath}${namespace}");
		out.print( format(model.action));
		out.print("_edit.do\";\n\t\tvar params = {entrypoint:\"${lz:js(entrypoint)}\",id:id,controller:{title:\"更新");
		out.print( model.caption);
		out.print("\",visible:false,editable:false,fields:{}}};\n\t\tfor(var o in fieldNames[flag])\n\t\t\tparams.controller[\"fields\"][o]={visible:true,editable:true};\n\t\thref(url,params);\n\t}\n\t\n\tvar fieldNames={};");
		
					// fieldNames is built in two passes: first an empty object for every method,
					// then one entry per property. With a single pass, two properties sharing
					// method m would reset m's object, losing the first; with two passes m gets
					// both properties.
					for(Property property : model.getPropertys()){
					
		 
						if(property.method!=null && !property.method.equals("")){		
						
		out.print("\n\tfieldNames[\"");
		out.print( property.method);
		out.print("\"]={};");
		
						}
						
		
					} 
					

					for(Property property : model.getPropertys()){
					
		 
						if(property.method!=null && !property.method.equals("")){
						
		out.print("\n\tfieldNames[\"");
		out.print( property.method);
		out.print("\"][\"");
		out.print( property.name);
		out.print("\"]=true;");
		
						}
						
		
					} 
					
		out.print("\n\n</s:if>");
		
			}
			
		// Without an id, HandleSel needs exactly one checked row. It then tries getHandle,
		// window.handles, caller.handles and parent.handles in that order, and only when none of
		// them has the operation does it open the edit action titled with the operation.
		out.print("\n\t/*\n\t* 自定义操作\n\t*/\n\tfunction HandleSel(operate,id){\n\t\tif(!id){\n\t\t\tvar checker=$(\".check:checked\");\n\t\t\tif(checker.length!=1){\n\t\t\t\t$.tips(\"请选择一个需要操作的记录.\");\n\t\t\t\treturn;\n\t\t\t}\n\t\t\tid = checker.val();\n\t\t}\n\t\t\n\t\tif(window.getHandle && window.getHandle(operate,id)!=null)//本窗口的操作函数获取句柄\n\t\t\twindow.getHandle(operate)(operate,id);\n\t\telse if(window.handles && window.handles[operate])//本窗口的操作函数句柄\n\t\t\twindow.handles[operate](operate,id);\n\t\telse if(typeof(caller)!=\"undefined\" && caller.handles && caller.handles[operate])//调用窗口的操作函数句柄\n\t\t\tcaller.handles[operate](operate,id);\n\t\telse if(parent && parent.handles && parent.handles[operate])//父窗口的操作函数句柄\n\t\t\tparent.handles[operate](operate,id);\n\t\telse{\n\t\t\tvar url = \"${basePath}${namespace}");
		out.print( format(model.action));
		out.print("_edit.do\";\n\t\t\tvar params = {entrypoint:\"${lz:js(entrypoint)}\",id:id,controller:{title:operate}};\n\t\t\thref(url,params);\n\t\t}\n\t}");
		
			if(model.del){
			
		out.print("\n${lz:set(\"permission\",lz:permission(controller,'canDel'))}\n<s:if test=\"#request.canDel==true && #request.permission==true\">\n\t/**\n\t* 删除");
		out.print( model.caption);
		out.print("\n\t**/\n\tfunction Del");
		out.print( Format(model.action));
		out.print("(id,flag)\n\t{\n\t\tvar dialog=top.$.dialog({\n\t\t\t\thtml:\"<span style='white-space:nowrap;'>确定要删除");
		out.print( model.caption);
		out.print("[\"+flag+\"]吗？</span>\",\n\t\t\t\ttitle:\"删除");
		out.print( model.caption);
		out.print("\",\n\t\t\t\tmodal: true,\t\t\t\n\t\t\t\tonOk:function(){\n\t\t\t\t\tdialog.closeDialog();\n\t\t\t\t\tvar url = \"${basePath}${namespace}");
		out.print( format(model.action));
		out.print("_del.do\";\n\t\t\t\t\tvar params = {entrypoint:\"${lz:js(entrypoint)}\",id:id};\n\t\t\t\t\t$.submit(url,params);\n\t\t\t\t}\n\t\t });\t\n\t}");
		
			if(model.display.equals("table")){
			
		// DelSel needs at least one checked row. After confirmation it posts the comma-joined keys
		// as ids to the delete action.
		out.print("\n\t/*\n\t* 删除所选记录详情\n\t*/\n\tfunction DelSel(){\n\t\tvar checker=$(\".check:checked\");\n\t\tif(checker.length==0)\n\t\t{\n\t\t\t$.tips(\"您未选中任何记录，请至少选择一项.\");\n\t\t\treturn;\n\t\t}\n\t\tvar dialog=top.$.dialog({\n\t\t\t\thtml:\"<span style='white-space:nowrap;'>确定要删除所选");
		out.print( model.caption);
		out.print("吗？</span>\",\n\t\t\t\ttitle:\"批量删除");
		out.print( model.caption);
		out.print("\",\n\t\t\t\tmodal: true,\t\t\t\n\t\t\t\tonOk:function(){\n\t\t\t\t\tvar ids = \"\";\n\t\t\t\t\tchecker.each(function(i){\n\t\t\t\t\t\tif(ids!=\"\")\n\t\t\t\t\t\t\tids+=\",\";\n\t\t\t\t\t\tids+=$(this).val();\n\t\t\t\t\t});\n\t\t\t\t\tdialog.closeDialog();\n\t\t\t\t\tvar url = \"${basePath}${namespace}");
		out.print( format(model.action));
		out.print("_del.do\";\n\t\t\t\t\tvar params = {entrypoint:\"${lz:js(entrypoint)}\",ids:ids};\n\t\t\t\t\t$.submit(url,params);\t\n\t\t\t\t}\n\t\t});\n\t}");
		
			}
			
		out.print("\n</s:if>");
		
			}
			
		
				if(model.details){
				
		out.print("\n\t/**\n\t* 显示");
		out.print( model.caption);
		out.print("详情\n\t**/\n\tfunction Details");
		out.print( Format(model.action));
		out.print("(id)\n\t{\n\t\tvar url = \"${basePath}${namespace}");
		out.print( format(model.action));
		out.print("_details.do\";\n\t\tvar params = {entrypoint:\"${lz:js(entrypoint)}\",id:id,controller:{title:\"");
		out.print( model.caption);
		out.print("详情\",editable:false,visible:true}};\n\t\thref(url,params);\n\t}");
		
				// DetailsSel, like EditSel, needs exactly one checked row.
				if(model.display.equals("table")){
				
		out.print("\n\t/*\n\t* 显示所选记录详情\n\t*/\n\tfunction DetailsSel(){\n\t\tvar checker=$(\".check:checked\");\n\t\tif(checker.length!=1)\n\t\t{\n\t\t\t$.tips(\"请选择一个需要显示详情的记录.\");\n\t\t\treturn;\n\t\t}\n\t\tDetails");
		out.print( Format(model.action));
		out.print("(checker.val());\n\t}");
		
				}
				
		
				}
				
		
			if(model.display.equals("table")){
			
		// exportXls stops when page.count is zero or negative. Otherwise it opens the export
		// dialog with the class of the first result row, the count, and an export URL whose page
		// number is left as a {page} placeholder.
		out.print("\n\t/*\n\t* 数据导出\n\t*/\n\tfunction exportXls(){\n\t\tif(${page.count>=0 ? page.count : 0}==0){\n\t\t\tshowTips(\"当前没有可导出数据\");\n\t\t\treturn;\n\t\t}\n\t\ttop.$.showModalDialog({\n\t\t\turl:\"${basePath}");
		out.print( pathg(project.namespace));
		out.print("export.do\"\n\t\t},{\n\t\t\tclassName:\"${page.result[0].class.name}\",\n\t\t\tcount:${page.count+0},\n\t\t\texporturl:\"${basePath}${servletPath}?export=true&page={page}&${lz:querys(\"UTF-8\",\"page\")}\"\n\t\t},window);\t\n\t}");
		
			}
			
		out.print("\n</script>\n\n");
		out.print( define("<!------------------------","SELSATEC_JSP_BOTTOM","------------------------>"));
		out.print("\n\n</body>\n</html>\n");
		// Called after the closing html tag has been printed, with the same project and model
		// passed in.
		complete(project,model);
			 	
	}
	
}
