/*
 * Checks model-level lookups: which property serves as the foreign key, how a project filters its
 * models by source, which properties count as one-to-one, and when a select property yields a flag
 * from its first option. Each test builds its objects through the sample helpers and sets public
 * fields directly before calling the getter under test.
 */
package selsatec.code.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Arrays;

import org.junit.Test;

import selsatec.code.Sample;

public class ModelTest {
	@Test
	public void foreignKeyFallsBackToThePrimaryKey() {
		Model m = Sample.model("Category", "category", "分类");
		// With no property marked foreign, the foreign key must be the very primary key object,
		// not merely an equal one.
		assertSame(m.getPrimaryKey(), m.getForeignKey());
		Property code = Sample.property("categoryCode", "category_code", "java.lang.String", "text");
		code.foreign = true;
		m.addPropertys(code);
		assertSame(code, m.getFKey());
	}

	@Test
	public void getModelsKeepsOnlyTheModelsOfOneSource() {
		Project p = Sample.project("unused");
		Model other = Sample.model("Log", "log", "日志");
		other.source = "log";
		p.addModel(other);
		assertEquals(Arrays.asList(other), p.getModels("log"));
		// The sample project supplies three models of source main, and the added log model must
		// not be counted among them.
		assertEquals(3, p.getModels("main").size());
	}

	@Test
	public void o2oPropertysNeedARelateAndTheO2OInput() {
		Model m = Sample.model("Article", "article", "文章");
		Property o2o = Sample.property("articleDetail", "article_detail", "java.lang.Long", "o2o");
		o2o.relate = "Detail";
		Property unrelated = Sample.property("articleOther", "article_other", "java.lang.Long", "o2o");
		Property select = Sample.property("articleCategory", "article_category", "java.lang.Long", "select");
		select.relate = "Category";
		m.getPropertys().addAll(Arrays.asList(o2o, unrelated, select));
		// unrelated has the o2o input but no relate, and select has a relate but another input, so
		// only o2o qualifies.
		assertEquals(Arrays.asList(o2o), m.getO2OPropertys());
	}

	@Test
	public void propertyFlagIsTheFirstOptionOfAnUndefinedSrvPropertySelect() {
		Property p = Sample.property("articleKind", "article_kind", "java.lang.Long", "select");
		p.relate = "SrvProperty";
		assertEquals("", p.getPropertyFlag());
		Option kind = new Option();
		kind.value = "KIND";
		p.addOptions(kind);
		assertEquals("KIND", p.getPropertyFlag());
		// A non-empty define, or an input other than select, turns the flag back to empty even
		// though an option is present.
		p.define = "x";
		assertEquals("", p.getPropertyFlag());
		p.define = "";
		p.input = "text";
		assertEquals("", p.getPropertyFlag());
	}
}
