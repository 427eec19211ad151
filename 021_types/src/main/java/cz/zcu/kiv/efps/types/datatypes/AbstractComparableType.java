package cz.zcu.kiv.efps.types.datatypes;

import cz.zcu.kiv.efps.types.properties.Gamma;

/**
 * A base of value types which compares a value with another one by the gamma
 * chosen by a user or, when there is none, by the default gamma of the value.
 */
public abstract class AbstractComparableType implements EfpValueType {

    /** The value compared, this instance unless it wraps another one. */
    private EfpValueType comparedValue;

    private Gamma userGamma;

    protected AbstractComparableType() {
        this.comparedValue = this;
    }

    /**
     * @param wrappedType the value which is compared instead of this instance
     */
    protected AbstractComparableType(EfpValueType wrappedType) {
        this.comparedValue = wrappedType;
    }

    @Override
    public void setUserGamma(Gamma userGamma) {
        this.userGamma = userGamma;
    }

    /**
     * Compares the value with another one by the user gamma, or by the default gamma when none was set.
     */
    @Override
    public int compareTo(EfpValueType o) {
        Gamma gamma = (userGamma != null) ? userGamma : getDefaultGamma();
        return gamma.compare(comparedValue, o);
    }

}
