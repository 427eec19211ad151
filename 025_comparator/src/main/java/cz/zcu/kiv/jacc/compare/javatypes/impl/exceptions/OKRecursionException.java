package cz.zcu.kiv.jacc.compare.javatypes.impl.exceptions;

/**
 * Thrown when two classes are to be compared while they are being compared
 * already: the outer comparison gives their difference, so the inner one adds
 * nothing.
 */
public class OKRecursionException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public OKRecursionException(String message) {
		super(message);
	}
}
