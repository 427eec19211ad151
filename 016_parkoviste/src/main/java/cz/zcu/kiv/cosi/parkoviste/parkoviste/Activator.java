/*
 * Registers a new Parkoviste as the IPrijezdyOdjezdy service when the bundle starts, with no
 * service properties, and unregisters it when the bundle stops.
 */
package cz.zcu.kiv.cosi.parkoviste.parkoviste;

import java.util.Hashtable;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;

/**
 * Aktivátor pro bundle s parkovištìm
 */
public class Activator implements BundleActivator {

    private ServiceRegistration parkovisteSR;

    @Override
    public void start(BundleContext context) throws Exception {
        System.out.println("Parkoviste started...");

        parkovisteSR = context.registerService(IPrijezdyOdjezdy.class.getName(), new Parkoviste(context), new Hashtable());
    }

    @Override
    public void stop(BundleContext context) throws Exception {
        // Relies on start having run, since parkovisteSR is only assigned there.
        parkovisteSR.unregister();
    }
}
