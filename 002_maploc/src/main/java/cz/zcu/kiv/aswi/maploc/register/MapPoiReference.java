package cz.zcu.kiv.aswi.maploc.register;

import java.util.Map;

/**
 * This represents an item of the set given by {@link Register}. 
 * 
 * It has to provide coordinates and {@link #getParameters()} 
 * method must provide other informations such as ID, TYPE,
 * OWNING_REGISTER.
 */
public interface MapPoiReference {

	/**
	 * @return longitude and latitude of the position
	 */
	public double getLongitude();
	public double getLatitude();
	
	/**
	 * Contains at least ID and TYPE. TYPE helps us to 
	 * decide which POI(s) we want to use.
	 */
	public Map<String, Object> getParameters();
	
}
