package cz.zcu.kiv.ccu;

/**
 * The result of the comparison of a class that an origin imports with the
 * class that another origin provides.
 */
public enum ApiCmpStateResult {
	/** the provided class is compatible with the imported one */
	COMPATIBLE,
	/** the provided class is not compatible with the imported one */
	INCOMPATIBLE,
	/** no origin provides the imported class */
	NOT_FOUND
}
