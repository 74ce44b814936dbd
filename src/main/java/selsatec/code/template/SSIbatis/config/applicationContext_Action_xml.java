/*
 * Writes the current namespace's Spring action context into WEB-INF. It is an XML header carrying
 * the project's charset and author, wrapped around an empty beans element. The order is: record
 * the project, choose the target file, print the text, then call complete.
 */
package selsatec.code.template.SSIbatis.config;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

public class applicationContext_Action_xml extends AptBase implements IAptService {
    public void aptService(Project project, Model m)throws AptException{
        this.setProject(project);
        // The folder and name come from the same pathg/or expression on project.namespace that
        // applicationContext_Priv_xml uses in its import, so the two must change together or the
        // import stops matching this file.
        this.setFilename(project.path + "/" + project.WebRoot_path + "/WEB-INF/" + pathg(or(project.namespace,"default")) + or(project.namespace,"default") + "-applicationContext-Action.xml");
        out.setIndex(0);
        out.print("\n<?xml version=\"1.0\" encoding=\"");
        out.print(project.charset);
        out.print("\"?>\n\n<!-- author ");
        out.print(project.author);
        out.print(" -->\n<!-- 感谢spring框架 -->\n\n<beans\n\txmlns=\"http://www.springframework.org/schema/beans\"\n\txmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"\n\txsi:schemaLocation=\"http://www.springframework.org/schema/beans http://www.springframework.org/schema/beans/spring-beans-2.0.xsd\">\n\t\n\t\n\t\n</beans>\n");
        this.complete(project,m);
    }
}
