/*
 * Generates a JSP statistics page for one model by printing the page text piece by piece through
 * the inherited print and define helpers. aptService is the single entry point: it stops early for
 * models that are not reports or that use tree display, points the output at a per-action
 * "_stats.jsp" path, and then writes the head, an access guard, a shortcut bar, a title bar, an
 * optional query form, and the results area in document order. The model's property list is walked
 * several times: for query inputs, group-by choices, sum choices, chart captions and per-row data.
 * The generated script that renders the results reads the last two of these walks.
 * complete(project, model) runs last, after the whole page is printed.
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
 * Generator for the statistics view; it keeps no fields of its own and works only through the
 * project and model passed to aptService plus the state inherited from AptBase.
 */
public class stats_jsp extends AptBase  implements IAptService {


	/**
	 * Builds the whole page in one pass. Order matters throughout because print appends. Each
	 * conditional Java block decides at generation time which markup exists, while the ${...} and
	 * s:if fragments it prints are evaluated later, when the JSP is requested. Generation also
	 * dereferences project.getModel("SrvQuery") in the save and delete scripts, so the project
	 * must define that model.
	 */
	public void aptService(Project project,Model model) throws AptException{
		
		// Set first so that helpers called later, such as gpath and pathg, can work against this
		// project.
		this.setProject(project);
		Property property;
		Model relate,relateA,relateB;
		
		print();
		// Only models flagged as reports get a statistics page, and tree-displayed models are
		// skipped as well. In both cases nothing beyond the initial print() is emitted and
		// complete is never reached.
		if(!model.report){
			return;
		}else if(model.display.equals("tree")){
			return;
		}else{
			print();
			// Target path is project root, "/", web root, the project and model namespaces, "/",
			// then format(model.action) plus "_stats.jsp". The same formatted action name is
			// reused for the form action and the export link, so those URLs line up with this file
			// name.
			setFilename(project.path +"/"+ project.WebRoot_path + gpath(project.namespace)+gpath(model.namespace)+"/"+format(model.action)+"_stats.jsp");
			out.setIndex(0);
			
			// The page directive takes the project's charset, which is also repeated in the
			// Content-Type meta tag further down, so both declare the same encoding.
			print("\n<%@ page language=\"java\" import=\"java.util.*\" pageEncoding=\"");print(project.charset);print("\" trimDirectiveWhitespaces=\"true\"%>");
			print("\n<%@ taglib prefix=\"s\" uri=\"/struts-tags\" %>");
			print("\n<%@ taglib prefix=\"lz\" uri=\"http://www.selsatec.com/web/selsatec.tld\" %>");
			print("\n<%@ taglib prefix=\"fn\" uri=\"http://java.sun.com/jsp/jstl/functions\" %>");
			print("\n<%@ taglib prefix=\"get\" uri=\"/get-tags\" %>");
			// Evaluates get:srvlimit for this action's ".do" path before any HTML is written, and
			// emits its output in place at the very top of the generated page.
			print("\n${get:srvlimit(\"",pathg(project.namespace),pathg(model.namespace),format(model.action),".do\")}");
			// user-defined section marker
			print(define("<!------------------------","SELSATEC_JSP_TOP","------------------------>"));
			
			// Stores the page-window settings under "window". Later expressions read
			// window.shortcuts and window.imize from it to decide whether the shortcut bar and the
			// query panel start visible.
			print("\n${lz:set(\"window\",lz:window())}");
			print("\n<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">");
			print("\n<html xmlns=\"http://www.w3.org/1999/xhtml\">");
			print("\n<head>");
			print("\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=",project.charset,";\" />  ");
			print("\n    <title>",model.caption,"统计</title>");
			print("\n	<meta http-equiv=\"pragma\" content=\"no-cache\">");
			print("\n	<meta http-equiv=\"cache-control\" content=\"no-cache\">");
			print("\n	<meta name=\"author\" content=\"",project.author,"\">");print("\n	");
			// Stylesheet name falls back in order: a style request value, then the style cookie,
			// then the configured default.
			print("\n	<link href=\"${basePath}",pathg(project.namespace),"css/${lz:or(style,lz:or(cookie.style.value,lz:config(\"style\")))}\" rel=\"stylesheet\" type=\"text/css\" /> ");
			print("\n	<script type=\"text/javascript\" src=\"${basePath}",pathg(project.namespace),"js/${lz:config(\"jauery_js\")}\"></script>");
			print("\n	<script type=\"text/javascript\" src=\"${basePath}",pathg(project.namespace),"js/${lz:config(\"selsatec_ui\")}\"></script>");
			print("\n	<!-- 统计处理js -->"); 
			print("\n	<script type=\"text/javascript\" src=\"${basePath}",pathg(project.namespace),"js/selsatec.stats.js\"></script>");
			print("\n	");
			print("\n	<!-- 用户自定义js(懒加载) -->");
			print("\n	<script type=\"text/javascript\" src=\"${basePath}/",pathg(project.namespace),"js/define.js\"></script>");
			print("\n		");
			// Exposes base, context and API URLs as window globals so the included scripts can
			// build requests without re-deriving the namespace path.
			print("\n	<script type=\"text/javascript\">");
			print("\n		window.basePath=\"${basePath}\";");
			print("\n		window.contextPath=\"${basePath}",pathg(project.namespace),"\";");
			print("\n		window.apiUrl=\"${basePath}",pathg(project.namespace),"api.do\";");
			print("\n	</script>");
			print("\n		");
			print("\n	<!-- 感谢My97DatePicker时间控件 -->");
			// Date-picker script, used by the WdatePicker inputs that the Date fallback branch of
			// the query form emits.
			print("\n	<script language=\"javascript\" type=\"text/javascript\" src=\"${basePath}",pathg(project.namespace),"js/My97DatePicker/WdatePicker.js\"></script>");
			print("\n	<!-- 感谢FusionCharts报表图控件 -->");
			// Charting script loaded for the result views that the stats script draws from
			// stats.datas.
			print("\n	<script type=\"text/javascript\" src=\"${basePath}",pathg(project.namespace),"js/FusionCharts/JSClass/FusionCharts.js\"></script>");
			print("\n	");
			print("\n	");
			// User-editable region just before </head>, so custom head tags survive regeneration
			// between these markers.
			print(define("	<!------------------------","SELSATEC_JSP_HEAD","------------------------>"));
			print("	");
			print("\n	");
			print("\n</head>  ");
			print("\n<body>");
			print("\n");
			// Access guard evaluated at request time: when canView is not true, the page prints
			// the configured no-permission message, closes body and html, and the scriptlet
			// returns from the JSP service method. Nothing after this block is sent to that user.
			print("\n<s:if test=\"#request.canView!=true\">");
			print("\n	<div style=\"padding:80px 20px;width:500px;margin:0px auto;\">");
			print("\n		<center class=\"message\"><FONT color=red><H4>${lz:config(\"nolimit.message\")}</H4></FONT></center>");
			print("\n	</div>");
			print("\n</body>");
			print("\n</html>");
			print("\n<%if(true)return;%>");
			print("\n</s:if>");
			print("\n");
			print("\n");
			// User-editable region placed after the access guard, so any custom body code only
			// runs for users who may view the page.
			print(define("<!------------------------","SELSATEC_JSP_BODY","------------------------>"));
			print("\n");	
			// Loads the saved quick queries for the current servlet path; haveQuerys then becomes
			// the flag that, together with shortcuts, controls the shortcut bar.
			print("\n${lz:set(\"querys\",get:querys(servletPath))}");					
			print("\n${lz:set(\"haveQuerys\",lz:size(querys)>0)}");
			print("\n");
			
			// Shortcut bar is shown only when the window setting is not "hide" and there is either
			// custom shortcuts markup or at least one saved query. The table below repeats this
			// exact test to add its margin class, so the two expressions must stay identical.
			print("\n<div class=\"shortcuts state-content\" style=\"display:${(window.shortcuts!=\"hide\" && (shortcuts!=null || haveQuerys))?\"block\":\"none\"};\">");
			print("\n	<div class=\"shadow\"></div>");
			print("\n	<div class=\"holder\">");
			// The default entry is highlighted when neither T nor Q was passed. Null operands
			// count as 0 in EL arithmetic, so with no parameters T+Q+0 is 0; with Q=5 the sum is 5
			// and the focus moves to the matching saved query instead.
			print("\n		<a class=\"item ${(T+Q+0)==0?\"focus\":\"\"}\" href=\"${location}\">		");	
			print("\n			<img align=\"absmiddle\" src=\"${basePath}",pathg(project.namespace),"images/icons/20088256421631277806.png\"/>");
			print("\n			默认数据统计");
			print("\n		</a>");
			print("\n		");
			print("\n		<s:iterator value=\"#request.querys\" id=\"item\" status=\"i\">");
			// Clicking a saved query re-submits to its stored path with Q set to its id. The
			// request parameters are parsed from the hidden textarea beside the link, which holds
			// the escaped sqParams text.
			print("\n		<a class=\"item ${Q==item.sqId?\"focus\":\"\"}\" onclick=\"$.submit('${item.sqPath}?Q=${item.sqId}',eval('('+$(this).find('textarea').val()+')'))\" href=\"javascript:void(0);\">");
			// The X span is the delete handle; the click handler bound at the end of the page
			// stops the surrounding link from also submitting.
			print("\n			<span ref=\"${item.sqId}\">X</span>");
			print("\n			<img align=\"absmiddle\" src=\"${fn:escapeXml(item.sqIcon)}\"/>${fn:escapeXml(item.sqName)}");
			print("\n			<textarea style=\"display:none;\">${fn:escapeXml(item.sqParams)}</textarea>");
			print("\n		</a>");
			print("\n		</s:iterator>");
			print("\n		");
			print("\n		${shortcuts}");
			print("\n	</div>");
			print("\n</div>");
			print("\n");
			print("\n");
			// Shifts the layout only while the shortcut bar is visible; this uses the same
			// condition as the bar's own display style.
			print("\n<table class=\"${(window.shortcuts!=\"hide\" && (shortcuts!=null || haveQuerys))?\"margin-by-shortcut\":\"\"}\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\"><tr><td>");
			print("\n");
			print("\n");
			print("\n<div class=\"title\">");
			print("\n	");
			print("\n	<a href=\"javascript:void(0);\" onclick=\"parent.current.close();\" class=\"linker\">");
			print("\n		<img align=\"absmiddle\" src=\"${basePath}",pathg(project.namespace),"images/icons/Badge-multiply.png\"/>");
			print("\n		关闭页面");
			print("\n	</a>");
			// The expand/collapse toggle is generated only for models with a query form, because
			// it controls the form's plate element.
			if(model.query){
			print("\n	<s:if test=\"#request.hideQuery!=true\">");
			print("\n	<a href=\"javascript:void(0);\" class=\"linker imize ${window.imize==\"minimize\"?\"minimize\":\"maximize\"}\">");
			print("\n		<img align=\"absmiddle\" class=\"up\" src=\"${basePath}",pathg(project.namespace),"images/icons/Arrow up.png\"/>");
			print("\n		<img align=\"absmiddle\" class=\"down\" src=\"${basePath}",pathg(project.namespace),"images/icons/Arrow down.png\"/>");			
			print("\n		展开收起");
			print("\n	</a>");
			print("\n	</s:if>");
			}
			print("\n	<a href=\"javascript:void(0);\" class=\"linker setting\">");
			print("\n		<img align=\"absmiddle\" src=\"${basePath}",pathg(project.namespace),"images/icons/20088256421529677801.png\"/>");
			print("\n		页面设置");
			print("\n	</a>");
			print("\n	<a href=\"javascript:void(0);\" class=\"linker\">");
			print("\n		<img align=\"absmiddle\" src=\"${basePath}",pathg(project.namespace),"images/icons/20088256421631277802.png\"/>");
			print("\n		使用帮助");
			print("\n	</a>");
			print("\n	<a href=\"?${lz:querys(\"UTF-8\",\"xxxxx\")}\" class=\"linker\">");
			print("\n		<img align=\"absmiddle\" src=\"${basePath}",pathg(project.namespace),"images/icons/2008825642250778028.png\"/>");
			print("\n		重新加载");
			print("\n	</a>");
			// Export and data-management links exist only for table-displayed models. Export calls
			// the formatted "_stats.do" action with export=true, while the management link uses
			// model.action unformatted and keeps the current query string.
			if(model.display.equals("table")){
			print("\n	<a class=\"linker export\" href=\"",format(model.action),"_stats.do?export=true\">");
			print("\n		<img align=\"absmiddle\" src=\"${basePath}",pathg(project.namespace),"images/icons/20088256427828778018.png\"/>");
			print("\n		数据导出");
			print("\n	</a>");
			print("\n	<a href=\"",model.action,".do?${lz:querys(\"UTF-8\",\"\")}\" class=\"linker\">");
			print("\n		<img align=\"absmiddle\" src=\"${basePath}",pathg(project.namespace),"images/icons/20088256421631277806.png\"/>");
			print("\n		数据管理");
			print("\n	</a>");
			}
			print("\n		");
			print("\n		");
			// The toggler appears only when the shortcut bar has something to show, and its "on"
			// class mirrors the window setting.
			print("\n	<s:if test=\"#request.shortcuts!=null || #request.haveQuerys==true\">");
			print("\n		<a class=\"toggler\" href=\"javascript:void(0);\"><span class=\"${window.shortcuts!=\"hide\"?\"on\":\"\"}\"></span></a>");
			print("\n	</s:if>");			
			print("\n	<span class=\"caption\">",model.caption,"统计</span>");
			// The ref carries the fully qualified model class name (model package plus model name)
			// for the display-mode menu script.
			print("\n	<dl ref=\"",project.model_pkg,".",model.name,"\" class=\"display\">");
			print("\n		<dt>");
			// Exactly one label applies: "main content" when all is false or missing and no field
			// list is defined, "all content" when all is "true", and "custom display" whenever
			// defines is set.
			print("\n			${((all==\"false\" || all==null) && defines==null ) ? \"主要内容\":\"\"}");
			print("\n			${(all==\"true\" && defines==null) ? \"全部内容\":\"\"}");
			print("\n			${(defines!=null) ? \"自定义显示\":\"\"}");
			print("\n		</dt>");
			print("\n		<dd>");			
			// Each mode link rebuilds the current path plus the query string without all and
			// fields, then adds its own all value. The custom link instead carries the current
			// fields value as an attribute.
			print("\n			<a all=\"false\" href=\"${basePath}${lz:replace(servletPath,\"^/\",\"\")}?all=false&${lz:queryss(\"UTF-8\",\"all\",\"fields\")}\">主要内容</a>");
			print("\n			<a all=\"true\" href=\"${basePath}${lz:replace(servletPath,\"^/\",\"\")}?all=true&${lz:queryss(\"UTF-8\",\"all\",\"fields\")}\">全部内容</a>");
			print("\n			<a all=\"\" fields=\"${fn:escapeXml(fields)}\" href=\"${basePath}${lz:replace(servletPath,\"^/\",\"\")}?${lz:queryss(\"UTF-8\",\"all\",\"fields\")}\">自定义显示</a>");
			print("\n		</dd>");
			print("\n	</dl>");
			print("\n</div>");
			
			// Everything from here to the closing form and plate div exists only for models with
			// query enabled.
			if(model.query){
			// The plate starts hidden when the request asks to hide the query, or when the stored
			// window state is "minimize". A missing state defaults to "maximize", so it is shown.
			print("\n<div class=\"plate\" style=\"${(hideQuery || (lz:or(window.imize,\"maximize\"))==\"minimize\") ? \"display:none;\":\"\"}\">");
			print("\n	<form ref=\"",model.name,"\" class=\"query statsForm\" id=\"queryForm\" action=\"",format(model.action),"_stats.do\" method=\"post\">");
			// haveQuery starts false and each field that passes its runtime visibility check sets
			// it true. After the form, a false value triggers a script that removes the empty
			// query panel.
			print("\n	${lz:set(\"haveQuery\",false)}");
			// First walk over the properties: it emits one query field per property that has a
			// real SQL type and the query flag. A property with sql_type "NONE" is skipped even
			// when query is set.
			for(int i=0;i<model.getPropertys().size();i++){
				property = model.getPropertys().get(i);
				if(property.sql_type.equals("NONE")){
					continue;
				}else if(!property.query){
					continue;
				}else{
					print("\n			");
					print("\n			 	");
					print("\n			 <!-- ----------------查询相关字段---------------- -->");
					print("\n			 	");
					print("\n			 ");
					// canQueryable asks lz:queryableEx whether this field may be queried. The
					// third argument prints the generation-time major and list flags as literals.
					// Because && binds tighter than ||, it reads (defines has the field) ||
					// (defines==null && major) || (list && all). For example, a non-major list
					// field shows only when all is true.
					print("\n			 ${lz:set(\"canQueryable\",lz:queryableEx(controller,'");
					print(property.name);
					print("',(defines['",property.name,"']!=null)||(defines==null && ",property.major,"||(",property.list," && all))))}");
					print("\n			 <s:if test=\"#request.canQueryable!=false\">");
					print("\n			 	${lz:set(\"haveQuery\",true)}");
					print("\n				<dl>");
					print("\n					<dt>",align(property.caption),"：</dt>");
					print("\n					<dd>");
					// Join support needs a related model that is table-displayed and not SrvUser.
					// The opening span emitted here is closed by the matching block after the
					// input, which tests the same condition through relateB; changing one test
					// without the other leaves an unbalanced span.
					relateA = project.getModel(property.relate);
					if(property.join && relateA!=null && relateA.display.equals("table") && !relateA.name.equals("SrvUser")){
					print("\n					<s:if test=\"#request.alias!='join'\">");
					print("\n						<!-- 连接",relateA.name,"查询时隐藏前面的输入框 -->");
					// When a join on this column is active, span "a" (the normal input) is hidden,
					// and span "b", emitted later, shows the join count instead.
					print("\n						<span class=\"a ${objects.",relateA.name,".on==\"",property.column,"\" ? \"hidden\" : \"\"}\">							");
					print("\n					</s:if>");
					}
					print("\n					  	");
					// Three-state "exclude" toggle: the hidden input named after the field plus
					// "YesNot" holds "not", "yes" or empty, and the link's class reflects it as
					// checked-not, checked-yes or neither.
					print("\n						<a href=\"javascript:void(0);\" title=\"不包含\" class=\"checkbox ${",property.name,"YesNot==\"not\"?\"checked-not\":\"\"}${",property.name,"YesNot==\"yes\"?\"checked-yes\":\"\"}\" for=\"",property.name,"YesNot\"></a>");
					print("\n						<input class=\"YesNot\" type=\"hidden\" name=\"",property.name,"YesNot\" id=\"",property.name,"YesNot\" value=\"${fn:escapeXml(",property.name,"YesNot)}\"/>");
					// Pattern.matches must match the whole input type, so only exactly "text",
					// "textarea" or "html" take this branch; a type like "texts" falls through.
					if(Pattern.matches("text|textarea|html", property.input)){
					print("\n			 			<input type=\"text\" class=\"input\" size=\"16\"  maxlength=\"",property.length,"\" name=\"",property.name,"\" id=\"",property.name,"\"  value=\"${fn:escapeXml(",property.name,")}\"/>");
					}else if(property.input.equals("number")){
						print("");
						if(project.getModel(property.relate)!=null){
							relate = project.getModel(property.relate);
					print("\n			 			<input class=\"input\" size=\"16\" type=\"text\" id=\"",property.name,"\" name=\"",property.name,"\" value=\"${fn:escapeXml(",property.name,")}\" />");
						}else{
					print("\n			 			<input onkeyup=\"this.value=this.value.replace(/[^\\d]/g,'')\" type=\"text\" class=\"input half\"  maxlength=\"8\" size=\"4\" name=\"",property.name,"Min\" id=\"",property.name,"Min\"  value=\"${fn:escapeXml(",property.name,"Min)}\"/>");
					print("\n			 			-");
					print("\n			 			<input onkeyup=\"this.value=this.value.replace(/[^\\d]/g,'')\" type=\"text\" class=\"input half\"  maxlength=\"8\" size=\"4\" name=\"",property.name,"Max\" id=\"",property.name,"Max\"  value=\"${fn:escapeXml(",property.name,"Max)}\"/>");
						}
						print("");
					}else if(property.input.equals("query")){
						print("");
						if(project.getModel(property.relate)!=null){
							relate = project.getModel(property.relate);
					print("\n			 			<input title=\"请输入",project.getModel(property.relate).caption,project.getModel(property.relate).getFlagKey().caption,"进行查询\" class=\"combox\" action=\"");
							if(!empty(property.define)){
								print("",property.define,"");
							}else{
								print("${basePath}${proname}/",pathg(relate.namespace),relate.action,"_query.do");											
							}
							print("?value={param}");
							for(Option option:property.getOptions()){
								print("&",option.text,"=",option.value,"");
							}
							print("");
							// When both models have host keys, the related host key is passed with
							// a {placeholder} naming this model's host key, which the client
							// script fills in before requesting.
							if(relate.getHostKey()!=null && model.getHostKey()!=null){
								print("&",relate.getHostKey().name,"={",model.getHostKey().name,"}");										
							}
							// The text attribute shows the current value's label: get: with the
							// formatted related model name loads the record by the submitted id,
							// and its flag-key property supplies the visible text.
							print("\" size=\"16\" type=\"text\" id=\"",property.name,"\" name=\"",property.name,"\" text=\"${fn:escapeXml(get:",ForMat(project.getModel(property.relate).name),"(",property.name,").",project.getModel(property.relate).getFlagKey().name,")}\" value=\"${fn:escapeXml(",property.name,")}\"/>");
					// The lookup icon does nothing for an empty value; otherwise it opens the
					// related record's details page read-only through the page's href function.
					print("\n			 			<a class=\"lookup\" href=\"javascript:void(0);\" onclick=\"if($.trim($('#",property.name,"').val())==''){return;};window.href('${basePath}${proname}/",pathg(relate.namespace),format(relate.action),"_details.do?id='+$('#",property.name,"').val(),{controller:{editable:false,editable:false,visible:true}})\"></a>");
						}else if(!empty(property.define)){
					print("\n			 			<input title=\"请输入查询\" class=\"combox\" action=\"",property.define,"?value={param}");
							for(Option option:property.getOptions()){
								print("&",option.text,"=",option.value,"");
							}
					print("\" size=\"16\" type=\"text\" id=\"",property.name,"\" name=\"",property.name,"\" text=\"${fn:escapeXml(",property.name,")}\" value=\"${fn:escapeXml(",property.name,")}\"/>	 		");
						}else{
					print("\n			 			非关联对象，不可设置为query类型");
						}
						print("");
					}else if(property.input.equals("combox")){
						print("");
						if(project.getModel(property.relate)!=null){
							relate = project.getModel(property.relate);
					print("\n			 			<select class=\"combox\"  action=\"");
							if(!empty(property.define)){
								print("",property.define,"");
							}else{
								print("${basePath}${proname}/",pathg(relate.namespace),relate.action,"_query.do?size=-1");
							}
							print("");
							for(Option option:property.getOptions()){
								print("&",option.text,"=",option.value,"");
							}
							print("");
							if(relate.getHostKey()!=null && model.getHostKey()!=null){
								print("&",relate.getHostKey().name,"={",model.getHostKey().name,"}");										
							}
					print("\" id=\"",property.name,"\" name=\"",property.name,"\">");
					// The single pre-selected option keeps the submitted value so it survives a
					// reload; its label comes from the related record's flag key.
					print("\n				 				<option selected value=\"${fn:escapeXml(",property.name,")}\">");
					print("\n				 					${fn:escapeXml(get:",ForMat(project.getModel(property.relate).name),"(",property.name,").",project.getModel(property.relate).getFlagKey().name,")}");
					print("\n				 				</option>");
					print("\n				 		</select>");
					print("\n				 		<a class=\"lookup\" href=\"javascript:void(0);\" onclick=\"if($.trim($('#",property.name,"').val())==''){return;};window.href('${basePath}${proname}/",pathg(relate.namespace),format(relate.action),"_details.do?id='+$('#",property.name,"').val(),{controller:{editable:false,visible:true}})\"></a>");
						}else if(!property.getOptions().isEmpty()){
					print("\n			 			<select class=\"combox\" id=\"",property.name,"\" name=\"",property.name,"\">");
								for(Option option:property.getOptions()){
					print("\n							<option value=\"",option.value,"\" ${",property.name,"==",stype(property.type).equals("String")?"'":"",option.value,stype(property.type).equals("String")?"'":"","?\"selected\":\"\"}>",option.text,"</option>");
								}
					print("\n						</select>");
						}else if(stype(property.type).equals("Boolean")){
					print("\n				 		<select class=\"combox\" id=\"",property.name,"\" name=\"",property.name,"\">			            	");
					print("\n							<option value=\"true\" ${",property.name,"=='true'?\"selected\":\"\"}>是</option>");
					print("\n							<option value=\"false\" ${",property.name,"=='false'?\"selected\":\"\"}>否</option>	");
					print("\n						</select> 		");
						}else{
					print("\n				 		 无法自动构造");
						}
						print("");
					}else if(property.input.equals("select")){
					
					print("\n			 		<select id=\"",property.name,"\" name=\"",property.name,"\" >");
					print("\n			 			<option value=\"\">全部</option>");
					if(project.getModel(property.relate)!=null){
					relate = project.getModel(property.relate);
					print("");
						// A custom SQL fragment in define is run through lz:query with one '$' per
						// bound parameter: one per option plus one for the host key. Two options
						// and a host key give lz:query$$$, with the options' text values and then
						// the login host passed as arguments.
						if(property.define!=null && !property.define.trim().equals("")){
					print("\n							    ${lz:set(\"items\", lz:query");
							for(Option option:property.getOptions()){
								print("$");
							}
							if(relate.getHostKey()!=null && model.getHostKey()!=null){
								print("$");
							}
							print("(\"",relate.source,"\",\"",property.define,"");
							if(relate.getHostKey()!=null && model.getHostKey()!=null){
								print(" and ",relate.getHostKey().column,"=? ");
							}
							print("\"");
							for(Option option:property.getOptions()){
								print(" ,",option.text,"");
							}
							if(relate.getHostKey()!=null && model.getHostKey()!=null){
								print(",",letter(project.name),"_login.suHost");
							}
							print(") )}");
						}else if(property.relate.equals("SrvProperty") && (property.input.equals("select") || property.input.equals("combox")) && empty(property.define) && !property.getOptions().isEmpty()){	
					print("\n			 					${lz:set(\"items\", get:propertys(\"",property.getOptions().get(0).text,"\",\"",property.getOptions().get(0).value,"\"))}");
						}else{
					// Default choice list: every row of the related table through "where 1=1".
					// When both models have host keys, the host column condition and the login
					// host argument are added, and the query name gets its single '$'.
					print("\n			 					${lz:set(\"items\", lz:query",(relate.getHostKey()!=null && model.getHostKey()!=null)?"$":"","(\"",relate.source,"\",\"select * from ",relate.table," where 1=1 ",(relate.getHostKey()!=null && model.getHostKey()!=null)?" and "+relate.getHostKey().column+"=? ":"","\"",(relate.getHostKey()!=null && model.getHostKey()!=null)?","+letter(project.name)+"_login.suHost":"",") )}");
						}
					print("\n								<s:iterator value=\"#request.items\" id=\"item\" status=\"i\">");
					// Options use the related foreign-key property for the value and the flag-key
					// property for the label, and match the current request value against the
					// foreign key.
					print("\n								<option value=\"${item.",relate.getForeignKey().name,"}\" ${",property.name,"==item.",relate.getForeignKey().name,"?\"selected\":\"\"}>${item.",relate.getFlagKey().name,"}</option>");
					print("\n								</s:iterator>");
					// Clears items after the loop so a later field cannot pick up this field's
					// rows.
					print("\n								${lz:set(\"items\",null)}");
					}else{
						// A select without a related model uses the fixed options with the same
						// String-quoting rule as combox, then Boolean true/false, then a
						// placeholder option.
						if(!property.getOptions().isEmpty()){
							print("");
							for(Option option:property.getOptions()){
					print("\n							<option value=\"",option.value,"\" ${",property.name,"==",stype(property.type).equals("String")?"'":"",option.value,stype(property.type).equals("String")?"'":"","?\"selected\":\"\"}>",option.text,"</option>");
							}
							print("");
						}else if(stype(property.type).equals("Boolean")){
					print("\n							<option value=\"true\" ${",property.name,"=='true'?\"selected\":\"\"}>是</option>");
					print("\n							<option value=\"false\" ${",property.name,"=='false'?\"selected\":\"\"}>否</option>		 		");
						}else{
					print("\n					 		 <option value=\"\">无法自动构造</option>");						
						}
					}
					print("\n			 		</select>");
					// The lookup link is emitted after the select closes, and only when a related
					// model exists.
					if(project.getModel(property.relate)!=null){
					relate = project.getModel(property.relate);
					print("\n			 		<a class=\"lookup\" href=\"javascript:void(0);\" onclick=\"if($.trim($('#",property.name,"').val())==''){return;};window.href('${basePath}${proname}/",pathg(relate.namespace),format(relate.action),"_details.do?id='+$('#",property.name,"').val(),{controller:{editable:false,visible:true}})\"></a>");
					}
					print("");
					}else if(property.input.equals("checkbox")){
						if(project.getModel(property.relate)!=null){
							relate = project.getModel(property.relate);
					print("\n		 			<select id=\"",property.name,"\" name=\"",property.name,"\" >");
					print("\n		 				<option value=\"\">全部</option>");
							if(property.define!=null && !property.define.trim().equals("")){
					print("\n					    ${lz:set(\"items\", lz:query");
								for(Option option:property.getOptions()){
									print("$");
								}
								if(relate.getHostKey()!=null && model.getHostKey()!=null){
									print("$");
								}
								print("(\"",relate.source,"\",\"",property.define,"");
								if(relate.getHostKey()!=null && model.getHostKey()!=null){
									print(" and ",relate.getHostKey().column,"=? ");
								}
								print("\"");
								for(Option option:property.getOptions()){
									print(" ,",option.text,"");
								}
								if(relate.getHostKey()!=null && model.getHostKey()!=null){
									print(",",letter(project.name),"_login.suHost");
								}
								print(") )}");
							}else{
					print("\n	 					${lz:set(\"items\", lz:query",(relate.getHostKey()!=null && model.getHostKey()!=null)?"$":"","(\"",relate.source,"\",\"select * from ",relate.table," where 1=1 ",(relate.getHostKey()!=null && model.getHostKey()!=null)?" and "+relate.getHostKey().column+"=? ":"","\"",(relate.getHostKey()!=null && model.getHostKey()!=null)?","+letter(project.name)+"_login.suHost":"",") )}");
							}
					print("\n						<s:iterator value=\"#request.items\" id=\"item\" status=\"i\">");
					print("\n						<option value=\"#${item.",relate.getForeignKey().column,"}#\" ${lz:idin(",property.name,",item.",relate.getForeignKey().column,")?\"selected\":\"\"}>${item.",relate.getFlagKey().column,"}</option>");
					print("\n						</s:iterator>");
					print("\n						${lz:set(\"items\",null)}");
					print("\n					</select>");
					// This lookup passes the value as key rather than id, because the submitted
					// value is the #-wrapped form.
					print("\n					<a class=\"lookup\" href=\"javascript:void(0);\" onclick=\"if($.trim($('#",property.name,"').val())==''){return;};window.href('${basePath}${proname}/",pathg(relate.namespace),format(relate.action),"_details.do?key='+$('#",property.name,"').val(),{controller:{editable:false,visible:true}})\"></a>");
						}else if(!property.getOptions().isEmpty()){
					print("");
							// Option-based checkboxes: String types keep the #value# wrapping and
							// compare with the whole wrapped string. Long, Integer and Short use
							// lz:bitin to test the option against the stored number. Other types
							// get a notice.
							if(stype(property.type).equals("String")){
					print("\n				 		<select id=\"",property.name,"\" name=\"",property.name,"\" >");
					print("\n			 				<option value=\"\">全部</option>");
								for(Option option:property.getOptions()){
					print("\n							<option value=\"#",option.value,"#\" ${",property.name,"=='#",option.value,"#'?\"selected\":\"\"}>",option.text,"</option>");
								}
					print("\n						</select>");			
							}else if(Pattern.matches("Long|Integer|Short", stype(property.type))){
					print("\n						<!-- 数值型的checkbox，暂时以select方式查询，后面改成多值查询 -->				");
					print("\n						<select id=\"",property.name,"\" name=\"",property.name,"\" >");
					print("\n			 				<option value=\"\">全部</option>");
								for(Option option:property.getOptions()){
					print("\n							<option value=\"",option.value,"\" ${lz:bitin(",property.name,",",option.value,")?\"selected\":\"\"}>",option.text,"</option>");
								}
					print("\n						</select>");			
							}else{
					print("\n						 	无法自动构造");
							}
							print("");
						}else if(stype(property.type).equals("Boolean")){
					print("\n				 	<select id=\"",property.name,"\" name=\"",property.name,"\" >");
					print("\n		 				<option value=\"\">全部</option>					            	");
					print("\n						<option value=\"true\" ${",property.name,"=='true'?\"selected\":\"\"}>是</option>");
					print("\n						<option value=\"false\" ${",property.name,"=='false'?\"selected\":\"\"}>否</option>	");
					print("\n					</select>");
						}else{
					print("\n				 		 无法自动构造");
						}
						print("");
					}else if(property.input.equals("menoy")){
					print("\n			 		    <input onchange=\"onkeyup()\" onkeyup=\"var reg=/^-?(([1-9]\\d{0,9})|0)?(\\.)?(\\d+)?/;this.value=this.value.match(reg)?this.value.match(reg)[0]:''\" type=\"text\" class=\"input half\"  maxlength=\"8\" size=\"4\" name=\"",property.name,"Min\" id=\"",property.name,"Min\"  value=\"${fn:escapeXml(",property.name,"Min)}\"/>");
					print("\n			 			-");
					print("\n			 			<input onchange=\"onkeyup()\" onkeyup=\"var reg=/^-?(([1-9]\\d{0,9})|0)?(\\.)?(\\d+)?/;this.value=this.value.match(reg)?this.value.match(reg)[0]:''\" type=\"text\" class=\"input half\"  maxlength=\"8\" size=\"4\" name=\"",property.name,"Max\" id=\"",property.name,"Max\"  value=\"${fn:escapeXml(",property.name,"Max)}\"/>");
					}else if(property.input.equals("datetime")){
					print("\n			 			<input type=\"datetime\" class=\"input\" ref=\"",property.name,"\" name=\"",property.name,"Exp\" id=\"",property.name,"Exp\" start=\"${lz:date(",property.name,"Start,\"yyyy-MM-dd HH:mm:ss\")}\" end=\"${lz:date(",property.name,"End,\"yyyy-MM-dd HH:mm:ss\")}\" exp=\"${fn:escapeXml(",property.name,"Exp)}\">");
					print("\n				 		<!--");
					print("\n				 			<input onchange=\"void(0);\" onClick=\"WdatePicker({dateFmt:'",!empty(property.define)?property.define:"yyyy-MM-dd HH:mm:ss","'})\" type=\"text\" class=\"input\" size=\"14\" maxlength=\"19\" name=\"",property.name,"Start\" id=\"",property.name,"Start\"  value=\"${lz:date(",property.name,"Start,\"yyyy-MM-dd HH:mm:ss\")}\"/>");
					print("\n							起</dd></dl><dl class=\"query-item\"><dt>",property.caption,"：</dt><dd>");
					print("\n							<input onchange=\"void(0);\" onClick=\"WdatePicker({dateFmt:'",!empty(property.define)?property.define:"yyyy-MM-dd HH:mm:ss","'})\" type=\"text\" class=\"input\" size=\"14\" maxlength=\"19\" name=\"",property.name,"End\" id=\"",property.name,"End\"  value=\"${lz:date(",property.name,"End,\"yyyy-MM-dd HH:mm:ss\")}\"/>");
					print("\n							止");
					print("\n						-->");
					}else if(property.input.equals("date")){
					print("\n			 			<input type=\"date\" class=\"input\" ref=\"",property.name,"\" name=\"",property.name,"Exp\" id=\"",property.name,"Exp\" start=\"${lz:date(",property.name,"Start,\"yyyy-MM-dd\")}\" end=\"${lz:date(",property.name,"End,\"yyyy-MM-dd\")}\" exp=\"${fn:escapeXml(",property.name,"Exp)}\">");					
					print("\n				 		<!--");
					print("\n				 			<input onchange=\"void(0);\" onClick=\"WdatePicker({dateFmt:'",!empty(property.define)?property.define:"yyyy-MM-dd","'})\" type=\"text\" class=\"input\" size=\"14\" maxlength=\"19\" name=\"",property.name,"Start\" id=\"",property.name,"Start\"  value=\"${lz:date(",property.name,"Start,\"yyyy-MM-dd\")}\"/>");
					print("\n							起</dd></dl><dl class=\"query-item\"><dt>",property.caption,"：</dt><dd>");
					print("\n							<input onchange=\"void(0);\" onClick=\"WdatePicker({dateFmt:'",!empty(property.define)?property.define:"yyyy-MM-dd","'})\" type=\"text\" class=\"input\" size=\"14\" maxlength=\"19\" name=\"",property.name,"End\" id=\"",property.name,"End\"  value=\"${lz:date(",property.name,"End,\"yyyy-MM-dd\")}\"/>");
					print("\n							止");
					print("\n						-->	 	 ");
					}else if(property.input.equals("radio")){
					print("\n			 		<input type=\"radio\" value=\"\" name=\"",property.name,"\" id=\"",property.name,"\" ${",property.name,"==null?\"checked\":\"\"}/>");
					print("\n					全部&nbsp;&nbsp;");
						if(!property.getOptions().isEmpty()){
							print("");
								for(Option option:property.getOptions()){
					print("\n					<input type=\"radio\" value=\"",option.value,"\" name=\"",property.name,"\" id=\"",property.name,"\" ${",property.name,"=='",option.value,"'?\"checked\":\"\"}/>",option.text,"&nbsp;&nbsp;");
								}
								print("");
						}else if(stype(property.type).equals("Boolean")){
					print("\n			 	     <input type=\"radio\" value=\"1\" name=\"",property.name,"\" id=\"",property.name,"\" ${",property.name,"=='true'?\"checked\":\"\"}/>");
					print("\n					是&nbsp;&nbsp;");
					print("\n					<input type=\"radio\" value=\"0\" name=\"",property.name,"\" id=\"",property.name,"\" ${",property.name,"=='false'?\"checked\":\"\"}/>否");
						}else{
					print("\n				 		无法自动构造单选控件");
						}
						print("");
					}else if(property.input.equals("tree")){
						print("");
						if(project.getModel(property.relate)!=null){
							relate = project.getModel(property.relate);
					print("\n				  		<select class=\"combox\" id=\"",property.name,"\" name=\"",property.name,"\" action=\"${basePath}${proname}/",pathg(relate.namespace),relate.action,"_tree.do?",(relate.getFamilyKey()!=null && stype(property.type).equals("String"))?"family":"parent","={param}");
							if(relate.getHostKey()!=null && model.getHostKey()!=null){
								print("&",relate.getHostKey().name,"={",model.getHostKey().name,"}");										
							}
					print("\">");
					print("\n							<option value=\"${fn:escapeXml(",property.name,")}\">");
						// Family-keyed trees label the current value by querying the related table
						// on its family column (plus the host column when both models have host
						// keys) and reading the first row's flag key. Other trees use the get:
						// loader.
						if(relate.getFamilyKey()!=null && stype(property.type).equals("String")){
					print("\n									${lz:query$",(relate.getHostKey()!=null && model.getHostKey()!=null)?"$":"","('",project.getModel(property.relate).source,"','select * from ",project.getModel(property.relate).table," where ",relate.getFamilyKey().column,"=? ",(relate.getHostKey()!=null && model.getHostKey()!=null)?" and "+relate.getHostKey().column+"=? ":"","',",property.name,(relate.getHostKey()!=null && model.getHostKey()!=null)?","+letter(project.name)+"_login.suHost":"",")[0].",project.getModel(property.relate).getFlagKey().name,"}");
						}else{
					print("\n									${get:",ForMat(project.getModel(property.relate).name),"(",property.name,").",project.getModel(property.relate).getFlagKey().name,"}");
						}
					print("\n							</option>");
					print("\n						</select>");
						}else{
					print("\n				 			tree未关联对象");
						}
						print("");
					}else{
						print("");
						if(property.primary){
					// Primary-key search boxes filter to digits only when the key type is Long or
					// Integer.
					print("\n			  	    <input ",Pattern.matches("Long|Integer", stype(property.type))?"onkeyup=\"this.value=this.value.replace(/[^\\d]/g,'')\" ":"","type=\"text\" class=\"input\"  maxlength=\"12\" size=\"16\" name=\"",property.name,"\" id=\"",property.name,"\"  value=\"${fn:escapeXml(",property.name,")}\"/>");
						}else if(stype(property.type).equals("Date")){
					print("\n		 			<input onchange=\"void(0);\" onClick=\"WdatePicker({dateFmt:'",!empty(property.define)?property.define:"yyyy-MM-dd HH:mm:ss","'})\" type=\"text\" class=\"input\" size=\"14\" maxlength=\"19\" name=\"",property.name,"Start\" id=\"",property.name,"Start\"  value=\"${lz:date(",property.name,"Start,\"yyyy-MM-dd HH:mm:ss\")}\"/>");
					// This markup closes the current dd and dl and opens a second definition item
					// for the end value, so the </dd></dl> printed after the join block closes
					// that second item.
					print("\n					起</dd></dl><dl class=\"query-item\"><dt>",property.caption,"：</dt><dd>");
					print("\n					<input onchange=\"void(0);\" onClick=\"WdatePicker({dateFmt:'",!empty(property.define)?property.define:"yyyy-MM-dd HH:mm:ss","'})\" type=\"text\" class=\"input\" size=\"14\" maxlength=\"19\" name=\"",property.name,"End\" id=\"",property.name,"End\"  value=\"${lz:date(",property.name,"End,\"yyyy-MM-dd HH:mm:ss\")}\"/>");
					print("\n					止");
						}else if(project.getModel(property.relate)!=null){
							relate = project.getModel(property.relate);
					print("\n					<input title=\"请输入",project.getModel(property.relate).caption,project.getModel(property.relate).getFlagKey().caption,"进行查询\" class=\"combox\" action=\"");
							if(!empty(property.define)){
								print("",property.define,"");
							}else{
								print("${basePath}${proname}/",pathg(relate.namespace),relate.action,"_query.do");											
							}
							print("?value={param}");
							if(relate.getHostKey()!=null && model.getHostKey()!=null){
								print("&",relate.getHostKey().name,"={",model.getHostKey().name,"}");										
							}
					print("\" size=\"16\" type=\"text\" id=\"",property.name,"\" name=\"",property.name,"\" text=\"${fn:escapeXml(get:",ForMat(project.getModel(property.relate).name),"(",property.name,").",project.getModel(property.relate).getFlagKey().name,")}\" value=\"${fn:escapeXml(",property.name,")}\"/>");
						}else if(Pattern.matches("Long|Integer", stype(property.type))){
					print("\n					<input onkeyup=\"this.value=this.value.replace(/[^\\d]/g,'')\" type=\"text\" class=\"input half\"  maxlength=\"8\" size=\"4\" name=\"",property.name,"Min\" id=\"",property.name,"Min\"  value=\"${fn:escapeXml(",property.name,"Min)}\"/>");
					print("\n			 		-");
					print("\n			 		<input onkeyup=\"this.value=this.value.replace(/[^\\d]/g,'')\" type=\"text\" class=\"input half\"  maxlength=\"8\" size=\"4\" name=\"",property.name,"Max\" id=\"",property.name,"Max\"  value=\"${fn:escapeXml(",property.name,"Max)}\"/>");
						}else if(Pattern.matches("Double|Float", stype(property.type))){
					// Double and Float ranges accept an integer part without a leading zero (or a
					// single 0) and at most two decimals; "3.145" is cut to "3.14".
					print("\n			 		<input onchange=\"onkeyup()\" onkeyup=\"var reg=/^(([1-9]\\d{0,9})|0)(\\.)?(\\d{1,2})?/;this.value=this.value.match(reg)?this.value.match(reg)[0]:''\" type=\"text\" class=\"input half\"  maxlength=\"8\" size=\"4\" name=\"",property.name,"Min\" id=\"",property.name,"Min\"  value=\"${fn:escapeXml(",property.name,"Min)}\"/>");
					print("\n			 		-");
					print("\n			 		<input onchange=\"onkeyup()\" onkeyup=\"var reg=/^(([1-9]\\d{0,9})|0)(\\.)?(\\d{1,2})?/;this.value=this.value.match(reg)?this.value.match(reg)[0]:''\" type=\"text\" class=\"input half\"  maxlength=\"8\" size=\"4\" name=\"",property.name,"Max\" id=\"",property.name,"Max\"  value=\"${fn:escapeXml(",property.name,"Max)}\"/>");
						}else if(!property.getOptions().isEmpty()){
					print("\n			 		<select id=\"",property.name,"\" name=\"",property.name,"\">");
					print("\n			 				<option value=\"\">全部</option>");
							for(Option option:property.getOptions()){
					print("\n							<option value=\"",option.value,"\" ${",property.name,"==",stype(property.type).equals("String")?"'":"",option.value,stype(property.type).equals("String")?"'":"","?\"selected\":\"\"}>",option.text,"</option>");
							}
					print("\n					</select>");
						}else if(stype(property.type).equals("Boolean")){
					print("\n			 		<select id=\"",property.name,"\" name=\"",property.name,"\">");
					print("\n			 				<option value=\"\">全部</option>");
					print("\n			 				<option value=\"true\" ${",property.name,"=='true'?\"selected\":\"\"}>是</option>");
					print("\n							<option value=\"false\" ${",property.name,"=='false'?\"selected\":\"\"}>否</option>");
					print("\n					</select>");
						}else{
					print("\n		 				无法自动构造");
						}
						print("");
					}
		
					print("");
					// The related model is looked up again for the join tail. The test must mirror
					// the one that opened span "a" above.
					relateB = project.getModel(property.relate);
					if(property.join && relateB!=null && relateB.display.equals("table") && !relateB.name.equals("SrvUser")){
					print("\n					<s:if test=\"#request.alias!='join'\">");
					print("\n						</span>");
					print("\n						<!-- 连接查询按钮-->");
					// The join radio carries the current join object as escaped JSON in its value,
					// and its url points at the related action's ".join.do". It is checked when
					// that join is active on this column.
					print("\n						<input class=\"join\" type=\"radio\" autocomplete=\"off\" ${objects.",relateB.name,".on==\"",property.column,"\" ? \"checked='checked'\" : \"\"} value=\"${lz:html(lz:json(objects.",relateB.name,"))}\" title=\"连接",relateB.caption,"查询\" id=\"",relateB.name,"\" name=\"",relateB.name,"\" ref=\"",property.column,"\" url=\"${basePath}${proname}/",pathg(relateB.namespace),relateB.action,".join.do\"/>");
					print("\n						<span class=\"b ${objects.",relateB.name,".on==\"",property.column,"\" ? \"\" : \"hidden\"}\">");
					print("\n							连接查询(${objects.",relateB.name,".count})");
					print("\n						</span>	");
					print("\n					</s:if>");
					}
					print("\n															");
					print("\n					 ");
					print("\n					</dd>");
					print("\n				</dl>						");
					print("\n				");
					// Closes the canQueryable check, so a hidden field leaves no dl in the output.
					print("\n			</s:if>");
					print("\n			");
					print("\n			");					
					print("\n			<!-- ----------------查询相关字段---------------- -->");					
				}
			}			
			print("\n		");
			print("\n			<div class=\"line\"></div>");
			print("\n			");
			print("\n			<div class=\"group condition\">");
			print("\n				<strong>统计分组：</strong>				");
			print("\n				<ul>");											
			// Second walk over the properties: one group-by checkbox for each property with the
			// group flag; other properties contribute nothing here.
			for(int i=0;i<model.getPropertys().size();i++){
				property = model.getPropertys().get(i);
				if(!property.group){
					continue;
				}
			print("\n					<li>");
			print("\n						<input ${",property.name,"Group==true?\"checked='checked'\":\"\"} class=\"groupBy\" type=\"checkbox\" name=\"groupBy\" value=\"",property.name,"\"/>");
				
				// Date group fields add a granularity select. Each value is a pair "SQL date
				// pattern,display pattern" split at the comma. For example, "%Y-%m,yyyy年MM月"
				// groups by month, and the part after the comma later formats the labels.
				if(stype(property.type).equals("Date")){
			print("\n					 	<select name=\"",property.name,"TimeType\">");
			// The first option repeats the monthly pair under the bare caption, so monthly
			// grouping is the default when no TimeType was selected.
			print("\n					 		<option value=\"%Y-%m,yyyy年MM月\">",property.caption,"</option>");
					 		print("\n					 		");
			print("\n					 		<option ${",property.name,"TimeType==\"%Y,yyyy年\"?\"selected\":\"\"} value=\"%Y,yyyy年\">");
			print("\n						 	每年(",property.caption,")</option>");
			print("\n						 	<option ${",property.name,"TimeType==\"%Y-%m,yyyy年MM月\"?\"selected\":\"\"} value=\"%Y-%m,yyyy年MM月\">");
			print("\n						 	每月(",property.caption,")</option>");
			print("\n						 	<option ${",property.name,"TimeType==\"%Y%U,yyyy年第ww周\"?\"selected\":\"\"} value=\"%Y%U,yyyy年第ww周\">");
			print("\n						 	每周(",property.caption,")</option>");
			print("\n						 	<option ${",property.name,"TimeType==\"%Y-%m-%d,yyyy年MM月dd日\"?\"selected\":\"\"} value=\"%Y-%m-%d,yyyy年MM月dd日\">");
			print("\n						 	每日(",property.caption,")</option>");
			print("\n						 	<option ${",property.name,"TimeType==\"%Y-%m-%d %H,yyyy年MM月dd日 HH点\"?\"selected\":\"\"} value=\"%Y-%m-%d %H,yyyy年MM月dd日 HH点\">");
			print("\n						 	每时(",property.caption,")</option>");			
			print("\n						 	");
			print("\n						 	<option ${",property.name,"TimeType==\"%m,MM月\"?\"selected\":\"\"} value=\"%m,MM月\">");
			print("\n						 	月份(",property.caption,")</option>");
			print("\n						 	<option ${",property.name,"TimeType==\"%U,第ww周\"?\"selected\":\"\"} value=\"%U,第ww周\">");
			print("\n						 	周份(",property.caption,")</option>");
			print("\n						 	<option ${",property.name,"TimeType==\"%w,EEEE\"?\"selected\":\"\"} value=\"%w,EEEE\">");
			print("\n						 	星期(",property.caption,")</option>");
			print("\n						 	<option ${",property.name,"TimeType==\"%d,dd日\"?\"selected\":\"\"} value=\"%d,dd日\">");
			print("\n						 	天份(",property.caption,")</option>");
			// Hour-of-day grouping is offered only for datetime inputs, because plain dates carry
			// no hour.
			if(property.input.equals("datetime")){
			print("\n						 	<option ${",property.name,"TimeType==\"%H,HH点\"?\"selected\":\"\"} value=\"%H,HH点\">");
			print("\n						 	时份(",property.caption,")</option>");
			}
			print("\n					 		");
			print("\n					 	</select>");
				}else{
					print();
					print(property.caption);
					print();
				}
				print("\n					 	&nbsp;&nbsp;");
				print("\n					</li>");
			}
					
			print("\n					<div class=\"clear\"></div>");
			print("\n				</ul>");
			print("\n				<div class=\"clear\"></div>");
			print("\n			</div>");
			print("\n			<div class=\"line\"></div>");
			print("\n			");
			print("\n						");
			print("\n			<div class=\"sum condition\">");
			print("\n				<strong>统计类型：</strong>");
			print("\n				<ul>");
			print("\n					<li>");
			// Row count is always available as a sum type, ahead of the per-property ones.
			print("\n						<input ${countSum==true?\"checked='checked'\":\"\"} class=\"sumBy\" type=\"checkbox\" name=\"sumBy\" value=\"count\"/>");
			print("\n						数量&nbsp;&nbsp;");
			print("\n					</li>");																
			// Third walk over the properties: one sum checkbox per property with the sum flag.
			for(int i=0;i<model.getPropertys().size();i++){
				property = model.getPropertys().get(i);
				if(!property.sum){
					continue;
				}
			print("\n					<li>");
			print("\n					 	<input ${",property.name,"Sum==true?\"checked='checked'\":\"\"} class=\"sumBy\" type=\"checkbox\" name=\"sumBy\" value=\"",property.name,"\"/>");
			print("\n						",property.caption,"&nbsp;&nbsp;");
			print("\n					</li>");
			}
			
			print("\n			");
			
			// User-editable region inside the sum list, for extra sum entries that survive
			// regeneration.
			print(define("<!------------------------","SELSATEC_SUM_DEFINE","------------------------>"));
			
			print("\n					<div class=\"clear\"></div>");
			print("\n				</ul>");
			print("\n				<div class=\"clear\"></div>");
			print("\n			</div>");
			print("\n			");	
			print("\n			");		
			print("\n			<div class=\"line\"></div>");
			print("\n			<div class=\"option\">			");
			print("\n				<table border=\"0\" cellspacing=\"0\" cellpadding=\"0\">");
			print("\n				  <tr>");
			print("\n				    <td>");
			// Carries the current display mode (all and fields) through the query submit so the
			// chosen columns are kept.
			print("\n						<input type=\"hidden\" name=\"all\" value=\"${fn:escapeXml(all)}\" />");
			print("\n						<input type=\"hidden\" name=\"fields\" value=\"${fn:escapeXml(fields)}\" />");
			print("\n						<button class=\"button\" type=\"submit\">");
			print("\n						&nbsp;<img align=\"absmiddle\" width=\"20\" src=\"${basePath}",pathg(project.namespace),"images/icons/Zoom.png\"/>");
			print("\n						查询&nbsp;&nbsp;</button>		");
			print("\n						<button class=\"button\" onclick=\"clearForm()\" type=\"button\">");
			print("\n						&nbsp;<img align=\"absmiddle\" width=\"20\" src=\"${basePath}",pathg(project.namespace),"images/icons/2008825642250778045.png\"/>");
			print("\n						重置&nbsp;&nbsp;</button>");
			print("\n						<button class=\"button\" onclick=\"saveForm()\" type=\"button\">");
			print("\n						&nbsp;<img align=\"absmiddle\" width=\"20\" src=\"${basePath}",pathg(project.namespace),"images/icons/2008825642250778030.png\"/>");
			print("\n						保存&nbsp;&nbsp;</button>");
			print("\n					</td>");
			print("\n				  </tr>");
			print("\n				</table>");
			print("\n				<div class=\"clear\"></div>");			
			print("\n			</div>");
			print("\n		</form>");
			print("\n	</div>");
			}
			print();
			print("\n");
			print();
			// When no query field passed its check (or none was generated), the script removes the
			// query panel and the elements before it, so the empty form does not show.
			print("\n<s:if test=\"#request.haveQuery==false\">");
			print("\n<script>");
			print("\n$(function(){");
			print("\n	$(\".query\").parent().prevAll().remove();");
			print("\n	$(\".query\").parent().remove();");
			print("\n})");
			print("\n</script>");
			print("\n</s:if>");
			print("\n	");
			print("\n</td></tr><tr><td>");
			print("\n	  			");
			print("\n	<div class=\"content\">");
			print("\n	");
			// With no group and no sum selected, the page shows the usage help; the results area
			// is generated only when at least one of them is chosen.
			print("\n		<s:if test=\"#request.groupCount==0 && #request.sumCount==0\">");
			print("\n		<div style=\"padding:10px;line-height:32px;font-size:14px;\">");
			print("\n			<img width=\"25\" height=\"25\" align=\"absmiddle\" src=\"${basePath}",pathg(project.namespace),"images/icons/20088256421529677807.png\" />");
			print("\n			&nbsp;&nbsp;<font size=\"3\">[统计说明]：</font><br/>");
			print("\n			1：先根据查询条件筛选出您想要的数据，然后选择下面不同的分组类型和统计类型，查询出N种不同类型的统计数据<br/>");
			print("\n			2：统计分组指的是根据不同的类型把查出的数据分成不的组分别进行统计,统计类型同时最多只能选择三项（当选择三项分组时，系统将使用这三项进行交叉分组统计）<br/>");
			print("\n			3：统计类型指的是要统计哪些内容,当统计分组和统计类型都只选择一项时，数据可以通过表格、饼图、柱状图、曲线图...等多种方式展示数据<br/>");
			print("\n			4：关于时间分组：<br/>");
			print("\n			&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;");
			print("\n			每年,每月,每周,每日,每时表示每个时间单元不重复，比如两年的每日会分成365*2=730个统计单位<br/>");
			print("\n			&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;");
			print("\n			月份,周份,星期,天份,时份表未每个时间单元重复分组，比如你查询再久的时间范围，按月份永远只分成12组，按星期的话永远只分成7组.....");
			print("\n		</div>");
			print("\n		</s:if>");
			print("\n		<s:else>");
			print("\n		<div class='viewtypes'>");
			print("\n			");
			print("\n		</div>");
			print("\n		<div id=\"stats\" class=\"stats\"></div>");
			print("\n		<script>");
			print("\n		var stats = {");
			// Adding 0 turns a missing count into 0, so the script always gets a numeric literal;
			// when groupBy and timeTypes are missing, lz:or falls back to "[]".
			print("\n			groupCount:${groupCount+0},");
			print("\n			sumCount:${sumCount+0},");
			print("\n			groupBy:${lz:or(lz:json(groupBy),\"[]\")},");
			// Only the part of each sumBy entry before the first ':' is kept, and a comma is
			// written before every entry after the first; ["count:x","price:y"] becomes
			// ["count","price"].
			print("\n			sumBy:[<s:iterator value=\"#request.sumBy\" id=\"item\" status=\"i\">${i.count>1?\",\":\"\"}\"${lz:split(item,\":\")[0]}\"</s:iterator>],");
			print("\n			haveTimeType:${haveTimeType==true},");
			print("\n			timeTypes:${lz:or(lz:json(timeTypes),\"[]\")},");
			print("\n			viewType:\"${lz:js(lz:or(viewType,\"table\"))}\"			");
			print("\n		};");
			print("\n		stats.structs={");
			print("\n		 	  \"count\":\"总数\"");
			// Fourth walk over the properties: a caption entry for each property that is a sum or
			// group field and has a real SQL type; entries are listed after the built-in "count"
			// caption.
			for(int i=0;i<model.getPropertys().size();i++){
				property = model.getPropertys().get(i);
				if(!property.sum && !property.group || property.sql_type.equals("NONE")){
					continue;
				}
			print("\n			  ,\"",property.name,"\":\"",property.caption,"\"");
			}
			// Request-supplied sum entries of the form key:x:caption add their own caption entry.
			// Only entries that split into exactly three parts are used.
			print("\n			  <s:iterator value=\"#request.sumBy\" id=\"sumName\" status=\"i\">");
			print("\n			  ${lz:set(\"array\",lz:split(sumName,\":\"))}${lz:set(\"arrayCount\",lz:size(array))}");
			print("\n			  <s:if test=\"#request.arrayCount==3\">,\"${array[0]}\":\"${array[2]}\"</s:if>");
			print("\n			  </s:iterator>");
			print("\n		}");
			print("\n		stats.datas=[ ");
			// Fifth walk builds one object per result row, each starting with count. For each
			// group property, the display text is captured into itemValue and then trimmed and
			// JS-escaped before it becomes a string value.
			print("\n		 	  <s:iterator value=\"#request.list\" id=\"item\" status=\"i\">${i.count>1?\",\":\"\"}{\"count\":\"${item.count}\"");
			for(int i=0;i<model.getPropertys().size();i++){
				property = model.getPropertys().get(i);
				if(!property.group){
					continue;
				}
			print("\n			  <lz:set name=\"itemValue\">");
			
				// Related properties are checked first, so a related field always shows the
				// related label even if its input type is text. List and checkbox relations cannot
				// be labeled and print [error].
				if(project.getModel(property.relate)!=null){
					relate = project.getModel(property.relate);
					print("");
					if(property.input.equals("list") || property.input.equals("checkbox")){	
					print("\n					 	 [error]	 	 ");
					}else if(relate.getFamilyKey()!=null && stype(property.type).equals("String")){
					print("\n						 ${lz:query$('",project.getModel(property.relate).source,"','select * from ",project.getModel(property.relate).table," where ",relate.getFamilyKey().column,"=?',item.",property.name,")[0].",project.getModel(property.relate).getFlagKey().name,"}");
					}else{
					print("\n					 	 ${get:",ForMat(project.getModel(property.relate).name),"(item.",property.name,").",project.getModel(property.relate).getFlagKey().name,"}			 	 ");
					}
					print("");
				}else if(property.input.equals("text")){
					print("\n						 ${item.",property.name,"}");
				}else if(property.primary){
					print("\n						 ${lz:zerofill(item.",property.name,",6)}");
				}else if(Pattern.matches("textarea|html", property.input)){
					print("\n					 	${lz:left(item.",property.name,",32)}");
				}else if(property.input.equals("number")){
					print("\n					 	 ${item.",property.name,"}");
				}else if(stype(property.type).equals("Date")){
					// Date groups are formatted with the display half of the chosen TimeType pair:
					// "%Y,yyyy年" yields the pattern after the comma, so the year label comes out
					// in that pattern.
					print("\n					 	 ${lz:date(item.",property.name,",lz:split(",property.name,"TimeType,\",\")[1])}		 	 ");
				}else if(property.input.equals("select")){
					print("");
					if(!property.getOptions().isEmpty()){
					print("");
						for(Option option:property.getOptions()){
					print("\n						 ${item.",property.name,"==",stype(property.type).equals("String")?"'":"",option.value,stype(property.type).equals("String")?"'":"","?\"",option.text,"\":\"\"}");
						}
					print("");
					}else if(stype(property.type).equals("Boolean")){
					print("\n					 	 ${item.",property.name,"==true?\"是\":\"否\"}						 	");
					}else{
					print("\n					 	 ${item.",property.name,"}");
					}
					print("");
				}else if(property.input.equals("checkbox")){	
					print("\n						[error]");	
				}else if(property.input.equals("file")){
					print("\n					 	[error]");
				}else if(property.input.equals("image")){
					print("\n					 	[error] \n					 ");
				}else if(INT(property.length)>128){
					print("\n					 	${lz:left(item.",property.name,",32)}");
				}else{
					print("");
					if(!property.getOptions().isEmpty()){
					print("");
						for(Option option:property.getOptions()){
					print("\n							 ${item.",property.name,"==",stype(property.type).equals("String")?"'":"",option.value,stype(property.type).equals("String")?"'":"","?\"",option.text,"\":\"\"}");								
						}
					print("");
					}else if(stype(property.type).equals("Boolean")){
					print("\n				 			${item.",property.name,"==true?\"是\":\"否\"}");
					}else{
					print("\n			 				${item.",property.name,"}");
					}
					print("");
				}
			
			print("\n		  	 </lz:set>");
			print("\n		  	 ,\"",property.name,"\":\"${lz:js(lz:trim(itemValue))}\"");
			}
				
			print();
			
			//统计字段
			for(int i=0;i<model.getPropertys().size();i++){
				property = model.getPropertys().get(i);
				if(!property.sum){
					continue;
				}
			print("\n		  	 ,\"",property.name,"\":\"${lz:digit(item.",property.name,",2)}\"");
			}			
			
			// Matching values for request-supplied sum entries, read from the row under the
			// entry's key; the exactly-three-parts test must match the one used for the captions.
			print("\n			  <s:iterator value=\"#request.sumBy\" id=\"sumName\" status=\"i\">");
			print("\n			  ${lz:set(\"array\",lz:split(sumName,\":\"))}${lz:set(\"arrayCount\",lz:size(array))}");
			print("\n			  <s:if test=\"#request.arrayCount==3\">,\"${array[0]}\":\"${item[array[0]]}\"</s:if>");
			print("\n			  </s:iterator>");
					
			print("\n			 }</s:iterator>");
			print("\n		 ]");
			print("\n		 </script>");
			print("\n		 </s:else>");
			print("\n		 ");
			print("\n	</div>");
			print("\n  ");
			print("\n  ");
			print("\n </td></tr></table>");
			print("\n");
			print("\n<script>");
			print("\n	");
			// Shows any tips message passed with the request, JS-escaped so quotes in it cannot
			// break the script.
			print("\n	showTips(\"${lz:js(tips.value)}\");");
			print("\n");
			// A controller.mutual set at request time wins ("dialog" opens a modal, "page" submits
			// in place). Otherwise the model's mutual setting is printed as a literal: "dialog"
			// becomes else if(true), anything else becomes else if(false), which falls through to
			// the in-page submit.
			print("\n	function href(url,params){");
			print("\n		if(${controller.mutual==\"dialog\"})");
			print("\n			top.$.showModalDialog({url:url},params,window);");
			print("\n		else if(${controller.mutual==\"page\"})");
			print("\n			$.submit(url,params,\"_self\");");
			print("\n		else if(",model.mutual.equals("dialog"),")");
			print("\n			top.$.showModalDialog({url:url},params,window);");
			print("\n		else");
			print("\n			$.submit(url,params,\"_self\");	");
			print("\n	}");
			print("\n	");
			// Saving requires at least one non-blank, non-hidden condition. Blank values are
			// deleted first, and hidden inputs such as all and fields are kept but not counted, so
			// a form with only hidden values is refused.
			print("\n	function saveForm(){");
			print("\n		var params = $(\"#queryForm\").params();");
			print("\n		var paramCount = 0;");
			print("\n		for(var o in params){");
			print("\n			if($.trim(params[o])==\"\")");
			print("\n				delete params[o];");
			print("\n			else if($(\"#queryForm *[name='\"+o+\"']\").attr(\"type\")==\"hidden\"){");
			print("\n				");
			print("\n			}else");
			print("\n				paramCount++;");
			print("\n		}");
			print("\n		if(paramCount==0){");
			print("\n			top.Alert(\"没有任何查询条件，不能保存\");");
			print("\n			return;");
			print("\n		}");
			// Opens the saved-query editor with this page's path and the JSON-encoded conditions.
			// On the first callback (any non-object) it hides the path and params fields inside
			// the dialog's iframe. On a saved record with an sqId it forces the shortcut bar
			// visible and reloads with Q set to the new id.
			print("\n		var dialog = top.$.open(\"${basePath}",pathg(project.namespace),pathg(project.getModel("SrvQuery").namespace),project.getModel("SrvQuery").action,"_edit.do\",{");
			print("\n			\"srvQuery.sqPath\":\"${servletPath}\",");
			print("\n			\"srvQuery.sqParams\":JSON.stringify(params)");
			print("\n		},function(object){");
			print("\n			if(typeof(object)!=\"object\"){");
			print("\n				try{");
			print("\n					dialog.find(\"iframe\").get(0).contentWindow.$(\"#sqPath\").parents(\"dl\").hide();");
			print("\n					dialog.find(\"iframe\").get(0).contentWindow.$(\"#sqParams\").parents(\"dl\").hide();");
			print("\n				}catch(e){}");
			print("\n			}else if(object && object.sqId){");
			print("\n				top.Alert(\"快速查询链接保存成功\");");
			print("\n				$.cache(\"shortcuts\",\"show\");");
			print("\n				$.submit(\"${location}?Q=\"+object.sqId,params);");
			print("\n			}");
			print("\n		});		");
			print("\n	}");
			print("\n	$(function(){");
			// Returning false stops the event from reaching the surrounding link, whose own
			// onclick would otherwise run the saved query instead of confirming the delete.
			print("\n		$(\".shortcuts .item span\").click(function(){");
			print("\n			var id = $(this).attr(\"ref\");");
			print("\n			var dialog=top.$.dialog({");
			print("\n				html:\"<span style='white-space:nowrap;'>确定要删除该快速查询链接吗？</span>\",");
			print("\n				title:\"删除快速查询链接\",");
			print("\n				modal: true,			");
			print("\n				onOk:function(){");
			print("\n					dialog.closeDialog();");
			// Deletes through SrvQuery's "_del.do", passing the entrypoint and the saved query id.
			print("\n					var url = \"${basePath}",pathg(project.namespace),pathg(project.getModel("SrvQuery").namespace),project.getModel("SrvQuery").action,"_del.do\";");
			print("\n					var params = {entrypoint:\"${entrypoint}\",id:id};");
			print("\n					$.submit(url,params);					");
			print("\n				}");
			print("\n			});");
			print("\n			return false;	");
			print("\n		});");
			print("\n	});");
			print("\n");
			print("\n</script>");
			print("\n");
			print("\n");
			// User-editable region at the end of the body, for page-specific scripts that survive
			// regeneration.
			print(define("<!------------------------","SELSATEC_JSP_BOTTOM","------------------------>"));
			
			print("\n");
			print("\n</body>");
			print("\n</html>");
			print("\n");print("\n");
			print("\n");print("\n");
			
			// Runs only after every part of the page has been printed, with the same project and
			// model passed into aptService.
			this.complete(project,model);
			
		}
	}

	
}
