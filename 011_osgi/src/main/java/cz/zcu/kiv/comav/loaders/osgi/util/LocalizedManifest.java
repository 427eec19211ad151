/*
 * Reads a bundle JAR's manifest and, when a localization properties file is found, replaces main
 * attribute values of the form "%key" with that key's property. The constructor takes the base
 * path from Bundle-Localization or, failing that, the default OSGI-INF/l10n/bundle path, then
 * tries English variants before the base file and passes the loaded properties to
 * applyLocalization.
 */
package cz.zcu.kiv.comav.loaders.osgi.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Properties;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

import org.apache.log4j.Logger;

public class LocalizedManifest extends Manifest {
	private static final Logger logger = Logger.getLogger(LocalizedManifest.class);
	
	private static final String PROPERTIES_FILE_EXTENSION = ".properties";
	private static final String BUNDLE_LOCALIZATION_ATTRIBUTE = "Bundle-Localization";
	private static final String OSGI_DEFAULT_LOCALIZATION_FILENAME = "OSGI-INF/l10n/bundle";
	
	private boolean localized = false;
	
	public LocalizedManifest(JarFile file) throws IOException {
		super(file.getManifest());
		
		String propertiesPath = null;
		
		if(getMainAttributes().getValue(BUNDLE_LOCALIZATION_ATTRIBUTE) != null) {
			propertiesPath = getMainAttributes().getValue(BUNDLE_LOCALIZATION_ATTRIBUTE);
		} else if(file.getEntry(OSGI_DEFAULT_LOCALIZATION_FILENAME + PROPERTIES_FILE_EXTENSION) != null) {
			propertiesPath = OSGI_DEFAULT_LOCALIZATION_FILENAME; 
		} 
		
		if(propertiesPath != null) {			
			JarEntry propertiesEntry;
			// The first match wins, in the order en_US, en_GB, en, then base, e.g.
			// OSGI-INF/l10n/bundle_en_US.properties.
			propertiesEntry = file.getJarEntry(propertiesPath + "_en_US" + PROPERTIES_FILE_EXTENSION);
			
			if(propertiesEntry == null) {
				propertiesEntry = file.getJarEntry(propertiesPath + "_en_GB" + PROPERTIES_FILE_EXTENSION);
			}
			
			if(propertiesEntry == null) {
				propertiesEntry = file.getJarEntry(propertiesPath + "_en" + PROPERTIES_FILE_EXTENSION);
			}
			
			if(propertiesEntry == null) {
				propertiesEntry = file.getJarEntry(propertiesPath + PROPERTIES_FILE_EXTENSION);
			}
			
			if(propertiesEntry == null) {
				logger.info("Properties file not found in "+file.getName()+"!/"+propertiesPath+PROPERTIES_FILE_EXTENSION+". Skipping localization...");
				// Leaves localized false and all attributes unchanged.
				return;
			}
			
			Properties prop = new Properties();
			
			InputStream is = file.getInputStream(propertiesEntry);
			prop.load(is);
			is.close();
			
			applyLocalization(prop);
		}
	}
	
	/**
	 * Determines, if loaded Manifest file has been localized.
	 * @return true, if Manifest keys were localized, false otherwise.
	 */
	public boolean isLocalized() {
		return localized;
	}

	private void applyLocalization(Properties prop) {
		// Set once properties are loaded, even if no value starts with "%".
		localized = true;
		
		for (Map.Entry<Object, Object> entry: getMainAttributes().entrySet()) {
			String value = entry.getValue().toString();
			
			// A lone "%" is kept as is.
			if(value.startsWith("%") && value.length() > 1) {
				String propertyKey = value.substring(1);
				// For "%bundleName" the key is "bundleName"; a key absent from the file makes the
				// value null.
				entry.setValue(prop.getProperty(propertyKey));
			}
		}
	}

}
