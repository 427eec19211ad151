package cz.zcu.kiv.osgi.bundleTypes;

import cz.zcu.kiv.typesCmp.JComparable;

/**
 * Version of OSGi bundle; version is base type of both specification and 
 * representation.
 * 
 * This version is interface for access to real version of bundle to avoid volatile
 * structure of versions in version specification changes.
 * 
 * This version is represented by root interface for every version implementation
 * because of naming version in OSGi specification as lower or upper bound 
 * for input validation. Thus every user of this interface is able to compare two
 * version but not only perfect correct one.
 * 
 */
public interface JOSGiComparableVersion extends JComparable {
}
