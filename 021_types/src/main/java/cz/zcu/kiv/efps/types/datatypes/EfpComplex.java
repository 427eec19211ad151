package cz.zcu.kiv.efps.types.datatypes;

import cz.zcu.kiv.efps.types.properties.Gamma;
import cz.zcu.kiv.efps.types.properties.comparing.ComplexTypeGamma;
import cz.zcu.kiv.efps.types.serialisation.EfpSerialiser;

import java.util.Map;

/**
 * A complex value type composed of named value types.
 */
public class EfpComplex extends AbstractComparableType {

    private Map<String, EfpValueType> items;

    /**
     * Creates a new instance composed of the given items.
     * The default gamma is {@link cz.zcu.kiv.efps.types.properties.comparing.ComplexTypeGamma}.
     *
     * @param items the values by their names
     */
    public EfpComplex(Map<String, EfpValueType> items) {
        this.items = items;
    }

    /**
     * @return the values by their names
     */
    public final Map<String, EfpValueType> getItems() {
        return this.items;
    }

    @Override
    public final Gamma getDefaultGamma() {
        return new ComplexTypeGamma();
    }

    @Override
    public final String getLabel() {
        return items.toString();
    }

    @Override
    public final String toString() {
        return getLabel();
    }

    @Override
    public String serialise() {
        return EfpSerialiser.serialize(this);
    }
}
