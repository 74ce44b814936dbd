/*
 * Creates each tabler template listed for SSIbatis by reflection, runs it on a News model and
 * parses its buffered output as XML. The root must be a Model element named after the model, with
 * more than one Property. The first Property must be newsId, every name must start with news, and
 * no column may repeat.
 */
package selsatec.code.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import selsatec.code.Sample;
import selsatec.code.model.Model;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.IAptService;

public class TablerTest {
	@Test
	public void eachTablerGivesOneModelElementNamedAfterTheModelAndItsTable() throws Exception {
		Model model = Sample.model("News", "News", "新闻");
		for (String name : Templates.getTemplateList("SSIbatis", "tabler")) {
			// Each template is built through its no-argument constructor. It must extend AptBase
			// to expose out, and implement IAptService to be run.
			AptBase tabler = (AptBase) Class.forName(name).getDeclaredConstructor().newInstance();
			((IAptService) tabler).aptService(Sample.project("unused"), model);
			Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new ByteArrayInputStream(tabler.out.toString().getBytes(StandardCharsets.UTF_8)))
					.getDocumentElement();
			assertEquals(name, "Model", root.getTagName());
			assertEquals(name, "News", root.getAttribute("name"));
			NodeList properties = root.getElementsByTagName("Property");
			assertTrue(name, properties.getLength() > 1);
			assertEquals(name, "newsId", ((Element) properties.item(0)).getAttribute("name"));
			// Set.add returns false for a value already present, so a repeated column fails the
			// assertion.
			java.util.Set<String> columns = new java.util.HashSet<String>();
			for (int i = 0; i < properties.getLength(); i++) {
				assertTrue(name, ((Element) properties.item(i)).getAttribute("name").startsWith("news"));
				assertTrue(name, columns.add(((Element) properties.item(i)).getAttribute("column")));
			}
		}
	}
}
