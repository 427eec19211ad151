package cz.zcu.kiv.rondik.mp.algorithm;

/**
 * Finds the position in which a function correlates best with a signal. The correlation in a position is the sum
 * of the products of the function and the signal from that position on.
 */
public class CorrelationAlgorithm {

	private double maxConvolutionValue = Double.NEGATIVE_INFINITY;
	private int maxPosition;
	private double[] maxFunction;

	/**
	 * Computes the correlation in all positions from minPosition to maxPosition (at most to the end of the signal).
	 * 
	 * @param signal signal values
	 * @param function function searched in the signal
	 * @param minPosition the first position
	 * @param maxPosition the last position
	 */
	public CorrelationAlgorithm(double[] signal, double[] function, int minPosition, int maxPosition) {
		maxPosition = Math.min(maxPosition, signal.length - 1);
		maxPosition = Math.max(maxPosition, minPosition);
		for (int p = minPosition; p <= maxPosition; p++) {
			double sum = 0;
			for (int i = 0; i < function.length && p + i < signal.length; i++) {
				sum += signal[p + i] * function[i];
			}
			if (sum > maxConvolutionValue) {
				maxConvolutionValue = sum;
				this.maxPosition = p;
			}
		}
		maxFunction = new double[signal.length];
		for (int i = 0; i < function.length && this.maxPosition + i < signal.length; i++) {
			maxFunction[this.maxPosition + i] = function[i];
		}
	}

	/**
	 * @return the best correlation
	 */
	public double getMaxConvolutionValue() {
		return maxConvolutionValue;
	}

	/**
	 * @return the position of the best correlation
	 */
	public int getMaxPosition() {
		return maxPosition;
	}

	/**
	 * @return the function placed in the position of the best correlation, in a signal of the signal's length
	 */
	public double[] getMaxFunction() {
		return maxFunction;
	}
}
