package cz.zcu.kiv.efps.types.datatypes;

import cz.zcu.kiv.efps.types.properties.Gamma;
import cz.zcu.kiv.efps.types.serialisation.SerialisableEfp;

/**
 * Base interface for all EFP value types.
 * Any value type must be able to compare itself with another instance of value type
 * and to return a specific gamma.
 */
public interface EfpValueType extends Comparable<EfpValueType>, SerialisableEfp {

    /**
     * Sets the gamma chosen by a user.
     * Implemented for all EFP types, however the usage is mainly for complex types.
     *
     * @param userGamma a gamma chosen by user using a UI
     */
    void setUserGamma (Gamma userGamma);

    /**
     * Returns the most suitable default gamma for comparing instances of this value type.
     *
     * @return the gamma assigned to the root node during the comparison process
     */
    Gamma getDefaultGamma();

    /**
     * Returns the label of the value type.
     *
     * @return the label to be shown to a user
     */
    String getLabel ();

}
