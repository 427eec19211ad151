package org.objectweb.dsrg.sofa.repository;

import java.net.URL;

import org.objectweb.dsrg.sofa.repository.model.RepositoryData;
import org.objectweb.dsrg.sofa.repository.model.VersionedEntity;

/**
 * Stand-in for the SOFA 2 repository client, which no registry serves: looks entities up in the
 * repository's index (see {@link RepositoryQuery}).
 */
public class RepositoryFacade {

	private final URL repository;

	RepositoryFacade(URL repository) {
		this.repository = repository;
	}

	/**
	 * @param entityName full name of the entity, e.g. ex.ShopArch
	 * @param tag a tag of one of its versions
	 * @return the version of the entity that bears the tag, or null if there is none (or no repository)
	 */
	public VersionedEntity lookupEntityByTag(String entityName, String tag) {
		RepositoryData data = new RepositoryQuery(repository).getRepositoryDataObject();
		if (data == null) {
			return null;
		}
		for (VersionedEntity entity : data.getEntities()) {
			if (entity.getName().equals(entityName) && tag.equals(entity.getTag())) {
				return entity;
			}
		}
		return null;
	}
}
