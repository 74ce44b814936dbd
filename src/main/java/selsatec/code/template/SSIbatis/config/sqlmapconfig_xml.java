/*
 * Produces iBATIS SQL map configuration text. aptService prints a base sqlMapConfig with lazy
 * loading and statement namespaces enabled, while $1_follow writes a given text into one config
 * file per source.
 */
package selsatec.code.template.SSIbatis.config;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.model.Source;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

public class sqlmapconfig_xml extends AptBase implements IAptService {

public void $1_follow(Project project, Model model, String follow)
    throws AptException
{
    // Writes one file per entry of getSources, named from ForMat(s.name), each holding the same
    // trimmed text; an empty source list writes nothing.
    for(Source s : project.getSources())
        write(project.path + "/" + project.WebRoot_path + "/WEB-INF/configs/sqlmapConfig-" + ForMat(s.name) + ".xml", follow.trim());

}

public void aptService(Project project, Model model)
    throws AptException
{
    setProject(project);
out.print("\n");
out.setIndex(1);
out.print("\n<?xml version=\"1.0\" encoding=\"" + project.charset + "\" standalone=\"no\"?>\n<!DOCTYPE sqlMapConfig PUBLIC \"-//iBATIS.com//DTD SQL Map Config 2.0//EN\" \"http://www.ibatis.com/dtd/sql-map-config-2.dtd\">\n<sqlMapConfig>\n\t<settings lazyLoadingEnabled=\"true\" useStatementNamespaces=\"true\" />\n\t\t    \n</sqlMapConfig>\n");
complete(project, model);
}
}
