package cz.zcu.kiv.efps.types.evaluator.dsl;

import cz.zcu.kiv.efps.types.datatypes.EfpNumber;

/**
 * The EfpMath provides static methods for FPN operations.
 */
public final class EfpMath {

    private EfpMath() {
        // prevent initialisation of the class
    }

    /**
     * Returns n<sup>m</sup> as EFP.
     * 
     * @param n
     *            the base to raise
     * @param m
     *            the exponent
     * @return n<sup>m</sup> as EFP
     */
    public static EfpNumber pow(Number n, Number m) {

        return new EfpNumber(Math.pow(n.doubleValue(), m.doubleValue()));
    }

    /**
     * Returns the absolute value of <tt>a</tt>.
     * 
     * @param a
     *            the EFP
     * @return the absolute value of <tt>a</tt> wrapped in the EFP.
     */
    public static EfpNumber abs(Number a) {

        return new EfpNumber(Math.abs(a.doubleValue()));
    }

    /**
     * Returns the arc cosine of an angle, in the range of 0.0 through pi.
     * 
     * @param a
     *            the EFP from range -1 to 1
     * @return the angle resulting fro arc cosine wrapped in the EFP.
     */
    public static EfpNumber acos(Number a) {

        return new EfpNumber(Math.acos(a.doubleValue()));
    }

    /**
     * Returns the arc sine of an angle, in the range of -pi/2 through pi/2.
     * 
     * @param a
     *            the EFP from range -1 to 1
     * @return the angle resulting fro arc sine wrapped in the EFP.
     */
    public static EfpNumber asin(Number a) {

        return new EfpNumber(Math.asin(a.doubleValue()));
    }

    /**
     * Returns the arc tangent of an angle, in the range of -pi/2 through pi/2.
     * 
     * @param a
     *            the EFP
     * @return the angle resulting fro arc tangent wrapped in the EFP.
     */
    public static EfpNumber atan(Number a) {

        return new EfpNumber(Math.atan(a.doubleValue()));
    }

    /**
     * Returns the angle theta from the conversion of rectangular coordinates (x,
     * y) to polar coordinates (r, theta).
     * 
     * @param y
     *            y coordinate as EFP.
     * @param x
     *            x coordinate as EFP.
     * @return the angle theta.
     */
    public static EfpNumber atan2(Number y, Number x) {

        return new EfpNumber(Math.atan2(y.doubleValue(), x.doubleValue()));
    }

    /**
     * Returns the cube root of the EFP argument.
     * 
     * @param a
     *            the EFP argument.
     * @return cube root of the EPF argument.
     */
    public static EfpNumber cbrt(Number a) {

        return new EfpNumber(Math.cbrt(a.doubleValue()));
    }

    /**
     * Returns the smallest (closest to negative infinity) double value that is
     * greater than or equal to the argument and is equal to a mathematical integer.
     * 
     * @param a
     *            the EFP argument.
     * @return the smallest (closest to negative infinity) double value that is
     *         greater than or equal to the argument and is equal to a mathematical
     *         integer.
     */
    public static EfpNumber ceil(Number a) {

        return new EfpNumber(Math.ceil(a.doubleValue()));
    }

    /**
     * Returns the trigonometric cosine of an angle.
     * 
     * @param a
     *            An angle in radians.
     * @return the cosine valueof an angle.
     */
    public static EfpNumber cos(Number a) {

        return new EfpNumber(Math.cos(a.doubleValue()));
    }

    /**
     * Returns the hyperbolic cosine of a double value. The hyperbolic cosine of x
     * is defined to be(ex + e-x)/2 where e is Euler's number.
     * 
     * @param a
     *            the EFP argument.
     * @return the hyperbolic cosine o x.
     */
    public static EfpNumber cosh(Number a) {

        return new EfpNumber(Math.cosh(a.doubleValue()));
    }

    /**
     * Returns Euler's number e raised to a power.
     * 
     * @param a
     *            the EFP power.
     * @return Euler's number e raised to a power.
     */
    public static EfpNumber exp(Number a) {

        return new EfpNumber(Math.exp(a.doubleValue()));
    }

    /**
     * Returns ex -1. Note that for values of x near 0, the exact sum of expm1(x)+1 is
     * much closer to the true result of ex than exp(x).
     * 
     * @param a
     *            the exponent x
     * @return ex -1
     */
    public static EfpNumber expm1(Number a) {

        return new EfpNumber(Math.expm1(a.doubleValue()));
    }

    /**
     * Returns the largest (closest to positive infinity) double value that is less
     * than or equal to the argument and is equal to a mathematical integer.
     * 
     * @param a
     *            value
     * @return the largest (closest to positive infinity) double value that is less
     *         than or equal to the argument and is equal to a mathematical integer.
     */
    public static EfpNumber floor(Number a) {

        return new EfpNumber(Math.floor(a.doubleValue()));
    }

    /**
     * Returns sqrt(x2 +y2) without intermediate overflow or underflow.
     * 
     * @param x
     *            first leg of the right triangle
     * @param y
     *            second leg of the right triangle
     * @return sqrt(x2 +y2)
     */
    public static EfpNumber hypot(Number x, Number y) {

        return new EfpNumber(Math.hypot(x.doubleValue(), y.doubleValue()));
    }

    /**
     * Returns the natural logarithm (base e) of a double value.
     * 
     * @param a
     *            the EFP.
     * @return natural logarithm for <code>a</code>.
     */
    public static EfpNumber ln(Number a) {

        return new EfpNumber(Math.log(a.doubleValue()));
    }

    /**
     * Returns the logarithm (base 10) of a double value.
     * 
     * @param a
     *            the EFP.
     * @return logarithm of <code>a</code>.
     */
    public static EfpNumber log(Number a) {

        return new EfpNumber(Math.log10(a.doubleValue()));
    }

    /**
     * Returns ln(1+x).
     * 
     * @param a
     *            the EFP value
     * @return ln(1+x).
     */
    public static EfpNumber log1p(Number a) {

        return new EfpNumber(Math.log1p(a.doubleValue()));
    }

    /**
     * Returns the greater of two EFP values.
     * 
     * @param a
     *            argument.
     * @param b
     *            argument.
     * @return the larger of a and b.
     */
    public static EfpNumber max(Number a, Number b) {

        return new EfpNumber(Math.max(a.doubleValue(), b.doubleValue()));
    }

    /**
     * Returns the smaller of two EFP values.
     * 
     * @param a
     *            argument.
     * @param b
     *            argument.
     * @return the smaller of a and b.
     */
    public static EfpNumber min(Number a, Number b) {

        return new EfpNumber(Math.min(a.doubleValue(), b.doubleValue()));
    }

    /**
     * Returns pseudorandom value of EfpNUmber in the range [0.0, 1.0).
     * 
     * @return pseudorandom value of EfpNUmber in the range [0.0, 1.0).
     */
    public static EfpNumber random() {

        return new EfpNumber(Math.random());
    }

    /**
     * Returns the double value that is closest in value to the argument and is
     * equal to a mathematical integer. If two double values that are mathematical
     * integers are equally close to the value of the argument, the result is the
     * integer value that is even.
     * 
     * @param a
     *            number
     * @return the double value that is closest in value to the argument and is equal
     *         to a mathematical integer.
     */
    public static EfpNumber rint(Number a) {

        return new EfpNumber(Math.rint(a.doubleValue()));
    }

    /**
     * Rounds to the closest integer (i.e. <tt>floor(x+0.5)</tt>).
     * 
     * @param a
     *            number
     * @return rounded number <tt>floor(x+0.5)</tt>.
     */
    public static EfpNumber round(Number a) {

        return new EfpNumber(Math.round(a.doubleValue()));
    }

    /**
     * Returns the signum function of the argument; zero if the argument is zero, 1.
     * 0 if the argument is greater than zero, -1.0 if the argument is less than
     * zero.
     * 
     * @param a
     *            number
     * @return signum function of the argument.
     */
    public static EfpNumber signum(Number a) {

        return new EfpNumber(Math.signum(a.doubleValue()));
    }

    /**
     * Returns the trigonometric sine of an angle.
     * 
     * @param a
     *            Angle in radians
     * @return the trigonometric sine of an angle.
     */
    public static EfpNumber sin(Number a) {

        return new EfpNumber(Math.sin(a.doubleValue()));
    }

    /**
     * Returns the hyperbolic sine of a double value.
     * 
     * @param a
     *            value
     * @return the hyperbolic sine of a double value
     */
    public static EfpNumber sinh(Number a) {

        return new EfpNumber(Math.sinh(a.doubleValue()));
    }

    /**
     * Returns correctly rounded positive square root of a double value.
     * 
     * @param a
     *            value
     * @return correctly rounded positive square root.
     */
    public static EfpNumber sqrt(Number a) {

        return new EfpNumber(Math.sqrt(a.doubleValue()));
    }

    /**
     * Returns the trigonometric tangent of an angle.
     * 
     * @param a
     *            Angle in radians
     * @return the trigonometric tangent of an angle.
     */
    public static EfpNumber tan(Number a) {

        return new EfpNumber(Math.tan(a.doubleValue()));
    }

    /**
     * Returns the hyperbolic tangent of a double value.
     * 
     * @param a
     *            value
     * @return the hyperbolic tangent of a double value.
     */
    public static EfpNumber tanh(Number a) {

        return new EfpNumber(Math.tanh(a.doubleValue()));
    }

    /**
     * Converts an angle measured in radians to the equivalent angle measured in
     * degrees.
     * 
     * @param a
     *            value in radians
     * @return an angle measured in radians to the equivalent angle measured in
     *         degrees.
     */
    public static EfpNumber toDegrees(Number a) {

        return new EfpNumber(Math.toDegrees(a.doubleValue()));
    }

    /**
     * Converts an angle measured in degrees to the equivalent angle measured in
     * radians.
     * 
     * @param a
     *            value in degrees
     * @return the equivalent angle measured in radians.
     */
    public static EfpNumber toRadians(Number a) {

        return new EfpNumber(Math.toRadians(a.doubleValue()));
    }

    /**
     * Returns the size of an ulp of the argument. An ulp of a double value is the
     * positive distance between this floating-point value and the double value next
     * larger in magnitude. Note that for non-infinite double values x, ulp(-x) ==
     * ulp(x).
     * 
     * @param a
     *            value
     * @return the size of an ulp of the argument
     */
    public static EfpNumber ulp(Number a) {

        return new EfpNumber(Math.ulp(a.doubleValue()));
    }
}
