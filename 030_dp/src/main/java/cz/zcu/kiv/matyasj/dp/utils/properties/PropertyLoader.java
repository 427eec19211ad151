package cz.zcu.kiv.matyasj.dp.utils.properties;

/**
 * An interface to load properties/parameters of the application
 * 
 *
 */
public interface PropertyLoader {
	
	/**
	 * Loads the properties for the given key
	 * @param key - the key of properties to be loaded
	 * @return the properties (i.e., a <code>String</code>) for the given key
	 */
	public String getProperty(String key);

}
