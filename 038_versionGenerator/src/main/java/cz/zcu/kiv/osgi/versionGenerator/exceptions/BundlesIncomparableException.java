package cz.zcu.kiv.osgi.versionGenerator.exceptions;

/**
 * BundlesIncomparableException
 * <p/>
 * Throw when JOSGi Bundles cannot be compared.
 *
 */
public class BundlesIncomparableException extends Exception {

    public BundlesIncomparableException(String string) {
        super(string);
    }

    public BundlesIncomparableException(String string, Throwable throwable) {
        super(string, throwable);
    }
}
