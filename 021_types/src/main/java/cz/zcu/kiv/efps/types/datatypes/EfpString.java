package cz.zcu.kiv.efps.types.datatypes;

import cz.zcu.kiv.efps.types.properties.Gamma;
import cz.zcu.kiv.efps.types.properties.comparing.StringGamma;
import cz.zcu.kiv.efps.types.serialisation.EfpSerialiser;

/**
 * A simple value type representing a text.
 */
public class EfpString extends AbstractComparableType implements EfpSimpleType<String> {

    private String efpString;

    /**
     * Prevents accidental initialisation.
     */
    private EfpString() {
        ;
    }

    public EfpString(String text) {
        this.efpString = text;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        EfpString efpStringObject;
        if (o instanceof EfpString) {
            efpStringObject = (EfpString) o;
        } else if (o instanceof String) {
            efpStringObject = new EfpString(String.valueOf(o));
        } else {
            return false;
        }

        if (efpString != null ? !efpString.equals(efpStringObject.efpString) : efpStringObject.efpString != null) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return efpString != null ? efpString.hashCode() : 0;
    }

    /**
     * The gamma for strings is {@link cz.zcu.kiv.efps.types.properties.comparing.StringGamma StringGamma}.
     */
    @Override
    public final Gamma getDefaultGamma() {
        return new StringGamma();
    }

    /**
     * The label of the type is just the string itself.
     */
    @Override
    public final String getLabel() {
        return efpString;
    }

    // Interface EfpSimpleType

    /**
     * @return the string stored in this EfpString
     */
    public final String getValue() {
        return this.efpString;
    }

    @Override
    public String serialise() {
        return EfpSerialiser.serialize(this);
    }

    @Override
    public String toString() {
        return getLabel();
    }
}
