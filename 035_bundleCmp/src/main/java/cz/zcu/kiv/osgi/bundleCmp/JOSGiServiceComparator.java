/*
 * Fills the comparator contract for OSGi services, but compare returns null for every pair without
 * inspecting either service and never throws.
 */
package cz.zcu.kiv.osgi.bundleCmp;

import cz.zcu.kiv.osgi.bundleTypes.JOSGiService;
import cz.zcu.kiv.typesCmp.ComparatorException;
import cz.zcu.kiv.typesCmp.ComparatorResult;
import cz.zcu.kiv.typesCmp.JComparableComparator;

/**
 * OSGi service comparator - not implemented
 *
 */
public class JOSGiServiceComparator implements	JComparableComparator<JOSGiService> {

	@Override
	public ComparatorResult<JOSGiService> compare(JOSGiService o1, JOSGiService o2) throws ComparatorException {
		return null;
	}

}
