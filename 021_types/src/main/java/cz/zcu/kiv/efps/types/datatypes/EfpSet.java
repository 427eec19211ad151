package cz.zcu.kiv.efps.types.datatypes;

import cz.zcu.kiv.efps.types.properties.Gamma;
import cz.zcu.kiv.efps.types.properties.comparing.SetGamma;
import cz.zcu.kiv.efps.types.serialisation.EfpSerialiser;

import java.util.Arrays;
import java.util.List;

/**
 * A value type storing an ordered set of value types.
 */
public class EfpSet extends AbstractComparableType {

    private List<EfpValueType> items;

    /**
     * Prevents accidental initialisation
     */
    protected EfpSet() {
        ;
    }

    /**
     * Creates a new instance of set using the given values.
     * The default gamma is {@link cz.zcu.kiv.efps.types.properties.comparing.SetGamma}.
     *
     * @param items all the members of the set
     */
    public EfpSet(EfpValueType... items) {
        this.items = Arrays.asList(items);
    }

    /**
     * @return all the members of the set
     */
    public final List<EfpValueType> getItems() {
        return this.items;
    }

    @Override
    public final Gamma getDefaultGamma() {
        return new SetGamma();
    }

    /**
     * The label consists of the labels of the items in braces.
     */
    @Override
    public final String getLabel() {
        StringBuilder buffer = new StringBuilder("{");
        for (EfpValueType item : items) {
            buffer.append(buffer.length() == 1 ? "" : ", ").append(item.getLabel());
        }
        return buffer.append("}").toString();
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
