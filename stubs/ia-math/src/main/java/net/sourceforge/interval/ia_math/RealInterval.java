package net.sourceforge.interval.ia_math;

/**
 * Stand-in for the RealInterval class of the IA_math interval arithmetic library
 * (net.sourceforge.interval.ia_math), which no registry serves: a closed real interval [lo, hi].
 */
public class RealInterval {

    private final double lo;
    private final double hi;

    public RealInterval(double lo, double hi) {
        this.lo = lo;
        this.hi = hi;
    }

    public double lo() {
        return lo;
    }

    public double hi() {
        return hi;
    }
}
