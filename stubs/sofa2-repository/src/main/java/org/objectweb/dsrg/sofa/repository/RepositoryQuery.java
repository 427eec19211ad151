package org.objectweb.dsrg.sofa.repository;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.objectweb.dsrg.sofa.repository.model.AssemblyDescriptor;
import org.objectweb.dsrg.sofa.repository.model.RepositoryData;
import org.objectweb.dsrg.sofa.repository.model.VersionedEntity;

/**
 * Stand-in for the SOFA 2 repository client, which no registry serves: reads the repository's index
 * {@value #INDEX} (beside meta/), whose elements name the versioned entities:
 * <pre>
 * &lt;repository&gt;
 *   &lt;assembly name="ex.Shop" version="1" tag="stable"/&gt;
 *   &lt;entity name="ex.ShopArch" version="1"/&gt;
 * &lt;/repository&gt;
 * </pre>
 */
public class RepositoryQuery {

	public static final String INDEX = "internal/repository.xml";

	private final URL repository;

	RepositoryQuery(URL repository) {
		this.repository = repository;
	}

	/**
	 * @return the entities of the repository, or null if its index cannot be read
	 */
	public RepositoryData getRepositoryDataObject() {
		RepositoryData data = new RepositoryData();
		try (InputStream is = new URL(repository + "/" + INDEX).openStream()) {
			XMLInputFactory factory = XMLInputFactory.newInstance();
			factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
			XMLStreamReader reader = factory.createXMLStreamReader(is);
			while (reader.hasNext()) {
				if (reader.next() != XMLStreamReader.START_ELEMENT) {
					continue;
				}
				String name = reader.getAttributeValue(null, "name");
				String version = reader.getAttributeValue(null, "version");
				String tag = reader.getAttributeValue(null, "tag");
				if ("assembly".equals(reader.getLocalName())) {
					AssemblyDescriptor assembly = new AssemblyDescriptor(name, version, tag);
					data.getAssemblyDescriptor().add(assembly);
					data.getEntities().add(assembly);
				} else if ("entity".equals(reader.getLocalName())) {
					data.getEntities().add(new VersionedEntity(name, version, tag));
				}
			}
			reader.close();
			return data;
		} catch (IOException | XMLStreamException e) {
			return null;
		}
	}
}
