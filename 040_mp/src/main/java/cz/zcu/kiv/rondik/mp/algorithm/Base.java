package cz.zcu.kiv.rondik.mp.algorithm;

/**
 * This interface is for all bases that can be used in MPFFT algorithm
 */

public interface Base {

	/**
	 * Returns the best atom found in actual base for signal
	 * @param signal
	 * @return best atom from this base
	 */
	public Atom getOptimalAtom(double[] signal);
}
