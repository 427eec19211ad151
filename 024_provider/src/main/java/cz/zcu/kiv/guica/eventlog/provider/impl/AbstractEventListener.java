package cz.zcu.kiv.guica.eventlog.provider.impl;

import cz.zcu.kiv.guica.eventlog.provider.EventItemPublisher;
import cz.zcu.kiv.guica.eventlog.provider.IEventLogItem;
import cz.zcu.kiv.guica.support.Logger;

import java.util.List;

import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceException;

/**
 * Base class for all event listeners - facade for EventAdmin.
 *
 */
public class AbstractEventListener {
	
	protected EventItemPublisher publisher;
	
	public AbstractEventListener(List<IEventLogItem> store, BundleContext context) {
		// store is not used; items are published via EventAdmin
		publisher = new EventItemPublisher(context);
	}
	
	protected void processItem(EventLogItem item, long time) {
		item.setTime(time);
		
		try {
			publisher.send(item);
		} catch (ServiceException e) {
			Logger.ERROR("Event log item not sent (event admin service unavailable)", e);
		}
	}
	
}
