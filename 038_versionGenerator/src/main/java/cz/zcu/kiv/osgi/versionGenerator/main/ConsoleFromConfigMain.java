/*
 * Reads the two bundle locations from a properties file and runs the AntTask on them. main first
 * calls initializeProperties, which fills the shared static loaderProperties and configures log4j
 * from that same Properties object. Only after that do the private getters read their keys from
 * it, so calling them earlier, or with a key missing, yields null. Each bundle location is built
 * as protocol + bundlePath + bundle name.
 */
package cz.zcu.kiv.osgi.versionGenerator.main;

import cz.zcu.kiv.osgi.versionGenerator.antTask.AntTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

public class ConsoleFromConfigMain
{
    private static final String DEFAULT_PROPERTY_FILE_NAME = "config/default.properties";

    private static final String SYS_PROPERTY_CONFIG_FILE = "obcc.config";

    private static final Logger logger = Logger.getLogger(ConsoleFromConfigMain.class);

    private static Properties loaderProperties = new Properties();

    public static void main(String[] args)
    {
        initializeProperties();

        // Plain string concatenation, so a missing key shows up as the text "null"; for example
        // protocol "file:" and path "/bundles/" give "file:/bundles/", and with bundle1Name
        // "a.jar" the previous bundle is "file:/bundles/a.jar".
        String path = getProtocol() + getBundlePath();
        String bundle1Path = path + getBundle1name();
        String bundle2Path = path + getBundle2name();

        logger.debug("Generating versions from bundles: " + bundle1Path + " and " + bundle2Path + ". ");

        // Bundle 1 is passed as the previous version and bundle 2 as the current one, both set
        // before execute runs.
        AntTask t = new AntTask();
        t.setPreviousversionbundle(bundle1Path);
        t.setCurrentversionbundle(bundle2Path);
        t.execute();

    }

    private static String getBundle1name()
    {
        return getLoaderProperties().getProperty("versionGenerator.bundle1Name");
    }

    private static String getBundle2name()
    {
        return getLoaderProperties().getProperty("versionGenerator.bundle2Name");
    }

    private static String getBundlePath()
    {
        return getLoaderProperties().getProperty("versionGenerator.bundlePath");
    }

    private static String getProtocol()
    {
        return getLoaderProperties().getProperty("versionGenerator.bundleProtocol");
    }


    /**
     * @return the properties
     */
    protected static Properties getLoaderProperties()
    {
        return loaderProperties;
    }

    /**
     * Initialises the application properties from the configuration file.
     */
    private static void initializeProperties()
    {
        // A user file named by the obcc.config system property takes precedence. If that property
        // is unset or reading the file throws IOException, config/default.properties, resolved
        // against the working directory, is loaded instead.
        boolean useDefault = false;
        String configErrorMsg = null;

        String userConfigPath = System.getProperty(SYS_PROPERTY_CONFIG_FILE);

        if (userConfigPath == null)
        {
            useDefault = true;
        }
        else
        {
            try
            {
                loaderProperties.load(new FileInputStream(new File(userConfigPath)));
                // The same properties also hold the log4j settings, so logging is configured only
                // once a file has loaded.
                PropertyConfigurator.configure(loaderProperties);
                logger.info("Using user configuration file '" + userConfigPath + "'.");
            }
            catch (IOException e)
            {
                configErrorMsg = "Can not use user configuration file '" + userConfigPath + "'";
                useDefault = true;
            }
        }
        if (useDefault)
        {
            try
            {
                loaderProperties.load(new FileInputStream(new File(DEFAULT_PROPERTY_FILE_NAME)));
                PropertyConfigurator.configure(loaderProperties);
                // The user-file error is logged only here, after log4j has been configured from
                // the default file, so it goes to the configured output.
                if (configErrorMsg != null)
                {
                    logger.error(configErrorMsg);
                }
                logger.warn("Using default configuration file '" + DEFAULT_PROPERTY_FILE_NAME + "'.");
            }
            catch (IOException e)
            {
                // Neither file loaded, so log4j was never configured and both messages go to
                // standard error instead.
                if (configErrorMsg != null)
                {
                    System.err.println(configErrorMsg);
                }
                System.err.println("Can not initialise application properties '" + DEFAULT_PROPERTY_FILE_NAME + "'");
            }
        }
    }

}
