package cz.zcu.kiv.efps.types.evaluator;

import cz.zcu.kiv.efps.types.datatypes.EfpValueType;
import cz.zcu.kiv.efps.types.properties.EFP;

/**
 * A finder of EFP value for LrAssignment evaluators.
 * 
 *
 */
public interface AssignedValueFinder{
    /**
     * Find the value for the <code>property</code>.
     * 
     * @param property
     *            the property to find the value for
     * @return the value of the property using the LRs
     */
    EfpValueType findValue(EFP property);
}
