package cz.zcu.kiv.osgi.bundleTypes.impl;

import cz.zcu.kiv.jacc.javatypes.JClass;
import cz.zcu.kiv.osgi.bundleTypes.JOSGiComparableVersion;
import cz.zcu.kiv.osgi.bundleTypes.JOSGiPackage;

import java.util.List;

/**
 * Implementation of {@link JOSGiPackage}.
 * 
 * 
 */
public class JOSGiPackageImpl implements JOSGiPackage {

	private String name;

	private JOSGiComparableVersion versionInterface;

	private boolean represented;

	private List<JClass> classes;

	public JOSGiPackageImpl() {
	}
	
	public JOSGiPackageImpl(String name, JOSGiComparableVersion version,
			boolean represented, List<JClass> classes) {
		this.name = name;
		this.versionInterface = version;
		this.represented = represented;
		this.classes = classes;
	}

	public JOSGiPackageImpl(String name, JOSGiComparableVersion version,
			boolean represented) {
		this(name, version, represented, null);
	}

	/**
	 * Get name of this package
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * Get version interface
	 */
	public JOSGiComparableVersion getVersion() {
		return this.versionInterface;
	}

	/**
	 * Get information when this package is represented in new archive.
	 */
	public boolean isRepresented() {
		return this.represented;
	}

	/**
	 * Get list of classes in this package. When this package is not represented,
	 *  there is no meaningful return.
	 */
	public List<JClass> getClasses() {
		return this.classes;
	}

	/**
	 * Setter for new name.
	 * @param set
	 * 			name
	 */
	public void setName(String set) {
		this.name = set;
	}
	
	/**
	 * Set new version value.
	 * @param set
	 * 			version
	 */
	public void setVersion(JOSGiComparableVersion set) {
		this.versionInterface = set;
	}
	

	/**
	 * Set representation of archive which contains this package in deployment unit.
	 * @param set
	 * 			true when deployment unit is represented by archive
	 */
	public void setRepresented(boolean set) {
		this.represented = set;
	}
	
	/**
	 * Set all classes in this package
	 * @param set
	 * 			list of classes
	 */
	public void setClasses(List<JClass> set) {
		this.classes = set;
	}

	@Override
	public String toString() {
		String s = "JOSGiPackage " + this.name;
		return s;
	}
}
