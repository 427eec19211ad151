package cz.zcu.kiv.osgi.bundleTypes;

/**
 * Range interface is used for raw testing and setting of ranges. It is base for
 * Java implementation of version ranges as field.
 * 
 */
public interface JOSGiVersionRange extends JOSGiComparableVersion{

	/**
	 * Constant for support of acceptation of versions.
	 * <p>
	 * A number 999999 is set here as height of major version.
	 * It provides same action for standard version numbers which stay 
	 * in common length. 
	 */
	public static final int VERSION2_MAJOR_IF_ATLEAST = 999999;
	
	/**
	 * Accessor for Lower bound attribute.
	 * @return stored low bound version.
	 */
	public JOSGiVersion getLowerBound();
	/**
	 * Accessor for Upper bound attribute.
	 * @return stored Upper bound version.
	 */
	public JOSGiVersion getUpperBound();
	
	/**
	 * Test if the version is in set. The version range is defined by lower 
	 * bound version and upper bound version. Illegal defined ranges are not 
	 * checked.
	 * <p>
	 * The test using only lower bound if it is included only.
	 * <p>
	 * The test using only upper bound if it is included only.
	 * <p>
	 * The test using lower and upper bound and depends if both or only part is included.
	 * 
	 * @param toTest			version for test
	 * @return 					resolution
	 */
	public boolean isInInterval(JOSGiVersion toTest);
	
	/**
	 * Tests inclusion between this version range and the given one.
	 * 
	 * @param vr
	 * @return true when the ranges are in inclusion, false otherwise.
	 */
	public boolean includesRange(JOSGiVersionRange vr);
	

	public boolean isIncludeLower();
	public boolean isIncludeUpper();
	public void setDefaultRange();
	public void setIncludeLower(boolean newValue);
	public void setIncludeUpper(boolean newValue);
	public void setLowerBound(JOSGiVersion newValue);
	public void setUpperBound(JOSGiVersion newValue);
	
	/**
	 * Checks if this version is correct version range in context of OSGi specification.
	 */
	public void checkIt();


	public boolean matchVersion(JOSGiVersion version);

}
