/*
 * Generates only the config skeleton into a temporary folder. It then checks links between the
 * generated files and two guards in the upload page.
 */
package selsatec.code.template;

import static org.junit.Assert.assertFalse;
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

public class ConfigTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	String read(String name) throws Exception {
		return new String(Files.readAllBytes(new File(tmp.getRoot(), name).toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void theSkeletonHangsTogether() throws Exception {
		Sample.generate(Sample.project(tmp.getRoot().getPath()), null, "config");
		// The Spring import that names an Action file must point to a file that exists, relative
		// to WEB-INF.
		Matcher action = Pattern.compile("<import resource=\"([^\"]*Action[^\"]*)\"").matcher(read("WebRoot/WEB-INF/applicationContext-Priv.xml"));
		assertTrue(action.find());
		assertTrue(action.group(1), new File(tmp.getRoot(), "WebRoot/WEB-INF/" + action.group(1)).isFile());
		// The paging link has to carry the chosen page size along with the other parameters.
		assertTrue(read("WebRoot/admin/module/page.jsp").contains("'&size='+$('#size').val()+'"));
		String logger = read("src/com/demo/helper/LoggerHelper.java");
		assertTrue(logger.contains("import java.lang.reflect.Field;") && logger.contains("import com.selsatec.lang.*;"));
	}

	@Test
	public void theUploadPageKeepsItsFilesInsideItsFolderAndRefusesServerScripts() throws Exception {
		Sample.generate(Sample.project(tmp.getRoot().getPath()), null, "config");
		String upload = read("WebRoot/admin/upload/upload.jsp");
		// The app folder name is accepted only if it is made of word characters, otherwise
		// attached is used, so uploads stay inside that folder.
		assertTrue(upload.contains("if(sApp==null || !sApp.matches(\"\\\\w+\"))\n \tsApp=\"attached\";"));
		Matcher refused = Pattern.compile("if \\(fileExt\\.matches\\(\"(.*)\"\\)\\) \\{").matcher(upload);
		assertTrue(refused.find());
		// Pulls out the regex of refused extensions and undoes the Java string escaping of
		// backslashes, so the pattern can be run here directly. Server script extensions must
		// match it, and ordinary file types must not.
		String types = refused.group(1).replace("\\\\", "\\");
		for (String ext : new String[] { "jsp", "jspx", "php" }) {
			assertTrue(ext, ext.matches(types));
		}
		for (String ext : new String[] { "jpg", "png", "doc", "zip" }) {
			assertFalse(ext, ext.matches(types));
		}
	}
}
