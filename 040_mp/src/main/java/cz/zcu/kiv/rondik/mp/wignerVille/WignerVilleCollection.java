package cz.zcu.kiv.rondik.mp.wignerVille;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Collection of Wigner-Ville Atoms used for drawing Wigner-Ville Map.
 */
public class WignerVilleCollection implements Iterable<WignerVilleAtom> {

	/**
	 * Iterator for WignerVilleCollection.
	 */
	private class WignerVilleCollectionIterator implements Iterator<WignerVilleAtom> {

		private WignerVilleCollection wvc;
		private int index;

		/**
		 * Creates instance of WignerVilleCollectionIterator.
		 * @param wvc collection
		 */
		public WignerVilleCollectionIterator(WignerVilleCollection wvc) {
			this.wvc = wvc;
			index = 0;
		}

		@Override
		public boolean hasNext() {
			if (index < wvc.size()) {
				return true;
			}
			return false;
		}

		@Override
		public WignerVilleAtom next() {
			return wvc.getAtom(index++);
		}

		@Override
		public void remove() {
			throw new UnsupportedOperationException();
		}
	}

	
	/**
	 * Sampling frequency.
	 */
	private double samplingFrequency = 1;

	/**
	 * Dimension of base.
	 */
	private int baseDimension;

	/**
	 * WignerVilleAtoms.
	 */
	private List<WignerVilleAtom> atoms = new ArrayList<WignerVilleAtom>();

	/**
	 * @return the samplingFrequency
	 */
	public double getSamplingFrequency() {
		return samplingFrequency;
	}

	/**
	 * @param samplingFrequency the samplingFrequency to set
	 */
	public void setSamplingFrequency(double samplingFrequency) {
		this.samplingFrequency = samplingFrequency;
	}

	/**
	 * @return the baseDimension
	 */
	public int getBaseDimension() {
		return baseDimension;
	}

	/**
	 * @param baseDimension the baseDimension to set
	 */
	public void setBaseDimension(int baseDimension) {
		this.baseDimension = baseDimension;
	}

	/**
	 * @return number of atoms
	 */
	public int size() {
		return atoms.size();
	}

	/**
	 * Adds Wigner-Ville atom.
	 * @param atom atom to add
	 */
	public void addAtom(WignerVilleAtom atom) {
		atoms.add(atom);
	}

	/**
	 * Gets atom.
	 * @param index index
	 * @return Wigner-Ville atom
	 */
	public WignerVilleAtom getAtom(int index) {
		return atoms.get(index);
	}

	@Override
	public String toString() {
		String retval = "";
		for (WignerVilleAtom a : atoms) {
			retval += a.toString() + "\n";
		}
		return retval;
	}

	@Override
	public Iterator<WignerVilleAtom> iterator() {
		return new WignerVilleCollectionIterator(this);
	}
}
