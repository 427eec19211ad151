package cz.zcu.kiv.typesCmp;

/**
 * Compares two versions of a type and tells the {@link Difference} of the second
 * one against the first one.
 * 
 * @param <T> the compared type
 */
public interface JComparableComparator<T> {

	/**
	 * Compares two objects.
	 * @param o1 the first (older) object, may be null
	 * @param o2 the second (newer) object, may be null
	 * @return the result holding the difference and its explanation
	 * @throws ComparatorException if the objects can not be compared
	 */
	ComparatorResult<T> compare(T o1, T o2) throws ComparatorException;
}
