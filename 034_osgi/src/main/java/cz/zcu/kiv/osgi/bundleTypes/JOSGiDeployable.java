package cz.zcu.kiv.osgi.bundleTypes;

import cz.zcu.kiv.typesCmp.JComparable;

import java.util.List;

/**
 * This interface provides same methods as deployable element in OSGi bundle is
 * able to present in standard deployment package from Java library for both
 * OSGi Bundle and OSGi deployment package. Version is only for represented
 * OSGi Deployment Package or OSGi Bundle.
 * 
 */
public interface JOSGiDeployable extends JComparable {

	/**
	 * Get explicit symbolic name for bundle or deployment package. In a OSGi Bundle
	 * represents Bundle-SymbolicName header attribute.
	 * 
	 * @return symbolic name
	 */
	public String getSymbolicName();

	/**
	 * Get exported packages by this OSGi deployment package or this OSGi 
	 * bundle.
	 * <p>
	 * There is the place where exported packages versions are saved in OSGi Bundle.
	 * 
	 * @return exported packages
	 */
	public List<JOSGiPackage> getExportedPackages();

	/**
	 * Get exported services by this OSGi deployment package or this OSGi 
	 * bundle.
	 * 
	 * @return exported services
	 */
	public List<JOSGiService> getExportedServices();

	/**
	 * Get imported packages by this OSGi deployment package or this OSGi 
	 * bundle.
	 * <p>
	 * There is the place where imported packages versions are saved in OSGi Bundle.
	 * 
	 * @return imported packages
	 */
	public List<JOSGiPackage> getImportedPackages();

	/**
	 * Get imported services by this OSGi deployment package or this OSGi 
	 * bundle.
	 * 
	 * @return imported services
	 */
	public List<JOSGiService> getImportedServices();

	/**
	 * Get required bundles for this OSGi deployment package or this OSGi 
	 * bundle.
	 * <p>
	 * There is the place where required bundle versions are saved in OSGi Bundle.
	 * 
	 * @return required bundles
	 */
	public List<JOSGiBundle> getRequiredBundles();

	/**
	 * This accessor method returns version of bundle represented by this 
	 * OSGi deployment package or OSGi Bundle.
	 * 
	 * @return version of OSGi deployment unit.
	 */
	public JOSGiComparableVersion getVersion();
}
