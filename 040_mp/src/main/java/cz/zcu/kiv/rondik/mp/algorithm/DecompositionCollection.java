package cz.zcu.kiv.rondik.mp.algorithm;

import java.util.ArrayList;
import java.util.List;

/**
 * The result of a decomposition: the original signal and the atoms found, in the order they were found.
 */
public class DecompositionCollection {

	private double[] original;
	private List<Atom> atoms = new ArrayList<Atom>();

	/**
	 * @param original the decomposed signal
	 */
	public DecompositionCollection(double[] original) {
		this.original = original;
	}

	/**
	 * @param atom the next atom found
	 */
	public void addAtom(Atom atom) {
		atoms.add(atom);
	}

	/**
	 * @return number of atoms
	 */
	public int size() {
		return atoms.size();
	}

	/**
	 * @param index index of the atom
	 * @return the atom
	 */
	public Atom getAtom(int index) {
		return atoms.get(index);
	}

	/**
	 * @param level number of atoms used
	 * @return the sum of the first level atoms
	 */
	public double[] getReconstruction(int level) {
		double[] reconstruction = new double[original.length];
		for (int i = 0; i < level; i++) {
			double[] values = atoms.get(i).getValues(original.length);
			for (int j = 0; j < reconstruction.length; j++) {
				reconstruction[j] += values[j];
			}
		}
		return reconstruction;
	}

	/**
	 * @param iteration number of atoms subtracted, 0 to size()
	 * @return the signal after the first iteration atoms were subtracted from it
	 */
	public double[] getSignalHistory(int iteration) {
		double[] signal = original.clone();
		for (int i = 0; i < iteration; i++) {
			atoms.get(i).subtrackFrom(signal);
		}
		return signal;
	}

	/**
	 * @param iteration index of the atom
	 * @return values of the atom found in the iteration
	 */
	public double[] getAtomHistory(int iteration) {
		return atoms.get(iteration).getValues(original.length);
	}

	/**
	 * @param level number of atoms used
	 * @return the original signal less its reconstruction from the first level atoms
	 */
	public double[] getReconstructionDifference(int level) {
		return getSignalHistory(level);
	}
}
