/*
 * Ant task that takes two bundle paths from the build file, loads both as JAR bundles and has a
 * VersionUpdater compare them and write a version through a VersionWriter bound to the current
 * bundle path. execute checks that both paths are set. generateVersion then creates fresh
 * collaborators in initBeans, loads the bundles in loadBundles, wires everything into the updater
 * and starts the update. The bundle paths must be set through the attribute setters before
 * execute; the other fields are rebuilt on each run.
 */
package cz.zcu.kiv.osgi.versionGenerator.antTask;

import cz.zcu.kiv.osgi.bundleCmp.JOSGiBundleComparator;
import cz.zcu.kiv.osgi.bundleTypes.JOSGiBundle;
import cz.zcu.kiv.osgi.bundleTypes.JOSGiComparableVersion;
import cz.zcu.kiv.osgi.bundleTypes.JOSGiVersion;
import cz.zcu.kiv.osgi.bundleTypes.exceptions.JOSGiBundleNotFoundException;
import cz.zcu.kiv.osgi.loader.BundleFactory;
import cz.zcu.kiv.osgi.loader.impl.JARBundleFactory;
import cz.zcu.kiv.osgi.versionGenerator.VersionGenerator;
import cz.zcu.kiv.osgi.versionGenerator.VersionUpdater;
import cz.zcu.kiv.osgi.versionGenerator.VersionWriter;
import cz.zcu.kiv.osgi.versionGenerator.exceptions.VersionGeneratorException;

import java.io.File;

import org.apache.log4j.PropertyConfigurator;
import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

public class AntTask extends Task
{
	String m_oldBundle = null;
    String m_newBundle = null;
    VersionUpdater updater;
    VersionWriter writer;
    JOSGiBundleComparator comparator;
    VersionGenerator generator;
    BundleFactory bundleFactory1;
    BundleFactory bundleFactory2;
    JOSGiBundle bundle1;
        JOSGiBundle bundle2;
	
	public void execute()
    {
        //Initialise logging
        File properties = new File("lib/log.properties");
        // Logging is configured from lib/log.properties, resolved against the working directory,
        // and only when that file exists.
        if ( properties.exists() )
        {
            PropertyConfigurator.configure(properties.getAbsolutePath());
        }

        log("Starting version generation");
        log("Previous: ");
        log(m_oldBundle);
        log("Current: ");
        log(m_newBundle);

        // Without both attributes the task only logs. A VersionGeneratorException from generation
        // is dropped here, so an unsupported version type does not fail the build, while a missing
        // bundle still does through BuildException.
        if ( m_oldBundle != null && m_newBundle != null )
        {
            try
            {
                generateVersion();
            }
            catch ( VersionGeneratorException ignored )
            {
            }
        }
    }

    private void generateVersion() throws VersionGeneratorException
    {
        // initBeans must run first, because loadBundles uses the factories it creates and the
        // updater set up below is the one it makes.
        initBeans();
        loadBundles();

        //Initialise the updater
        updater.setBundle1(bundle1);
        updater.setBundle2(bundle2);
        updater.setBundleComparator(comparator);
        updater.setVersionWriter(writer);

        JOSGiVersion oldVersion = null;
        // The previous bundle's version seeds the generator; only a JOSGiVersion is accepted,
        // because VersionGenerator is built from one.
        JOSGiComparableVersion comparableVersion = bundle1.getVersion();
        if (comparableVersion instanceof JOSGiVersion)
        {
            oldVersion = (JOSGiVersion)comparableVersion;

            generator = new VersionGenerator(oldVersion);

            //Initialise the updater
            updater.setGenerator(generator);

            try
            {
                // The generator must be set before this call. Failures are logged and not
                // rethrown.
                updater.updateVersion();
            }
            catch( VersionGeneratorException e)
            {
                log("Generation of version failed.");
                log(e.getMessage());
            }
        }
        else
        {
            throw new VersionGeneratorException("Version returned from bundle representation is an incompatible type -- not an " + JOSGiVersion.class.getName());
        }
    }

    private void initBeans()
    {
        comparator = new JOSGiBundleComparator();
        writer = new VersionWriter(m_newBundle, true);
        //Initialise the loaders
        bundleFactory1 = new JARBundleFactory();
        bundleFactory2 = new JARBundleFactory();
        updater = new VersionUpdater();
    }

    private void loadBundles()
    {
        // Load the bundles
        try {
            bundle1 = bundleFactory1.getBundle(m_oldBundle);
            bundle2 = bundleFactory2.getBundle(m_newBundle);
        } catch (JOSGiBundleNotFoundException e) {
            log(e.getMessage());
            // Ant treats BuildException as a build failure, and execute does not catch it.
            throw new BuildException(e.getMessage(), e);
        }
    }

	/**
	 * Ant calls this for the previousversionbundle attribute, matching attribute names to setter
	 * names without regard to case.
	 */
	public void setPreviousversionbundle(String bundle)
    {
        if ( bundle == null )
        {
            throw new BuildException("Previousversionbundle value can not be null");
        }
        m_oldBundle = bundle;
    }

    public void setCurrentversionbundle(String bundle)
    {
        if ( bundle == null )
        {
            throw new BuildException("Currentversionbundle value can not be null");
        }
        m_newBundle = bundle;
    }
}
