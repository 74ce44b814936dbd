package selsatec.code.runtime;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import selsatec.code.model.Model;
import selsatec.code.model.Project;

/**
 * Runtime of every generator: the buffers it prints into, the file operations that write and
 * merge its output, and the naming helpers its templates call.
 */
public class AptBase {
	public AptWriter out = new AptWriter();
	protected Project project;
	String filename;
	/** The text of filename as it was before this run, read by define and by complete for its lock. */
	String previous = "";

	public void print(Object... values) {
		for (Object value : values) {
			out.print(value);
		}
	}

	public void setProject(Project project) {
		this.project = project;
	}

	public void setFilename(String filename) {
		this.filename = filename;
		previous = read(filename);
	}

	/**
	 * Writes index 0 to the file set by setFilename, unless that file already holds
	 * SELSATEC_LOCK_FLAG, then hands the text of each other index, in order, to this generator's
	 * $N_follow.
	 */
	public void complete(Project project, Model model) throws AptException {
		if (filename != null && !previous.contains("SELSATEC_LOCK_FLAG")) {
			write(filename, out.toString().trim());
		}
		for (Map.Entry<Integer, StringBuilder> buffer : out.buffers.entrySet()) {
			if (buffer.getKey() == 0) {
				continue;
			}
			try {
				Method follow = getClass().getMethod("$" + buffer.getKey() + "_follow", Project.class, Model.class,
						String.class);
				follow.invoke(this, project, model, buffer.getValue().toString());
			} catch (InvocationTargetException e) {
				if (e.getCause() instanceof RuntimeException) {
					throw (RuntimeException) e.getCause();
				}
				if (e.getCause() instanceof Error) {
					throw (Error) e.getCause();
				}
				throw new AptException((Exception) e.getCause());
			} catch (Exception e) {
				throw new AptException(e);
			}
		}
	}

	Charset charset() {
		return Charset.forName(project == null || empty(project.charset) ? "UTF-8" : project.charset);
	}

	/** The file's text, or "" when there is no such file. */
	String read(String file) {
		try {
			File f = new File(file);
			return f.isFile() ? new String(Files.readAllBytes(f.toPath()), charset()) : "";
		} catch (IOException e) {
			throw new AptException(e);
		}
	}

	public void write(String file, String text) {
		save(file, text, StandardOpenOption.TRUNCATE_EXISTING);
	}

	public void append(String file, String text) {
		save(file, text, StandardOpenOption.APPEND);
	}

	void save(String file, String text, StandardOpenOption mode) {
		try {
			File f = new File(file);
			if (f.getParentFile() != null) {
				f.getParentFile().mkdirs();
			}
			Files.write(f.toPath(), text.getBytes(charset()), StandardOpenOption.CREATE, StandardOpenOption.WRITE, mode);
		} catch (IOException e) {
			throw new AptException(e);
		}
	}

	/** Index of the literal text in the file, -1 when it is absent or there is no file. */
	public int find(String file, String text) {
		return read(file).indexOf(text);
	}

	/**
	 * Replaces the first match of regex in the file by replacement, under regex replacement rules
	 * ($1 is a group, \$ a plain $). False, with the file untouched, when the file or a match is
	 * missing.
	 */
	public boolean insert(String file, String regex, String replacement) {
		if (!new File(file).isFile()) {
			return false;
		}
		Matcher matcher = Pattern.compile(regex).matcher(read(file));
		if (!matcher.find()) {
			return false;
		}
		StringBuffer text = new StringBuffer();
		matcher.appendReplacement(text, replacement);
		matcher.appendTail(text);
		write(file, text.toString());
		return true;
	}

	/**
	 * A new line and the marker prefix+name+suffix twice, with what stood between the two markers
	 * in the file before this run, so code written there survives a regeneration.
	 */
	public String define(String prefix, String name, String suffix) {
		String marker = prefix + name + suffix;
		String between = "\n\n";
		int start = previous.indexOf(marker);
		if (start > -1) {
			int end = previous.indexOf(marker, start + marker.length());
			if (end > -1) {
				between = previous.substring(start + marker.length(), end);
			}
		}
		return "\n" + marker + between + marker;
	}

	/** Upper-cases the first letter. */
	public String ForMat(String name) {
		return empty(name) ? name : name.substring(0, 1).toUpperCase() + name.substring(1);
	}

	/** Lower-cases the first letter. */
	public String forMat(String name) {
		return empty(name) ? name : name.substring(0, 1).toLowerCase() + name.substring(1);
	}

	public String Format(String name) {
		return ForMat(name);
	}

	public String format(String name) {
		return forMat(name);
	}

	public String fmt(String name) {
		return forMat(name);
	}

	/** The JavaBeans accessor suffix: the name as it is when its second letter is upper case. */
	public String ForMater(String name) {
		return name.length() > 1 && Character.isUpperCase(name.charAt(1)) ? name : ForMat(name);
	}

	/** The simple class name: java.lang.Long gives Long. */
	public String stype(String type) {
		return type.substring(type.lastIndexOf('.') + 1);
	}

	/** Dots to slashes: com.a.model gives com/a/model. */
	public String path(String name) {
		return name.replace('.', '/');
	}

	public String pathg(String name) {
		return empty(name) ? "" : path(name) + "/";
	}

	public String gpath(String name) {
		return empty(name) ? "" : "/" + path(name);
	}

	/** Slashes to dots. */
	public String pkg(String name) {
		return name.replace('/', '.');
	}

	public String pkgd(String name) {
		return empty(name) ? "" : pkg(name) + ".";
	}

	public String dpkg(String name) {
		return empty(name) ? "" : "." + pkg(name);
	}

	public String or(String value, String other) {
		return empty(value) ? other : value;
	}

	public boolean empty(String value) {
		return value == null || value.trim().isEmpty();
	}

	/** The first whole number in value, 0 when there is none. */
	public Integer INT(String value) {
		Matcher matcher = Pattern.compile("-?\\d+").matcher(value == null ? "" : value);
		return matcher.find() ? Integer.valueOf(matcher.group()) : 0;
	}

	/** Only the letters and digits of value. */
	public String letter(String value) {
		StringBuilder letters = new StringBuilder();
		for (char c : value.toCharArray()) {
			if (Character.isLetterOrDigit(c)) {
				letters.append(c);
			}
		}
		return letters.toString();
	}

	/** A two-character caption gets two ideographic spaces between its characters. */
	public String align(String caption) {
		return caption.length() == 2 ? caption.charAt(0) + "\u3000\u3000" + caption.charAt(1) : caption;
	}
}
