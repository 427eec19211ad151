/*
 * Plugs OSGi services into the member-list comparison. Because haveSameNameAndParamCount returns
 * false, every service lands in its own pair with an absent partner side, so comparePair sets GEN
 * or INS without calling compareElement.
 */
package cz.zcu.kiv.osgi.bundleCmp;

import cz.zcu.kiv.osgi.bundleTypes.JOSGiMemberList;
import cz.zcu.kiv.osgi.bundleTypes.JOSGiService;
import cz.zcu.kiv.typesCmp.ComparatorResult;
import cz.zcu.kiv.typesCmp.JComparableComparator;

/**
 * List of OSGi services comparator - not implemented
 *
 */
public class JOSGiServiceListComparator extends
		JOSGiMemberListComparator<JOSGiService> implements JComparableComparator<JOSGiMemberList<JOSGiService>>{

	@Override
	protected ComparatorResult<JOSGiService> compareElement(JOSGiService t,
			JOSGiService t2) {
		return null;
	}

	@Override
	protected boolean haveSameNameAndParamCount(JOSGiService m1,
			JOSGiService m2) {
		return false;
	}

	@Override
	protected void init() {
		//intentionally blank
	}

}
