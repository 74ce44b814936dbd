package selsatec.code.template.SSIbatis.config;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

public class struts_xml extends AptBase implements IAptService {

public struts_xml()
{
}

public void aptService(Project project, Model model)
    throws AptException
{
    setProject(project);
out.print("");
setFilename((new StringBuilder(String.valueOf(project.path))).append("/").append(project.WebRoot_path).append("/WEB-INF/struts.xml").toString());
out.setIndex(0);
out.print((new StringBuilder("\n<?xml version=\"1.0\" encoding=\"")).append(project.charset).append("\"?>\n\n<!DOCTYPE struts PUBLIC\n    \"-//Apache Software Foundation//DTD Struts Configuration 2.0//EN\"\n    \"http://struts.apache.org/dtds/struts-2.0.dtd\">\n\n<!-- author ").append(project.author).append(" -->\n<!-- 感谢struts的Action框架 -->\n<struts>\n\t    \n    <include file=\"../").append(pathg(or(project.namespace, "default"))).append("").append(or(project.namespace, "default")).append("-struts.xml\"></include>\n   \n</struts>\n").toString());
complete(project, model);
}
}
