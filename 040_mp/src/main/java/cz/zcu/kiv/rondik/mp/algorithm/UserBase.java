package cz.zcu.kiv.rondik.mp.algorithm;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;

/**
 * Base of the user functions. Observers are told (with this base as the argument) when a function is added or
 * removed.
 */
public class UserBase extends Observable implements Base, Iterable<UserAtomDefinition> {

	/**
	 * The most lengths of a stretched function tried in one search.
	 */
	private static final int STRETCH_STEPS = 8;

	private List<UserAtomDefinition> atoms = new ArrayList<UserAtomDefinition>();

	/**
	 * Finds the user function which, placed, stretched and scaled within its limits, leaves the smallest difference
	 * from the signal. A function whose best correlation with the signal is below its threshold is not taken.
	 * 
	 * @param signal signal values
	 * @return the best atom, or null if no function reaches its threshold
	 */
	@Override
	public Atom getOptimalAtom(double[] signal) {
		UsersAtom best = null;
		for (UserAtomDefinition uad : atoms) {
			int step = Math.max(1, uad.getStretch() / STRETCH_STEPS);
			for (int length = uad.getOriginalLength(); length <= uad.getOriginalLength() + uad.getStretch(); length += step) {
				double[] function = uad.getValues(length);
				CorrelationAlgorithm ca = new CorrelationAlgorithm(signal, function, uad.getMinPosition(), uad.getMaxPosition());
				if (ca.getMaxConvolutionValue() < uad.getThreshold()) {
					continue;
				}
				double energy = 0;
				for (double v : function) {
					energy += v * v;
				}
				double scale = energy == 0 ? uad.getMinScale() : ca.getMaxConvolutionValue() / energy;
				scale = Math.max(uad.getMinScale(), Math.min(uad.getMaxScale(), scale));
				double[] values = ca.getMaxFunction();
				double difference = 0;
				for (int i = 0; i < values.length; i++) {
					values[i] *= scale;
					difference += Math.abs(signal[i] - values[i]);
				}
				if (best == null || difference < best.getDifference()) {
					best = new UsersAtom();
					best.setName(uad.getName());
					best.setPosition(ca.getMaxPosition());
					best.setScale(scale);
					best.setStretch(length);
					best.setValues(values);
					best.setDifference(difference);
				}
			}
		}
		return best;
	}

	/**
	 * @return number of functions
	 */
	public int size() {
		return atoms.size();
	}

	/**
	 * @param index index of the function
	 * @return the function
	 */
	public UserAtomDefinition getAtom(int index) {
		return atoms.get(index);
	}

	/**
	 * @param atom the function to add
	 */
	public void addAtom(UserAtomDefinition atom) {
		atoms.add(atom);
		setChanged();
		notifyObservers(this);
	}

	/**
	 * @param index index of the function to remove
	 */
	public void removeAtom(int index) {
		atoms.remove(index);
		setChanged();
		notifyObservers(this);
	}

	@Override
	public Iterator<UserAtomDefinition> iterator() {
		return atoms.iterator();
	}
}
