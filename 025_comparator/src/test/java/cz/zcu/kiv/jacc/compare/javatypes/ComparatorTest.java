/*
 * Writes two versions of a small api package as jars, loads each against the JRE classes, and
 * checks the class comparator on same-named class pairs, the package comparator on packages built
 * from loaded classes, and the rules of difference aggregation. The jars are built once in a
 * temporary folder before any test runs, and the tests only read the two loaders. Each class
 * comparison goes through the current thread's shared class comparator.
 */
package cz.zcu.kiv.jacc.compare.javatypes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import cz.zcu.kiv.jacc.compare.javatypes.impl.ComparatorFactory;
import cz.zcu.kiv.jacc.compare.javatypes.impl.DifferenceAggregation;
import cz.zcu.kiv.jacc.compare.javatypes.impl.comparator.JPackageComparator;
import cz.zcu.kiv.jacc.javatypes.JClass;
import cz.zcu.kiv.jacc.javatypes.impl.JPackageImpl;
import cz.zcu.kiv.jacc.javatypes.impl.custom.JCustomPackage;
import cz.zcu.kiv.jacc.loader.JClassBasicLoader;
import cz.zcu.kiv.jacc.loader.JClassExportsLoaderFactory;
import cz.zcu.kiv.jacc.loader.JClassLoaderCreator;
import cz.zcu.kiv.jacc.loader.JClassLoaderFactory;
import cz.zcu.kiv.jacc.loader.TestJars;
import cz.zcu.kiv.typesCmp.ComparatorException;
import cz.zcu.kiv.typesCmp.Difference;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ComparatorTest {

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	private static JClassBasicLoader v1;
	private static JClassBasicLoader v2;

	/**
	 * Gives each class two entries, its file path and its source, so n classes yield 2n strings;
	 * "Gone { }" becomes "api/Gone.java" and "package api; public class Gone { }".
	 */
	private static String[] sources(String... classes) {
		String[] result = new String[classes.length * 2];
		for (int i = 0; i < classes.length; i++) {
			// The text before the first space is the class name, so every entry must start with
			// the name followed by a space.
			result[2 * i] = "api/" + classes[i].split(" ")[0] + ".java";
			result[2 * i + 1] = "package api; public class " + classes[i];
		}
		return result;
	}

	@BeforeClass
	public static void load() throws Exception {
		JClassBasicLoader jre = JClassExportsLoaderFactory.createJreLoader(null,
				JClassLoaderFactory.PCG_FILTER_WITH_ORACLE_PROPRIETARY);
		// Gone exists only here, so it can stand for a class removed in the second version.
		v1 = JClassLoaderCreator.VARIABLE_DS_LOADER.create(jre, TestJars.jar(tmp.getRoot(), "v1.jar", null, sources(
				"Same { public int size() { return 0; } }",
				"Added { public void draw() {} }",
				"Removed { public void draw() {} public int size() { return 0; } }",
				"Field { public Object tag; }",
				"FinalField { public final CharSequence id = null; }",
				"Param { public void draw(CharSequence s) {} }",
				"Return { public Object get() { return null; } }",
				"Node { public Node next; public Node link(Node n) { return n; } }",
				"Gone { }")));
		// Against the first version, Added gains fill, Removed loses size, Node gains extra, and
		// several types narrow to String.
		v2 = JClassLoaderCreator.VARIABLE_DS_LOADER.create(jre, TestJars.jar(tmp.getRoot(), "v2.jar", null, sources(
				"Same { public int size() { return 0; } }",
				"Added { public void draw() {} public void fill() {} }",
				"Removed { public void draw() {} }",
				"Field { public String tag; }",
				"FinalField { public final String id = null; }",
				"Param { public void draw(String s) {} }",
				"Return { public String get() { return null; } }",
				"Node { public Node next; public Node link(Node n) { return n; } public void extra() {} }")));
	}

	/**
	 * Both versions must contain the named class; the shared comparator is the one the field and
	 * method comparators also use.
	 */
	private static Difference compare(String name) {
		return ComparatorFactory.getClassComparator(true).compare(v1.getClass(name), v2.getClass(name)).getDiff();
	}

	@Test
	public void comparesMemberLists() {
		assertEquals(Difference.NON, compare("api.Same"));
		assertEquals(Difference.INS, compare("api.Added"));
		assertEquals(Difference.DEL, compare("api.Removed"));
		// a class that uses itself is compared once
		assertEquals(Difference.INS, compare("api.Node"));
	}

	@Test
	public void typeChangesFollowTheSubtypeRelation() {
		// Object -> String: a non-final field must keep its type, a final one may specialize it
		assertEquals(Difference.MUT, compare("api.Field"));
		assertEquals(Difference.SPE, compare("api.FinalField"));
		// CharSequence -> String: a narrowed parameter generalizes the method, a narrowed return type specializes it
		assertEquals(Difference.GEN, compare("api.Param"));
		assertEquals(Difference.SPE, compare("api.Return"));
	}

	@Test
	public void comparesPackagesByClassNames() throws Exception {
		JClass same1 = v1.getClass("api.Same");
		JClass same2 = v2.getClass("api.Same");
		JClass gone = v1.getClass("api.Gone");
		JPackageComparator cmp = new JPackageComparator();
		// Packages are compared by the names of their classes: a class only in the first package
		// gives DEL, and swapping the arguments gives INS.
		assertEquals(Difference.NON, cmp.compare(new JCustomPackage("api", List.of(same1)),
				new JCustomPackage("api", List.of(same2))).getDiff());
		assertEquals(Difference.DEL, cmp.compare(new JCustomPackage("api", List.of(same1, gone)),
				new JCustomPackage("api", List.of(same2))).getDiff());
		assertEquals(Difference.INS, cmp.compare(new JCustomPackage("api", List.of(same2)),
				new JCustomPackage("api", List.of(same1, gone))).getDiff());
		try {
			// These packages are built from a name alone, with no classes, and the comparator must
			// reject them with a ComparatorException.
			cmp.compare(new JPackageImpl("api"), new JPackageImpl("api"));
			fail("a package without its classes can not be compared");
		} catch (ComparatorException e) {
			// expected
		}
	}

	private static Difference aggregate(Difference... diffs) {
		DifferenceAggregation aggreg = new DifferenceAggregation();
		for (Difference d : diffs) {
			aggreg.addDifference(d);
		}
		return aggreg.getResultDifference();
	}

	@Test
	public void aggregatesDifferences() {
		// With nothing added, no rule applies and the result falls through to NON.
		assertEquals(Difference.NON, aggregate());
		assertEquals(Difference.INS, aggregate(Difference.NON, Difference.INS));
		assertEquals(Difference.SPE, aggregate(Difference.INS, Difference.SPE));
		assertEquals(Difference.GEN, aggregate(Difference.DEL, Difference.GEN));
		// INS together with DEL mixes both kinds, which yields MUT.
		assertEquals(Difference.MUT, aggregate(Difference.INS, Difference.DEL));
		// Neither MUT rule applies, and UNK is checked before SPE, so UNK wins.
		assertEquals(Difference.UNK, aggregate(Difference.SPE, Difference.UNK));
		assertEquals(Difference.MUT, aggregate(Difference.MUT, Difference.UNK));

		DifferenceAggregation aggreg = new DifferenceAggregation();
		aggreg.addDifference(Difference.MUT);
		aggreg.addDifference(Difference.GEN);
		// The favourable order runs NON, INS, SPE, DEL, GEN, UNK, MUT, and GEN is the first one
		// present.
		assertEquals(Difference.GEN, aggreg.getBestPossible());
		// MUT was added once, so removing it leaves only GEN.
		aggreg.resetValue(Difference.MUT);
		assertEquals(Difference.GEN, aggreg.getResultDifference());

		// These asserts fix SPE and GEN, and DEL and INS, as mirror pairs under flip, and map INS
		// to SPE and DEL to GEN under formalize.
		assertEquals(Difference.GEN, Difference.SPE.flip());
		assertEquals(Difference.INS, Difference.DEL.flip());
		assertEquals(Difference.SPE, Difference.INS.formalize());
		assertEquals(Difference.GEN, Difference.DEL.formalize());
	}
}
