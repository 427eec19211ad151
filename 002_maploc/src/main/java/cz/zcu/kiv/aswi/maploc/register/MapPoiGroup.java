package cz.zcu.kiv.aswi.maploc.register;

import java.util.Iterator;
import java.util.Map;

/**
 * This interface represents one item of the query over the set of map objects.
 * 
 * This class represents a custom group of POI(s) that are together. The 
 * {@link #getParameters()} method should return at least <code>HOSTNAME</code> settings so
 * that it is possible to connect to the service and process the POI(s). 
 * Also it should contain the <code>ID</code> so that it can be made a decision whether 
 * we want to process the group of POI(s).
 */
public interface MapPoiGroup {

	/**
	 * Returns POIReference(s) contained in this group.
	 */
	public Iterator<MapPoiReference> getObjectsOfGroup();
	
	/**
	 * Most of the other informations about the POI(s) group (e.g. ID, HOSTNAME, ...).
	 */
	public Map<String, Object> getParameters();
}
