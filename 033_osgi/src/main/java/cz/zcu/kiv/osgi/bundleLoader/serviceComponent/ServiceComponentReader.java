package cz.zcu.kiv.osgi.bundleLoader.serviceComponent;

import java.util.List;

public interface ServiceComponentReader {

	/**
	 * @return list of provided services by component
	 */
	List<String> getProvidedServices();

	/**
	 * @return list of referenced service by component
	 */
	List<String> getReferencedServices();
}
