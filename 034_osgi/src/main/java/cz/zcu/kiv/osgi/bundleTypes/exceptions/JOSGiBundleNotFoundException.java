package cz.zcu.kiv.osgi.bundleTypes.exceptions;

/**
 * Model for OSGiBundle not found exception for accessing issues.
 * 
 */
public class JOSGiBundleNotFoundException extends JOSGiBundleException {

	private static final long serialVersionUID = -2544056862769232417L;

	public JOSGiBundleNotFoundException() {
		super();
	}

	public JOSGiBundleNotFoundException(String message, Throwable cause) {
		super(message, cause);
	}

	public JOSGiBundleNotFoundException(String message) {
		super(message);
	}

	public JOSGiBundleNotFoundException(Throwable cause) {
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
