/*
 * Compares two field lists and builds a field-list result whose difference sums up the per-field
 * outcomes. Null and empty lists are settled directly. Otherwise compare walks the shorter list,
 * looks up each field by name in the longer one, and passes the pair in first/second order to the
 * field comparator set up in init. Each field result is attached to the list result and fed to a
 * DifferenceAggregation, which also gets one insertion or deletion when some fields of the longer
 * list stay unmatched.
 */
package cz.zcu.kiv.jacc.compare.javatypes.impl.comparator;

import cz.zcu.kiv.jacc.compare.javatypes.impl.ComparatorFactory;
import cz.zcu.kiv.jacc.compare.javatypes.impl.DifferenceAggregation;
import cz.zcu.kiv.jacc.compare.javatypes.impl.result.ResultFieldListImpl;
import cz.zcu.kiv.jacc.compare.javatypes.impl.result.ResultImpl;
import cz.zcu.kiv.jacc.javatypes.JField;
import cz.zcu.kiv.jacc.javatypes.JMemberList;
import cz.zcu.kiv.typesCmp.ComparatorResult;
import cz.zcu.kiv.typesCmp.Difference;
import cz.zcu.kiv.typesCmp.JComparableComparator;

import org.apache.log4j.Logger;

public class JFieldListComparator extends JMemberListComparator<JField> implements JComparableComparator<JMemberList<JField>> {

	private JFieldComparator fieldComp;
	
	static Logger logger = Logger.getLogger(JFieldListComparator.class);

	@Override
	protected void init() {
		// Called at the start of every compare, so the field comparator is fetched from the
		// factory before any element is compared.
		fieldComp = ComparatorFactory.getFieldComparator();
	}

	public ComparatorResult<JMemberList<JField>> compare (JMemberList<JField> list1, JMemberList<JField> list2) {
		init();
		
        ResultImpl<JMemberList<JField>> res = new ResultFieldListImpl();
		
        res.setFirstComparedObject(list1);
        res.setSecondComparedObject(list2);
        
        // A null list counts as having no fields: both null means no change, and a single null
        // means every field was added or deleted.
        if(list1 == null&&list2==null){
        	res.setDiff(Difference.NON,"No fields added or deleted.");
			return res;
        }
        
        if(list1 == null) {
    		res.setDiff(Difference.INS,"Some fields added.");
			return res;
		}
		if(list2 == null) {
			res.setDiff(Difference.DEL,"Some fields deleted.");
			return res;
		}
		
		int count1 = list1.size();
		int count2 = list2.size();
		
		// An empty side puts the other side's count in the description, e.g. list1 empty and list2
		// with 4 fields gives INS "4 fields added.", and compare returns just below.
		if(count1==0&&count2==0){
			res.setDiff(Difference.NON,"No fields added or deleted.");
		}else{
			if(count1==0){
				res.setDiff(Difference.INS,""+count2+" fields added.");
			}else if(count2==0){
				res.setDiff(Difference.DEL,""+count1+" fields deleted.");
			}
		}
		if(count1==0||count2==0||list1==null||list2==null){
			return res;
		}
		
		// With equal sizes the second list is the one walked, so any unmatched fields then count
		// as a deletion.
		boolean firstIsShorter = count1<count2;
		JMemberList<JField> shorter;
		JMemberList<JField> longer;
		if(firstIsShorter){
			shorter = list1;
			longer = list2;
		}else{
			shorter = list2;
			longer = list1;
		}
		
		JField fieldL;
		JField fieldS;
		JField field1;
		JField field2;
		ComparatorResult<JField> fieldRes;
		
		DifferenceAggregation aggreg = new DifferenceAggregation();
		int matched = 0;

		// pair each field of the shorter list with the same-named field of the longer one
		for(int i = 0; i < shorter.size();i++){ 
		
			fieldS = shorter.get(i);
			// fieldL is null when the longer list has no field of that name, and that null still
			// goes to the field comparator.
			fieldL =  longer.findByName(fieldS.getName());
			if(firstIsShorter){
				field1 = fieldS;
				field2 = fieldL;
			}else{
				field1 = fieldL;
				field2 = fieldS;
			}
			fieldRes = compareElement(field1,field2);
			res.addRelevantResult(fieldRes);
		
			aggreg.addDifference(fieldRes.getDiff());
		
			if(fieldL != null){
				matched++;
			}
		}
		// Example: list1 with 3 fields and list2 with 5, all 3 found by name, gives matched 3, not
		// 5, so INS is added.
		if(longer.size() == matched){
			//nic
		}else{
			
			Difference d;
			if(firstIsShorter){
				d = Difference.INS;
			}else{
				d = Difference.DEL;
			}
			
			aggreg.addDifference(d);
		}
		
		res.setDiff(aggreg.getResultDifference(),aggreg.getDesription());

		return res;
		
	}

	@Override
	protected boolean haveSameNameAndParamCount(JField m1, JField m2) {
		if (m1 == m2)
			return true;
		if(m1 == null || m2 == null)
			return false;
		String name1 = m1.getName();
		String name2 = m2.getName();
		if (name1.compareTo(name2) == 0) {
			return true;
		} else return false;
	}

	@Override
	protected ComparatorResult<JField> compareElement(JField field1,
			JField field2) {
		return fieldComp.compare(field1, field2);
	}

}
