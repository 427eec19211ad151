package cz.zcu.kiv.jacc.cmp;

/**
 * Compares two versions of an element of the type model.
 * 
 * @param <T> the compared type
 */
public interface JComparator<T> {

}
