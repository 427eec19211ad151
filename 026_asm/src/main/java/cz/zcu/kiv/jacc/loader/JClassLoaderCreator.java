package cz.zcu.kiv.jacc.loader;

import cz.zcu.kiv.jacc.loader.bytecode.asm.AsmFileClassLoader;

import java.io.File;

/**
 * Creates loaders of some data.
 * 
 * @param <T> the kind of the data
 */
public interface JClassLoaderCreator<T> {

	/** Creates loaders of jar files and of folders of class files */
	JClassLoaderCreator<File> VARIABLE_DS_LOADER = new JClassLoaderCreator<File>() {

		@Override
		public JClassExportsLoader createExports(JClassBasicLoader parent, File... data) {
			return new AsmFileClassLoader(parent, true, false, data);
		}

		@Override
		public JClassLoader<File> create(JClassBasicLoader parent, File... data) {
			return new AsmFileClassLoader(parent, false, false, data);
		}
	};

	/**
	 * Creates a loader of the exported classes of the data.
	 * @param parent the loader of the classes the data refer to, may be null
	 */
	JClassExportsLoader createExports(JClassBasicLoader parent, T... data);

	/**
	 * Creates a loader of the classes of the data and of their imports.
	 * @param parent the loader of the classes the data refer to, may be null
	 */
	@SuppressWarnings("rawtypes")
	JClassLoader create(JClassBasicLoader parent, T... data);
}
