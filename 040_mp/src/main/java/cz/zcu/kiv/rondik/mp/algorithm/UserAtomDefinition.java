package cz.zcu.kiv.rondik.mp.algorithm;

/**
 * A user function with the limits in which it is searched in a signal.
 */
public class UserAtomDefinition {

	private double[] values;
	private String name;
	private int minPosition;
	private int maxPosition;
	private double minScale;
	private double maxScale;
	private double threshold;
	private int stretch;

	/**
	 * @param values values of the function
	 * @param name name of the function
	 * @param minPosition the first position searched
	 * @param maxPosition the last position searched
	 * @param minScale the smallest multiplier of the function
	 * @param maxScale the largest multiplier of the function
	 * @param threshold the smallest correlation of the function and the signal at which the function is found
	 * @param stretch by how many samples the function may be longer than it is
	 */
	public UserAtomDefinition(double[] values, String name, int minPosition, int maxPosition, double minScale,
			double maxScale, double threshold, int stretch) {
		this.values = values;
		this.name = name;
		this.minPosition = minPosition;
		this.maxPosition = maxPosition;
		this.minScale = minScale;
		this.maxScale = maxScale;
		this.threshold = threshold;
		this.stretch = stretch;
	}

	/**
	 * @param length the new length of the function
	 * @return the function resampled to the given length (linear interpolation)
	 */
	public double[] getValues(int length) {
		double[] result = new double[length];
		for (int i = 0; i < length; i++) {
			double x = length == 1 ? 0 : (double) i * (values.length - 1) / (length - 1);
			int left = (int) x;
			int right = Math.min(left + 1, values.length - 1);
			result[i] = values[left] + (x - left) * (values[right] - values[left]);
		}
		return result;
	}

	public String getName() {
		return name;
	}

	/**
	 * @return length of the loaded function
	 */
	public int getOriginalLength() {
		return values.length;
	}

	public int getMinPosition() {
		return minPosition;
	}

	public int getMaxPosition() {
		return maxPosition;
	}

	public double getMinScale() {
		return minScale;
	}

	public double getMaxScale() {
		return maxScale;
	}

	public double getThreshold() {
		return threshold;
	}

	public int getStretch() {
		return stretch;
	}
}
