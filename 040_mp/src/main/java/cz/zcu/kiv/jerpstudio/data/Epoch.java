package cz.zcu.kiv.jerpstudio.data;

/**
 * A marked place in the signal where an epoch starts.
 */
public class Epoch {

	private long position;
	private String type;
	private String description;

	/**
	 * @param position the first frame of the epoch
	 * @param type type of the marker (e.g. Stimulus)
	 * @param description description of the marker (e.g. S 1)
	 */
	public Epoch(long position, String type, String description) {
		this.position = position;
		this.type = type;
		this.description = description;
	}

	/**
	 * @return the first frame of the epoch
	 */
	public long getPosition() {
		return position;
	}

	/**
	 * @return type of the marker
	 */
	public String getType() {
		return type;
	}

	/**
	 * @return description of the marker
	 */
	public String getDescription() {
		return description;
	}
}
