/*
 * Reads a bundle jar once, in the constructor, and then answers queries about it. The constructor
 * resolves the location through Apache VFS and opens the jar as an archive. It reads the manifest,
 * collects the services of the component descriptions named in the manifest, and builds a JaCC
 * class loader over a local copy of the jar. The header getters delegate to the manifest reader.
 * The service getters return the lists filled during construction. The class queries go to the
 * class loader, whose parent is a JRE loader shared by every instance.
 */
package cz.zcu.kiv.osgi.bundleLoader;

import cz.zcu.kiv.jacc.javatypes.JClass;
import cz.zcu.kiv.jacc.javatypes.impl.exceptions.JClassNotFoundException;
import cz.zcu.kiv.jacc.javatypes.impl.exceptions.JPackageNotFoundException;
import cz.zcu.kiv.jacc.loader.JClassBasicLoader;
import cz.zcu.kiv.jacc.loader.JClassExportsLoaderFactory;
import cz.zcu.kiv.jacc.loader.JClassLoader;
import cz.zcu.kiv.jacc.loader.JClassLoaderCreator;
import cz.zcu.kiv.jacc.loader.JClassLoaderFactory;
import cz.zcu.kiv.osgi.bundleLoader.manifest.ManifestReader;
import cz.zcu.kiv.osgi.bundleLoader.manifest.ManifestReaderImpl;
import cz.zcu.kiv.osgi.bundleLoader.manifest.elements.Element;
import cz.zcu.kiv.osgi.bundleLoader.manifest.elements.ExportPackage;
import cz.zcu.kiv.osgi.bundleLoader.manifest.elements.ImportPackage;
import cz.zcu.kiv.osgi.bundleLoader.manifest.elements.RequireBundle;
import cz.zcu.kiv.osgi.bundleLoader.manifest.elements.Service;
import cz.zcu.kiv.osgi.bundleLoader.manifest.elements.ServiceComponent;
import cz.zcu.kiv.osgi.bundleLoader.serviceComponent.ServiceComponentReader;
import cz.zcu.kiv.osgi.bundleLoader.serviceComponent.ServiceComponentReaderImpl;
import cz.zcu.kiv.osgi.bundleLoader.vfs.FileNameSelector;
import cz.zcu.kiv.osgi.bundleTypes.JOSGiVersion;
import cz.zcu.kiv.osgi.bundleTypes.exceptions.JOSGiBundleException;
import cz.zcu.kiv.osgi.bundleTypes.exceptions.JOSGiBundleNotFoundException;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.jar.Manifest;
import java.util.regex.Pattern;

import org.apache.commons.vfs.FileObject;
import org.apache.commons.vfs.FileSystemException;
import org.apache.commons.vfs.FileSystemManager;
import org.apache.commons.vfs.FileType;
import org.apache.commons.vfs.Selectors;
import org.apache.commons.vfs.VFS;
import org.apache.log4j.Logger;

/**
 * Loads a bundle jar through Apache VFS: its manifest headers, the services of
 * the Declarative Services components named by Service-Component, and its
 * classes through the JaCC loader (the JRE and the extra class path as their
 * surroundings). The location is a path (relative to the working directory) or
 * a VFS URI such as file:///dir/bundle.jar.
 */
public class FileSystemBundleLoader implements BundleLoader {

	private static final Logger logger = Logger.getLogger(FileSystemBundleLoader.class);

	/** Loader of the JRE classes, shared by all bundles */
	private static JClassBasicLoader jreLoader;

	/**
	 * Kept as given and used only in error and log messages.
	 */
	private final String location;

	/**
	 * Set by readManifest during construction and used by the header getters and by
	 * readServiceComponents.
	 */
	private ManifestReader manifestReader;

	/**
	 * Filled once by readServiceComponents; stays empty when the bundle names no readable
	 * component descriptions.
	 */
	private final List<Service> providedServices = new ArrayList<Service>();

	private final List<Service> referencedServices = new ArrayList<Service>();

	/**
	 * Built last in the constructor, after the manifest and services are read.
	 */
	@SuppressWarnings("rawtypes")
	private JClassLoader classLoader;

	public FileSystemBundleLoader(String location) throws JOSGiBundleException {
		// With no extra class path, the bundle classes see only the JRE classes as their
		// surroundings.
		this(location, null);
	}

	/**
	 * Loads the bundle.
	 * 
	 * @param location path or URI of the bundle jar
	 * @param extraClassPath jars or class folders the bundle classes refer to, may be null
	 * @throws JOSGiBundleNotFoundException when there is no bundle at the location
	 * @throws JOSGiBundleException when the bundle can not be read
	 */
	public FileSystemBundleLoader(String location, List<String> extraClassPath) throws JOSGiBundleException {
		this.location = location;
		FileSystemManager fsManager;
		FileObject bundleFile;
		try {
			fsManager = VFS.getManager();
			bundleFile = fsManager.resolveFile(new File(System.getProperty("user.dir")), location);
			if (!bundleFile.exists()) {
				throw new JOSGiBundleNotFoundException("Bundle " + location + " does not exist");
			}
		} catch (FileSystemException e) {
			// Any VFS failure while resolving is reported as "not found", not as "can not be
			// read".
			throw new JOSGiBundleNotFoundException("Bundle " + location + " can not be found: " + e.getMessage(), e);
		}
		try {
			FileObject jarRoot = fsManager.resolveFile("jar:" + bundleFile.getName().getURI() + "!/");
			// Must run before readServiceComponents, which takes the component list from
			// manifestReader.
			readManifest(jarRoot);
			readServiceComponents(jarRoot);
			// The JaCC loader takes a java.io.File, so the bundle is replicated to a local file;
			// SELECT_SELF copies only this one file.
			File localFile = bundleFile.getFileSystem().replicateFile(bundleFile, Selectors.SELECT_SELF);
			loadClasses(localFile, extraClassPath);
		} catch (JOSGiBundleException e) {
			// Rethrown unchanged so that errors such as "no manifest" keep their own type and
			// message instead of being wrapped below.
			throw e;
		} catch (Exception e) {
			throw new JOSGiBundleException("Bundle " + location + " can not be read: " + e.getMessage(), e);
		}
	}

	private void readManifest(FileObject jarRoot) throws Exception {
		FileObject[] found = jarRoot.findFiles(new FileNameSelector("/META-INF", "MANIFEST.MF"));
		// Only the first match is read.
		if (found == null || found.length == 0) {
			throw new JOSGiBundleException("Bundle " + location + " has no manifest");
		}
		InputStream in = found[0].getContent().getInputStream();
		// The stream is closed even when parsing the manifest fails.
		try {
			manifestReader = new ManifestReaderImpl(new Manifest(in));
		} finally {
			in.close();
		}
	}

	/**
	 * Reads the services of the component descriptions; the last part of a
	 * path may hold the wildcard '*'.
	 */
	private void readServiceComponents(FileObject jarRoot) throws FileSystemException {
		List<InputStream> streams = new ArrayList<InputStream>();
		for (ServiceComponent component : manifestReader.readServiceComponent()) {
			FileObject folder = jarRoot.resolveFile(component.getFilePath());
			// The name is quoted as a literal and each '*' reopens the quote around ".*";
			// "comp*.xml" becomes \Qcomp\E.*\Q.xml\E, which matches "component.xml".
			Pattern name = Pattern.compile(("\\Q" + component.getFileName() + "\\E").replace("*", "\\E.*\\Q"));
			// Size before this component, so the check below can tell whether this component
			// matched any file.
			int count = streams.size();
			// A missing folder, or a path that is not a folder, adds nothing and ends in the
			// warning below.
			if (folder.exists() && folder.getType() == FileType.FOLDER) {
				for (FileObject file : folder.getChildren()) {
					if (name.matcher(file.getName().getBaseName()).matches()) {
						streams.add(file.getContent().getInputStream());
					}
				}
			}
			if (streams.size() == count) {
				logger.warn("Service component " + component.getValue() + " not found in bundle " + location);
			}
		}
		// Without descriptors the reader is not built and both service lists stay empty.
		if (streams.isEmpty()) {
			return;
		}
		try {
			ServiceComponentReader reader = new ServiceComponentReaderImpl(streams);
			addServices(providedServices, reader.getProvidedServices());
			addServices(referencedServices, reader.getReferencedServices());
		} catch (Exception e) {
			logger.error("Can not read service components of bundle " + location, e);
		} finally {
			// The streams are closed only here, after the reader has consumed them; a failed close
			// is logged and the rest are still closed.
			for (InputStream in : streams) {
				try {
					in.close();
				} catch (Exception e) {
					logger.debug("Can not close a service component stream", e);
				}
			}
		}
	}

	private static void addServices(List<Service> services, List<String> interfaces) {
		for (String iface : interfaces) {
			// Null interface names are skipped.
			if (iface != null) {
				services.add(new Service(iface));
			}
		}
	}

	private void loadClasses(File bundleJar, List<String> extraClassPath) {
		JClassBasicLoader parent;
		// The JRE loader is created once, lazily, under the class lock, and is shared by every
		// instance; parent is read inside the lock so it is never seen half-set.
		synchronized (FileSystemBundleLoader.class) {
			if (jreLoader == null) {
				jreLoader = JClassExportsLoaderFactory.createJreLoader(null,
						JClassLoaderFactory.PCG_FILTER_WITH_ORACLE_PROPRIETARY);
			}
			parent = jreLoader;
		}
		// With extra jars, the parent becomes the union of the inheritance of an exports loader
		// over those files (with the JRE as its parent) and the JRE loader itself.
		if (extraClassPath != null && !extraClassPath.isEmpty()) {
			File[] files = new File[extraClassPath.size()];
			for (int i = 0; i < files.length; i++) {
				files[i] = new File(extraClassPath.get(i));
			}
			parent = JClassLoaderFactory.union(
					JClassLoaderCreator.VARIABLE_DS_LOADER.createExports(parent, files).inheritance(), parent);
		}
		classLoader = JClassLoaderCreator.VARIABLE_DS_LOADER.create(parent, bundleJar);
	}

	@Override
	public Element getBundleName() {
		// This and the other header getters delegate to the manifest reader built at construction.
		return manifestReader.readBundleName();
	}

	@Override
	public Element getBundleSymbolicName() {
		return manifestReader.readBundleSymbolicName();
	}

	@Override
	public JOSGiVersion getBundleVersion() {
		return manifestReader.readBundleVerison();
	}

	@Override
	public List<ExportPackage> getExportedPackages() {
		return manifestReader.readExportPackage();
	}

	@Override
	public List<ImportPackage> getImportedPackages() {
		return manifestReader.readImportedPackages();
	}

	@Override
	public List<RequireBundle> getRequiredBundles() {
		return manifestReader.readRequireBundle();
	}

	@Override
	public List<Service> getExportedServices() {
		return manifestReader.readExportService();
	}

	@Override
	public List<Service> getImportedServices() {
		return manifestReader.readImportService();
	}

	@Override
	public List<Service> getProvidedServices() {
		// Returns the field list itself, so changes made by a caller show in later calls.
		return providedServices;
	}

	@Override
	public List<Service> getReferencedServices() {
		return referencedServices;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<JClass> getClassesFromPackage(String packageName, boolean imported)
			throws JPackageNotFoundException {
		// The imported flag chooses the classes the loader reports as imported instead of the
		// bundle's own classes.
		Collection<JClass> classes = imported ? classLoader.getImportedClasses() : classLoader.getClasses();
		List<JClass> result = new ArrayList<JClass>();
		for (JClass jClass : classes) {
			// Only an exact package name matches; subpackages are not included.
			if (packageName.equals(jClass.getPackage().getName())) {
				result.add(jClass);
			}
		}
		// An empty result is never returned; a package with no classes throws instead.
		if (result.isEmpty()) {
			throw new JPackageNotFoundException(packageName);
		}
		return result;
	}

	@Override
	public JClass getClassByName(String className) throws JClassNotFoundException {
		JClass jClass = classLoader.getClass(className);
		// A null from the loader is turned into the checked exception.
		if (jClass == null) {
			throw new JClassNotFoundException(className);
		}
		return jClass;
	}
}
