/*
 * Compares two lists of OSGi bundle members by grouping them into pairs and rating each pair
 * through a matrix of element comparisons. compare calls the subclass hook init, makePairs groups
 * members that the subclass's haveSameNameAndParamCount deems alike, comparePair rates each pair,
 * and the pair differences are aggregated into the list result along with every pair's
 * explanation. Within a pair, compareElement fills a matrix with rows for second-list members and
 * columns for first-list members. combineArray reduces it by taking each row's best entry and adds
 * a further difference when the two sides differ in count.
 */
package cz.zcu.kiv.osgi.bundleCmp;

import cz.zcu.kiv.jacc.compare.javatypes.impl.DifferenceAggregation;
import cz.zcu.kiv.jacc.compare.javatypes.impl.result.ResultImpl;
import cz.zcu.kiv.osgi.bundleCmp.result.ResultJOSGiMemberPairImpl;
import cz.zcu.kiv.osgi.bundleCmp.result.ResultOSGiMemberListImpl;
import cz.zcu.kiv.osgi.bundleTypes.JOSGiBundleMember;
import cz.zcu.kiv.osgi.bundleTypes.JOSGiMemberList;
import cz.zcu.kiv.typesCmp.ComparatorException;
import cz.zcu.kiv.typesCmp.ComparatorResult;
import cz.zcu.kiv.typesCmp.Difference;
import cz.zcu.kiv.typesCmp.JComparableComparator;

import java.util.ArrayList;

public abstract class JOSGiMemberListComparator<T extends JOSGiBundleMember> implements JComparableComparator<JOSGiMemberList<T>> {

	@Override
	public ComparatorResult<JOSGiMemberList<T>> compare(JOSGiMemberList<T> o1, JOSGiMemberList<T> o2) throws ComparatorException{
		// init runs before every comparison, giving a subclass the chance to prepare state for
		// this call.
		init();
		ResultImpl<JOSGiMemberList<T>> res = new ResultOSGiMemberListImpl<T>();
		res.setFirstComparedObject(o1);
		res.setSecondComparedObject(o2);
		ArrayList<JOSGiMembersPair<T>> pairs = makePairs(o1, o2);
		//compare pairs
		DifferenceAggregation aggreg = new DifferenceAggregation();
		StringBuffer sb = new StringBuffer();
		if(pairs != null){
			for (JOSGiMembersPair<T> membersPair : pairs) {
				ComparatorResult<JOSGiMembersPair<T>> mRes = comparePair(membersPair);
				aggreg.addDifference(mRes.getDiff());
				// Each explanation is followed by "; ", so two pairs give text like "x; y; ".
				sb.append(mRes.getHumanExplanation() + "; ");
				res.addRelevantResult(mRes);
			}
		}
		
		// The final explanation is the aggregation description, then ": ", then the concatenated
		// pair explanations.
		res.setDiff(aggreg.getResultDifference(), aggreg.getDesription() + ": " + sb.toString());
		
		return res;
	}
	
	protected abstract void init();
	
	/**
	 * Groups members with the same name from both lists into pairs.
	 * @param objects1 first member list, may be null
	 * @param objects2 second member list, may be null
	 * @return list of member pairs
	 */
	protected ArrayList<JOSGiMembersPair<T>> makePairs(JOSGiMemberList<T> objects1, JOSGiMemberList<T> objects2){
		// Both inputs are copied into local lists, so the removals below work on the copies and
		// leave the given lists untouched; a null input acts as an empty list.
		ArrayList<T> al1 = new ArrayList<T>();
		ArrayList<T> al2 = new ArrayList<T>();
		ArrayList<T> pom1 = null;
		ArrayList<T> pom2 = null;
		ArrayList<JOSGiMembersPair<T>> pairs = new ArrayList<JOSGiMembersPair<T>>();
		T m1 = null;
		T m2 = null;
		JOSGiMembersPair<T> cp = null;
		if(objects1 != null){
			for(int i = 0; i < objects1.size(); i++){
				al1.add(objects1.get(i));
			}
		}
		if(objects2 != null){
			for(int i = 0; i < objects2.size(); i++){
				al2.add(objects2.get(i));
			}
		}
		// Each pass takes the first remaining first-list member as key, moves every other
		// first-list member matching it into the same group, then moves matching second-list
		// members into the partner group. Matching is tested only against the key. Example: list1
		// [a1, b, a2] and list2 [a3, c] with the a's matching give ([a1, a2], [a3]), then ([b],
		// none).
		while(!al1.isEmpty()){
			pom1 = new ArrayList<T>();
			m1 = al1.remove(0);
			pom1.add(m1);
			int i = 0;
			// The continue skips i++ because remove shifts the next element down into index i.
			while(i < al1.size()){
				m2 = al1.get(i);
				if(haveSameNameAndParamCount(m1, m2)){
					pom1.add(al1.remove(i));
					continue;
				}
				i++;
			}
			
			pom2 = new ArrayList<T>();
			i = 0;
			while(i < al2.size()){
				m2 = al2.get(i);
				if(haveSameNameAndParamCount(m1, m2)){
					pom2.add(al2.remove(i));
					continue;
				}
				i++;
			}
			
			// pom1 always holds the key, so only pom2 can become null here, giving a pair with no
			// second-list side.
			if(pom1.isEmpty()){
				pom1 = null;
			}
			if(pom2.isEmpty()){
				pom2 = null;
			}
			
			if(pom1 == null && pom2 == null){
				continue;
			}
			
			cp = new JOSGiMembersPair<T>(pom1, pom2);
			pairs.add(cp);
		}
		//rest of al2
		while(!al2.isEmpty()){
			pom2 = new ArrayList<T>();
			m1 = al2.remove(0);
			pom2.add(m1);
			int i = 0;
			while(i < al2.size()){
				m2 = al2.get(i);
				if(haveSameNameAndParamCount(m1, m2)){
					pom2.add(al2.remove(i));
					continue;
				}
				i++;
			}
			if(pom2.isEmpty() || (pom1 == null && pom2 == null)){
				continue;
			}
			
			cp = new JOSGiMembersPair<T>(null, pom2);
			pairs.add(cp);
			
			
		}



		// Pairs come out in first-list key order, followed by the leftover second-list groups.
		return pairs;
	}
	
	protected ComparatorResult<JOSGiMembersPair<T>> comparePair(JOSGiMembersPair<T> membersPair){
		

		ResultJOSGiMemberPairImpl<T> res = new ResultJOSGiMemberPairImpl<T>();
		
		// The pair itself is recorded as the first compared object.
		res.setComparedObjects(membersPair, null /*no second compared object in this case*/);
		
		ArrayList<T> objects1 = membersPair.getObjects1();
		ArrayList<T> objects2 = membersPair.getObjects2();
		// Both sides present leads to the matrix; only the second side gives INS, only the first
		// gives GEN, and neither gives NON.
		if(objects2 != null){
			int height = objects2.size();
			if(objects1 != null){
				int width = objects1.size();
				// For example, 2 first-list members and 3 second-list members give a 3x2 matrix,
				// and each of the 6 compareElement results is also kept as a relevant result.
				Difference[][] diffs = new Difference[height][width];
				for(int i = 0; i < height; i++){
					for(int j = 0; j < width; j++){
						T object1 = objects1.get(j);
						T object2 = objects2.get(i);
						ComparatorResult<T> par = compareElement(object1, object2);
						Difference diff = par.getDiff();
						res.addRelevantResult(par);
						diffs[i][j] = diff;
					}
				}
				DifferenceAggregation aggRes = combineArray(diffs);
				res.setDiff(aggRes.getResultDifference(), aggRes.getDesription());
				
			}else{
				res.setDiff(Difference.INS, "First in pair is null.");
			}
		}else{
			if(objects1 == null){
				res.setDiff(Difference.NON, "Both in pair are null.");
			}else{
				res.setDiff(Difference.GEN, "Second in pair is null.");
			}
		}
					
		return res;
	}

	private DifferenceAggregation combineArray(Difference[][] diffs) {
		DifferenceAggregation output = new DifferenceAggregation();
		// A missing, empty or row-less matrix yields a lone NON.
		if(diffs == null){
			output.addDifference(Difference.NON);
			return output;
		}
		
		int height = diffs.length;
		if(height == 0){
			output.addDifference(Difference.NON);
			return output;
		}
		if(diffs[0] == null){
			output.addDifference(Difference.NON);
			return output;
		}
		int width = diffs[0].length;
		if(width == 0){
			output.addDifference(Difference.NON);
			return output;
		}
		
		// Square: each second-list member's best match counts. With more first-list members
		// (height < width), GEN is added on top. With more second-list members, the matrix is
		// transposed so rows are first-list members; the aggregation is then reset with
		// resetValue(d) and given d.flip() plus SPE. In the 3x2 example, the transposed 2x3 matrix
		// lets each of the two first-list members take its best over three second-list members.
		if(height == width){
			output = findMostFriedlyResult(diffs);
		}else if(height < width){
			output = findMostFriedlyResult(diffs);
			output.addDifference(Difference.GEN);
		}else{
			
			//flip
			output = findMostFriedlyResult(flipArray(diffs));
			Difference d = output.getResultDifference();
			output.resetValue(d);
			d = d.flip();
			output.addDifference(d);
			output.addDifference(Difference.SPE);
		}
		return output;
	}
	
	/**
	 * getBestPossible picks one difference per row; the row picks are combined via
	 * getResultDifference, and the aggregation is reset and reloaded with that single value so
	 * combineArray can add further differences on top.
	 */
	private DifferenceAggregation findMostFriedlyResult(Difference[][] array){
		//makes horizontal results
		DifferenceAggregation output = new DifferenceAggregation();
		
		int height = array.length;
		Difference[] verticalDiffResults = new Difference[height];
		for(int i = 0; i < verticalDiffResults.length; i++){
			int width = array[i].length;
			DifferenceAggregation helper = new DifferenceAggregation();
			for(int j = 0; j < width; j++){
				helper.addDifference(array[i][j]);
			}
			verticalDiffResults[i] = helper.getBestPossible();
		}
		for(int i = 0; i < verticalDiffResults.length; i++){
			output.addDifference(verticalDiffResults[i]);
		}
		Difference d = output.getResultDifference();
		output.reset();
		
		output.addDifference(d);
		
		return output;		
	}
	
	private Difference[][] flipArray(Difference[][] input){
		int height = input.length;
		// The width is read from row 0, so the matrix needs at least one row; combineArray checks
		// this before calling.
		int width = input[0].length;
		Difference[][] output = new Difference[width][height];
		
		for(int i = 0; i < output.length; i++){
			for(int j = 0; j < output[i].length; j++){
				output[i][j] = input[j][i];
			}
		}
		
		return output;
	}
	
	//subimplementation
	/**
	 * Compares two members of the lists.
	 * @param p1 member of the first list
	 * @param p2 member of the second list
	 * @return comparison result
	 */
	protected abstract ComparatorResult<T> compareElement(T p1, T p2); 
	
	protected abstract boolean haveSameNameAndParamCount(T member1, T member2);

}
