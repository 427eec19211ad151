package cz.zcu.kiv.jacc.compare.javatypes.impl;

import cz.zcu.kiv.jacc.compare.javatypes.ClassComparator;
import cz.zcu.kiv.jacc.compare.javatypes.impl.comparator.JClassComparator;
import cz.zcu.kiv.jacc.compare.javatypes.impl.comparator.JFieldComparator;
import cz.zcu.kiv.jacc.compare.javatypes.impl.comparator.JMethodComparator;
import cz.zcu.kiv.jacc.javatypes.JMethod;

/** Creates the comparators of the type model. */
public final class ComparatorFactory {

	/** The class comparator shared by the comparisons of one thread */
	private static final ThreadLocal<ClassComparator> SHARED_CLASS_COMPARATOR = new ThreadLocal<ClassComparator>() {
		@Override
		protected ClassComparator initialValue() {
			return new JClassComparator();
		}
	};

	private ComparatorFactory() {
	}

	/**
	 * @param shared true for the class comparator shared by the comparisons of
	 *            the current thread, which the field and method comparators use
	 *            too, so that it sees a class comparison run into itself; false
	 *            for a new one
	 */
	public static ClassComparator getClassComparator(boolean shared) {
		return shared ? SHARED_CLASS_COMPARATOR.get() : new JClassComparator();
	}

	public static JFieldComparator getFieldComparator() {
		return new JFieldComparator();
	}

	public static JMethodComparator<JMethod> getMethodComparator() {
		return new JMethodComparator<JMethod>();
	}
}
