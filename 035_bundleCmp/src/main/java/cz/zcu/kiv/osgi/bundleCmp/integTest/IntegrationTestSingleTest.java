/*
 * Holds one test case: a repository URL with lists of bundle names and result strings, set once in
 * the constructor and returned as given by the getters.
 */
package cz.zcu.kiv.osgi.bundleCmp.integTest;

import java.util.List;

public class IntegrationTestSingleTest {
	
	private String url;
	private List<String> bundles;
	private List<String> results;
	
	public IntegrationTestSingleTest(String url, List<String> bundles, List<String> results) {
		this.url = url;
		this.bundles = bundles;
		this.results = results;
	}

	/**
	 * @return the url
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * @return the bundles
	 */
	public List<String> getBundles() {
		return bundles;
	}

	/**
	 * @return the results
	 */
	public List<String> getResults() {
		return results;
	}	
	
	@Override
	public String toString(){
		// Throws NullPointerException if either list was passed in as null.
		return "Repository url: " + url + " " +
				"Bundles: " + bundles.toString() + " " +
				"Results: " + results.toString(); 
	}

}
