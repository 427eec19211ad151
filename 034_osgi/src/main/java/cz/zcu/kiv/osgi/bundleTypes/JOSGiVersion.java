package cz.zcu.kiv.osgi.bundleTypes;

/**
 * Interface included for whole version structure with specific methods for 
 * simpler access and modification.
 * 
 */
public interface JOSGiVersion extends JOSGiComparableVersion, Comparable<JOSGiVersion>{

	/**
	 * Accessor for major version.
	 */
	public int getMajor();
	/**
	 * Accessor for minor version.
	 */
	public int getMinor();
	/**
	 * Accessor for micro version.
	 * 
	 * NO DEC MICRO AVAILABLE
	 */
	public int getMicro();
	/**
	 * Accessor for qualifier.
	 */
	public String getQualifier();
	
	/**
	 * Modify major version.
	 */
	public void setMajor(int newValue);
	/**
	 * Modify minor version.
	 */
	public void setMinor(int newValue);
	/**
	 * Modify micro version.
	 * 
	 * NO DEC MICRO AVAILABLE
	 */
	public void setMicro(int newValue);
	/**
	 * Modify qualifier.
	 */
	public void setQualifier(String newValue);
	
	/**
	 * Set full version to 0.0.0.""
	 */
	public void setZero();
	
	/**
	 * Increment major, reset minor, micro and qualifier.
	 */
	public void incMajor();
	/**
	 * Increment minor, reset micro and qualifier.
	 */
	public void incMinor();
	/**
	 * Increment micro and reset qualifier.
	 */
	public void incMicro();
}
