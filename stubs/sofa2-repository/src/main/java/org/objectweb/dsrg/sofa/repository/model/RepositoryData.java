package org.objectweb.dsrg.sofa.repository.model;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

/**
 * Stand-in for the SOFA 2 repository client, which no registry serves: the entities a repository holds.
 */
public class RepositoryData {

	private final EList<AssemblyDescriptor> assemblyDescriptor = new BasicEList<AssemblyDescriptor>();
	private final EList<VersionedEntity> entities = new BasicEList<VersionedEntity>();

	public EList<AssemblyDescriptor> getAssemblyDescriptor() {
		return assemblyDescriptor;
	}

	/**
	 * @return all entities, the assemblies among them
	 */
	public EList<VersionedEntity> getEntities() {
		return entities;
	}
}
