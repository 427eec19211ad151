package org.objectweb.dsrg.sofa.repository.model;

/**
 * Stand-in for the SOFA 2 repository client, which no registry serves: the version of an entity.
 */
public class Version {

	private final String version;

	public Version(String version) {
		this.version = version;
	}

	public String getVersion() {
		return version;
	}

	@Override
	public String toString() {
		return version;
	}
}
