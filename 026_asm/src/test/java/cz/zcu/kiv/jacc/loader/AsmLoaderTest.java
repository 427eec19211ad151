/*
 * Compiles a small dependency folder and an application jar once per class with the system Java
 * compiler, then loads the jar through the variable data source loader and checks the class model
 * it builds: names, origins, supertypes, members, generics and imports. One test layers the loader
 * over a loader of the dependency and a JRE loader. Another leaves the dependency out, to see how
 * a missing superclass is represented. A third checks that a JRE loader answers only for the
 * package prefix it is given. All tests share the two compiled files in the class-level temporary
 * folder.
 */
package cz.zcu.kiv.jacc.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cz.zcu.kiv.jacc.javatypes.JClass;
import cz.zcu.kiv.jacc.javatypes.JField;
import cz.zcu.kiv.jacc.javatypes.JMethod;
import cz.zcu.kiv.jacc.javatypes.JParameterizedType;
import cz.zcu.kiv.jacc.javatypes.JWildCardType;
import cz.zcu.kiv.jacc.javatypes.impl.JNullClass;
import cz.zcu.kiv.jacc.javatypes.impl.exceptions.JTypeNotPresentException;

import java.io.File;
import java.util.Set;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AsmLoaderTest {

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	private static File depDir;
	private static File appJar;

	@BeforeClass
	public static void compile() throws Exception {
		// The dependency is compiled first and without a classpath, because the jar's source
		// extends lib.Base and needs this folder on its classpath; the jar then holds only the app
		// classes, so lib.Base must come from another loader.
		depDir = TestJars.compile(tmp.getRoot(), null, "lib/Base.java",
				"package lib; public class Base { public void base() {} }");
		appJar = TestJars.jar(tmp.getRoot(), "app.jar", depDir.getPath(), "app/Box.java",
				"package app; import java.util.List;\n"
						+ "public class Box<T extends Comparable<T>> extends lib.Base implements java.io.Serializable {\n"
						+ "  public static final int MAX = 3;\n"
						+ "  protected List<T> items;\n"
						+ "  private int hidden;\n"
						+ "  Runnable task = new Runnable() { public void run() {} };\n"
						+ "  public Box() {}\n"
						+ "  public T first(List<? extends T> l) throws java.io.IOException { return l.get(0); }\n"
						+ "  public class Inner {}\n"
						+ "  private static class Hidden {}\n"
						+ "}\n");
	}

	private static JClass loadBox(JClassLoader<?> loader) {
		JClass box = loader.getClass("app.Box");
		assertNotNull(box);
		return box;
	}

	private static Set<String> names(Iterable<?> elements) {
		Set<String> names = new TreeSet<String>();
		for (Object o : elements) {
			// Elements that are neither classes nor fields are cast to JMethod, so constructors
			// passed here must be JMethod instances too.
			names.add(o instanceof JClass ? ((JClass) o).getName() : o instanceof JField ? ((JField) o).getName()
					: ((JMethod) o).getName());
		}
		return names;
	}

	@Test
	public void loadsJarWithDependencyAndJre() {
		JClassBasicLoader jre = JClassExportsLoaderFactory.createJreLoader(null,
				JClassLoaderFactory.PCG_FILTER_WITH_ORACLE_PROPRIETARY);
		JClassBasicLoader deps = JClassLoaderCreator.VARIABLE_DS_LOADER.createExports(jre, depDir).inheritance();
		JClassLoader<?> loader = JClassLoaderCreator.VARIABLE_DS_LOADER.create(JClassLoaderFactory.union(deps, jre),
				appJar);

		// The expected set lists neither the anonymous class made by the field initializer nor the
		// private nested class, while getInnerClasses below still includes the private one.
		assertEquals(Set.of("app.Box", "app.Box$Inner"), names(loader.getClasses()));
		JClass box = loadBox(loader);
		// A class read from the jar reports the jar's path as its origin.
		assertEquals(appJar.getPath(), box.getOrigin());
		assertEquals("app", box.getPackage().getName());
		assertEquals("lib.Base", box.getSuperclass().getName());
		// lib.Base is served by the dependency loader, so it counts as coming from outside the
		// jar.
		assertTrue(box.getSuperclass().isFromOutside());
		assertEquals(Set.of("java.io.Serializable"), names(box.getInterfaces()));
		assertEquals(Set.of("app.Box$Hidden", "app.Box$Inner"), names(box.getInnerClasses()));
		// The private field is expected to be left out of the declared fields.
		assertEquals(Set.of("MAX", "items", "task"), names(box.getDeclaredFields()));
		assertEquals(Set.of("first"), names(box.getDeclaredMethods()));
		assertEquals(Set.of("Box"), names(box.getConstructors()));

		assertEquals("T", box.getTypeParameters().get(0).getName());
		// Taking the first element relies on the assertion above that there is only one declared
		// method.
		JMethod first = box.getDeclaredMethods().iterator().next();
		// The return type T is expected as its bound, java.lang.Comparable, and the parameter
		// List<? extends T> as raw java.util.List; the wildcard is kept only in the generic
		// parameter types.
		assertEquals("java.lang.Comparable", first.getReturnType().getName());
		assertEquals("java.util.List", first.getParameterTypes()[0].getName());
		JParameterizedType list = (JParameterizedType) first.getGenericParameterTypes().get(0);
		assertTrue(list.getActualTypeArguments().get(0) instanceof JWildCardType);
		assertEquals("java.io.IOException", first.getExceptionTypes().get(0).getName());

		// only the classes of other origins are imports: lib.Base, not the JRE classes
		assertEquals(Set.of("lib.Base"), names(loader.getImportedClasses()));
		// The JRE loader built here serves full class data for the classes it knows.
		assertTrue(jre.getClass("java.util.ArrayList").isFullyRepresented());
	}

	@Test
	public void missingClassEndsAsNotRepresented() {
		JClassBasicLoader jre = JClassLoaderFactory.createJreLoader(null,
				JClassLoaderFactory.PCG_FILTER_WITH_ORACLE_PROPRIETARY);
		// Built over the JRE loader alone, so lib.Base is not found: its placeholder takes the
		// jar's path as origin, and getMethods, which needs the superclass members, throws with
		// lib.Base as the cause message.
		JClass box = loadBox(JClassLoaderCreator.VARIABLE_DS_LOADER.create(jre, appJar));
		JClass base = box.getSuperclass();
		assertFalse(base.isFullyRepresented());
		assertEquals(appJar.getPath(), base.getOrigin());
		try {
			box.getMethods();
			fail("the methods of lib.Base are not known");
		} catch (JTypeNotPresentException e) {
			assertEquals("lib.Base", e.getCause().getMessage());
		}

		JClassLoader<?> exports = (JClassLoader<?>) JClassLoaderCreator.VARIABLE_DS_LOADER.createExports(jre, appJar);
		// The exports loader, built over the same parent, is expected to represent the unknown
		// superclass as a JNullClass instead.
		assertTrue(loadBox(exports).getSuperclass() instanceof JNullClass);
	}

	@Test
	public void jreLoaderServesOnlyItsPackages() {
		// The second argument is a package prefix; classes outside java.util and unknown names
		// inside it both give null.
		JClassLoader<String> jre = JClassLoaderFactory.createJreLoader(null, "java.util.");
		JClass arrayList = jre.getClass("java.util.ArrayList");
		assertEquals("java.util.AbstractList", arrayList.getSuperclass().getName());
		assertTrue(names(arrayList.getInterfaces()).contains("java.util.List"));
		assertTrue(names(arrayList.getDeclaredMethods()).contains("add"));
		// Classes taken from the runtime image report a jrt URI as their origin.
		assertTrue(arrayList.getOrigin().startsWith("jrt:/java.base"));
		assertNull(jre.getClass("java.lang.String"));
		assertNull(jre.getClass("java.util.NoSuchClass"));
	}
}
