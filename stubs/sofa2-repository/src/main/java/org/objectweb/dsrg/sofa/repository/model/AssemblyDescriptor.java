package org.objectweb.dsrg.sofa.repository.model;

/**
 * Stand-in for the SOFA 2 repository client, which no registry serves: one version of an assembly.
 */
public class AssemblyDescriptor extends VersionedEntity {

	public AssemblyDescriptor(String name, String version, String tag) {
		super(name, version, tag);
	}
}
