/*
 * Compares two classes of the type model and returns a result that holds the difference and a
 * readable explanation. The three-argument compare dispatches in this order: nulls, then different
 * names (judged by a breadth-first walk of supertypes), then same-name cases that need no content,
 * then a deep comparison of content. An instance keeps state across nested calls: a stack of class
 * pairs in progress and a cache of finished results. Both are unsynchronised, and
 * ComparatorFactory hands out one shared instance per thread. The two-argument compare turns the
 * recursion exceptions into NON or UNK results.
 */
package cz.zcu.kiv.jacc.compare.javatypes.impl.comparator;

import cz.zcu.kiv.jacc.compare.javatypes.ClassComparator;
import cz.zcu.kiv.jacc.compare.javatypes.impl.DifferenceAggregation;
import cz.zcu.kiv.jacc.compare.javatypes.impl.exceptions.BadRecursionException;
import cz.zcu.kiv.jacc.compare.javatypes.impl.exceptions.OKRecursionException;
import cz.zcu.kiv.jacc.compare.javatypes.impl.result.ResultClassImpl;
import cz.zcu.kiv.jacc.compare.javatypes.impl.result.ResultImpl;
import cz.zcu.kiv.jacc.javatypes.JClass;
import cz.zcu.kiv.jacc.javatypes.JMember;
import cz.zcu.kiv.jacc.javatypes.JMemberList;
import cz.zcu.kiv.jacc.javatypes.impl.JMemberListImpl;
import cz.zcu.kiv.typesCmp.ComparatorResult;
import cz.zcu.kiv.typesCmp.Difference;

import java.lang.reflect.Modifier;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.apache.log4j.Logger;

/**
 * Compares two classes:
 * <ul>
 * <li>of other names, by the type hierarchy: SPE if the second one is a subtype
 * of the first one, GEN if it is a supertype, else MUT;</li>
 * <li>of the same name, by their content when deep: interface or not (else MUT),
 * final (removed: SPE, added: GEN), superclass, interfaces (added: INS,
 * removed: DEL), then the public and protected fields, methods and
 * constructors through the member list comparators.</li>
 * </ul>
 * The member comparators compare the types of the members again; the pairs of
 * classes being compared are kept, and a pair met again throws
 * {@link OKRecursionException}, a too deep comparison {@link BadRecursionException}.
 * The results are kept until the outermost comparison ends.
 */
public class JClassComparator implements ClassComparator {

	private static final Logger logger = Logger.getLogger(JClassComparator.class);

	/** The most classes compared one inside another */
	private static final int MAX_DEPTH = 64;

	/**
	 * isSubtype checks these names before anything else and answers false, so a primitive is never
	 * a subtype or supertype, not even of java.lang.Object.
	 */
	private static final Set<String> PRIMITIVES = new HashSet<String>(Arrays.asList("boolean", "byte", "char",
			"short", "int", "long", "float", "double", "void"));

	/** Two classes, equal when they are the same two objects */
	private static final class Pair {
		private final JClass c1;
		private final JClass c2;

		Pair(JClass c1, JClass c2) {
			this.c1 = c1;
			this.c2 = c2;
		}

		@Override
		public boolean equals(Object obj) {
			// Compares by identity, not equals, so two distinct model objects with one class name
			// form different pairs; this matches the identity hash below.
			return obj instanceof Pair && ((Pair) obj).c1 == c1 && ((Pair) obj).c2 == c2;
		}

		@Override
		public int hashCode() {
			return 31 * System.identityHashCode(c1) + System.identityHashCode(c2);
		}
	}

	/**
	 * Stack of pairs being deep-compared, outermost first; its size is the nesting depth checked
	 * against MAX_DEPTH.
	 */
	private final List<Pair> inProgress = new ArrayList<Pair>();
	/**
	 * Results of finished deep comparisons, reused while the outermost comparison runs and cleared
	 * when it ends.
	 */
	private final Map<Pair, ComparatorResult<JClass>> done = new HashMap<Pair, ComparatorResult<JClass>>();

	@Override
	public ComparatorResult<JClass> compare(JClass c1, JClass c2) {
		try {
			return this.compare(c1, c2, true);
		} catch (OKRecursionException e) {
			// A pair met again while still in progress counts as no difference; a comparison
			// nested too deep counts as unknown.
			return result(c1, c2, Difference.NON, e.getMessage());
		} catch (BadRecursionException e) {
			return result(c1, c2, Difference.UNK, e.getMessage());
		}
	}

	@Override
	public ComparatorResult<JClass> compare(JClass c1, JClass c2, boolean deep) {
		// A null stands for a class absent on one side: missing in the first gives INS, missing in
		// the second gives DEL, and both missing gives NON.
		if (c1 == null && c2 == null) {
			return result(c1, c2, Difference.NON, "No classes to compare");
		}
		if (c1 == null) {
			return result(c1, c2, Difference.INS, "Class " + c2.getName() + " added");
		}
		if (c2 == null) {
			return result(c1, c2, Difference.DEL, "Class " + c1.getName() + " deleted");
		}
		// Different names skip the content entirely and are judged by the type hierarchy alone.
		if (!c1.getName().equals(c2.getName())) {
			return this.compareHierarchy(c1, c2);
		}
		// These cases give NON without looking at content: a shallow call, the very same object,
		// an array, or a side known only by its name.
		if (!deep || c1 == c2 || c1.isArray() || !c1.isFullyRepresented() || !c2.isFullyRepresented()) {
			return result(c1, c2, Difference.NON, "Same class " + c1.getName());
		}
		Pair pair = new Pair(c1, c2);
		ComparatorResult<JClass> res = done.get(pair);
		if (res != null) {
			return res;
		}
		// The same pair is already on the stack, so the comparison has come round to itself. The
		// exception travels up to whichever caller catches it, such as the two-argument compare.
		if (inProgress.contains(pair)) {
			throw new OKRecursionException("Class " + c1.getName() + " is being compared already");
		}
		// With 64 pairs already on the stack, a 65th nested comparison is refused.
		if (inProgress.size() >= MAX_DEPTH) {
			throw new BadRecursionException("Comparison of class " + c1.getName() + " too deep");
		}
		// The pair is pushed before comparing, so nested calls can see it.
		inProgress.add(pair);
		try {
			logger.debug("comparing classes " + c1.getName());
			res = this.compareContent(c1, c2);
			// A result is cached only when the content comparison returns normally.
			done.put(pair, res);
		} finally {
			// Pops the top, which is this pair because nested calls pop their own first. It runs
			// on exceptions too, so the stack stays balanced.
			inProgress.remove(inProgress.size() - 1);
			if (inProgress.isEmpty()) {
				// When the outermost comparison is over, cached results are dropped so the next
				// one starts fresh.
				done.clear();
			}
		}
		return res;
	}

	private static ResultImpl<JClass> result(JClass c1, JClass c2, Difference diff, String explanation) {
		ResultImpl<JClass> res = new ResultClassImpl();
		res.setComparedObjects(c1, c2);
		res.setDiff(diff, explanation);
		return res;
	}

	private ComparatorResult<JClass> compareHierarchy(JClass c1, JClass c2) {
		// Example: c1 java.lang.Number and c2 java.lang.Integer give SPE, swapped they give GEN,
		// and String against Integer gives MUT.
		if (isSubtype(c2, c1.getName())) {
			return result(c1, c2, Difference.SPE, c2.getName() + " is a subtype of " + c1.getName());
		}
		if (isSubtype(c1, c2.getName())) {
			return result(c1, c2, Difference.GEN, c2.getName() + " is a supertype of " + c1.getName());
		}
		return result(c1, c2, Difference.MUT, "Unrelated types " + c1.getName() + " and " + c2.getName());
	}

	/** @return true if the class is a subtype of the class of the given name */
	private static boolean isSubtype(JClass jClass, String superName) {
		if (PRIMITIVES.contains(jClass.getName()) || PRIMITIVES.contains(superName)) {
			return false;
		}
		if ("java.lang.Object".equals(superName)) {
			return true;
		}
		if (jClass.isArray()) {
			// The brackets are the name's suffix after the component's name. Example: for "a.B[]"
			// against "java.lang.Object[]", the suffix "[]" matches on both, and the call recurses
			// with a.B against "java.lang.Object", giving true.
			String brackets = jClass.getName().substring(jClass.getComponentType().getName().length());
			return superName.endsWith(brackets)
					&& isSubtype(jClass.getComponentType(), superName.substring(0, superName.length() - brackets.length()));
		}
		// Walks all supertypes breadth-first by name. A class reached twice, for example through
		// two interfaces, is walked once because of seen.
		Deque<JClass> todo = new ArrayDeque<JClass>();
		Set<String> seen = new HashSet<String>();
		todo.add(jClass);
		while (!todo.isEmpty()) {
			JClass c = todo.poll();
			List<JClass> supertypes = new ArrayList<JClass>(c.getInterfaces());
			// A null superclass is added here and skipped below.
			supertypes.add(c.getSuperclass());
			for (JClass s : supertypes) {
				if (s != null && seen.add(s.getName())) {
					if (s.getName().equals(superName)) {
						return true;
					}
					todo.add(s);
				}
			}
		}
		return false;
	}

	private ComparatorResult<JClass> compareContent(JClass c1, JClass c2) {
		// Starts as NON with an empty explanation; the end of the method overwrites both unless an
		// interface mismatch returns early.
		ResultImpl<JClass> res = result(c1, c2, Difference.NON, "");
		int m1 = c1.getModifiers().getModifiers();
		int m2 = c2.getModifiers().getModifiers();
		// A class against an interface is MUT at once, with no further checks.
		if (Modifier.isInterface(m1) != Modifier.isInterface(m2)) {
			res.setDiff(Difference.MUT, "One of " + c1.getName() + " is an interface, the other one is not");
			return res;
		}
		DifferenceAggregation aggreg = new DifferenceAggregation();
		StringBuilder sb = new StringBuilder();
		if (Modifier.isFinal(m1) != Modifier.isFinal(m2)) {
			// Final dropped in the second class gives SPE; final added gives GEN.
			aggreg.addDifference(Modifier.isFinal(m1) ? Difference.SPE : Difference.GEN);
			sb.append("final changed; ");
		}

		JClass s1 = c1.getSuperclass();
		JClass s2 = c2.getSuperclass();
		// A superclass appearing gives SPE, and one disappearing gives GEN.
		if (s1 == null && s2 != null) {
			aggreg.addDifference(Difference.SPE);
			sb.append("superclass ").append(s2.getName()).append(" added; ");
		} else if (s1 != null && s2 == null) {
			aggreg.addDifference(Difference.GEN);
			sb.append("superclass ").append(s1.getName()).append(" removed; ");
		} else if (s1 != null) {
			// A shallow call: a same-name superclass gives NON without its content, and a
			// different name is judged by the hierarchy.
			ComparatorResult<JClass> superRes = this.compare(s1, s2, false);
			superRes.setName("superclass");
			this.add(res, aggreg, sb, superRes);
		}

		// TreeSets, so added and removed interfaces appear in sorted order in the explanation.
		Set<String> interfaces1 = names(c1.getInterfaces());
		Set<String> interfaces2 = names(c2.getInterfaces());
		for (String name : interfaces2) {
			if (!interfaces1.contains(name)) {
				aggreg.addDifference(Difference.INS);
				sb.append("interface ").append(name).append(" added; ");
			}
		}
		for (String name : interfaces1) {
			if (!interfaces2.contains(name)) {
				aggreg.addDifference(Difference.DEL);
				sb.append("interface ").append(name).append(" removed; ");
			}
		}

		ComparatorResult<?> fields = new JFieldListComparator().compare(api(c1.getDeclaredFields()),
				api(c2.getDeclaredFields()));
		fields.setName("fields");
		this.add(res, aggreg, sb, fields);
		// One list comparator serves both methods and constructors.
		JMethodListComparator methodListComparator = new JMethodListComparator();
		ComparatorResult<?> methods = methodListComparator.compare(api(c1.getDeclaredMethods()),
				api(c2.getDeclaredMethods()));
		methods.setName("methods");
		this.add(res, aggreg, sb, methods);
		ComparatorResult<?> constructors = methodListComparator.compare(api(c1.getConstructors()),
				api(c2.getConstructors()));
		constructors.setName("constructors");
		this.add(res, aggreg, sb, constructors);

		// Example: final dropped (SPE) plus an interface added (INS) gives SPE. Adding a removed
		// interface (DEL) as well makes it MUT.
		res.setDiff(aggreg.getResultDifference(), aggreg.getDesription() + ": " + sb);
		return res;
	}

	private void add(ResultImpl<JClass> res, DifferenceAggregation aggreg, StringBuilder sb, ComparatorResult<?> part) {
		// Every part's difference counts towards the aggregate, but only parts that differ add
		// their explanation.
		aggreg.addDifference(part.getDiff());
		res.addRelevantResult(part);
		if (part.getDiff() != Difference.NON) {
			sb.append(part.getHumanExplanation()).append("; ");
		}
	}

	private static Set<String> names(Collection<JClass> classes) {
		Set<String> names = new TreeSet<String>();
		for (JClass c : classes) {
			names.add(c.getName());
		}
		return names;
	}

	/** @return the public and protected members */
	private static <T extends JMember> JMemberList<T> api(Collection<T> members) {
		// Private and package-private members are dropped, so changes to them never affect the
		// result.
		JMemberList<T> result = new JMemberListImpl<T>();
		for (T member : members) {
			int modifiers = member.getModifiers().getModifiers();
			if (Modifier.isPublic(modifiers) || Modifier.isProtected(modifiers)) {
				result.add(member);
			}
		}
		return result;
	}
}
