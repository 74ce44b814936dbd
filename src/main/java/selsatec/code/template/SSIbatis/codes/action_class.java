/*
 * Generates the Java source of a Struts-style action class for one model of a project, and writes
 * it to a file whose path is built from the project's source and action-package settings and the
 * model's namespaces and action name. aptService is the single entry point: it fixes the project
 * and output file, then emits text in order through out.print. It picks blocks by the model's
 * display mode ("table", "tree" or "form"), its export and report flags, and whether host, family
 * and delete keys are present. The emitted class keeps a service field and a model field. It gets
 * list, optional stats and tree, edit, save, del, details and query handlers, plus accessors for
 * both fields. Named markers are passed to define between blocks, and complete(project, model)
 * runs once the last text is printed.
 */
package selsatec.code.template.SSIbatis.codes;

import java.util.regex.Pattern;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.model.Property;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

/**
 * Implements IAptService through aptService. out and the helpers used below (pkg, dpkg, gpath,
 * ForMat, forMat, stype, define, complete and the rest) are not declared in this class, so they
 * are inherited from AptBase.
 */
public class action_class
extends AptBase
implements IAptService
{
  /**
   * Expects the model to supply a primary key, flag key, PKey, FKey and foreign key, because their
   * getters are dereferenced without a null test. Tree display also needs a tree key, since tree()
   * always reads it. Host, family and delete keys are optional; every use of them is guarded by a
   * null check on the template side.
   */
  public void aptService(Project project, Model model)
throws AptException
{
  setProject(project);
  // The output path joins project.path, src_path, the action package path, then the project and
  // model namespace segments, and finally Format(model.action) with the suffix Action.java. The
  // class name printed later uses the same Format(model.action) call, so the file name and the
  // public class name stay in step.
  setFilename(project.path + "/" + project.src_path + "/" + path(project.act_pkg) + gpath(project.namespace) + gpath(model.namespace) + "/" + Format(model.action) + "Action.java");
  out.setIndex(0);
  out.print("\npackage ");
  // The package statement is built from the same three inputs as the directory in the filename:
  // the action package, the project namespace and the model namespace, the last two passed through
  // dpkg.
  out.print(pkg(project.act_pkg));
  out.print(dpkg(project.namespace));
  out.print(dpkg(model.namespace));
  out.print(";\n\nimport java.util.Date;\nimport java.util.HashMap;\nimport java.util.Map;\nimport java.util.Set;\nimport java.util.List;\nimport java.util.UUID;\nimport java.lang.reflect.Field;\n\nimport org.apache.log4j.Logger;\n\nimport com.selsatec.web.helper.$;\nimport com.selsatec.web.node.Export;\nimport com.selsatec.lang.*;\nimport com.selsatec.web.helper.ConfigHelper;\nimport com.selsatec.web.helper.ControllerHelper;\nimport com.selsatec.web.helper.WebHelper.LzMap;\nimport com.selsatec.web.util.Page;\nimport com.selsatec.web.util.Tree;\nimport com.selsatec.util.Function;\nimport com.selsatec.util.Meet;\n\nimport com.opensymphony.xwork2.ActionContext;\n\t\t   \nimport ");
  // Four helper classes are imported from project.helper_pkg. The emitted body relies on all of
  // them: LoggerHelper for operation logs, ActionHelper for query parameters, LoginHelper, and
  // SystemHelper for host and permission checks.
  out.print(pkg(project.helper_pkg));
  out.print(".LoggerHelper;\nimport ");
  out.print(pkg(project.helper_pkg));
  out.print(".ActionHelper;\nimport ");
  out.print(pkg(project.helper_pkg));
  out.print(".LoginHelper;\nimport ");
  out.print(pkg(project.helper_pkg));
  out.print(".SystemHelper;\nimport ");
  // Imports the model class and its I-prefixed Service interface. Both names come from
  // ForMat(model.name), so every place below that names the class or the service type must use
  // that same call for the emitted file to compile.
  out.print(pkg(project.model_pkg));
  out.print(".");
  out.print(ForMat(model.name));
  out.print(";\nimport ");
  out.print(pkg(project.svc_ifc_pkg));
  out.print(".I");
  out.print(ForMat(model.name));
  out.print("Service;");
  // First marker handed to define, placed right after the imports and before the class Javadoc.
  out.print(define("/************", "SELSATEC_CODE_IMPORT", "************/"));
  out.print("\n\n/**\n * ");
  out.print(model.caption);
  out.print("的Action\n * @author ");
  out.print(project.author);
  // The emitted class carries @SuppressWarnings("unchecked") because its body assigns raw HashMap
  // and ArrayList instances to generic variables such as Map<String,Integer>. The two fields that
  // follow are named with forMat(model.name); the accessors at the end of the file use those same
  // names.
  out.print("\n * 感谢struts的Action框架\n */\n@SuppressWarnings(\"unchecked\")\npublic class ");
  out.print(Format(model.action));
  out.print("Action\n{\n\tI");
  out.print(ForMat(model.name));
  out.print("Service ");
  out.print(forMat(model.name));
  out.print("Service;\n\t\n\t");
  out.print(ForMat(model.name));
  out.print(" ");
  out.print(forMat(model.name));
  out.print(";\n\t\n\t/**\n\t * ");
  out.print(model.caption);
  // The emitted execute() captures, greedily, the text between the first and the last dot of the
  // servlet path. For example, /admin/user.list.do yields "list" as the alias. A path with a
  // single dot, such as /admin/user.do, finds no match and leaves alias null.
  out.print("管理首页\n\t * @return\n\t */\t\n\tpublic String execute()\n\t{\t\n\t\ttry{\n\t\t\tjava.util.regex.Matcher matcher = java.util.regex.Pattern.compile(\"\\\\.([\\\\S\\\\s]+)\\\\.\").matcher($.getServletRequest().getServletPath());\n\t\t\tString alias=(String) (matcher.find()?$.setRequest(\"alias\",matcher.group(1)):null);//别名入口\n\t\t\t\t\t\t\n\t\t\t$.setRequest(\"modelClass\",");
  out.print(ForMat(model.name));
  // The entrypoint value is the URL path plus "?" and the query string from $.querys, run through
  // $.hex using project.charset. save() and del() later pass it back through $.xeh to build their
  // redirect targets.
  out.print(".class);//把当前Action对应的模型类放入到request中,以作为后面导出、、、、等功能的反射使用\n\t\t\t$.setRequest(\"controller\", $.getJson(\"controller\"));//可自定义配置控制器,定义哪些字段可显示、可编辑、是否可查询等\n\t\t\t$.setRequest(\"entrypoint\",$.hex($.getUrlPath()+\"?\"+$.querys(\"");
  out.print(project.charset);
  out.print("\")));//列表地址参数状态串，查询条件传递到转跳,就是把当前列表页的路径和参数记下来，放入request,在后面添加、编辑时把这个参数entrypoint带上，提交后再返回到当前列表");
  // The field-selection block is emitted for every display mode except "form". In form mode
  // execute() simply returns edit(), so list columns are never chosen there.
  if (!model.display.equals("form")) {
  out.print("\n\t\t\tBoolean all = $.setRequest(\"all\", $.getBoolean(\"all\")) ;//页面是否选择了显示全部字段\n\t\t\tString strFields = $.or($.getString(\"fields\"), $.getCookieValue(\"");
  out.print(ForMat(model.name));
  // When neither "all" nor "fields" is present in the request, all falls back to the <Name>All
  // cookie. The cookie is written only if controller, Q and T are all absent. Its path is the
  // servlet path with the last segment removed by the regex /[^\/]+$, so /admin/user.do gives the
  // path /admin.
  out.print("Fields\"));\n\t\t\tif($.getBoolean(\"all\")==null && $.getString(\"fields\")==null)//如果all和fields都为空，表示进入列表页\n\t\t\t\tall = $.setRequest(\"all\", $.getBoolean(\"all\",$.parseBool($.getCookieValue(\"");
  out.print(ForMat(model.name));
  out.print("All\")))) ;//页面是否选择了显示全部字段\n\t\t\tif($.getRequest(\"controller\")==null && $.getString(\"Q\")==null && $.getString(\"T\")==null)\n\t\t\t\t$.setCookie($.getServletRequest().getServletPath().replaceAll(\"/[^\\\\/]+$\", \"\"), \"");
  out.print(ForMat(model.name));
  out.print("All\", \"\"+(all==null?\"\":all));\n\t\t\t$.setRequest(\"fields\", strFields);\n\t\t\tif(all==null && !$.empty(strFields)){//如果选择了自定义显示字段（各显示字段以,号分隔）\n\t\t\t\tif($.getBoolean(\"setFields\",false)==true){//如果是用户设置了自定义显示字段，则放入cookie\n\t\t\t\t\t$.setCookie($.getServletRequest().getServletPath().replaceAll(\"/[^\\\\/]+$\", \"\"), \"");
  out.print(ForMat(model.name));
  // Splitting on commas fills defines with a count of dotted children per root name, and fills
  // childes with the dotted names. For example, "name,user.nick,user.age" gives defines {name:0,
  // user:2} and childes [user.nick, user.age]. childes stays null when no dotted name appears.
  out.print("Fields\", strFields);\n\t\t\t\t\t$.putQueryStringNotAt(\"setFields\");\n\t\t\t\t}\n\t\t\t\tString[] fields = strFields.split(\",\");//把传过来的自定义显示字段拆下来\t\t\t\t\n\t\t\t\tMap<String,Integer> defines = new HashMap();//转成Map类型\n\t\t\t\tList<String> childes = null;\n\t\t\t\tfor(String key:fields){\n\t\t\t\t\tif(key.indexOf(\".\")==-1){//当前模型的直接字段\n\t\t\t\t\t\tdefines.put(key, 0);//默认为无子节点\n\t\t\t\t\t}else{//关联模型的间接字段\n\t\t\t\t\t\tif(childes==null)\n\t\t\t\t\t\t\tchildes = new java.util.ArrayList();\n\t\t\t\t\t\tString[] array = key.split(\"\\\\.\");\n\t\t\t\t\t\tdefines.put(array[0],1+$.or(defines.get(array[0]),0));//修改子节点数\n\t\t\t\t\t\tchildes.add(key);\n\t\t\t\t\t}\n\t\t\t\t}\n\t\t\t\t$.setRequest(\"fields\", strFields);\n\t\t\t\t$.setRequest(\"defines\", defines);//又丢到request中\n\t\t\t\t$.setRequest(\"childes\", childes);//又丢到request中\t\t\n\t\t\t}");
  }
  // In table mode the query map comes from ActionHelper.getQueryFormParams on the model class. The
  // asc and desc request values are stored even when empty. Only when both are empty is desc
  // replaced by the primary key column, so list pages default to newest-first by key.
  if (model.display.equals("table")) {
  out.print("\n\t\t\t//根据当前的类，把表单参数转成Dao查询需要的Map参数格式,ActionHelper.getQueryFormParams这个东东在Lazy3q.jar中\n\t\t\tMap<String,Object> objects = ActionHelper.getQueryFormParams(");
  out.print(ForMat(model.name));
  out.print(".class);\n\t\t\t\n\t\t\t\t\t\t\t\t\t\n\t\t\t//取排序参数,放入查询条件中，取不到放入查询条件中也没关系，因为Dao层会判断的\n\t\t\tString strAsc=$.getString(\"asc\");//升序字段\n\t\t\tobjects.put(\"asc\", strAsc);//放入查询条件\n\t\t\tString strDesc=$.getString(\"desc\");//降序字段\n\t\t\tobjects.put(\"desc\",strDesc);//放入查询条件\n\t\t\tif($.empty(strAsc) && $.empty(strDesc))//如果未传入排序字段\n\t\t\t\tobjects.put(\"desc\",\"");
  out.print(model.getPrimaryKey().column);
  // Each entry of objects is copied back by its own key, and then the whole map is stored under
  // "objects". The host entries added next are put after this loop, so they are not among the
  // individually copied keys.
  out.print("\");//那么，默认以主键降序，传给Dao层\n\t\t\t\n\t\t\t//把request传过来的查询参数放回request,为了页面能够正确显示上次所选择的值\n\t\t\tSet<String> keys = objects.keySet();\n\t\t\tfor(String key:keys)\n\t\t\t\t$.setRequest(key, objects.get(key));\n\t\t\t\t\n\t\t\t//把组装好的objects整个Map直接放入request,####原因暂时保密，等你哪天理解出这儿的意思了，你就是高手了\n\t\t\t$.setRequest(\"objects\",objects);");
  // With a host key, the emitted code puts two entries into the query map: one under the model's F
  // constant for that key, filled from SystemHelper.testHost applied to the request value, and one
  // under "HOSTS", filled from testHost(null).
  if (model.getHostKey() != null) {
  out.print("\n\t\t\t//添加域标识\n\t\t\tobjects.put(");
  out.print(ForMat(model.name));
  out.print(".F.");
  out.print(model.getHostKey().name);
  out.print(",SystemHelper.testHost($.getLong(");
  out.print(ForMat(model.name));
  out.print(".F.");
  out.print(model.getHostKey().name);
  out.print(")));\n\t\t\t//强制限制域\n\t\t\tobjects.put(\"HOSTS\",SystemHelper.testHost(null));");
  }
  out.print("\n\t\t\t\n\t\t\t//canQuery：表示当前列表是否具有查询功能，这里只是负责传个参数，具体能查不能查，在页面根据这个参数做处理\n\t\t\t$.setRequest(\"canQuery\", $.getBoolean(\"canQuery\",true));\t\t\t");
  // The export branch is emitted only when model.export is set. finalParams is a final alias of
  // objects so that the anonymous Export can read it inside getPage. $.export gets 1000, 100, the
  // current page, the Export, the model class and the "keys" array. The method then returns null,
  // so no page query runs.
  if (model.export) {
  out.print("\n\t\t\tif($.getBoolean(\"export\",false)==true)//如果传入了一个数据导出的参数\n\t\t\t{\n\t\t\t\tfinal Map<String, Object> finalParams = objects;\n\t\t\t\t//调用lazy3q.jar中的导出功能\n\t\t\t\t//参数说明：(这次导出多少条数据，到数据库查的时候一次查多少条，当前所在第几页,处理器，对应的模型类,要导出哪些字段)\n\t\t\t\t$.export(1000, 100, $.getInteger(\"page\",0), new Export(){//new Export这个类，他会根据参数分次查询，边查边写，目的只有一个，就是为了避免把大量的数据放在内存中\n\t\t\t\t\t@Override //重载实现Export的getPage方法，Export会分多次调用这个方法\n\t\t\t\t\tpublic Page getPage(Integer page, int size) {//这时的page和size是Export转化过后的当前页，每页查询数\t\t\t\t\t\n\t\t\t\t\t\treturn ");
  out.print(forMat(model.name));
  out.print("Service.get");
  out.print(ForMat(model.name));
  out.print("Page(page, size, finalParams);\n\t\t\t\t\t}\n\t\t\t\t}, ");
  out.print(ForMat(model.name));
  out.print(".class, $.getArray(\"keys\"));\n\t\t\t\treturn null;//数据已经被Export直接写入给输出流了，直接返回null,下面的逻辑就不执行了，\n\t\t\t}");
  }
  out.print(define("\t\t\t/************", "SELSATEC_CODE_EXECUTE", "************/"));
  // The page query uses page 0 and size 16 when the request gives none. The page object is stored
  // before the SELSATEC_AFTER_EXECUTE marker. The row count goes into objects after that marker,
  // from page.getCount().
  out.print("\n\t\t\t\t\t\t\n\t\t\t//调用Service获取分页\n\t\t\tPage page = ");
  out.print(forMat(model.name));
  out.print("Service.get");
  out.print(ForMat(model.name));
  out.print("Page($.getInteger(\"page\", 0), $.getInteger(\"size\",16), objects);\n\t\t\t//把分页对象放入request\n\t\t\t$.setRequest(\"page\", page);\t");
  out.print(define("\t\t\t/************", "SELSATEC_AFTER_EXECUTE", "************/"));
  out.print("\n\t\t\t\n\t\t\t//把当前查询到的条数放入request\n\t\t\tobjects.put(\"count\",page.getCount());");
  }
  else if (model.display.equals("tree")) {
  // Tree mode starts from an empty HashMap instead of form parameters. Query-form fields therefore
  // do not filter the tree list; only asc, desc and the host entries reach the service.
  out.print("\n\t\t\tMap<String,Object> objects=new HashMap();\n\t\t\t\n\t\t\t//取排序参数,放入查询条件中，取不到放入查询条件中也没关系，因为Dao层会判断的\n\t\t\tString strAsc=$.getString(\"asc\");//升序字段\n\t\t\tobjects.put(\"asc\", strAsc);//放入查询条件\n\t\t\tString strDesc=$.getString(\"desc\");//降序字段\n\t\t\tobjects.put(\"desc\",strDesc);//放入查询条件\n\t\t\tif($.empty(strAsc) && $.empty(strDesc))");
  // Without a family key the default order is descending by primary key column, and Tree.OrderList
  // rearranges the rows afterwards. With a family key the default is ascending by the family
  // column. A child's family string extends its parent's, as in "#1#" followed by "#1#,#5#", so a
  // parent sorts ahead of its descendants.
  if (model.getFamilyKey() == null) {
  out.print("\n\t\t\t\tobjects.put(\"desc\",\"");
  out.print(model.getPrimaryKey().column);
  out.print("\");");
  }
  else {
  out.print("\n\t\t\t\tobjects.put(\"asc\",\"");
  out.print(model.getFamilyKey().column);
  out.print("\");");
  }
  out.print("\n\t\t\t//把request传过来的查询参数放回request,为了页面能够正确显示上次所选择的值\n\t\t\tSet<String> keys = objects.keySet();\n\t\t\tfor(String key:keys)\n\t\t\t\t$.setRequest(key, objects.get(key));\t");
  if (model.getHostKey() != null) {
  out.print("\n\t\t\t//添加域标识\n\t\t\tobjects.put(");
  out.print(ForMat(model.name));
  out.print(".F.");
  out.print(model.getHostKey().name);
  out.print(",SystemHelper.testHost($.getLong(");
  out.print(ForMat(model.name));
  out.print(".F.");
  out.print(model.getHostKey().name);
  out.print(")));\n\t\t\t//强制限制域\n\t\t\tobjects.put(\"HOSTS\",SystemHelper.testHost(null));\t\t\t");
  }
  // Fetches the tree list with objects and -1 as the second argument. The query() handler passes a
  // request-driven size in that same position instead.
  out.print("\n\t\t\t\t\n\t\t\t//调用Service取列表\n\t\t\tList<");
  out.print(ForMat(model.name));
  out.print("> list = ");
  out.print(forMat(model.name));
  out.print("Service.get");
  out.print(ForMat(model.name));
  out.print("List(objects,-1);");
  // Tree.OrderList is emitted only when there is no family key. It receives the primary key name,
  // the tree key name and Tree.ORDER_TREE, so it reorders the list by parent link rather than by a
  // stored path string.
  if (model.getFamilyKey() == null) {
  out.print("\n\t\t\t//把取回的list排成树形[ORDER_TREE]或层形[ORDER_COAT]\n\t\t\tlist=Tree.OrderList(list,\"");
  out.print(model.getPrimaryKey().name);
  out.print("\", \"");
  out.print(model.getTreeKey().name);
  out.print("\", Tree.ORDER_TREE);");
  }
  out.print("\n\t\t\t//把列表放入request\n\t\t\t$.setRequest(\"list\", list);");
  }
  else if (model.display.equals("form")) {
  out.print("\n\t\t\treturn edit();//单记录表单模式,直接转到编辑页");
  }
  // Any exception in execute() is printed, logged to the root log4j logger and turned into a tip,
  // and the method still returns "index". The page is shown with whatever was set before the
  // failure.
  out.print("\n\t\t}catch(Exception e){\t\t\t\n\t\t\te.printStackTrace();\n\t\t\tLogger.getRootLogger().error(e);\n\t\t\t$.SetTips(\"系统繁忙,请稍候再试\");\n\t\t}\n\t\treturn \"index\";\n\t}");
  // stats() is emitted only when model.report is true and the display is "table". It mirrors the
  // list setup of execute() but ends in a grouped aggregate query instead of a page.
  if (model.report && model.display.equals("table")) {
  out.print("\n\t/**\n\t * ");
  out.print(model.caption);
  out.print("统计\n\t * @return\n\t */\t\n\tpublic String stats()\n\t{\t\n\t\ttry{\n\t\t\t$.setRequest(\"controller\", $.getJson(\"controller\"));//可自定义配置控制器,定义哪些字段可显示、可编辑、是否可查询等\n\t\t\t$.setRequest(\"entrypoint\",$.hex($.getUrlPath()+\"?\"+$.querys(\"");
  out.print(project.charset);
  out.print("\")));//列表地址参数状态串,查询条件传递到转跳,就是把当前列表页的路径和参数记下来，放入request,在后面添加、编辑时把这个参数entrypoint带上，提交后再返回到当前列表\n\t\t\t$.setRequest(\"modelClass\",");
  out.print(ForMat(model.name));
  // The stats export writes the posted "html" parameter back as an attachment named after the
  // caption with a .xls suffix, URL-encoded as UTF-8, and returns null. It ignores project.charset
  // and reruns no query. The local PrintWriter named out exists only in the emitted method.
  out.print(".class);//把当前Action对应的模型类放入到request中,以作为后面导出、、、、等功能的反射使用\n\t\t\t\n\t\t\tif($.getBoolean(\"export\",false)==true){//如果传入了一个数据导出的参数\n\t\t\t\tjavax.servlet.http.HttpServletResponse response = com.selsatec.xwork.WebContext.getServletResponse();\n\t\t\t\tresponse.setCharacterEncoding(\"UTF-8\"); \n\t\t\t\tjava.io.PrintWriter out = response.getWriter();\t\t\t\n\t\t\t\tresponse.setContentType(\"application/x-octet-stream\");\n\t\t\t\tresponse.setHeader(\"Content-Disposition\", \"attachment;filename=\"+java.net.URLEncoder.encode(\"");
  out.print(model.caption);
  out.print("统计导出\",\"UTF-8\")+\".xls\");\n\t\t\t\tout.println($.getString(\"html\"));\n\t\t\t\tout.println(\"\");\n\t\t\t\tout.flush();\n\t\t\t\treturn null;//写入给输出流了，直接返回null,下面的逻辑就不执行了，\n\t\t\t}\n\t\t\t\n\t\t\tBoolean all = $.setRequest(\"all\", $.getBoolean(\"all\")) ;//页面是否选择了显示全部字段\n\t\t\tString strFields = $.or($.getString(\"fields\"), $.getCookieValue(\"");
  out.print(ForMat(model.name));
  out.print("Fields\"));\n\t\t\tif($.getBoolean(\"all\")==null && $.getString(\"fields\")==null)//如果all和fields都为空，表示进入列表页\n\t\t\t\tall = $.setRequest(\"all\", $.getBoolean(\"all\",$.parseBool($.getCookieValue(\"");
  out.print(ForMat(model.name));
  // Unlike execute(), stats() writes the <Name>All cookie on every request, with no test on
  // controller, Q or T.
  out.print("All\")))) ;//页面是否选择了显示全部字段\n\t\t\t$.setCookie($.getServletRequest().getServletPath().replaceAll(\"/[^\\\\/]+$\", \"\"), \"");
  out.print(ForMat(model.name));
  out.print("All\", \"\"+(all==null?\"\":all));\n\t\t\t$.setRequest(\"fields\", strFields);\n\t\t\tif(all==null && !$.empty(strFields)){//如果选择了自定义显示字段（各显示字段以,号分隔）\n\t\t\t\tif($.getBoolean(\"setFields\",false)==true){//如果是用户设置了自定义显示字段，则放入cookie\n\t\t\t\t\t$.setCookie($.getServletRequest().getServletPath().replaceAll(\"/[^\\\\/]+$\", \"\"), \"");
  out.print(ForMat(model.name));
  out.print("Fields\", strFields);\n\t\t\t\t\t$.putQueryStringNotAt(\"setFields\");\n\t\t\t\t}\n\t\t\t\tString[] fields = strFields.split(\",\");//把传过来的自定义显示字段拆下来\t\t\t\t\n\t\t\t\tMap<String,Integer> defines = new HashMap();//转成Map类型\n\t\t\t\tList<String> childes = null;\n\t\t\t\tfor(String key:fields){\n\t\t\t\t\tif(key.indexOf(\".\")==-1){//当前模型的直接字段\n\t\t\t\t\t\tdefines.put(key, 0);//默认为无子节点\n\t\t\t\t\t}else{//关联模型的间接字段\n\t\t\t\t\t\tif(childes==null)\n\t\t\t\t\t\t\tchildes = new java.util.ArrayList();\n\t\t\t\t\t\tString[] array = key.split(\"\\\\.\");\n\t\t\t\t\t\tdefines.put(array[0],1+$.or(defines.get(array[0]),0));//修改子节点数\n\t\t\t\t\t\tchildes.add(key);\n\t\t\t\t\t}\n\t\t\t\t}\n\t\t\t\t$.setRequest(\"fields\", strFields);\n\t\t\t\t$.setRequest(\"defines\", defines);//又丢到request中\n\t\t\t\t$.setRequest(\"childes\", childes);//又丢到request中\t\t\n\t\t\t}\n\t\t\t\t\t\n\t\t\t//根据当前的类，把表单参数转成Dao查询需要的Map参数格式,ActionHelper.getQueryFormParams这个东东在Lazy3q.jar中\n\t\t\tMap<String,Object> objects = ActionHelper.getQueryFormParams(");
  out.print(ForMat(model.name));
  // The per-key copy and the "objects" store happen before the host entries are added, the same
  // order as in the table branch of execute().
  out.print(".class);\n\t\t\t\t\n\t\t\t//把request传过来的查询参数放回request,为了页面能够正确显示上次所选择的值\n\t\t\tSet<String> keys = objects.keySet();\n\t\t\tfor(String key:keys)\n\t\t\t\t$.setRequest(key, objects.get(key));\n\t\t\t\t\n\t\t\t//把组装好的objects整个Map直接放入request,####原因暂时保密，等你哪天理解出这儿的意思了，你就是高手了\n\t\t\t$.setRequest(\"objects\",objects);");
  if (model.getHostKey() != null) {
  out.print("\n\t\t\t//添加域标识\n\t\t\tobjects.put(");
  out.print(ForMat(model.name));
  out.print(".F.");
  out.print(model.getHostKey().name);
  out.print(",SystemHelper.testHost($.getLong(");
  out.print(ForMat(model.name));
  out.print(".F.");
  out.print(model.getHostKey().name);
  out.print(")));\n\t\t\t//强制限制域\n\t\t\tobjects.put(\"HOSTS\",SystemHelper.testHost(null));");
  }
  // For each groupBy name, a <name>TimeType value whose first comma part matches [%\w\-:/ ]+
  // groups by DATE_FORMAT of the column with that pattern. Any other value groups by the raw
  // {key}. For example, "%Y-%m" gives DATE_FORMAT({key},'%Y-%m'), and because it starts with %Y it
  // also sets asc to that column, overriding any earlier sort.
  out.print("\n\t\t\t\t\t\t\n\t\t\tMap<String,Object> groups=new HashMap();//要分组的字段,Dao层会处理，有空去看看\n\t\t\tMap<String,Object> sums=new HashMap();//要统计的字段,Dao层会处理，有空去看看\n\t\t\t\n\t\t\t\n\t\t\t//获取要分组的字段，放入Map中\n \t\t\tString[] groupNames  =  $.getArray(\"groupBy\");\n \t\t\t$.setRequest(\"groupBy\", groupNames);\n \t\t\tList<String> timeTypes = new java.util.ArrayList();\n \t\t\tif(groupNames!=null){\n\t \t\t\tfor(String groupName:groupNames){\n\t \t\t\t\tString timeType = $.getString(groupName+\"TimeType\");\n\t\t \t\t\tif($.empty(timeType) || !timeType.split(\",\")[0].matches(\"[%\\\\w\\\\-:/ ]+\"))\n\t\t \t\t\t\tgroups.put(");
  out.print(ForMat(model.name));
  out.print(".C.get(groupName),\"{key}\");\n\t\t \t\t\telse{\n\t\t \t\t\t\tgroups.put(");
  out.print(ForMat(model.name));
  out.print(".C.get(groupName),\"DATE_FORMAT({key},'\"+timeType.split(\",\")[0]+\"')\");\n\t\t \t\t\t\t$.setRequest(\"haveTimeType\",true);\n\t\t \t\t\t\ttimeTypes.add(groupName);\n\t\t \t\t\t\tif(timeType.startsWith(\"%Y\"))\n\t\t \t\t\t\t\tobjects.put(\"asc\", ");
  out.print(ForMat(model.name));
  // sumBy entries without a colon become sum({key}) on the mapped column. An entry such as
  // "total:count(id)" is used as-is only if the alias matches \w+ and the expression matches a
  // single function call over word characters, operators and braces. Other colon entries are
  // skipped, but sumCount still counts every entry.
  out.print(".C.get(groupName));\n\t\t \t\t\t}\n\t\t \t\t\t$.setRequest(groupName+\"Group\",true);\n\t \t\t\t}\n\t \t\t\t$.setRequest(\"groupCount\", groupNames.length);\n \t\t\t}else{\n \t\t\t\t$.setRequest(\"groupCount\", 0);\n \t\t\t}\n \t\t\t$.setRequest(\"timeTypes\", timeTypes);\n \t\t\t \t\t\n \t\t\t \t\n \t\t\t//获取要统计的字段，放入Map中\n \t\t\tString[] sumNames = $.getArray(\"sumBy\");\n \t\t\t$.setRequest(\"sumBy\", sumNames);\n \t\t\tif(sumNames!=null){\n\t \t\t\tfor(int i=0;i<sumNames.length;i++){\n\t \t\t\t\tString sumName=sumNames[i];\n\t \t\t\t\tif(sumName.indexOf(\":\")==-1){\n\t\t \t\t\t\tsums.put(");
  out.print(ForMat(model.name));
  out.print(".C.get(sumName),\"sum({key})\");\n\t\t \t\t\t\t$.setRequest(sumName+\"Sum\",true);\n\t \t\t\t\t}else if(sumName.split(\":\")[0].matches(\"\\\\w+\") && sumName.split(\":\")[1].matches(\"\\\\w+\\\\([\\\\w.*+\\\\-/ {}]*\\\\)\")){//如果统计字段中带有冒号，那么则认为是自定义统计，只接受对本表字段的一个聚合\n\t \t\t\t\t\tsums.put(sumName.split(\":\")[0],sumName.split(\":\")[1]);\n\t\t \t\t\t\t$.setRequest(sumName.split(\":\")[0]+\"Sum\",true);\n\t \t\t\t\t}\n\t \t\t\t}\n\t \t\t\t$.setRequest(\"sumCount\", sumNames.length);\n \t\t\t}else{\n \t\t\t\t$.setRequest(\"sumCount\", 0);\n \t\t\t}");
  out.print(define("\t\t\t/************", "SELSATEC_CODE_STATS", "************/"));
  // Both grouping and sums go to getXxxStats together with the filter map. The view name "stats"
  // is returned whether the query succeeds or the catch block runs.
  out.print("\n\t\t\t\t\t\t\n\t\t\t//调用Service获取统计数据\n\t\t\tList list = ");
  out.print(forMat(model.name));
  out.print("Service.get");
  out.print(ForMat(model.name));
  out.print("Stats(objects,groups,sums);\n\t\t\t$.setRequest(\"list\", list);\n\t\t\t\t\t\n\t\t}catch(Exception e){\n\t\t\te.printStackTrace();\n\t\t\tLogger.getRootLogger().error(e);\n\t\t\t$.SetTips(\"系统繁忙,请稍候再试\");\n\t\t}\n\t\treturn \"stats\";\n\t}\t");
  }
  // tree() is emitted only in tree display and answers asynchronous child-node requests with a
  // JSON array. Every error path sends "[]" instead of a view name.
  if (model.display.equals("tree")) {
  out.print("\n\t/**\n\t * ajax获取");
  out.print(model.caption);
  out.print("树形数据\n\t * @return\n\t */\n\tpublic String tree(){\n\t\ttry{\n\t\t\t//获取要查询的数据的父节点，没有默认为0（顶层）\n\t\t\t");
  out.print(stype(model.getPrimaryKey().type));
  out.print(" parent = $.get");
  out.print(stype(model.getPrimaryKey().type));
  // The parent id defaults to 0l when the request gives none. Its declared type and the $.get call
  // both come from stype of the primary key type.
  out.print("(\"parent\",0l);");
  if (model.getFamilyKey() != null) {
  // With a family key, a non-empty "family" parameter overrides parent: the record is looked up by
  // its family string, and that record's primary key becomes the parent for the child query.
  out.print("\n\t\t\tString family = $.getString(\"family\");//要查询的数据的指纹串\n\t\t\tif(!$.empty(family))//如果传入了指纹串,根据指纹串获取parent值\n\t\t\t\tparent = ");
  out.print(forMat(model.name));
  out.print("Service.get");
  out.print(ForMat(model.name));
  out.print("($.add(\"");
  out.print(forMat(model.getFamilyKey().name));
  out.print("\", family)).get");
  out.print(ForMat(model.getPrimaryKey().name));
  out.print("();");
  }
  out.print("\n\t\t\t//根据父节点取数据列表\n\t\t\tList<");
  out.print(ForMat(model.name));
  out.print("> list = ");
  out.print(forMat(model.name));
  out.print("Service.get");
  out.print(ForMat(model.name));
  out.print("List($.add(\"");
  out.print(model.getTreeKey().name);
  // The JSON is built by string concatenation. A comma is added before every object except the
  // first, so one row yields [{"value":"5","text":"...","more":true}]. "more" is always true, so
  // the client cannot tell a leaf from a branch.
  out.print("\",parent),-1);\n\t\t\t\n\t\t\t/**\n\t\t\t* OK!取到数据拼成json串，[{value,text,more},...]\n\t\t\t* value:数据ID，text:数据标识,more是否还有子节点\n\t\t\t**/\n\t\t\tString strAjax=\"\";\n\t\t\tfor(");
  out.print(ForMat(model.name));
  out.print(" o:list){\n\t\t\t\tif(!strAjax.equals(\"\"))\n\t\t\t\t\tstrAjax+=\",\";\n\t\t\t\tstrAjax+=\"{\";");
  if (model.getFamilyKey() != null) {
  // When a family parameter was sent, each node's value is its family string rather than its
  // primary key. Follow-up requests can then pass that value back as "family".
  out.print("\n\t\t\t\tif(family!=null){\n\t\t\t\t\tstrAjax+=\"\\\"value\\\":\\\"\"+o.get");
  out.print(ForMat(model.getFamilyKey().name));
  out.print("()+\"\\\"\";\n\t\t\t\t\tstrAjax+=\",\";\t\n\t\t\t\t}else{\n\t\t\t\t\tstrAjax+=\"\\\"value\\\":\\\"\"+o.get");
  out.print(ForMat(model.getPrimaryKey().name));
  out.print("()+\"\\\"\";\n\t\t\t\t\tstrAjax+=\",\";\t\t\n\t\t\t\t}");
  }
  else {
  out.print("\n\t\t\t\tstrAjax+=\"\\\"value\\\":\\\"\"+o.get");
  out.print(ForMat(model.getPrimaryKey().name));
  out.print("()+\"\\\"\";\n\t\t\t\tstrAjax+=\",\";");
  }
  out.print("\n\t\t\t\tstrAjax+=\"\\\"text\\\":\\\"\"+$.js(o.get");
  out.print(ForMat(model.getFlagKey().name));
  out.print("())+\"\\\"\";\n\t\t\t\tstrAjax+=\",\";\n\t\t\t\tstrAjax+=\"\\\"more\\\":true\";\n\t\t\t\tstrAjax+=\"}\";\n\t\t\t}\n\t\t\t//完了，$.SendAjax直接写json串到输出流\n\t\t\treturn $.SendAjax(\"[\"+strAjax+\"]\", \"");
  out.print(project.charset);
  out.print("\");\n\t\t}catch(Exception e){\t\t\t\n\t\t\te.printStackTrace();\n\t\t\tLogger.getRootLogger().error(e);\n\t\t\treturn $.SendAjax(\"[]\", \"");
  out.print(project.charset);
  out.print("\");\n\t\t}\n\t}");
  }
  out.print("\n\t\n\t\n\t\n\t/**\n\t * ");
  out.print(model.caption);
  // edit() hands the model field to executeControllerBefore as it stands on entry, before the
  // lookup below replaces it. Preprocessing therefore sees any values already set on that field.
  out.print("添加/编辑页面\n\t * @return\n\t */\n\tpublic String edit()\n\t{\t\t\n\t\ttry{\n\t\t\tfinal Map controller = $.getJson(\"controller\");//可自定义配置控制器,定义哪些字段可显示、可编辑、是否可查询等\n\t\t\tControllerHelper.executeControllerBefore(controller, ");
  out.print(forMat(model.name));
  out.print(");//进入之前根据controller自定义配置进行预处理，\t\n\t\t\t$.setRequest(\"controller\",controller);//由列表页生产，这里只是携带参数，跟快递差不多\n\t\t\t$.setRequest(\"editorpoint\",$.hex($.getUrlPath()+\"?\"+$.querys(\"");
  out.print(project.charset);
  // A fresh UUID is stored under <name>Token via $.setSession each time the edit page is built.
  // save() compares it with the posted <name>Token and removes it on a match, so only the first
  // submission with that value passes.
  out.print("\")));//编辑页状态串(包含进入编辑页面时的地址和参数)\n\t\t\t$.setRequest(\"entrypoint\", $.getString(\"entrypoint\"));//列表地址参数状态串，由列表页生产，这里只是携带参数，跟快递差不多\n\t\t\t$.setRequest(\"ids\",$.getString(\"ids\"));//批量编辑的数据ID，多个ID以,号分隔\n\t\t\t$.setSession(\"");
  out.print(forMat(model.name));
  out.print("Token\", $.uuid());//防重复提交Token");
  // In tree mode a "parent" request value loads the parent record under parent<Name>, so the add
  // form can show which node the new record belongs to.
  if (model.display.equals("tree")) {
  out.print("\n\t\t\t{\n\t\t\t//父节点数据ID\n\t\t\t");
  out.print(stype(model.getPrimaryKey().type));
  out.print(" parent=$.get");
  out.print(stype(model.getPrimaryKey().type));
  out.print("(\"parent\");\n\t\t\tif(parent!=null)//如果父节点数据ID不为空，把父对象查出来\n\t\t\t\t$.setRequest(\"parent");
  out.print(ForMat(model.name));
  out.print("\", ");
  out.print(forMat(model.name));
  out.print("Service.get");
  out.print(ForMat(model.name));
  out.print("ById(parent));\n\t\t\t}");
  }
  if (!model.display.equals("form")) {
  out.print("\n\t\t\t//当前要编辑的数据ID，有这个ID表示修改数据，没这个ID表示添加数据\n\t\t\t");
  out.print(stype(model.getPrimaryKey().type));
  out.print(" id=$.get");
  out.print(stype(model.getPrimaryKey().type));
  // A present id means editing. The record is loaded into the model field, and the host check may
  // answer with an alert script instead of the edit view. In tree mode with a tree key, the
  // record's own parent is also loaded under parent<Name>, replacing any value set from the
  // "parent" parameter.
  out.print("(\"id\");\n\t\t\tif(id!=null){\n\t\t\t\t//把当前要修改的数据查出来,注意了，");
  out.print(forMat(model.name));
  out.print("这个对象为什么不用$.setRequest,因为");
  out.print(forMat(model.name));
  out.print("有get,set方法，由struts处理的\n\t\t\t\t");
  out.print(forMat(model.name));
  out.print("=");
  out.print(forMat(model.name));
  out.print("Service.get");
  out.print(ForMat(model.name));
  out.print("ById(id);");
  if (model.getHostKey() != null) {
  out.print("\n\t\t\t\t//确认域标识\n\t\t\t\tif(SystemHelper.testHost(");
  out.print(forMat(model.name));
  out.print(".get");
  out.print(ForMat(model.getHostKey().name));
  out.print("()).equals(\"0\")){\n\t\t\t\t\treturn $.SendHtml(\"<script>alert('对不起，你没有权限编辑该数据');</script>\", \"");
  out.print(project.charset);
  out.print("\");\n\t\t\t\t}");
  }
  if (model.display.equals("tree")) {
  if (model.getTreeKey() != null) {
  out.print("\n\t\t\t\t//把当前修改的数据的父级数据也查出来，放到request中\n\t\t\t\t$.setRequest(\"parent");
  out.print(ForMat(model.name));
  out.print("\", ");
  out.print(forMat(model.name));
  out.print("Service.get");
  out.print(ForMat(model.name));
  out.print("ById(");
  out.print(forMat(model.name));
  out.print(".get");
  out.print(ForMat(model.getTreeKey().name));
  out.print("()));");
  }
  }
  out.print("\n\t\t\t}");
  }
  else {
  // Form display treats the table as holding a single row. It looks up with an empty condition
  // map, and save() then decides between insert and update from whether that row had a key.
  out.print("\n\t\t\t//当前模型为单例，就是说对应的表中永远只有一条数据，所以不带条件，管它是不是添加修改，都查出来\n\t\t\t");
  out.print(forMat(model.name));
  out.print("=");
  out.print(forMat(model.name));
  out.print("Service.get");
  out.print(ForMat(model.name));
  out.print("(new HashMap());");
  }
  // A missing record becomes a new empty instance, so the controller defaults always have an
  // object to write to and the edit view never gets a null model.
  out.print("\n\t\t\tif(");
  out.print(forMat(model.name));
  out.print("==null)\n\t\t\t\t");
  out.print(forMat(model.name));
  out.print(" = new ");
  out.print(ForMat(model.name));
  out.print("();\n\t\t\t//根据自定义配置controller中配置的默认值信息设置默认值\n\t\t\tControllerHelper.setObjectDefaultValue(");
  out.print(forMat(model.name));
  out.print(",controller);");
  out.print(define("\t\t\t/************", "SELSATEC_CODE_EDIT", "************/"));
  out.print("\n\t\t}catch(Exception e){\t\t\t\n\t\t\te.printStackTrace();\n\t\t\tLogger.getRootLogger().error(e);\n\t\t\t$.SetTips(\"系统繁忙,请稍候再试\");\n\t\t}\n\t\treturn \"edit\";\n\t}\n\t\n\t\n\t/**\n\t * 保存");
  out.print(model.caption);
  out.print("\n\t * @return\n\t */\n\tpublic String save()\n\t{\n\t\ttry{\n\t\t\tfinal Map controller = $.getJson(\"controller\");//可自定义配置控制器,定义哪些字段可显示、可编辑、是否可查询等\n\t\t\tControllerHelper.executeControllerBefore(controller, ");
  out.print(forMat(model.name));
  // A save is an insert only if "ids" is empty and the bound model has no primary key. A batch
  // "ids" value forces the update path even when the key is null.
  out.print(");//进入之前的预处理\t\n\t\t\t$.setRequest(\"controller\",controller);//从哪里来，到哪里去，快递controller参数\n\t\t\t//主键为空，表示插入,否则表示更新\n\t\t\tfinal Boolean bIsAdd = ($.empty($.getString(\"ids\")) && ");
  out.print(forMat(model.name));
  out.print(".get");
  out.print(ForMat(model.getPrimaryKey().name));
  // The posted token is compared with the session token through $.equals. On a match the session
  // copy is removed before the transaction starts, so a repeated post with the same token goes to
  // the duplicate-submission tip.
  out.print("()==null);\n\t\t\t//Token技术建议百度下，就是为了防止重复提交\n\t\t\tfinal String request");
  out.print(ForMat(model.name));
  out.print("Token = $.getString(\"");
  out.print(forMat(model.name));
  out.print("Token\");\n\t\t\tfinal String session");
  out.print(ForMat(model.name));
  out.print("Token = $.getSession(\"");
  out.print(forMat(model.name));
  out.print("Token\");\n\t\t\tif($.equals(request");
  out.print(ForMat(model.name));
  out.print("Token,session");
  out.print(ForMat(model.name));
  out.print("Token)){\n\t\t\t\t$.removeSession(\"");
  out.print(forMat(model.name));
  out.print("Token\");//移除令牌\t\t\t\t\n\t\t\t\t//多个写数据动作合并事务过程（当这个过程中发生任务错误时，由spring控制处理数据回滚，把所有修改的，添加的，删除的....统统恢复）\n\t\t\t\t");
  out.print(forMat(model.name));
  // All writes run inside the anonymous Function passed to executeTransaction, which returns null.
  // bIsAdd and controller are declared final so the anonymous class can read them.
  out.print("Service.executeTransaction(new Function(){\n\t\t\t\t\tpublic <T> T execute(Object... arg0){");
  out.print(define("\t\t\t\t\t\t/************", "SELSATEC_BEFOR_SAVE", "************/"));
  out.print("\n\t\t\t\t\t\tif(bIsAdd){");
  // Only a String primary key gets a UUID. It is set once before the loop, but the loop resets the
  // key to null on every item, so the UUID does not reach the saved rows.
  if (stype(model.getPrimaryKey().type).equals("String")) {
  out.print("\n\t\t\t\t\t\t\tif(");
  out.print(forMat(model.name));
  out.print(".get");
  out.print(ForMat(model.getPrimaryKey().name));
  out.print("()==null)\n\t\t\t\t\t\t\t\t");
  out.print(forMat(model.name));
  out.print(".set");
  out.print(ForMat(model.getPrimaryKey().name));
  out.print("(UUID.randomUUID().toString());");
  }
  // Outside form display, a flag value starting with "[*]" becomes a batch insert. The marker is
  // removed and the rest is split on whitespace, "|" or the ideographic space U+3000. For example,
  // "[*]red blue" inserts two rows with flags "red" and "blue". Any other value gives a one-item
  // array.
  out.print("\n\t\t\t\t\t\t\t//批量插入处理\n\t\t\t\t\t\t\tString vValue = \"\"+(");
  out.print(forMat(model.name));
  out.print(".get");
  out.print(ForMat(model.getFlagKey().name));
  out.print("()==null?\"\":");
  out.print(forMat(model.name));
  out.print(".get");
  out.print(ForMat(model.getFlagKey().name));
  out.print("());\n\t\t\t\t\t\t\tString sArray[]={\"\"+vValue};");
  if (!model.display.equals("form")) {
  out.print("\n\t\t\t\t\t\t\tif(vValue.startsWith(\"[*]\")){\n\t\t\t\t\t\t\t\tvValue=vValue.replace(\"[*]\",\"\");\n\t\t\t\t\t\t\t\tsArray=vValue.split(\"[\\\\s|\\u3000]+\");\t\t\t\t\n\t\t\t\t\t\t\t}");
  }
  out.print("\n\t\t\t\t\t\t\tfor(String sItem:sArray){\n\t\t\t\t\t\t\t\t");
  out.print(forMat(model.name));
  out.print(".set");
  out.print(ForMat(model.getPrimaryKey().name));
  // Clearing the primary key on each pass makes every saveXxx call an insert. Each non-empty item
  // is converted with valueOf on the flag key's type, so an Integer flag turns "12" into 12. An
  // empty item keeps the flag as bound.
  out.print("(null);//每一项都作为新的一条插入\n\t\t\t\t\t\t\t\tif(!$.empty(sItem))\n\t\t\t\t\t\t\t\t");
  out.print(forMat(model.name));
  out.print(".set");
  out.print(ForMat(model.getFlagKey().name));
  out.print("(");
  out.print(stype(model.getFlagKey().type));
  out.print(".valueOf(sItem));\n\t\t\t\t\t\t\t\n\t\t\t\t\t\t\t\t//设置默认值");
  // Properties whose sql_type is NONE, and the primary key, get no default. A non-empty
  // property.value is emitted verbatim as a Java expression inside a null check, so it must
  // compile in the emitted class.
  for (Property property : model.getPropertys()) {
  if (property.sql_type.equals("NONE") || property.primary) {
  continue;
  }
  if (!property.value.equals("")) {
  out.print("\n\t\t\t\t\t\t\t\tif(");
  out.print(forMat(model.name));
  out.print(".get");
  out.print(ForMat(property.name));
  out.print("()==null)\n\t\t\t\t\t\t\t\t\t");
  out.print(forMat(model.name));
  out.print(".set");
  out.print(ForMat(property.name));
  out.print("(");
  out.print(property.value);
  out.print(");");
  }
  else if (property.add.equals("none") && property.not_null) {
  out.print("\n\t\t\t\t\t\t\t\tif(");
  out.print(forMat(model.name));
  out.print(".get");
  out.print(ForMat(property.name));
  out.print("()==null)");
  if (stype(property.type).equals("Date")) {
  out.print("\n\t\t\t\t\t\t\t\t");
  out.print(forMat(model.name));
  out.print(".set");
  out.print(ForMat(property.name));
  out.print("(new Date());");
  }
  else if (stype(property.type).equals("Boolean")) {
  out.print("\n\t\t\t\t\t\t\t\t");
  out.print(forMat(model.name));
  out.print(".set");
  out.print(ForMat(property.name));
  out.print("(false);");
  }
  else if (stype(property.type).equals("String")) {
  out.print("\n\t\t\t\t\t\t\t\t");
  out.print(forMat(model.name));
  out.print(".set");
  out.print(ForMat(property.name));
  out.print("(\"\");");
  }
  else if (property.relate != null && property.relate.equals("SrvUser")) {
  out.print("\n\t\t\t\t\t\t\t\t");
  out.print(forMat(model.name));
  out.print(".set");
  out.print(ForMat(property.name));
  out.print("((Long) $.getSession(\"");
  out.print(letter(project.name));
  out.print("_login_id\"));");
  }
  else if (stype(property.type).equals("Integer")) {
  out.print("\n\t\t\t\t\t\t\t\t");
  out.print(forMat(model.name));
  out.print(".set");
  out.print(ForMat(property.name));
  out.print("(0);");
  }
  else if (Pattern.matches("Long|Double|Byte|Short|Float", stype(property.type))) {
  out.print("\n\t\t\t\t\t\t\t\t");
  out.print(forMat(model.name));
  out.print(".set");
  out.print(ForMat(property.name));
  out.print("((");
  out.print(format(stype(property.type)));
  out.print(")0);");
  }
  else {
  out.print("\n\t\t\t\t\t\t\t\t");
  out.print(forMat(model.name));
  out.print(".set");
  out.print(ForMat(property.name));
  out.print("(null);");
  }
  }
  }
  // Controller defaults are applied after the per-property defaults in each item, and before the
  // host check and the insert.
  out.print("\n\t\t\t\t\t\t\t\t\n\t\t\t\t\t\t\t\t//根据自定义的默认值信息设置默认值\n\t\t\t\t\t\t\t\tControllerHelper.setObjectDefaultValue(");
  out.print(forMat(model.name));
  out.print(",controller);");
  // A host value that testHost maps to "0" throws a RuntimeException inside the transaction. The
  // save is then abandoned and the outer catch turns the failure into the busy tip.
  if (model.getHostKey() != null) {
  out.print("\n\t\t\t\t\t\t\t\t//添加域标识\n\t\t\t\t\t\t\t\tif(SystemHelper.testHost(");
  out.print(forMat(model.name));
  out.print(".get");
  out.print(ForMat(model.getHostKey().name));
  out.print("()).equals(\"0\")){\n\t\t\t\t\t\t\t\t\tthrow new RuntimeException(\"非法指定域值\");\n\t\t\t\t\t\t\t\t}");
  }
  // Tree models with a family key need the new primary key to build the family string, so it is
  // set after saveXxx and written with updateXxx. With parent family "#1#" and new id 5 the string
  // becomes "#1#,#5#"; a root record gets "#5#". updateXxx runs in both cases because it follows
  // the else statement.
  out.print("\n\t\t\t\t\t\t\t\t\n\t\t\t\t\t\t\t\t");
  out.print(forMat(model.name));
  out.print("=");
  out.print(forMat(model.name));
  out.print("Service.save");
  out.print(ForMat(model.name));
  out.print("(");
  out.print(forMat(model.name));
  out.print(");\t\t\t");
  if (model.display.equals("tree")) {
  if (model.getFamilyKey() != null) {
  out.print("\n\t\t\t\t\t\t\t\t");
  out.print(ForMat(model.name));
  out.print(" parent");
  out.print(ForMat(model.name));
  out.print(" = ");
  out.print(forMat(model.name));
  out.print("Service.get");
  out.print(ForMat(model.name));
  out.print("ById(");
  out.print(forMat(model.name));
  out.print(".get");
  out.print(ForMat(model.getTreeKey().name));
  out.print("());//父级节点\n\t\t\t\t\t\t\t\tif(parent");
  out.print(ForMat(model.name));
  out.print("!=null)\n\t\t\t\t\t\t\t\t\t");
  out.print(forMat(model.name));
  out.print(".set");
  out.print(ForMat(model.getFamilyKey().name));
  out.print("(parent");
  out.print(ForMat(model.name));
  out.print(".get");
  out.print(ForMat(model.getFamilyKey().name));
  out.print("()+\",#\"+");
  out.print(forMat(model.name));
  out.print(".get");
  out.print(ForMat(model.getPrimaryKey().name));
  out.print("()+\"#\");\n\t\t\t\t\t\t\t\telse\n\t\t\t\t\t\t\t\t\t");
  out.print(forMat(model.name));
  out.print(".set");
  out.print(ForMat(model.getFamilyKey().name));
  out.print("(\"#\"+");
  out.print(forMat(model.name));
  out.print(".get");
  out.print(ForMat(model.getPrimaryKey().name));
  out.print("()+\"#\");\n\t\t\t\t\t\t\t\t\t");
  out.print(forMat(model.name));
  out.print("Service.update");
  out.print(ForMat(model.name));
  out.print("(");
  out.print(forMat(model.name));
  out.print(");");
  }
  }
  // After the loop, update<Name>$NotNull is called once more on the model field, which now holds
  // the last inserted item.
  out.print("\n\t\t\t\t\t\t\t\t\t\t\t\n\t\t\t\t\t\t\t}\t\t\t\t\t\t\t\n\t\t\t\t\t\t\t\n\t\t\t\t\t\t\t");
  out.print(forMat(model.name));
  out.print("Service.update");
  out.print(ForMat(model.name));
  out.print("$NotNull(");
  out.print(forMat(model.name));
  out.print(");\t\t\t\t\t\t");
  out.print(define("\t\t\t\t\t\t\t/************", "SELSATEC_CODE_ADD", "************/"));
  // The add log entry records the model class, "add", the caption with the flag value, the session
  // login id, the object and its PKey value.
  out.print("\n\t\t\t\t\t\t\t\n\t\t\t\t\t\t\t//记录操作日志\n\t\t\t\t\t\t\tLoggerHelper.writeLog(");
  out.print(ForMat(model.name));
  out.print(".class,\"add\",\"添加了[");
  out.print(model.caption);
  out.print("][\"+");
  out.print(forMat(model.name));
  out.print(".get");
  out.print(ForMat(model.getFlagKey().name));
  out.print("()+\"]\",(Long)$.getSession(\"");
  out.print(letter(project.name));
  out.print("_login_id\"), ");
  out.print(forMat(model.name));
  out.print(",");
  out.print(forMat(model.name));
  out.print(".get");
  out.print(ForMat(model.getPKey().name));
  out.print("());\n\t\t\t\t\t\t\t$.SetTips(\"保存");
  out.print(model.caption);
  out.print("成功\");\n\t\t\t\t\t\t}else{");
  // Updates use the ids/edittype branches unless the model is a tree with a family key. In that
  // case only the simpler update in the else branch is emitted.
  if (!model.display.equals("tree") || model.getFamilyKey() == null) {
  // Batch update: for "ids" "3,7" the posted values are written to ids 3 and 7 in turn. The old
  // record comes from the static <Name>.get, converted with the PKey type, and the log uses
  // LoggerHelper.getUpdateDescription with false.
  out.print("\n\t\t\t\t\t\t\tString ids=$.getString(\"ids\");\n\t\t\t\t\t\t\tif(ids!=null && !ids.trim().equals(\"\")){//批量更新\n\t\t\t\t\t\t\t\tString[] array = ids.split(\",\");\n\t\t\t\t\t\t\t\tfor(String sid:array){\n\t\t\t\t\t\t\t\t\t");
  out.print(forMat(model.name));
  out.print(".set");
  out.print(ForMat(model.getPrimaryKey().name));
  out.print("(");
  out.print(stype(model.getPrimaryKey().type));
  out.print(".valueOf(sid));\n\t\t\t\t\t\t\t\t\t");
  out.print(ForMat(model.name));
  out.print(" old");
  out.print(ForMat(model.name));
  out.print(" = ");
  out.print(ForMat(model.name));
  out.print(".get(");
  out.print(stype(model.getPKey().type));
  out.print(".valueOf(sid));");
  if (model.getHostKey() != null) {
  out.print("\n\t\t\t\t\t\t\t\t\t//确认域标识\n\t\t\t\t\t\t\t\t\tif(SystemHelper.testHost(old");
  out.print(ForMat(model.name));
  out.print(".get");
  out.print(ForMat(model.getHostKey().name));
  out.print("()).equals(\"0\")){\n\t\t\t\t\t\t\t\t\t\tthrow new RuntimeException(\"对不起，你没有权限编辑该数据\");\n\t\t\t\t\t\t\t\t\t}");
  }
  out.print("\n\t\t\t\t\t\t\t\t\t");
  out.print(forMat(model.name));
  out.print("Service.update");
  out.print(ForMat(model.name));
  out.print("$NotNull(");
  out.print(forMat(model.name));
  out.print(");\n\t\t\t\t\t\t\t\t\tLoggerHelper.writeLog(");
  out.print(ForMat(model.name));
  out.print(".class, \"update\", \n\t\t\t\t\t\t\t\t\t\t\t\"修改了[");
  out.print(model.caption);
  out.print("][\"+old");
  out.print(ForMat(model.name));
  out.print(".get");
  out.print(ForMat(model.getFlagKey().name));
  out.print("()+\"]\",\n\t\t\t\t\t\t\t\t\t\t\t(Long)$.getSession(\"");
  out.print(letter(project.name));
  out.print("_login_id\"),LoggerHelper.getUpdateDescription(old");
  out.print(ForMat(model.name));
  out.print(", ");
  out.print(forMat(model.name));
  out.print(",false)\n\t\t\t\t\t\t\t\t\t\t\t,");
  out.print(stype(model.getPrimaryKey().type));
  // Without edittype, every property with a filler gets it unconditionally before the update. The
  // old copy is read before update<Name>$NotNull, so the log can describe the change.
  out.print(".valueOf(sid));\n\t\t\t\t\t\t\t\t}\n\t\t\t\t\t\t\t}else{\n\t\t\t\t\t\t\t\tif($.empty($.getString(\"edittype\"))){\n\t\t\t\t\t\t\t\t\t//设置填充值");
  for (Property property : model.getPropertys()) {
  if (property.sql_type.equals("NONE") || property.primary) {
  continue;
  }
  if (!property.filler.equals("")) {
  out.print("\n\t\t\t\t\t\t\t\t\t");
  out.print(forMat(model.name));
  out.print(".set");
  out.print(ForMat(property.name));
  out.print("(");
  out.print(property.filler);
  out.print(");");
  }
  }
  out.print("\n\t\t\t\t\t\t\t\t\t\n\t\t\t\t\t\t\t\t\t");
  out.print(ForMat(model.name));
  out.print(" old");
  out.print(ForMat(model.name));
  out.print(" = ");
  out.print(ForMat(model.name));
  out.print(".get(");
  out.print(forMat(model.name));
  out.print(".get");
  out.print(ForMat(model.getPKey().name));
  out.print("());\n\t\t\t\t\t\t\t\t\t");
  out.print(forMat(model.name));
  out.print("Service.update");
  out.print(ForMat(model.name));
  out.print("$NotNull(");
  out.print(forMat(model.name));
  out.print(");\n\t\t\t\t\t\t\t\t\tLoggerHelper.writeLog(");
  out.print(ForMat(model.name));
  out.print(".class, \"update\", \n\t\t\t\t\t\t\t\t\t\t\t\"修改了[");
  out.print(model.caption);
  out.print("][\"+old");
  out.print(ForMat(model.name));
  out.print(".get");
  out.print(ForMat(model.getFlagKey().name));
  out.print("()+\"]\",\n\t\t\t\t\t\t\t\t\t\t\t(Long)$.getSession(\"");
  out.print(letter(project.name));
  out.print("_login_id\"),LoggerHelper.getUpdateDescription(old");
  out.print(ForMat(model.name));
  out.print(", ");
  out.print(forMat(model.name));
  out.print(",false)\n\t\t\t\t\t\t\t\t\t\t\t,");
  out.print(forMat(model.name));
  out.print(".get");
  out.print(ForMat(model.getPKey().name));
  // With edittype, the old record is reloaded by primary key, and every property that is not
  // "editable" is copied from it. Only NONE columns are skipped, so the primary key and read-only
  // fields keep their stored values.
  out.print("());\n\t\t\t\t\t\t\t\t}else{\n\t\t\t\t\t\t\t\t\t");
  out.print(ForMat(model.name));
  out.print(" old");
  out.print(ForMat(model.name));
  out.print(" = ");
  out.print(forMat(model.name));
  out.print("Service.get");
  out.print(ForMat(model.name));
  out.print("ById(");
  out.print(forMat(model.name));
  out.print(".get");
  out.print(ForMat(model.getPrimaryKey().name));
  out.print("());\n\t\t\t\t\t\t\t\t\t//设置默认值");
  for (Property property : model.getPropertys()) {
  if (property.sql_type.equals("NONE")) {
  continue;
  }
  if (!property.edit.equals("editable")) {
  out.print("\n\t\t\t\t\t\t\t\t\t");
  out.print(forMat(model.name));
  out.print(".set");
  out.print(ForMat(property.name));
  out.print("(old");
  out.print(ForMat(model.name));
  out.print(".get");
  out.print(ForMat(property.name));
  out.print("());\t");
  }
  }
  out.print("\n\t\t\t\t\t\t\t\t\t\n\t\t\t\t\t\t\t\t\t//设置填充值");
  for (Property property : model.getPropertys()) {
  if (property.sql_type.equals("NONE") || property.primary) {
  continue;
  }
  // Here fillers are set only when the posted value is null, unlike the unconditional fillers in
  // the edittype-empty branch.
  if (!property.filler.equals("")) {
  out.print("\n\t\t\t\t\t\t\t\t\tif(");
  out.print(forMat(model.name));
  out.print(".get");
  out.print(ForMat(property.name));
  out.print("()==null)\n\t\t\t\t\t\t\t\t\t\t");
  out.print(forMat(model.name));
  out.print(".set");
  out.print(ForMat(property.name));
  out.print("(");
  out.print(property.filler);
  out.print(");");
  }
  }
  if (model.getHostKey() != null) {
  out.print("\n\t\t\t\t\t\t\t\t\t//添加域标识\n\t\t\t\t\t\t\t\t\tif(SystemHelper.testHost(");
  out.print(forMat(model.name));
  out.print(".get");
  out.print(ForMat(model.getHostKey().name));
  out.print("()).equals(\"0\")){\n\t\t\t\t\t\t\t\t\t\tthrow new RuntimeException(\"非法指定域值\");\n\t\t\t\t\t\t\t\t\t}");
  }
  // Tree models with a family key keep the stored family string, so an edit cannot rewrite the
  // path by posting a new one.
  if (model.display.equals("tree")) {
  if (model.getFamilyKey() != null) {
  out.print("\n\t\t\t\t\t\t\t\t\t");
  out.print(forMat(model.name));
  out.print(".set");
  out.print(ForMat(model.getFamilyKey().name));
  out.print("(old");
  out.print(ForMat(model.name));
  out.print(".get");
  out.print(ForMat(model.getFamilyKey().name));
  out.print("());\t\t");
  }
  }
  // mergeSet copies from the old record whatever the posted object left unset. A full update<Name>
  // then writes every column, and the log passes true to getUpdateDescription where the other
  // update paths pass false.
  out.print("\n\t\t\t\t\t\t\t\t\t\n\t\t\t\t\t\t\t\t\t//从old");
  out.print(ForMat(model.name));
  out.print("同步");
  out.print(forMat(model.name));
  out.print("未set过的值\n\t\t\t\t\t\t\t\t\t");
  out.print(forMat(model.name));
  out.print(".mergeSet(old");
  out.print(ForMat(model.name));
  out.print(");\n\t\t\t\t\t\t\t\t\t\t\t\n\t\t\t\t\t\t\t\t\t");
  out.print(forMat(model.name));
  out.print("Service.update");
  out.print(ForMat(model.name));
  out.print("(");
  out.print(forMat(model.name));
  out.print(");\n\t\t\t\t\t\t\t\t\tLoggerHelper.writeLog(");
  out.print(ForMat(model.name));
  out.print(".class, \"update\", \n\t\t\t\t\t\t\t\t\t\t\t\"修改了[");
  out.print(model.caption);
  out.print("][\"+old");
  out.print(ForMat(model.name));
  out.print(".get");
  out.print(ForMat(model.getFlagKey().name));
  out.print("()+\"]\",\n\t\t\t\t\t\t\t\t\t\t\t(Long)$.getSession(\"");
  out.print(letter(project.name));
  out.print("_login_id\"),LoggerHelper.getUpdateDescription(old");
  out.print(ForMat(model.name));
  out.print(", ");
  out.print(forMat(model.name));
  out.print(",true)\n\t\t\t\t\t\t\t\t\t\t\t,");
  out.print(forMat(model.name));
  out.print(".get");
  out.print(ForMat(model.getPKey().name));
  out.print("());\n\t\t\t\t\t\t\t\t}\n\t\t\t\t\t\t\t}");
  }
  else {
  // For a tree with a family key the update reloads the old record, keeps its family string and
  // calls update<Name>$NotNull. There is no batch "ids" handling and no log entry on this path.
  out.print("\n\t\t\t\t\t\t\t");
  out.print(ForMat(model.name));
  out.print(" old");
  out.print(ForMat(model.name));
  out.print(" = ");
  out.print(forMat(model.name));
  out.print("Service.get");
  out.print(ForMat(model.name));
  out.print("ById(");
  out.print(forMat(model.name));
  out.print(".get");
  out.print(ForMat(model.getPrimaryKey().name));
  out.print("());\n\t\t\t\t\t\t\t");
  out.print(forMat(model.name));
  out.print(".set");
  out.print(ForMat(model.getFamilyKey().name));
  out.print("(old");
  out.print(ForMat(model.name));
  out.print(".get");
  out.print(ForMat(model.getFamilyKey().name));
  out.print("());\n\t\t\t\t\t\t\t");
  out.print(forMat(model.name));
  out.print("Service.update");
  out.print(ForMat(model.name));
  out.print("$NotNull(");
  out.print(forMat(model.name));
  out.print(");");
  }
  out.print(define("\t\t\t\t\t\t\t/************", "SELSATEC_CODE_UPDATE", "************/"));
  out.print("\n\t\t\t\t\t\t\t//记录操作日志\n\t\t\t\t\t\t\t$.SetTips(\"修改");
  out.print(model.caption);
  // executeControllerAfter runs inside the transaction after both insert and update. A failure
  // there is inside the same transactional call as the writes themselves.
  out.print("成功\");\n\t\t\t\t\t\t}\t\t\t\t\t\n\t\t\t\t\t\t\n\t\t\t\t\t\tControllerHelper.executeControllerAfter(controller, ");
  out.print(forMat(model.name));
  out.print(");//数据保存后的自定义逻辑处理\t\t");
  out.print(define("\t\t\t\t\t\t/************", "SELSATEC_CODE_SAVE", "************/"));
  // On a token mismatch no write happens and only a tip is set. Control still falls through to the
  // redirect logic below.
  out.print("\n\t\t\t\t\t\t\n\t\t\t\t\t\treturn null;\n\t\t\t\t\t}\n\t\t\t\t});\n\t\t\t\t\n\t\t\t}else{\n\t\t\t\t$.SetTips(\"对不起，请勿重复提交\");\n\t\t\t}");
  out.print(define("\t\t\t/************", "SELSATEC_CODE_RETURN", "************/"));
  // Form display always redirects to the action's .do page after saving. Wrapping the return in
  // if(true) keeps the statements that follow reachable, which Java requires for them to compile.
  if (model.display.equals("form")) {
  out.print("\n\t\t\tif(true)\n\t\t\t\treturn $.Redirect(\"");
  out.print(model.action);
  out.print(".do\");");
  }
  // A non-empty "redirect" value in the controller wins over every other target. After that, a
  // "complete" name restricted to word characters, "$" and "." is written as a script call with
  // the saved object as JSON, and the tips session entry is removed.
  out.print("\n\t\t\t\n\t\t\t//从controller中获取自定义转跳地址,是不是发现controller这个东东很神奇？\n\t\t\tString redirectUrl = ControllerHelper.getValue(controller, \"redirect\", null);\n\t\t\tif(!$.empty(redirectUrl))return $.Redirect(redirectUrl);//如果有转跳地址，下面的逻辑就不执行了\n\t\t\t\n\t\t\t//complete是什么呢，jsonp回调函数，jsonp技术建议百度一下\n\t\t\tString complete = $.getString(\"complete\");\n\t\t\tif(!$.empty(complete) && complete.matches(\"[\\\\w$.]+\")){\n\t\t\t\t$.removeSession(\"tips\");\n\t\t\t\treturn $.SendHtml(\"<script>\"+complete+\"(\"+$.json(");
  out.print(forMat(model.name));
  out.print(")+\")\"+\"</script>\",\"");
  out.print(project.charset);
  // A submit button label containing "保存" returns to editing. A new record goes to
  // <action>_edit.do with its entrypoint and new id; an existing one goes back to the decoded
  // editorpoint.
  out.print("\");\n\t\t\t}\n\t\t\t\n\t\t\t//如果点保存，则回到编辑页，如果点确定，则回到列表页\n\t\t\t//现在知道editorpoint和entrypoint的意义了吗\n\t\t\t//它们由地址加参数(如:http://xxx.xx/xx.xx?xx=xx&xxx=xxx)转成16进制字串进行传递的\n\t\t\tif($.getString(\"submiter\",\"\").indexOf(\"保存\")>-1){//则回到编辑页\n\t\t\t\tif(bIsAdd)\n\t\t\t\t\treturn $.Redirect(\"");
  out.print(model.action);
  out.print("_edit.do?entrypoint=\"+$.getString(\"entrypoint\")+\"&id=\"+");
  out.print(forMat(model.name));
  out.print(".get");
  out.print(ForMat(model.getPrimaryKey().name));
  // Every other case, including a caught exception, redirects to the decoded entrypoint. When the
  // entrypoint is empty, the editorpoint is used instead.
  out.print("());\n\t\t\t\telse\n\t\t\t\t\treturn $.Redirect($.xeh($.getString(\"editorpoint\")));\n\t\t\t}\n\t\t}catch(Exception e){\t\t\t\n\t\t\te.printStackTrace();\n\t\t\tLogger.getRootLogger().error(e);\n\t\t\t$.SetTips(\"系统繁忙,请稍候再试\");\n\t\t}\n\t\t//回到列表页\n\t\treturn $.Redirect($.empty($.getString(\"entrypoint\"))?$.xeh($.getString(\"editorpoint\")):$.xeh($.getString(\"entrypoint\")));\n\t}\n\n\t/**\n\t * 删除");
  out.print(model.caption);
  // del() first calls SystemHelper.getSrvLimit with the namespaced action path ending in .do. The
  // canDel request value checked next must be set by that call or by code at the SELSATEC_CAN_DEL
  // marker, otherwise deletion is refused.
  out.print("\n\t * @return\n\t */\n\tpublic String del()\n\t{\n\t\ttry{\n\t\t\t//获取当前用户的权限，看当前用户有没有删除权限\n\t\t\tSystemHelper.getSrvLimit(\"");
  out.print(pathg(project.namespace));
  out.print(pathg(model.namespace));
  out.print(format(model.action));
  out.print(".do\");");
  out.print(define("\t\t\t\t\t/************", "SELSATEC_CAN_DEL", "************/"));
  out.print("\n\t\t\tif($.getRequest(\"canDel\")==null || ((Boolean)$.getRequest(\"canDel\"))==false){\n\t\t\t\tthrow new RuntimeException(\"您没有权限删除该数据\");\n\t\t\t}\n\t\t\t//可自定义配置控制器,定义哪些字段可显示、可编辑、是否可查询等\n\t\t\t$.setRequest(\"controller\", $.getJson(\"controller\"));\n\t\t\t//多个删除数据动作合并事务过程\n\t\t\t");
  out.print(forMat(model.name));
  out.print("Service.executeTransaction(new Function(){\n\t\t\t\tpublic <T> T execute(Object... arg0){\n\t\t\t\n\t\t\t\t\t");
  // The ids array starts as the single "id" value. A non-empty "ids" replaces it, so "3,7" deletes
  // 3 and 7 through valueOf of the primary key type. All deletions share one transaction.
  out.print(stype(model.getPrimaryKey().type));
  out.print(" pid=$.get");
  out.print(stype(model.getPrimaryKey().type));
  out.print("(\"id\");\n\t\t\t\t\t");
  out.print(stype(model.getPrimaryKey().type));
  out.print("[] ids=new ");
  out.print(stype(model.getPrimaryKey().type));
  out.print("[]{pid};\n\t\t\t\t\tString strIds=$.getString( \"ids\");\n\t\t\t\t\tif(!$.empty(strIds) && !strIds.trim().equals(\"\")){//批量删除\n\t\t\t\t\t\tString[] array = strIds.split(\",\");\n\t\t\t\t\t\tids=new ");
  out.print(stype(model.getPrimaryKey().type));
  out.print("[array.length];\n\t\t\t\t\t\tfor(int i=0;i<array.length;i++)\n\t\t\t\t\t\t\tids[i]=");
  out.print(stype(model.getPrimaryKey().type));
  out.print(".valueOf(array[i]);\n\t\t\t\t\t}\t\t\n\t\t\t\t\tfor(");
  out.print(stype(model.getPrimaryKey().type));
  out.print(" id:ids){\n\t\t\t\t\t\t\t");
  out.print(ForMat(model.name));
  out.print(" ");
  out.print(forMat(model.name));
  out.print(" = ");
  out.print(forMat(model.name));
  out.print("Service.get");
  out.print(ForMat(model.name));
  out.print("ById(id);");
  // The host-check message contains the same phrase that the catch block searches for. A host
  // refusal therefore gets the same alert response as a missing canDel, not the busy tip.
  if (model.getHostKey() != null) {
  out.print("\n\t\t\t\t\t\t\t//确认域标识\n\t\t\t\t\t\t\tif(SystemHelper.testHost(");
  out.print(forMat(model.name));
  out.print(".get");
  out.print(ForMat(model.getHostKey().name));
  out.print("()).equals(\"0\")){\n\t\t\t\t\t\t\t\tthrow new RuntimeException(\"当前用户没有权限删除该数据\");\n\t\t\t\t\t\t\t}");
  }
  // With a delete key, the emitted code calls remove<Name>ById when ConfigHelper's logic_delete
  // flag is true, and delete<Name>ById otherwise. Without one it always calls delete<Name>ById.
  if (model.getDeleteKey() != null) {
  out.print("\n\t\t\t\t\t\t\tif(ConfigHelper.GetBoolean(\"logic_delete\")==true)\n\t\t\t\t\t\t\t\t");
  out.print(forMat(model.name));
  out.print("Service.remove");
  out.print(ForMat(model.name));
  out.print("ById(id);\n\t\t\t\t\t\t\telse");
  }
  out.print("\n\t\t\t\t\t\t\t");
  out.print(forMat(model.name));
  out.print("Service.delete");
  out.print(ForMat(model.name));
  // The record is loaded before removal so the log can name it. If the lookup returned null, the
  // delete call still runs but no log entry is written.
  out.print("ById(id);\t\t\t\n\t\t\t\t\t\t\t//记录操作日志\n\t\t\t\t\t\t\tif(");
  out.print(forMat(model.name));
  out.print("!=null)\n\t\t\t\t\t\t\t\tLoggerHelper.writeLog(");
  out.print(ForMat(model.name));
  out.print(".class,\"del\",\"删除了[");
  out.print(model.caption);
  out.print("][\"+");
  out.print(forMat(model.name));
  out.print(".get");
  out.print(ForMat(model.getFlagKey().name));
  out.print("()+\"]\",(Long)$.getSession(\"");
  out.print(letter(project.name));
  out.print("_login_id\"), ");
  out.print(forMat(model.name));
  out.print(");\n\t\t\t\t\t}");
  out.print(define("\t\t\t\t\t/************", "SELSATEC_CODE_DEL", "************/"));
  out.print("\n\t\t\t\t\t\n\t\t\t\t\treturn null;\n\t\t\t\t}\n\t\t\t});\n\t\t\t\n\t\t\t$.SetTips(\"删除");
  out.print(model.caption);
  // An exception whose message contains the permission phrase is answered with an alert script.
  // Any other failure only sets the busy tip before the redirect to the decoded entrypoint.
  out.print("成功\");\n\t\t}catch(Exception e){\t\t\t\n\t\t\te.printStackTrace();\n\t\t\tLogger.getRootLogger().error(e);\n\t\t\tif(e.getMessage()!=null && e.getMessage().indexOf(\"没有权限删除该数据\")>-1)\n\t\t\t\treturn $.SendHtml(\"<script>alert('对不起，你没有权限删除该数据');</script>\", \"");
  out.print(project.charset);
  out.print("\");\n\t\t\t$.SetTips(\"系统繁忙,请稍候再试\");\n\t\t}\n\t\treturn $.Redirect($.xeh($.getString(\"entrypoint\")));\n\t}\t\n\n\t/**\n\t * 显示");
  out.print(model.caption);
  out.print("详情\n\t * @return\n\t */\n\tpublic String details()\n\t{\n\t\ttry{\n\t\t\t//可自定义配置控制器,定义哪些字段可显示、可编辑、是否可查询等\n\t\t\t$.setRequest(\"controller\", $.getJson(\"controller\"));\n\t\t\t");
  // details() takes id with the PKey type and key with the FKey type. An id wins; key is used only
  // when id is absent, through the static <Name>.Get with the F constant of the FKey name. The
  // method returns the "edit" view.
  out.print(stype(model.getPKey().type));
  out.print(" id=$.get");
  out.print(stype(model.getPKey().type));
  out.print("(\"id\");\n\t\t\t");
  out.print(stype(model.getFKey().type));
  out.print(" key=$.get");
  out.print(stype(model.getFKey().type));
  out.print("(\"key\");\n\t\t\tif(id!=null)\n\t\t\t\t");
  out.print(forMat(model.name));
  out.print("=");
  out.print(forMat(model.name));
  out.print("Service.get");
  out.print(ForMat(model.name));
  out.print("ById(id);\n\t\t\tif(key!=null && id==null)\n\t\t\t\t");
  out.print(forMat(model.name));
  out.print("=");
  out.print(ForMat(model.name));
  out.print(".Get($.add(");
  out.print(ForMat(model.name));
  out.print(".F.");
  out.print(forMat(model.getFKey().name));
  out.print(",key));");
  if (model.getHostKey() != null) {
  out.print("\n\t\t\t//确认域标识\n\t\t\tif(SystemHelper.testHost(");
  out.print(forMat(model.name));
  out.print(".get");
  out.print(ForMat(model.getHostKey().name));
  out.print("()).equals(\"0\")){\n\t\t\t\treturn $.SendHtml(\"<script>alert('对不起，你没有权限查看该数据');</script>\", \"");
  out.print(project.charset);
  out.print("\");\n\t\t\t}");
  }
  out.print(define("\t\t\t/************", "SELSATEC_CODE_DETAIL", "************/"));
  out.print("\n\t\t\t\n\t\t}catch(Exception e){\t\t\t\n\t\t\te.printStackTrace();\n\t\t\tLogger.getRootLogger().error(e);\n\t\t\t$.SetTips(\"系统繁忙,请稍候再试\");\n\t\t}\n\t\treturn \"edit\";\n\t}\n\n\n\t/**\n\t * 根据");
  out.print(model.getFlagKey().caption);
  out.print("或ID查询");
  out.print(model.caption);
  // query() builds its parameters from the query form, adds host entries when a host key exists,
  // and applies the same default primary-key descending order as the list page.
  out.print("\n\t * 返回ajax数据\n\t * @return\n\t */\n\tpublic String query(){\n\t\ttry{\n\t\t\t//根据当前的类，把表单参数转成Dao查询需要的Map参数格式,ActionHelper.getQueryFormParams这个东东在Lazy3q.jar中\n\t\t\tMap<String,Object> params = ActionHelper.getQueryFormParams(");
  out.print(ForMat(model.name));
  out.print(".class);");
  if (model.getHostKey() != null) {
  out.print("\n\t\t\t//添加域标识\n\t\t\tparams.put(");
  out.print(ForMat(model.name));
  out.print(".F.");
  out.print(model.getHostKey().name);
  out.print(",SystemHelper.testHost($.getLong(");
  out.print(ForMat(model.name));
  out.print(".F.");
  out.print(model.getHostKey().name);
  out.print(")));\n\t\t\t//强制限制域\n\t\t\tparams.put(\"HOSTS\",SystemHelper.testHost(null));");
  }
  out.print("\n\t\t\t\n\t\t\t//取排序参数,放入查询条件中，取不到放入查询条件中也没关系，因为Dao层会判断的\n\t\t\tString strAsc=$.getString(\"asc\");//升序字段\n\t\t\tparams.put(\"asc\", strAsc);//放入查询条件\n\t\t\tString strDesc=$.getString(\"desc\");//降序字段\n\t\t\tparams.put(\"desc\",strDesc);//放入查询条件\n\t\t\tif($.empty(strAsc) && $.empty(strDesc))//如果未传入排序字段\n\t\t\t\tparams.put(\"desc\",\"");
  out.print(model.getPrimaryKey().column);
  // A term starting with "id:" in any case filters by primary key. For example, "ID:42" puts "42"
  // under the primary key name.
  out.print("\");//那么，默认以主键降序，传给Dao层\n\t\t\t\t\t\t\t\t\n\t\t\tString strTerm=$.getString(\"value\");//智能搜索时的参数，一般都是主键后面那个字段\n\t\t\tif(!$.empty(strTerm)){\n\t\t\t\tif(strTerm.toLowerCase().startsWith(\"id:\"))//如果查询条件以id:开头，则按ID查询\n\t\t\t\t\tparams.put(\"");
  out.print(model.getPrimaryKey().name);
  out.print("\", strTerm.toLowerCase().replaceFirst(\"id:\", \"\"));\t\t\t\t\t\n\t\t\t\telse//按标识查询，模糊查询请带%\n\t\t\t\t{\n\t\t\t\t\tString strDefinex = \"\";");
  // Every sign key adds " or <column> like '%term%'" with single quotes in the term doubled. Since
  // 2=1 is false, the condition "(2=1  or name like '%ab%' or code like '%ab%')" matches exactly
  // when one column contains "ab". With no sign keys it matches nothing.
  for (Property property : model.getSignKeys()) {
  out.print("\n\t\t\t\t\tstrDefinex+=\" or ");
  out.print(property.column);
  out.print(" like '%\"+strTerm.replaceAll(\"'\", \"''\")+\"%'\";");
  }
  out.print("\n\t\t\t\t\tstrDefinex=\"(2=1 \"+strDefinex+\")\";\n\t\t\t\t\tparams.put(\"definex\",strDefinex);\n\t\t\t\t}\t\t\t\t\t\n\t\t\t}");
  out.print(define("\t\t\t/************", "SELSATEC_CODE_QUERY", "************/"));
  // The result size defaults to 10, and the full object is attached only when "object" is true,
  // which keeps the default response small.
  out.print("\n\t\t\t\n\t\t\t//是否需要整个数据对象\n\t\t\tBoolean bObject=$.getBoolean(\"object\",false);\n\t\t\t\n\t\t\tList<");
  out.print(ForMat(model.name));
  out.print("> list = ");
  out.print(forMat(model.name));
  out.print("Service.get");
  out.print(ForMat(model.name));
  out.print("List(params, $.getInteger(\"size\",10));\n\t\t\t\n\t\t\t/**\n\t\t\t* OK!取到数据拼成放入Map中，[{value,text,object:{...}},...]\n\t\t\t* value:数据ID，text:数据标识,object,整个对象\n\t\t\t**/\n\t\t\tList<Map> result = new java.util.ArrayList();\n\t\t\tfor(");
  out.print(ForMat(model.name));
  out.print(" ");
  out.print(forMat(model.name));
  // Each row's value is the foreign key getter's toString and its text is getKeyValue passed
  // through $.js. A null foreign key would fail here and fall into the catch, which sends "[]".
  out.print(":list){\n\t\t\t\tMap map = new HashMap();\n\t\t\t\tmap.put(\"value\",");
  out.print(forMat(model.name));
  out.print(".get");
  out.print(ForMat(model.getForeignKey().name));
  out.print("().toString());\n\t\t\t\tmap.put(\"text\", $.js(");
  out.print(forMat(model.name));
  out.print(".getKeyValue()));\n\t\t\t\tif(bObject==true)\n\t\t\t\t\tmap.put(\"object\",");
  out.print(forMat(model.name));
  out.print(");\n\t\t\t\tresult.add(map);\n\t\t\t}\n\t\t\t//$.SendAjax这个函数，第一个参数不是字符串，会自动把第一个对象转成json格式的字符串\n\t\t\treturn $.SendAjax(result, \"");
  out.print(project.charset);
  out.print("\");\n\t\t}catch(Exception e){\t\t\t\n\t\t\te.printStackTrace();\n\t\t\tLogger.getRootLogger().error(e);\n\t\t\treturn $.SendAjax(\"[]\", \"");
  out.print(project.charset);
  out.print("\");\n\t\t}\t\t\n\t}");
  out.print(define("\t/************", "SELSATEC_DEFINE_CODE", "************/"));
  // The emitted getters and setters for the service and model fields are named from the
  // forMat(model.name) field name. Code outside the class sets and reads both fields through these
  // accessors.
  out.print("\n\n\tpublic I");
  out.print(ForMat(model.name));
  out.print("Service get");
  out.print(ForMater(forMat(model.name)));
  out.print("Service()\n\t{\n\t\treturn ");
  out.print(forMat(model.name));
  out.print("Service;\n\t}\n\n\tpublic void set");
  out.print(ForMater(forMat(model.name)));
  out.print("Service(I");
  out.print(ForMat(model.name));
  out.print("Service ");
  out.print(forMat(model.name));
  out.print("Service)\n\t{\n\t\tthis.");
  out.print(forMat(model.name));
  out.print("Service = ");
  out.print(forMat(model.name));
  out.print("Service;\n\t}\n\n\tpublic ");
  out.print(ForMat(model.name));
  out.print(" get");
  out.print(ForMat(forMat(model.name)));
  out.print("()\n\t{\n\t\treturn ");
  out.print(forMat(model.name));
  out.print(";\n\t}\n\n\tpublic void set");
  out.print(ForMat(forMat(model.name)));
  out.print("(");
  out.print(ForMat(model.name));
  out.print(" ");
  out.print(forMat(model.name));
  out.print(")\n\t{\n\t\tthis.");
  out.print(forMat(model.name));
  out.print(" = ");
  out.print(forMat(model.name));
  out.print(";\n\t}\n}\n");
  // complete(project, model) is called only after the closing brace of the emitted class has been
  // printed.
  complete(project, model);
  }
}
