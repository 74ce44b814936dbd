/*
 * Writes the Java source of a Struts2 action for project records. One call sets the target path,
 * prints the package, imports and class body as literal text with project settings spliced in,
 * then finishes the output. The emitted action reads request parameters and sends every data read
 * and write to an ISrvProjectService held in a field. It stores results as request attributes or
 * in its srvProject field and returns a view name from each method. execute, edit, save, update,
 * del and details catch any exception, print its trace and set an error tip; query and tree
 * instead return an empty JSON array.
 */
package selsatec.code.template.SSIbatis.limit;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

public class ProjectAction_java extends AptBase implements IAptService {

	public void aptService(Project project, Model model) throws AptException {
		setProject(project);
		
		// The output path joins the project root, its source folder, a segment from the action
		// package and one from the namespace, and ends in a permissions folder, matching the
		// package printed next with its .permissions suffix.
		setFilename(project.path+"/"+project.src_path+"/"+path(project.act_pkg)+gpath(project.namespace)+"/permissions/ProjectAction.java");
		out.setIndex(0);
		out.print("\npackage ");
		out.print(pkg(project.act_pkg));
		out.print(dpkg(project.namespace));
		// Only the model and service interface imports vary with the project; the rest of the
		// import block, including the $ class the emitted methods call throughout, is fixed text.
		out.print(".permissions;\n\nimport java.io.BufferedReader;\nimport java.sql.Driver;\nimport java.sql.DriverManager;\nimport java.util.Enumeration;\nimport java.util.List;\nimport java.util.Map;\nimport com.selsatec.web.util.Tree;\n\nimport javax.servlet.http.HttpServletRequest;\nimport javax.servlet.http.HttpServletResponse;\nimport javax.sql.DataSource;\n\nimport org.apache.struts2.ServletActionContext;\nimport org.springframework.context.ApplicationContext;\nimport org.springframework.web.context.support.WebApplicationContextUtils;\n\nimport com.selsatec.web.helper.$;\nimport com.selsatec.web.helper.$;\n\nimport org.apache.log4j.Logger;\n\nimport ");
		out.print(pkg(project.model_pkg));
		out.print(".SrvProject;\nimport com.opensymphony.xwork2.ActionContext;\nimport ");
		out.print(pkg(project.svc_ifc_pkg));
		// In the emitted execute, projects are sorted first by how many comma-separated parts
		// spFamily has, fewer first, so a family "1,4" (two parts) comes before "1,4,9" (three).
		// Ties compare o2's level against o1's, putting higher levels first. edit loads the
		// project and its parent when id is given, only the parent when just parent is given, and
		// nothing otherwise. save and update persist whatever srvProject holds, while del and
		// details read the id parameter.
		out.print(".ISrvProjectService;\n\n@SuppressWarnings({\"unchecked\",\"unused\"})\npublic class ProjectAction\n{\n\tISrvProjectService srvProjectService ;\n\t\n\tSrvProject srvProject;\n\t\n\t/**\n\t * 项目管理首页\n\t * @return\n\t */\t\n\tpublic String execute()\n\t{\t\n\t\ttry{\n\t\t\tList<SrvProject> list=srvProjectService.getSrvProjectList();\n\t\t\tjava.util.Collections.sort(list, new java.util.Comparator<SrvProject>(){\n\t\t\t\tpublic int compare(SrvProject o1,SrvProject o2){\n\t\t\t\t\tif(o1.getSpFamily().split(\",\").length!=o2.getSpFamily().split(\",\").length)\n\t\t\t\t\t\treturn o1.getSpFamily().split(\",\").length<o2.getSpFamily().split(\",\").length ? -1 : 1;\n\t\t\t\t\treturn Integer.compare($.or(o2.getSpLevel(),0),$.or(o1.getSpLevel(),0));\n\t\t\t\t}\n\t\t\t});\n\t\t\t$.SetRequest(\"list\", list);\n\t\t}catch(Exception ex){\n\t\t\tex.printStackTrace();\n\t\t\t$.SetTips(\"系统错误,请稍候再试\");\n\t\t}\n\t\treturn \"index\";\n\t}\n\t\n\t/**\n\t * 项目添加/编辑项目\n\t * @return\n\t */\n\tpublic String edit()\n\t{\t\t\n\t\ttry{\t\n\t\t\tMap params = ActionContext.getContext().getParameters();\n\t\t\tLong id=$.getLong(params, \"id\");\n\t\t\tLong parent=$.getLong(params, \"parent\");\n\t\t\tif(id!=null)\n\t\t\t{\n\t\t\t\tsrvProject=srvProjectService.getSrvProjectById(id);\n\t\t\t\tSrvProject parentSrvProject = srvProjectService.getSrvProjectById(srvProject.getSpParentId());\n\t\t\t\t$.SetRequest(\"parent\", parentSrvProject);\n\t\t\t}\n\t\t\telse if(parent!=null)\n\t\t\t{\n\t\t\t\tSrvProject parentSrvProject=srvProjectService.getSrvProjectById(parent);\n\t\t\t\t$.SetRequest(\"parent\", parentSrvProject);\n\t\t\t}\t\t\t\n\t\t}catch(Exception ex){\n\t\t\tex.printStackTrace();\n\t\t\t$.SetTips(\"系统错误,请稍候再试\");\n\t\t}\n\t\treturn \"edit\";\n\t}\n\t\n\t/**\n\t * 保存项目\n\t * @return\n\t */\n\tpublic String save()\n\t{\n\t\ttry{\t\t\t\t\t\t\n\t\t\tsrvProjectService.saveSrvProject(srvProject);\t\t\t\n\t\t\t$.SetTips(\"保存项目成功\");\n\t\t}catch(Exception ex){\n\t\t\tex.printStackTrace();\n\t\t\t$.SetTips(\"系统错误,请稍候再试\");\n\t\t}\n\t\treturn \"common\";\n\t}\n\t\n\t/**\n\t * 修改项目\n\t * @return\n\t */\n\tpublic String update()\n\t{\n\t\ttry{\t\t\t\n\t\t\tsrvProjectService.updateSrvProject(srvProject);\n\t\t\t$.SetTips(\"修改项目成功\");\n\t\t}catch(Exception ex){\n\t\t\tex.printStackTrace();\n\t\t\t$.SetTips(\"系统错误,请稍候再试\");\n\t\t}\n\t\treturn \"common\";\n\t}\n\t\n\t/**\n\t * 删除项目\n\t * @return\n\t */\n\tpublic String del()\n\t{\n\t\ttry{\n\t\t\tMap params = ActionContext.getContext().getParameters();\n\t\t\tLong id=$.getLong(params, \"id\");\n\t\t\tsrvProjectService.deleteSrvProjectById(id);\n\t\t\t$.SetTips(\"删除项目成功\");\n\t\t}catch(Exception ex){\n\t\t\tex.printStackTrace();\n\t\t\t$.SetTips(\"系统错误,请稍候再试\");\n\t\t}\n\t\treturn \"common\";\n\t}\n\t\n\t/**\n\t * 显示项目详情\n\t * @return\n\t */\n\tpublic String details()\n\t{\n\t\ttry{\n\t\t\tMap params = ActionContext.getContext().getParameters();\n\t\t\tLong id=$.getLong(params,\"id\");\n\t\t\tsrvProject=srvProjectService.getSrvProjectById(id);\t\t\n\t\t}catch(Exception ex){\n\t\t\tex.printStackTrace();\n\t\t\t$.SetTips(\"系统错误,请稍候再试\");\n\t\t}\n\t\treturn \"details\";\n\t}\n\t\n\t/**\n\t * 根据用项目名称查询项目\n\t * @return\n\t */\n\tpublic String query(){\n\t\ttry{\n\t\t\tString strTerm=$.getString(\"value\");\n\t\t\tString strAjax=\"\";\n\t\t\t\n\t\t\tif(!$.empty(strTerm)){\t\t\t\t\n\t\t\t\tList<SrvProject> list = new java.util.ArrayList();\n\t\t\t\tif(strTerm.toLowerCase().startsWith(\"id:\"))//如果查询条件以id:开头，则按ID查询\n\t\t\t\t\tlist = srvProjectService.getSrvProjectList($.add(\"spId\", strTerm.toLowerCase().replaceFirst(\"id:\", \"\")), 10);\n\t\t\t\telse//按标识查询，模糊查询请带%\n\t\t\t\t\tlist = srvProjectService.getSrvProjectList($.add(\"spName\", \"%\"+strTerm+\"%\"), 10);\n\t\t\t\tfor(SrvProject item:list){\n\t\t\t\t\tif(!strAjax.equals(\"\"))\n\t\t\t\t\t\tstrAjax+=\",\";\n\t\t\t\t\tstrAjax+=\"{\\\"value\\\":\\\"\"+$.zerofill(item.getSpId().toString(), 6)+\"\\\",\\\"text\\\":\\\"\"+$.js(item.getSpName())+\"\\\"}\";\n\t\t\t\t}\n\t\t\t}\t\t\t\n\t\t\treturn $.SendAjax(\"[\"+strAjax.replaceAll(\"\\0\", \"\")+\"]\", \"");
		// The emitted query looks up by spId when the term starts with "id:" in any letter case,
		// stripping that prefix; otherwise it looks up by spName wrapped in % on both sides.
		// Either way it passes 10 as the size. Each hit becomes a value/text object, with commas
		// added only between items. The project charset is printed into both the success response
		// and the error response.
		out.print(project.charset);
		out.print("\");\n\t\t}catch(Exception e){\t\t\t\n\t\t\te.printStackTrace();\n\t\t\tLogger.getRootLogger().error(e);\n\t\t\treturn $.SendAjax(\"[]\", \"");
		out.print(project.charset);
		// The emitted tree lists the children of the parent parameter, taking 0 as the top level
		// when the parameter is absent, and passes -1 as the size; every node is written with more
		// set to true.
		out.print("\");\n\t\t}\t\t\n\t}\n\t\n\t/**\n\t * ajax获取项目树形数据\n\t * @return\n\t */\n\tpublic String tree(){\n\t\ttry{\n\t\t\t//获取要查询的数据的父节点，没有默认为0（顶层）\n\t\t\tLong parent = $.getLong(\"parent\",0l);\n\t\t\t//根据父节点取数据列表\n\t\t\tList<SrvProject> list = srvProjectService.getSrvProjectList($.add(\"spParentId\",parent),-1);\n\t\t\t\n\t\t\t/**\n\t\t\t* OK!取到数据拼成json串，[{value,text,more},...]\n\t\t\t* value:数据ID，text:数据标识,more是否还有子节点\n\t\t\t**/\n\t\t\tString strAjax=\"\";\n\t\t\tfor(SrvProject o:list){\n\t\t\t\tif(!strAjax.equals(\"\"))\n\t\t\t\t\tstrAjax+=\",\";\n\t\t\t\tstrAjax+=\"{\";\n\t\t\t\tstrAjax+=\"\\\"value\\\":\\\"\"+o.getSpId()+\"\\\"\";\n\t\t\t\tstrAjax+=\",\";\n\t\t\t\tstrAjax+=\"\\\"text\\\":\\\"\"+$.js(o.getSpName())+\"\\\"\";\n\t\t\t\tstrAjax+=\",\";\n\t\t\t\tstrAjax+=\"\\\"more\\\":true\";\n\t\t\t\tstrAjax+=\"}\";\n\t\t\t}\n\t\t\t//完了，$.SendAjax直接写json串到输出流\n\t\t\treturn $.SendAjax(\"[\"+strAjax+\"]\", \"");
		out.print(project.charset);
		out.print("\");\n\t\t}catch(Exception e){\t\t\t\n\t\t\te.printStackTrace();\n\t\t\tLogger.getRootLogger().error(e);\n\t\t\treturn $.SendAjax(\"[]\", \"");
		out.print(project.charset);
		// The emitted service field has no other assignment, so setSrvProjectService must be
		// called before any action method runs. Otherwise the call fails on a null service, and
		// that failure is caught like any other exception.
		out.print("\");\n\t\t}\n\t}\n\n\tpublic ISrvProjectService getSrvProjectService()\n\t{\n\t\treturn srvProjectService;\n\t}\n\n\tpublic void setSrvProjectService(ISrvProjectService srvProjectService)\n\t{\n\t\tthis.srvProjectService = srvProjectService;\n\t}\n\n\tpublic SrvProject getSrvProject()\n\t{\n\t\treturn srvProject;\n\t}\n\n\tpublic void setSrvProject(SrvProject srvProject)\n\t{\n\t\tthis.srvProject = srvProject;\n\t}\n\t\n}\n");
		// complete runs only after every print, with the same project and model this method
		// received.
		complete(project, model);
	}
}
