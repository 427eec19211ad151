package cz.zcu.kiv.typesCmp;

/**
 * The result of a comparison of two objects.
 * 
 * @param <T> the compared type
 */
public interface ComparatorResult<T> {

	/** @return the difference of the second object against the first one */
	Difference getDiff();

	/** @return the explanation of the difference for a human reader */
	String getHumanExplanation();

	/**
	 * Sets the difference and its explanation.
	 * @param diff the difference
	 * @param explanation the explanation for a human reader
	 */
	void setDiff(Difference diff, String explanation);

	/** Names the result, e.g. by the part of the compared objects it covers */
	void setName(String name);
}
