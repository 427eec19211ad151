package cz.zcu.kiv.typesCmp;

/**
 * Marker of the types whose instances are compared by a
 * {@link JComparableComparator}.
 */
public interface JComparable {

}
