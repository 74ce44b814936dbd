/*
 * Runs the codes template set on a sample project whose config skeleton was generated first. It
 * then reads the written sources, mappings and pages back from the temporary folder and checks
 * text fragments. Each test stresses one edge case: a lower-case model name, consistency between
 * clone and maps, the save action, unusual property settings, and two models whose names share a
 * suffix.
 */
package selsatec.code.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import selsatec.code.Sample;
import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.model.Property;

public class CodesTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	String read(String name) throws Exception {
		return new String(Files.readAllBytes(new File(tmp.getRoot(), name).toPath()), StandardCharsets.UTF_8);
	}

	/**
	 * Generating the config set first gives each codes run the project skeleton that the
	 * assertions read from, such as the sqlmap config.
	 */
	Project project() throws Exception {
		Project project = Sample.project(tmp.getRoot().getPath());
		Sample.generate(project, null, "config");
		return project;
	}

	@Test
	public void aModelWithALowerCaseNameGetsFilesNamedLikeTheirTypes() throws Exception {
		Project project = project();
		// The model name note is lower case, yet each generated type and file name is expected to
		// be capitalized.
		Model note = Sample.model("note", "note", "笔记");
		project.addModel(note);
		Sample.generate(project, note, "codes");
		assertTrue(read("src/com/demo/dao/INoteDao.java").contains("interface INoteDao"));
		assertTrue(read("src/com/demo/service/INoteService.java").contains("interface INoteService"));
		assertTrue(read("src/com/demo/service/impl/NoteService.java").contains("class NoteService"));
	}

	@Test
	public void theGeneratedModelDaoAndMapsHoldTogether() throws Exception {
		Project project = project();
		Model article = project.getModel("Article");
		Property memo = Sample.property("articleMemo", "article_memo", "java.lang.String", "text");
		memo.major = true;
		memo.list = false;
		article.addPropertys(memo);
		// Adding a major memo that is not listed, and marking the second property not null, vary
		// the inputs that the clone, map and page templates read.
		article.getPropertys().get(1).not_null = true;
		Sample.generate(project, article, "codes");
		String clone = read("src/com/demo/model/Article.java");
		// The substring between the clone signature and its return statement isolates the body of
		// the clone method.
		clone = clone.substring(clone.indexOf(" clone(){"), clone.indexOf("return clone;"));
		assertTrue(clone, clone.contains("clone.articleName=this.articleName;") && clone.contains("clone.articleStatus=this.articleStatus;"));
		String map = read("src/com/demo/mapping/Article.ibt.xml");
		// Each ascending order-by clause must sit inside an isEmpty guard on desc, so the two
		// counts match.
		assertEquals(Sample.count(map, "order by  $asc$ asc"), Sample.count(map, "<isEmpty property=\"desc\">order by  $asc$ asc</isEmpty>"));
		String part = read("src/com/demo/mapping/Article.part.ibt.xml");
		String join = part.substring(part.indexOf("_join\">"));
		// The join section must contain no $article...Not$ placeholder.
		assertFalse(join, join.matches("(?s).*\\$article\\w*Not\\$.*"));
		String dao = read("src/com/demo/dao/impl/ArticleDao.java");
		assertTrue(dao.contains("Object id = MemCache.get(Article.class, hashcode);"));
		assertTrue(dao.contains("!item.getKey().equals(\"definex\")"));
		assertTrue(dao.contains("for(String key:new String[]{\"asc\",\"desc\"})"));
		String index = read("WebRoot/admin/article_index.jsp");
		// The memo, which is major but not listed, must appear in exactly two listable checks on
		// the index page.
		assertEquals(Sample.count(index, "lz:listableEx(controller,'articleMemo'"), 2);
		assertTrue(index.contains("css/define.css\" rel=\"stylesheet\""));
		String editor = read("WebRoot/admin/article_edit.jsp");
		assertFalse(editor.contains(" option\").length==0"));
	}

	@Test
	public void theSaveActionAddsEachItemAsANewRecordAndKeepsStatsInputOutOfSql() throws Exception {
		Project project = project();
		Model article = project.getModel("Article");
		Sample.generate(project, article, "codes");
		String action = read("src/com/demo/action/admin/ArticleAction.java");
		// Inside the loop over items, the id is set to null before each save, so each item is
		// inserted as a new record instead of overwriting the one before.
		assertTrue(action.contains("for(String sItem:sArray){\n\t\t\t\t\t\t\t\tarticle.setArticleId(null);"));
		// timeType and sumName are matched against patterns before use, which keeps raw request
		// values out of the generated SQL.
		assertTrue(action.contains("if($.empty(timeType) || !timeType.split(\",\")[0].matches("));
		assertTrue(action.contains("}else if(sumName.split(\":\")[0].matches(\"\\\\w+\")"));
	}

	@Test
	public void aGridWithoutRelatedModelAndANullDefineStillGenerate() throws Exception {
		Project project = project();
		Model article = project.getModel("Article");
		Property grid = Sample.property("articleItems", "article_items", "java.lang.String", "grid");
		grid.add = grid.edit = "readonly";
		article.addPropertys(grid);
		Property prop = Sample.property("articleKind", "article_kind", "java.lang.String", "select");
		prop.relate = "SrvProperty";
		// A null define on a SrvProperty select, and a grid with no relate, must not stop
		// generation. The stats page existing shows that the run reached the later pages.
		prop.define = null;
		article.addPropertys(prop);
		Sample.generate(project, article, "codes");
		assertTrue(new File(tmp.getRoot(), "WebRoot/admin/article_stats.jsp").isFile());
	}

	@Test
	public void aModelWhoseNameEndsAnotherModelsNameKeepsBothSqlMaps() throws Exception {
		Project project = project();
		Sample.generate(project, project.getModel("SrvQuery"), "codes");
		Model query = Sample.model("Query", "query", "查询");
		project.addModel(query);
		Sample.generate(project, query, "codes");
		// Generating Query twice checks that its sqlmap entry is not duplicated, while SrvQuery,
		// whose name ends with Query, must keep its own single entry.
		Sample.generate(project, query, "codes");
		String sqlmap = read("WebRoot/WEB-INF/configs/sqlmapConfig-Main.xml");
		assertEquals(1, Sample.count(sqlmap, "/SrvQuery.ibt.xml"));
		assertEquals(1, Sample.count(sqlmap, "/Query.ibt.xml"));
	}
}
