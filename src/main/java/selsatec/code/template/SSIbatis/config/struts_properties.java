/*
 * Writes WEB-INF/struts.properties with the zh_CN locale, the project charset as the request
 * encoding, the Jakarta multipart parser, and reloading turned on for XML configuration and i18n.
 */
package selsatec.code.template.SSIbatis.config;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

public class struts_properties extends AptBase implements IAptService {

public void aptService(Project project, Model model)
    throws AptException
{
    setProject(project);
setFilename(project.path + "/" + project.WebRoot_path + "/WEB-INF/struts.properties");
out.setIndex(0);
// struts.multipart.maxSize is 10000000000000 bytes, which still fits a Java long.
// struts.objectFactory here names the plain XWork factory, while the namespace struts XML names
// the Spring one, so which takes effect depends on the order in which Struts loads the two files.
// The .do extension is set in both.
out.print("\n### These can be used to set the default HTTP and HTTPS  ports\n#struts.url.http.port = 80\n#struts.url.https.port = 443\n\n### This can be used to set your locale and encoding scheme\nstruts.locale=zh_CN\nstruts.i18n.encoding=" + project.charset + "\n\n\n### Parser to handle HTTP POST requests, encoded using the MIME-type multipart/form-data\n#struts.multipart.parser=cos\nstruts.multipart.parser=jakarta\n#struts.multipart.parser=pell\n\n# uses javax.servlet.context.tempdir by default\nstruts.multipart.saveDir=e:/tmp\n#struts.multipart.maxSize=20971520\nstruts.multipart.maxSize=10000000000000\n\n### Load custom property files (does not override struts.properties!)\n#struts.custom.properties=\n\n# extension for actions.  This uses by the struts:form tag\nstruts.action.extension=do\n\n# cache static content dev time  use false\nstruts.serve.static.browserCache=false\n\n##\nstruts.devMode=false\n\n#\nstruts.i18n.reload=true\n#\nstruts.ui.theme=xhtml\n\n#\n\nstruts.configuration.xml.reload=true\n\n#\nstruts.objectFactory =com.opensymphony.xwork2.ObjectFactory\n");
complete(project, model);
}
}
