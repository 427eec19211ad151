package cz.zcu.kiv.osgi.bundleTypes;

/**
 * OSGi deployment unit that contains code and resources. Besides the common
 * deployable attributes it holds a human readable name of the OSGi deployment
 * unit and a flag telling whether the bundle is represented.
 * 
 * 
 */
public interface JOSGiBundle extends JOSGiDeployable {

	/**
	 * This accessor method returns name of the OSGi Bundle. OSGi Deployment
	 * package is specified only by SymbolicName and version of bundle
	 * represented by this Deployment package.
	 * 
	 * @return human readable OSGi Bundle name.
	 */
	public String getName();

	/**
	 * This accessor method returns representation information. If oSGi Bundle
	 * is presented in compared archive true is returned, otherwise false. In
	 * this case is no need for OSGi Deployment Packet of this bundle.
	 * 
	 * @return present in new archive.
	 */
	public boolean isRepresented();

}
