/*
 * Builds five jars once in a class-level folder and versions them through VersionServiceImpl,
 * VersionGenerator and the two console entry points, writing output into a fresh folder per test.
 * Every fixture carries Bundle-Version 1.0.0, so the expected versions follow directly from the
 * difference: 1.0.1 for same members, 1.1.0 for an added method, 2.0.0 for a removed one. The jar
 * other has the same members as v1 but the symbolic name demo.other and serves the refusal case.
 */
package cz.zcu.kiv.osgi.versionGenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cz.zcu.kiv.osgi.bundleCmp.TestBundles;
import cz.zcu.kiv.osgi.bundleTypes.impl.JOSGiVersionImpl;
import cz.zcu.kiv.osgi.versionGenerator.exceptions.BundlesIncomparableException;
import cz.zcu.kiv.osgi.versionGenerator.exceptions.VersionGeneratorException;
import cz.zcu.kiv.osgi.versionGenerator.main.ConsoleBundleSetMain;
import cz.zcu.kiv.osgi.versionGenerator.main.ConsoleFromConfigMain;
import cz.zcu.kiv.osgi.versionGenerator.service.VersionService;
import cz.zcu.kiv.osgi.versionGenerator.service.impl.VersionServiceImpl;
import cz.zcu.kiv.typesCmp.Difference;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.jar.JarFile;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class VersionGeneratorTest {

	@ClassRule
	public static TemporaryFolder bundles = new TemporaryFolder();

	/**
	 * A per-test rule, so copies written by one test never meet those of another.
	 */
	@Rule
	public TemporaryFolder out = new TemporaryFolder();

	private static File v1, same, added, removed, other;

	private final VersionService service = VersionServiceImpl.getInstance();

	@BeforeClass
	public static void build() throws Exception {
		File dir = bundles.getRoot();
		v1 = TestBundles.shapes(dir, "v1.jar", "demo.shapes", "double area(); String name();");
		same = TestBundles.shapes(dir, "same.jar", "demo.shapes", "double area(); String name();");
		added = TestBundles.shapes(dir, "added.jar", "demo.shapes", "double area(); String name(); int sides();");
		removed = TestBundles.shapes(dir, "removed.jar", "demo.shapes", "double area();");
		other = TestBundles.shapes(dir, "other.jar", "demo.other", "double area(); String name();");
	}

	/**
	 * Used both on written copies and on source jars, to show the source keeps its version.
	 */
	private static String bundleVersion(File jar) throws IOException {
		try (JarFile file = new JarFile(jar)) {
			return file.getManifest().getMainAttributes().getValue("Bundle-Version");
		}
	}

	@Test
	public void versionsFollowTheDifference() throws Exception {
		String dir = out.getRoot().getPath();
		// A null name makes the copy keep the new bundle's file name, which is why added.jar is
		// read from dir below.
		assertEquals("1.0.1", service.createVersionedBundle(v1.getPath(), same.getPath(), dir, null));
		assertEquals("1.1.0", service.createVersionedBundle(v1.getPath(), added.getPath(), dir, null));
		assertEquals("2.0.0", service.createVersionedBundle(v1.getPath(), removed.getPath(), dir, "next.jar"));

		File copy = new File(dir, "added.jar");
		assertEquals("1.1.0", bundleVersion(copy));
		assertEquals("2.0.0", bundleVersion(new File(dir, "next.jar")));
		// The source jar still holds 1.0.0, so the service writes a copy and leaves the new bundle
		// as it is.
		assertEquals("1.0.0", bundleVersion(added));
		try (JarFile jar = new JarFile(copy)) {
			// Other manifest headers, class entries and non-class resources such as the component
			// XML must survive the copy.
			assertEquals("demo.shapes;singleton:=true", jar.getManifest().getMainAttributes().getValue("Bundle-SymbolicName"));
			assertTrue(jar.getEntry("demo/api/Shape.class") != null && jar.getEntry("OSGI-INF/square.xml") != null);
		}
	}

	@Test
	public void noVersionForAnUnknownDifference() {
		try {
			// UNK has no case in the switch of generate, so it reaches the default branch, which
			// throws.
			new VersionGenerator(new JOSGiVersionImpl("1.2.3")).generate(Difference.UNK);
			fail("a version for an unknown difference");
		} catch (VersionGeneratorException e) {
			// no version can be told
		}
	}

	@Test
	public void refusesMissingAndForeignBundles() throws Exception {
		String dir = out.getRoot().getPath();
		try {
			// none.jar is never created; the message must say it does not exist.
			service.createVersionedBundle(v1.getPath(), new File(bundles.getRoot(), "none.jar").getPath(), dir, null);
			fail("a missing bundle was versioned");
		} catch (IOException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("none.jar does not exist"));
		}
		try {
			service.createVersionedBundle(v1.getPath(), other.getPath(), dir, null);
			fail("bundles of other names were compared");
		} catch (BundlesIncomparableException e) {
			// The message carries the symbolic names without the ;singleton:=true directive from
			// the manifest.
			assertEquals("Cannot compare demo.shapes with demo.other", e.getMessage());
		}
	}

	@Test
	public void consoleFromConfigVersionsTheCurrentBundleInPlace() throws Exception {
		File current = new File(out.getRoot(), "current.jar");
		// Copies are versioned in place so the shared fixtures stay untouched.
		Files.copy(v1.toPath(), new File(out.getRoot(), "previous.jar").toPath());
		Files.copy(added.toPath(), current.toPath());
		File config = out.newFile("vg.properties");
		// Names the two jars by folder and file name; the obcc.config property points
		// ConsoleFromConfigMain at this file.
		Files.writeString(config.toPath(), "versionGenerator.bundleProtocol=file://\n"
				+ "versionGenerator.bundlePath=" + out.getRoot().getAbsolutePath() + "/\n"
				+ "versionGenerator.bundle1Name=previous.jar\nversionGenerator.bundle2Name=current.jar\n");
		System.setProperty("obcc.config", config.getPath());
		try {
			ConsoleFromConfigMain.main(new String[0]);
		} finally {
			// Cleared in finally so the property cannot leak into other tests.
			System.clearProperty("obcc.config");
		}
		// current.jar itself now carries 1.1.0, the version for an added method.
		assertEquals("1.1.0", bundleVersion(current));
	}

	@Test
	public void consoleBundleSetPrintsEachRun() throws Exception {
		File sets = out.newFile("sets.properties");
		// Each line is name=previous jar, new jar, expected difference, expected version.
		Files.writeString(sets.toPath(), "removal=v1.jar, removed.jar, GEN, 2.0.0\n");
		File runs = out.newFolder("runs");
		PrintStream stdout = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Output is captured and System.out restored in finally, even when main throws.
		System.setOut(new PrintStream(printed, true));
		try {
			// Arguments are the sets file, the bundle folder with a trailing slash, and the output
			// folder.
			ConsoleBundleSetMain.main(new String[] { sets.getPath(), bundles.getRoot().getPath() + "/", runs.getPath() });
		} finally {
			System.setOut(stdout);
		}
		assertTrue(printed.toString(), printed.toString().contains(
				"[removal] v1.jar x removed.jar -> GEN/2.0.0 (expected: GEN/2.0.0)"));
		// Each run writes its copy into a subfolder named after the set key.
		assertEquals("2.0.0", bundleVersion(new File(runs, "removal/removed.jar")));
	}
}
