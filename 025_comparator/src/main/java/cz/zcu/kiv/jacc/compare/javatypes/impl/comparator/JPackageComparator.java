/*
 * Compares two packages by their public classes, paired by name, and aggregates the class
 * differences into one package difference. Names from both sides are merged in sorted order. A
 * name found on one side only reaches the class comparator with null for the other side, which
 * gives INS or DEL. The class comparator is the per-thread shared one from ComparatorFactory, so
 * its in-progress pairs are those of the current thread.
 */
package cz.zcu.kiv.jacc.compare.javatypes.impl.comparator;

import cz.zcu.kiv.jacc.compare.javatypes.ClassComparator;
import cz.zcu.kiv.jacc.compare.javatypes.impl.ComparatorFactory;
import cz.zcu.kiv.jacc.compare.javatypes.impl.DifferenceAggregation;
import cz.zcu.kiv.jacc.compare.javatypes.impl.result.ResultImpl;
import cz.zcu.kiv.jacc.javatypes.JClass;
import cz.zcu.kiv.jacc.javatypes.JPackage;
import cz.zcu.kiv.jacc.javatypes.impl.custom.JCustomPackage;
import cz.zcu.kiv.typesCmp.ComparatorException;
import cz.zcu.kiv.typesCmp.ComparatorResult;
import cz.zcu.kiv.typesCmp.Difference;
import cz.zcu.kiv.typesCmp.JComparableComparator;

import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import org.apache.log4j.Logger;

/**
 * Compares the public classes of two packages, paired by name: a class only in
 * the first package is DEL, only in the second one INS, the others are
 * compared by the shared class comparator.
 */
public class JPackageComparator implements JComparableComparator<JPackage> {

	private static final Logger logger = Logger.getLogger(JPackageComparator.class);

	/**
	 * @throws ComparatorException if a package does not carry its classes (is no
	 *             {@link JCustomPackage})
	 */
	@Override
	public ComparatorResult<JPackage> compare(JPackage p1, JPackage p2) throws ComparatorException {
		ResultImpl<JPackage> res = new ResultImpl<JPackage>();
		res.setComparedObjects(p1, p2);
		if (p1 == null || p2 == null) {
			// Both null gives NON, only the first missing gives INS, and only the second missing
			// gives DEL.
			res.setDiff(p1 == p2 ? Difference.NON : p1 == null ? Difference.INS : Difference.DEL, "Package missing");
			return res;
		}
		logger.debug("comparing packages " + p1.getName() + " " + p2.getName());
		Map<String, JClass> classes1 = publicClasses(p1);
		Map<String, JClass> classes2 = publicClasses(p2);
		// The union of both name sets, in sorted order, so each class is compared once.
		TreeSet<String> names = new TreeSet<String>(classes1.keySet());
		names.addAll(classes2.keySet());

		ClassComparator classComparator = ComparatorFactory.getClassComparator(true);
		DifferenceAggregation aggreg = new DifferenceAggregation();
		StringBuilder sb = new StringBuilder();
		for (String name : names) {
			// Example: a class only in p2 makes classes1.get return null, and the class comparator
			// reports INS.
			ComparatorResult<JClass> classRes = classComparator.compare(classes1.get(name), classes2.get(name));
			aggreg.addDifference(classRes.getDiff());
			res.addRelevantResult(classRes);
			if (classRes.getDiff() != Difference.NON) {
				sb.append(name).append(' ').append(classRes.getDiff()).append("; ");
			}
		}
		// Example: one class INS and another DEL aggregate to MUT for the package.
		res.setDiff(aggreg.getResultDifference(), aggreg.getDesription() + ": " + sb);
		return res;
	}

	private static Map<String, JClass> publicClasses(JPackage p) throws ComparatorException {
		// Only a JCustomPackage carries its classes; for any other package the comparison fails
		// with the exception.
		if (!(p instanceof JCustomPackage)) {
			throw new ComparatorException("The classes of package " + p.getName() + " are not known");
		}
		Map<String, JClass> classes = new TreeMap<String, JClass>();
		for (JClass c : ((JCustomPackage) p).getClasses()) {
			// Non-public classes are ignored. The map is keyed by name, so a second class with the
			// same name replaces the first.
			if (Modifier.isPublic(c.getModifiers().getModifiers())) {
				classes.put(c.getName(), c);
			}
		}
		return classes;
	}
}
