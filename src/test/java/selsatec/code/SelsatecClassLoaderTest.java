/*
 * Compiles a small Probe class into Sample.WEBINFO/classes with the system compiler and loads it
 * through SelsatecClassLoader. It checks that a different loader than the test's own loaded the
 * class, and that nullInstance sets its reference field to null while its int field keeps 3.
 */
package selsatec.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.tools.ToolProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SelsatecClassLoaderTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void loadsAClassOfItsFolderAndNullsItsFields() throws Exception {
		File source = tmp.newFile("Probe.java");
		Files.write(source.toPath(), "package probe; public class Probe { public String name = \"p\"; public int count = 3; }"
				.getBytes(StandardCharsets.UTF_8));
		String classes = Sample.WEBINFO + "/classes";
		new File(classes).mkdirs();
		// run returns 0 when compilation succeeds, so this also checks that the class file was
		// written.
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", classes, source.getPath()));

		Class<?> probe = SelsatecClassLoader.getInstance(classes).getClass("probe.Probe");
		assertNotSame(getClass().getClassLoader(), probe.getClassLoader());
		Object instance = probe.getDeclaredConstructor().newInstance();
		SelsatecClassLoader.nullInstance(instance);
		assertNull(probe.getField("name").get(instance));
		// nullInstance leaves primitive fields unchanged, so count keeps the value 3 it was given
		// at construction.
		assertEquals(3, probe.getField("count").get(instance));
	}
}
