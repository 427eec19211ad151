package cz.zcu.kiv.aswi.maploc.register;

import java.util.Iterator;

/**
 * A Membership Register acts as a gate identifying clients of the
 * system. This is used in the cases when we do not want to process
 * the whole set of POIs but a defined subset.
 * 
 * Clients register itself to a LocatorService in such a way
 * that at least <code>HOSTNAME and ID</code>
 * have to be given to him. This way, LocatorService is able to connect to the client.
 * 
 * This interface is exported as OSGi service and should be bound to it
 * when the relevant bundle is started.
 * 
 * Register SHOULD group the POI(s) into {@link MapPoiGroup} groups so
 * that it enables LocatorService to process the groups by the sort policy
 * like smallest group first and so on. Also the LocatorService can try to process 
 * mostly disadvantageous case which will be at the end of the whole run.
 */
public interface Register {

	/**
	 * Returns the groups of POI(s) provided by this register.
	 */
	public Iterator<MapPoiGroup> getGroupsOfPoi();
	
}
