package cz.zcu.kiv.cosi.example.cashdesk.printercontroller;

import cz.zcu.kiv.cosi.core.BundleContext;
import cz.zcu.kiv.cosi.core.BundleControl;

/**
 * Activator class for printer controller
 *
 */
public class Activator implements BundleControl{
	
	
	public void start(final BundleContext context) throws Exception {

		//do nothing

	}

	public void stop(BundleContext P_context) throws Exception {
		//do nothing
	}

}
