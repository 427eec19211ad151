package cz.zcu.kiv.jacc.cmp;

/**
 * The creator of comparison states, a singleton for dependency injection. The
 * class comparators keep their state (the classes being compared) per thread
 * themselves, so the creator holds none.
 */
public enum JComparatorStateCreator {
	INSTANCE
}
