/*
 * Turns OSGi bundle events into event log items whose description names the event type and the
 * bundle's id, symbolic name and version. Each item goes, with the time the event arrived, to the
 * inherited processItem. The store and the bundle context go to the parent unchanged.
 */
package cz.zcu.kiv.guica.eventlog.provider.impl;

import cz.zcu.kiv.guica.eventlog.provider.IEventLogItem;

import java.util.List;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleEvent;
import org.osgi.framework.BundleListener;

/**
 * Listens to bundle events.
 *
 */
public class BundleEventListener extends AbstractEventListener implements BundleListener {

	public BundleEventListener(List<IEventLogItem> store, BundleContext context) {
		super(store, context);
	}
	
	@Override
	public void bundleChanged(BundleEvent event) {
		// The time is read first, so it marks the event's arrival rather than the end of
		// formatting.
		long time = System.currentTimeMillis();
		String type = encodeType(event.getType());
		String desc = encodeInfo(event.getBundle());
		// Example description: "STARTED bundle 7 a.b:1.0.0". The original event is kept as the
		// item's data.
		EventLogItem item = new EventLogItem(EventLogItem.TYPE_BUNDLE, type + " " + desc, event);
		
		processItem(item, time);
	}

	private String encodeInfo(Bundle bundle) {
		return "bundle "+bundle.getBundleId()+" "+bundle.getSymbolicName()+":"+bundle.getVersion();
	}

	private String encodeType(int type) {
		switch (type) {
		case BundleEvent.INSTALLED: return "INSTALLED";
		case BundleEvent.LAZY_ACTIVATION: return "LAZY ACTIVATION";
		case BundleEvent.RESOLVED: return "RESOLVED";
		case BundleEvent.STARTED: return "STARTED";
		case BundleEvent.STARTING: return "STARTING";
		case BundleEvent.STOPPED: return "STOPPED";
		case BundleEvent.STOPPING: return "STOPPING";
		case BundleEvent.UNINSTALLED: return "UNINSTALLED";
		case BundleEvent.UNRESOLVED: return "UNRESOLVED";
		case BundleEvent.UPDATED: return "UPDATED";
		// Unknown type codes give an empty string, so the description then begins with a space.
		default: return "";
		}
	}
	
}
