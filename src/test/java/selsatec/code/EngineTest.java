/*
 * Starts one Engine on a free port for the whole class and drives it over RMI with the Sample
 * project, which writes into a temporary folder made fresh for each test. compiled() runs the
 * project generators and then each model's, the same order EngineClient uses. The tests check the
 * generated paths and the entries merged into shared config files. They also check that code
 * between the SELSATEC_DEFINE_CODE markers survives a recompile that merges only once, and that an
 * unknown framework fails while the engine keeps serving.
 */
package selsatec.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.rmi.registry.LocateRegistry;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import selsatec.code.model.Model;
import selsatec.code.model.Project;

public class EngineTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	static IEngine engine;

	@BeforeClass
	public static void start() throws Exception {
		int port;
		// Opening a socket on port 0 picks a free port, and the socket is closed before
		// Engine.main so the registry can bind to that port.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		// The registry and engine live in this JVM; the static engine is shared by every test and
		// closed once in stop.
		Engine.main(new String[] { String.valueOf(port) });
		engine = (IEngine) LocateRegistry.getRegistry(port).lookup("engine");
	}

	@AfterClass
	public static void stop() throws Exception {
		engine.close();
	}

	Project compiled() throws Exception {
		Project project = Sample.project(tmp.getRoot().getPath());
		engine.compile(project, null, Sample.WEBINFO);
		for (Model model : project.getModels()) {
			engine.compile(project, model, Sample.WEBINFO);
		}
		return project;
	}

	String read(String name) throws Exception {
		return new String(Files.readAllBytes(new File(tmp.getRoot(), name).toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void compilesTheProjectAndItsModels() throws Exception {
		compiled();
		for (String name : new String[] { "WebRoot/WEB-INF/web.xml", "WebRoot/WEB-INF/applicationContext-Priv.xml",
				"WebRoot/WEB-INF/applicationContext-Service.xml", "src/config.properties", "src/com/demo/model/SrvUser.java",
				"src/com/demo/model/Article.java", "src/com/demo/dao/impl/ArticleDao.java",
				"src/com/demo/service/impl/ArticleService.java", "src/com/demo/action/admin/ArticleAction.java",
				"WebRoot/admin/article_index.jsp", "WebRoot/admin/article_edit.jsp", "src/com/demo/mapping/Article.ibt.xml" }) {
			assertTrue(name, new File(tmp.getRoot(), name).isFile());
		}
		// These files come from the project run, yet they must hold Article's entries, so each
		// model run merges into them.
		assertTrue(read("WebRoot/WEB-INF/applicationContext-Dao.xml").contains("<bean id=\"articleDao\" class=\"com.demo.dao.impl.ArticleDao\">"));
		assertTrue(read("WebRoot/WEB-INF/configs/sqlmapConfig-Main.xml").contains("<sqlMap resource=\"com/demo/mapping/Article.ibt.xml\" />"));
		assertTrue(read("WebRoot/WEB-INF/admin/admin-struts.xml").contains("<package name=\"admin.article\""));
	}

	@Test
	public void recompilingAModelKeepsUserCodeAndMergesOnce() throws Exception {
		Project project = compiled();
		String marker = "\t/************SELSATEC_DEFINE_CODE************/";
		File model = new File(tmp.getRoot(), "src/com/demo/model/Article.java");
		// The (?m)^…$ anchors the marker to a line of its own, and * is escaped for the regex; the
		// result puts "\tint mine;" right after the first marker, inside the region that define
		// keeps.
		String text = read("src/com/demo/model/Article.java").replaceFirst("(?m)^" + marker.replace("*", "\\*") + "$", marker + "\n\tint mine;");
		Files.write(model.toPath(), text.getBytes(StandardCharsets.UTF_8));
		engine.compile(project, project.getModel("Article"), Sample.WEBINFO);
		assertTrue(read("src/com/demo/model/Article.java").contains(marker + "\n\tint mine;"));
		// A count of exactly 1 after the second Article run shows that recompiling does not add
		// the bean or the sqlMap entry again.
		assertEquals(1, Sample.count(read("WebRoot/WEB-INF/applicationContext-Dao.xml"), "<bean id=\"articleDao\""));
		assertEquals(1, Sample.count(read("WebRoot/WEB-INF/configs/sqlmapConfig-Main.xml"), "Article.ibt.xml"));
	}

	@Test
	public void anUnknownFrameworkFailsAndTheEngineGoesOn() throws Exception {
		Project project = Sample.project(tmp.getRoot().getPath());
		project.framework = "Other";
		// getTemplateList gives null for "Other", so compile throws an exception whose message
		// names the framework, and it reaches this test through RMI.
		Exception e = assertThrows(Exception.class, () -> engine.compile(project, null, Sample.WEBINFO));
		assertTrue(e.getMessage(), e.getMessage().contains("Other"));
		project.framework = "SSIbatis";
		// Compiling a model on the same engine afterwards shows that the failed call left it
		// working.
		engine.compile(project, project.getModel("Category"), Sample.WEBINFO);
		assertTrue(new File(tmp.getRoot(), "src/com/demo/model/Category.java").isFile());
	}
}
