/*
 * Wraps one point of interest bound by name to a locator: register hands its parameters to the
 * first locator whose identificator matches case-insensitively and keeps the returned id,
 * unregister deletes it, and location and status reads delegate to that locator while bound.
 */
package cz.zcu.kiv.aswi.svk.rejstrik;

import cz.zcu.kiv.aswi.maploc.locator.Locator;
import cz.zcu.kiv.aswi.maploc.register.MapPoiReference;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * Objekt abstrahujici jeden bod zajmu, ktery je na mape
 */
public class PoiObject implements MapPoiReference {

	String locatorName;
	Locator locatorObject;
	Long objectId;
	Map<String, String> parameters;

	public PoiObject(String neco, Map<String, String> params) {
		locatorName = neco;
		parameters = params;
		locatorObject = null;
		objectId = -1L;
	}

	public boolean register(List<Locator> locators) {
		for (Locator l : locators) {
			if (l.getIdentificator().equalsIgnoreCase(locatorName)) {
				objectId = l.addObject((Map) parameters);
				// An id of -1 leaves the object unbound, yet true is still returned because a
				// matching locator was found.
				locatorObject = objectId == -1L ? null : l;
				return true;
			}
		}
		return false;
	}

	public void unregister() {
		if (locatorObject == null || objectId == -1L) {
			return;
		}
		locatorObject.deleteObject(objectId);
		objectId = -1L;
		locatorObject = null;
	}

	public double[] getLocation() {
		if (locatorObject == null) {
			// Unbound objects report latitude and longitude 0, 0.
			return new double[] { 0, 0 };
		}
		return locatorObject.getLocation(objectId);
	}

	public Map<String, Object> getParameters() {
		if (locatorObject == null) {
			Map<String, Object> m = new Hashtable<String, Object>();
			// Unbound status carries only available set to the string false.
			m.put("available", Boolean.toString(false));
			return m;
		}
		return locatorObject.getObjectStatus(objectId);
	}

	public double getLatitude() {
		return getLocation()[0];
	}

	public double getLongitude() {
		return getLocation()[1];
	}
}
