package cz.zcu.kiv.efps.assignment.api;

/**
 * An access to the EFP assignments stored in one component.
 */
public interface ComponentEfpAccessor {

}
