package cz.zcu.kiv.comav.loaders.osgi.service;

import java.util.Set;

/**
 * <p>Methods for searching service features to determine class cohesion.
 * 
 */
public interface ServiceSearch {
	/**
	 * Get provided services.
	 * @return set of provided services
	 */
	public Set<ProvidedService> getProvided();

	/**
	 * Get required services - services that are needed by class.
	 * @return set of required services
	 */
	public Set<RequiredService> getRequired();
}
