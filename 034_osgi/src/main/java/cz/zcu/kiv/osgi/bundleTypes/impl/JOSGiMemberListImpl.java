package cz.zcu.kiv.osgi.bundleTypes.impl;

import cz.zcu.kiv.osgi.bundleTypes.JOSGiBundleMember;
import cz.zcu.kiv.osgi.bundleTypes.JOSGiMemberList;

import java.util.ArrayList;
import java.util.List;

/**
 * List extension which is able to solve {@link #toString()}.
 * 
 */
public class JOSGiMemberListImpl<T extends JOSGiBundleMember> extends
		ArrayList<T> implements JOSGiMemberList<T> {

	private static final long serialVersionUID = -8686482214515180812L;


	public JOSGiMemberListImpl(List<T> list) {
		this.addAll(list);
	}


	/**
	 * Prints formatted list OSGi member items.
	 * 
	 * @return formatted result string
	 */
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();

		String memberSep = " | ";
		boolean first = true;
		if (this.size() > 0) {
			for (T it : this) {
				if (!first) {
					sb.append(memberSep);
				}
				sb.append(it.toString());
				first = false;
			}
		} else  {
			sb.append(" NOTHING ");
		}
		return sb.toString();
	}
}
