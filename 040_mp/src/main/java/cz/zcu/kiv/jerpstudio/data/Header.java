package cz.zcu.kiv.jerpstudio.data;

import java.util.List;

/**
 * Header of a loaded signal: its channels and its length.
 */
public class Header {

	private List<Channel> channels;
	private long numberOfSamples;

	/**
	 * @param channels channels of the signal
	 * @param numberOfSamples number of frames in every channel
	 */
	public Header(List<Channel> channels, long numberOfSamples) {
		this.channels = channels;
		this.numberOfSamples = numberOfSamples;
	}

	/**
	 * @return channels of the signal
	 */
	public List<Channel> getChannels() {
		return channels;
	}

	/**
	 * @return number of frames in every channel
	 */
	public long getNumberOfSamples() {
		return numberOfSamples;
	}
}
