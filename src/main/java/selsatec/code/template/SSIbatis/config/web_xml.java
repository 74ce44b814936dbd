/*
 * Generates the web.xml deployment descriptor for a generated project by printing fixed XML text
 * into out, with project.charset spliced in twice and project.name once. aptService binds the
 * project and sets the target path before printing, then prints the pieces in document order. It
 * calls complete only after the last piece. The descriptor wires an encoding filter, a dispatcher
 * filter, upload and download servlets, log4j and Spring listeners and the Struts2 filter, and
 * three of the filters are chained on *.do requests.
 */
package selsatec.code.template.SSIbatis.config;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

/**
 * Apt service of template
 */
public class web_xml extends AptBase implements IAptService
{
	/**
	 * Entry point called with the project whose fields choose both where the file goes and the
	 * values inserted into it; model is only passed on to complete.
	 */
	public void aptService(Project project,Model model) throws AptException
	{
		setProject(project);
 // The target is project.path, then WebRoot_path, then WEB-INF/web.xml; for example path
 // /work/shop with WebRoot_path WebRoot gives /work/shop/WebRoot/WEB-INF/web.xml. out.setIndex(0)
 // runs before the first print.
 setFilename(project.path+"/"+project.WebRoot_path+"/WEB-INF/web.xml");out.setIndex(0);
 out.print("\n<?xml version=\"1.0\" encoding=\"");
 // The same charset goes into the XML declaration here and into the encoding filter's parameter
 // below, so the file's own encoding matches the request encoding it sets.
 out.print(project.charset);
 // The encoding filter's mappings are printed before every other filter mapping, and the servlet
 // container chains filters in mapping order, so requests are decoded with this charset before the
 // dispatcher or Struts2 filter reads any parameter.
 out.print("\"?>\n<web-app xmlns=\"http://java.sun.com/xml/ns/j2ee\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" version=\"2.4\" xsi:schemaLocation=\"http://java.sun.com/xml/ns/j2ee   http://java.sun.com/xml/ns/j2ee/web-app_2_4.xsd\">\n    \n   <!-- 著名 Character Encoding filter -->\n   <filter>\n\t\t<filter-name>encodingFilter</filter-name>\n\t\t<filter-class>\n\t\t\torg.springframework.web.filter.CharacterEncodingFilter\n\t\t</filter-class>\n\t\t<init-param>\n\t\t\t<param-name>encoding</param-name>\n\t\t\t<param-value>");
 out.print(project.charset);
 out.print("</param-value>\n\t\t</init-param>\n\t</filter>\n\t<filter-mapping>\n\t\t<filter-name>encodingFilter</filter-name>\n\t\t<url-pattern>*.do</url-pattern>\n\t</filter-mapping>\n\t<filter-mapping>\n\t\t<filter-name>encodingFilter</filter-name>\n\t\t<url-pattern>*.jsp</url-pattern>\n\t</filter-mapping>\n\t\n\t<!-- Lazy3q著名 -->\n    <filter>\n        <filter-name>SelsatecDispatcher</filter-name>        \n        <filter-class>com.selsatec.web.SelsatecDispatcher</filter-class>\n        <init-param>\n\t\t\t<param-name>limit</param-name>\n\t\t\t<param-value>true</param-value>\n\t\t</init-param>\n    </filter>\n    <filter-mapping>\n        <filter-name>SelsatecDispatcher</filter-name>\n        <url-pattern>*.do</url-pattern>\n    </filter-mapping>\n    <filter-mapping>\n        <filter-name>SelsatecDispatcher</filter-name>\n        <url-pattern>/upload</url-pattern>\n    </filter-mapping>\n    \n    <!-- Lazy3q上传服务 -->\n    <servlet>\n        <servlet-name>upload</servlet-name>\n        <servlet-class>com.selsatec.web.upload.UpLoadServlet</servlet-class>\n    </servlet>\n    <servlet-mapping>\n        <servlet-name>upload</servlet-name>\n        <url-pattern>/upload</url-pattern>\n    </servlet-mapping>\n     <!-- Lazy3q下载服务 -->\n    <servlet>\n        <servlet-name>download</servlet-name>\n        <servlet-class>com.selsatec.web.download.DownLoadServlet</servlet-class>\n    </servlet>\n    <servlet-mapping>\n        <servlet-name>download</servlet-name>\n        <url-pattern>/download</url-pattern>\n    </servlet-mapping>\n    \n    <!-- log4j路径配置 -->\n\t<context-param>\n\t\t<param-name>log4jConfigLocation</param-name>\n\t\t<param-value>/WEB-INF/log4j.properties</param-value>\n\t</context-param>\n\t<listener>\n\t\t<listener-class>org.springframework.web.util.Log4jConfigListener</listener-class>\n\t</listener>\n\t<context-param>   \n\t\t<param-name>webAppRootKey</param-name>   \n\t\t<param-value>");
 // project.name becomes the webAppRootKey that Spring's log4j listener uses as the system property
 // name for the web root, so two generated apps in one container need different names.
 out.print(project.name);
 out.print("</param-value>\n\t</context-param>\n\t\n\t<!-- struts2的核心过滤器 -->   \t\n    <filter>\n        <filter-name>struts2</filter-name>        \n        <filter-class>org.apache.struts2.dispatcher.ng.filter.StrutsPrepareAndExecuteFilter</filter-class>\n        <init-param>\n\t\t       <param-name>config</param-name>  \n\t\t       <param-value>struts-default.xml,../struts.xml</param-value>  \n\t\t</init-param>\n    </filter>\n    <filter-mapping>\n        <filter-name>struts2</filter-name>\n        <url-pattern>*.do</url-pattern>\n    </filter-mapping>\n    \n    <!--Spring ApplicationContext 载入 -->\n\t <context-param>\n\t\t<param-name>contextConfigLocation</param-name>\n\t\t<param-value>\n\t\t\t/WEB-INF/applicationContext-Priv.xml\n\t\t</param-value>\n\t</context-param>\n\t<listener>\n\t\t<listener-class>\n\t\t\torg.springframework.web.context.ContextLoaderListener\n\t\t</listener-class>\n\t</listener>\n\n\t<!-- Spring 刷新Introspector防止内存泄露  -->\n\t<listener>   \n\t\t<listener-class>org.springframework.web.util.IntrospectorCleanupListener</listener-class>   \n\t</listener>\n  \n    <welcome-file-list>\n    \t<welcome-file>index.jsp</welcome-file>\n    </welcome-file-list>\n</web-app>\n");
 complete(project,model);
	}
}
