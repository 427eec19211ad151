/*
 * Builds three versions of demo.shapes in a temporary repository, writes config/test.xml and log/
 * into the working directory, runs IntegrationTestMain.main and reads log/test.log. The asserted
 * lines show each neighbouring pair compared in both directions, each result checked in order
 * against the expected list.
 */
package cz.zcu.kiv.osgi.bundleCmp;

import static org.junit.Assert.assertTrue;

import cz.zcu.kiv.osgi.bundleCmp.integTest.IntegrationTestMain;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Runs the integration test program in the working directory target/it (see the pom). */
public class IntegrationTestMainTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void comparesNeighbouringVersionsBothWays() throws Exception {
		File repo = tmp.newFolder("repo");
		TestBundles.shapes(repo, "v1.jar", "demo.shapes", "double area();");
		TestBundles.shapes(repo, "v2.jar", "demo.shapes", "double area(); String name();");
		TestBundles.shapes(repo, "v3.jar", "demo.shapes", "String name();");
		new File("config").mkdirs();
		new File("log").mkdirs();
		File log = new File("log/test.log");
		// Deleted first so a log from an earlier run cannot satisfy the contains checks.
		log.delete();
		// "SPE GEN GEN NON" is matched in order to v1<>v2, v2<>v1, v2<>v3 and v3<>v2; the last
		// pair actually gives SPE and is expected to be logged as ER.
		Files.writeString(new File("config/test.xml").toPath(), "<tests cache-dir=\"" + tmp.getRoot() + "/cache\""
				+ " test-suite-name=\"shapes\"><test><source>" + repo.toURI() + "</source>"
				+ "<bundle>v1.jar</bundle><bundle>v2.jar</bundle><bundle>v3.jar</bundle>"
				+ "<result>SPE GEN GEN NON</result></test></tests>");

		IntegrationTestMain.main(new String[0]);

		String text = Files.readString(log.toPath());
		assertTrue(text, text.contains("[0.0]: OK (SPE) \"v1.jar\" <> \"v2.jar\""));
		assertTrue(text, text.contains("[0.1]: OK (GEN) \"v2.jar\" <> \"v1.jar\""));
		assertTrue(text, text.contains("[0.2]: OK (GEN) \"v2.jar\" <> \"v3.jar\""));
		assertTrue(text, text.contains("[0.3]: ER (is SPE should be NON) \"v3.jar\" <> \"v2.jar\""));
		// Compared bundles are expected under cache-dir in a folder named by test-suite-name.
		assertTrue(new File(tmp.getRoot(), "cache/shapes/v3.jar").isFile());
	}
}
