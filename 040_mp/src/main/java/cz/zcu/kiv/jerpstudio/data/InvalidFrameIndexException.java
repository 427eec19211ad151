package cz.zcu.kiv.jerpstudio.data;

/**
 * Thrown when a frame (sample) outside the signal is asked for.
 */
public class InvalidFrameIndexException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * @param frame the frame asked for
	 */
	public InvalidFrameIndexException(long frame) {
		super("Invalid frame index: " + frame);
	}
}
