/*
 * Groups the service component reader tests into one JUnit 3 suite that a test runner can execute.
 */
package cz.zcu.kiv.osgi.bundleLoader.test.ServiceComponent;

import junit.framework.Test;
import junit.framework.TestSuite;

/**
 * All unit tests of {@link ServiceComponentReader}
 */
public class AllTests {

	/**
	 * JUnit 3 runners find this method by name, so it must stay public, static and return Test.
	 */
	public static Test suite() {
		TestSuite suite = new TestSuite("Test for cz.zcu.kiv.osgi.bundleLoader.test.manifest.elements");
		// $JUnit-BEGIN$

		suite.addTestSuite(ServiceComponentReaderTest.class);

		// $JUnit-END$
		return suite;
	}

}
