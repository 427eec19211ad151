package cz.zcu.kiv.osgi.bundleTypes.exceptions;

/**
 * Model for OSGi Bundle specific exception for operation issues.
 * 
 */
public class JOSGiBundleException extends Exception {

	private static final long serialVersionUID = -3237831890770797320L;

	public JOSGiBundleException() {
	}

	public JOSGiBundleException(String message, Throwable cause) {
		super(message, cause);
	}

	public JOSGiBundleException(String message) {
		super(message);
	}

	public JOSGiBundleException(Throwable cause) {
		super(cause);
	}

	/**
	 * Returns exception message.
	 * 
	 * @return exception message.
	 */
	@Override
	public String toString() {
		return getMessage();
	}
}
