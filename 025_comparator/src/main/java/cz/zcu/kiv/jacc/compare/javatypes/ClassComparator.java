package cz.zcu.kiv.jacc.compare.javatypes;

import cz.zcu.kiv.jacc.javatypes.JClass;
import cz.zcu.kiv.typesCmp.ComparatorResult;
import cz.zcu.kiv.typesCmp.JComparableComparator;

/**
 * Compares two versions of a class. Classes of other names are compared by
 * the type hierarchy (a subclass is a specialization), classes of the same name
 * by their members.
 */
public interface ClassComparator extends JComparableComparator<JClass> {

	/**
	 * Compares two classes with their members; a comparison that runs into
	 * itself or runs too deep gives NON or UNK.
	 */
	@Override
	ComparatorResult<JClass> compare(JClass c1, JClass c2);

	/**
	 * Compares two classes.
	 * @param deep true if the members of two classes of the same name are
	 *            compared, false if their names suffice
	 * @throws cz.zcu.kiv.jacc.compare.javatypes.impl.exceptions.OKRecursionException
	 *             if the two classes are being compared already (at an outer level)
	 * @throws cz.zcu.kiv.jacc.compare.javatypes.impl.exceptions.BadRecursionException
	 *             if the comparison runs too deep
	 */
	ComparatorResult<JClass> compare(JClass c1, JClass c2, boolean deep);
}
