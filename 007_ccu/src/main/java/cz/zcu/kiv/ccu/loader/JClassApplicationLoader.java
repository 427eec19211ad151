package cz.zcu.kiv.ccu.loader;

import java.io.File;

/**
 * Interface for loading classes from files into data used by their comparison.
 * Data obtained by loading are encapsulated by the {@link JClassApplicationData}
 * class.
 * 
 */
public interface JClassApplicationLoader {

	/**
	 * Loads data into object of the {@link JClassApplicationData} from specified
	 * files.
	 * 
	 * @param files
	 *            with classes
	 * @return data indirectly represented by specified files
	 */
	JClassApplicationData load(File... files);

}
