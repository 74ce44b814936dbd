/*
 * Builds a Project in memory with one MySQL Source and three models, finds the engine in the RMI
 * registry on the given port, and asks it to generate the project (model null) and then each
 * model. Both runs use a WEB-INF under the output folder. It then prints every regular file under
 * that folder in sorted order. Next it runs the tabler.content generator in this JVM on a new News
 * model and prints its buffer 0. Last it closes the engine, which unbinds it and lets its process
 * end.
 */
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.rmi.registry.LocateRegistry;
import java.util.stream.Stream;

import selsatec.code.IEngine;
import selsatec.code.model.Model;
import selsatec.code.model.Option;
import selsatec.code.model.Project;
import selsatec.code.model.Property;
import selsatec.code.model.Source;
import selsatec.code.template.SSIbatis.tabler.content;

/**
 * Example client: asks a running engine to generate a small project into the folder args[0],
 * prints the files written, then the Model XML that tabler.content gives for a new model.
 *
 * Start the engine first, then:
 *   java -cp target/classes examples/EngineClient.java <output folder> [port]
 */
public class EngineClient {
	public static void main(String[] args) throws Exception {
		// args[0] is required, and it is made absolute because it becomes project.path, which the
		// engine's generators resolve against the engine process's own working directory.
		String folder = new File(args[0]).getAbsolutePath();
		// The default of 1099 matches what Engine.main uses when it is given no port.
		int port = args.length > 1 ? Integer.parseInt(args[1]) : 1099;

		Project project = new Project();
		project.name = "shop";
		project.caption = "商城";
		// Generators join this root with src_path or WebRoot_path; for example, welcome_jsp writes
		// <folder>/WebRoot/admin/welcome.jsp.
		project.path = folder;
		project.charset = "UTF-8";
		project.author = "example";
		project.framework = "SSIbatis";
		project.src_path = "src";
		project.WebRoot_path = "WebRoot";
		project.act_pkg = "com.shop.action";
		project.interceptor_pkg = "com.shop.interceptor";
		project.helper_pkg = "com.shop.helper";
		project.svc_ifc_pkg = "com.shop.service";
		project.svc_impl_pkg = "com.shop.service.impl";
		project.dao_ifc_pkg = "com.shop.dao";
		project.dao_impl_pkg = "com.shop.dao.impl";
		project.model_pkg = "com.shop.model";
		project.mapping_path = "com.shop.mapping";
		project.namespace = "admin";
		// This must match the name of the Source added below, "shop", which every model's source
		// also names.
		project.source = "shop";

		Source source = new Source();
		source.name = "shop";
		source.drive = "com.mysql.jdbc.Driver";
		source.address = "jdbc:mysql://localhost:3306/shop";
		source.username = "shop";
		source.password = "shop";
		project.addSource(source);

		// SrvQuery holds the saved queries that every index page links to.
		project.addModel(model("SrvQuery", "srv_query", "sq", "保存的查询"));
		project.addModel(model("Brand", "brand", "brand", "品牌"));
		Model goods = model("Goods", "goods", "goods", "商品");
		Property status = property("goodsStatus", "goods_status", "java.lang.Short", "select", "状态");
		status.addOptions(option("1", "上架"));
		status.addOptions(option("0", "下架"));
		goods.addPropertys(status);
		Property brand = property("goodsBrand", "goods_brand", "java.lang.Long", "select", "品牌");
		// relate names another model by its Model.name, here the Brand model added above.
		brand.relate = "Brand";
		goods.addPropertys(brand);
		project.addModel(goods);

		// "engine" is the name Engine.main binds, Engine.NAME.
		IEngine engine = (IEngine) LocateRegistry.getRegistry(port).lookup("engine");
		// The engine loads each generator from webinfo/classes or from its own class path.
		String webinfo = folder + "/WebRoot/WEB-INF";
		// With a null model the engine runs the config generators and then the limit ones, and it
		// throws when the framework is unknown.
		engine.compile(project, null, webinfo);
		for (Model model : project.getModels()) {
			// With a model the engine runs that model's codes generators.
			engine.compile(project, model, webinfo);
		}
		// try-with-resources closes the directory stream that Files.walk keeps open.
		try (Stream<Path> files = Files.walk(new File(folder).toPath())) {
			files.filter(Files::isRegularFile).sorted().forEach(System.out::println);
		}

		// The generator runs here, not through the engine, so its class must be on this client's
		// class path.
		content tabler = new content();
		Model news = new Model();
		news.name = "News";
		news.table = "news";
		news.action = "news";
		news.caption = "新闻";
		news.source = "shop";
		// News is never added to the project; only the text the generator prints into buffer 0 is
		// shown below.
		tabler.aptService(project, news);
		System.out.println(tabler.out);

		// The engine is unusable after this call, so it has to come after the last compile.
		engine.close();
	}

	/** A model whose table has an id primary key and a name that is its flag. */
	static Model model(String name, String table, String prefix, String caption) {
		Model model = new Model();
		model.name = name;
		model.table = table;
		model.action = prefix;
		model.caption = caption;
		model.source = "shop";
		model.display = "table";
		model.query = model.add = model.update = model.del = model.details = model.report = true;
		// prefix names the two properties: model("Brand", "brand", "brand", …) gives brandId on
		// brand_id and brandName on brand_name, while SrvQuery gives sqId on srv_query_id.
		Property id = property(prefix + "Id", table + "_id", "java.lang.Long", "hidden", "编号");
		id.primary = true;
		model.addPropertys(id);
		Property title = property(prefix + "Name", table + "_name", "java.lang.String", "text", "名称");
		title.flag = true;
		model.addPropertys(title);
		return model;
	}

	static Property property(String name, String column, String type, String input, String caption) {
		Property property = new Property();
		property.name = name;
		property.column = column;
		property.type = type;
		property.input = input;
		property.caption = caption;
		property.length = "32";
		property.list = property.query = true;
		// Both add and edit are set to "editable", and list and query are both true, for every
		// property built here.
		property.add = property.edit = "editable";
		return property;
	}

	static Option option(String value, String text) {
		Option option = new Option();
		option.value = value;
		option.text = text;
		return option;
	}
}
