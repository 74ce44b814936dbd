/*
 * Writes the namespace-level Struts 2 configuration file, which sets the Spring object factory,
 * the .do action extension and a multipart size of -1 on top of struts-default.xml.
 */
package selsatec.code.template.SSIbatis.config;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

public class struts_default_xml extends AptBase implements IAptService {

public void aptService(Project project, Model model)
    throws AptException
{
    setProject(project);
// The folder and the file name share one value: if or(project.namespace,"default") yields "admin",
// the file is WEB-INF/admin/admin-struts.xml under the web root. struts_xml builds its include
// from the same value.
setFilename(project.path + "/" + project.WebRoot_path + "/WEB-INF/" + or(project.namespace,"default") + "/" + or(project.namespace,"default") + "-struts.xml");
out.setIndex(0);
out.print("\n<?xml version=\"1.0\" encoding=\"" + project.charset + "\"?>\n\n<!DOCTYPE struts PUBLIC\n    \"-//Apache Software Foundation//DTD Struts Configuration 2.0//EN\"\n    \"http://struts.apache.org/dtds/struts-2.0.dtd\">\n\n<!-- author " + project.author + " -->\n<!-- 感谢struts的Action框架 -->\n<struts>\n\t<constant name=\"struts.objectFactory\" value=\"org.apache.struts2.spring.StrutsSpringObjectFactory\" />\n\t<constant name=\"struts.action.extension\" value=\"do\"></constant>\n\t<constant name=\"struts.multipart.maxSize\" value=\"-1\"></constant>\n    <include file=\"struts-default.xml\" />\n    \n   \n</struts>\n");
complete(project, model);
}
}
