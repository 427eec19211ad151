package cz.zcu.kiv.efps.types.properties;

import cz.zcu.kiv.efps.types.datatypes.EfpValueType;

import java.util.Comparator;

/**
 * The gamma of the EFP determines the implicit function for the comparing of EfpValueTypes.
 */
public interface Gamma extends Comparator<EfpValueType> {

}
