package cz.zcu.kiv.efps.types.datatypes;

import cz.zcu.kiv.efps.types.properties.Gamma;
import cz.zcu.kiv.efps.types.properties.comparing.EnumGamma;
import cz.zcu.kiv.efps.types.serialisation.EfpSerialiser;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * A simple value type storing an enum.
 * The only important label for enum are its sole elements.
 */
public class EfpEnum extends AbstractComparableType implements EfpSimpleType<String[]> {

    private String[] efpEnum;

    /**
     * Prevents accidental initialisation
     */
    private EfpEnum() {
        ;
    }

    /**
     * Creates a new instance using the elements of the enum.
     * The default gamma is {@link cz.zcu.kiv.efps.types.properties.comparing.EnumGamma}.
     *
     * @param items all the elements which the enum contains
     */
    public EfpEnum(String... items) {
        this.efpEnum = items;
    }

    /**
     * @return all the items stored in this enum
     */
    public final String[] getItems() {
        return this.efpEnum;
    }

    /**
     * Creates a sub enum of this enum containing only the given elements.
     * The elements which are not already stored in this enum are ignored.
     * The default gamma of the new instance is
     * {@link cz.zcu.kiv.efps.types.properties.comparing.EnumGamma}.
     *
     * @param names the elements which shall be used in the new sub enum
     * @return the sub enum
     */
    public final EfpEnum getSubEnum (String... names) {
        List<String> nameList = Arrays.asList(names);
        List<String> resultItems = new LinkedList<String>();

        for (String item: efpEnum) {
            if (nameList.contains(item)) {
                resultItems.add(item);
            }
        }
        return new EfpEnum(resultItems.toArray(new String[resultItems.size()]));
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        EfpEnum efpEnumObject = (EfpEnum) o;

        if (!Arrays.equals(efpEnum, efpEnumObject.efpEnum)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return efpEnum != null ? Arrays.hashCode(efpEnum) : 0;
    }

    @Override
    public final Gamma getDefaultGamma() {
        return new EnumGamma();
    }

    @Override
    public final String getLabel() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("enum {");
        for (String item: efpEnum) {
            buffer.append(item);
            buffer.append(", ");
        }
        buffer.append("}");
        return buffer.toString();
    }

    @Override
    public final String toString() {
        return getLabel();
    }

    public final String[] getValue () {
        return efpEnum;
    }

    @Override
    public String serialise() {
        return EfpSerialiser.serialize(this);
    }

}
