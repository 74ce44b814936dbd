/*
 * Writes the get tag library descriptor into the source tree's META-INF. It declares six JSP EL
 * functions, all taken from helper classes in project.helper_pkg. The class names are built from
 * helper_pkg and the return types from model_pkg, so the descriptor follows wherever the project's
 * packages are configured.
 */
package selsatec.code.template.SSIbatis.config;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

public class get_tld extends AptBase implements IAptService {
    public void aptService(Project project, Model m)throws AptException{
        this.setProject(project);
        // The file is placed under the source root's META-INF rather than WEB-INF.
        this.setFilename(project.path + "/" + project.src_path + "/META-INF/get.tld");
        out.setIndex(0);
        out.print("\n<?xml version=\"1.0\" encoding=\"");
        out.print(project.charset);
        // JSPs import these functions through the uri /get-tags. The short name get is the default
        // prefix.
        out.print("\" ?>  \n<taglib version=\"2.0\">\n    \n    <description>根据ID取对象标签函数</description>  \n    <tlib-version>1.0</tlib-version>  \n    <short-name>get</short-name>\n    <uri>/get-tags</uri>\n    \n    \n    <function>\n        <name>srvlimit</name>  \n        <function-class>");
        // Each function-class is helper_pkg plus a fixed class name. The five functions srvlimit,
        // propertys, hosts, querys and property all map to SystemHelper.
        out.print(project.helper_pkg);
        out.print(".SystemHelper</function-class>\n        <function-signature>void getSrvLimit(java.lang.String)</function-signature>\n    </function>\n    \n    <function>\n        <name>propertys</name>  \n        <function-class>");
        out.print(project.helper_pkg);
        out.print(".SystemHelper</function-class>\n        <function-signature>java.util.List getPropertys(java.lang.String,java.lang.String)</function-signature>\n    </function>\n    \n    <function>\n        <name>hosts</name>  \n        <function-class>");
        out.print(project.helper_pkg);
        out.print(".SystemHelper</function-class>\n        <function-signature>java.util.List getHosts()</function-signature>\n    </function>\n    \n    <function>\n        <name>querys</name>  \n        <function-class>");
        out.print(project.helper_pkg);
        out.print(".SystemHelper</function-class>\n        <function-signature>java.util.List getQuerys(java.lang.String)</function-signature>\n    </function>\n    \n    <function>\n        <name>property</name>  \n        <function-class>");
        out.print(project.helper_pkg);
        // The container resolves each function by its class and its exact signature text, so the
        // return and parameter types written here must match the helper methods.
        out.print(".SystemHelper</function-class>\n        <function-signature>");
        out.print(project.model_pkg);
        out.print(".SrvProperty getProperty(java.lang.String)</function-signature>\n    </function>\n    \n    <function>\n        <name>SrvUser</name>  \n        <function-class>");
        out.print(project.helper_pkg);
        // SrvUser alone maps to GetTagHelper and takes a java.lang.Long id. Its return type is
        // SrvUser from model_pkg.
        out.print(".GetTagHelper</function-class>\n        <function-signature>");
        out.print(project.model_pkg);
        out.print(".SrvUser GetSrvUser(java.lang.Long)</function-signature>\n    </function>\n    \n</taglib>\n");
        this.complete(project,m);
    }
}
