package cz.zcu.kiv.osgi.loader.impl;

import cz.zcu.kiv.jacc.javatypes.impl.exceptions.JClassNotFoundException;
import cz.zcu.kiv.jacc.javatypes.impl.exceptions.JPackageNotFoundException;
import cz.zcu.kiv.osgi.bundleLoader.BundleLoader;
import cz.zcu.kiv.osgi.bundleLoader.FileSystemBundleLoader;
import cz.zcu.kiv.osgi.bundleLoader.manifest.elements.ExportPackage;
import cz.zcu.kiv.osgi.bundleLoader.manifest.elements.ImportPackage;
import cz.zcu.kiv.osgi.bundleLoader.manifest.elements.RequireBundle;
import cz.zcu.kiv.osgi.bundleLoader.manifest.elements.Service;
import cz.zcu.kiv.osgi.bundleTypes.JOSGiBundle;
import cz.zcu.kiv.osgi.bundleTypes.JOSGiPackage;
import cz.zcu.kiv.osgi.bundleTypes.JOSGiService;
import cz.zcu.kiv.osgi.bundleTypes.JOSGiVersion;
import cz.zcu.kiv.osgi.bundleTypes.JOSGiVersionRange;
import cz.zcu.kiv.osgi.bundleTypes.exceptions.JOSGiBundleException;
import cz.zcu.kiv.osgi.bundleTypes.exceptions.JOSGiBundleNotFoundException;
import cz.zcu.kiv.osgi.bundleTypes.impl.JOSGiBundleImpl;
import cz.zcu.kiv.osgi.bundleTypes.impl.JOSGiPackageImpl;
import cz.zcu.kiv.osgi.bundleTypes.impl.JOSGiServiceImpl;
import cz.zcu.kiv.osgi.bundleTypes.impl.JOSGiVersionImpl;
import cz.zcu.kiv.osgi.loader.BundleFactory;

import java.util.ArrayList;
import java.util.Dictionary;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.osgi.framework.ServiceReference;
import org.osgi.service.obr.RepositoryAdmin;
import org.osgi.service.obr.Resource;

/**
 * Factory to create {@link JOSGiBundle} from JAR file. Internally is using
 * {@link FileSystemBundleLoader} to read bundle manifest and jar content.
 * Factory can resolve bundles required by the target bundle. It can resolve
 * them from OBR repository or from already installed bundles
 * in OSGi Framework.
 * 
 */
public class JARBundleFactory implements BundleFactory {

	private static final Logger logger = Logger.getLogger(JARBundleFactory.class);

	/**
	 * These extra class paths are passed to every FileSystemBundleLoader this factory creates and
	 * copied into nested factories.
	 */
	private List<String> additionalClassPaths = new LinkedList<String>();

	private BundleContext bundleContext = null;

	public JARBundleFactory() {
		super();
	}

	/**
	 * Pass a context to enable resolving required bundles from the framework and OBR.
	 */
	public JARBundleFactory(BundleContext bundleContext) {
		this();
		this.bundleContext = bundleContext;
	}

	@Override
	public void addClassPath(String classPath) {
		if (classPath != null && !classPath.isEmpty()) {
			this.additionalClassPaths.add(classPath);
		}
	}

	public void addClassPaths(List<String> classPaths) {
		if (classPaths != null && !classPaths.isEmpty()) {
			for (String cp : classPaths) {
				if (cp != null && !cp.isEmpty()) {
					this.additionalClassPaths.add(cp);
				}
			}
		}
	}

	@Override
	public JOSGiBundle getBundle(String bundleIdentifier) throws JOSGiBundleNotFoundException {
		JOSGiBundleImpl newBundle = new JOSGiBundleImpl();

		try {
			// Load bundle
			BundleLoader bundleLoader = new FileSystemBundleLoader(bundleIdentifier, this.additionalClassPaths);

			setBundleBaseInfo(newBundle, bundleLoader);

			// setup exported packages
			setBundleExportedPackages(newBundle, bundleLoader);

			// setup imported packages
			setBundleImportedPackages(newBundle, bundleLoader);

			// setup exported services
			setBundleExportedServices(newBundle, bundleLoader);

			// setup imported services
			setBundleImportedServices(newBundle, bundleLoader);

			// setup other required bundles
			setBundleRequiredBundles(newBundle, bundleLoader);

			newBundle.setRepresented(true);
		} catch (JOSGiBundleNotFoundException e) {
			// re raise exception
			throw e;
		} catch (JOSGiBundleException e) {
			logger.error("Error while loading bundle:" + e.getMessage(), e);
		}
		return newBundle;
	}

	/**
	 * Set name, symbolic name and version to bundle based on loader
	 * 
	 * @param bundle
	 *            bundle to set
	 * @param loader
	 *            bundle loader with information
	 */
	protected void setBundleBaseInfo(JOSGiBundleImpl bundle, BundleLoader loader) {
		bundle.setName(loader.getBundleName().getValue());
		bundle.setSymbolicName(loader.getBundleSymbolicName().getValue());
		bundle.setVersion(loader.getBundleVersion());
	}

	/**
	 * Sets exported packages to bundle based on loader.
	 * 
	 * @param bundle
	 *            bundle to set
	 * @param loader
	 *            bundle loader with information
	 */
	protected void setBundleExportedPackages(JOSGiBundleImpl bundle, BundleLoader loader) {
		// setup exported packages
		List<ExportPackage> expPkgs = loader.getExportedPackages();
		if (expPkgs.isEmpty()) {
			bundle.setExportedPackages(new ArrayList<JOSGiPackage>(0));
		} else {
			List<JOSGiPackage> jExpPkgs = new ArrayList<JOSGiPackage>(expPkgs.size());

			for (ExportPackage expPkg : expPkgs) {
				// A package whose classes cannot be found is still added, only flagged as not
				// represented, so the export list always mirrors the manifest.
				JOSGiPackageImpl newPackage = new JOSGiPackageImpl(expPkg.getValue(), expPkg.getVersion(), true);

				try {
					newPackage.setClasses(loader.getClassesFromPackage(expPkg.getValue(), false));
				} catch (JPackageNotFoundException e) {
					newPackage.setRepresented(false);
				}
				jExpPkgs.add(newPackage);
			}
			bundle.setExportedPackages(jExpPkgs);
		}
	}

	/**
	 * Sets imported packages to bundle based on loader.
	 * 
	 * @param bundle
	 *            bundle to set
	 * @param loader
	 *            bundle loader with information
	 */
	protected void setBundleImportedPackages(JOSGiBundleImpl bundle, BundleLoader loader) {
		List<ImportPackage> impPkgs = loader.getImportedPackages();
		if (impPkgs.isEmpty()) {
			bundle.setImportedPackages(new ArrayList<JOSGiPackage>(0));
		} else {
			List<JOSGiPackage> jImpPkgs = new ArrayList<JOSGiPackage>(impPkgs.size());

			for (ImportPackage impPkg : impPkgs) {
				// As with exports, a missing package is kept in the list and flagged as not
				// represented.
				JOSGiPackageImpl newPackage = new JOSGiPackageImpl(impPkg.getValue(), impPkg.getVersion(), true);

				try {
					newPackage.setClasses(loader.getClassesFromPackage(impPkg.getValue(), true));
				} catch (JPackageNotFoundException e) {
					newPackage.setRepresented(false);
				}
				jImpPkgs.add(newPackage);
			}
			bundle.setImportedPackages(jImpPkgs);
		}
	}

	/**
	 * Sets exported services to bundle based on loader. It loads interface
	 * classes also.
	 * 
	 * @param bundle
	 *            bundle to set
	 * @param loader
	 *            bundle loader with information
	 */
	protected void setBundleExportedServices(JOSGiBundleImpl bundle, BundleLoader loader) {
		List<Service> expSvcs = loader.getExportedServices();
		// Provided services are appended into the list returned by getExportedServices, so that
		// list must be modifiable or addAll throws UnsupportedOperationException.
		expSvcs.addAll(loader.getProvidedServices());

		if (expSvcs.isEmpty()) {
			bundle.setExportedServices(new ArrayList<JOSGiService>(0));
		} else {
			List<JOSGiService> jExpSvcs = new ArrayList<JOSGiService>(expSvcs.size());

			for (Service expSvc : expSvcs) {
				// A service whose interface class is missing is still listed, only flagged as not
				// represented.
				JOSGiServiceImpl newService = new JOSGiServiceImpl(expSvc.getValue(), true);

				try {
					newService.setInterfaceJClass(loader.getClassByName(expSvc.getValue()));
				} catch (JClassNotFoundException e) {
					newService.setRepresented(false);
				}
				jExpSvcs.add(newService);
			}
			bundle.setExportedServices(jExpSvcs);
		}
	}

	/**
	 * Sets imported services to bundle based on loader. It loads interface
	 * classes also.
	 * 
	 * @param bundle
	 *            bundle to set
	 * @param loader
	 *            bundle loader with information
	 */
	protected void setBundleImportedServices(JOSGiBundleImpl bundle, BundleLoader loader) {
		List<Service> impSvcs = loader.getImportedServices();
		// Referenced services are appended into the list returned by getImportedServices, so that
		// list must be modifiable.
		impSvcs.addAll(loader.getReferencedServices());

		if (impSvcs.isEmpty()) {
			bundle.setImportedServices(new ArrayList<JOSGiService>(0));
		} else {
			List<JOSGiService> jImpSvcs = new ArrayList<JOSGiService>(impSvcs.size());

			for (Service impSvc : impSvcs) {
				JOSGiServiceImpl newService = new JOSGiServiceImpl(impSvc.getValue(), true);

				try {
					newService.setInterfaceJClass(loader.getClassByName(impSvc.getValue()));
				} catch (JClassNotFoundException e) {
					newService.setRepresented(false);
				}
				jImpSvcs.add(newService);
			}
			bundle.setImportedServices(jImpSvcs);
		}
	}

	/**
	 * Sets other required bundles to bundle based on loader. Method resolve
	 * bundle from OBR repository and from already installed bundles in OSGi
	 * Framework.
	 * 
	 * @param bundle
	 *            bundle to set
	 * @param loader
	 *            bundle loader with information
	 */
	protected void setBundleRequiredBundles(JOSGiBundleImpl bundle, BundleLoader loader) {
		List<RequireBundle> rqBundles = loader.getRequiredBundles();
		if (rqBundles.isEmpty()) {
			// no required bundle
			bundle.setRequiredBundles(new ArrayList<JOSGiBundle>(0));
		} else {
			List<JOSGiBundle> jBnds = new ArrayList<JOSGiBundle>(rqBundles.size());

			// processing dependencies
			for (RequireBundle rqBundle : rqBundles) {
				// Lookup order is installed framework bundles first, then OBR, and last a
				// placeholder, so an installed match always wins over a repository copy.
				JOSGiBundle resolvedBundle = resolveFromFramework(rqBundle);

				if (resolvedBundle == null) {
					resolvedBundle = resolveFromOBR(rqBundle);
				}

				// If not found in Framework or OBR. Prepare not resolved
				// JOSGiBundle
				if (resolvedBundle == null) {
					logger.debug("Bundle not found in Framowork or OBR.");
					// The placeholder keeps the required name and version range so the dependency
					// stays listed even when it cannot be loaded. It is marked as not represented.
					JOSGiBundleImpl newBundle = new JOSGiBundleImpl();
					newBundle.setName(rqBundle.getValue());
					newBundle.setRepresented(false);
					newBundle.setVersion(rqBundle.getVersion());
					resolvedBundle = newBundle;
				}
				jBnds.add(resolvedBundle);
			}
			bundle.setRequiredBundles(jBnds);
		}
	}

	/**
	 * Resolve required bundle and tries to find it in already installed bundles
	 * in OSGi Framework. If no matching bundle is found then returns null,
	 * otherwise all classes are load and returned.
	 * 
	 * @param bundle
	 *            bundle informations form Manifest
	 * @return resolved bundle or null
	 */
	private JOSGiBundle resolveFromFramework(RequireBundle bundle) {
		// Without a bundle context neither the framework nor OBR can be queried, so every required
		// bundle ends up as a placeholder.
		if (bundleContext == null) {
			// ignore if no bundle context is available
			return null;
		}

		// List of Loaded bundles
		Bundle[] bundles = bundleContext.getBundles();
		if (bundles != null && bundles.length > 0) {
			for (int i = 0; i < bundles.length; i++) {
				// reading headers
				Dictionary<String, String> headers = bundles[i].getHeaders();
				String symbolicName = headers.get(Constants.BUNDLE_SYMBOLICNAME);
				String version = headers.get(Constants.BUNDLE_VERSION);
				String location = bundles[i].getLocation();

				// Bundles lacking a symbolic name, version or location are skipped. The version
				// string is parsed only after this check.
				if (symbolicName != null && version != null && location != null) {
					JOSGiVersion jVersion = new JOSGiVersionImpl(version);
					// check bundle name and version
					if (symbolicName.equals(bundle.getValue()) && bundle.getVersion().matchVersion(jVersion)) {
						try {
							logger.debug("Found bundle in Framework " + location);
							logger.debug("Trying to load ...");
							// loads JOSGiBundle
							BundleFactory fac = new JARBundleFactory(bundleContext);
							fac.addClassPaths(this.additionalClassPaths);
							return fac.getBundle(location);
						} catch (JOSGiBundleNotFoundException e) {
							// ignore exception, continue in cycle
							logger.error("Can not load bundle '" + bundle.getValue() + "-" + bundle.getVersion()
									+ "' via OBR", e);
						}
					}
				}
			}
		}
		return null;
	}

	/**
	 * Resolve required bundle via OBR repository. If no matching bundle is
	 * found then returns null, otherwise all classes are load and returned.
	 * 
	 * @param bundle
	 *            bundle informations form Manifest
	 * @return resolved JOSGiBundle or null
	 */
	private JOSGiBundle resolveFromOBR(RequireBundle bundle) {

		// Resolve bundle on the OSGi Bundle Repository (OBR)
		if (bundleContext != null) {

			logger.debug("Resolivng budnle from OBR: " + bundle.getValue());
			String filterStr = composeFilterString(bundle.getValue(), bundle.getVersion());

			ServiceReference adminRef = bundleContext.getServiceReference(RepositoryAdmin.class.getName());

			RepositoryAdmin repoAdmin = adminRef != null ? (RepositoryAdmin) bundleContext.getService(adminRef) : null;
			if (repoAdmin != null) {

				logger.debug("Using OBR repositories: " + repoAdmin.listRepositories());
				logger.debug("Discovering " + filterStr);

				// Only the first discovered resource is used. If it fails to load, null is
				// returned and no other resource is tried.
				Resource[] resources = repoAdmin.discoverResources(filterStr);

				if (resources != null && resources.length > 0) {
					try {
						logger.debug("Found bundle in OBR " + resources[0].getURL().toString());
						logger.debug("Trying to load ...");

						BundleFactory fac = new JARBundleFactory(bundleContext);
						fac.addClassPaths(this.additionalClassPaths);
						return fac.getBundle(resources[0].getURL().toString());
					} catch (JOSGiBundleNotFoundException e) {
						// ignore exception
						logger.error("Can not load bundle '" + bundle.getValue() + "-" + bundle.getVersion()
								+ "' via OBR", e);
						return null;
					}
				}
			}
		}
		return null;
	}

	/**
	 * Compose filter string for use in OBR repository
	 * 
	 * @param symbolicName
	 *            bundle symbolic name
	 * @param versionRange
	 *            version range
	 * @return filter string
	 */
	private String composeFilterString(String symbolicName, JOSGiVersionRange versionRange) {
		// The opening "(&" is closed by the final append. For example, name a.b with range
		// [1.0.0,2.0.0) gives (&(symbolicname=a.b)(version>=1.0.0)(version<2.0.0)), and a null
		// range gives (&(symbolicname=a.b)).
		StringBuffer sb = new StringBuffer("(&(symbolicname=" + symbolicName + ")");

		// Each bound picks an inclusive or exclusive comparison from the range flags.
		if (versionRange != null) {
			// Lower bound
			if (versionRange.isIncludeLower()) {
				sb.append("(version>=").append(versionRange.getLowerBound()).append(")");
			} else {
				sb.append("(version>").append(versionRange.getLowerBound()).append(")");
			}

			// Upper bound
			if (versionRange.isIncludeUpper()) {
				sb.append("(version<=").append(versionRange.getUpperBound()).append(")");
			} else {
				sb.append("(version<").append(versionRange.getUpperBound()).append(")");
			}
		}
		sb.append(")");
		return sb.toString();
	}
}
