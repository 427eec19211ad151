package cz.zcu.kiv.ccu;

/**
 * The result of the comparison of a class that an origin imports with the
 * class that another origin provides.
 */
public enum ApiCmpStateResult {
}
