package cz.zcu.kiv.jacc.cmp;

import cz.zcu.kiv.jacc.compare.javatypes.impl.ComparatorFactory;
import cz.zcu.kiv.jacc.javatypes.JClass;
import cz.zcu.kiv.typesCmp.ComparatorResult;

/** Creates the comparators of classes over the class comparator of jacc.compare. */
public final class JComparatorFactory {

	private JComparatorFactory() {
	}

	/** @return the comparator of a class that is used (called): SPE is a compatible change */
	public static JComparator<JClass> getClassComparator() {
		return new JComparator<JClass>() {
			@Override
			public ComparatorResult<JClass> compare(JClass o1, JClass o2) {
				return ComparatorFactory.getClassComparator(true).compare(o1, o2);
			}
		};
	}

	/**
	 * @return the comparator of a class that is extended or implemented: the
	 *         difference is flipped, as for a method parameter, so that an
	 *         inserted abstract method becomes a DEL (an incompatible change)
	 */
	public static JComparator<JClass> getClassExtensionComparator() {
		return new JComparator<JClass>() {
			@Override
			public ComparatorResult<JClass> compare(JClass o1, JClass o2) {
				ComparatorResult<JClass> res = ComparatorFactory.getClassComparator(true).compare(o1, o2);
				res.setDiff(res.getDiff().flip(), "Flipped for extension: " + res.getHumanExplanation());
				return res;
			}
		};
	}
}
