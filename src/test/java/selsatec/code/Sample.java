/*
 * Builds the test project: packages under com.demo, one Source named main, and the models
 * SrvQuery, Category and Article. Article adds a select with options 1 and 0 and a select related
 * to Category. generate runs a list's generators directly in the calling JVM through
 * Class.forName, without the engine or its class loader. count counts the literal occurrences of a
 * part in a text.
 */
package selsatec.code;

import java.io.File;

import selsatec.code.model.Model;
import selsatec.code.model.Option;
import selsatec.code.model.Project;
import selsatec.code.model.Property;
import selsatec.code.model.Source;

/** A small project for the tests: one Source, SrvQuery, Category and Article, which relates to Category. */
public class Sample {
	/** The WEB-INF whose classes/ folder the one SelsatecClassLoader of the test JVM reads. */
	public static final String WEBINFO = new File("target/test-webinfo").getAbsolutePath();

	/**
	 * The caption is the name itself, and each property gets sql_type VARCHAR and length 32.
	 */
	public static Property property(String name, String column, String type, String input) {
		Property p = new Property();
		p.name = name;
		p.column = column;
		p.type = type;
		p.input = input;
		p.caption = name;
		p.sql_type = "VARCHAR";
		p.length = "32";
		p.list = p.query = true;
		p.add = p.edit = "editable";
		return p;
	}

	/**
	 * action is the table name, so model("Category", "category", …) gets action category,
	 * categoryId on category_id and categoryName on category_name.
	 */
	public static Model model(String name, String table, String caption) {
		Model m = new Model();
		m.name = name;
		m.table = table;
		m.action = table;
		m.caption = caption;
		m.source = "main";
		m.display = "table";
		m.query = m.add = m.update = m.del = m.details = m.export = m.report = true;
		Property id = property(table + "Id", table + "_id", "java.lang.Long", "hidden");
		id.primary = true;
		m.addPropertys(id);
		Property flag = property(table + "Name", table + "_name", "java.lang.String", "text");
		flag.flag = true;
		m.addPropertys(flag);
		return m;
	}

	/** Runs every generator of type for the model, or for the project when model is null. */
	public static void generate(Project project, Model model, String type) throws Exception {
		// For an unknown framework getTemplateList gives null, and this loop then fails with a
		// NullPointerException.
		for (String name : selsatec.code.template.Templates.getTemplateList(project.framework, type)) {
			((selsatec.code.runtime.IAptService) Class.forName(name).getDeclaredConstructor().newInstance()).aptService(project, model);
		}
	}

	/** How many times part stands in text. */
	public static int count(String text, String part) {
		// Pattern.quote makes part literal, and the -1 limit keeps trailing empty pieces, so
		// "abab" and "ab" split into three pieces and give 2.
		return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}

	public static Project project(String path) {
		Project p = new Project();
		p.name = "demo";
		p.path = path;
		p.caption = "演示";
		p.charset = "UTF-8";
		p.author = "tester";
		p.framework = "SSIbatis";
		p.src_path = "src";
		p.WebRoot_path = "WebRoot";
		p.act_pkg = "com.demo.action";
		p.interceptor_pkg = "com.demo.interceptor";
		p.helper_pkg = "com.demo.helper";
		p.svc_ifc_pkg = "com.demo.service";
		p.svc_impl_pkg = "com.demo.service.impl";
		p.dao_ifc_pkg = "com.demo.dao";
		p.dao_impl_pkg = "com.demo.dao.impl";
		p.model_pkg = "com.demo.model";
		p.mapping_path = "com.demo.mapping";
		p.namespace = "admin";
		p.source = "main";
		Source s = new Source();
		s.name = "main";
		s.drive = "com.mysql.jdbc.Driver";
		s.address = "jdbc:mysql://localhost:3306/demo";
		p.addSource(s);
		p.addModel(model("SrvQuery", "srvQuery", "查询"));
		p.addModel(model("Category", "category", "分类"));
		Model article = model("Article", "article", "文章");
		Property status = property("articleStatus", "article_status", "java.lang.Short", "select");
		for (String v : new String[] { "1", "0" }) {
			Option o = new Option();
			o.value = v;
			o.text = "状态" + v;
			status.addOptions(o);
		}
		article.addPropertys(status);
		Property category = property("articleCategory", "article_category", "java.lang.Long", "select");
		// relate holds the model name Category, which is added to the project above.
		category.relate = "Category";
		article.addPropertys(category);
		p.addModel(article);
		return p;
	}
}
