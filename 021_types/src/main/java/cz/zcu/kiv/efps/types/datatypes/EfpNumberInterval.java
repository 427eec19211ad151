/*
 * Holds a closed number interval as two EfpNumber bounds and offers interval arithmetic on it.
 * Each arithmetic call turns both operands into RealInterval, lets IAMath compute the result
 * interval, and wraps that result in a new instance, so the operands keep their bounds. Scalar
 * operands become one-point intervals first, so they follow the same path. Equality, hashing and
 * the label all read the same two bounds.
 */
package cz.zcu.kiv.efps.types.datatypes;

import cz.zcu.kiv.efps.types.properties.Gamma;
import cz.zcu.kiv.efps.types.properties.comparing.NumberIntervalGamma;
import cz.zcu.kiv.efps.types.serialisation.EfpSerialiser;

import net.sourceforge.interval.ia_math.IAMath;
import net.sourceforge.interval.ia_math.RealInterval;

/**
 * A simple value type representing an interval.
 *
 */
public class EfpNumberInterval extends AbstractComparableType implements EfpInterval<EfpNumber> {

    private EfpNumber low;
    private EfpNumber high;

    /**
     * Leaves both bounds null, so the arithmetic methods need bounds set before they run; equals
     * and hashCode accept nulls.
     */
    private EfpNumberInterval() {
        ;
    }

    /**
     * Bounds are stored in the order given, with no check that low is at most high.
     */
    public EfpNumberInterval(double low, double high) {
        this.low = new EfpNumber(low);
        this.high = new EfpNumber(high);
    }

    /**
     * Builds a one-point interval, so [v; v] acts like the plain number v in interval arithmetic.
     */
    public EfpNumberInterval(double value) {
        this.low = new EfpNumber(value);
        this.high = new EfpNumber(value);
    }

    public EfpNumberInterval(EfpNumber low, EfpNumber high) {
        this.low = low;
        this.high = high;
    }

    // Mathematical operations

    public final EfpNumberInterval plus(EfpNumberInterval efp) {
        RealInterval thisInterval = this.toRealInterval();
        RealInterval inputInterval = efp.toRealInterval();
        return toEfpInterval(IAMath.add(thisInterval, inputInterval));
    }

    /**
     * Subtraction pairs opposite bounds, so [1; 2] minus [3; 5] gives [1 - 5; 2 - 3] = [-4; -1].
     */
    public final EfpNumberInterval minus(EfpNumberInterval efp) {
        RealInterval thisInterval = this.toRealInterval();
        RealInterval inputInterval = efp.toRealInterval();
        return toEfpInterval(IAMath.sub(thisInterval, inputInterval));
    }

    /**
     * The result spans the smallest and largest of the four bound products, so [-1; 2] times [3;
     * 4] gives [-4; 8].
     */
    public final EfpNumberInterval multiply(EfpNumberInterval efp) {
        RealInterval thisInterval = this.toRealInterval();
        RealInterval inputInterval = efp.toRealInterval();
        return toEfpInterval(IAMath.mul(thisInterval, inputInterval));
    }

    /**
     * Division is left fully to IAMath.div, including divisors whose range holds zero.
     */
    public final EfpNumberInterval div(EfpNumberInterval efp) {
        RealInterval thisInterval = this.toRealInterval();
        RealInterval inputInterval = efp.toRealInterval();
        return toEfpInterval(IAMath.div(thisInterval, inputInterval));
    }

    public final EfpNumberInterval plus(EfpNumber efp) {
        // Wraps the number as [v; v], so [1; 3] plus 2 gives [3; 5].
        EfpNumberInterval inputInterval = new EfpNumberInterval(efp.doubleValue(), efp.doubleValue());
        return plus(inputInterval);
    }

    public final EfpNumberInterval minus(EfpNumber efp) {
        EfpNumberInterval inputInterval = new EfpNumberInterval(efp.doubleValue(), efp.doubleValue());
        return minus(inputInterval);
    }

    public final EfpNumberInterval multiply(EfpNumber efp) {
        EfpNumberInterval inputInterval = new EfpNumberInterval(efp.doubleValue(), efp.doubleValue());
        return multiply(inputInterval);
    }

    public final EfpNumberInterval div(EfpNumber efp) {
        EfpNumberInterval inputInterval = new EfpNumberInterval(efp.doubleValue(), efp.doubleValue());
        return div(inputInterval);
    }

    public final EfpNumberInterval plus(Number number) {
        // Any Number works through its doubleValue, so integer and long inputs become doubles
        // first.
        EfpNumberInterval inputInterval = new EfpNumberInterval(number.doubleValue());
        return plus(inputInterval);
    }

    public final EfpNumberInterval minus(Number number) {
        EfpNumberInterval inputInterval = new EfpNumberInterval(number.doubleValue());
        return minus(inputInterval);
    }

    public final EfpNumberInterval multiply(Number number) {
        EfpNumberInterval inputInterval = new EfpNumberInterval(number.doubleValue());
        return multiply(inputInterval);
    }

    public final EfpNumberInterval div(Number number) {
        EfpNumberInterval inputInterval = new EfpNumberInterval(number.doubleValue());
        return div(inputInterval);
    }


    /**
     * Creates a new instance of EfpNumberInterval with a rounded interval bounds.
     * The current instance keeps its original bounds.
     *
     * @param precission the number of decimal digits the number shall be rounded to
     * @return a new instance with rounded bounds
     */
    public final EfpNumberInterval round(int precission) {
        // Each bound is rounded on its own by EfpNumber.round.
        return new EfpNumberInterval(this.low.round(precission), this.high.round(precission));
    }


    // Standard functions

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than instanceof means an instance of a subclass never equals
        // an instance of this class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        EfpNumberInterval that = (EfpNumberInterval) o;

        // Bounds are compared null-safely, so two intervals with both bounds null are equal.
        if (high != null ? !high.equals(that.high) : that.high != null) {
            return false;
        }
        if (low != null ? !low.equals(that.low) : that.low != null) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals, with null counted as 0, so equal intervals get equal
        // hashes.
        int result = low != null ? low.hashCode() : 0;
        result = 31 * result + (high != null ? high.hashCode() : 0);
        return result;
    }

    // Helping methods

    protected final RealInterval toRealInterval() {
        // Loses any detail of EfpNumber beyond its double value.
        return new RealInterval(low.doubleValue(), high.doubleValue());
    }

    protected final EfpNumberInterval toEfpInterval (RealInterval realInterval) {
        // Reads only its argument and never this instance's bounds.
        return new EfpNumberInterval(realInterval.lo(), realInterval.hi());
    }

    // Interface EfpInterval

    @Override
    public final EfpNumber getLow() {
        return low;
    }

    @Override
    public final EfpNumber getHigh() {
        return high;
    }

    // Interface EfpValueType

    @Override
    public final String toString() {
        return getLabel();
    }

    /**
     * The gamma for number intervals is {@link cz.zcu.kiv.efps.types.properties.comparing.NumberIntervalGamma NumberIntervalGamma}.
     */
    @Override
    public final Gamma getDefaultGamma() {
        return new NumberIntervalGamma();
    }

    /**
     * The label will always be in the format [&lt;low bound&gt;; &lt;high bound&gt;].
     * The bounds are separated with a semicolon (;).
     */
    @Override
    public final String getLabel() {
        // StringBuilder.append(Object) writes a null bound as the text null instead of failing.
        return new StringBuilder("[").append(low).append("; ").append(high).append("]").toString();
    }

    @Override
    public String serialise() {
        return EfpSerialiser.serialize(this);
    }
}
