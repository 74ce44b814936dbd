/*
 * Builds the main Spring context, WEB-INF/applicationContext-Priv.xml. It first loads
 * config.properties, then emits one block of pool, iBATIS client, transaction manager and
 * transaction interceptor beans per data source. A single auto-proxy creator applies every
 * source's interceptor to the Service beans. The context then imports the Dao, Service,
 * Interceptor and namespace Action contexts, so the files written by the sibling generators are
 * expected to sit beside it in WEB-INF.
 */
package selsatec.code.template.SSIbatis.config;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.model.Source;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

public class applicationContext_Priv_xml extends AptBase implements IAptService {
    public void aptService(Project project, Model m)throws AptException{
        this.setProject(project);
        this.setFilename(project.path + "/" + project.WebRoot_path + "/WEB-INF/applicationContext-Priv.xml");
        out.setIndex(0);
        out.print("\n<?xml version=\"1.0\" encoding=\"");
        out.print(project.charset);
        out.print("\"?>\n\n<!-- author ");
        out.print(project.author);
        // The placeholder configurer resolves each ${name.key} value below from
        // classpath:config.properties. config_properties writes the matching name.url,
        // name.username, name.password, name.driver and name.max keys.
        out.print(" -->\n<!-- 感谢spring框架 -->\n\n<beans\n\txmlns=\"http://www.springframework.org/schema/beans\"\n\txmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"\n\txsi:schemaLocation=\"http://www.springframework.org/schema/beans http://www.springframework.org/schema/beans/spring-beans-2.0.xsd\">\n\t\n\t<bean id=\"propertyConfigurer\" class=\"org.springframework.beans.factory.config.PropertyPlaceholderConfigurer\">\n\t  \t<property name=\"location\">\n\t  \t\t<value>classpath:config.properties</value>\n\t  \t</property>\n\t</bean>");
        // Every bean id in this loop is ds.name plus a fixed suffix. A source named main yields
        // mainDataSource, mainSqlMapClient, mainTransactionManager and mainTransactionInterceptor,
        // so two sources with the same name would produce duplicate bean ids.
        for (Source ds : project.getSources()) {
        out.print("\n\t<!--###################### 配置数据源[");
        out.print(ds.name);
        out.print("]连接池、事务管理、以及相关配置 ######################-->\n\t<bean id=\"");
        out.print(ds.name);
        out.print("DataSource\" class=\"com.selsatec.sql.datasource.SelsatecDataSource\">\n\t\t<property name=\"driver\" value=\"${");
        out.print(ds.name);
        out.print(".driver}\" />\n\t\t<property name=\"url\" value=\"${");
        out.print(ds.name);
        out.print(".url}\" />\n\t\t<property name=\"username\" value=\"${");
        out.print(ds.name);
        out.print(".username}\" />\n\t\t<property name=\"password\" value=\"${");
        out.print(ds.name);
        out.print(".password}\" />\n\t\t<property name=\"max\" value=\"${");
        out.print(ds.name);
        // autoCommit is printed as false so that commits are left to the
        // DataSourceTransactionManager declared for the same source.
        out.print(".max}\" />\n\t\t<property name=\"autoCommit\" value=\"false\"/>\n\t</bean>\n\t<bean id=\"");
        out.print(ds.name);
        out.print("SqlMapClient\"\n\t\t   class=\"org.springframework.orm.ibatis.SqlMapClientFactoryBean\">\n\t\t  <property name=\"configLocation\" value=\"/WEB-INF/configs/sqlmapConfig-");
        // Only the sqlMap config file name goes through ForMat. The bean ids and the references
        // between them use ds.name unchanged.
        out.print(ForMat(ds.name));
        out.print(".xml\" />\n\t\t  <property name=\"dataSource\" ref=\"");
        out.print(ds.name);
        out.print("DataSource\"/>\n\t</bean>\n\t<!-- 事务管理 -->\n\t<bean id=\"");
        out.print(ds.name);
        out.print("TransactionManager\" class=\"org.springframework.jdbc.datasource.DataSourceTransactionManager\">\n    \t<property name=\"dataSource\" ref=\"");
        out.print(ds.name);
        out.print("DataSource\"/>\n    </bean>\n    <!-- 事务拦截 -->\n\t<bean id=\"");
        out.print(ds.name);
        out.print("TransactionInterceptor\"\n\t\tclass=\"org.springframework.transaction.interceptor.TransactionInterceptor\">\n\t\t<property name=\"transactionManager\" ref=\"");
        out.print(ds.name);
        // Methods whose names begin with get, persist, remove, add, send or find join or start a
        // transaction (REQUIRED). Names beginning with update, save, delete, del or execute run
        // NESTED, which on a DataSourceTransactionManager means a savepoint inside any outer
        // transaction. A method matching none of these prefixes gets no transaction attribute from
        // this interceptor.
        out.print("TransactionManager\" />\n\t\t<property name=\"transactionAttributes\">\n\t\t\t<props>\n\t\t\t\t<prop key=\"get*\">PROPAGATION_REQUIRED</prop>\n\t\t\t\t<prop key=\"persist*\">PROPAGATION_REQUIRED</prop>\n\t\t\t\t<prop key=\"remove*\">PROPAGATION_REQUIRED</prop>\n\t\t\t\t<prop key=\"add*\">PROPAGATION_REQUIRED</prop>\n\t\t\t\t<prop key=\"send*\">PROPAGATION_REQUIRED</prop>\n\t\t\t\t<prop key=\"find*\">PROPAGATION_REQUIRED</prop>\n\t\t\t\t<prop key=\"update*\">PROPAGATION_NESTED</prop>\n\t\t\t\t<prop key=\"save*\">PROPAGATION_NESTED</prop>\n\t\t\t\t<prop key=\"delete*\">PROPAGATION_NESTED</prop>\n\t\t\t\t<prop key=\"del*\">PROPAGATION_NESTED</prop>\n\t\t\t\t<prop key=\"execute*\">PROPAGATION_NESTED</prop>\n\t\t\t</props>\n\t\t</property>\n\t</bean>");
        }
        // The only pattern given to beanNames is *Service, so only beans whose names end in
        // Service are proxied.
        out.print("\n\t<!-- 事务管理是由spring来管理   <模板 >自动代理配置，事务和业务并行，支持嵌套事务-->\n\t<bean class=\"org.springframework.aop.framework.autoproxy.BeanNameAutoProxyCreator\">\n\t\t<property name=\"beanNames\">\n\t\t    <!-- 所有名字以Dao,Service结尾的bean,将由该\"bean后处理器\"为其创建事务代理-->\n\t\t\t<value>*Service</value>\n\t\t</property>\n\t\t<property name=\"interceptorNames\">\n\t\t\t<list>");
        // This second pass over the same sources lists each interceptor in source order, so every
        // Service bean is wrapped by all sources' interceptors. With no sources, no data source
        // beans are written and this list is empty.
        for (Source ds : project.getSources()) {
        out.print("\n\t\t\t\t<value>");
        out.print(ds.name);
        out.print("TransactionInterceptor</value>");
        }
        // The import paths resolve relative to this file in WEB-INF; the action context is the
        // namespace's own, written by applicationContext_Action_xml.
        out.print("\n\t\t\t</list>\n\t\t</property>\n\t</bean>\n\t\n\t<!-- bean泄 -->\n\t<bean class=\"com.selsatec.web.helper.SpringBeanHelper\"/>\n\t\n\t<!-- 加载其他配置文件 -->\t\n\t<import resource=\"applicationContext-Dao.xml\" />\n\t<import resource=\"applicationContext-Service.xml\" />\n\t<import resource=\"" + pathg(or(project.namespace, "default")) + or(project.namespace, "default") + "-applicationContext-Action.xml\" />\n\t<import resource=\"applicationContext-Interceptor.xml\" />\n\t\n</beans>\n");
        this.complete(project,m);
    }
}
