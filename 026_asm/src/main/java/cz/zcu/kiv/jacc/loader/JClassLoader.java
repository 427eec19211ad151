package cz.zcu.kiv.jacc.loader;

import cz.zcu.kiv.jacc.javatypes.JClass;

import java.util.Collection;
import java.util.Set;

/**
 * A loader of the classes of some data (files, packages of the JRE).
 * 
 * @param <T> the kind of the data the loader is made from
 */
public interface JClassLoader<T> extends JClassBasicLoader {

	/** @return the classes that the loaded classes use and that the data do not hold */
	Set<JClass> getImportedClasses();

	/** @return the exported (not private, not anonymous) classes of the data */
	Collection<JClass> getClasses();
}
