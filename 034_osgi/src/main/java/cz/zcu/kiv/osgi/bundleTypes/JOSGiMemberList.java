package cz.zcu.kiv.osgi.bundleTypes;

import cz.zcu.kiv.typesCmp.JComparable;

import java.util.List;

/**
 * This interface is only Adapter pattern interface to implement 
 * {@link #toString()} for {@link List} implementations.
 * 
 */
public interface JOSGiMemberList<T extends JOSGiBundleMember> extends
		List<T>, JComparable {

}
