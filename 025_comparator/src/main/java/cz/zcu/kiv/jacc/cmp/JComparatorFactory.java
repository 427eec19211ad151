package cz.zcu.kiv.jacc.cmp;

import cz.zcu.kiv.jacc.javatypes.JClass;

/** Creates the comparators of classes that the CCU loader module binds. */
public final class JComparatorFactory {

	private JComparatorFactory() {
	}

	/** @return the comparator of a class that is used (called) */
	public static JComparator<JClass> getClassComparator() {
		return new JComparator<JClass>() {
		};
	}

	/** @return the comparator of a class that is extended or implemented */
	public static JComparator<JClass> getClassExtensionComparator() {
		return new JComparator<JClass>() {
		};
	}
}
