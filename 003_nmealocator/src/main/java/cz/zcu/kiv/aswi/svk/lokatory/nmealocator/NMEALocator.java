/*
 * Runs any number of NMEA log replays, each keyed by a numeric id. That id indexes three parallel
 * lists: the current point, a copy of the parameters, and the Loader thread. addObject starts a
 * Loader that keeps its slot in the points list up to date. The getters read that slot, and
 * deleteObject stops the thread.
 */
package cz.zcu.kiv.aswi.svk.lokatory.nmealocator;

import cz.zcu.kiv.aswi.maploc.locator.Locator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.osgi.service.component.ComponentContext;

/** NMEALocator component. */
public final class NMEALocator implements Locator {
	private List<GeoPoint> locations;
	private List<Loader> loaders;
	private List<Map<String, Object>> objectsParameters;
	/**
	 * Next id to hand out. Ids grow only and are never reused.
	 */
	private int count;

	public NMEALocator() {
		super();

		locations = new ArrayList<GeoPoint>();
		loaders = new ArrayList<Loader>();
		objectsParameters = new ArrayList<Map<String, Object>>();

		count = 0;
	}

	protected void activate(ComponentContext c) {

	}

	protected void deactivate(ComponentContext c) {

	}

	/**
	 * If opening the file fails, the Loader constructor throws. The slots reserved above are then
	 * removed, and -1 is returned without using up an id.
	 */
	public long addObject(Map<String, Object> map) {
		locations.add(count, null);
		objectsParameters.add(count, new HashMap<String, Object>(map));

		try {
			Loader l = new Loader(locations, map, count);
			l.start();
			loaders.add(count, l);
		} catch (RuntimeException e) {
			locations.remove(count);
			objectsParameters.remove(count);
			return -1;
		}

		count++;
		return count - 1;
	}

	/**
	 * The interrupt wakes the Loader out of its wait. Slots stay in place, so other ids keep their
	 * positions.
	 */
	public boolean deleteObject(long id) {
		loaders.get((int) id).interrupt();
		loaders.set((int) id, null);
		locations.set((int) id, null);
		return true;
	}

	public String getIdentificator() {
		return this.getClass().getName();
	}

	/**
	 * Returns {0, 0} both before the first point arrives and after the replay or deletion.
	 */
	public double[] getLocation(long id) {
		if (locations.get((int) id) == null) {
			return new double[] { 0, 0 };
		}
		return locations.get((int) id).getLocation();
	}

	public Map<String, Object> getObjectStatus(long id) {
		// The stored parameter copy itself is changed and returned, so "available" stays in it
		// between calls.
		Map<String, Object> map = objectsParameters.get((int) id);
		map.put("available", Boolean.toString(locations.get((int) id) != null)); //$NON-NLS-1$

		return map;
	}

	public Set<String> getParamNames() {
		Set<String> set = new HashSet<String>();
		set.add("file"); //$NON-NLS-1$
		set.add("begin"); //$NON-NLS-1$
		set.add("end"); //$NON-NLS-1$
		return set;
	}
}
