package cz.zcu.kiv.efps.types.evaluator.dsl;

import cz.zcu.kiv.efps.types.datatypes.EfpNumberInterval;

/**
 * The Groovy category used in the evaluated formulas: it lets a plain number
 * (e.g. the value of a number EFP or a literal) be the left operand of
 * the arithmetic operators with an {@link EfpNumberInterval}.
 */
public final class NumberOperators {

    private NumberOperators() {
        // prevent initialisation of the class
    }

    public static EfpNumberInterval plus(Number n, EfpNumberInterval interval) {
        return new EfpNumberInterval(n.doubleValue()).plus(interval);
    }

    public static EfpNumberInterval minus(Number n, EfpNumberInterval interval) {
        return new EfpNumberInterval(n.doubleValue()).minus(interval);
    }

    public static EfpNumberInterval multiply(Number n, EfpNumberInterval interval) {
        return new EfpNumberInterval(n.doubleValue()).multiply(interval);
    }

    public static EfpNumberInterval div(Number n, EfpNumberInterval interval) {
        return new EfpNumberInterval(n.doubleValue()).div(interval);
    }
}
