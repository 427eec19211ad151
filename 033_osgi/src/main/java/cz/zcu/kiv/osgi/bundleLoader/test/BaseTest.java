package cz.zcu.kiv.osgi.bundleLoader.test;

import junit.framework.TestCase;

import org.apache.log4j.PropertyConfigurator;
import org.junit.Before;

/**
 * Base for {@link TestCase} adds {@link PropertyConfigurator} to configure
 * {@link Logger} often used in OSGi framework
 */
public class BaseTest extends TestCase {

	/*
	 * (non-Javadoc)
	 * 
	 * @see junit.framework.TestCase#setUp()
	 */
	@Before
	@Override
	public void setUp() throws Exception {
		// Runs TestCase's own setup first, so logging is configured on top of a fully initialised
		// test.
		super.setUp();
		// Relative path, so it is resolved against the directory the tests are run from.
		PropertyConfigurator.configure("unitTest.properties");
	}

}
