/*
 * Writes the Java source of a Struts2 login action for the given project. aptService sets the
 * project and builds the target file name from the project's path, source path, action package and
 * namespace. It then prints the class text piece by piece through out and finishes with complete.
 * The printed class checks a session captcha and accepts either the configured super credentials
 * or a stored user whose group chain is active. It stores the login under session keys built from
 * letter(project.name) and applies style and theme from shortcut XML.
 */
package selsatec.code.template.SSIbatis.limit;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

public class LoginAction_java extends AptBase implements IAptService{

	/**
	 * Every project field used below is joined into a string or passed to pkg, dpkg or letter, so
	 * each must be set. A null namespace would put the text "null" into the file path through
	 * string concatenation.
	 */
	public void aptService(Project project ,Model model) throws AptException{
		setProject(project);
		// If path(project.act_pkg) gives P, the file lands at
		// path/src_path/P/namespace/LoginAction.java.
		setFilename(project.path+"/"+project.src_path+"/"+path(project.act_pkg)+"/"+project.namespace+"/LoginAction.java");
		out.setIndex(0);
		out.print("\npackage  ");
		out.print(pkg(project.act_pkg));
		// The printed package line joins pkg(act_pkg) and dpkg(namespace) with nothing printed
		// between them.
		out.print(dpkg(project.namespace));
		out.print(";\n\nimport java.util.HashMap;\nimport java.util.Map;\n\nimport javax.servlet.http.HttpServletRequest;\nimport javax.servlet.http.HttpSession;\n\nimport org.apache.struts2.ServletActionContext;\n\nimport com.selsatec.web.helper.ConfigHelper;\nimport com.selsatec.web.helper.$;\nimport com.selsatec.web.helper.FileHelper;\nimport com.selsatec.xml.Item;\nimport com.selsatec.xml.Xml;\n\nimport ");
		out.print(pkg(project.helper_pkg));
		out.print(".LoggerHelper;\nimport ");
		out.print(pkg(project.model_pkg));
		out.print(".SrvUser;\nimport ");
		out.print(pkg(project.model_pkg));
		out.print(".SrvGroup;\nimport com.opensymphony.xwork2.ActionContext;\nimport ");
		out.print(pkg(project.svc_ifc_pkg));
		out.print(".ISrvUserService;\nimport ");
		out.print(pkg(project.svc_ifc_pkg));
		// The printed login() first clears super_user, then reads the request syscode and removes
		// the session copy so each captcha can be checked only once. A null or mismatched code, or
		// a blank username or password, returns "failure". When both inputs equal the configured
		// super values, it builds an in-memory SrvUser with id 0 instead of querying the service.
		out.print(".ISrvGroupService;\n\npublic class LoginAction{\n\t\n\tISrvUserService srvUserService;\n\tISrvGroupService srvGroupService;\n\tString _superUser=ConfigHelper.GetString(\"super_username\");\n\tString _superPassword=ConfigHelper.GetString(\"super_password\");\n\t\n\tstatic Map conn_map=new HashMap();\n\t\n\t/********************登录**********************/\n\t/**\n\t * 登陆默认入口\n\t */\n\tpublic String execute(){\t\t\n\t\treturn \"index\";\n\t}\n\t/**\n\t * 登录\n\t * @return\n\t */\n\tpublic String login(){\n\t\ttry{\n\t\t\t$.setSession(\"super_user\", null);\n\t\t\tMap params = ActionContext.getContext().getParameters();\n\t\t\tHttpServletRequest request = ServletActionContext.getRequest();\n\t\t\tHttpSession session = request.getSession();\n\t\t\tString strRequestSyscode=$.getString(params,\"syscode\");\n\t\t    String strSessionSyscode = (String) session.getAttribute(\"syscode\");\n\t\t\tsession.removeAttribute(\"syscode\");\n\t\t\tif (strRequestSyscode == null || !strRequestSyscode.equals(strSessionSyscode)){\n\t\t\t\t$.SetTips(\"对不起，验证码输入错误！\");\n\t\t\t\treturn \"failure\";\n\t\t\t}\n\t\t\tString strUsername=$.getString(params, \"username\");\n\t\t\tString strPassword=$.getString(params, \"password\");\t\t\n\t\t\tif(strUsername==null || strUsername.trim().equals(\"\")){\n\t\t\t\t$.SetTips(\"对不起，帐号输入为空！\");\n\t\t\t\treturn \"failure\";\n\t\t\t}\n\t\t\tif(strPassword==null || strPassword.trim().equals(\"\")){\n\t\t\t\t$.SetTips(\"对不起，密码输入为空！\");\n\t\t\t\treturn \"failure\";\n\t\t\t}\n\t\t\t\n\t\t\t\n\t\t\t\n\t\t\tSrvUser user = null;\n\t\t\t//验证是否超级用户\n\t\t\tif(strUsername.equals(_superUser) && strPassword.equals(_superPassword))\n\t\t\t{\n\t\t\t\tuser=new SrvUser();//创建超级用户\n\t\t\t\tuser.setSuUsername(_superUser);\n\t\t\t\tuser.setSuRealName(\"超级用户\");\n\t\t\t\tuser.setSuFamily(\"0\");\n\t\t\t\tuser.setSuId((long)0);\n\t\t\t\t$.setSession(\"");
		// If letter(project.name) gives X, the session keys are X_login and X_login_id. The
		// printed filter reads X_login, so both must use the same project name.
		out.print(letter(project.name));
		out.print("_login\", user);\n\t\t\t\t$.setSession(\"");
		out.print(letter(project.name));
		// For a normal user the printed code requires status 1 and an equal password. It then
		// loops: it loads the group by the user's group id, fails unless both statuses are 1, and
		// moves to the user found by the group's parent id, stopping when that lookup returns
		// null. The new time and remote address are saved through updateLastIp, then the old
		// values are put back on the object. As a result, the session copy shows the previous
		// login's IP and time.
		out.print("_login_id\", user.getSuId());\n\t\t\t\t$.setSession(\"super_user\", true);\n\t\t\t}else{\t\t\t\n\t\t\t\tuser=srvUserService.getSrvUserByUsername(strUsername);\n\t\t\t\tif(user==null)\n\t\t\t\t{\n\t\t\t\t\t$.SetTips(\"对不起，帐号不存在！\");\n\t\t\t\t\treturn \"failure\";\n\t\t\t\t}\n\t\t\t\tif(user.getSuStatus()!=1)\n\t\t\t\t{\n\t\t\t\t\t$.SetTips(\"对不起，帐号已经失效！\");\n\t\t\t\t\treturn \"failure\";\n\t\t\t\t}\n\t\t\t\t\n\t\t\t\tif(!strPassword.equals(user.getSuPassword()))\n\t\t\t\t{\n\t\t\t\t\t$.SetTips(\"对不起，密码输入错误！\");\n\t\t\t\t\treturn \"failure\";\n\t\t\t\t}\n\t\t\t\t\n\t\t\t\tSrvUser parentUser=user;\n\t\t\t\tSrvGroup parentGroup=null;\n\t\t\t\twhile(parentUser!=null)\n\t\t\t\t{\n\t\t\t\t\tparentGroup=srvGroupService.getSrvGroupById(parentUser.getSuGroupId());\n\t\t\t\t\tSystem.out.println(parentUser.getSuStatus().intValue()+\"<>\"+ parentGroup.getSgStatus().intValue());\n\t\t\t\t\tif(parentUser.getSuStatus().intValue()!=1 || parentGroup.getSgStatus().intValue()!=1)\n\t\t\t\t\t{\n\t\t\t\t\t\t$.SetTips(\"对不起，当前用户不可用！\");\n\t\t\t\t\t\treturn \"failure\";\n\t\t\t\t\t}\n\t\t\t\t\tparentUser=srvUserService.getSrvUserById(parentGroup.getSgParentId());\t\t\t\t\n\t\t\t\t}\n\t\t\t\t\n\t\t\t\tString suLastIp=user.getSuLastIp();\n\t\t\t\tjava.util.Date  suLastTime=user.getSuLastTime();\n\t\t\t\tuser.setSuLastTime(new java.util.Date());\n\t\t\t\tuser.setSuLastIp(request.getRemoteAddr());\n\t\t\t\tsrvUserService.updateLastIp(user);\n\t\t\t\tuser.setSuLastIp(suLastIp);\n\t\t\t\tuser.setSuLastTime(suLastTime);\n\t\t\t\t$.setSession(\"");
		out.print(letter(project.name));
		out.print("_login\", user);\n\t\t\t\t$.setSession(\"");
		out.print(letter(project.name));
		// The log entry takes its id back from the session key just written.
		out.print("_login_id\", user.getSuId());\n\t\t\t\t\n\t\t\t\t//记录操作日志\t\t\t\n\t\t\t\tLoggerHelper.writeLog(SrvUser.class,\"LOGIN\",\"登入系统\",(Long)$.getSession(\"");
		out.print(letter(project.name));
		// The super user (id 0) reads shortcuts.super.xml from the classpath root, and a missing
		// file is ignored. Other users use their stored shortcut text. Non-empty XML sets style
		// and theme in both the session and cookies at "/". Any exception in login() sets a tip
		// and returns "failure".
		out.print("_login_id\"),user);\n\t\t\t}\n\t\t\t\n\t\t\tXml xml=new Xml(\"GBK\",new Item(\"shortcuts\"));\n\t\t\tif(user.getSuId().longValue()==0){\t\n\t\t\t\tString classPath=IndexAction.class.getResource(\"/\").toURI().getPath();\n\t\t\t\tString xmlString=null;\n\t\t\t\ttry{\n\t\t\t\t\txmlString=FileHelper.readFile(classPath+\"shortcuts.super.xml\");\n\t\t\t\t}catch(java.io.FileNotFoundException ex){\t\t\t\t\t\n\t\t\t\t}catch(Exception ex){\n\t\t\t\t\tex.printStackTrace();\n\t\t\t\t}\n\t\t\t\tif(xmlString!=null && !xmlString.equals(\"\")){\n\t\t\t\t\txml.Parse(xmlString);\n\t\t\t\t\t$.setSession(\"style\", xml.getRoot().getAttribute(\"style\"));\n\t\t\t\t\t$.setSession(\"theme\", xml.getRoot().getAttribute(\"theme\"));\n\t\t\t\t\t$.setCookie(\"/\", \"theme\", xml.getRoot().getAttribute(\"theme\"));\n\t\t\t\t\t$.setCookie(\"/\", \"style\", xml.getRoot().getAttribute(\"style\"));\n\t\t\t\t}\n\t\t\t}else{\t\t\n\t\t\t\tString strXml = user.getSuShortcut();\t\t\t\n\t\t\t\tif(strXml!=null && !strXml.equals(\"\")){\n\t\t\t\t\txml.Parse(strXml);\t\t\t\n\t\t\t\t\t$.setSession(\"style\", xml.getRoot().getAttribute(\"style\"));\n\t\t\t\t\t$.setSession(\"theme\", xml.getRoot().getAttribute(\"theme\"));\n\t\t\t\t\t$.setCookie(\"/\", \"theme\", xml.getRoot().getAttribute(\"theme\"));\n\t\t\t\t\t$.setCookie(\"/\", \"style\", xml.getRoot().getAttribute(\"style\"));\n\t\t\t\t}\n\t\t\t}\n\t\t\t\t\t\t\n\t\t}catch(Exception ex){\n\t\t\tex.printStackTrace();\n\t\t\t$.SetTips(\"系统错误,请稍候再试\");\n\t\t\treturn \"failure\";\n\t\t}\n\t\treturn \"success\";\n\t}\n\t\n\t/**\n\t * 退出登录\n\t * @return\n\t */\n\tpublic String logout (){\n\t\ttry{\n\t\t\t$.setSession(\"");
		out.print(letter(project.name));
		out.print("_login\", null);\n\t\t\t$.setSession(\"");
		out.print(letter(project.name));
		// The printed logout() clears both login keys and returns "failure" on both of its paths.
		// The error tip includes the hash code of the class name. login() calls both services
		// without a null check, so their setters must run first.
		out.print("_login_id\",null);\n\t\t}catch(Exception ex){\n\t\t\tex.printStackTrace();\n\t\t\t$.SetTips(\"系统错误[\"+this.getClass().getName().hashCode()+\"],请稍候再试\");\n\t\t\treturn \"failure\";\n\t\t}\n\t\treturn \"failure\";\n\t}\n\t\n\t\n\tpublic ISrvUserService getSrvUserService()\n\t{\n\t\treturn srvUserService;\n\t}\n\tpublic void setSrvUserService(ISrvUserService srvUserService)\n\t{\n\t\tthis.srvUserService = srvUserService;\n\t}\n\t\n\tpublic ISrvGroupService getSrvGroupService()\n\t{\n\t\treturn srvGroupService;\n\t}\n\tpublic void setSrvGroupService(ISrvGroupService srvGroupService)\n\t{\n\t\tthis.srvGroupService = srvGroupService;\n\t}\n\n}\n");
		// complete runs only after all of the class text has been printed.
		complete(project, model);
}
}
