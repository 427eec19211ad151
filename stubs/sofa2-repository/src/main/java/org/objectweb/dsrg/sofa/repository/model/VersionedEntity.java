package org.objectweb.dsrg.sofa.repository.model;

/**
 * Stand-in for the SOFA 2 repository client, which no registry serves: one version of a repository
 * entity (assembly, architecture, frame, interface type), with its tag if it has one.
 */
public class VersionedEntity {

	private final String name;
	private final Version version;
	private final String tag;

	public VersionedEntity(String name, String version, String tag) {
		this.name = name;
		this.version = new Version(version);
		this.tag = tag;
	}

	public String getName() {
		return name;
	}

	public Version getVersion() {
		return version;
	}

	public String getTag() {
		return tag;
	}
}
