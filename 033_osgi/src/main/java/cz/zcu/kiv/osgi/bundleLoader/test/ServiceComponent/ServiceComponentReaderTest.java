package cz.zcu.kiv.osgi.bundleLoader.test.ServiceComponent;

import cz.zcu.kiv.osgi.bundleLoader.serviceComponent.ServiceComponentReader;
import cz.zcu.kiv.osgi.bundleLoader.serviceComponent.ServiceComponentReaderImpl;
import cz.zcu.kiv.osgi.bundleLoader.test.BaseTest;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.junit.Test;

/**
 * Tests of {@link ServiceComponentReader}
 */
public class ServiceComponentReaderTest extends BaseTest {
	/**
	 * Replaced by a fresh reader for each sample, so no results carry over between cases.
	 */
	private ServiceComponentReader reader;

	/**
	 * Used only for the empty-input case; the other cases pass their sample strings directly.
	 */
	private String xml = "";

	/**
	 * Names of tested services
	 */
	private static final String IFC_COMPARATOR = "java.util.Comparator";
	/**
	 * The same constants are built into the sample XML and used in the assertions. Changing one
	 * value keeps both sides in step.
	 */
	private static final String IFC_LIST = "java.util.List";
	private static final String IFC_COLLECTION = "java.util.Collection";

	/**
	 * Service component sample xml definitions
	 */
	// There is no service element
	private final String xmlComponentNoService = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
			+ "<component name=\"sample.component\" immediate=\"true\">"
			+ "<implementation class=\"sample.SampleComparator\" />"
			+ "<property name=\"service.description\" value=\"Sample Comparator Service\" />"
			+ "<property name=\"service.vendor\" value=\"Apache Software Foundation\" />" + "</component>";
	// Provides one service
	private final String xmlProvideComparator = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
			+ "<component name=\"sample.component\" immediate=\"true\">"
			+ "<implementation class=\"sample.SampleComparator\" />"
			+ "<property name=\"service.description\" value=\"Sample Comparator Service\" />"
			+ "<property name=\"service.vendor\" value=\"Apache Software Foundation\" />" + "<service>"
			+ "  <provide interface=\"" + IFC_COMPARATOR + "\" />" + "</service>" + "</component>";
	// Provides two service
	private final String xmlProvideComparatorAndList = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
			+ "<component name=\"sample.component\" immediate=\"true\">" + "<service>" + "  <provide interface=\""
			+ IFC_COMPARATOR + "\" />" + "  <provide interface=\"" + IFC_LIST + "\" />" + "</service>" + "</component>";
	// Provides none service
	private final String xmlProvideNone = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
			+ "<component name=\"sample.component\" immediate=\"true\">" + "<service>" + "</service>" + "</component>";
	// References one service
	private final String xmlReferenceComparator = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
			+ "<component name=\"example.listen\">" + "<implementation class=\"com.acme.LogLookupImpl\"/>"
			+ "<reference name=\"COMP\" cardinality=\"0..n\" interface=\"" + IFC_COMPARATOR + "\""
			+ " bind=\"setPage\" unbind=\"unsetPage\"/>" + "</component>";
	// References two service
	private final String xmlReferenceComparatorAndList = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
			+ "<component name=\"example.listen\">"
			+ "<implementation class=\"com.acme.LogLookupImpl\"/>"
			+ "<reference name=\"COMP\" cardinality=\"0..n\" interface=\""
			+ IFC_COMPARATOR
			+ "\""
			+ " bind=\"setPage\" unbind=\"unsetPage\"/>"
			+ "<reference name=\"LIST\" cardinality=\"0..n\" interface=\""
			+ IFC_LIST
			+ "\""
			+ " bind=\"setPage\" unbind=\"unsetPage\"/>" + "</component>";
	// References two services, provides one service
	private final String xmlPRovideCollectionReferenceComparatorAndList = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
			+ "<component name=\"example.listen\">"
			+ "<implementation class=\"com.acme.LogLookupImpl\"/>"
			+ "<reference name=\"COMP\" cardinality=\"0..n\" interface=\""
			+ IFC_COMPARATOR
			+ "\""
			+ " bind=\"setPage\" unbind=\"unsetPage\"/>"
			+ "<reference name=\"LIST\" cardinality=\"0..n\" interface=\""
			+ IFC_LIST
			+ "\""
			+ " bind=\"setPage\" unbind=\"unsetPage\"/>"
			+ "<service>"
			+ "  <provide interface=\""
			+ IFC_COLLECTION
			+ "\" />"
			+ "</service>"
			+ "</component>";
	// References one service, provides two services
	private final String xmlPRovideCollectionAndComparatorReferenceList = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
			+ "<component name=\"example.listen\">"
			+ "<implementation class=\"com.acme.LogLookupImpl\"/>"
			+ "<reference name=\"LIST\" cardinality=\"0..n\" interface=\""
			+ IFC_LIST
			+ "\""
			+ " bind=\"setPage\" unbind=\"unsetPage\"/>"
			+ "<service>"
			+ "  <provide interface=\""
			+ IFC_COLLECTION
			+ "\" />"
			+ "</service>"
			+ "<service>"
			+ "  <provide interface=\"" + IFC_COMPARATOR + "\" />" + "</service>" + "</component>";

	/**
	 * 
	 * Tests the structure of xml file. Tests if read datas are successful<br/>
	 * * Doesn't allow empty xml input.<br/>
	 * * Reads services provided<br/>
	 * * Reads services referenced
	 */
	@Test
	public void testStructure() throws Throwable {
		// An empty stream has zero bytes and no root element, so the reader's constructor must
		// throw.
		try {
			// do tests
			xml = "";

			// this must throw exception
			reader = new ServiceComponentReaderImpl(getStream(xml));

			// fail() throws an assertion error, not an Exception, so the catch below does not
			// swallow it.
			fail("Allows wrong xml format");
		} catch (Exception e) {
			// it's OK, it should throw the exceptions
		}

		// reads component definition: NO services provided or referenced
		reader = new ServiceComponentReaderImpl(getStream(xmlComponentNoService));

		// check provided services
		assertEquals(0, reader.getProvidedServices().size());

		// check referenced services
		assertEquals(0, reader.getReferencedServices().size());

		// reads component definition: 1 service provided
		reader = new ServiceComponentReaderImpl(getStream(xmlProvideComparator));

		// check provided services
		assertEquals(1, reader.getProvidedServices().size());
		// The result is an indexed list of interface names taken from the provide elements.
		assertEquals(IFC_COMPARATOR, reader.getProvidedServices().get(0));

		// check referenced services
		assertEquals(0, reader.getReferencedServices().size());

		// reads component definition: 2 services provided
		reader = new ServiceComponentReaderImpl(getStream(xmlProvideComparatorAndList));

		// check provided services
		assertEquals(2, reader.getProvidedServices().size());
		// Index order follows document order: the first provide element maps to index 0.
		assertEquals(IFC_COMPARATOR, reader.getProvidedServices().get(0));
		assertEquals(IFC_LIST, reader.getProvidedServices().get(1));

		// check referenced services
		assertEquals(0, reader.getReferencedServices().size());

		// reads component definition: NO provided services, there is service
		// element only
		reader = new ServiceComponentReaderImpl(getStream(xmlProvideNone));

		// check provided services
		assertEquals(0, reader.getProvidedServices().size());

		// check referenced services
		assertEquals(0, reader.getReferencedServices().size());

		// reads component definition: referenced 1 service
		reader = new ServiceComponentReaderImpl(getStream(xmlReferenceComparator));

		// check provided services
		assertEquals(0, reader.getProvidedServices().size());

		// check referenced services
		assertEquals(1, reader.getReferencedServices().size());
		// Referenced services come from the interface attribute of reference elements. Names,
		// cardinality and bind methods are not part of the result.
		assertEquals(IFC_COMPARATOR, reader.getReferencedServices().get(0));

		// reads component definition: referenced 2 services
		reader = new ServiceComponentReaderImpl(getStream(xmlReferenceComparatorAndList));

		// check provided services
		assertEquals(0, reader.getProvidedServices().size());

		// check referenced services
		assertEquals(2, reader.getReferencedServices().size());
		// Both references share the same bind and unbind names, yet each still yields its own
		// entry, in document order.
		assertEquals(IFC_COMPARATOR, reader.getReferencedServices().get(0));
		assertEquals(IFC_LIST, reader.getReferencedServices().get(1));

		// reads component definition: referenced 1 service + provides 2
		// services
		reader = new ServiceComponentReaderImpl(getStream(xmlPRovideCollectionAndComparatorReferenceList));

		// check provided services
		assertEquals(2, reader.getProvidedServices().size());
		// The two provided interfaces sit in separate service elements. Both are collected into
		// one list, in document order: Collection at 0, then Comparator at 1.
		assertEquals(1, reader.getReferencedServices().size());
		assertEquals(IFC_COLLECTION, reader.getProvidedServices().get(0));
		assertEquals(IFC_COMPARATOR, reader.getProvidedServices().get(1));

		// check referenced services
		assertEquals(IFC_LIST, reader.getReferencedServices().get(0));

		// reads component definition: referenced 2 services + provides 1
		// service
		reader = new ServiceComponentReaderImpl(getStream(xmlPRovideCollectionReferenceComparatorAndList));

		// check provided services
		assertEquals(1, reader.getProvidedServices().size());
		// References appear before the service element in this sample. The provided and referenced
		// lists are kept apart, whatever order the elements come in.
		assertEquals(2, reader.getReferencedServices().size());
		assertEquals(IFC_COLLECTION, reader.getProvidedServices().get(0));
		assertEquals(IFC_COMPARATOR, reader.getReferencedServices().get(0));

		// check referenced services
		assertEquals(IFC_LIST, reader.getReferencedServices().get(1));
	}

	/**
	 * getBytes() uses the platform default charset, while the samples declare UTF-8. They contain
	 * only ASCII, so the bytes match under any ASCII-compatible default.
	 */
	private InputStream getStream(String xmlSource) {
		return new ByteArrayInputStream(xmlSource.getBytes());
	}

}
