/*
 * Holds what the XML reader produces for one suite: the ordered tests, the cache base directory
 * and the suite name. main joins the cache directory and the suite name into the per-suite cache
 * path.
 */
package cz.zcu.kiv.osgi.bundleCmp.integTest;

import java.util.List;

public class IntegrationTestTestSuite {
	
	private List<IntegrationTestSingleTest> tests;
	private String bundleCacheDir;
	private String testSuiteName;
	
	public IntegrationTestTestSuite(List<IntegrationTestSingleTest> tests, String bundleCacheDir, String testSuiteName) {
		this.tests = tests;
		this.bundleCacheDir = bundleCacheDir;
		this.testSuiteName = testSuiteName;
	}

	/**
	 * @return the tests
	 */
	public List<IntegrationTestSingleTest> getTests() {
		return tests;
	}

	/**
	 * @return the bundle cache directory
	 */
	public String getBundleCacheDir() {
		return bundleCacheDir;
	}
	
	/**
	 * @return test suite name
	 */
	public String getTestSuiteName() {
		return testSuiteName;
	}

	@Override
	public String toString(){
		// The suite name is left out of this text.
		return "Bundle cache dir: " + bundleCacheDir + " " +
				"Tests: " + tests.toString(); 
	}

}
