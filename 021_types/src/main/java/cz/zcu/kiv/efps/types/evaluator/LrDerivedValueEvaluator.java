package cz.zcu.kiv.efps.types.evaluator;

import cz.zcu.kiv.efps.types.datatypes.EfpValueType;
import cz.zcu.kiv.efps.types.lr.LrAssignment;

import java.util.List;

/**
 * Deriving LRD value based on the EFP value found and or LRs currently active.
 */

public interface LrDerivedValueEvaluator {

    /**
     * Performs the evaluation of the rule(the arguments are taken from this
     * instance).
     * 
     * @param finder
     *            the finder of the values of EFPs used in the rule/formula
     * @param assignments
     *            the information aout the LRs currently active
     * @return the evaluated result for given rule, for instance the EfpObjectType
     *         if derived object was set, null if no such object exists, or the
     *         EfpSimpleTypes, for instance a EfpString object.
     */
    EfpValueType evaluate(AssignedValueFinder finder,
            List<LrAssignment> assignments);
    
    /**
     * Returns serialised version of the rule. 
     * @return serialised version of the rule.
     */
    String serialise();

}
