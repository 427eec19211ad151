package cz.zcu.kiv.jacc.javatypes.impl.exceptions;

/** Thrown when a class is not found; the message is the name of the class. */
public class JClassNotFoundException extends Exception {

	private static final long serialVersionUID = 1L;

	public JClassNotFoundException(String className) {
		super(className);
	}
}
