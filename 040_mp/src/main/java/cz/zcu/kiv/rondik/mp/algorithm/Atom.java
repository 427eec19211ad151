package cz.zcu.kiv.rondik.mp.algorithm;

/**
 * An atom of a matching pursuit decomposition: a function which can be subtracted from the signal.
 */
public abstract class Atom {

	/**
	 * Difference of the signal and this atom (sum of absolute differences); the smaller, the better the atom fits.
	 */
	protected double difference;

	/**
	 * @return difference of the signal and this atom
	 */
	public double getDifference() {
		return difference;
	}

	/**
	 * @param difference difference of the signal and this atom
	 */
	public void setDifference(double difference) {
		this.difference = difference;
	}

	/**
	 * @param length length of the signal
	 * @return values of this atom in a signal of the given length
	 */
	public abstract double[] getValues(int length);

	/**
	 * Subtracts this atom from the signal in place.
	 * 
	 * @param signal signal values
	 */
	public void subtrackFrom(double[] signal) {
		double[] values = getValues(signal.length);
		for (int i = 0; i < signal.length; i++) {
			signal[i] -= values[i];
		}
	}
}
