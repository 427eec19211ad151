/*
 * Hands out a new comparator instance on every call, so callers never share the per-comparison
 * state that JOSGiBundleComparator keeps in its fields.
 */
package cz.zcu.kiv.osgi.bundleCmp;

/**
 * 
 * Default factory for JOSGi comparators.
 * 
 */
public class JOSGiComparatorFactoryImpl implements JOSGiComparatorFactory{

	/**
	 * 
	 * @see cz.zcu.kiv.osgi.bundleCmp.JOSGiComparatorFactory#getBundleComparator()
	 */
	@Override
	public JOSGiBundleComparator getBundleComparator() {
		// The returned bundle comparator has no package list comparators set; its comparison
		// creates a default one when it first needs it.
		return new JOSGiBundleComparator();
	}

	/**
	 * 
	 * @see cz.zcu.kiv.osgi.bundleCmp.JOSGiComparatorFactory#getPackageComparator()
	 */
	@Override
	public JOSGiPackageComparator getPackageComparator() {
		return new JOSGiPackageComparator();
	}

	/**
	 * 
	 * @see cz.zcu.kiv.osgi.bundleCmp.JOSGiComparatorFactory#getPackageListComparator()
	 */
	@Override
	public JOSGiPackageListComparator getPackageListComparator() {
		return new JOSGiPackageListComparator();
	}

	/**
	 * 
	 * @see cz.zcu.kiv.osgi.bundleCmp.JOSGiComparatorFactory#getServiceComparator()
	 */
	@Override
	public JOSGiServiceComparator getServiceComparator() {
		return new JOSGiServiceComparator();
	}

	/**
	 * 
	 * @see cz.zcu.kiv.osgi.bundleCmp.JOSGiComparatorFactory#getServiceListComparator()
	 */
	@Override
	public JOSGiServiceListComparator getServiceListComparator() {
		return new JOSGiServiceListComparator();
	}

}
