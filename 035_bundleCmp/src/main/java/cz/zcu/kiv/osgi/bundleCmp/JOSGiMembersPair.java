/*
 * Holds the two member groups of one pairing, either of which may be absent, and renders them as
 * text. The constructor turns an empty list into null, so comparePair only needs null checks to
 * see which sides exist. A non-empty list is kept as the very object passed in, not a copy.
 */
package cz.zcu.kiv.osgi.bundleCmp;

import cz.zcu.kiv.osgi.bundleTypes.JOSGiBundleMember;
import cz.zcu.kiv.typesCmp.JComparable;

import java.util.ArrayList;

/**
 * ComparedPair for OSGi Members
 *
 * @param <T>
 */
public class JOSGiMembersPair<T extends JOSGiBundleMember> implements	JComparable {
	
	private ArrayList<T> objects1;
	private ArrayList<T> objects2;
	
	public JOSGiMembersPair(ArrayList<T> objects1, ArrayList<T> objects2){
		if(objects1 == null){
			this.objects1 = null;
		}else if(objects1.isEmpty()){
			this.objects1 = null;
		}else{
			this.objects1 = objects1;
		}
		
		if(objects2 == null){
			this.objects2 = null;
		}else if(objects2.isEmpty()){
			this.objects2 = null;
		}else{
			this.objects2 = objects2;
		}
		
	}
	
	public ArrayList<T> getObjects1() {
		return objects1;
	}

	public ArrayList<T> getObjects2() {
		return objects2;
	}

	/**
	 * Members of one side are joined with " | ", the sides are separated by " X ", and an absent
	 * side shows " NOTHING "; e.g. [a, b] with no second side gives "a | b X  NOTHING ".
	 */
	@Override
	public String toString(){
		StringBuffer sb = new StringBuffer();
		String memberSep = " | ";
		
		boolean first1 = true;
		boolean first2 = true;
		
		if(objects1 != null){
			for (T it : objects1) {
				if(!first1) sb.append(memberSep);
				
				sb.append(it.toString());
				
				first1 = false;
			}
		}else{
			sb.append(" NOTHING ");
		}
		
		sb.append(" X ");
		if(objects2 != null){
			for (T it : objects2) {
				if(!first2) sb.append(memberSep);
				
				sb.append(it.toString());
				
				first2 = false;
			}	
		}else{
			sb.append(" NOTHING ");
		}
		
		return sb.toString();
	}
}
