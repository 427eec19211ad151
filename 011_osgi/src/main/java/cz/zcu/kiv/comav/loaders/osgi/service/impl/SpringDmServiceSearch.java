package cz.zcu.kiv.comav.loaders.osgi.service.impl;

import cz.zcu.kiv.comav.loaders.osgi.service.ProvidedService;
import cz.zcu.kiv.comav.loaders.osgi.service.RequiredService;
import cz.zcu.kiv.comav.loaders.osgi.service.ServiceSearch;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Class provides searching definition of provided and required OSGi service in JAR file. It parses XML definition files located in <tt>spring</tt> folder
 * in the <tt>META-INF</tt> folder of JAR archive.
 * 
 */
public class SpringDmServiceSearch implements ServiceSearch {
	/** Default path for spring xml files in META-INF */
	private static final String SPRING_DM_SERVICE_CLASSPATH_PREFIX = "META-INF/spring/";

	/* Element Names of interest */
	private static final String ELEMENT_BEAN = "bean";
	private static final String ELEMENT_SERVICE = "service";

	/* Element Names of required services */
	private static final String ELEMENT_REFERENCE = "reference";
	private static final String ELEMENT_SET = "set";
	private static final String ELEMENT_LIST = "list";

	/* subelements of service element */
	private static final String ELEMENT_INTERFACES = "interfaces";
	private static final String ELEMENT_SERVICE_PROPERTIES = "service-properties";

	/* subelement of interfaces element */
	private static final String ELEMENT_VALUE = "value";

	/* subelement of service-properties element */
	private static final String ELEMENT_ENTRY = "entry";

	/* attribute definitions */
	private static final String ATTRIBUTE_INTERFACE = "interface"; /* in service and reference element */
	private static final String ATTRIBUTE_FILTER = "filter"; /* in reference and other */
	private static final String ATTRIBUTE_CARDINALITY = "cardinality"; /* in reference element */
	private static final String ATTRIBUTE_DEFAULT_CARDINALITY = "default-cardinality"; /* in bean element */
	private static final String ATTRIBUTE_VALUE = "value"; /* value attribute on entry element */
	private static final String ATTRIBUTE_KEY = "key"; /* key attribute on entry element */

	/** Provided services */
	private final Set<ProvidedService> provided = new HashSet<ProvidedService>();
	/** Required services */
	private final Set<RequiredService> required = new HashSet<RequiredService>();

	/** Globally used default-cardinality, null when default-cardinality is not set */
	private String defaultCardinality = null;

	/**
	 * Create ServiceSearch from file
	 * 
	 * @param file
	 *            The file (*.jar/*.zip/*.war)
	 * @throws IOException
	 *             if something goes wrong
	 */
	public SpringDmServiceSearch(final File file) throws IOException {
		if (file.getName().endsWith(".jar") || file.getName().endsWith(".zip") || file.getName().endsWith(".war")) {
			ZipFile zipFile = new ZipFile(file);
			this.searchInZip(zipFile);
			zipFile.close();
		}
	}

	/**
	 * Create ServiceSearch from ZipFile
	 * 
	 * @param file
	 *            The file
	 * @throws IOException
	 *             if something goes wrong
	 */
	public SpringDmServiceSearch(final ZipFile file) throws IOException {
		this.searchInZip(file);
	}

	/**
	 * Create ServiceSearch from InputStream. It allows parsing only Spring-DM service definition xml files from a given InputStream.
	 * 
	 * @param stream
	 *            The InputStream
	 * @throws IOException
	 *             if something goes wrong
	 */
	public SpringDmServiceSearch(final InputStream stream) throws IOException {
		try {
			if (stream instanceof ZipInputStream) {
				this.searchInZipInputStream((ZipInputStream) stream);
			} else {
				this.readServiceXml(stream);
			}
		} catch (final XMLStreamException e) {
			throw new IOException("Error occurs while parsing xml file.", e);
		}
	}

	/**
	 * Method is used to search for SpringDM service definitions in zip entries
	 * 
	 * @param stream
	 *            ZipInputStream
	 * @throws IOException
	 *             if something goes wrong with file IO
	 * @throws XMLStreamException
	 *             if something goes wrong with XMLStream.
	 */
	private void searchInZipInputStream(final ZipInputStream stream) throws IOException, XMLStreamException {

		ZipEntry entry;
		/* search the stream for zip entries... */
		while ((entry = stream.getNextEntry()) != null) {
			if (entry.getName().startsWith(SPRING_DM_SERVICE_CLASSPATH_PREFIX) && entry.getName().endsWith(".xml") && !entry.isDirectory()) {
				this.readServiceXml(stream);
			}
			stream.closeEntry();
		}

	}

	/**
	 * Method is used to search a zip file for SpringDM service definitions.
	 * 
	 * @param file
	 *            The zip file to read.
	 * @throws IOException
	 *             when something goes bad with IO
	 */
	private void searchInZip(final ZipFile file) throws IOException {
		try {
			final Enumeration<? extends ZipEntry> e = file.entries();
			while (e.hasMoreElements()) {
				final ZipEntry entry = e.nextElement();
				if (entry.getName().startsWith(SPRING_DM_SERVICE_CLASSPATH_PREFIX) && entry.getName().endsWith(".xml") && !entry.isDirectory()) {
					final InputStream is = file.getInputStream(entry);
					this.readServiceXml(is);
					is.close();
				}
			}
		} catch (final XMLStreamException e) {
			throw new IOException("Error occurs while parsing xml file.", e);
		}
	}

	/**
	 * Read service XMLs from a given InputStream. Method reads thru the whole xml file and does something only for specific elements we need. It is
	 * _NOT_ aware of changing the element hierarchy.
	 * 
	 * @param is
	 *            The input stream of XML
	 * @throws XMLStreamException
	 *             if something goes wrong
	 */
	private void readServiceXml(final InputStream is) throws XMLStreamException {

		final XMLInputFactory xmlFactory = XMLInputFactory.newInstance();
		/* external entities are not resolved */
		xmlFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
		final XMLStreamReader xmlReader = xmlFactory.createXMLStreamReader(is);

		while (xmlReader.hasNext()) {
			xmlReader.next();
			if (xmlReader.isStartElement()) {
				if (xmlReader.getLocalName().equals(ELEMENT_BEAN)) {
					this.defaultCardinality = xmlReader.getAttributeValue(null, ATTRIBUTE_DEFAULT_CARDINALITY);
				} else if (xmlReader.getLocalName().equals(ELEMENT_SERVICE)) {
					/*
					 * Found provided service. Reading subelements of service element.
					 */
					this.parseServiceElement(xmlReader);
				} else if (xmlReader.getLocalName().equals(ELEMENT_REFERENCE) || xmlReader.getLocalName().equals(ELEMENT_SET)
						|| xmlReader.getLocalName().equals(ELEMENT_LIST)) {
					/* Found required service */
					this.parseReferenceElement(xmlReader, xmlReader.getLocalName());
				}
			}
		}
	}

	/**
	 * Method is used for processing a service element in the definition file. As the service element may contains multiple OSGi interfaces and also a
	 * set of service properties, this method fully processes a service element in a given XML element.
	 * 
	 * @param xmlReader
	 *            The XML service element reader
	 * @throws XMLStreamException
	 *             when something goes wrong with XML parsing
	 */
	private void parseServiceElement(final XMLStreamReader xmlReader) throws XMLStreamException {

		/* interim variables for gathering data from xml */
		final String osgiInterface = xmlReader.getAttributeValue(null, ATTRIBUTE_INTERFACE);
		final Set<String> interfaces = new HashSet<String>();
		final Dictionary<String, Object> properties = new Hashtable<String, Object>();

		/* The service element could possibly contain interfaces as interface attribute */
		if (osgiInterface != null) {
			interfaces.add(osgiInterface);
		}

		while (!(xmlReader.isEndElement() && ELEMENT_SERVICE.equals(xmlReader.getLocalName()))) {

			xmlReader.next();

			/* if we are in "interfaces" element, iterate thru its elements a process them */
			if (xmlReader.isStartElement() && ELEMENT_INTERFACES.equals(xmlReader.getLocalName())) {
				while (!(xmlReader.isEndElement() && ELEMENT_INTERFACES.equals(xmlReader.getLocalName()))) {
					xmlReader.next();
					if (xmlReader.isStartElement() && ELEMENT_VALUE.equals(xmlReader.getLocalName())) {
						xmlReader.next();
						interfaces.add(xmlReader.getText());
					}
				}
			}

			/* if we are in "service-properties" element, iterate thru its elements a process them */
			if (xmlReader.isStartElement() && ELEMENT_SERVICE_PROPERTIES.equals(xmlReader.getLocalName())) {
				while (!(xmlReader.isEndElement() && ELEMENT_SERVICE_PROPERTIES.equals(xmlReader.getLocalName()))) {
					xmlReader.next();
					if (xmlReader.isStartElement() && ELEMENT_ENTRY.equals(xmlReader.getLocalName())) {
						final String key = xmlReader.getAttributeValue(null, ATTRIBUTE_KEY);
						final String value = xmlReader.getAttributeValue(null, ATTRIBUTE_VALUE);
						if (key != null && value != null) {
							properties.put(key, value);
						}
					}
				}
			}

		} /* breaking out of while cycle here (because we found out that we are at the END of service element) */

		/* At this moment, we have gathered all of the service properties */
		for (final String iface : interfaces) {
			this.provided.add(new ProvidedService(iface, properties));
		}
	}

	/**
	 * Method is used for processing a reference, list and set elements in the definition file. These elements are equivalent in OSGi DM terms, so we can
	 * process them exactly the same way.
	 * 
	 * @param xmlReader
	 *            The XML reference, list or set element reader
	 * @param endElementName
	 *            A String with the name of the element that has been opened by xmlReader reference, list or set.
	 * 
	 * @throws XMLStreamException
	 *             when something goes wrong with XML parsing
	 */
	private void parseReferenceElement(final XMLStreamReader xmlReader, final String endElementName) throws XMLStreamException {

		/* interim variables for gathering data from xml */
		final String osgiInterface = xmlReader.getAttributeValue(null, ATTRIBUTE_INTERFACE);
		final String filter = xmlReader.getAttributeValue(null, ATTRIBUTE_FILTER);
		String cardinality = xmlReader.getAttributeValue(null, ATTRIBUTE_CARDINALITY);

		/* resolve the default cardinality of the element */
		if (cardinality == null && (ELEMENT_LIST.equals(endElementName) || ELEMENT_SET.equals(endElementName))) {
			cardinality = this.defaultCardinality;
			/* look if cardinality delivers correct value for list or set */
			if (cardinality == null || cardinality.equals("0..1") || cardinality.equals("1..1")) {
				cardinality = "1..N";
			}
		}
		if (cardinality == null) {
			cardinality = this.defaultCardinality;
			/* look if cardinality delivers correct value for reference */
			if (cardinality == null || (!cardinality.equals("0..1") && !cardinality.equals("1..1"))) {
				cardinality = "1";
			}
		}

		/* The reference element could possibly NOT contain interface as an attribute, but nested subelement interfaces instead */
		if (osgiInterface == null) {
			while (!(xmlReader.isEndElement() && endElementName.equals(xmlReader.getLocalName()))) {
				xmlReader.next();
				if (xmlReader.isStartElement() && ELEMENT_INTERFACES.equals(xmlReader.getLocalName())) {
					while (!(xmlReader.isEndElement() && ELEMENT_INTERFACES.equals(xmlReader.getLocalName()))) {
						xmlReader.next();
						if (xmlReader.isStartElement() && ELEMENT_VALUE.equals(xmlReader.getLocalName())) {
							xmlReader.next();
							this.required.add(new RequiredService(xmlReader.getText(), filter, cardinality));
						}
					}
				}
			}
		} else {
			/* we got the attribute already */
			this.required.add(new RequiredService(osgiInterface, filter, cardinality));
		}

	}

	@Override
	public Set<ProvidedService> getProvided() {
		return this.provided;
	}

	@Override
	public Set<RequiredService> getRequired() {
		return this.required;
	}
}
