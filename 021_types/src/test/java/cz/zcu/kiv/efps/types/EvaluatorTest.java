/*
 * Tests the formula evaluators against EFP values kept in a map that the lambda finder reads.
 * Constraint evaluators are expected to return their value only when the logical formula holds,
 * and to return null when a used value is missing. Derived formulas are expected to compute plain
 * numbers and number intervals. JUnit creates a new instance for each test, so the map starts
 * empty every time.
 */
package cz.zcu.kiv.efps.types;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import cz.zcu.kiv.efps.types.datatypes.EfpNumber;
import cz.zcu.kiv.efps.types.datatypes.EfpNumberInterval;
import cz.zcu.kiv.efps.types.datatypes.EfpString;
import cz.zcu.kiv.efps.types.datatypes.EfpValueType;
import cz.zcu.kiv.efps.types.evaluator.AbstractGroovyLrdAssignmentEvaluator;
import cz.zcu.kiv.efps.types.evaluator.AssignedValueFinder;
import cz.zcu.kiv.efps.types.evaluator.EfpLrAssignment;
import cz.zcu.kiv.efps.types.evaluator.EfpValue;
import cz.zcu.kiv.efps.types.evaluator.LogicalFormulaHelper;
import cz.zcu.kiv.efps.types.evaluator.LrConstraintEvaluator;
import cz.zcu.kiv.efps.types.lr.LR;
import cz.zcu.kiv.efps.types.lr.LrAssignment;
import cz.zcu.kiv.efps.types.lr.LrDerivedAssignment;
import cz.zcu.kiv.efps.types.lr.LrSimpleAssignment;
import cz.zcu.kiv.efps.types.properties.EFP;
import cz.zcu.kiv.efps.types.properties.Meta;
import cz.zcu.kiv.efps.types.properties.SimpleEFP;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class EvaluatorTest {

    private final LR lr = new LR();
    private final EFP speed = new SimpleEFP("speed", EfpNumber.class, new Meta("fast", "slow"), null, null);
    private final EFP memory = new SimpleEFP("memory", EfpNumber.class, new Meta(), null, null);
    private final Map<EFP, EfpValueType> values = new HashMap<EFP, EfpValueType>();
    /**
     * Gives null for any EFP not put into the map; the first test removes memory to get that case.
     */
    private final AssignedValueFinder finder = efp -> values.get(efp);

    /**
     * Uses an anonymous subclass only to reach evaluate; its getGroovyScript returns null and
     * plays no part in these formulas.
     */
    private Object evaluate(String formula, EfpValue... efpValues) {
        return new AbstractGroovyLrdAssignmentEvaluator(formula, finder) {
            @Override
            public String getGroovyScript() {
                return null;
            }
        }.evaluate(efpValues);
    }

    @Test
    public void constraintGivesExpectedValueOnlyWhenFormulaHolds() {
        // The constraint needs speed below the LR value named fast, and memory above 100.
        LrDerivedAssignment assignment = new LrDerivedAssignment(speed, "fast",
                new LrConstraintEvaluator("speed < speed_fast && memory > 100", new EfpString("good"), Arrays.asList(speed, memory)), lr);
        List<LrAssignment> lrAssignments = Collections.singletonList(new LrSimpleAssignment(speed, "fast", new EfpNumber(20), lr));
        values.put(speed, new EfpNumber(10));
        values.put(memory, new EfpNumber(256));
        // speed 10 < fast 20 and memory 256 > 100, so the expected value "good" comes back.
        assertEquals(new EfpString("good"), assignment.deriveValue(finder, lrAssignments));

        values.put(speed, new EfpNumber(30));
        // speed 30 is not below 20, so the formula is false and the result is null.
        assertNull(assignment.deriveValue(finder, lrAssignments));

        values.remove(memory);
        values.put(speed, new EfpNumber(10));
        // Once memory is gone, the result is null even though speed 10 would pass again.
        assertNull("a missing value", assignment.deriveValue(finder, lrAssignments));
    }

    @Test
    public void constraintMustBeLogical() {
        values.put(speed, new EfpNumber(10));
        try {
            // "speed * 2" gives a number and not a truth value, so an IllegalArgumentException is
            // expected.
            new LrConstraintEvaluator("speed * 2", new EfpString("good"), Arrays.asList(speed)).evaluate(finder, Collections.<LrAssignment>emptyList());
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void derivedFormulaUsesEfpMathAndIntervals() {
        EfpValue speedValue = new EfpValue(speed, new EfpNumber(10));
        // 10 * 2 + pow(256, 0.5) = 20 + 16 = 36.
        assertEquals(36.0, ((Number) evaluate("speed * 2 + pow(memory, 0.5)",
                speedValue, new EfpValue(memory, new EfpNumber(256)))).doubleValue(), 1e-9);
        // A number as the left operand of an interval needs operators such as
        // NumberOperators.multiply: 2 * [1, 3] = [2, 6], and adding speed 10 gives [12, 16].
        assertEquals(new EfpNumberInterval(12, 16), evaluate("2 * new EfpNumberInterval(1, 3) + speed", speedValue));
    }

    @Test
    public void efpNameWhichIsNoVariableName() {
        EFP responseTime = new SimpleEFP("response time", EfpNumber.class, new Meta("fast"), null, null);
        values.put(responseTime, new EfpNumber(5));
        // The formula uses the raw name with a space, so the test passes only if such names are
        // turned into variable names before the script runs.
        LrConstraintEvaluator constraint = new LrConstraintEvaluator("response time < response time_fast", new EfpString("ok"), Arrays.asList(responseTime));
        assertEquals(new EfpString("ok"), constraint.evaluate(finder,
                Collections.<LrAssignment>singletonList(new LrSimpleAssignment(responseTime, "fast", new EfpNumber(8), lr))));
    }

    @Test
    public void findsUsedEfpsAndLrValueNames() {
        // memory does not occur in the formula, so only speed is reported; its LR value name
        // "fast" comes from speed_fast.
        List<EfpLrAssignment> used = new LogicalFormulaHelper("speed < speed_fast").findUsedAssignments(Arrays.asList(speed, memory));
        assertEquals(1, used.size());
        assertEquals(speed, used.get(0).getEfp());
        assertEquals(Arrays.asList("fast"), used.get(0).getLrValueNames());
    }
}
