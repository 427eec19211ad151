package cz.zcu.kiv.osgi.bundleLoader;

import cz.zcu.kiv.jacc.javatypes.JClass;
import cz.zcu.kiv.jacc.javatypes.impl.exceptions.JClassNotFoundException;
import cz.zcu.kiv.jacc.javatypes.impl.exceptions.JPackageNotFoundException;
import cz.zcu.kiv.osgi.bundleLoader.manifest.elements.Element;
import cz.zcu.kiv.osgi.bundleLoader.manifest.elements.ExportPackage;
import cz.zcu.kiv.osgi.bundleLoader.manifest.elements.ImportPackage;
import cz.zcu.kiv.osgi.bundleLoader.manifest.elements.RequireBundle;
import cz.zcu.kiv.osgi.bundleLoader.manifest.elements.Service;
import cz.zcu.kiv.osgi.bundleTypes.JOSGiVersion;

import java.util.List;

/**
 * Loader of one OSGi bundle: the headers of its manifest, the services of its
 * Declarative Services components and its classes.
 */
public interface BundleLoader {

	/** @return Bundle-Name, with a null value when the header is missing */
	public Element getBundleName();

	/** @return Bundle-SymbolicName, with a null value when the header is missing */
	public Element getBundleSymbolicName();

	/** @return Bundle-Version, or null when the header is missing */
	public JOSGiVersion getBundleVersion();

	/** @return packages of Export-Package */
	public List<ExportPackage> getExportedPackages();

	/** @return packages of Import-Package */
	public List<ImportPackage> getImportedPackages();

	/** @return bundles of Require-Bundle */
	public List<RequireBundle> getRequiredBundles();

	/** @return a new modifiable list of the services of Export-Service */
	public List<Service> getExportedServices();

	/** @return a new modifiable list of the services of Import-Service */
	public List<Service> getImportedServices();

	/** @return services provided by the Declarative Services components of the bundle */
	public List<Service> getProvidedServices();

	/** @return services referenced by the Declarative Services components of the bundle */
	public List<Service> getReferencedServices();

	/**
	 * Gets classes of a package.
	 * 
	 * @param packageName name of the package
	 * @param imported false for the classes the bundle holds in the package,
	 *            true for the classes of the package the bundle uses from outside
	 * @return classes of the package
	 * @throws JPackageNotFoundException when there is no such class
	 */
	public List<JClass> getClassesFromPackage(String packageName, boolean imported)
			throws JPackageNotFoundException;

	/**
	 * Gets a class of the bundle, or of the classes it is loaded with.
	 * 
	 * @param className full name of the class
	 * @return the class
	 * @throws JClassNotFoundException when the class is not found
	 */
	public JClass getClassByName(String className) throws JClassNotFoundException;
}
