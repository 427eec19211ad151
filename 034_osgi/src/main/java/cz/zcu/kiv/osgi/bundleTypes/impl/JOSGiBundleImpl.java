package cz.zcu.kiv.osgi.bundleTypes.impl;

import cz.zcu.kiv.osgi.bundleTypes.JOSGiBundle;
import cz.zcu.kiv.osgi.bundleTypes.JOSGiPackage;
import cz.zcu.kiv.osgi.bundleTypes.JOSGiService;
import cz.zcu.kiv.osgi.bundleTypes.JOSGiVersion;

import java.util.List;

/**
 * Implementation of OSGi Bundle.
 * 
 */
public class JOSGiBundleImpl extends JOSGiDeployableImpl implements JOSGiBundle {

	private String name;

	private boolean represented;

	public JOSGiBundleImpl() {
	}

	public JOSGiBundleImpl(String name, String symbolicName,
			JOSGiVersion version, boolean represented,
			List<JOSGiPackage> exportedPackages,
			List<JOSGiPackage> importedPackages,
			List<JOSGiService> exportedServices,
			List<JOSGiService> importedServices,
			List<JOSGiBundle> requiredBundles) {
		super(symbolicName, version, exportedPackages, importedPackages,
				exportedServices, importedServices, requiredBundles);
		this.name = name;
		this.represented = represented;
	}

	/**
	 * This accessor method returns name of the OSGi Bundle. OSGi Deployment
	 * package is specified only by SymbolicName and version of bundle
	 * represented by this Deployment package.
	 * 
	 * @return human readable OSGi Bundle name.
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * This accessor method returns representation information. If oSGi Bundle
	 * is presented in compared archive true is returned, otherwise false. In
	 * this case is no need for OSGi Deployment Packet of this bundle.
	 * 
	 * @return present in new archive.
	 */
	public boolean isRepresented() {
		return this.represented;
	}

	/**
	 * Setter method for attribute name.
	 * 
	 * @param name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Setter method for attribute representation.
	 * 
	 * @param set
	 */
	public void setRepresented(boolean set) {
		this.represented = set;
	}

	@Override
	public String toString() {
		String s = "\n JOSGiBundle";
		s += "\n Name:" + this.name;
		s += "\n SymbolicName:" + this.getSymbolicName();
		s += "\n Version:" + this.getVersion();
		if (!isRepresented()) {
			s += "\n Represented: No";
		} else {
			s += "\n Represented: Yes";
			s += "\n\n ExportedPackages:";
			if (this.getExportedPackages() != null) {
				s += "\n" + this.getExportedPackages().toString();
			} else {
				s += "null";
			}
			s += "\n\n ImportedPackages:";
			if (this.getImportedPackages() != null) {
				s += "\n" + this.getImportedPackages().toString();
			} else {
				s += "null";
			}

			s += "\n\n ExportedServices:";
			if (this.getExportedServices() != null) {
				s += "\n" + this.getExportedServices().toString();
			} else {
				s += "null";
			}

			s += "\n\n ImportedServices:";
			if (this.getImportedServices() != null) {
				s += "\n" + this.getImportedServices().toString();
			} else {
				s += "null";
			}

			s += "\n\n RequiredBundles:";
			if (this.getRequiredBundles() != null) {
				s += "\n" + this.getRequiredBundles().toString();
			} else {
				s += "null";
			}
		}
		return s;
	}
}
