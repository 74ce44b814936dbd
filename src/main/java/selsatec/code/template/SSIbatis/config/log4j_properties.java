/*
 * Writes the log4j.properties file for a generated web application. aptService hands the project
 * to the base class and names the output file under the web root's WEB-INF folder. It then prints
 * one fixed properties text with the project's author and name spliced in, and calls complete.
 */
package selsatec.code.template.SSIbatis.config;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

public class log4j_properties extends AptBase implements IAptService {

public void aptService(Project project, Model model)
    throws AptException
{
    setProject(project);
// The path is plain concatenation: with path "/work/shop" and WebRoot_path "WebRoot" it becomes
// "/work/shop/WebRoot/WEB-INF/log4j.properties".
setFilename(project.path + "/" + project.WebRoot_path + "/WEB-INF/log4j.properties");
out.setIndex(0);
// Inside the Java literal each backslash is doubled, and properties parsing removes one more
// level, so for name "shop" log4j reads the log file as D:\log\shop\shop.log. With 500KB per file
// and MaxBackupIndex 5, the rolled logs stay near 3MB.
out.print("\n# author " + project.author + "\n# 感谢log4j提供的日志插件\nlog4j.rootLogger=INFO,console,R \n \nlog4j.appender.console=org.apache.log4j.ConsoleAppender\nlog4j.appender.console.layout=org.apache.log4j.SimpleLayout\n#log4j.appender.console.layout.ConversionPattern==%d{yyyy-MM-dd HH:mm} %t %p- %m%n\n# Pattern to output the caller's file name and line number.\n#log4j.appender.stdout.layout.ConversionPattern=%5p [%t] (%F:%L) - %m%n\n# Print the date in ISO 8601 format\n\n\nlog4j.appender.R=org.apache.log4j.RollingFileAppender\n#log4j.appender.R=org.apache.log4j.DailyRollingFileAppender\nlog4j.appender.R.File=D\\:\\\\log\\\\" + project.name + "\\\\" + project.name + ".log\n#log4j.appender.R.File=/opt/log.log\n\nlog4j.appender.R.MaxFileSize=500KB\n# Keep one backup file\nlog4j.appender.R.MaxBackupIndex=5\n\n#\\u8bbe\\u7f6e\\u6587\\u4ef6\\u8f93\\u51fa\\u683c\\u5f0f\\u4e3a\\u81ea\\u5b9a\\u4e49\\u683c\\u5f0f\n\nlog4j.appender.R.layout=org.apache.log4j.PatternLayout\n#log4j.appender.R.layout.ConversionPattern=%p %t %c - %m%n\nlog4j.appender.R.layout.ConversionPattern=%d{yyyy-MM-dd HH:mm} %t %p- %m%n\n\n# Print only messages of level WARN or above in the package com.foo.\n#log4j.logger.com.foo=WARN\nlog4j.logger.org.apache.struts=WARN\n#log4j.logger.com.opensymphony.oscache=ERROR\n#log4j.logger.net.sf.navigator=ERROR\n#log4j.logger.org.apache.commons=ERROR\n#log4j.logger.org.apache.struts=WARN\n#log4j.logger.org.displaytag=ERROR\n#log4j.logger.org.springframework=DEBUG\n\nlog4j.logger.com.ibatis=DEBUG \nlog4j.logger.com.ibatis.common.jdbc.SimpleDataSource=DEBUG \nlog4j.logger.com.ibatis.common.jdbc.ScriptRunner=DEBUG \nlog4j.logger.com.ibatis.sqlmap.engine.impl.SqlMapClientDelegate=DEBUG \nlog4j.logger.java.sql.Connection=DEBUG \nlog4j.logger.java.sql.Statement=DEBUG \nlog4j.logger.java.sql.PreparedStatement=DEBUG\n\n\n\n\n");
complete(project, model);
}
}
