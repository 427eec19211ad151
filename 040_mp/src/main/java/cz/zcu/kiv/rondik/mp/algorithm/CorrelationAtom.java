package cz.zcu.kiv.rondik.mp.algorithm;

/**
 * This class extends {@link UsersAtom}. It represents user defined atom of the Correlation
 */
public class CorrelationAtom extends UsersAtom {

	/**
	 * Returns the string representation of this atom in format "<b>{name}</b> - position: <b>{position}</b>, scale: <b>{scale}</b>, length: <b>{stretch}</b>, modulus: <b>{difference}</b>"
	 */
	@Override
	public String toString() {
		return new StringBuilder(String.valueOf(name)).append(" - position: ").append(position).append(", scale: ").append(scale).append(", length: ").append(stretch).append(", modulus: ").append(difference).toString();
	}

}
