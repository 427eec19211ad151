package cz.zcu.kiv.typesCmp;

/** Thrown when two objects can not be compared. */
public class ComparatorException extends Exception {

	private static final long serialVersionUID = 1L;

	public ComparatorException(String message) {
		super(message);
	}
}
