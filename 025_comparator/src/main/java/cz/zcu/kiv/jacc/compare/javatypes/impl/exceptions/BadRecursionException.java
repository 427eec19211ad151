package cz.zcu.kiv.jacc.compare.javatypes.impl.exceptions;

/**
 * Thrown when a comparison of classes runs too deep: the difference is
 * unknown.
 */
public class BadRecursionException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public BadRecursionException(String message) {
		super(message);
	}
}
