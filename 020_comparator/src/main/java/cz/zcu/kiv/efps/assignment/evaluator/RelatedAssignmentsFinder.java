package cz.zcu.kiv.efps.assignment.evaluator;

import cz.zcu.kiv.efps.assignment.types.Feature;
import cz.zcu.kiv.efps.assignment.values.EfpAssignedValue;
import cz.zcu.kiv.efps.types.properties.EFP;

/**
 * Finds the values assigned to an EFP of a required feature by the components
 * which provide that feature.
 */
public interface RelatedAssignmentsFinder {

    /**
     * @param requiredFeature the required feature
     * @param efp the EFP on the feature
     * @return the value assigned on the providing side
     */
    EfpAssignedValue getConnectedAssignments(Feature requiredFeature, EFP efp);
}
