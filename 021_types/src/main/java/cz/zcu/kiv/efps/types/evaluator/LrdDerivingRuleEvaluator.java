package cz.zcu.kiv.efps.types.evaluator;

import cz.zcu.kiv.efps.types.lr.LrAssignment;

/**
 * Evaluator of derivation rule for the
 * {@link cz.zcu.kiv.efps.types.lr.LrDerivedAssignment} instances.
 * 
 *
 */
public interface LrdDerivingRuleEvaluator {

    /**
     * Performs the evaluation of the rule(the arguments are taken from this
     * instance) for the <code>values</code>.
     * 
     * @param values
     *            the values to be used in the rule/formula, can be empty
     * @param lrsd
     *            the array of all LrAssignments
     * @return the evaluated value
     */
    Object evaluate(EfpValue[] values, LrAssignment... lrsd);

}
