/*
 * Creates a versioned copy of a new bundle jar. It loads the old and the new bundle and checks
 * that they share a symbolic name and that the old one has a version. It then wires a
 * VersionUpdater with a comparator, a generator starting from the old version and a writer. The
 * writer copies the new jar into the output with the generated Bundle-Version, and the method
 * returns that version as text.
 */
package cz.zcu.kiv.osgi.versionGenerator.service.impl;

import cz.zcu.kiv.osgi.bundleCmp.JOSGiBundleComparator;
import cz.zcu.kiv.osgi.bundleTypes.JOSGiBundle;
import cz.zcu.kiv.osgi.bundleTypes.JOSGiVersion;
import cz.zcu.kiv.osgi.bundleTypes.exceptions.JOSGiBundleNotFoundException;
import cz.zcu.kiv.osgi.loader.impl.JARBundleFactory;
import cz.zcu.kiv.osgi.versionGenerator.VersionGenerator;
import cz.zcu.kiv.osgi.versionGenerator.VersionUpdater;
import cz.zcu.kiv.osgi.versionGenerator.VersionWriter;
import cz.zcu.kiv.osgi.versionGenerator.exceptions.BundlesIncomparableException;
import cz.zcu.kiv.osgi.versionGenerator.exceptions.VersionGeneratorException;
import cz.zcu.kiv.osgi.versionGenerator.service.VersionService;

import java.io.File;
import java.io.IOException;

/**
 * Version service that loads the bundles with {@link JARBundleFactory} and
 * compares them with {@link JOSGiBundleComparator}.
 */
public class VersionServiceImpl implements VersionService
{
    /**
     * Created eagerly; the service keeps no state between calls.
     */
    private static final VersionService INSTANCE = new VersionServiceImpl();

    public static VersionService getInstance()
    {
        return INSTANCE;
    }

    @Override
    public String createVersionedBundle(String oldBundle, String newBundle, String outDir, String newBundleName)
            throws IOException, VersionGeneratorException, BundlesIncomparableException
    {
        // Both bundles are loaded before any check, so a missing or unreadable bundle fails with
        // IOException first.
        JOSGiBundle bundle1 = loadBundle(oldBundle);
        JOSGiBundle bundle2 = loadBundle(newBundle);
        // Names are compared ignoring case; a null name on either side makes the bundles
        // incomparable.
        if (bundle1.getSymbolicName() == null || !bundle1.getSymbolicName().equalsIgnoreCase(bundle2.getSymbolicName()))
        {
            throw new BundlesIncomparableException("Cannot compare " + bundle1.getSymbolicName() + " with "
                    + bundle2.getSymbolicName());
        }
        // instanceof also rejects a null version, which the generator needs as its starting point.
        if (!(bundle1.getVersion() instanceof JOSGiVersion))
        {
            throw new VersionGeneratorException("Bundle " + oldBundle + " has no Bundle-Version");
        }
        // With overwrite false, the new bundle jar is left untouched and a copy is written.
        VersionWriter writer = new VersionWriter(newBundle, false);
        // Without a new name, the output is outDir; when that is a folder, the writer names the
        // copy after the new bundle jar.
        writer.setOutput(newBundleName == null ? new File(outDir) : new File(outDir, newBundleName));

        VersionUpdater updater = new VersionUpdater();
        updater.setBundle1(bundle1);
        updater.setBundle2(bundle2);
        updater.setBundleComparator(new JOSGiBundleComparator());
        updater.setVersionWriter(writer);
        updater.setGenerator(new VersionGenerator((JOSGiVersion) bundle1.getVersion()));
        // updateVersion throws on any failure, so getNewVersion is set when the next line runs.
        updater.updateVersion();
        return updater.getNewVersion().toString();
    }

    private static JOSGiBundle loadBundle(String location) throws IOException
    {
        JOSGiBundle bundle;
        try
        {
            bundle = new JARBundleFactory().getBundle(location);
        }
        catch (JOSGiBundleNotFoundException e)
        {
            // Not found is reported as IOException.
            throw new IOException("Bundle " + location + " does not exist", e);
        }
        // A bundle that loads but is not represented is also rejected with IOException.
        if (!bundle.isRepresented())
        {
            throw new IOException("Bundle " + location + " can not be read");
        }
        return bundle;
    }
}
