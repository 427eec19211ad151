package cz.zcu.kiv.efps.types.gr;

/**
 * A global registry (GR) the EFPs are defined in.
 */
public class GR {

}
