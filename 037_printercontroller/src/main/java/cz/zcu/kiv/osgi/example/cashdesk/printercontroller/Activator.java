/*
 * OSGi lifecycle callbacks for this bundle; both are empty, so starting or stopping acquires and
 * releases nothing.
 */
package cz.zcu.kiv.osgi.example.cashdesk.printercontroller;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

public class Activator implements BundleActivator {

	/**
	 * The OSGi framework creates the activator through this public no-argument constructor.
	 */
	public Activator() {
	}

	public void start(BundleContext context) throws Exception {

	}

	public void stop(BundleContext context) throws Exception {
	}

}
