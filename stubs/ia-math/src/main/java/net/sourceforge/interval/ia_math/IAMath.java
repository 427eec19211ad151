package net.sourceforge.interval.ia_math;

/**
 * Stand-in for the IAMath class of the IA_math interval arithmetic library
 * (net.sourceforge.interval.ia_math), which no registry serves: the four basic
 * operations of interval arithmetic.
 */
public final class IAMath {

    private IAMath() {
    }

    public static RealInterval add(RealInterval x, RealInterval y) {
        return new RealInterval(x.lo() + y.lo(), x.hi() + y.hi());
    }

    public static RealInterval sub(RealInterval x, RealInterval y) {
        return new RealInterval(x.lo() - y.hi(), x.hi() - y.lo());
    }

    public static RealInterval mul(RealInterval x, RealInterval y) {
        double a = x.lo() * y.lo();
        double b = x.lo() * y.hi();
        double c = x.hi() * y.lo();
        double d = x.hi() * y.hi();
        return new RealInterval(Math.min(Math.min(a, b), Math.min(c, d)), Math.max(Math.max(a, b), Math.max(c, d)));
    }

    /**
     * Divides x by y; a divisor containing zero gives the whole real line.
     */
    public static RealInterval div(RealInterval x, RealInterval y) {
        if (y.lo() <= 0 && y.hi() >= 0) {
            return new RealInterval(Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY);
        }
        return mul(x, new RealInterval(1 / y.hi(), 1 / y.lo()));
    }
}
