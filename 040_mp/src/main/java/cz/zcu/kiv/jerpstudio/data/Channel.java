package cz.zcu.kiv.jerpstudio.data;

/**
 * One recorded channel (electrode) of a signal.
 */
public class Channel {

	private String name;

	/**
	 * @param name name of the channel
	 */
	public Channel(String name) {
		this.name = name;
	}

	/**
	 * @return name of the channel
	 */
	public String getName() {
		return name;
	}
}
