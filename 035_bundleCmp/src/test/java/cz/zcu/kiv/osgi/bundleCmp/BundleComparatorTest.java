/*
 * Builds four versions of the demo.shapes bundle once per class, then checks what JARBundleFactory
 * loads from a jar and which difference JOSGiBundleComparator reports between versions. All
 * fixture jars come from the same manifest and sources except the members of the interface
 * demo.api.Shape, so the reported differences follow from that interface alone. The jars are
 * static and shared by every test, so no test may change them.
 */
package cz.zcu.kiv.osgi.bundleCmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cz.zcu.kiv.jacc.javatypes.JClass;
import cz.zcu.kiv.jacc.loader.TestJars;
import cz.zcu.kiv.osgi.bundleTypes.JOSGiBundle;
import cz.zcu.kiv.osgi.bundleTypes.JOSGiPackage;
import cz.zcu.kiv.osgi.bundleTypes.JOSGiService;
import cz.zcu.kiv.osgi.bundleTypes.exceptions.JOSGiBundleNotFoundException;
import cz.zcu.kiv.osgi.loader.impl.JARBundleFactory;
import cz.zcu.kiv.typesCmp.Difference;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.Manifest;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BundleComparatorTest {

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * v1 and same have identical Shape members; added has one more method and removed one fewer.
	 */
	private static File v1, same, added, removed;

	@BeforeClass
	public static void build() throws Exception {
		v1 = TestBundles.shapes(tmp.getRoot(), "v1.jar", "demo.shapes", "double area(); org.other.Thing owner();");
		same = TestBundles.shapes(tmp.getRoot(), "same.jar", "demo.shapes", "double area(); org.other.Thing owner();");
		added = TestBundles.shapes(tmp.getRoot(), "added.jar", "demo.shapes",
				"double area(); org.other.Thing owner(); String name();");
		removed = TestBundles.shapes(tmp.getRoot(), "removed.jar", "demo.shapes", "org.other.Thing owner();");
	}

	private static JOSGiBundle load(File jar) throws JOSGiBundleNotFoundException {
		return new JARBundleFactory().getBundle(jar.getPath());
	}

	/**
	 * Keeps the order of the list so the result can be compared with List.of.
	 */
	private static List<String> names(List<JClass> classes) {
		List<String> names = new ArrayList<String>();
		for (JClass c : classes) {
			names.add(c.getName());
		}
		return names;
	}

	@Test
	public void loadsBundle() throws Exception {
		JOSGiBundle bundle = new JARBundleFactory().getBundle("file://" + v1.getAbsolutePath());
		assertEquals("Shapes", bundle.getName());
		assertEquals("demo.shapes", bundle.getSymbolicName());
		assertEquals("1.0.0", bundle.getVersion().toString());

		// Only demo.api is exported by the manifest, so index 0 is it; demo.impl must not show up
		// as an export.
		JOSGiPackage exported = bundle.getExportedPackages().get(0);
		assertEquals("demo.api", exported.getName());
		assertEquals(List.of("demo.api.Shape"), names(exported.getClasses()));
		JOSGiPackage imported = bundle.getImportedPackages().get(0);
		// The manifest range "[1.0,2.0)" is expected back with three-part versions.
		assertEquals("[1.0.0,2.0.0)", imported.getVersion().toString());
		assertEquals(List.of("org.other.Thing"), names(imported.getClasses()));

		JOSGiService provided = bundle.getExportedServices().get(0);
		assertEquals("demo.api.Shape", provided.getInterfaceJClass().getName());
		JOSGiService referenced = bundle.getImportedServices().get(0);
		assertEquals("org.other.Thing", referenced.getClassName());
		// The required bundle demo.base is never built, and both it and the referenced service are
		// expected to report isRepresented false.
		assertFalse(referenced.isRepresented());

		JOSGiBundle required = bundle.getRequiredBundles().get(0);
		assertEquals("demo.base", required.getName());
		assertFalse(required.isRepresented());
	}

	@Test
	public void missingBundleIsNotFound() {
		try {
			// none.jar is never created; the exception message must name it.
			load(new File(tmp.getRoot(), "none.jar"));
			fail("a missing bundle was loaded");
		} catch (JOSGiBundleNotFoundException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("none.jar"));
		}
	}

	@Test(timeout = 10000)
	public void headerPathWithABackslashIsSkipped() throws Exception {
		// The Service-Component header holds a backslash path; the bundle must still load within
		// the timeout and report no exported services.
		String headers = "Manifest-Version: 1.0\nBundle-SymbolicName: demo.win\nService-Component: OSGI-INF\\square.xml\n";
		File jar = TestJars.jar(tmp.newFolder().toPath(), new File(tmp.getRoot(), "win.jar"),
				new Manifest(new ByteArrayInputStream(headers.getBytes(StandardCharsets.UTF_8))));
		assertEquals(0, load(jar).getExportedServices().size());
	}

	@Test
	public void comparesVersions() throws Exception {
		JOSGiBundleComparator cmp = new JOSGiBundleComparator();
		// Identical members give NON.
		assertEquals(Difference.NON, cmp.compare(load(v1), load(same)).getDiff());
		// an added method makes a subtype, a removed one a supertype
		assertEquals(Difference.SPE, cmp.compare(load(v1), load(added)).getDiff());
		assertEquals(Difference.GEN, cmp.compare(load(v1), load(removed)).getDiff());
		// a bundle on one side only: its exported packages are all added or all removed
		assertEquals(Difference.SPE, cmp.compare(null, load(v1)).getDiff());
		assertEquals(Difference.GEN, cmp.compare(load(v1), null).getDiff());
	}
}
