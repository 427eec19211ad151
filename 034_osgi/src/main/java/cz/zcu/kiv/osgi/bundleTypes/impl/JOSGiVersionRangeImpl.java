package cz.zcu.kiv.osgi.bundleTypes.impl;

import cz.zcu.kiv.osgi.bundleTypes.JOSGiVersion;
import cz.zcu.kiv.osgi.bundleTypes.JOSGiVersionRange;

public class JOSGiVersionRangeImpl implements JOSGiVersionRange{
	
	private JOSGiVersion lowerBound;
	private JOSGiVersion upperBound;
	private boolean includeLower;
	private boolean includeUpper;

	public JOSGiVersionRangeImpl(JOSGiVersion lower, JOSGiVersion upper,
			boolean includeLower, boolean includeUpper) {
		super();
		this.lowerBound = lower;
		this.upperBound = upper;
		this.includeLower = includeLower;
		this.includeUpper = includeUpper;
		
		checkIt();
	}
	
	public JOSGiVersionRangeImpl (){
		setDefaultRange();
	}
	
	public JOSGiVersionRangeImpl(JOSGiVersion version){
		this.includeLower = true;
		this.includeUpper = false;
		this.lowerBound = version;
		this.upperBound = new JOSGiVersionImpl(999999, 0, 0, "");
	}
	
	/**
	 * Checks the lower and upper bounds and swaps them if they are in the wrong order
	 */
	public void checkIt(){
		if(lowerBound.compareTo(upperBound) > 0){	//if lower bound is higher than upper bound, swap it
			JOSGiVersion temp = lowerBound;
			lowerBound = upperBound;
			upperBound = temp;
		}
	}
	/**
	 * @return the lowerBound
	 */
	public JOSGiVersion getLowerBound() {
		return lowerBound;
	}
	/**
	 * @return the upperBound
	 */
	public JOSGiVersion getUpperBound() {
		return upperBound;
	}
	
	/**
	 * Return if this range includes all versions included in the given range
	 */
	public boolean includesRange(JOSGiVersionRange range2){
		
		if(this.equals(range2)) return true;
		
		int cmp1 = lowerBound.compareTo(range2.getLowerBound());
		if(cmp1 == 0 && includeLower && !range2.isIncludeLower()){
			cmp1 = -1;
		}
		if(cmp1 == 0 && !includeLower && range2.isIncludeLower()){
			cmp1 = 1;
		}
		
		int cmp2 = upperBound.compareTo(range2.getUpperBound());
		if(cmp2 == 0 && includeUpper && !range2.isIncludeUpper()){
			cmp2 = 1;
		}
		if(cmp2 == 0 && !includeUpper && range2.isIncludeUpper()){
			cmp2 = -1;
		}
		if(cmp1 <= 0 && cmp2 >= 0) return true;
		return false;
	}
	
	/**
	 * @return true if version param is in interval.
	 */
	public boolean isInInterval(JOSGiVersion vers){
		int cmp1 = lowerBound.compareTo(vers);
		int cmp2 = vers.compareTo(upperBound);

		if (cmp1 <= 0 && (cmp1 == 0 ? includeLower : true)){
			if(cmp2 <= 0 && (cmp2 == 0 ? includeUpper : true)){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * @return the includeLower
	 */
	public boolean isIncludeLower() {
		return includeLower;
	}
	/**
	 * @return the includeUpper
	 */
	public boolean isIncludeUpper() {
		return includeUpper;
	}
	/**
	 * Sets default version range ( "0" )
	 *
	 */
	public void setDefaultRange(){
		lowerBound = new JOSGiVersionImpl();
		upperBound = new JOSGiVersionImpl(999999, 0, 0, "");
		includeLower = true;
		includeUpper = false;
	}
	/**
	 * @param includeLower the includeLower to set
	 */
	public void setIncludeLower(boolean includeLower) {
		this.includeLower = includeLower;
	}
	/**
	 * @param includeUpper the includeUpper to set
	 */
	public void setIncludeUpper(boolean includeUpper) {
		this.includeUpper = includeUpper;
	}
	/**
	 * @param lowerBound the lowerBound to set
	 */
	public void setLowerBound(JOSGiVersion lowerBound) {
		this.lowerBound = lowerBound;
	}
	/**
	 * @param upperBound the upperBound to set
	 */
	public void setUpperBound(JOSGiVersion upperBound) {
		this.upperBound = upperBound;
	}
	
	public boolean equals(Object obj) {
		if(!(obj instanceof JOSGiVersionRangeImpl)) return false;
		
		JOSGiVersionRangeImpl vr = (JOSGiVersionRangeImpl)obj;
		
		return (this.lowerBound.equals(vr.getLowerBound()) && this.upperBound.equals(vr.getUpperBound()) && this.includeLower == vr.isIncludeLower() && this.includeUpper == vr.isIncludeUpper());
	}
	
	/**
	 * Returns true if the given version in the param is in the boundaries
	 * @return true if the given version matches the boundaries
	 */
	public boolean matchVersion(JOSGiVersion version){
		boolean lowerOK = false;
		boolean upperOK = false;
		if(includeLower){
			if(lowerBound.compareTo(version) <= 0) lowerOK = true;
		}else{
			if(lowerBound.compareTo(version) < 0) lowerOK = true;
		}
		
		if(includeUpper){
			if(upperBound.compareTo(version) >= 0) upperOK = true;
		}else{
			if(upperBound.compareTo(version) > 0) upperOK = true;
		}
		
		return(lowerOK && upperOK);
	}
	

	@Override
	public String toString(){
		if(upperBound.getMajor() == 999999) return lowerBound.toString();
		else return (isIncludeLower() ? "[" : "(") + lowerBound.toString() + "," + upperBound.toString() + (isIncludeUpper() ? "]" : ")");
	}
	
}
