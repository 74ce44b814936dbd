package selsatec.code.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class TemplatesTest {
	@Test
	public void getTemplateListFindsEachTypeOfAKnownTemplate() {
		assertEquals("selsatec.code.template.SSIbatis.codes.action_class", Templates.getTemplateList("SSIbatis", "codes")[0]);
		assertEquals("selsatec.code.template.SSIbatis.config.ActionHelper_java", Templates.getTemplateList("SSIbatis", "config")[0]);
		assertEquals("selsatec.code.template.SSIbatis.limit.callback_jsp", Templates.getTemplateList("SSIbatis", "limit")[0]);
		assertEquals(4, Templates.getTemplateList("SSIbatis", "tabler").length);
		assertNull(Templates.getTemplateList("Other", "codes"));
		assertNull(Templates.getTemplateList("SSIbatis", "other"));
	}
}
