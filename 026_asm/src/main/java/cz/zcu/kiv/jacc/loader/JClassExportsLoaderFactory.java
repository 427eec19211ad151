package cz.zcu.kiv.jacc.loader;

import cz.zcu.kiv.jacc.loader.bytecode.asm.AsmJreClassLoader;

/** Creates loaders of the exported classes of the running JRE. */
public final class JClassExportsLoaderFactory {

	private JClassExportsLoaderFactory() {
	}

	/**
	 * Creates a loader of the exported classes of the running JRE.
	 * @param parent the loader asked for the classes the JRE does not hold, may be null
	 * @param packages the prefixes of the names of the served classes, none for all
	 */
	public static JClassExportsLoader createJreLoader(JClassBasicLoader parent, String... packages) {
		return new AsmJreClassLoader(parent, true, false, packages);
	}
}
