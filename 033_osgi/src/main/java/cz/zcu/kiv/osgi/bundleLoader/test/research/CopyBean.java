/*
 * Holds two strings and hands out shallow copies of itself through Object.clone, plus a bracketed
 * text form.
 */
package cz.zcu.kiv.osgi.bundleLoader.test.research;

public class CopyBean implements Cloneable  {
	private String paramA;
	
	private String paramB;
	
	public CopyBean() {
		
	}
	
	public CopyBean(String paramA, String paramB) {
		this.paramA = paramA;
		this.paramB = paramB;
	}

	public final String getParamA() {
		return paramA;
	}

	public final void setParamA(String paramA) {
		this.paramA = paramA;
	}

	public final String getParamB() {
		return paramB;
	}

	public final void setParamB(String paramB) {
		this.paramB = paramB;
	}
	
	public CopyBean getCopy() {
		try {
			// Implementing Cloneable lets Object.clone copy both field references; the fields are
			// immutable Strings, so the copy can share them.
			return (CopyBean) this.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
			// The fallback bean has both params null.
			return new CopyBean();
		}
	}
	
	@Override
	public String toString()
	{
		// Null params print as "null", so one set param gives "[a, null] " with a trailing space.
		StringBuffer sb = new StringBuffer();
		sb.append("[");
		sb.append(paramA);
		sb.append(", ");
		sb.append(paramB);
		sb.append("] ");
		return sb.toString();
	}
	
	

}
