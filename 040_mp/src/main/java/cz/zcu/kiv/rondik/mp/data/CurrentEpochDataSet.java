/*
 * Holds one epoch's sample values with its index, description and type, all fixed by the
 * constructor and read back through getters.
 */
package cz.zcu.kiv.rondik.mp.data;

/**
 * Class for encapsulating data related to current epoch
 */
public class CurrentEpochDataSet {
	private double[] values;
	private int index;
	private String description;
	private String type;

	public CurrentEpochDataSet(double[] values, int index, String description, String type) {
		this.values = values;
		this.index = index;
		this.description = description;
		this.type = type;
	}

	/**
	 * Returns the array reference passed to the constructor, so caller changes to its elements
	 * show through here.
	 */
	public double[] getValues() {
		return values;
	}

	public int getIndex() {
		return index;
	}

	public String getDescription() {
		return description;
	}

	public String getType() {
		return type;
	}
}
