package cz.zcu.kiv.rondik.mp.wignerVille;

import cz.zcu.kiv.rondik.mp.algorithm.Atom;
import cz.zcu.kiv.rondik.mp.algorithm.GaborsAtom;
import cz.zcu.kiv.rondik.mp.algorithm.UsersAtom;

/**
 * Class adapting Atom class to implement method getType.
 */
public class WignerVilleAtom {
	
	/**
	 * static constants for type recognition.
	 */
	public static final int GABORS = 0;
	public static final int USERS = 1;

	/**
	 * What atoms are this Wigner-Ville atom assembled of.
	 */
	private int type;

	/**
	 * Name of the atom.
	 */
	private String name;

	/**
	 * Frequency of the atom.
	 */
	private double frequency;

	/**
	 * Phase of the atom.
	 */
	private double phase;

	/**
	 * Modulus of the atom.
	 */
	private double modulus;

	/**
	 * Position of the atom.
	 */
	private double position;

	/**
	 * Scale of the atom.
	 */
	private double scale;

	/**
	 * Creates Wigner-Ville atom from a users or Gabors atom.
	 * @param atom source atom
	 * @throws IllegalArgumentException if the atom is of unknown type
	 */
	WignerVilleAtom(Atom atom) throws IllegalArgumentException {
		if (atom instanceof UsersAtom) {
			UsersAtom a = (UsersAtom)atom;
			type = USERS;
			name = a.getName();
			frequency = 0.03;
			phase = 0;
			modulus = 150 - a.getDifference();
			position = a.getPosition();
			scale = a.getStretch();
		}
		else if (atom instanceof GaborsAtom) {
			GaborsAtom a = (GaborsAtom)atom;
			type = GABORS;
			name = "Gabors atom";
			frequency = a.getFrequency();
			phase = a.getPhase();
			modulus = a.getModulus();
			position = a.getPosition();
			scale = a.getScale();
		}
		else {
			throw new IllegalArgumentException("Unknown atom.");
		}
	}

	/**
	 * @return the type
	 */
	public int getType() {
		return type;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return the frequency
	 */
	public double getFrequency() {
		return frequency;
	}

	/**
	 * @return the phase
	 */
	public double getPhase() {
		return phase;
	}

	/**
	 * @return the modulus
	 */
	public double getModulus() {
		return modulus;
	}

	/**
	 * @return the position
	 */
	public double getPosition() {
		return position;
	}

	/**
	 * @return the scale
	 */
	public double getScale() {
		return scale;
	}

	@Override
	public String toString() {
		return name + " - position: " + position
				+ ", scale: " + scale
				+ ", frequency: " + frequency
				+ ", modulus: " + modulus
				+ ", phase: " + phase;
	}
}
