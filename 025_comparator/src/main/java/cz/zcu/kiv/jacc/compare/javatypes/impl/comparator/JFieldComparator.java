/*
 * Compares two field descriptions and returns a result holding a difference kind and a text
 * explanation. Null sides give NON, INS or DEL, and a changed name or static flag gives MUT
 * straight away. Otherwise the declared types go through a class comparator fetched from the
 * factory on every call, and the field's finality then adjusts the type result.
 */
package cz.zcu.kiv.jacc.compare.javatypes.impl.comparator;

import cz.zcu.kiv.jacc.compare.javatypes.ClassComparator;
import cz.zcu.kiv.jacc.compare.javatypes.impl.ComparatorFactory;
import cz.zcu.kiv.jacc.compare.javatypes.impl.result.ResultFieldImpl;
import cz.zcu.kiv.jacc.compare.javatypes.impl.result.ResultImpl;
import cz.zcu.kiv.jacc.javatypes.JClass;
import cz.zcu.kiv.jacc.javatypes.JField;
import cz.zcu.kiv.typesCmp.ComparatorResult;
import cz.zcu.kiv.typesCmp.Difference;
import cz.zcu.kiv.typesCmp.JComparableComparator;

import org.apache.log4j.Logger;

public class JFieldComparator implements JComparableComparator<JField>{
	
	private ClassComparator jClassComparator;
	
	private Logger logger = Logger.getLogger(JFieldListComparator.class);
	
	
    private void initClassCmp(){
    	jClassComparator = ComparatorFactory.getClassComparator(true);
    }

	public ComparatorResult<JField> compare(JField f1, JField f2) {
		// The class comparator is fetched again on each call, so no setup call is needed before
		// compare.
		initClassCmp();
		logger.debug("comparing fields: "+f1+" "+f2);

		ResultImpl<JField> res = new ResultFieldImpl();
        res.setFirstComparedObject(f1);
        res.setSecondComparedObject(f2);
        
		if(f1==null&&f2==null){
        	res.setDiff(Difference.NON, "No fields to compare");
			return res;
        }else{
        	if(f1 == null) {
        		res.setDiff(Difference.INS,"Field "+f2.getName()+" added.");
    			return res;
    		}
    		if(f2 == null) {
    			res.setDiff(Difference.DEL,"Field "+f1.getName()+" deleted.");
    			return res;
    		}
    		if(!f1.getName().equals(f2.getName())){
    			res.setDiff(Difference.MUT, "Field has other names: "+f1.getName()+" -> "+f2.getName());
    			return res;
    		}
    		
    		if(f1.getModifiers().isStatic()!=f2.getModifiers().isStatic()){
    			res.setDiff(Difference.MUT, "One of fields is static, the second one is not");
    			return res;
    		}
    		
    		JClass t1 = f1.getType();
    		JClass t2 = f2.getType();
    		Difference dif;
    		String string="From JClass comparison. ";
    		ComparatorResult<JClass> resClass = jClassComparator.compare(t1, t2);
    		dif = resClass.getDiff();
    		
    		// Same type: final to non-final becomes SPE, non-final to final becomes GEN, and equal
    		// finality stays NON.
    		if(dif==Difference.NON){
    			if(f1.getModifiers().isFinal()){
    				if(!f2.getModifiers().isFinal()){
    					dif=Difference.SPE;
    				}
    			}else{
    				if(f2.getModifiers().isFinal()){
    					dif=Difference.GEN;
    				}
    			}
    		}else{
    			// With a changed type, a final first field or an UNK result keeps the class
    			// comparator's difference and the default explanation.
    			if(f1.getModifiers().isFinal()||dif==Difference.UNK){
    				
    			}else{
    				// a non-final field with a changed type is not invariant
    				dif = Difference.MUT;
        			string="Fields are not invariant. ";
    			}
    		}
    		res.setDiff(dif,string);
    		// The type comparison is attached as a nested result so callers can see why the field
    		// result was chosen.
    		res.addRelevantResult(resClass);
    		
    		return res;

        }
	}

}
