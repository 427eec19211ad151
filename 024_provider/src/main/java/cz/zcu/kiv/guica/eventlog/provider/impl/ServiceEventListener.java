/*
 * Turns each OSGi service event into an event log item labelled with the event type and the
 * service's class name, then passes it to the inherited processItem, which stamps the time and
 * publishes it.
 */
package cz.zcu.kiv.guica.eventlog.provider.impl;

import cz.zcu.kiv.guica.eventlog.provider.IEventLogItem;
import cz.zcu.kiv.guica.support.IServices;

import java.util.List;

import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceEvent;
import org.osgi.framework.ServiceListener;
import org.osgi.framework.ServiceReference;

/**
 * Listens to service events.
 *
 */
public class ServiceEventListener extends AbstractEventListener implements ServiceListener {

	BundleContext ctx;
	IServices svc;
	
	public ServiceEventListener(List<IEventLogItem> store, BundleContext context, IServices services) {
		super(store, context);
		this.ctx = context;
		this.svc = services;
	}
	
	@Override
	public void serviceChanged(ServiceEvent event) {
		// The time is read before the service lookup below, so that lookup does not shift the
		// stamp.
		long time = System.currentTimeMillis();
		String type = encodeType(event.getType());
		String desc = encodeInfo(event.getServiceReference());
		EventLogItem item = new EventLogItem(EventLogItem.TYPE_SERVICE, type + " " + desc, event);
		
		processItem(item, time);
	}
	
	private String encodeInfo(ServiceReference serviceReference) {
		// The service is fetched only to read its runtime class; finally releases it even if that
		// read throws.
		Object service = this.ctx.getService(serviceReference);
		if (service == null) {
			return "";
		}
		try {
			return service.getClass().getCanonicalName();
		} finally {
			this.ctx.ungetService(serviceReference);
		}
	}

	private String encodeType(int type) {
		switch (type) {
		case ServiceEvent.MODIFIED: return "MODIFIED";
		case ServiceEvent.REGISTERED: return "REGISTERED";
		case ServiceEvent.MODIFIED_ENDMATCH: return "MODIFIED END MATCH";
		case ServiceEvent.UNREGISTERING: return "UNREGISTERING";
		// Unlisted types give an empty label, so the description then begins with a space.
		default: return "";
		}
	}
	
}
