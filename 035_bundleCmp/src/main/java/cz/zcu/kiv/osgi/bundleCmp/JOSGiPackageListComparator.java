/*
 * Compares lists of OSGi packages by giving the generic member list comparator its package hooks:
 * elements pair up by name alone, and each pair is compared by the package comparator held in a
 * field.
 */
package cz.zcu.kiv.osgi.bundleCmp;

import cz.zcu.kiv.osgi.bundleTypes.JOSGiMemberList;
import cz.zcu.kiv.osgi.bundleTypes.JOSGiPackage;
import cz.zcu.kiv.typesCmp.ComparatorResult;
import cz.zcu.kiv.typesCmp.JComparableComparator;

public class JOSGiPackageListComparator extends JOSGiMemberListComparator<JOSGiPackage> implements	JComparableComparator<JOSGiMemberList<JOSGiPackage>> {
	
	private JOSGiPackageComparator packageComparator;
	
	public JOSGiPackageComparator getPackageComparator() {
		return packageComparator;
	}

	public void setPackageComparator(JOSGiPackageComparator packageComparator) {
		this.packageComparator = packageComparator;
	}

	/**
	 * Replaces any comparator set through the setter with a new instance.
	 */
	@Override
	protected void init() {
		packageComparator = new JOSGiPackageComparator();
	}

	
	@Override
	protected ComparatorResult<JOSGiPackage> compareElement(JOSGiPackage p1,
			JOSGiPackage p2) {
		ComparatorResult<JOSGiPackage> res = packageComparator.compare(p1, p2);
		return res;
	}

	/**
	 * Only names are checked, despite the method name, so equally named packages match whatever
	 * else differs.
	 */
	@Override
	protected boolean haveSameNameAndParamCount(JOSGiPackage p1,
			JOSGiPackage p2) {
		if(p1.getName().equals(p2.getName())){
			return true;
		}else{
			return false;
		}
	}

}
