/*
 * Turns framework events into event-log items. Each event yields a framework-type item whose
 * description joins a text label for the event type and a summary of its bundle and throwable. The
 * raw event is kept as the item's data. The item is passed with the event's arrival time to
 * processItem from the base class, which holds the shared store and context.
 */
package cz.zcu.kiv.guica.eventlog.provider.impl;

import cz.zcu.kiv.guica.eventlog.provider.IEventLogItem;

import java.util.List;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkEvent;
import org.osgi.framework.FrameworkListener;

/**
 * Listens to framework events.
 *
 */
public class FrameworkEventListener extends AbstractEventListener implements FrameworkListener {

	public FrameworkEventListener(List<IEventLogItem> store, BundleContext context) {
		super(store, context);
	}
	
	@Override
	public void frameworkEvent(FrameworkEvent event) {
		// The time is read before any formatting, so it marks when the event arrived.
		long time = System.currentTimeMillis();
		String type = encodeType(event.getType());
		String desc = encodeInfo(event.getBundle(), event.getThrowable());
		EventLogItem item = new EventLogItem(EventLogItem.TYPE_FRAMEWORK, type + " " + desc, event);
		
		processItem(item, time);
	}

	private String encodeInfo(Bundle bundle, Throwable throwable) {
		// Example: bundle 5, "org.x", version 1.0.0, plus an IllegalStateException with message
		// "m", gives: bundle 5 org.x:1.0.0 ! java.lang.IllegalStateException "m". If both are null
		// the result is empty.
		String b = (bundle != null) ? ""+bundle.getBundleId()+" "+bundle.getSymbolicName()+":"+bundle.getVersion() : null;
		String t = (throwable != null) ? throwable.getClass().getName()+" \""+throwable.getMessage()+"\"" : null;
		String result = ((b != null) ? "bundle "+b+" " : "")+((t != null) ? "! "+t : "");
		return result;
	}

	private String encodeType(int type) {
		switch (type) {
		case FrameworkEvent.ERROR: return "ERROR";
		case FrameworkEvent.INFO: return "INFO";
		case FrameworkEvent.PACKAGES_REFRESHED: return "PACKAGES REFRESHED";
		case FrameworkEvent.STARTED: return "STARTED";
		case FrameworkEvent.STARTLEVEL_CHANGED: return "START LEVEL CHANGED";
		case FrameworkEvent.STOPPED: return "STOPPED";
		case FrameworkEvent.STOPPED_BOOTCLASSPATH_MODIFIED: return "STOPPED BOOT CLASSPATH MODIFIED";
		case FrameworkEvent.STOPPED_UPDATE: return "STOPPED UPDATE";
		case FrameworkEvent.WAIT_TIMEDOUT: return "WAIT TIMED OUT";
		case FrameworkEvent.WARNING: return "WARNING";
		// Unknown type codes give an empty label, so the item text then starts with a space.
		default: return "";
		}
	}
	
}
