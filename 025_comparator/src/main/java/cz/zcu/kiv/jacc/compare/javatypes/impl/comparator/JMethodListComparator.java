/*
 * Specializes the member-list comparison for methods. compare delegates to compareMembers, which
 * calls init to obtain the factory's method comparator that compareElement then uses. Methods are
 * grouped by name and parameter count, with a null parameter array counted as zero parameters.
 */
package cz.zcu.kiv.jacc.compare.javatypes.impl.comparator;

import cz.zcu.kiv.jacc.compare.javatypes.impl.ComparatorFactory;
import cz.zcu.kiv.jacc.javatypes.JClass;
import cz.zcu.kiv.jacc.javatypes.JMemberList;
import cz.zcu.kiv.jacc.javatypes.JMethod;
import cz.zcu.kiv.typesCmp.ComparatorResult;
import cz.zcu.kiv.typesCmp.JComparableComparator;

public class JMethodListComparator extends JMemberListComparator<JMethod> implements JComparableComparator<JMemberList<JMethod>> {

	private JMethodComparator<JMethod> methodCmp;

	@Override
	protected void init() {
		methodCmp = ComparatorFactory.getMethodComparator();
	}

	public ComparatorResult<JMemberList<JMethod>> compare(JMemberList<JMethod> methods1,JMemberList<JMethod> methods2) {
		return compareMembers(methods1, methods2);
	}


	@Override
	protected boolean haveSameNameAndParamCount(JMethod m1, JMethod m2) {

		// The same reference, including both null, counts as a match.
		if (m1 == m2)
			return true;
		if(m1 == null || m2 == null)
			return false;
		
		String name1 = m1.getName();
		String name2 = m2.getName();
		
		JClass[] params1 = m1.getParameterTypes();
		int pCount1 = (params1==null?0:params1.length);
		JClass[] params2 = m2.getParameterTypes();
		int pCount2 = (params2==null?0:params2.length);
		
		if (name1.compareTo(name2) == 0) {
			// The same array reference matches directly. Otherwise only the counts are compared,
			// so a null array and an empty array match: "run" with null against "run" with length
			// 0 gives 0 == 0, which is true.
			if(params1==params2){
				return true;
			} else {
				if(pCount1 == pCount2)
					return true;
				else
					return false;
			}
		}
		return false;
	}

	@Override
	protected ComparatorResult<JMethod> compareElement(JMethod m1, JMethod m2) {
		// methodCmp is set by init, which compareMembers calls before pairing.
		return methodCmp.compare(m1, m2);
	}
	

}
