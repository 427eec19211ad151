package cz.zcu.kiv.jacc.loader;

import cz.zcu.kiv.jacc.javatypes.JClass;

/** The loader the bytecode parser uses to find the classes the parsed classes refer to. */
public interface JAnyClassLoader extends JClassBasicLoader {

	/**
	 * @return true if the loader loads the surroundings of the loaded data
	 *         (its classes are marked as from outside), false otherwise
	 */
	boolean isInheritanceLoader();

	/**
	 * Finds a class of the loader's own data, exported or not (e.g. a private
	 * inner class), or else a class of the parent loader.
	 * @return the class, or null if it is not found
	 */
	JClass getAnyClass(String name);
}
