/*
 * Generates the action class GroupAction for managing user groups, placed in a permissions
 * subpackage under the action package and namespace. aptService prints the class text piece by
 * piece, splicing in package names from the project and a session key prefix built from
 * project.name, then calls complete. In the generated class, every request method wraps its work
 * in try/catch, reports failures through $.SetTips and returns a result name. save, update and del
 * tie each group to the session's login id, and query answers with a JSON array.
 */
package selsatec.code.template.SSIbatis.limit;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

/**
 * Apt service of template
 */
public class GroupAction_java extends AptBase implements IAptService
{
	public void aptService(Project project,Model model) throws AptException
	{
		setProject(project);
 // The directory path and the package line printed next are both derived from act_pkg and
 // namespace, so a change to one must be matched in the other.
 setFilename(project.path+"/"+project.src_path+"/"+path(project.act_pkg)+gpath(project.namespace)+"/permissions/GroupAction.java");out.setIndex(0);
 out.print("\npackage ");
 out.print(pkg(project.act_pkg));
 out.print(dpkg(project.namespace));
 out.print(".permissions;\n\nimport java.util.List;\nimport java.util.Map;\n\nimport javax.servlet.http.HttpServletRequest;\nimport javax.servlet.http.HttpServletResponse;\n\nimport org.apache.struts2.ServletActionContext;\n\nimport com.selsatec.web.helper.$;\nimport com.selsatec.web.helper.$;\n\nimport org.apache.log4j.Logger;\n\nimport ");
 out.print(pkg(project.model_pkg));
 out.print(".SrvGroup;\nimport ");
 out.print(pkg(project.model_pkg));
 out.print(".SrvUser;\nimport com.opensymphony.xwork2.ActionContext;\nimport ");
 out.print(pkg(project.svc_ifc_pkg));
 // The session keys are letter(project.name) followed by _login for the user object and _login_id
 // for its id; the login code must store them under exactly these keys, or these lookups find
 // nothing.
 out.print(".ISrvGroupService;\n\n@SuppressWarnings({\"unchecked\",\"unused\"})\npublic class GroupAction\n{\n\tISrvGroupService srvGroupService ;\n\t\n\tSrvGroup srvGroup;\n\t\n\t/**\n\t * 组管理首页\n\t * @return\n\t */\t\n\tpublic String execute()\n\t{\n\t\ttry{\n\t\t\tList list=srvGroupService.getSrvGroupList((SrvUser) $.getSession(\"");
 out.print(letter(project.name));
 // save stamps the group with the logged-in user's id as its parent before storing it, and that
 // owner value is what update and del later compare against.
 out.print("_login\"));\n\t\t\t$.SetRequest(\"list\", list);\n\t\t}catch(Exception ex){\n\t\t\tex.printStackTrace();\n\t\t\t$.SetTips(\"系统错误,请稍候再试\");\n\t\t}\n\t\treturn \"index\";\n\t}\n\t\n\t/**\n\t * 组添加/编辑组\n\t * @return\n\t */\n\tpublic String edit()\n\t{\n\t\ttry{\n\t\t\tMap params = ActionContext.getContext().getParameters();\n\t\t\tLong id=$.getLong(params,\"id\");\n\t\t\tif(id!=null)\n\t\t\t\tsrvGroup=srvGroupService.getSrvGroupById(id);\t\t\t\t\t\t\n\t\t}catch(Exception ex){\n\t\t\tex.printStackTrace();\n\t\t\t$.SetTips(\"系统错误,请稍候再试\");\n\t\t}\n\t\treturn \"edit\";\n\t}\n\t\n\t/**\n\t * 保存组\n\t * @return\n\t */\n\tpublic String save()\n\t{\n\t\ttry{\n\t\t\tsrvGroup.setSgParentId((Long) $.getSession(\"");
 out.print(letter(project.name));
 // update loads the stored group and stops with a tip and the common result unless its parent id
 // equals the session login id. It then rewrites the parent id, so a submitted form cannot move
 // the group to another owner.
 out.print("_login_id\"));\n\t\t\tsrvGroupService.saveSrvGroup(srvGroup);\t\t\t\n\t\t\t$.SetTips(\"保存组成功\");\n\t\t}catch(Exception ex){\n\t\t\tex.printStackTrace();\n\t\t\t$.SetTips(\"系统错误,请稍候再试\");\n\t\t}\n\t\treturn \"common\";\n\t}\n\n\t/**\n\t * 修改组\n\t * @return\n\t */\n\tpublic String update()\n\t{\n\t\ttry{\n\t\t\tSrvGroup oldSrvGroup = srvGroupService.getSrvGroupById(srvGroup.getSgId());\n\t\t\tif(oldSrvGroup.getSgParentId().longValue()!=(Long) $.getSession(\"");
 out.print(letter(project.name));
 out.print("_login_id\"))\n\t\t\t{\n\t\t\t\t$.SetTips(\"您没有权限修改该组\");\n\t\t\t\treturn \"common\";\n\t\t\t}\n\t\t\tsrvGroup.setSgParentId((Long) $.getSession(\"");
 out.print(letter(project.name));
 // del applies the same owner check before deleting the group named by the id request parameter.
 out.print("_login_id\"));\n\t\t\tsrvGroupService.updateSrvGroup(srvGroup);\n\t\t\t$.SetTips(\"修改组成功\");\n\t\t}catch(Exception ex){\n\t\t\tex.printStackTrace();\n\t\t\t$.SetTips(\"系统错误,请稍候再试\");\n\t\t}\n\t\treturn \"common\";\n\t}\n\t\n\t/**\n\t * 删除组\n\t * @return\n\t */\n\tpublic String del()\n\t{\n\t\ttry{\n\t\t\tMap params = ActionContext.getContext().getParameters();\n\t\t\tLong id=$.getLong(params,\"id\");\n\t\t\tSrvGroup oldSrvGroup = srvGroupService.getSrvGroupById(id);\n\t\t\tif(oldSrvGroup.getSgParentId().longValue()!=(Long) $.getSession(\"");
 out.print(letter(project.name));
 // query reads the value parameter. A term such as ID:12 is lowercased, stripped of its first id:
 // and looked up as sgId 12. Any other term, such as admin, becomes %admin% for a name match, and
 // each lookup is capped at 10 rows. Matches are joined with commas into objects holding value and
 // text, and an empty term or any exception yields [].
 out.print("_login_id\"))\n\t\t\t{\n\t\t\t\t$.SetTips(\"您没有权限删除该组\");\n\t\t\t\treturn \"common\";\n\t\t\t}\n\t\t\tsrvGroupService.deleteSrvGroupById(id);\n\t\t\t$.SetTips(\"删除组成功\");\n\t\t}catch(Exception ex){\n\t\t\tex.printStackTrace();\n\t\t\t$.SetTips(\"系统错误,请稍候再试\");\n\t\t}\n\t\treturn \"common\";\n\t}\t\n\t\n\t/**\n\t * 显示组详情\n\t * @return\n\t */\n\tpublic String details()\n\t{\n\t\ttry{\n\t\t\tMap params = ActionContext.getContext().getParameters();\n\t\t\tLong id=$.getLong(params,\"id\");\n\t\t\tsrvGroup=srvGroupService.getSrvGroupById(id);\t\t\n\t\t}catch(Exception ex){\n\t\t\tex.printStackTrace();\n\t\t\t$.SetTips(\"系统错误,请稍候再试\");\n\t\t}\n\t\treturn \"details\";\n\t}\n\t\n\t/**\n\t * 根据用用户组名称查询用户组\n\t * @return\n\t */\n\tpublic String query(){\n\t\ttry{\n\t\t\tString strTerm=$.getString(\"value\");\n\t\t\tString strAjax=\"\";\n\t\t\t\n\t\t\tif(!$.empty(strTerm)){\t\t\t\t\n\t\t\t\tList<SrvGroup> list = new java.util.ArrayList();\n\t\t\t\tif(strTerm.toLowerCase().startsWith(\"id:\"))//如果查询条件以id:开头，则按ID查询\n\t\t\t\t\tlist = srvGroupService.getSrvGroupList($.add(\"sgId\", strTerm.toLowerCase().replaceFirst(\"id:\", \"\")), 10);\n\t\t\t\telse//按标识查询，模糊查询请带%\n\t\t\t\t\tlist = srvGroupService.getSrvGroupList($.add(\"sgName\", \"%\"+strTerm+\"%\"), 10);\n\t\t\t\tfor(SrvGroup item:list){\n\t\t\t\t\tif(!strAjax.equals(\"\"))\n\t\t\t\t\t\tstrAjax+=\",\";\n\t\t\t\t\tstrAjax+=\"{\\\"value\\\":\\\"\"+$.zerofill(item.getSgId().toString(), 6)+\"\\\",\\\"text\\\":\\\"\"+$.js(item.getSgName())+\"\\\"}\";\n\t\t\t\t}\n\t\t\t}\n\t\t\treturn $.SendAjax(\"[\"+strAjax.replaceAll(\"\\0\", \"\")+\"]\", \"");
 out.print(project.charset);
 out.print("\");\n\t\t}catch(Exception e){\t\t\t\n\t\t\te.printStackTrace();\n\t\t\tLogger.getRootLogger().error(e);\n\t\t\treturn $.SendAjax(\"[]\", \"");
 out.print(project.charset);
 out.print("\");\n\t\t}\t\t\n\t}\n\n\tpublic ISrvGroupService getSrvGroupService()\n\t{\n\t\treturn srvGroupService;\n\t}\n\n\tpublic void setSrvGroupService(ISrvGroupService srvGroupService)\n\t{\n\t\tthis.srvGroupService = srvGroupService;\n\t}\n\n\tpublic SrvGroup getSrvGroup()\n\t{\n\t\treturn srvGroup;\n\t}\n\n\tpublic void setSrvGroup(SrvGroup srvGroup)\n\t{\n\t\tthis.srvGroup = srvGroup;\n\t}\n\t\n}\n");
 complete(project,model);
	}
}
