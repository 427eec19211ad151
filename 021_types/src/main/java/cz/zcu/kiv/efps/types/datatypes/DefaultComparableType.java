package cz.zcu.kiv.efps.types.datatypes;

import cz.zcu.kiv.efps.types.properties.Gamma;

/**
 * The default implementation of any value type, whose instance acts as a wrapper for efps.
 * It just wraps an instance of a value type and supports comparison.
 */
public class DefaultComparableType extends AbstractComparableType {

    private EfpValueType wrappedType;

    /**
     * Wraps a value type so it can be compared; gamma, label and serialised form are all taken
     * unchanged from the wrapped value.
     */
    public DefaultComparableType(EfpValueType wrappedType) {
        super(wrappedType);
        this.wrappedType = wrappedType;
    }

    @Override
    public final Gamma getDefaultGamma() {
        return wrappedType.getDefaultGamma();
    }

    @Override
    public final String getLabel() {
        return wrappedType.getLabel();
    }

    @Override
    public String serialise() {
        return wrappedType.serialise();
    }

}
