package cz.zcu.kiv.aswi.example;

import cz.zcu.kiv.aswi.maploc.register.MapPoiGroup;
import cz.zcu.kiv.aswi.maploc.register.MapPoiReference;
import cz.zcu.kiv.aswi.maploc.register.Register;

import java.util.Iterator;

/**
 * Example host component of the map locator run: every two seconds it prints each group of the Register
 * service with its objects' positions and parameters.
 */
public class RegisterPrinter implements Runnable {

	private Register register;
	private Thread thread;

	protected void setRegister(Register register) {
		this.register = register;
	}

	protected void activate() {
		thread = new Thread(this, "register printer");
		thread.start();
	}

	protected void deactivate() {
		thread.interrupt();
	}

	public void run() {
		try {
			while (true) {
				for (Iterator<MapPoiGroup> groups = register.getGroupsOfPoi(); groups.hasNext();) {
					MapPoiGroup group = groups.next();
					System.out.println("group " + group.getParameters());
					for (Iterator<MapPoiReference> objects = group.getObjectsOfGroup(); objects.hasNext();) {
						MapPoiReference poi = objects.next();
						System.out.printf("  %.5f, %.5f %s%n", poi.getLatitude(), poi.getLongitude(), poi.getParameters());
					}
				}
				Thread.sleep(2000);
			}
		} catch (InterruptedException e) {
			// deactivated
		}
	}
}
