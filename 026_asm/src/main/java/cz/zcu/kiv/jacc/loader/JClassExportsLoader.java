package cz.zcu.kiv.jacc.loader;

/** A loader of the exported classes of some data. */
public interface JClassExportsLoader extends JClassBasicLoader {

	/**
	 * @return a loader of the same data whose classes are from outside: it
	 *         serves as the surroundings of other data, for the type hierarchy
	 */
	JClassBasicLoader inheritance();
}
