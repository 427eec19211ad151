/*
 * Builds a throwaway ComAV installation in a temporary folder and starts it with the comav script
 * on a new workspace. The launcher and every plugin jar are symbolic links into target/comav, and
 * one extra jar is packed from this module's compiled check classes. The started workbench writes
 * its findings into the workspace. The test reads them, or the captured process output when there
 * are none. It passes only if the text ends with "done", the process ended within 150 seconds and
 * it exited with 0.
 */
package cz.zcu.kiv.comav.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Starts the laid-out ComAV workbench through the comav script, with one more bundle
 * (check/ and check-bundle/) that runs the core's jobs in it and writes what it saw.
 */
public class WorkbenchIT {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void workbenchRunsTheCoreJobs() throws Exception {
		File runtime = folder.newFolder("comav");
		File plugins = new File(runtime, "plugins");
		plugins.mkdir();
		// The path is relative to the working directory, so target/comav must already be laid out
		// there; listFiles returns null when the plugins folder is missing.
		File laidOut = new File("target/comav").getAbsoluteFile();
		// Links let every run share the laid-out jars while this run's plugins folder stays its
		// own and can take the extra check jar.
		Files.createSymbolicLink(new File(runtime, "org.eclipse.equinox.launcher.jar").toPath(),
				new File(laidOut, "org.eclipse.equinox.launcher.jar").toPath());
		for (File bundle : new File(laidOut, "plugins").listFiles()) {
			Files.createSymbolicLink(new File(plugins, bundle.getName()).toPath(), bundle.toPath());
		}
		checkBundle(new File(plugins, "cz.zcu.kiv.comav.runtime.check.jar"));
		File workspace = folder.newFolder("workspace");

		ProcessBuilder builder = new ProcessBuilder("./comav", "-data", workspace.getPath());
		builder.environment().put("COMAV_NO_BUILD", "1");
		builder.environment().put("COMAV_RUNTIME", runtime.getPath());
		builder.environment().put("COMAV_CONFIGURATION", folder.newFolder("configuration").getPath());
		// Merging the error stream into out.txt means a run that writes no result still leaves its
		// output for the failure message.
		builder.redirectErrorStream(true).redirectOutput(folder.newFile("out.txt"));
		Process process = builder.start();
		boolean ended = process.waitFor(150, TimeUnit.SECONDS);
		if (!ended) {
			process.destroyForcibly();
		}
		File result = new File(workspace, ".metadata/check.txt");
		String seen = result.isFile() ? new String(Files.readAllBytes(result.toPath()), "UTF-8")
				: "no result; output:\n" + new String(Files.readAllBytes(new File(folder.getRoot(), "out.txt").toPath()), "UTF-8");
		System.out.println(seen);
		// This is checked first so that a failing run shows the check text, or the output, as the
		// assertion message.
		assertTrue(seen, seen.endsWith("done\n"));
		// This must precede exitValue, which throws IllegalThreadStateException while a process
		// has not terminated, as a just-killed one may not have.
		assertTrue("the workbench did not close", ended);
		assertEquals(0, process.exitValue());
	}

	/**
	 * Writes the manifest as the jar's first entry, then plugin.xml, then each file of the
	 * compiled check package folder, including the anonymous classes such as StartupCheck$1; a
	 * subfolder there would fail readAllBytes.
	 */
	private static void checkBundle(File jar) throws Exception {
		Path resources = new File("target/test-classes/check-bundle").toPath();
		Manifest manifest = new Manifest(Files.newInputStream(resources.resolve("META-INF/MANIFEST.MF")));
		try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar), manifest)) {
			out.putNextEntry(new JarEntry("plugin.xml"));
			out.write(Files.readAllBytes(resources.resolve("plugin.xml")));
			File classes = new File("target/test-classes/cz/zcu/kiv/comav/runtime/check");
			for (File c : classes.listFiles()) {
				out.putNextEntry(new JarEntry("cz/zcu/kiv/comav/runtime/check/" + c.getName()));
				out.write(Files.readAllBytes(c.toPath()));
			}
		}
	}
}
