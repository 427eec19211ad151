package cz.zcu.kiv.guica.support;

import java.util.Hashtable;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.service.event.EventConstants;
import org.osgi.service.event.EventHandler;

/**
 * Stand-in for the GUICA host's part: registers the IServices service (Type=GUICA service) that the
 * event-log provider looks for, and prints every event posted on the GUICA topics. Start it before the provider.
 */
public class Host implements BundleActivator {

	@Override
	public void start(BundleContext context) {
		Hashtable<String, Object> services = new Hashtable<String, Object>();
		services.put("Type", "GUICA service");
		context.registerService(IServices.class, new IServices() {
		}, services);

		Hashtable<String, Object> topics = new Hashtable<String, Object>();
		topics.put(EventConstants.EVENT_TOPIC, "cz/zcu/kiv/guica/events/*");
		context.registerService(EventHandler.class,
				event -> System.out.println("GUICA " + event.getTopic() + ": " + event.getProperty("data")), topics);
	}

	@Override
	public void stop(BundleContext context) {
	}
}
