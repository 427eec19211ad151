package cz.zcu.kiv.osgi.bundleTypes.impl;

import cz.zcu.kiv.osgi.bundleTypes.JOSGiDeploymentPackage;

/**
 * This is implementation of deployment package.
 * <p>
 * data provided by this class is the same as it is in {@link JOSGiBundleImpl}.
 * These attributes are encapsulated in superclass so we present only methods for
 * model and do not maintain symbolic name in client code.
 * 
 */
public class JOSGiDeploymentPackageImpl extends JOSGiDeployableImpl implements
		JOSGiDeploymentPackage {

	@Override
	public String toString() {
		String s = "\n JOSGiDeploymentPackage";
		s += "\n SymbolicName:" + this.getSymbolicName();
		s += "\n Version:" + this.getVersion();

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
		return s;
	}
}
