/*
 * Starts the bundle in an embedded Felix, expects ACTIVE, stops it and expects RESOLVED;
 * try-with-resources closes the framework even when an assertion fails.
 */
package cz.zcu.kiv.osgi.example.cashdesk.printercontroller;

import static org.junit.Assert.assertEquals;

import cz.zcu.kiv.felix.EmbeddedFelix;

import org.junit.Test;
import org.osgi.framework.Bundle;

public class ActivatorIT {

	@Test
	public void bundleStartsAndStopsInFelix() throws Exception {
		try (EmbeddedFelix felix = new EmbeddedFelix("037_printercontroller")) {
			Bundle bundle = felix.bundle("cz.zcu.kiv.037_printercontroller");
			assertEquals(Bundle.ACTIVE, bundle.getState());
			bundle.stop();
			assertEquals(Bundle.RESOLVED, bundle.getState());
		}
	}
}
