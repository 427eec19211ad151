package cz.zcu.kiv.osgi.bundleTypes;

import cz.zcu.kiv.jacc.javatypes.JClass;

/**
 * 
 * Interface for composition of type {@link JClass} need of class name and 
 * represented flag. When the service is represented so represented flag is set 
 * to true and class itself can be accessed by {@link #getInterfaceJClass()}
 * method.
 * 
 */
public interface JOSGiService extends JOSGiBundleMember {

	/**
	 * This function returns name for exported service when it is implemented.
	 * @return the name of service
	 */
	public String getClassName();

	/**
	 * This function returns Service representation information. If OSGi service 
	 * is presented in compared archive true is returned, 
	 * otherwise false. In this case is no need for OSGi Deployment Packet 
	 * of this Service.
	 * @return present in new archive
	 */
	public boolean isRepresented();

	/**
	 * The function is supposed to represent service interface.
	 * @return the {@link JClass} of service interface
	 */
	public JClass getInterfaceJClass();

}
