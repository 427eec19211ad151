/*
 * Evaluates a logical formula over the values of a fixed list of EFPs and yields a preset value
 * when the formula holds. Each evaluate call builds a Groovy-backed rule from the formula and the
 * given finder. It then looks up each EFP's value through the finder and passes those values with
 * the assignments to the rule. A true result maps to expectedValue and a false result to null. The
 * rule field is replaced on every call, so getRule returns the rule from the latest call, or null
 * before the first.
 */
package cz.zcu.kiv.efps.types.evaluator;

import cz.zcu.kiv.efps.types.datatypes.EfpValueType;
import cz.zcu.kiv.efps.types.lr.LrAssignment;
import cz.zcu.kiv.efps.types.properties.EFP;

import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Tests if the values of the <code>EFPs</code> found in
 * {@link #evaluate(AssignedValueFinder, List)} fulfill the logical formula
 * and returns the expected value if they do.
 */
public class LrConstraintEvaluator implements LrDerivedValueEvaluator {
	
	private Logger logger = LoggerFactory.getLogger(getClass());

	private LrdDerivingRuleEvaluator rule;
	
	private String logicalRule;
	
	private List<EFP> efps;
	
	private EfpValueType expectedValue;

	public LrConstraintEvaluator(String logicalRule, EfpValueType expectedValue, List<EFP> efps) {
		this.logicalRule = logicalRule;
		this.efps = efps;
		this.expectedValue = expectedValue;
	}

	@Override
	public EfpValueType evaluate(AssignedValueFinder finder,
			List<LrAssignment> assignments) {
		// The rule is rebuilt on every call because it is bound to the finder passed in.
		rule = new AbstractGroovyLrdAssignmentEvaluator(logicalRule, finder) {
			
			@Override
			public String getGroovyScript() {
				return "import cz.zcu.kiv.efps.types.evaluator.dsl.NumberOperators; import cz.zcu.kiv.efps.types.datatypes.*; import static cz.zcu.kiv.efps.types.evaluator.dsl.EfpMath.*; use (NumberOperators.class) {  return %s} ";
			}
		};
		
		List<EfpValue> values = new LinkedList<EfpValue>();
		for(EFP efp : efps){
			EfpValueType type = finder.findValue(efp);
			// If any EFP has no value, the formula is never run and null is returned.
			if(type == null){
				return null;
			}else{
				values.add(new EfpValue(efp, type));
			}
		}
		
		// The values array keeps the order of the efps list.
		Object condition = rule.evaluate(values.toArray(new EfpValue[values.size()]), assignments.toArray(new LrAssignment[assignments.size()]));
		
		// A null or non-Boolean result throws IllegalArgumentException.
		if(!(condition instanceof Boolean)){
			throw new IllegalArgumentException("A logical expression "+logicalRule+" does not result in Boolean. ");
		}
		EfpValueType result = null;
		// A false result leaves null, the same result as a missing value, so callers cannot tell
		// the two apart.
		if(Boolean.TRUE.equals(condition)){
			result = expectedValue;
			logger.debug("A logical formula "+logicalRule+" is fullfilled. Returning value: {}", result);
		}
		
		return result;
	}

    public LrdDerivingRuleEvaluator getRule() {
        return rule;
    }

    public Logger getLogger() {
        return logger;
    }

    public String getLogicalRule() {
        return logicalRule;
    }

    public List<EFP> getEfps() {
        return efps;
    }

    public EfpValueType getExpectedValue() {
        return expectedValue;
    }

    @Override
    public String serialise() {
        return getLogicalRule();
    }

}
