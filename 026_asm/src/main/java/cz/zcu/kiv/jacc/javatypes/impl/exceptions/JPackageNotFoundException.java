package cz.zcu.kiv.jacc.javatypes.impl.exceptions;

/** Thrown when a package is not found; the message is the name of the package. */
public class JPackageNotFoundException extends Exception {

	private static final long serialVersionUID = 1L;

	public JPackageNotFoundException(String packageName) {
		super(packageName);
	}
}
