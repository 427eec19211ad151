package cz.zcu.kiv.jacc.javatypes.impl.exceptions;

/**
 * Thrown when the content of a type is needed and the type is not present
 * (not fully represented); the cause tells which type it is.
 */
public class JTypeNotPresentException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public JTypeNotPresentException(String typeName, Throwable cause) {
		super("Type " + typeName + " not present", cause);
	}
}
