package cz.zcu.kiv.efps.types.serialisation;

/**
 * An EFP object which can be written as a string.
 */
public interface SerialisableEfp {

    /**
     * @return the serialised form of this object
     */
    String serialise();

}
