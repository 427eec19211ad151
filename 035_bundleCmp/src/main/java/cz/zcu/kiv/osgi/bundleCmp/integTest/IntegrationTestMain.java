/*
 * Runs a bundle-comparison test suite read from an XML configuration. Each test's bundles are
 * downloaded once into a per-suite cache directory. Consecutive bundle pairs are then compared in
 * both directions, and each result name is checked against the configured expected value. main
 * drives the loop and logs through the shared logger instance, and checkBundleCacheDir runs before
 * any prepareBundles call so the cache directory exists when files are written. An exception
 * escaping any test ends the whole suite, while a misconfigured test or a failed download only
 * skips that test.
 */
package cz.zcu.kiv.osgi.bundleCmp.integTest;

import cz.zcu.kiv.osgi.bundleCmp.JOSGiBundleComparator;
import cz.zcu.kiv.osgi.bundleTypes.JOSGiBundle;
import cz.zcu.kiv.osgi.bundleTypes.exceptions.JOSGiBundleNotFoundException;
import cz.zcu.kiv.osgi.loader.BundleFactory;
import cz.zcu.kiv.osgi.loader.impl.JARBundleFactory;
import cz.zcu.kiv.typesCmp.ComparatorException;
import cz.zcu.kiv.typesCmp.ComparatorResult;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

/**
 * Integration test for bundle comparator.
 */
public class IntegrationTestMain {

	private static final String DEFAULT_CONF_FILE_NAME = "config/test.xml";
	private static final String LOG_FILE_NAME = "log/test.log";
	
	/**
	 * Performs all tests.
	 * 
	 * @param args
	 */
	public static void main(String[] args) throws IntegrationTestException {
		
		IntegrationTestSimpleLogger logger = IntegrationTestSimpleLogger.getInstance();
		logger.setLogFile(IntegrationTestMain.LOG_FILE_NAME);
		
		try {
			
			IntegrationTestTestSuite testSuite = IntegrationTestDomReader.getTests(IntegrationTestMain.DEFAULT_CONF_FILE_NAME);
			String cachePath = testSuite.getBundleCacheDir();
			String suiteName = testSuite.getTestSuiteName();
			// Bundle files live at cacheDir/suiteName/bundleName; the trailing separator lets
			// bundle names be appended directly.
			String completeCachePath = cachePath + File.separator + suiteName + File.separator;
			
			logger.print(IntegrationTestSimpleLogger.INFO, "Starting test suite \"" + suiteName + "\"");
			
			checkBundleCacheDir(completeCachePath);
			
			int testCount = testSuite.getTests().size();			
			for (int i = 0; i < testCount; i++) {
			
				logger.print(IntegrationTestSimpleLogger.INFO, "Starting test " + "\t[" + i + "]");
				
				List<IntegrationTestSingleTest> currentTestSuite = testSuite.getTests();
				IntegrationTestSingleTest currentSingleTest = currentTestSuite.get(i);
				String repositoryPath = currentSingleTest.getUrl();
				// The download runs before the result-count and bundle-count checks, so bundles of
				// a test that is then skipped are still fetched.
				boolean bundlesDownloadSuccess = prepareBundles(currentSingleTest.getBundles(), completeCachePath, repositoryPath);
				List<String> bundles = currentSingleTest.getBundles();
				
				int bundleCount = bundles.size();
				// Each adjacent pair is compared forward and backward, so n bundles need 2(n-1)
				// expected results; for 3 bundles the configuration must list 4.
				int expectedConfiguredResults = bundleCount * 2 - 2;
				int realConfiguredResults = currentSingleTest.getResults().size();
				if (expectedConfiguredResults != realConfiguredResults) {					
					logger.print(IntegrationTestSimpleLogger.WARNING, "There is incorrect result count configured in test [" + i + "] (is " + realConfiguredResults + " should be " + expectedConfiguredResults + ")");
					logger.print(IntegrationTestSimpleLogger.WARNING, "Skipping test " + "\t[" + i + "]");
					
					continue;
				}
				
				// Only reached when the result count matches the formula: 0 bundles give -2 and
				// fail the check above, while 1 bundle with no results passes it and is skipped
				// here.
				if (bundleCount < 2) {
					logger.print(IntegrationTestSimpleLogger.WARNING, "There are less than two bundles to test");
					logger.print(IntegrationTestSimpleLogger.WARNING, "Skipping test " + "\t[" + i + "]");
					
					continue;
				}
				
				if (bundlesDownloadSuccess) {
										
					int bundleCounter = 0;
					int comparisonCounter = 0;
					// bundleCounter indexes the left bundle of the current pair, reverse chooses
					// which side it goes on, and comparisonCounter walks the expected results in
					// order.
					boolean reverse = false;
					while (true) {
						
						String bundle1Name = null;
						String bundle1Path = null;
						String bundle2Name = null;
						String bundle2Path = null;
						
						if ( !reverse ) {
							
							bundle1Name = bundles.get(bundleCounter);
							bundle1Path = completeCachePath + bundle1Name;
							bundle2Name = bundles.get(bundleCounter + 1);
							bundle2Path = completeCachePath + bundle2Name;
							
						} else {
							
							bundle1Name = bundles.get(bundleCounter + 1);
							bundle1Path = completeCachePath + bundle1Name;
							bundle2Name = bundles.get(bundleCounter);
							bundle2Path = completeCachePath + bundle2Name;
							
						}
						
						JOSGiBundleComparator cmp = new JOSGiBundleComparator();
						BundleFactory factory1 = new JARBundleFactory();
						JOSGiBundle bundle1 = null;
						try {
							// If loading fails, the stack trace is printed and null is passed on
							// to compare.
							bundle1 = factory1.getBundle(bundle1Path);
						} catch (JOSGiBundleNotFoundException e) {
							e.printStackTrace();
						}
						BundleFactory factory2 = new JARBundleFactory();
						JOSGiBundle bundle2 = null;
						try {
							bundle2 = factory2.getBundle(bundle2Path);
						} catch (JOSGiBundleNotFoundException e) {
							e.printStackTrace();
						}
						ComparatorResult<JOSGiBundle> res = null;
						try {
							res = cmp.compare(bundle1, bundle2);
						} catch (ComparatorException e) {
							e.printStackTrace();
						}
						
						// When compare threw, res is null here, and the resulting exception
						// reaches the outer catch and stops the whole suite.
						String compResult = res.getDiff().name();
						// Expected results are matched by position: the forward and backward
						// comparisons of pair k use indices 2k and 2k+1.
						String xmlResult = currentSingleTest.getResults().get(comparisonCounter);
						
						boolean testSuccessful = false;
						// The diff enum constant name must equal the configured string exactly,
						// including case.
						if (compResult.equals(xmlResult)) {
							testSuccessful = true;
						}
						
						if (testSuccessful) {
							logger.print(IntegrationTestSimpleLogger.INFO, "Comparison " + "\t\t" + "[" + i + "." + comparisonCounter + "]: OK (" + res.getDiff().name() + ") \"" + bundle1Name + "\" <> \"" + bundle2Name + "\"");
						} else {
							logger.print(IntegrationTestSimpleLogger.ERROR, "Comparison " + "\t\t" + "[" + i + "." + comparisonCounter + "]: ER (is " + res.getDiff().name() + " should be " + xmlResult + ") \"" + bundle1Name + "\" <> \"" + bundle2Name + "\"");
						}
						
						if (reverse) {
							// The counter advances only after the backward comparison, so each
							// pair is compared twice before moving on.
							bundleCounter++;
						}
						
						// Trace for 3 bundles: (0,1) is #0, (1,0) is #1 and the counter becomes 1,
						// (1,2) is #2, (2,1) is #3 and the counter becomes 2, which breaks. After
						// a forward step the counter is unchanged and still below bundleCount-1,
						// so this only fires after a backward step.
						if (bundleCounter >= (bundleCount - 1)) {
							break;
						}
						
						reverse = !reverse;
						comparisonCounter++;
						
					}
					
				} else {
					logger.print(IntegrationTestSimpleLogger.WARNING, "Skipping test " + "\t[" + i + "]");
					continue;
				}
				
			}
			
			// Logged even when some comparisons reported ER; only an exception prevents it.
			logger.print(IntegrationTestSimpleLogger.INFO, "Test suite \"" + suiteName + "\" sucessfully completed");
			
		} catch( Exception e ) {
			// Exceptions from reading the configuration or from any test end the whole run here.
			logger.print(IntegrationTestSimpleLogger.ERROR, "Error performing test suite: " + e.getMessage());
			e.printStackTrace();
			return;
		} finally {
			// The separator is written whether the suite finished or aborted.
			logger.print(IntegrationTestSimpleLogger.INFO, "-----------------------------------------");
		}
		
	}
	
	/**
	 * Checks an existence of directory intended to bundle caching. Creates such directory if it does not exist. 
	 * 
	 * @param path - path to checked directory
	 */
	private static void checkBundleCacheDir(String path) {
		
		File bundleCacheDir = new File(path);
		// A path that exists as a plain file also reaches mkdirs.
		if (!bundleCacheDir.exists() || !bundleCacheDir.isDirectory()) {
			bundleCacheDir.mkdirs();
		}
		
	}
	
	/**
	 * Downloads all tests bundle from repository.
	 * 
	 * @param bundles - list of bundles to download
	 * @param cachePath - path of cache directory
	 * @param repositoryPath - path of online repository
	 * @return true if all bundles are downloaded, false if at least one bundle was not downloaded successfully
	 */
	private static boolean prepareBundles(List<String> bundles, String cachePath, String repositoryPath) {
		
		IntegrationTestSimpleLogger logger = IntegrationTestSimpleLogger.getInstance();
		logger.setLogFile(IntegrationTestMain.LOG_FILE_NAME);
		
		// Returns at the first bundle that fails, so later bundles in the list are not fetched.
		for (String bundleName : bundles) {
			
			String bundleCachePath = cachePath + bundleName;
			
			File cacheBundle = new File(bundleCachePath);			
			// Any existing file counts as cached, so it is not downloaded again.
			if( !cacheBundle.exists() ) {
			
				FileOutputStream fos = null; 
				InputStream in = null; 
				BufferedInputStream bufIn = null;
				try {
					
					// The repository path and bundle name are joined without a separator, so the
					// configured URL needs its own trailing slash.
					String completeRepositoryPath = repositoryPath + bundleName;
					// The output file is created before the URL is parsed, so a malformed URL also
					// leaves a file behind for the catch to delete.
					fos = new FileOutputStream(cacheBundle);
	                URL url = new URL(completeRepositoryPath);
	                in = url.openStream();
	                bufIn = new BufferedInputStream(in);		              
	                int data;
					// Copies one byte at a time through the buffer until read returns -1 at end of
					// stream.
					while ( ( data = bufIn.read() ) != -1 ) {
					  
					  fos.write(data);
					  
					}
					
				} catch( MalformedURLException mue) {
					
					logger.print(IntegrationTestSimpleLogger.ERROR, "Error downloading bundle " + bundleName + " (Malformed URL error): " + mue.getMessage());
					// Deleting the partial file stops the existence check from treating it as
					// cached on a later run.
					cacheBundle.delete();
					return false;
				} catch( IOException ioe) {
					
					logger.print(IntegrationTestSimpleLogger.ERROR, "Error downloading bundle " + bundleName + " (IO error): " + ioe.getMessage());
					cacheBundle.delete();
					return false;
					
				} 
				
			}
			
		}
		
		return true;
		
	}

}
