package cz.zcu.kiv.osgi.bundleTypes.impl;

import cz.zcu.kiv.osgi.bundleTypes.JOSGiBundle;
import cz.zcu.kiv.osgi.bundleTypes.JOSGiComparableVersion;
import cz.zcu.kiv.osgi.bundleTypes.JOSGiDeployable;
import cz.zcu.kiv.osgi.bundleTypes.JOSGiPackage;
import cz.zcu.kiv.osgi.bundleTypes.JOSGiService;
import cz.zcu.kiv.osgi.bundleTypes.JOSGiVersion;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of methods common for OSGi Bundle and for OSGi Deployment
 * Package.
 *
 */
public class JOSGiDeployableImpl implements JOSGiDeployable {

	private String symbolicName;

	private JOSGiComparableVersion version;

	private List<JOSGiPackage> exportedPackages = new ArrayList<JOSGiPackage>(0);

	private List<JOSGiPackage> importedPackages = new ArrayList<JOSGiPackage>(0);

	private List<JOSGiService> exportedServices = new ArrayList<JOSGiService>(0);

	private List<JOSGiService> importedServices = new ArrayList<JOSGiService>(0);

	private List<JOSGiBundle> requiredBundles = new ArrayList<JOSGiBundle>(0);

	public JOSGiDeployableImpl() {
	}

	public JOSGiDeployableImpl(String symbolicName,
			JOSGiVersion version,
			List<JOSGiPackage> exportedPackages,
			List<JOSGiPackage> importedPackages,
			List<JOSGiService> exportedServices,
			List<JOSGiService> importedServices,
			List<JOSGiBundle> requiredBundles) {
		this.symbolicName = symbolicName;
		this.version = version;
		this.exportedPackages = exportedPackages;
		this.importedPackages = importedPackages;
		this.exportedServices = exportedServices;
		this.importedServices = importedServices;
		this.requiredBundles = requiredBundles;
	}

	/**
	 * Get explicit symbolic name for bundle or deployment pack. In a OSGi Bundle
	 * represents Bundle-SymbolicName header attribute.
	 *
	 * @return symbolic name
	 */
	public String getSymbolicName() {
		return this.symbolicName;
	}

	/**
	 * Get exported packages by this OSGi deployment package or this OSGi bundle.
	 * <p>
	 * There is the place where exported packages versions are saved in OSGi
	 * Bundle.
	 *
	 * @return exported packages
	 */
	public List<JOSGiPackage> getExportedPackages() {
		return exportedPackages;
	}

	/**
	 * Get imported packages by this OSGi deployment package or this OSGi bundle.
	 * <p>
	 * There is the place where imported packages versions are saved in OSGi
	 * Bundle.
	 *
	 * @return imported packages
	 */
	public List<JOSGiPackage> getImportedPackages() {
		return importedPackages;
	}

	/**
	 * Get exported services by this OSGi deployment package or this OSGi bundle.
	 *
	 * @return exported services
	 */
	public List<JOSGiService> getExportedServices() {
		return this.exportedServices;
	}

	/**
	 * Get imported services by this OSGi deployment package or this OSGi bundle.
	 *
	 * @return imported services
	 */
	public List<JOSGiService> getImportedServices() {
		return this.importedServices;
	}

	/**
	 * Get required bundles for this OSGi deployment package or this OSGi bundle.
	 * <p>
	 * There is the place where required bundle versions are saved in OSGi Bundle.
	 *
	 * @return required bundles
	 */
	public List<JOSGiBundle> getRequiredBundles() {
		return requiredBundles;
	}

	/**
	 * This accessor method returns version of bundle represented by this OSGi
	 * deployment package or OSGi Bundle.
	 *
	 * @return version of OSGi deployment unit.
	 */
	public JOSGiComparableVersion getVersion() {
		return this.version;
	}

	/**
	 * Symbolic name setter.
	 *
	 * @param symbolicName
	 */
	public void setSymbolicName(String symbolicName) {
		this.symbolicName = symbolicName;
	}

	/**
	 * Set version of this deployment unit.
	 *
	 * @param version
	 */
	public void setVersion(JOSGiComparableVersion version) {
		this.version = version;
	}

	/**
	 * Setter for exported packages.
	 *
	 * @param exportedPackages
	 */
	public void setExportedPackages(List<JOSGiPackage> exportedPackages) {
		this.exportedPackages = exportedPackages;
	}

	/**
	 * Setter for imported packages.
	 *
	 * @param importedPackages
	 */
	public void setImportedPackages(List<JOSGiPackage> importedPackages) {
		this.importedPackages = importedPackages;
	}

	/**
	 * Setter for exported services.
	 *
	 * @param exportedServices
	 */
	public void setExportedServices(List<JOSGiService> exportedServices) {
		this.exportedServices = exportedServices;
	}

	/**
	 * Setter for imported services.
	 *
	 * @param importedServices
	 */
	public void setImportedServices(List<JOSGiService> importedServices) {
		this.importedServices = importedServices;
	}

	/**
	 * Setter for required bundles.
	 *
	 * @param requiredBundles
	 */
	public void setRequiredBundles(List<JOSGiBundle> requiredBundles) {
		this.requiredBundles = requiredBundles;
	}
}
