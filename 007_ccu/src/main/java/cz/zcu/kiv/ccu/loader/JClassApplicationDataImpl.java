/*
 * Builds a loader hierarchy for a set of application files and answers class queries against it.
 * The constructor first makes a JRE exports loader restricted to PACKAGES. It then makes an
 * exports loader over all the files with the JRE as parent, takes its inheritance view and unions
 * that with the JRE loader. Each file then gets its own loader whose parent is that union. Queries
 * by class name go to the union first, fall back to the per-file loaders and are cached. Queries
 * by file, and import queries, use the per-file loaders directly.
 */
package cz.zcu.kiv.ccu.loader;

import com.google.inject.Inject;
import com.google.inject.assistedinject.Assisted;
import com.google.inject.name.Named;

import cz.zcu.kiv.jacc.javatypes.JClass;
import cz.zcu.kiv.jacc.loader.JClassBasicLoader;
import cz.zcu.kiv.jacc.loader.JClassLoader;
import cz.zcu.kiv.jacc.loader.JClassLoaderCreator;
import cz.zcu.kiv.jacc.loader.JClassLoaderFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Data class representing the application structure, implemented as map,
 * containing the information about the file and the all the classes contained
 * in that file.
 * 
 */
public class JClassApplicationDataImpl implements JClassApplicationData {

	private Logger logger = LoggerFactory.getLogger(getClass());

	/** loadery (pro kazdy soubor/balcicek bude existovat stejnojmenny loader */
	private Map<File, JClassLoader> loaders = new HashMap<File, JClassLoader>();

	/**
	 * Cache of getClasses(String) results keyed by class name. It is never cleared, and empty
	 * lists are stored too, so a name that was not found is not looked up again.
	 */
	private Map<String, List<JClass>> foundClasses = new HashMap<String, List<JClass>>();

	/** nadrizeny loader... automaticky se sem propise aj JRE */
	private JClassBasicLoader parentLoader = null;



	/** pro upresneni o jake balicky se starame */
	private final static String[] PACKAGES = JClassLoaderFactory.PCG_FILTER_WITH_ORACLE_PROPRIETARY;

	/**
	 * Constructor of the class
	 * 
	 * @param appLoaderCreator
	 *            to the files
	 * @param jreLoaderCreator
	 * @param files
	 *            files with classes to load
	 */
	@Inject
	public JClassApplicationDataImpl(@Named("appLoaderCreator") JClassLoaderCreator<File> appLoaderCreator,
			@Named("jreLoaderCreator") JClassLoaderCreator<String> jreLoaderCreator, @Assisted File... files) {
		// A null parent makes the JRE loader the root of the chain.
		JClassBasicLoader jreLoader = jreLoaderCreator.createExports(null, PACKAGES);
		JClassBasicLoader surroundings = appLoaderCreator.createExports(jreLoader, files).inheritance();
		JClassBasicLoader union = JClassLoaderFactory.union(surroundings, jreLoader);
		this.parentLoader = union;
		for (File file : files) {
			// Every file loader shares the same union parent, so a class that one file references
			// from another file or from the JRE resolves through it.
			JClassLoader originLoader = appLoaderCreator.create(union, file);
			logger.debug("Loader for file {} created.", file);
			loaders.put(file, originLoader);
		}
	}

	@Override
	public Set<JClass> getImportedClasses(String origin) {
		logger.debug("Loading all imports for {}", origin);
		// The origin must name a path equal to one passed to the constructor. Otherwise get
		// returns null and the call throws NullPointerException.
		return loaders.get(new File(origin)).getImportedClasses();
	}

	@Override
	public List<JClass> getClasses(String className) {

		List<JClass> classes = foundClasses.get(className);
		if (classes == null) {
			classes = new ArrayList<JClass>();
			JClass foundParentClass = parentLoader.getClass(className);
			// A match in the parent that is not marked as from outside wins alone, and the file
			// loaders are not consulted. Otherwise every file loader is asked, so a name defined
			// in several files yields several entries, and an unknown name yields an empty list.
			if (foundParentClass != null && !foundParentClass.isFromOutside()) {
				classes.add(foundParentClass);
			} else {
				for (JClassLoader me : loaders.values()) {
					JClass foundClass = me.getClass(className);
					if (foundClass != null && !foundClass.isFromOutside()) {
						classes.add(foundClass);
					}
				}
			}
			foundClasses.put(className, classes);
			return classes;
		}
		return classes;
	}

	@Override
	public List<JClass> getClasses(File... appFiles) {
		List<JClass> classes = new ArrayList<JClass>();
		logger.debug("Loading all exports for {}", appFiles);
		for (File appFile : appFiles) {
			logger.debug("Loading all exports for {}", appFile);
			@SuppressWarnings("rawtypes")
			JClassLoader classLoader = loaders.get(appFile);
			// Files that were not given to the constructor have no loader and are skipped,
			// contributing nothing.
			if (classLoader != null) {
				classes.addAll(classLoader.getClasses());
			}
		}
		return classes;
	}

	@Override
	public Set<File> getFiles() {
		// A copy is returned, so callers that change the set do not change which files have
		// loaders.
		return new HashSet<File>(loaders.keySet());
	}

	@Override
	public JClassBasicLoader getParentLoader() {
		return parentLoader;
	}

}
