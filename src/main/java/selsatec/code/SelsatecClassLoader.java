/*
 * Loads classes from one directory through a single shared loader whose parent is the creating
 * thread's context class loader. getClass first tries normal parent-first loading. Only if that
 * throws does it read the .class file under the directory and define it in this loader.
 * nullInstance is a separate reflective helper that sets an object's reference fields to null.
 */
package selsatec.code;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;

public class SelsatecClassLoader extends URLClassLoader {
	String classpath = null;
	/**
	 * Created on the first getInstance call and reused afterwards.
	 */
	static SelsatecClassLoader instance = null;

	private SelsatecClassLoader(String classpath) throws Exception{
		super(new URL[] { new URL("file:" + classpath) }, Thread.currentThread().getContextClassLoader());
		this.classpath = classpath;
		System.out.println("创建新的classLoader...");
		System.gc();
		
	}

	public static SelsatecClassLoader getInstance(String classpath) throws Exception{
		// Later calls return the existing loader and ignore their classpath argument, so the first
		// directory passed stays in use.
		if (instance == null)
			instance = new SelsatecClassLoader(classpath);
		return instance;
	}

	public String getClasspath() {
		return classpath;
	}

	public Class getClass(String className) throws Exception {
		Class clazz = null;
		try {
			clazz = loadClass(className);
		} catch (Exception e) { /* 加载父类classLoader */}
		if (clazz == null) {
			// 通过工程的src目录加载类
			File file = new File(classpath + "/" + className.replace(".", "/") + ".class");
			FileInputStream fis = new FileInputStream(file);
			byte[] bytes = new byte[fis.available()];
			byte[] blocks = new byte[1024];
			// 获取数据,会在前面建立到文件的连接，所以最后要关闭
			int nowSize = 0, realRead = 0;
			while ((realRead = fis.read(blocks, 0, blocks.length)) != -1) {
				System.arraycopy(blocks, 0, bytes, nowSize, realRead);
				nowSize += realRead;
			}
			fis.close();
			clazz = defineClass(className, bytes, 0, bytes.length);
		}

		return clazz;
	}

	public static void nullInstance(Object instance) {
		if (instance == null) {
			return;
		}
		Field[] fields = instance.getClass().getDeclaredFields();
		for (int i = 0; i < fields.length; i++) {
			Field field = fields[i];
			int mods = field.getModifiers();
			// Only fields declared on the object's own class are touched, and only reference
			// fields whose names lack "$". Static final ones are skipped below, and an error on
			// one field is printed while the loop goes on.
			if (!field.getType().isPrimitive() && field.getName().indexOf("$") == -1) {
				try {
					field.setAccessible(true);
					if (!(Modifier.isStatic(mods) && Modifier.isFinal(mods))) {
						Object value = field.get(instance);
						if (value != null) {
							field.set(instance, null);
						}
					}
				} catch (Throwable t) {
					t.printStackTrace();
				}
			}
		}
	}

	public static void main(String[] args) {
		System.out.println();
	}
}
