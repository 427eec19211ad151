/*
 * Wraps a double as an EFP value type that also works as a java.lang.Number. The arithmetic
 * methods each return a new instance and never change this one. Mixed operations with an interval
 * first turn this value into the point interval [v, v] and let EfpNumberInterval do the work.
 * Comparison goes through a DefaultComparableType wrapper that carries the gamma set by
 * setUserGamma. getLabel rounds to three decimal places.
 */
package cz.zcu.kiv.efps.types.datatypes;

import cz.zcu.kiv.efps.types.properties.Gamma;
import cz.zcu.kiv.efps.types.properties.comparing.NumberGamma;
import cz.zcu.kiv.efps.types.serialisation.EfpSerialiser;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * A value type representing a number.
 * Currently it uses {@link double} for storing the value.
 */
public class EfpNumber extends Number implements EfpValueType, EfpSimpleType<Number> {

    /**
     * Decimal places used by getLabel, so 2.71828 is shown as 2.718.
     */
    private static final int DISPLAY_PRECISION = 3;

    private static final long serialVersionUID = -412860590012358926L;

    private double efpNumber;
    /**
     * Gamma passed to the comparison wrapper in compareTo; it stays null until setUserGamma is
     * called.
     */
    private Gamma userGamma;

    /**
     * Prevents accidental initialisation
     */
    private EfpNumber() {
        ;
    }

    public EfpNumber(double value) {
        this.efpNumber = value;
    }


    // Mathematical operations

    public final EfpNumber plus(EfpNumber number) {
        return new EfpNumber(this.efpNumber + number.efpNumber);
    }

    public final EfpNumber minus(EfpNumber number) {
        return new EfpNumber(this.efpNumber - number.efpNumber);
    }

    public final EfpNumber div(EfpNumber number) {
        // Division follows double rules, so dividing by zero gives Infinity or NaN instead of
        // throwing.
        return new EfpNumber(this.efpNumber / number.efpNumber);
    }

    public final EfpNumber multiply(EfpNumber number) {
        return new EfpNumber(this.efpNumber * number.efpNumber);
    }

    public final EfpNumberInterval plus(EfpNumberInterval efp) {
        // The number becomes the point interval [v, v], so 2 plus [1, 3] is computed as [2,
        // 2].plus([1, 3]).
        return new EfpNumberInterval(this.efpNumber, this.efpNumber).plus(efp);
    }

    public final EfpNumberInterval minus(EfpNumberInterval efp) {
        return new EfpNumberInterval(this.efpNumber, this.efpNumber).minus(efp);
    }

    public final EfpNumberInterval multiply(EfpNumberInterval efp) {
        return new EfpNumberInterval(this.efpNumber, this.efpNumber).multiply(efp);
    }

    public final EfpNumberInterval div(EfpNumberInterval efp) {
        return new EfpNumberInterval(this.efpNumber, this.efpNumber).div(efp);
    }

    public final EfpNumber plus(Number number) {
        // Any Number goes through doubleValue first, so a long above 2^53 may lose precision
        // before the arithmetic.
        return plus(new EfpNumber(number.doubleValue()));
    }

    public final EfpNumber minus(Number number) {
        return minus(new EfpNumber(number.doubleValue()));
    }

    public final EfpNumber multiply(Number number) {
        return multiply(new EfpNumber(number.doubleValue()));
    }

    public final EfpNumber div(Number number) {
        return div(new EfpNumber(number.doubleValue()));
    }


    /**
     * Creates a new instance of EfpNumber with a rounded value.
     * The current instance keeps its original value.
     *
     * @param precision the number of decimal digits the number shall be rounded to
     * @return a new instance with rounded value
     */
    public final EfpNumber round(int precision) {
        // BigDecimal cannot hold NaN or infinity (its double constructor throws), so these are
        // copied unchanged.
        if (Double.isNaN(this.efpNumber) || Double.isInfinite(this.efpNumber)) {
            return new EfpNumber(this.efpNumber);
        }
        // The double constructor keeps the exact binary value, so 0.125 with precision 2 gives
        // 0.13, but 2.675 is stored slightly lower and gives 2.67.
        BigDecimal tmpNumber = new BigDecimal(this.efpNumber);
        tmpNumber = tmpNumber.setScale(precision, RoundingMode.HALF_UP);
        return new EfpNumber(tmpNumber.doubleValue());
    }

    // Standard functions

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EfpNumber)) {
            return false;
        }

        EfpNumber efpNumberObject = (EfpNumber) o;

        // Double.compare treats NaN as equal to NaN and keeps 0.0 apart from -0.0, unlike ==.
        if (Double.compare(efpNumberObject.efpNumber, efpNumber) != 0) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Both zeros hash to 0, which stays consistent with equals. Other values fold the high and
        // low 32 bits of their bit pattern.
        long temp = this.efpNumber != 0 ? Double.doubleToLongBits(this.efpNumber) : 0L;
        return (int) (temp ^ (temp >>> 32));
    }

    @Override
    public final String toString() {
        return getLabel();
    }


    // Interface EfpValueType

    /**
     * The gamma for numbers is {@link cz.zcu.kiv.efps.types.properties.comparing.NumberGamma NumberGamma}.
     */
    @Override
    public final Gamma getDefaultGamma() {
        return new NumberGamma();
    }

    /**
     * The label always consists of the number with a maximum of 3 decimal places.
     */
    @Override
    public final String getLabel() {
        // A copy is rounded, so this value stays intact; Double.toString then gives "3.0" for 3
        // and "0.333" for 1/3.
        return new EfpNumber(this.efpNumber).round(DISPLAY_PRECISION).getValue().toString();
    }

    /**
     * {@inheritDoc}
     *
     */
    @Override
    public final int compareTo(EfpValueType o) {
        // The fresh wrapper gets this instance's user gamma, so the ordering logic comes from
        // AbstractComparableType.
        EfpValueType wrapper = new DefaultComparableType(this);
        wrapper.setUserGamma(userGamma);
        return wrapper.compareTo(o);
    }

    @Override
    public final void setUserGamma(Gamma userGamma) {
        this.userGamma = userGamma;
    }


    // Interface Number

    @Override
    public final int intValue() {
        // The cast truncates toward zero: 2.9 gives 2 and -2.9 gives -2, NaN gives 0, and values
        // out of range clamp to the int limits.
        return (int) this.efpNumber;
    }

    @Override
    public final long longValue() {
        return (long) this.efpNumber;
    }

    @Override
    public final float floatValue() {
        return (float) this.efpNumber;
    }

    @Override
    public final double doubleValue() {
        return this.efpNumber;
    }

    // Interface EfpSimpleType

    /**
     * @return the value stored in this instance
     */
    public final Number getValue() {
        return this.doubleValue();
    }

    @Override
    public String serialise() {
        return EfpSerialiser.serialize(this);
    }

}
