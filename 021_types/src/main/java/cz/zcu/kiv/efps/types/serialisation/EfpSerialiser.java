package cz.zcu.kiv.efps.types.serialisation;

import cz.zcu.kiv.efps.types.datatypes.EfpInterval;
import cz.zcu.kiv.efps.types.datatypes.EfpSimpleType;
import cz.zcu.kiv.efps.types.datatypes.EfpValueType;

/**
 * Writes value types as strings: a simple type as its value in full precision
 * (the items of an enum or a set separated by semicolons), an interval as
 * [&lt;low&gt;;&lt;high&gt;], other types as their label.
 */
public final class EfpSerialiser {

    private static final String SEPARATOR = ";";

    private EfpSerialiser() {
        // prevent initialisation of the class
    }

    /**
     * @param value the value type to serialise
     * @return the serialised value
     */
    public static String serialize(EfpValueType value) {
        if (value instanceof EfpInterval) {
            EfpInterval<?> interval = (EfpInterval<?>) value;
            return "[" + text(interval.getLow()) + SEPARATOR + text(interval.getHigh()) + "]";
        }
        if (value instanceof EfpSimpleType) {
            return text(((EfpSimpleType<?>) value).getValue());
        }
        return value.getLabel();
    }

    private static String text(Object value) {
        if (value instanceof EfpValueType) {
            return serialize((EfpValueType) value);
        }
        if (value instanceof Object[]) {
            StringBuilder buffer = new StringBuilder();
            for (Object item : (Object[]) value) {
                buffer.append(buffer.length() == 0 ? "" : SEPARATOR).append(text(item));
            }
            return buffer.toString();
        }
        return String.valueOf(value);
    }
}
