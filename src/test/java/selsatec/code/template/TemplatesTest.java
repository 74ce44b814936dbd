/*
 * Checks the template registry: the first class of each known type, the number of tabler classes,
 * and null for an unknown template or type. Each listed class must implement the generator
 * interface and extend the base class, so reflective callers can cast it either way.
 */
package selsatec.code.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.IAptService;

public class TemplatesTest {
	@Test
	public void getTemplateListFindsEachTypeOfAKnownTemplate() {
		assertEquals("selsatec.code.template.SSIbatis.codes.action_class", Templates.getTemplateList("SSIbatis", "codes")[0]);
		assertEquals("selsatec.code.template.SSIbatis.config.ActionHelper_java", Templates.getTemplateList("SSIbatis", "config")[0]);
		assertEquals("selsatec.code.template.SSIbatis.limit.callback_jsp", Templates.getTemplateList("SSIbatis", "limit")[0]);
		assertEquals(4, Templates.getTemplateList("SSIbatis", "tabler").length);
		// An unknown template or type gives null rather than an empty array.
		assertNull(Templates.getTemplateList("Other", "codes"));
		assertNull(Templates.getTemplateList("SSIbatis", "other"));
	}

	@Test
	public void everyListedClassIsAGenerator() throws Exception {
		for (String type : new String[] { "codes", "config", "limit", "tabler" }) {
			for (String name : Templates.getTemplateList("SSIbatis", type)) {
				Class<?> c = Class.forName(name);
				assertTrue(name, IAptService.class.isAssignableFrom(c) && AptBase.class.isAssignableFrom(c));
			}
		}
	}
}
