package selsatec.code.template;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import selsatec.code.Sample;
import selsatec.code.model.Project;
import selsatec.code.template.SSIbatis.limit.SrvUser_ibt_xml;
import selsatec.code.template.SSIbatis.limit.SrvUser_java;

public class LimitTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void srvUserHoldsEveryPropertyOfItsResultMap() throws Exception {
		Project project = Sample.project(tmp.getRoot().getPath());
		new SrvUser_ibt_xml().aptService(project, null);
		new SrvUser_java().aptService(project, null);
		String map = read("src/com/demo/mapping/SrvUser.ibt.xml");
		String entity = read("src/com/demo/model/SrvUser.java");
		Matcher results = Pattern.compile("<result property=\"(\\w+)\"").matcher(map);
		int count = 0;
		while (results.find()) {
			String name = results.group(1), accessor = name.substring(0, 1).toUpperCase() + name.substring(1);
			assertTrue(name, Pattern.compile("private [^;]* " + name + ";").matcher(entity).find());
			assertTrue(name, entity.contains(" get" + accessor + "()") && entity.contains(" set" + accessor + "("));
			count++;
		}
		assertTrue(count > 10);
	}

	String read(String name) throws Exception {
		return new String(Files.readAllBytes(new File(tmp.getRoot(), name).toPath()), StandardCharsets.UTF_8);
	}
}
