package cz.zcu.kiv.efps.types.datatypes;

/**
 * A simple value type representing a ratio.
 * A ratio can be part of the interval from 0 to 100.
 */
public class EfpRatio extends EfpNumber {

    private final static int MAX_VALUE = 100;

    private static final long serialVersionUID = 2558792484704492597L;

    public EfpRatio(double value) {
        super(value);
        if (value < 0 || value > MAX_VALUE) {
            throw new IllegalArgumentException("Value must be between 0-100. The set value has been " + value);
        }
    }
}
