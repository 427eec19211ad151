/*
 * Command-line tool that takes two bundle paths, prints the manifest main attributes of the first,
 * then has the VersionService singleton version the second against the first. xmain loads the
 * configuration (the user file from obcc.config, or the default file) before checking arguments,
 * so logging is set up for the error paths that follow. The versioned bundle is written to the
 * fixed directory "d:\\tmp", and the resulting version string is printed at the end.
 */
package cz.zcu.kiv.osgi.versionGenerator.main;

import cz.zcu.kiv.osgi.versionGenerator.exceptions.BundlesIncomparableException;
import cz.zcu.kiv.osgi.versionGenerator.exceptions.VersionGeneratorException;
import cz.zcu.kiv.osgi.versionGenerator.service.VersionService;
import cz.zcu.kiv.osgi.versionGenerator.service.impl.VersionServiceImpl;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

public class ConsoleMain {

    private static final String DEFAULT_PROPERTY_FILE_NAME = "config/default.properties";

    private static final String SYS_PROPERTY_CONFIG_FILE = "obcc.config";

    /**
     * Filled once by initializeProperties and otherwise unused here except to configure log4j.
     */
    private static Properties loaderProperties = new Properties();

    private static final Logger logger = Logger.getLogger(ConsoleMain.class);

    public static void xmain(String[] args)
    {
        initializeProperties();
        // Any argument count other than exactly two prints the usage line and exits with status 1
        // before any file is opened.
        if ( args.length != 2 )
        {
            printHelp();
            System.exit(1);
        }

        String bundle1Path = args[0];
        String bundle2Path = args[1];

        File sourceFile = new File(bundle1Path);

        JarFile sourceJar = null;
        Manifest manifest = null;

        // Failing to open the jar or read its manifest logs the error and returns, so no
        // versioning is attempted and no result line is printed.
        try {
            sourceJar = new JarFile(sourceFile);
        } catch (IOException e) {
            logger.error("Error on obtaining source jar from " + sourceFile.getAbsolutePath(), e);
            return;
        }

        try {
            manifest = sourceJar.getManifest();
        } catch (IOException e) {
            logger.error("Error on reading manifest from source jar " + sourceJar.getName(), e);
            return;
        }

        Attributes a = manifest.getMainAttributes();

        System.out.println("Printing " + bundle1Path + " manifest attributes: ");
        // The keys of an Attributes map are Attributes.Name objects, hence the cast.
        for (Object attr : a.keySet())
        {
        	Attributes.Name aName = (Attributes.Name)attr;
        	System.out.println(aName + " = "+a.getValue(aName));
        }

        System.out.println("About to version " + bundle2Path + " based on " + bundle1Path);
        VersionService svc = VersionServiceImpl.getInstance();
        // Stays "(nil)" when createVersionedBundle throws, so the final line is still printed with
        // that value after the stack trace.
        String newBundleVersion = "(nil)";
        try
        {
            // Bundle 1 is passed as the base version and bundle 2 as the bundle to version, with
            // "d:\\tmp" as the third argument and null as the last.
            newBundleVersion = svc.createVersionedBundle(bundle1Path, bundle2Path, "d:\\tmp", null);
        }
        catch(IOException e)
        {
            e.printStackTrace();
        }
        catch(VersionGeneratorException e)
        {
            e.printStackTrace();
        }
        catch(BundlesIncomparableException e)
        {
            e.printStackTrace();
        }
        System.out.println("Bundle 2 on " + bundle2Path + " version updated to " + newBundleVersion);

    }

    /**
     * Prints the help message on standard output.
     */
    private static void printHelp()
    {
        System.out.println("usage: version-generator file://<bundle 1 path>  file://<bundle 2 path>");
    }

    /**
     * Initialises the application properties from the configuration file.
     */
    private static void initializeProperties()
    {
        // Prefers the file named by the obcc.config system property and falls back to
        // config/default.properties, relative to the working directory. configErrorMsg carries the
        // user-file failure forward so it can be reported once logging is available.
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
                // Logged only after configure, so the message reaches log4j's configured output.
                if (configErrorMsg != null)
                {
                    logger.error(configErrorMsg);
                }
                logger.warn("Using default configuration file '" + DEFAULT_PROPERTY_FILE_NAME + "'.");
            }
            catch (IOException e)
            {
                // Both loads failed and log4j has no configuration from either file, so the
                // messages are written to standard error.
                if (configErrorMsg != null)
                {
                    System.err.println(configErrorMsg);
                }
                System.err.println("Can not initialise application properties '" + DEFAULT_PROPERTY_FILE_NAME + "'");
            }
        }
    }

}
