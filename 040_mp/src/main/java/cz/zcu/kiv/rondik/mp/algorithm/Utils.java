package cz.zcu.kiv.rondik.mp.algorithm;

/**
 * Tool class for providing basic useful methods
 *
 */
public class Utils {

	/**
	 * @param u relative position of values
	 * @return returns value of Gaussian window for relative position u 
	 */
	public static double valueOfGaussianWindow(double u) {
		return Math.exp(-Math.PI * Math.pow(u, 2));
	}

	private Utils() {
	}

}
