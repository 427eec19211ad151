package cz.zcu.kiv.osgi.versionGenerator;

import cz.zcu.kiv.osgi.bundleCmp.JOSGiBundleComparator;
import cz.zcu.kiv.osgi.bundleTypes.JOSGiBundle;
import cz.zcu.kiv.osgi.bundleTypes.JOSGiVersion;
import cz.zcu.kiv.osgi.versionGenerator.exceptions.VersionGeneratorException;
import cz.zcu.kiv.typesCmp.ComparatorException;
import cz.zcu.kiv.typesCmp.ComparatorResult;

import java.io.IOException;

import org.apache.log4j.Logger;

/**
 * Compares the previous bundle (bundle 1) with the current one (bundle 2),
 * generates the version of the current one from the difference and writes it.
 */
public class VersionUpdater
{
    private static final Logger logger = Logger.getLogger(VersionUpdater.class);

    private JOSGiBundle bundle1;

    private JOSGiBundle bundle2;

    private JOSGiBundleComparator bundleComparator;

    private VersionWriter versionWriter;

    private VersionGenerator generator;

    private JOSGiVersion newVersion;

    public void setBundle1(JOSGiBundle bundle1)
    {
        this.bundle1 = bundle1;
    }

    public void setBundle2(JOSGiBundle bundle2)
    {
        this.bundle2 = bundle2;
    }

    public void setBundleComparator(JOSGiBundleComparator bundleComparator)
    {
        this.bundleComparator = bundleComparator;
    }

    public void setVersionWriter(VersionWriter versionWriter)
    {
        this.versionWriter = versionWriter;
    }

    public void setGenerator(VersionGenerator generator)
    {
        this.generator = generator;
    }

    /** @return the version written by the last update, or null */
    public JOSGiVersion getNewVersion()
    {
        return newVersion;
    }

    /**
     * Compares the bundles, generates the new version and writes it.
     *
     * @throws VersionGeneratorException when a bundle is missing or the bundles can not be compared,
     *             or the version can not be generated or written
     */
    public void updateVersion() throws VersionGeneratorException
    {
        if (bundle1 == null || bundle2 == null)
        {
            throw new VersionGeneratorException("Both bundles must be loaded to be compared");
        }
        ComparatorResult<JOSGiBundle> res;
        try
        {
            res = bundleComparator.compare(bundle1, bundle2);
        }
        catch (ComparatorException e)
        {
            throw new VersionGeneratorException("Bundle comparison failed", e);
        }
        JOSGiVersion version = generator.generate(res.getDiff());
        try
        {
            versionWriter.writeVersion(version);
        }
        catch (IOException e)
        {
            throw new VersionGeneratorException("Can not write version " + version + ": " + e.getMessage(), e);
        }
        newVersion = version;
        logger.info("Difference " + res.getDiff() + ": version " + bundle1.getVersion() + " -> " + version);
    }
}
