package cz.zcu.kiv.jacc.loader;

import cz.zcu.kiv.jacc.javatypes.JClass;
import cz.zcu.kiv.jacc.loader.bytecode.asm.AsmJreClassLoader;

/** Creates loaders of the running JRE and joins loaders. */
public final class JClassLoaderFactory {

	/** The packages of the JRE, with the proprietary ones of its makers */
	public static final String[] PCG_FILTER_WITH_ORACLE_PROPRIETARY = { "java.", "javax.", "jdk.", "sun.", "com.sun.",
			"org.w3c.", "org.xml.", "org.ietf.", "org.omg." };

	private JClassLoaderFactory() {
	}

	/**
	 * Creates a loader of the classes of the running JRE.
	 * @param parent the loader asked for the classes the JRE does not hold, may be null
	 * @param packages the prefixes of the names of the served classes, none for all
	 */
	public static JClassLoader<String> createJreLoader(JClassBasicLoader parent, String... packages) {
		return new AsmJreClassLoader(parent, false, false, packages);
	}

	/** @return a loader asking the first loader, then the second one */
	public static JClassBasicLoader union(final JClassBasicLoader first, final JClassBasicLoader second) {
		return new JClassBasicLoader() {
			@Override
			public JClass getClass(String name) {
				JClass c = first.getClass(name);
				return c != null ? c : second.getClass(name);
			}
		};
	}
}
