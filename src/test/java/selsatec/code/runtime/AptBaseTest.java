/*
 * Exercises the generator base class. It covers buffered multi-index output and how complete
 * writes index zero while passing each other index to its $N_follow method. It also covers the
 * lock flag that keeps an existing file, regex insert, find and append on files, code kept between
 * define markers, and the helpers for names, paths and packages. Files live in a per-test
 * temporary folder, so each test starts from an empty directory.
 */
package selsatec.code.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import selsatec.code.model.Model;
import selsatec.code.model.Project;

public class AptBaseTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * The two follow methods record which buffered index reached which method, and in what order.
	 */
	public static class Gen extends AptBase {
		List<String> follows = new ArrayList<String>();

		public void $1_follow(Project project, Model model, String text) {
			follows.add("1:" + text);
		}

		public void $2_follow(Project project, Model model, String text) {
			follows.add("2:" + text);
		}
	}

	String file(String name, String text) throws Exception {
		File f = new File(tmp.getRoot(), name);
		Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return f.getPath();
	}

	String read(String name) throws Exception {
		return new String(Files.readAllBytes(new File(name).toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void completeWritesIndexZeroAndHandsEachOtherIndexToItsFollow() throws Exception {
		Gen gen = new Gen();
		// The nested a/b directories do not exist yet, so complete has to create them before
		// writing.
		String target = tmp.getRoot() + "/a/b/c.xml";
		gen.setFilename(target);
		gen.out.print("\n<?xml version=\"1.0\"?>\n<a/>");
		gen.out.setIndex(2);
		gen.out.print("two");
		gen.out.setIndex(1);
		gen.out.print("one");
		gen.out.setIndex(0);
		// The pieces are joined into index zero, and the expected text below shows both the
		// leading and the trailing newline trimmed from the written file.
		gen.print("\n<b/>", 1, "\n");
		gen.complete(new Project(), new Model());
		assertEquals("<?xml version=\"1.0\"?>\n<a/>\n<b/>1", read(target));
		// The follows run in index order, 1 then 2, although buffer 2 was filled first.
		assertEquals(Arrays.asList("1:one", "2:two"), gen.follows);
	}

	@Test
	public void completeLeavesALockedFileAsItIs() throws Exception {
		// An existing file that carries the lock flag keeps its own body even though the new
		// output carries the flag too.
		String locked = file("Trigger.java", "/** SELSATEC_LOCK_FLAG */ class Trigger{ int mine; }");
		Gen gen = new Gen();
		gen.setFilename(locked);
		gen.out.print("/** SELSATEC_LOCK_FLAG */ class Trigger{}");
		gen.complete(new Project(), new Model());
		assertEquals("/** SELSATEC_LOCK_FLAG */ class Trigger{ int mine; }", read(locked));
	}

	@Test
	public void insertReplacesTheFirstMatchUnderReplacementRules() throws Exception {
		String f = file("a.properties", "a=1\na=2\n");
		// The replacement uses regex replacement rules: $1 is the captured group and \$ gives a
		// literal dollar sign. Only the first a=1 line changes, and the second line stays a=2.
		assertTrue(new AptBase().insert(f, "(a)=\\d", "$1=\\$x"));
		assertEquals("a=$x\na=2\n", read(f));
	}

	@Test
	public void insertWithoutMatchOrFileChangesNothing() throws Exception {
		String f = file("a.properties", "a=1\n");
		AptBase base = new AptBase();
		assertFalse(base.insert(f, "b=\\d", "b=2"));
		assertEquals("a=1\n", read(f));
		String missing = tmp.getRoot() + "/none.xml";
		// A missing file reports false and is not created, even with an empty pattern.
		assertFalse(base.insert(missing, "", "x"));
		assertFalse(new File(missing).exists());
	}

	@Test
	public void findAndAppend() throws Exception {
		AptBase base = new AptBase();
		String f = tmp.getRoot() + "/new/x.txt";
		// find gives -1 when the file does not exist. append creates the parent directory and the
		// file, and find then returns the character offset, here 2 for cd in abcd.
		assertEquals(-1, base.find(f, "a"));
		base.append(f, "ab");
		base.append(f, "cd");
		assertEquals(2, base.find(f, "cd"));
		assertEquals(-1, base.find(f, "x"));
	}

	@Test
	public void defineKeepsCodeWrittenBetweenItsMarkers() throws Exception {
		String marker = "/**CODE**/";
		AptBase fresh = new AptBase();
		fresh.setFilename(tmp.getRoot() + "/none.java");
		// Without an existing file, define returns an empty block between two markers built from
		// the prefix, name and suffix. With an existing file, the lines between those markers are
		// carried over.
		assertEquals("\n" + marker + "\n\n" + marker, fresh.define("/**", "CODE", "**/"));
		String f = file("A.java", "class A{\n" + marker + "\nint mine;\n" + marker + "\n}");
		AptBase again = new AptBase();
		again.setFilename(f);
		assertEquals("\n" + marker + "\nint mine;\n" + marker, again.define("/**", "CODE", "**/"));
	}

	@Test
	public void namingHelpers() {
		AptBase b = new AptBase();
		assertEquals("Article", b.ForMat("article"));
		assertEquals("Article", b.Format("article"));
		assertEquals("article", b.forMat("Article"));
		assertEquals("article", b.format("Article"));
		assertEquals("news", b.fmt("News"));
		assertEquals("sName", b.ForMater("sName"));
		assertEquals("Name", b.ForMater("name"));
		assertEquals("Long", b.stype("java.lang.Long"));
		// A two-character label is padded with two ideographic spaces between its characters to
		// match the width of a four-character label, which stays unchanged.
		assertEquals("标\u3000\u3000题", b.align("标题"));
		assertEquals("添加时间", b.align("添加时间"));
		// letter keeps only letters and digits, so the hyphen and the space are dropped.
		assertEquals("myapp2", b.letter("my-app 2"));
		assertEquals(Integer.valueOf(32), b.INT("32"));
		assertEquals(Integer.valueOf(0), b.INT(""));
		assertEquals("default", b.or(" ", "default"));
		assertEquals("admin", b.or("admin", "default"));
	}

	@Test
	public void pathAndPackageHelpers() {
		AptBase b = new AptBase();
		assertEquals("com/a/model", b.path("com.a.model"));
		assertEquals("admin/admin-struts.xml", b.pathg("admin") + "admin-struts.xml");
		assertEquals("/com/a", b.gpath("com.a"));
		assertEquals("root.admin", "root" + b.dpkg("admin"));
		assertEquals("a.b.", b.pkgd("a/b"));
		// An empty input gives an empty result from every path and package helper, not a lone
		// slash or dot.
		assertEquals("", b.pathg("") + b.gpath("") + b.pkgd("") + b.dpkg(""));
	}
}
