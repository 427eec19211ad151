/*
 * Command-line batch runner that reads a properties file of named runs. Each run names two bundles
 * in an input directory plus an expected difference and version, and the VersionService produces a
 * versioned bundle into that run's own output subdirectory. The same two bundles are then compared
 * again through getDiff, which resolves the paths with Commons VFS, loads them as JAR bundles,
 * checks that their symbolic names match and returns the comparator's difference. Each run prints
 * one line setting the computed difference and version beside the expected ones; errors within a
 * run are printed and the loop moves on.
 */
package cz.zcu.kiv.osgi.versionGenerator.main;

import cz.zcu.kiv.osgi.bundleCmp.JOSGiBundleComparator;
import cz.zcu.kiv.osgi.bundleTypes.JOSGiBundle;
import cz.zcu.kiv.osgi.bundleTypes.exceptions.JOSGiBundleNotFoundException;
import cz.zcu.kiv.osgi.loader.BundleFactory;
import cz.zcu.kiv.osgi.loader.impl.JARBundleFactory;
import cz.zcu.kiv.osgi.versionGenerator.exceptions.BundlesIncomparableException;
import cz.zcu.kiv.osgi.versionGenerator.exceptions.VersionGeneratorException;
import cz.zcu.kiv.osgi.versionGenerator.service.VersionService;
import cz.zcu.kiv.osgi.versionGenerator.service.impl.VersionServiceImpl;
import cz.zcu.kiv.typesCmp.ComparatorException;
import cz.zcu.kiv.typesCmp.ComparatorResult;
import cz.zcu.kiv.typesCmp.Difference;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;
import java.util.Set;

import org.apache.commons.vfs.FileSystemException;
import org.apache.commons.vfs.FileSystemManager;
import org.apache.commons.vfs.VFS;
import org.apache.log4j.Logger;

public class ConsoleBundleSetMain {

    private static final String DEFAULT_PROPERTY_FILE_NAME = "config/default.properties";

    private static final String SYS_PROPERTY_CONFIG_FILE = "obcc.config";

    private static Properties loaderProperties = new Properties();

    private static final Logger logger = Logger.getLogger(ConsoleBundleSetMain.class);

    public static void main(String[] args)
    {
        // Exactly three arguments are needed: the properties file, the input directory and the
        // output directory. Anything else prints usage and exits with status 1.
        if ( args.length != 3 )
        {
            printHelp();
            System.exit(1);
        }

    	String propertiesPath = args[0];
    	Properties props = new Properties();
        try
        {
            props.load(new FileInputStream(new File(propertiesPath)));
        }
        catch(Exception e)
        {
            System.err.println("Could not load properties from "+propertiesPath);
            e.printStackTrace();
            return;
        }

    	String inPath = args[1];
    	File dir = new File(inPath);
    	// Both directories must already exist; the output directory is not created, only the
    	// per-run subdirectories inside it.
    	if(!dir.isDirectory())
    	{
    		System.err.println("Input path is not a directory");
    		return;
    	}
    	dir = null;
    	String outPath = args[2];
    	dir = new File(outPath);
    	if(!dir.isDirectory())
    	{
    		System.err.println("Output path is not a directory");
    		return;
    	}
    	dir = null;
        System.out.println("Starting the test run...");
    	VersionService svc = VersionServiceImpl.getInstance();

        // The keys come from a Hashtable, so runs are processed in hash order, not in the order
        // they appear in the file.
        Set<Object> keys = props.keySet();
        for(Object c : keys)
        {
        	// first is the bundle set name...
        	String runName = (String)c;
        	// second the values...
        	String[] runParams = props.getProperty(runName).split(", ");
        	// Each value must hold at least four fields separated by exactly a comma and a space.
        	// For example, the value "a.jar, b.jar, X, Y" gives bundle1 a.jar, bundle2 b.jar,
        	// expected difference X and expected version Y.
        	String bundle1 = runParams[0];
        	String bundle2 = runParams[1];
        	String diff = runParams[2];
        	String vers = runParams[3];            
        	// create the results directory
        	File runDir = new File(outPath+File.separator+runName);
        	// Each run writes into outPath/runName, which is made if absent.
        	if(!runDir.exists())
        		runDir.mkdir();
        	// generate the version
        	System.out.print("["+runName+"] "+ bundle1 + " x " + bundle2);
        	// (nil) is printed when version generation throws, so the run's line is still
        	// produced.
        	String oldBundleVersion = "(nil)";
        	try
            {
        	    // Bundle names are resolved against the input directory, and the returned string
        	    // is what gets printed as the computed version.
        	    oldBundleVersion = svc.createVersionedBundle(new File(inPath, bundle1).getPath(), new File(inPath, bundle2).getPath(), runDir.getAbsolutePath(), null);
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
            Difference newDiff = null;
            try
            {
                // The pair is compared a second time here, apart from the service call, to report
                // the difference.
                newDiff = getDiff(new File(inPath, bundle1).getPath(), new File(inPath, bundle2).getPath());
                if(newDiff==null) throw new IOException("Bundles not diff-ed");
            }
            catch(VersionGeneratorException e)
            {
                e.printStackTrace();
            }
            catch(IOException e)
            {
                e.printStackTrace();
            }
            catch(BundlesIncomparableException e)
            {
                e.printStackTrace();
            }
            // Only the first three characters of the difference's text are printed, next to the
            // expected difference field.
            String newDiffText = newDiff == null ? "(nil)" : newDiff.toString().substring(0,3);
        	System.out.println(" -> "+newDiffText+"/"+oldBundleVersion+" (expected: "+diff+"/"+vers+")");
        }
        System.out.println("Finished the test run...");
    }

    /**
     * Prints the help message on standard output.
     */
    private static void printHelp()
    {
        System.out.println("usage: version-generator <path-to-properties-file> <in-folder> <out-folder>");
    }

    private static Difference getDiff(String sourcePath, String targetPath)
            throws VersionGeneratorException, IOException, BundlesIncomparableException
    {
        FileSystemManager fsm = null;
        try {
            fsm = VFS.getManager();
        } catch (FileSystemException ex) {
            logger.error("Can't initialize FileSystemManager.", ex);
        }

        // prepare URIs
		
        String sourceUri;
        try {
            // Paths are turned into VFS URI strings, the form passed to the bundle factories
            // below. A resolution failure is rethrown as FileSystemException, which Commons VFS
            // derives from IOException.
            sourceUri = fsm.resolveFile(sourcePath).getName().toString();
            logger.debug("Resolved source path to " + sourceUri);
        } catch (FileSystemException e) {
            logger.error("Could not resolve source bundle path.", e);
            throw new FileSystemException("Could not resolve source bundle URI.", e);
        }
        String targetUri;
        try {
            targetUri = fsm.resolveFile(targetPath).getName().toString();
            logger.debug("Resolved target path to " + targetUri);
        } catch (FileSystemException e) {
            logger.error("Could not resolve target bundle path.", e);
            throw new FileSystemException("Could not resolve target bundle URI.", e);
        }

        // load bundles
        JOSGiBundle bundle1 = null;      // original
        JOSGiBundle bundle2 = null;      // to be compared
        BundleFactory bundleFactory1 = new JARBundleFactory();
        BundleFactory bundleFactory2 = new JARBundleFactory();

        try {
            logger.debug("Loading bundle " + sourceUri + "...");
            // A missing bundle and a null result both become IOException, so the caller sees one
            // error type for load failures.
            bundle1 = bundleFactory1.getBundle(sourceUri);
            logger.info("Bundle " + sourceUri + " loaded");
        } catch (JOSGiBundleNotFoundException e) {
            logger.error("Bundle " + sourceUri + " does not exist!");
            throw new IOException("Bundle "+ sourceUri + " does not exist!", e);
        }

        if (bundle1 == null) {
            throw new IOException("Bundle " + sourceUri);
        }

        try {
            logger.debug("Loading bundle " + targetUri + "...");
            bundle2 = bundleFactory2.getBundle(targetUri);
            logger.info("Bundle " + targetUri + " loaded");
        } catch (JOSGiBundleNotFoundException e) {
            logger.error("Bundle " + targetUri + " does not exist!");
            throw new IOException("Bundle "+ targetUri + " does not exist!", e);
        }

        if (bundle2 == null) {
            throw new IOException("Bundle " + targetUri);
        }

        // compare bundles

        if (!bundle1.getSymbolicName().equalsIgnoreCase(bundle2.getSymbolicName())) {
            // Bundles are compared only when their symbolic names agree ignoring case. For
            // example, org.a and ORG.A pass, while org.a and org.b throw
            // BundlesIncomparableException.
            logger.error("Refusing to compare bundles with different symbolic names " +
                    bundle1.getSymbolicName() +" and " + bundle2.getSymbolicName());
            throw new BundlesIncomparableException("Cannot compare " +
                    bundle1.getSymbolicName() +" with " + bundle2.getSymbolicName());
        }

        JOSGiBundleComparator comparator = new JOSGiBundleComparator();
        ComparatorResult<JOSGiBundle> res;
        try {
            // ComparatorException is wrapped in VersionGeneratorException; on success the result's
            // diff is returned as is.
            res = comparator.compare(bundle1, bundle2);
            logger.debug("Compared bundles with resulting diff " + res.getDiff());
        } catch (ComparatorException e) {
            String msg = "Bundle comparison failed";
            logger.error(msg, e);
            throw new VersionGeneratorException(msg, e);
        }

        return res.getDiff();
	}

}
