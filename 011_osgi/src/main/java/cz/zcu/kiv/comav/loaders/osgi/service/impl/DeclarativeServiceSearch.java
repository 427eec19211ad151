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
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarInputStream;
import java.util.jar.Manifest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.log4j.Logger;

/**
 * The <tt>DeclarativeServiceSearch</tt> class provides searching in JAR archive for definition of provided and required OSGi services. It parses the XML
 * definition file referenced by the <tt>Service-Component</tt> manifest header of JAR archive.
 * 
 */
public class DeclarativeServiceSearch implements ServiceSearch {
	/** Logger */
	private static final Logger logger = Logger.getLogger(DeclarativeServiceSearch.class);

	/* Attribute Names */
	private static final String SERVICE_COMPONENT = "Service-Component";

	/* Element Names - general */
	private static final String ELEMENT_REFERENCE = "reference";
	private static final String ELEMENT_SERVICE = "service";
	private static final String ELEMENT_PROVIDE = "provide";
	private static final String ELEMENT_PROPERTY = "property";
	private static final String ELEMENT_PROPERTIES = "properties";
	
	/* Attribute Names - general */
	private static final String ATTRIBUTE_INTERFACE = "interface";
	private static final String ATTRIBUTE_SPECIFICATION = "specification";
	private static final String ATTRIBUTE_TARGET = "target";
	private static final String ATTRIBUTE_CARDINALITY = "cardinality";
	private static final String ATTRIBUTE_NAME = "name";

	/** Attribute <tt>value</tt> on <tt>property</tt> element */
	private static final String ATTRIBUTE_VALUE = "value";

	/** Provided services */
	private final Set<ProvidedService> provided = new HashSet<ProvidedService>();
	/** Required services */
	private final Set<RequiredService> required = new HashSet<RequiredService>();

	/**
	 * Create ServiceSearch from file
	 * 
	 * @param file
	 *            The file (*.jar/*.zip/*.war)
	 * @throws IOException
	 *             if something goes wrong
	 */
	public DeclarativeServiceSearch(final File file) throws IOException {
		// Any other file name leaves both result sets empty without reading the file.
		if (file.getName().endsWith(".jar") || file.getName().endsWith(".zip") || file.getName().endsWith(".war")) {
			JarFile jarFile = new JarFile(file);
			this.searchInJar(jarFile);
			jarFile.close();
		}
	}

	/**
	 * Create ServiceSearch from JarFile
	 * 
	 * @param file
	 *            The file
	 * @throws IOException
	 *             if something goes wrong
	 */
	public DeclarativeServiceSearch(final JarFile file) throws IOException {
		// The caller keeps ownership of the JarFile; it is not closed here.
		this.searchInJar(file);
	}

	/**
	 * Create ServiceSearch from InputStream
	 * 
	 * @param stream
	 *            The InputStream
	 * @throws IOException
	 *             if something goes wrong
	 */
	public DeclarativeServiceSearch(final InputStream stream) throws IOException {
		// Only a JarInputStream carries the manifest and entry boundaries that the search needs.
		if (!(stream instanceof JarInputStream)) {
			throw new IllegalArgumentException("JarInputStream is supported only");
		}
		this.searchInJar((JarInputStream) stream);
	}

	/**
	 * This class filter file names.
	 * 
	 */
	private class ComponentFilter {
		/** Patterns */
		private final Set<Pattern> patterns = new HashSet<Pattern>();

		/**
		 * Constructor
		 * 
		 * @param mask
		 *            The mask of file names for filter
		 */
		public ComponentFilter(final String mask) {
			for (final String part : mask.split(",")) {
				this.patterns
						.add(Pattern.compile(part.trim().replace("(", "\\(").replace(")", "\\)").replace("[", "\\[")
								.replace("]", "\\]").replace("{", "\\{").replace("}", "\\}").replace("+", "\\+")
								.replace("?", "\\?").replace(".", "\\.").replace("*", ".*")));
			}
		}

		/**
		 * Accept a file
		 * 
		 * @param fileName
		 *            The file to accept
		 * @return true if this file is accepted
		 */
		public boolean accept(final String fileName) {
			for (final Pattern p : this.patterns) {
				final Matcher m = p.matcher(fileName);
				// find() matches anywhere in the name, so "OSGI-INF/.*\.xml" also accepts
				// "lib/OSGI-INF/a.xml".
				if (m.find()) {
					return true;
				}
			}
			return false;
		}
	}

	/**
	 * Search for services in the JAR
	 * 
	 * @param file
	 *            The file to search
	 * @throws IOException
	 *             if something goes wrong
	 */
	private void searchInJar(final JarFile file) throws IOException {
		// A missing manifest or Service-Component header yields empty results, not an error.
		final Manifest manifest = file.getManifest();
		if (manifest == null) {
			return;
		}
		final Attributes attributes = manifest.getMainAttributes();
		final String xmlName = attributes.getValue(SERVICE_COMPONENT);
		if (xmlName == null) {
			return;
		}
		final ComponentFilter filter = new ComponentFilter(xmlName);
		try {
			final Enumeration<? extends ZipEntry> e = file.entries();
			ZipEntry entry;
			while (e.hasMoreElements()) {
				entry = e.nextElement();
				if (filter.accept(entry.getName())) {
					final InputStream is = file.getInputStream(entry);
					this.readServiceXml(is);
					is.close();
				}
			}
		} catch (final XMLStreamException e) {
			// Parse errors are wrapped so that callers handle a single exception type.
			throw new IOException("Error occurs while parsing xml file.", e);
		}
	}

	/**
	 * Search for services in the InputStream
	 * 
	 * @param stream
	 *            The InputStream to search
	 * @throws IOException
	 *             If something goes wrong
	 */
	private void searchInJar(final JarInputStream stream) throws IOException {
		final Manifest manifest = stream.getManifest();
		if (manifest == null) {
			return;
		}
		final Attributes attributes = manifest.getMainAttributes();
		final String xmlName = attributes.getValue(SERVICE_COMPONENT);
		if (xmlName == null) {
			return;
		}
		final ComponentFilter filter = new ComponentFilter(xmlName);
		JarEntry entry;
		try {
			while ((entry = stream.getNextJarEntry()) != null) {
				if (filter.accept(entry.getName())) {
					// The reader consumes only the current entry's data; the stream is not closed
					// here because that would close the whole archive stream before the remaining
					// entries are read.
					this.readServiceXml(stream);
				}
			}
		} catch (final XMLStreamException e) {
			throw new IOException("Error occurs while parsing xml file.", e);
		}
	}

	/**
	 * Read service XML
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

		// Hashtable rejects null keys and values, so a property without a name attribute throws
		// NullPointerException.
		final Dictionary<String, Object> properties = new Hashtable<String, Object>();
		final Set<String> services = new HashSet<String>();

		while (xmlReader.hasNext()) {
			xmlReader.next();
			if (xmlReader.isStartElement()) {
				if (xmlReader.getLocalName().equals(ELEMENT_SERVICE)) {
					/*
					 * Found provided service. Reading subelements of service element.
					 */
					while (!(xmlReader.isEndElement() && ELEMENT_SERVICE.equals(xmlReader.getLocalName()))) {
						xmlReader.next();
						if (xmlReader.isStartElement() && xmlReader.getLocalName().equals(ELEMENT_PROVIDE)) {
							// A provide element without an interface attribute adds null to the
							// set.
							services.add(xmlReader.getAttributeValue(null, ATTRIBUTE_INTERFACE));
						}
					}
				} else if (ELEMENT_PROPERTY.equals(xmlReader.getLocalName())) {
					/*
					 * Found property.
					 */
					final String name = xmlReader.getAttributeValue(null, ATTRIBUTE_NAME);
					final String value = xmlReader.getAttributeValue(null, ATTRIBUTE_VALUE);
					if (value != null) {
						properties.put(name, value);
					} else if (xmlReader.isStartElement() && !xmlReader.isEndElement()) {
						xmlReader.next();
						// The element body is stored as a String[] of lines. Only the whole text
						// is trimmed, so "\n  x\n  y\n" gives ["x", "  y"].
						properties.put(name, xmlReader.getText().trim().split("[\r\n]+"));
					}
				} else if (ELEMENT_PROPERTIES.equals(xmlReader.getLocalName())) {
					logger.info("Loading properties from file is not supported. Skipping properties element...");
				} else if (xmlReader.getLocalName().equals(ELEMENT_REFERENCE)) {
					/* Found required service */

					String service = xmlReader.getAttributeValue(null, ATTRIBUTE_INTERFACE);
					final String filter = xmlReader.getAttributeValue(null, ATTRIBUTE_TARGET);
					final String cardinality = xmlReader.getAttributeValue(null, ATTRIBUTE_CARDINALITY);

					if (service == null) {
						// The specification attribute is used only when interface is absent.
						service = xmlReader.getAttributeValue(null, ATTRIBUTE_SPECIFICATION);
					}

					// An interface like "{a.A, b.B}" yields two required services with the same
					// target and cardinality.
					for (final String s : this.parseServiceInterfaceString(service)) {
						this.required.add(new RequiredService(s, filter, cardinality));
					}
				}
			}
		}
		/**
		 * At this moment, we have gathered all the properties
		 */
		for (final String service : services) {
			this.provided.add(new ProvidedService(service, properties));
		}
	}

	/**
	 * Method creates a set of service interface string by parsing an interface attribute or property value. InterfaceString like '{i1,i2,i3}' will be
	 * broken up into a set of strings "i1", "i2" and "i3"
	 * 
	 * @param service interface String
	 * @return Set of service interface strings
	 */
	private Set<String> parseServiceInterfaceString(String service){
		Set<String> services = new HashSet<String>();
		// A reference with neither attribute adds no required service.
		if(service == null || service.length() == 0) {
			return services;
		}
		service = service.trim();
		/* look if the service start with "{" and ends with "}" */
		if(service.startsWith("{") && service.endsWith("}")){
			service = service.substring(1, service.length()-1);
			// For "{}", splitting the empty remainder yields one empty string.
			for(String s : service.split(",")){
				services.add(s.trim());
			}			
		} else {
			services.add(service);
		}
		return services;
	}

	@Override
	public Set<ProvidedService> getProvided() {
		// This returns the internal set itself, so changes made by the caller alter this object's
		// results.
		return this.provided;
	}

	@Override
	public Set<RequiredService> getRequired() {
		return this.required;
	}
}
