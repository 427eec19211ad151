package cz.zcu.kiv.osgi.bundleTypes;

import cz.zcu.kiv.typesCmp.JComparable;

/**
 * Interface for items of deployment package or OSGi bundle, it serves for 
 * comparator that defines outline interface for this special {@link JComparable}
 * types used for OSGi bundle compare.
 * 
 */
public interface JOSGiBundleMember extends JComparable {

}
