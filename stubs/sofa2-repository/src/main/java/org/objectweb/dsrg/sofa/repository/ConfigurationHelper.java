package org.objectweb.dsrg.sofa.repository;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Stand-in for the SOFA 2 repository client, which no registry serves: the configuration of a
 * repository client is the URL of the repository.
 */
public class ConfigurationHelper {

	/**
	 * @param repository URL of the repository, e.g. http://localhost:8173/SofaServlet
	 * @return the configuration of a client of that repository
	 * @throws MalformedURLException if the location is no URL
	 */
	public static URL createStandardConfiguration(String repository) throws MalformedURLException {
		if (repository == null) {
			throw new MalformedURLException("No repository location");
		}
		return new URL(repository.endsWith("/") ? repository.substring(0, repository.length() - 1) : repository);
	}
}
