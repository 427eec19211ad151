package cz.zcu.kiv.jacc.cmp;

import cz.zcu.kiv.typesCmp.ComparatorResult;

/**
 * Compares two versions of an element of the type model.
 * 
 * @param <T> the compared type
 */
public interface JComparator<T> {

	/** @return the difference of the second object against the first one, with its explanation */
	ComparatorResult<T> compare(T o1, T o2);
}
