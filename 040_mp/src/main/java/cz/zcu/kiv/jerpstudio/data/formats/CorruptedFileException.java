package cz.zcu.kiv.jerpstudio.data.formats;

/**
 * Thrown when a signal file cannot be read: its format is unknown or its content is broken.
 */
public class CorruptedFileException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * @param message what is wrong with the file
	 */
	public CorruptedFileException(String message) {
		super(message);
	}
}
