/*
 * Compares two method descriptions. Both null is rejected with an exception. The same object gives
 * NON, a single null side gives INS or DEL, and a differing static flag or name gives MUT.
 * Otherwise the return-type comparison and the flipped per-parameter comparisons are collected
 * into one aggregated difference. Each type comparison also goes into the result as a nested
 * result. compareExceptions is not called from compare.
 */
package cz.zcu.kiv.jacc.compare.javatypes.impl.comparator;

import cz.zcu.kiv.jacc.compare.javatypes.ClassComparator;
import cz.zcu.kiv.jacc.compare.javatypes.impl.ComparatorFactory;
import cz.zcu.kiv.jacc.compare.javatypes.impl.DifferenceAggregation;
import cz.zcu.kiv.jacc.compare.javatypes.impl.exceptions.BadRecursionException;
import cz.zcu.kiv.jacc.compare.javatypes.impl.exceptions.OKRecursionException;
import cz.zcu.kiv.jacc.compare.javatypes.impl.result.ResultClassImpl;
import cz.zcu.kiv.jacc.compare.javatypes.impl.result.ResultImpl;
import cz.zcu.kiv.jacc.compare.javatypes.impl.result.ResultMethodImpl;
import cz.zcu.kiv.jacc.javatypes.JClass;
import cz.zcu.kiv.jacc.javatypes.JMethod;
import cz.zcu.kiv.typesCmp.ComparatorResult;
import cz.zcu.kiv.typesCmp.Difference;
import cz.zcu.kiv.typesCmp.JComparableComparator;

import org.apache.log4j.Logger;

public class JMethodComparator<T extends JMethod> implements JComparableComparator<T>{
	
	private ClassComparator jClassComparator;
	
	private Logger logger = Logger.getLogger(JMethodComparator.class);
	
	
    private void initClassCmp(){
    	jClassComparator = ComparatorFactory.getClassComparator(true);
    }

	/**
	 * Both-null input throws before any result is built, so every later step has at least one
	 * method.
	 */
	public ComparatorResult<T> compare(T m1, T m2) {
		if(m1==null&&m2==null){
			throw new IllegalArgumentException("Both methods to compare are null. ");
		}

		initClassCmp();
		logger.debug("comparing methods: "+m1+" "+m2);

		ResultImpl<T> res = new ResultMethodImpl<T>();
        res.setFirstComparedObject(m1);
        res.setSecondComparedObject(m2);

        	ComparatorResult<JClass> tempRes = new ResultClassImpl();
    		JClass[] parameters1 = null;
    		JClass[] parameters2 = null;
    		
    		DifferenceAggregation aggreg = new DifferenceAggregation();
    		
    		// Reference equality short-circuits, so no types are compared for the same method
    		// object.
    		if(m1==m2){
    			res.setDiff(Difference.NON, "These methods are same."); 
				return res;
    		}
        	
        	if(m1 == null) {
        		res.setDiff(Difference.INS, "First method is null.");
    			return res;
    		}
    		if(m2 == null) {
    			res.setDiff(Difference.DEL, "Second method is null.");
    			return res;
    		}
    		
    		if(m1.getModifiers().isStatic()!=m2.getModifiers().isStatic()){
    			res.setDiff(Difference.MUT, "One of methods is static, the second one is not");
    			return res;
    		}
    		
    		if(!namesEqual(m1,m2)) {
    			res.setDiff(Difference.MUT, "Method names are different");
    			return res;
    		}
    		
    		parameters1 = m1.getParameterTypes();
    		parameters2 = m2.getParameterTypes();

    		JClass type1 = m1.getReturnType();
    		JClass type2 = m2.getReturnType();
    		
    		// Return types are compared only when both methods have one. The class comparator is
    		// called with false here and with true for parameters.
    		if (type1 != null && type2 != null) {
    			try {
    				
    				logger.debug("comparing return types "+type1.getName()+" "+type2.getName());
    				tempRes = jClassComparator.compare(type1,type2,false);
    				aggreg.addDifference(tempRes.getDiff());
    				res.addRelevantResult(tempRes);
    				logger.debug("Result for return type "+type1.getName()+" is "+ tempRes.getDiff()+" "+tempRes.getHumanExplanation());
    				
    			}catch(BadRecursionException e) {
    				// A bad recursion makes the outcome unknown (UNK). An OK recursion adds
    				// nothing, so that type does not affect the aggregate.
    				aggreg.addDifference(Difference.UNK);
    			}catch(OKRecursionException oe) {
    				
    			}catch (SecurityException se) {
    				throw se;
    			}
    		}
    		    		
			// A differing parameter count makes the method MUT without comparing any parameter.
			if (parameters1.length != parameters2.length) {
				aggreg.addDifference(Difference.MUT);
			}
			else {
				for (int i=0;i < parameters2.length; i++) {
					type1 = parameters1[i];
					type2 = parameters2[i];

	    			try {
	    				logger.debug("comparing "+(1+i)+". argument "+type1.getName()+" "+type2.getName());
	    				
	    				tempRes = jClassComparator.compare(type1, type2,true);
	    				logger.debug("Result for is "+tempRes.getDiff()+" "+tempRes.getHumanExplanation());
	    				
	    				// parameters are contravariant, so their difference is flipped
	    				Difference d = tempRes.getDiff().flip();
	    				logger.debug("Flipped: "+d);
	    				aggreg.addDifference(d);
	    				
	    				// The nested result keeps the unflipped parameter comparison, while the
	    				// aggregate receives the flipped value.
	    				res.addRelevantResult(tempRes);

	    			}catch(BadRecursionException e) {
	    				aggreg.addDifference(Difference.UNK);
	    			}catch(OKRecursionException oe) {
	    				
	    			}


				}
			}
			
			res.setDiff(aggreg.getResultDifference(), aggreg.getDesription());
			logger.debug("result for method: "+m1+" "+m2+res.getDiff());

        	return res;
	}


	/**
	 * Name equality is a protected method, so subclasses can change how names are matched.
	 */
	protected boolean namesEqual(JMethod a, JMethod b) {
			return a.getName().equals(b.getName());
	}

	/**
	 * Always returns NON with a fixed explanation and does not inspect either array.
	 */
	protected ComparatorResult<JClass> compareExceptions(
			JClass[] exceptionTypes, JClass[] exceptionTypes2) {
		
		ResultImpl<JClass> res = new ResultClassImpl();
		res.setDiff(Difference.NON, "EXCEPTION COMPARISON NOT IMPLEMENTED");
		
		return res;
	}
	

}
