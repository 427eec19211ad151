/*
 * Starts the event-log provider by creating one synchronized list that serves as the shared store
 * for three listeners covering bundle, framework and service events. The listeners are created and
 * registered only when an IServices service with Type "GUICA service" is found. Stop removes the
 * same three listener objects.
 */
package cz.zcu.kiv.guica.eventlog.provider.activator;

import cz.zcu.kiv.guica.eventlog.provider.IEventLogItem;
import cz.zcu.kiv.guica.eventlog.provider.impl.BundleEventListener;
import cz.zcu.kiv.guica.eventlog.provider.impl.FrameworkEventListener;
import cz.zcu.kiv.guica.eventlog.provider.impl.ServiceEventListener;
import cz.zcu.kiv.guica.support.IServices;
import cz.zcu.kiv.guica.support.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

/**
 * Central Activator
 *
 */
public class Activator implements BundleActivator {

	private List<IEventLogItem> eventLog; //syncd
	private IServices services;
	private BundleEventListener bel;
	private FrameworkEventListener fel;
	private ServiceEventListener sel;

	
	@Override
	public void start(BundleContext context) throws Exception {
	
		// Every listener appends to this one list from framework callbacks, so access to it is
		// synchronized.
		eventLog = Collections.synchronizedList(new ArrayList<IEventLogItem>());


		// register bundle, framework and service listeners
		services = null;
		ServiceReference[] refs = context.getServiceReferences(IServices.class.getName(), "(Type=GUICA service)");
		if (refs != null) {
			// Only the first matching reference is used. Any further matches are ignored.
			ServiceReference servicesRef = refs[0];
			services = (IServices)context.getService(servicesRef);

			bel = new BundleEventListener(eventLog, context);
			context.addBundleListener(bel);

			fel = new FrameworkEventListener(eventLog, context);
			context.addFrameworkListener(fel);

			// Only the service listener is also given the looked-up IServices object.
			sel = new ServiceEventListener(eventLog, context, services);
			context.addServiceListener(sel);
		} else {
			// In this branch no listener is created, so bel, fel and sel stay null when stop runs.
			Logger.ERROR("Couldn't find any IService services...");
		}
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		context.removeBundleListener(bel);
		context.removeFrameworkListener(fel);
		context.removeServiceListener(sel);
	}

}
