/*
 * Builds a JUnit suite for the manifest element tests, which holds only the ServiceComponentTest
 * cases.
 */
package cz.zcu.kiv.osgi.bundleLoader.test.manifest.elements;

import junit.framework.Test;
import junit.framework.TestSuite;

/**
 * Test suite for manifest.elements package tests.
 */
public class AllTests
{
	public static Test suite()
	{
		TestSuite suite = new TestSuite("Test for cz.zcu.kiv.osgi.bundleLoader.test.manifest.elements");
		suite.addTestSuite(ServiceComponentTest.class);
		return suite;
	}
}
