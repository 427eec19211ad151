package cz.zcu.kiv.jacc.loader;

import cz.zcu.kiv.jacc.javatypes.JClass;

/** Finds classes of the type model by their names. */
public interface JClassBasicLoader {

	/**
	 * @param name the fully qualified name of the class (with $ for inner classes)
	 * @return the class, or null if the loader does not know it
	 */
	JClass getClass(String name);
}
