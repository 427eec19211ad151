package cz.zcu.kiv.rondik.mp.algorithm;

import java.util.Arrays;

/**
 * An atom made of a user function: the function, stretched and scaled, placed at a position of the signal.
 */
public class UsersAtom extends Atom {

	protected String name;
	protected int position;
	protected double scale;
	protected int stretch;

	/**
	 * Values of the atom in the whole signal.
	 */
	private double[] values = new double[0];

	@Override
	public double[] getValues(int length) {
		return Arrays.copyOf(values, length);
	}

	/**
	 * @param values values of the atom in the whole signal
	 */
	public void setValues(double[] values) {
		this.values = values;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setScale(double scale) {
		this.scale = scale;
	}

	/**
	 * @return length of the stretched function in samples
	 */
	public int getStretch() {
		return stretch;
	}

	public void setStretch(int stretch) {
		this.stretch = stretch;
	}

	@Override
	public String toString() {
		return name + " - position: " + position + ", scale: " + scale + ", length: " + stretch + ", difference: " + difference;
	}
}
