package cz.zcu.kiv.jerpstudio.data;

/**
 * Values of all channels of a loaded signal.
 */
public class Buffer {

	/**
	 * values[channel][frame]
	 */
	private double[][] values;

	/**
	 * @param values values indexed by channel, then by frame
	 */
	public Buffer(double[][] values) {
		this.values = values;
	}

	/**
	 * @param channel index of the channel
	 * @param frame index of the frame
	 * @return the value of the channel in the frame
	 * @throws InvalidFrameIndexException if the frame is outside the signal
	 */
	public double getValue(int channel, long frame) throws InvalidFrameIndexException {
		if (frame < 0 || frame >= values[channel].length) {
			throw new InvalidFrameIndexException(frame);
		}
		return values[channel][(int) frame];
	}
}
