package cz.zcu.kiv.efps.types.datatypes;

/**
 * A simple type of a value type representing a simple value (e.g. a number or a text).
 *
 * @param <T> the type of the value
 */
public interface EfpSimpleType<T> extends EfpValueType {

    /**
     * @return the value of the instance
     */
    T getValue();

}
