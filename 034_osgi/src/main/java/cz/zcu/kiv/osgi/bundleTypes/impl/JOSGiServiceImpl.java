package cz.zcu.kiv.osgi.bundleTypes.impl;

import cz.zcu.kiv.jacc.javatypes.JClass;
import cz.zcu.kiv.osgi.bundleTypes.JOSGiService;

/**
 * Implementation of {@link JOSGiService}.
 * 
 */
public class JOSGiServiceImpl implements JOSGiService {

	private String className;

	private boolean represented;

	private JClass interfaceJClass;

	public JOSGiServiceImpl() {
	}

	public JOSGiServiceImpl(String className, boolean represented,
 JClass interfaceJClass) {
		this.className = className;
		this.represented = represented;
		this.interfaceJClass = interfaceJClass;
	}

	public JOSGiServiceImpl(String className, boolean represented) {
		this(className, represented, null);
	}

	/**
	 * This function returns name for exported service when it is implemented.
	 *
	 * @return the name of service
	 */
	public String getClassName() {
		return this.className;
	}

	/**
	 * setter for class name;
	 *
	 * @param className
	 */
	public void setClassName(String className) {
		this.className = className;
	}

	/**
	 * This function returns Service representation information. If OSGi service is
	 * presented in compared archive true is returned, otherwise false. In this
	 * case is no need for OSGi Deployment Packet of this Service.
	 *
	 * @return present in new archive
	 */
	public boolean isRepresented() {
		return this.represented;
	}

	/**
	 * Setter for service representation in compared deployment unit.
	 *
	 * @param represented
	 */
	public void setRepresented(boolean represented) {
		this.represented = represented;
	}

	/**
	 * This function returns service interface presentation in this service.
	 *
	 * @return the service interface class
	 */
	public JClass getInterfaceJClass() {
		return this.interfaceJClass;
	}

	/**
	 * Setter for interface class.
	 *
	 * @param interfaceClass
	 */
	public void setInterfaceJClass(
			JClass interfaceClass) {
		this.interfaceJClass = interfaceClass;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer( "Service:" + this.className).append("\n");
		sb.append("  represented: " + this.represented);
		if(this.represented) {
			sb.append("\n").append("  interface: " + this.interfaceJClass);
		}
		return sb.append("\n").toString();
	}
}
