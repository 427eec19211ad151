package cz.zcu.kiv.osgi.bundleCmp;

/**
 * 
 * Main factory interface for JOSGi comparators.
 * 
 */
public interface JOSGiComparatorFactory{
	
	/**
	 * 
	 * @return JOSGi services comparator
	 */
	public JOSGiServiceComparator getServiceComparator();
	
	/**
	 * 
	 * @return JOSGi service list comparator
	 */
	public JOSGiServiceListComparator getServiceListComparator();
	
	/**
	 * 
	 * @return JOSGi packages comparator
	 */
	public JOSGiPackageComparator getPackageComparator();
	
	/**
	 * 
	 * @return JOSGi package list comparator
	 */
	public JOSGiPackageListComparator getPackageListComparator();
	
	/**
	 * 
	 * @return bundle comparator
	 */
	public JOSGiBundleComparator getBundleComparator();
}
