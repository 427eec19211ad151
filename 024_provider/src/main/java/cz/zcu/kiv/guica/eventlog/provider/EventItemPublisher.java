/*
 * Publishes event-log items through the OSGi Event Admin service. A ServiceTracker opened in the
 * constructor follows Event Admin, and each send looks the service up again. It stores the item in
 * a shared property dictionary under EVENT_PAYLOAD_KEY and delivers it synchronously on one of two
 * topics chosen from the item's type.
 */
package cz.zcu.kiv.guica.eventlog.provider;

import cz.zcu.kiv.guica.eventlog.provider.impl.EventLogItem;
import cz.zcu.kiv.guica.support.Logger;

import java.util.Dictionary;
import java.util.Hashtable;

import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceException;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventAdmin;
import org.osgi.util.tracker.ServiceTracker;

public class EventItemPublisher {

	private ServiceTracker eaTracker = null;
	/**
	 * Reused by every send: the payload entry is overwritten each time rather than a new
	 * dictionary being built.
	 */
	private Dictionary eventProps = new Hashtable();

    public EventItemPublisher(BundleContext context) {
    	this.eaTracker = new ServiceTracker(context, EventAdmin.class.getName(), null);
    	this.eaTracker.open();
    }
    
    public void send(EventLogItem item) {
    	EventAdmin ea = (EventAdmin)eaTracker.getService();
    	if (ea != null) {
    		eventProps.put(EVENT_PAYLOAD_KEY, item);
        	ea.sendEvent(new Event(determineTopic(item), eventProps));
        	Logger.DEBUG("event publisher: sent " + item);    		
    	} else {
    		Logger.ERROR("no event admin svc available");
    		// With no tracked Event Admin the item is dropped, and the caller gets an unchecked
    		// ServiceException after the error is logged.
    		throw new ServiceException("Event Admin not available");
    	}
    }
    
    private String determineTopic(EventLogItem item) {
    	// The type is compared with == against the five system type constants. A match selects
    	// TOPICS[0], and any other value selects TOPICS[1].
    	if (((item.getType() == EventLogItem.TYPE_BUNDLE) ||
    		 (item.getType() == EventLogItem.TYPE_CONFIGURATION) ||
    		 (item.getType() == EventLogItem.TYPE_FRAMEWORK) ||
    		 (item.getType() == EventLogItem.TYPE_SERVICE) ||
    		 (item.getType() == EventLogItem.TYPE_WIREADMIN))) {
    		return TOPICS[0]; //system
    	} else {
    		return TOPICS[1]; //application
    	}
    		
    }

    public static final String TOPICS[] = new String[] { "cz/zcu/kiv/guica/events/SYSTEM", "cz/zcu/kiv/guica/events/APPLICATION" };
    public static final String EVENT_PAYLOAD_KEY = "data";
    
}
