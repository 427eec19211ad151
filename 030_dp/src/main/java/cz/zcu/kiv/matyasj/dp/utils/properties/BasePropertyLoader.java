package cz.zcu.kiv.matyasj.dp.utils.properties;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * A property loader reading the properties of the application from the <code>application.properties</code> file on the classpath.
 * 
 *
 */
public class BasePropertyLoader implements PropertyLoader {

	private static final String PROPERTIES_FILE_NAME = "application.properties";

	private Properties properties = new Properties();

	private Logger log = Logger.getLogger(getClass());

	/**
	 * A constructor. Loads the properties file.
	 */
	public BasePropertyLoader() {
		try (InputStream input = getClass().getClassLoader().getResourceAsStream(PROPERTIES_FILE_NAME)) {
			if (input == null) {
				log.error("Properties file " + PROPERTIES_FILE_NAME + " not found.");
				return;
			}
			properties.load(input);
		} catch (IOException e) {
			log.error("Properties file " + PROPERTIES_FILE_NAME + " could not be read.", e);
		}
	}

	/* (non-Javadoc)
	 * @see cz.zcu.kiv.matyasj.dp.utils.properties.PropertyLoader#getProperty(java.lang.String)
	 */
	@Override
	public String getProperty(String key) {
		return properties.getProperty(key);
	}

}
