/*
 * Generates the Java source of a permissions action class and writes it through the inherited out
 * stream. aptService registers the project, picks the target file from the project's path
 * settings, resets the output index, then prints fixed template text mixed with package names and
 * a session-key prefix taken from the project, and ends by calling complete. The generated class
 * lists groups and users for the logged-in user, loads the limits a user or group can be given,
 * and saves an edited limit list. The filename and index are set before any text is printed, and
 * complete runs only after the whole class has been printed.
 */
package selsatec.code.template.SSIbatis.limit;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

public class LimitAction_java extends AptBase implements IAptService {
    /**
     * Each call produces one LimitAction source file for the given project; the model argument is
     * only passed on to complete.
     */
    public void aptService(Project project, Model model) throws AptException {
        setProject(project);
        // The file always ends in /permissions/LimitAction.java, which matches the ".permissions"
        // suffix printed into the package line below, so the generated class's folder and package
        // stay in step.
        setFilename(project.path + "/" + project.src_path + "/" + path(project.act_pkg) + gpath(project.namespace) + "/permissions/LimitAction.java");
        // Sets the output index to zero before the first print, so the template text below is
        // written from that position.
        out.setIndex(0);
        // The leading "\n" makes the generated file start with an empty line before its package
        // statement.
        out.print("\n" +
                "package ");
        // The generated package is built from the action package and then the namespace, in that
        // order, followed by ".permissions".
        out.print(pkg(project.act_pkg));
        out.print(dpkg(project.namespace));
        // Template text for the imports the generated class needs: the java.util collection types
        // and the web helper class used for request, session and tip handling.
        out.print(".permissions;\n" +
                "\n" +
                "import java.util.ArrayList;\n" +
                "import java.util.List;\n" +
                "import java.util.Map;\n" +
                "\n" +
                "import com.selsatec.web.helper.$;\n" +
                "import com.selsatec.web.helper.$;\n" +
                "\n" +
                "\n" +
                "import ");
        // The three model classes are imported from the project's model package, so SrvGroup,
        // SrvLimited and SrvUser must exist there for the generated code to compile.
        out.print(pkg(project.model_pkg));
        out.print(".SrvGroup;\n" +
                "import ");
        out.print(pkg(project.model_pkg));
        out.print(".SrvLimited;\n" +
                "import ");
        out.print(pkg(project.model_pkg));
        // ActionContext from xwork2 is what the generated limit and update methods use to read the
        // request parameters.
        out.print(".SrvUser;\n" +
                "import com.opensymphony.xwork2.ActionContext;\n" +
                "import ");
        // The four service interfaces come from the project's service-interface package; the
        // generated class holds one field of each and exposes getters and setters for them.
        out.print(pkg(project.svc_ifc_pkg));
        out.print(".ISrvGroupService;\n" +
                "import ");
        out.print(pkg(project.svc_ifc_pkg));
        out.print(".ISrvLimitedService;\n" +
                "import ");
        out.print(pkg(project.svc_ifc_pkg));
        out.print(".ISrvProjectService;\n" +
                "import ");
        out.print(pkg(project.svc_ifc_pkg));
        // Begins the generated class body: the four service fields, then execute, which stores the
        // group list and user list for the logged-in user as request attributes, shows a generic
        // error tip on any exception, and always returns "index".
        out.print(".ISrvUserService;\n" +
                "\n" +
                "@SuppressWarnings({\"unchecked\",\"unused\"})\n" +
                "public class LimitAction\n" +
                "{\n" +
                "\tISrvLimitedService srvLimitedService;\n" +
                "\tISrvUserService srvUserService;\n" +
                "\tISrvGroupService srvGroupService;\n" +
                "\tISrvProjectService srvProjectService;\n" +
                "\t\n" +
                "\t/**\n" +
                "\t * 权限管理首页\n" +
                "\t * @return\n" +
                "\t */\t\n" +
                "\tpublic String execute()\n" +
                "\t{\n" +
                "\t\ttry{\n" +
                "\t\t\t$.SetRequest(\"groups\", srvGroupService.getSrvGroupList((SrvUser) $.getSession(\"");
        // The session key is the value letter returns for the project name followed by "_login";
        // the same key is printed again for the users lookup, so both lookups read the same
        // session object.
        out.print(letter(project.name));
        out.print("_login\")));\n" +
                "\t\t\t$.SetRequest(\"users\", srvUserService.getSrvUserList((SrvUser) $.getSession(\"");
        out.print(letter(project.name));
        // Generated limit() treats actortype 1 as a user and anything else as a group, then looks
        // up the actor's parent user. With a parent, it loads the parent's limits and joins their
        // project ids with commas, so limits for projects 3 and 7 give "3,7" for the project
        // query. Without a parent, it sets EXTEND_BY_SUPER and loads every project. It then stores
        // the actor's own limits; for a user with no limits it also sets USER_GROUP_LIMIT.
        // Generated update() splits limit_list on commas and each item on "|", because "\\\\|"
        // here becomes the regex "\\|" in the output. For example, "0|5|2,12|7|1" yields a new
        // limit for project 5 with value 2, and limit 12 for project 7 with value 1. An id of 0
        // leaves slId unset. An empty list returns "common" with a failure tip, and a parse error
        // falls into the catch.
        out.print("_login\")));\n" +
                "\t\t}catch(Exception ex){\n" +
                "\t\t\tex.printStackTrace();\n" +
                "\t\t\t$.SetTips(\"系统错误,请稍候再试\");\n" +
                "\t\t}\n" +
                "\t\treturn \"index\";\n" +
                "\t}\n" +
                "\t/**\n" +
                "\t * 加载权限\n" +
                "\t * @return\n" +
                "\t */\n" +
                "\tpublic String limit()\n" +
                "\t{\n" +
                "\t\ttry{\n" +
                "\t\t\tMap params = ActionContext.getContext().getParameters();\n" +
                "\t\t\tInteger actortype=$.getInteger(params, \"actortype\");\t\t\t\n" +
                "\t\t\tLong actorid=$.getLong(params, \"actorid\");\t\t\t\n" +
                "\t\t\t$.SetRequest(\"actortype\", actortype);\n" +
                "\t\t\t$.SetRequest(\"actorid\", actorid);\n" +
                "\t\t\t\n" +
                "\t\t\t\n" +
                "\t\t\t//获取该对象父级秘支持的权限\n" +
                "\t\t\tSrvGroup srvGroup=null;\n" +
                "\t\t\tSrvUser srvUser=null;\t\t\t\n" +
                "\t\t\tList<SrvGroup> _groups=null;\n" +
                "\t\t\tList<SrvUser> _users=null;\t\t\t\n" +
                "\t\t\tList<SrvLimited> _limits=null;//权限设置者的权限\n" +
                "\t\t\tList _projects=null;//权限设置者可见的项目\n" +
                "\t\t\tList<SrvLimited> _limiteds=null;//权限视被设置者的权限\t\n" +
                "\t\t\t\n" +
                "\t\t\t\n" +
                "\t\t\tSrvUser parent;\n" +
                "\t\t\tif(actortype==1)\n" +
                "\t\t\t{\n" +
                "\t\t\t\tsrvUser=srvUserService.getSrvUserById(actorid);\n" +
                "\t\t\t\tparent=srvUserService.getSrvUserById(srvUser.getSuParentId());\n" +
                "\t\t\t\t\n" +
                "\t\t\t}\n" +
                "\t\t\telse\n" +
                "\t\t\t{\n" +
                "\t\t\t\tsrvGroup=srvGroupService.getSrvGroupById(actorid);\n" +
                "\t\t\t\tparent=srvUserService.getSrvUserById(srvGroup.getSgParentId());\n" +
                "\t\t\t}\n" +
                "\t\t\tif(parent!=null)\n" +
                "\t\t\t\t_limits=srvLimitedService.getUserLimits(parent,true);\n" +
                "\t\t\telse\n" +
                "\t\t\t\t$.setRequest(\"EXTEND_BY_SUPER\", true);\n" +
                "\t\t\t$.SetRequest(\"limits\", _limits);\n" +
                "\t\t\t\n" +
                "\t\t\t//获取该对象所支持的项目列表\t\n" +
                "\t\t\tif(parent!=null)\n" +
                "\t\t\t{\n" +
                "\t\t\t\tString strIds=\"\";\n" +
                "\t\t\t\tfor(SrvLimited o:_limits)\n" +
                "\t\t\t\t{\n" +
                "\t\t\t\t\tif(!strIds.equals(\"\"))\n" +
                "\t\t\t\t\t\tstrIds+=\",\";\n" +
                "\t\t\t\t\tstrIds+=o.getSlProjectId();\n" +
                "\t\t\t\t}\n" +
                "\t\t\t\t_projects=srvProjectService.getSrvProjectListByIds(strIds);\t\n" +
                "\t\t\t}\n" +
                "\t\t\telse//如果父类为空，说明直属超级用户\n" +
                "\t\t\t{\n" +
                "\t\t\t\t_projects=srvProjectService.getSrvProjectList();\n" +
                "\t\t\t}\n" +
                "\t\t\t$.SetRequest(\"projects\", _projects);\n" +
                "\t\t\t\n" +
                "\t\t\t//获取该对象的实际权限\n" +
                "\t\t\tif(actortype==1)\n" +
                "\t\t\t{\n" +
                "\t\t\t\t_limiteds=srvLimitedService.getUserLimits(srvUser,false);\n" +
                "\t\t\t\tif(_limiteds.isEmpty())\n" +
                "\t\t\t\t\t$.SetRequest(\"USER_GROUP_LIMIT\", true);\n" +
                "\t\t\t\t$.SetRequest(\"target\", srvUser);\n" +
                "\t\t\t}else{\n" +
                "\t\t\t\t_limiteds=srvLimitedService.getGroupLimits(srvGroup);\n" +
                "\t\t\t\t$.SetRequest(\"target\", srvGroup);\n" +
                "\t\t\t}\n" +
                "\t\t\t$.SetRequest(\"limiteds\", _limiteds);\n" +
                "\t\t}catch(Exception ex){\n" +
                "\t\t\tex.printStackTrace();\n" +
                "\t\t\t$.SetTips(\"系统错误,请稍候再试\");\n" +
                "\t\t}\n" +
                "\t\treturn \"limit\";\n" +
                "\t}\n" +
                "\t\n" +
                "\t/**\n" +
                "\t * 修改权限\n" +
                "\t * @return\n" +
                "\t */\n" +
                "\tpublic String update()\n" +
                "\t{\n" +
                "\t\ttry{\n" +
                "\t\t\tMap params = ActionContext.getContext().getParameters();\n" +
                "\t\t\tInteger actortype=$.getInteger(params, \"actortype\");\t\t\t\n" +
                "\t\t\tLong actorid=$.getLong(params, \"actorid\");\t\t\t\n" +
                "\t\t\t$.SetRequest(\"actortype\", actortype);\n" +
                "\t\t\t$.SetRequest(\"actorid\", actorid);\n" +
                "\t\t\tString strLimitList=$.getString(params, \"limit_list\");\n" +
                "\t\t\tif(strLimitList==null || strLimitList.equals(\"\"))\n" +
                "\t\t\t{\n" +
                "\t\t\t\t$.SetTips(\"修改权限失败:无项目可设置。\");\t\n" +
                "\t\t\t\treturn \"common\";\n" +
                "\t\t\t}\n" +
                "\t\t\tString[] aLister=strLimitList.split(\",\");\n" +
                "\t\t\tif(aLister==null || aLister.length==0)\n" +
                "\t\t\t{\n" +
                "\t\t\t\t$.SetTips(\"修改权限失败:无项目可设置。\");\t\n" +
                "\t\t\t\treturn \"common\";\n" +
                "\t\t\t}\n" +
                "\t\t\tList<SrvLimited> limits=new ArrayList();\n" +
                "\t\t\tfor(int i=0;i<aLister.length;i++)\n" +
                "\t\t\t{\n" +
                "\t\t\t\tSrvLimited limit=new SrvLimited();\n" +
                "\t\t\t\tlimit.setSlActorId(actorid);\n" +
                "\t\t\t\tlimit.setSlActorType(actortype);\n" +
                "\t\t\t\t\n" +
                "\t\t\t\tString strItemer=aLister[i];\n" +
                "\t\t\t\tString[] aItemer=strItemer.split(\"\\\\|\");\n" +
                "\t\t\t\t\n" +
                "\t\t\t\tLong lLimitId=Long.parseLong(aItemer[0]);\n" +
                "\t\t\t\tLong lProjectId=Long.parseLong(aItemer[1]);\n" +
                "\t\t\t\tInteger lLimitValue=Integer.parseInt(aItemer[2]);\n" +
                "\t\t\t\t\n" +
                "\t\t\t\tif(lLimitId.longValue()!=0)\n" +
                "\t\t\t\t\tlimit.setSlId(lLimitId);\n" +
                "\t\t\t\tlimit.setSlProjectId(lProjectId);\n" +
                "\t\t\t\tlimit.setSlLimit(lLimitValue);\n" +
                "\t\t\t\t\n" +
                "\t\t\t\tlimits.add(limit);\t\t\t\t\n" +
                "\t\t\t}\n" +
                "\t\t\t\n" +
                "\t\t\tsrvLimitedService.updateLimited(actorid,actortype,limits);\n" +
                "\t\t\t$.SetTips(\"修改权限成功\");\n" +
                "\t\t\t\n" +
                "\t\t}catch(Exception ex){\n" +
                "\t\t\tex.printStackTrace();\n" +
                "\t\t\t$.SetTips(\"系统错误,请稍候再试\");\t\t\n" +
                "\t\t}\n" +
                "\t\t\n" +
                "\t\treturn \"common\";\n" +
                "\t}\n" +
                "\t\n" +
                "\tpublic ISrvLimitedService getSrvLimitedService()\n" +
                "\t{\n" +
                "\t\treturn srvLimitedService;\n" +
                "\t}\n" +
                "\tpublic void setSrvLimitedService(ISrvLimitedService srvLimitedService)\n" +
                "\t{\n" +
                "\t\tthis.srvLimitedService = srvLimitedService;\n" +
                "\t}\n" +
                "\tpublic ISrvUserService getSrvUserService()\n" +
                "\t{\n" +
                "\t\treturn srvUserService;\n" +
                "\t}\n" +
                "\tpublic void setSrvUserService(ISrvUserService srvUserService)\n" +
                "\t{\n" +
                "\t\tthis.srvUserService = srvUserService;\n" +
                "\t}\n" +
                "\tpublic ISrvGroupService getSrvGroupService()\n" +
                "\t{\n" +
                "\t\treturn srvGroupService;\n" +
                "\t}\n" +
                "\tpublic void setSrvGroupService(ISrvGroupService srvGroupService)\n" +
                "\t{\n" +
                "\t\tthis.srvGroupService = srvGroupService;\n" +
                "\t}\n" +
                "\tpublic ISrvProjectService getSrvProjectService()\n" +
                "\t{\n" +
                "\t\treturn srvProjectService;\n" +
                "\t}\n" +
                "\tpublic void setSrvProjectService(ISrvProjectService srvProjectService)\n" +
                "\t{\n" +
                "\t\tthis.srvProjectService = srvProjectService;\n" +
                "\t}\n" +
                "\t\n" +
                "}\n");
        // Runs only after the full class text has been printed, and receives the same project and
        // model that were passed to aptService.
        complete(project, model);
    }
}
