package selsatec.code.template.SSIbatis.config;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

public class struts_default_xml extends AptBase implements IAptService {

public struts_default_xml()
{
}

public void aptService(Project project, Model model)
    throws AptException
{
    setProject(project);
out.print("");
setFilename((new StringBuilder(String.valueOf(project.path))).append("/").append(project.WebRoot_path).append("/WEB-INF/").append(or(project.namespace,"default")).append("/").append(or(project.namespace,"default")).append("-struts.xml").toString());
out.setIndex(0);
out.print((new StringBuilder("\n<?xml version=\"1.0\" encoding=\"")).append(project.charset).append("\"?>\n\n<!DOCTYPE struts PUBLIC\n    \"-//Apache Software Foundation//DTD Struts Configuration 2.0//EN\"\n    \"http://struts.apache.org/dtds/struts-2.0.dtd\">\n\n<!-- author ").append(project.author).append(" -->\n<!-- 感谢struts的Action框架 -->\n<struts>\n\t<constant name=\"struts.objectFactory\" value=\"org.apache.struts2.spring.StrutsSpringObjectFactory\" />\n\t<constant name=\"struts.action.extension\" value=\"do\"></constant>\n\t<constant name=\"struts.multipart.maxSize\" value=\"-1\"></constant>\n    <include file=\"struts-default.xml\" />\n    \n   \n</struts>\n").toString());
complete(project, model);
}
}
