/*
 * Compares two member lists in three steps. makePairs groups members that share a name and
 * parameter count into pairs of sublists, one from each side. comparePair first strips members
 * that match exactly and then reduces the remaining cross comparisons to one difference.
 * compareMembers folds all pair results into a single difference. Subclasses supply init,
 * compareElement and haveSameNameAndParamCount, and compareMembers calls init before any element
 * is compared.
 */
package cz.zcu.kiv.jacc.compare.javatypes.impl.comparator;

import cz.zcu.kiv.jacc.compare.javatypes.impl.DifferenceAggregation;
import cz.zcu.kiv.jacc.compare.javatypes.impl.JMembersPair;
import cz.zcu.kiv.jacc.compare.javatypes.impl.result.ResultImpl;
import cz.zcu.kiv.jacc.compare.javatypes.impl.result.ResultJMemberPairImpl;
import cz.zcu.kiv.jacc.compare.javatypes.impl.result.ResultMemberListImpl;
import cz.zcu.kiv.jacc.javatypes.JMember;
import cz.zcu.kiv.jacc.javatypes.JMemberList;
import cz.zcu.kiv.typesCmp.ComparatorResult;
import cz.zcu.kiv.typesCmp.Difference;
import cz.zcu.kiv.typesCmp.JComparableComparator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class JMemberListComparator<T extends JMember> implements JComparableComparator<JMemberList<T>> {

	 public ComparatorResult<JMemberList<T>> compareMembers(JMemberList<T> methods1, JMemberList<T> methods2) {

		 // init must run first, because comparePair reaches compareElement, which relies on state
		 // the subclass sets up there.
		 init();

		ResultImpl<JMemberList<T>> res = new ResultMemberListImpl<T>();
        res.setFirstComparedObject(methods1);
        res.setSecondComparedObject(methods2);

        ArrayList<JMembersPair<T>> pairs = makePairs(methods1, methods2);
		ComparatorResult<JMembersPair<T>> mRes;
		DifferenceAggregation aggreg = new DifferenceAggregation();
		StringBuffer sb = new StringBuffer();

		if (pairs != null) {
			for (JMembersPair<T> membersPair : pairs) {
				mRes = comparePair(membersPair);
				aggreg.addDifference(mRes.getDiff());
				sb.append(mRes.getHumanExplanation()+ "; ");
				res.addRelevantResult(mRes);
			}
		}

		// The explanation is the aggregation's description followed by every pair's explanation,
		// each ending in "; ".
		res.setDiff(aggreg.getResultDifference(), aggreg.getDesription()+": "+sb.toString());
		

		return res;
		
	}

	protected abstract void init();

	// groups members with the same name and parameter count from both lists into pairs
	protected ArrayList<JMembersPair<T>> makePairs(JMemberList<T> objects1, JMemberList<T> objects2) {
		// Working copies are made so that removing grouped members leaves the input lists
		// untouched; a null input list acts as an empty one.
		ArrayList<T> al1 = new ArrayList<T>();
		ArrayList<T> al2 = new ArrayList<T>();
		ArrayList<T> pom1 = null;
		ArrayList<T> pom2 = null;
		
		ArrayList<JMembersPair<T>>  pairs = new ArrayList<JMembersPair<T>>();

		int i;
		
		T m1 = null;
		T m2 = null;

		JMembersPair<T> cp=null;
		
		if (objects1 != null)
			for (i=0;i<objects1.size();i++) al1.add(objects1.get(i));
		if (objects2 != null)
			for (i=0;i<objects2.size();i++) al2.add(objects2.get(i));

		// Each pass takes the first remaining member of list 1 and pulls its matches out of both
		// lists. Example: list 1 [a(1), a(1), b(0)] and list 2 [a(1), c(2)] give ([a,a],[a]) and
		// ([b],null), and the second loop then adds (null,[c]).
		while (!al1.isEmpty()) {
			pom1 = new ArrayList<T>();
			m1 = al1.remove(0);
			pom1.add(m1);

			// The index advances only when nothing was removed, because a removal shifts the next
			// element into position i.
			for (i=0;i<al1.size();) {
				m2 = al1.get(i);
				if (haveSameNameAndParamCount(m1,m2))
					pom1.add(al1.remove(i));
				else i++;
			}
			pom2 = new ArrayList<T>();

			for (i=0;i<al2.size();) {
				m2 = al2.get(i);
				if(haveSameNameAndParamCount(m1,m2))
					pom2.add(al2.remove(i));
				else i++;
			}

			if (pom1.isEmpty()) pom1 = null;
			if (pom2.isEmpty()) pom2 = null;

			if ((pom1 == null) && (pom2 == null)) continue;

			cp = new JMembersPair<T>(pom1,pom2);
			pairs.add(cp);
		}

		// Members left in list 2 have no counterpart in list 1, so they are grouped the same way
		// into pairs with a null first side.
		while (!al2.isEmpty()) {

			pom2 = new ArrayList<T>();
			m1 = al2.remove(0);
			pom2.add(m1);

			for (i=0;i<al2.size();) {
				m2 = al2.get(i);
				if (haveSameNameAndParamCount(m1,m2))
					pom2.add(al2.remove(i));
				else i++;
			}

			if (pom2.isEmpty()) continue;
			if ((pom1 == null) && (pom2 == null)) continue;
			cp = new JMembersPair<T>(null,pom2);
			pairs.add(cp);
		}

		return pairs;
	}
	
	/**
	 * Removes every pair of members whose comparison is NON from both lists. Each member of lb is
	 * consumed by at most one member of la, and the first match found in list order wins.
	 */
	private void removeEquals(List<T> la, List<T> lb) {

		Iterator<T> ia = la.iterator();
		Iterator<T> ib;
		T a;
		T b;
		while (ia.hasNext()) {
			ib = lb.iterator();
			a = (T) ia.next();
			while (ib.hasNext()) {
				b = (T) ib.next();
				if (this.compareElement(a, b).getDiff().equals(Difference.NON) ) {
					ia.remove();
					ib.remove();
					break;
				}
			}
		}
	}
	
	protected ComparatorResult<JMembersPair<T>> comparePair(JMembersPair<T> membersPair) {

		ResultJMemberPairImpl<T> res = new ResultJMemberPairImpl<T>();

        res.setComparedObjects(membersPair, null);

        ArrayList<T> objects1 = membersPair.getObjects1(), objects2 = membersPair.getObjects2();

        if (objects2 == null) {
        	if (objects1 == null) {
        		res.setDiff(Difference.NON, "Both in pair are null.");
        		return res;
        	} else {
        		res.setDiff(Difference.DEL, "Second in pair is null.");
        		return res;
        	}
        }
		if (objects1 == null) {
			res.setDiff(Difference.INS, "First in pair is null.");
    		return res;
		}
        
		// ArrayList.clone gives shallow copies, so removeEquals can shrink them without changing
		// the pair's own lists.
		objects1 = (ArrayList<T>) objects1.clone();
		objects2 = (ArrayList<T>) objects2.clone();

		removeEquals(objects1, objects2);

		// Once exact matches are gone: nothing left on either side means NON, leftovers only on
		// the first side mean DEL, and leftovers only on the second mean INS.
		if (objects2.isEmpty()) {
			if (objects1.isEmpty()) {
				res.setDiff(Difference.NON, "No changes found");
				return res;
			} else {
				res.setDiff(Difference.DEL, "Members added in second list");
				return res;
			}
		} else if (objects1.isEmpty()) {
			res.setDiff(Difference.INS, "Members added in first list");
			return res;
		}



		int width = objects1.size();
		int height = objects2.size();

		ComparatorResult<T> par;

		// Rows index second-side members and columns index first-side members, so diffs[i][j]
		// compares objects1[j] with objects2[i].
		Difference[][] diffs = new Difference[height][width];
		T object1, object2;

		for (int i=0; i < height; i++) {
			for (int j=0; j < width; j++) {
				object1 = objects1.get(j);
				object2 = objects2.get(i);
				par = compareElement(object1,object2);
				Difference diff = par.getDiff();

				res.addRelevantResult(par);
				diffs[i][j]=diff;
			}
		}
		
		DifferenceAggregation aggRes = combineArray(diffs);
		
		res.setDiff(aggRes.getResultDifference(), aggRes.getDesription());

		return res;
	}

	/**
	 * Empty or null matrices yield NON. Square matrices are reduced directly. More rows than
	 * columns, meaning more leftovers on the second side, also adds GEN. Example: 1 leftover
	 * against 2 gives height 2 and width 1, so GEN is added. With more columns, the transposed
	 * matrix is reduced, its difference flipped, and SPE added.
	 */
	private DifferenceAggregation combineArray(Difference[][] diffs) {

		DifferenceAggregation output = new DifferenceAggregation();

		if (diffs == null) {
			output.addDifference(Difference.NON);
			return output;
		}

		int height = diffs.length;
		if (height == 0) {
			output.addDifference(Difference.NON);
			return output;
		}
		
		if (diffs[0] == null) {
			output.addDifference(Difference.NON);
			return output;
		}

		int width = diffs[0].length;
		if (width == 0) {
			output.addDifference(Difference.NON);
			return output;
		}

		if (height == width) {

			output = findMostFriedlyResult(diffs);

		} else if (width < height) {
			
			output = findMostFriedlyResult(diffs);
			output.addDifference(Difference.GEN);

		} else {
			
			output = findMostFriedlyResult(flipArray(diffs));
			Difference d = output.getResultDifference();
			output.resetValue(d);
			d=d.flip();
			output.addDifference(d);
			output.addDifference(Difference.SPE);

		}
		return output;
	}

	/**
	 * Each row is reduced to the best difference among its entries. The row results are then
	 * aggregated, and only the resulting difference is kept, because reset discards the collected
	 * entries.
	 */
	private DifferenceAggregation findMostFriedlyResult(Difference[][] array) {

		DifferenceAggregation output = new DifferenceAggregation();

		int height = array.length;
		int width, j;

		Difference[] verticalDiffResults = new Difference[height];
		
		for (int i=0; i<verticalDiffResults.length; i++) {
			
			 width = array[i].length;
			 DifferenceAggregation helper = new DifferenceAggregation(); 
			 for (j=0; j<width; j++) {
			 	helper.addDifference(array[i][j]);
			 }
			 verticalDiffResults[i] = helper.getBestPossible();
		}

		height = verticalDiffResults.length;
		for (int i=0; i<height; i++) {
			output.addDifference(verticalDiffResults[i]);
		}

		Difference d = output.getResultDifference();
		output.reset();
		output.addDifference(d);
		return output;
	}

	/**
	 * Transposes the matrix. It reads input[0], so it relies on combineArray having already
	 * rejected empty input.
	 */
	private Difference[][] flipArray(Difference[][] input) {

		int height = input.length;
		int width = input[0].length;

		Difference output[][] = new Difference[width][height];

		for (int i=0; i<output.length; i++) {
			for (int j=0; j<output[i].length; j++) {
				output[i][j] = input[j][i];
 			}
		}
		
		return output;
	}

	protected abstract ComparatorResult<T> compareElement(T object1, T object2);
	
	/**
	 * makePairs uses this both to group members within one list and to match them across the two
	 * lists.
	 */
	protected abstract boolean haveSameNameAndParamCount(T m1, T m2);

}
