package cz.zcu.kiv.rondik.mp.algorithm;

import java.util.Arrays;

/**
 * Class implements MPFFT algorithm for finding sparse representation of signal
 * in the given bases
 * 
 */
public class MPFFT {

	private Base[] bases;

	/**
	 * The constructor
	 * 
	 * @param bases
	 *            bases searched for the best atoms
	 */
	public MPFFT(Base... bases) {
		this.bases = bases;
	}

	/**
	 * Main method for computation a matching pursuit with fast Fourier
	 * transform. In each iteration the atom with the smallest difference from
	 * the signal is chosen from all bases and subtracted from the signal. The
	 * decomposition runs until required number of iterations is reached.
	 * 
	 * @param values
	 *            input signal to decomposition, its length must be a power of two
	 * @param maxIterations
	 *            required number of iterations
	 * @return returns linear combination of atoms describing the signal
	 */
	public DecompositionCollection doMP(double[] values, int maxIterations) throws IllegalArgumentException {
		double nDouble = Math.log(values.length) / Math.log(2);
		long nLong = Math.round(Math.log(values.length) / Math.log(2));
		double ALLOWANCE = 1E-32;
		if (maxIterations <= 0 || Math.abs(nDouble - nLong) > ALLOWANCE) {
			throw new IllegalArgumentException();
		}
		DecompositionCollection decomposition = new DecompositionCollection(Arrays.copyOf(values, values.length));
		Atom atom = null;
		for (int k = 0; k < maxIterations; k++) {
			Atom optimalAtom = null;
			for (Base f : bases) {
				atom = f.getOptimalAtom(values);
				if (optimalAtom == null || optimalAtom.getDifference() > atom.getDifference()) {
					optimalAtom = atom;
				}
			}
			// Adding the found atom to the decomposition record
			decomposition.addAtom(optimalAtom);

			// We have the best atom in decomposition record and subtract it
			// from analyzed datas
			optimalAtom.subtrackFrom(values);

		}
		return decomposition;
	}

}
