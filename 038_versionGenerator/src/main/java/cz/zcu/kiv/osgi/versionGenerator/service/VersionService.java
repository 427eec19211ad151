package cz.zcu.kiv.osgi.versionGenerator.service;

import cz.zcu.kiv.osgi.versionGenerator.exceptions.BundlesIncomparableException;
import cz.zcu.kiv.osgi.versionGenerator.exceptions.VersionGeneratorException;

import java.io.IOException;

/**
 * Service that versions a new bundle against its previous one.
 */
public interface VersionService
{
    /**
     * Compares the new bundle with the old one and writes a copy of the new
     * bundle with the generated Bundle-Version into the output folder.
     *
     * @param oldBundle path or file: URI of the previous bundle jar
     * @param newBundle path or file: URI of the new bundle jar
     * @param outDir folder to write the versioned copy in
     * @param newBundleName file name of the copy, null for the name of the new bundle jar
     * @return the generated version
     * @throws IOException when a bundle can not be read or the copy written
     * @throws VersionGeneratorException when no version can be generated
     * @throws BundlesIncomparableException when the bundles have different symbolic names
     */
    String createVersionedBundle(String oldBundle, String newBundle, String outDir, String newBundleName)
            throws IOException, VersionGeneratorException, BundlesIncomparableException;
}
