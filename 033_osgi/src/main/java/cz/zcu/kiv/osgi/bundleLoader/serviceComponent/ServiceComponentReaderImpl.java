package cz.zcu.kiv.osgi.bundleLoader.serviceComponent;

import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 *         Implementation of Service component definition reader
 * 
 */
public class ServiceComponentReaderImpl implements ServiceComponentReader {

	private static final String ELEMENT_REFERENCE = "reference";
	private static final String ELEMENT_SERVICE = "service";
	private static final String ELEMENT_PROVIDE = "provide";

	private static final String ATTRIBUTE_INTERFACE = "interface";

	private XMLInputFactory xmlFactory = createXmlFactory();

	private List<String> providedServices = new LinkedList<String>();
	private List<String> referencedServices = new LinkedList<String>();

	/**
	 * Reads component definition from given stream
	 * 
	 * @param componentInStream
	 *            input stream to component definition xml
	 * @throws Exception
	 */
	public ServiceComponentReaderImpl(InputStream componentInStream) throws Exception {

		XMLStreamReader xmlReader = xmlFactory.createXMLStreamReader(componentInStream);

		readServices(xmlReader);
	}

	/**
	 * Reads component definitions from given streams
	 * 
	 * @param componentsInStreams
	 *            input streams to component definition xmls
	 * @throws Exception
	 */
	public ServiceComponentReaderImpl(List<InputStream> componentsInStreams) throws Exception {

		for (InputStream inputStream : componentsInStreams) {
			XMLStreamReader xmlReader = xmlFactory.createXMLStreamReader(inputStream);

			readServices(xmlReader);
		}
	}

	/**
	 * Creates the xml factory with external entities disabled.
	 */
	private static XMLInputFactory createXmlFactory() {
		XMLInputFactory factory = XMLInputFactory.newInstance();
		factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
		return factory;
	}

	/**
	 * Reads provided and referenced services from given xml stream.
	 * 
	 * @param xmlReader
	 * @throws XMLStreamException
	 */
	private void readServices(XMLStreamReader xmlReader) throws XMLStreamException {
		while (xmlReader.hasNext()) {

			xmlReader.next();

			if (xmlReader.isStartElement()) {

				// service element
				if (xmlReader.getLocalName().equals(ELEMENT_SERVICE)) {
					parseServiceElement(xmlReader);
				} else

				// reference element
				if (xmlReader.getLocalName().equals(ELEMENT_REFERENCE)) {

					// provides services interface
					String service = xmlReader.getAttributeValue(null, ATTRIBUTE_INTERFACE);

					// store service interface
					referencedServices.add(service);
				}
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * cz.zcu.kiv.osgi.bundleLoader.serviceComponent.ServiceComponentReader
	 * #getProvidedServices()
	 */
	@Override
	public final List<String> getProvidedServices() {
		return providedServices;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * cz.zcu.kiv.osgi.bundleLoader.serviceComponent.ServiceComponentReader
	 * #getReferencedServices()
	 */
	@Override
	public final List<String> getReferencedServices() {
		return referencedServices;
	}

	private void parseServiceElement(XMLStreamReader xmlReader) throws XMLStreamException {

		while (xmlReader.hasNext()) {

			xmlReader.next();

			// start of provide element
			if (xmlReader.isStartElement()) {
				if (xmlReader.getLocalName().equals(ELEMENT_PROVIDE)) {

					// provides services interface
					String service = xmlReader.getAttributeValue(null, ATTRIBUTE_INTERFACE);

					// store service interface
					providedServices.add(service);
				}

			}

			// end of service element
			if (xmlReader.isEndElement()) {
				if (xmlReader.getLocalName().equals(ELEMENT_SERVICE)) {
					return;
				}
			}

		}
	}
}
