package cz.zcu.kiv.osgi.bundleTypes;

import cz.zcu.kiv.jacc.javatypes.JClass;
import cz.zcu.kiv.typesCmp.JComparable;

import java.util.List;

/**
 * Definition of package item of OSGi bundle as imported and exported. It is not only
 * defined by its name but furthermore with version that 
 * includes interface for package range definition.
 * 
 *
 */
public interface JOSGiPackage extends JOSGiBundleMember, JComparable {

	/**
	 * This function returns name for package.
	 * @return package name
	 */
	public String getName();

	/**
	 * This function returns version for package.
	 * @return package version
	 */
	public JOSGiComparableVersion getVersion();

	/**
	 * This function returns presentation information. If this 
	 * OSGi package is presented in compared archive true is returned, 
	 * otherwise false. In this case is no need for OSGi Deployment Packet 
	 * of this bundle.
	 * @return present in new archive
	 */
	public boolean isRepresented();

	/**
	 * This method gets classes of this package when it is represented, only 
	 * there is meaningful list, please check {@link #isRepresented()}.
	 * @return
	 * 		list of hold Java classes.
	 */
	public List<JClass> getClasses();
}
