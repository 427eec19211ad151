package cz.zcu.kiv.comav.core.export.utils;

/**
 * Custom class for EntMM exceptions.
 * 
 *
 */
public class ComAVException extends Exception {

	/**
	 * Constructs exception with exception message.
	 * 
	 * @param message Exception message.
	 */
	public ComAVException(final String message) {
		super(message);
	}
	
	/**
	 * Constructs exception with exception message and cause.
	 *  @param message Exception message.
	 *  @param e The cause.
	 */
	public ComAVException(final String message, final Throwable e) {
		super(message, e);
	}

}
