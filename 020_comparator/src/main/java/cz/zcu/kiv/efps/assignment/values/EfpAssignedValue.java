package cz.zcu.kiv.efps.assignment.values;

/**
 * A value assigned to an EFP on a feature of a component.
 */
public interface EfpAssignedValue {

}
