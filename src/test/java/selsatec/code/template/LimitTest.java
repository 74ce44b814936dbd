/*
 * Generates the permission module after the config skeleton and checks several things. The entity
 * and its map must agree, a second run must respect a locked settings file and merge each part
 * once, and the permission actions and pages must contain the expected fragments. Most tests use
 * generated(), which runs config and then limit once. The second-run test repeats both runs on the
 * same folder.
 */
package selsatec.code.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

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
		// Both generators are called directly with a null model and no config run, since only
		// these two files are compared.
		new SrvUser_ibt_xml().aptService(project, null);
		new SrvUser_java().aptService(project, null);
		String map = read("src/com/demo/mapping/SrvUser.ibt.xml");
		String entity = read("src/com/demo/model/SrvUser.java");
		Matcher results = Pattern.compile("<result property=\"(\\w+)\"").matcher(map);
		int count = 0;
		while (results.find()) {
			// The accessor name capitalizes the first letter, so a result property suHost needs
			// getSuHost and setSuHost beside a private field.
			String name = results.group(1), accessor = name.substring(0, 1).toUpperCase() + name.substring(1);
			assertTrue(name, Pattern.compile("private [^;]* " + name + ";").matcher(entity).find());
			assertTrue(name, entity.contains(" get" + accessor + "()") && entity.contains(" set" + accessor + "("));
			count++;
		}
		// Requiring more than ten results guards against a pattern that silently matches nothing.
		assertTrue(count > 10);
	}

	Project generated() throws Exception {
		Project project = Sample.project(tmp.getRoot().getPath());
		Sample.generate(project, null, "config");
		Sample.generate(project, null, "limit");
		return project;
	}

	@Test
	public void aSecondRunKeepsSettingsAndMergesEachPartOnce() throws Exception {
		Project project = generated();
		File properties = new File(tmp.getRoot(), "src/config.properties");
		// The lock flag is prepended and the password changed, and both must survive the second
		// config run.
		String locked = "#SELSATEC_LOCK_FLAG\n" + read("src/config.properties").replace("super_password=123456", "super_password=secret");
		Files.write(properties.toPath(), locked.getBytes(StandardCharsets.UTF_8));
		Sample.generate(project, null, "config");
		Sample.generate(project, null, "limit");
		assertTrue(read("src/config.properties").contains("super_password=secret"));
		// After two runs, each merged bean, sqlmap entry and helper method must appear exactly
		// once.
		assertEquals(1, Sample.count(read("WebRoot/WEB-INF/admin/admin-applicationContext-Action.xml"), "<bean id=\"srvPropertyAction\""));
		String sqlmap = read("WebRoot/WEB-INF/configs/sqlmapConfig-Main.xml");
		assertEquals(1, Sample.count(sqlmap, "SrvArgument.ibt.xml"));
		assertEquals(1, Sample.count(sqlmap, "SrvProperty.part.ibt.xml"));
		String helper = read("src/com/demo/helper/GetTagHelper.java");
		assertEquals(1, Sample.count(helper, "GetSrvUser(Long id)"));
		// Each public static helper is expected to carry its own fetch-by-ID doc comment, so the
		// two counts match.
		assertEquals(Sample.count(helper, "public static"), Sample.count(helper, "/**根据ID取"));
		assertTrue(read("WebRoot/WEB-INF/web.xml").contains("<welcome-file>default.jsp</welcome-file>"));
	}

	@Test
	public void thePermissionActionsCheckOwnerAndHostAndSortAsTheyShould() throws Exception {
		generated();
		String users = read("src/com/demo/action/admin/permissions/UserAction.java");
		// The body of reset is cut out up to details, and the owner check through getSuParentId
		// must come before the password is set.
		String reset = users.substring(users.indexOf("public String reset()"), users.indexOf("public String details()"));
		assertTrue(reset.indexOf("getSuParentId()") > -1 && reset.indexOf("getSuParentId()") < reset.indexOf("setSuPassword"));
		assertTrue(users.contains("//添加域标识，不论请求带不带exists\n\t\t\tparams.put(SrvUser.F.suHost"));
		String projects = read("src/com/demo/action/admin/permissions/ProjectAction.java");
		// A search term starting with id: is matched by id after the prefix is stripped, and any
		// other term is matched by name with like wildcards.
		assertTrue(projects.contains("$.add(\"spId\", strTerm.toLowerCase().replaceFirst(\"id:\", \"\"))"));
		assertTrue(projects.contains("$.add(\"spName\", \"%\"+strTerm+\"%\")"));
		// The sort comparator is expected to return either -1 or 1.
		assertTrue(projects.contains("? -1 : 1;"));
		assertTrue(read("src/com/demo/action/admin/IndexAction.java").contains("import com.demo.model.SrvProject;"));
		String details = read("WebRoot/admin/permissions/user_details.jsp");
		assertTrue(details.contains("<s:if test=\"srvUser!=null\">") && details.contains("sg_parent_id=? order by sg_id desc',srvUser.suGroupId"));
		assertTrue(read("src/com/demo/service/impl/SrvGroupService.java").contains("return srvGroupDao.saveSrvGroup(srvGroup);"));
		assertTrue(read("src/com/demo/mapping/SrvProject.ibt.xml").contains("sp_id in <iterate property=\"ids\""));
		assertTrue(read("src/com/demo/dao/impl/SrvUserDao.java").contains("matches(\"[\\\\w.]+\"))\n\t\t\t\tparams.remove(key);"));
	}

	@Test
	public void thePagesEscapeStoredNamesAndShortcutsAndFindTheirTags() throws Exception {
		generated();
		// Stored names must be printed through the property tag, which escapes them. The following
		// assertFalse checks forbid printing them raw through EL.
		assertTrue(read("WebRoot/admin/permissions/user_edit.jsp").contains("value=\"<s:property value='srvUser.suRealName'/>\""));
		assertFalse(read("WebRoot/admin/permissions/user_list.jsp").contains("\"${item.suRealName}\""));
		assertFalse(read("WebRoot/admin/permissions/user_list.jsp").contains("'${item.suUsername}'"));
		assertFalse(read("WebRoot/admin/permissions/project_list.jsp").contains("${item.spName}"));
		for (String page : new String[] { "desktop", "header" }) {
			String shortcuts = read("WebRoot/admin/" + page + ".jsp");
			assertFalse(page, shortcuts.contains("${item.name}") || shortcuts.contains("${item.link}") || shortcuts.contains("_login.suRealName}"));
			// Shortcut links must be printed through the property tag with JavaScript escaping,
			// because they are placed inside a script call.
			assertTrue(page, shortcuts.contains("parent.href('<s:property value='#item.link' escapeJavaScript='true'/>'"));
		}
		for (String menu : new String[] { "desktop", "left", "shortcut" })
			assertFalse(menu, read("WebRoot/admin/" + menu + ".jsp").contains("text:\"${project.spName}\""));
		String index = read("WebRoot/admin/permissions/limit_index.jsp");
		assertFalse(index.contains("${item.sgName}") || index.contains("${item.suUsername}"));
		String limit = read("WebRoot/admin/permissions/limit_limit.jsp");
		assertFalse(limit.contains("${target.") || limit.contains("[\"${item.spName}\""));
		// Every generated JSP that declares the lz prefix must bind it to the generator's tag
		// library URI, otherwise its tags would not resolve.
		try (Stream<Path> files = Files.walk(tmp.getRoot().toPath())) {
			for (Path file : files.filter(file -> file.toString().endsWith(".jsp")).collect(Collectors.toList())) {
				String jsp = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
				assertFalse(file.toString(), jsp.contains("prefix=\"lz\"") && !jsp.contains("prefix=\"lz\" uri=\"http://www.selsatec.com/web/selsatec.tld\""));
			}
		}
	}

	/**
	 * Paths are resolved against the root of the temporary folder.
	 */
	String read(String name) throws Exception {
		return new String(Files.readAllBytes(new File(tmp.getRoot(), name).toPath()), StandardCharsets.UTF_8);
	}
}
