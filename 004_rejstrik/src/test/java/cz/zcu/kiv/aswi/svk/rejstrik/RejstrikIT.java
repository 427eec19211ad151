/*
 * Integration test that writes a two-record track and a Konfigurace.xml with one group, then
 * starts an embedded OSGi framework with the 002_maploc, 003_nmealocator and 004_rejstrik bundles.
 * The group holds one object located by NMEALocator and one whose locator class cannot be found.
 * The Register service and its groups and objects are reached only by reflection. The test checks
 * that both objects are listed, that the tracked one follows the track, and what the register
 * shows after the locator bundle is stopped.
 */
package cz.zcu.kiv.aswi.svk.rejstrik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cz.zcu.kiv.felix.EmbeddedFelix;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.osgi.framework.BundleContext;

public class RejstrikIT {

	/**
	 * Calls a public no-argument method by name and returns the result untyped for the caller to
	 * cast.
	 */
	private static Object call(Object target, String method) throws Exception {
		return target.getClass().getMethod(method).invoke(target);
	}

	/** The groups of the Register service, each as [parameters, object, object, ...]. */
	private static List<List<Object>> groups(BundleContext context) throws Exception {
		// all references: the test's own copy of the API classes is not the bundles' one
		Object register = context.getService(context.getAllServiceReferences("cz.zcu.kiv.aswi.maploc.register.Register", null)[0]);
		// Each group becomes a list whose first item is its parameter map and whose remaining
		// items are its objects in iteration order, so objects start at index 1.
		List<List<Object>> groups = new ArrayList<List<Object>>();
		for (Iterator<?> g = (Iterator<?>) call(register, "getGroupsOfPoi"); g.hasNext();) {
			Object group = g.next();
			List<Object> items = new ArrayList<Object>();
			items.add(call(group, "getParameters"));
			for (Iterator<?> o = (Iterator<?>) call(group, "getObjectsOfGroup"); o.hasNext();) {
				items.add(o.next());
			}
			groups.add(items);
		}
		return groups;
	}

	private static double latitudeAfter(Object poi, double previous) throws Exception {
		// Up to 150 polls of 20 ms, about 3 s, for the latitude to differ from previous; the last
		// value is returned even if it never changed.
		for (int i = 0; i < 150 && (Double) call(poi, "getLatitude") == previous; i++) {
			Thread.sleep(20);
		}
		return (Double) call(poi, "getLatitude");
	}

	@Test
	public void registersConfiguredObjectsWithTheirLocator() throws Exception {
		// Both files go to the working directory, and the configuration embeds the absolute track
		// path as the file parameter.
		File track = new File("track.nmea").getAbsoluteFile();
		Files.write(track.toPath(), ("$GPRMC,090000.000,A,4900.6000,N,01300.0000,E,0.0,0.0,010108,,*00\n"
				+ "$GPRMC,090001.000,A,4901.2000,N,01300.0000,E,0.0,0.0,010108,,*00\n").getBytes());
		Files.write(new File("Konfigurace.xml").toPath(), ("<konfigurace><group><name>Vozidla</name><icon>i.png</icon>"
				+ "<desc>test</desc><object><locator>cz.zcu.kiv.aswi.svk.lokatory.nmealocator.NMEALocator</locator>"
				+ "<parameter name=\"file\">" + track + "</parameter></object>"
				+ "<object><locator>neznamy.Lokator</locator><parameter name=\"file\">x</parameter></object>"
				+ "</group></konfigurace>").getBytes());

		// try-with-resources closes the framework even when an assertion fails.
		try (EmbeddedFelix felix = EmbeddedFelix.withHost("002_maploc", "003_nmealocator", "004_rejstrik")) {
			List<List<Object>> groups = groups(felix.framework.getBundleContext());
			assertEquals(1, groups.size());
			List<Object> group = groups.get(0);
			assertEquals("Vozidla", ((Map<?, ?>) group.get(0)).get("name"));
			// One parameter map plus two objects, so the object with the unknown locator is still
			// listed.
			assertEquals(3, group.size());
			Object tracked = group.get(1);
			Object unknown = group.get(2);

			// The first position 4900.6000 gives 49.01, and the next record 4901.2000 gives 49.02.
			double first = latitudeAfter(tracked, 0);
			assertEquals(49.01, first, 1e-6);
			assertEquals(49.02, latitudeAfter(tracked, first), 1e-6);
			assertEquals("true", ((Map<?, ?>) call(tracked, "getParameters")).get("available"));
			// The object without a usable locator stays unavailable with latitude 0.
			assertEquals("false", ((Map<?, ?>) call(unknown, "getParameters")).get("available"));
			assertEquals(0, (Double) call(unknown, "getLatitude"), 0);

			// without the locator the configuration is read again and nothing is registered
			felix.bundle("cz.zcu.kiv.003_nmealocator").stop();
			// The groups are looked up again after the stop, and the first object of the new
			// lookup must be unavailable.
			Object again = groups(felix.framework.getBundleContext()).get(0).get(1);
			assertEquals("false", ((Map<?, ?>) call(again, "getParameters")).get("available"));
			// The register's completion message must appear in the framework's captured output.
			assertTrue(felix.printed().contains("Registrace objektu hotova."));
		}
	}
}
