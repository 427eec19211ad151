package org.objectweb.dsrg.sofa.repository;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Stand-in for the SOFA 2 repository client, which no registry serves: gives the facade and the query
 * of one repository, reached over HTTP (or any URL).
 * The SOFA configuration read by {@link #init()} is the Java system property {@value #REPOSITORY_PROPERTY}.
 */
public class RepositoryAgent {

	public static final String REPOSITORY_PROPERTY = "sofa.repository";

	public static final String DEFAULT_REPOSITORY = "http://localhost:8173/SofaServlet";

	private final URL repository;

	public RepositoryAgent(URL configuration) {
		this.repository = configuration;
	}

	/**
	 * @return the agent of the repository that the SOFA configuration names
	 * @throws MalformedURLException if the configured location is no URL
	 */
	public static RepositoryAgent init() throws MalformedURLException {
		return new RepositoryAgent(ConfigurationHelper.createStandardConfiguration(
				System.getProperty(REPOSITORY_PROPERTY, DEFAULT_REPOSITORY)));
	}

	public RepositoryFacade getFacade() {
		return new RepositoryFacade(repository);
	}

	public RepositoryQuery getQuery() {
		return new RepositoryQuery(repository);
	}
}
