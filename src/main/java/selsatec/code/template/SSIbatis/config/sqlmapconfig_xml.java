package selsatec.code.template.SSIbatis.config;

import java.util.List;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.model.Source;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

public class sqlmapconfig_xml extends AptBase implements IAptService {

public sqlmapconfig_xml()
{
}

public void $1_follow(Project project, Model model, String follow)
    throws AptException
{
    List<Source> listSource = project.getSources();
    for(Source s : listSource)
        write((new StringBuilder(String.valueOf(project.path))).append("/").append(project.WebRoot_path).append("/WEB-INF/configs/sqlmapConfig-").append(ForMat(s.name)).append(".xml").toString(), follow.trim());

}

public void aptService(Project project, Model model)
    throws AptException
{
    setProject(project);
out.print("");
out.print("\n");
out.setIndex(1);
out.print((new StringBuilder("\n<?xml version=\"1.0\" encoding=\"")).append(project.charset).append("\" standalone=\"no\"?>\n<!DOCTYPE sqlMapConfig PUBLIC \"-//iBATIS.com//DTD SQL Map Config 2.0//EN\" \"http://www.ibatis.com/dtd/sql-map-config-2.dtd\">\n<sqlMapConfig>\n\t<settings lazyLoadingEnabled=\"true\" useStatementNamespaces=\"true\" />\n\t\t    \n</sqlMapConfig>\n").toString());
complete(project, model);
}
}
