package cz.zcu.kiv.aswi.maploc.locator;

import java.util.Map;
import java.util.Set;

/**
 * {@link Locator} contains all the needed data and methods to get position of the
 * required object.
 * 
 * Every instance of this interface should be managed by OSGi ConfigurationAdmin 
 * and this way it should be registered as a Managed Service or Managed Service Factory.
 */
public interface Locator {

	/**
	 * Returns the position of the object or null if the ID is 
	 * not associated with any existing object.
	 * 
	 * This enables the Locator to be also a client of a server. 
	 * And this way the real positioning is done on a server and 
	 * is geographically far from this point.
	 * 
	 * @param id ID of the object
	 * @return null if the object is not present on any service, the
	 * position reference to the object otherwise.
	 */
	public double[] getLocation(long id);
	
	/**
	 * This method creates a new object known to the locator. 
	 * <p>The mandatory parameters for this right now are:
	 * <ul>
	 * 	<li> TYPE - String
	 * </ul><p>
	 * and optional are:
	 * <ul>
	 * 	<li>THRESHOLD_DISTANCE - Double</li>     
	 * 	<li>IMMUNITY_PERIOD - Long</li>
	 * 	<li>ANCHORS - in case of type 'source' {ID of source}
	 *       in case of 'energy' or 'distance' {IDs of anchors}</li>
	 * </ul>
	 * 
	 * @param param nothing or what is required by the implementation of
	 * this service.
	 * @return The ID of newly created object. -1 if some mandatory parameter is missing
	 */
	public long addObject(Map<String, Object> param);
	
	/**
	 * Removes the object with the given ID.
	 * 
	 * @param id ID of the object to remove
	 * @return true if the object was removed, false otherwise.
	 */
	public boolean deleteObject(long id);

	/**
	 * Returns the names of the parameters known to this locator.
	 */
	public Set<String> getParamNames();
	
	/**
	 * Provides the ID of locator in case of Managed Service Factory. 
	 * The MSF should have that functionality and here we wrap it up.
	 */
	public String getIdentificator();
	
	/**
	 * Returns the status parameters of the object with the given ID.
	 */
	public Map<String, Object> getObjectStatus(long id);
	
}
