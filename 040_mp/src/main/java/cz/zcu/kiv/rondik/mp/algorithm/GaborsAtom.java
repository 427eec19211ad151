package cz.zcu.kiv.rondik.mp.algorithm;

/**
 * Gabor atom: a Gaussian window of the given scale at the given position, modulated by a cosine of the given
 * frequency and phase, normalised and multiplied by its modulus.
 */
public class GaborsAtom extends Atom {

	private double scale;
	private double position;
	private double omega;
	private double phase;
	private double modulus = 1;

	/**
	 * @param scale scale (width) of the Gaussian window in samples
	 * @param position position of the centre in samples
	 * @param omega frequency in radians per sample
	 * @param phase phase in radians
	 */
	public GaborsAtom(double scale, double position, double omega, double phase) {
		this.scale = scale;
		this.position = position;
		this.omega = omega;
		this.phase = phase;
	}

	@Override
	public double[] getValues(int length) {
		double[] values = new double[length];
		double norm = 0;
		for (int i = 0; i < length; i++) {
			values[i] = Utils.valueOfGaussianWindow((i - position) / scale) * Math.cos(omega * i + phase);
			norm += values[i] * values[i];
		}
		norm = Math.sqrt(norm);
		for (int i = 0; i < length; i++) {
			values[i] = norm == 0 ? 0 : modulus * values[i] / norm;
		}
		return values;
	}

	/**
	 * @return modulus (amplitude) of the atom
	 */
	public double getModulus() {
		return modulus;
	}

	/**
	 * @param modulus modulus (amplitude) of the atom
	 */
	public void setModulus(double modulus) {
		this.modulus = modulus;
	}

	/**
	 * @return scale in samples
	 */
	public double getScale() {
		return scale;
	}

	/**
	 * @return position in samples
	 */
	public double getPosition() {
		return position;
	}

	/**
	 * @return frequency in radians per sample
	 */
	public double getFrequency() {
		return omega;
	}

	/**
	 * @return phase in radians
	 */
	public double getPhase() {
		return phase;
	}

	@Override
	public String toString() {
		return "Gabor atom - position: " + position + ", scale: " + scale + ", frequency: " + omega + ", modulus: "
				+ modulus + ", phase: " + phase;
	}
}
