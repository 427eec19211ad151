/*
 * Starts an embedded Felix framework with event admin and the provider bundle, installs an empty
 * probe bundle, and waits for the printed install event on the system topic.
 */
package cz.zcu.kiv.guica.eventlog.provider;

import static org.junit.Assert.assertTrue;

import cz.zcu.kiv.felix.EmbeddedFelix;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import org.junit.Test;
import org.osgi.framework.Bundle;

public class ProviderIT {

	@Test
	public void installedBundleIsPostedOnTheSystemTopic() throws Exception {
		Manifest manifest = new Manifest();
		manifest.getMainAttributes().putValue("Manifest-Version", "1.0");
		manifest.getMainAttributes().putValue("Bundle-ManifestVersion", "2");
		manifest.getMainAttributes().putValue("Bundle-SymbolicName", "probe");
		ByteArrayOutputStream jar = new ByteArrayOutputStream();
		// Closing at once leaves a jar that holds only the manifest.
		new JarOutputStream(jar, manifest).close();

		try (EmbeddedFelix felix = new EmbeddedFelix("org.apache.felix.eventadmin", "guica-support", "024_provider")) {
			Bundle probe = felix.framework.getBundleContext().installBundle("probe",
					new ByteArrayInputStream(jar.toByteArray()));
			// "[B@" begins Java's default text for a byte array, which is printed as the event
			// data.
			assertTrue(felix.printed(), felix.awaitPrinted("GUICA cz/zcu/kiv/guica/events/SYSTEM: [B@", 5000));
			// The manifest sets no Bundle-Version, so OSGi reports 0.0.0.
			assertTrue(felix.printed(), felix.awaitPrinted("] INSTALLED bundle " + probe.getBundleId() + " probe:0.0.0", 5000));
		}
	}
}
