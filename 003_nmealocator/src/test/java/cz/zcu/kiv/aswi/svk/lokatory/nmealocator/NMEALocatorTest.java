/*
 * Tests the NMEA locator by writing short logs of $GPRMC records into temporary files, adding each
 * log as an object and polling its replayed positions. The helper add builds and registers a log,
 * while track and firstLocation poll getLocation every 20 ms and treat a latitude of 0 as no
 * position yet. The assertions cover conversion of degrees and minutes to decimal degrees, the
 * begin/end replay window, skipping a record without a fix, refusing a missing file, and what a
 * deleted object reports.
 */
package cz.zcu.kiv.aswi.svk.lokatory.nmealocator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class NMEALocatorTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final NMEALocator locator = new NMEALocator();

	/** Adds an object replaying $GPRMC records of 1 Jan 2008 given as "hhmmss,lat,N,lon,E". */
	private long add(String begin, String end, String... records) throws Exception {
		// A $GPGGA line comes first, so every log also holds a sentence other than $GPRMC; the
		// positions the tests assert come only from the $GPRMC lines.
		StringBuilder log = new StringBuilder("$GPGGA,ignored\n");
		for (String r : records) {
			// The limit -1 keeps trailing empty fields, so a record such as "090000,,,," still
			// splits into five fields and f[4] exists for the no-fix case.
			String[] f = r.split(",", -1);
			// Each record gets a .000 fraction on its time, status A, speed and course 0.0 and
			// date 010108, which matches the 1 Jan 2008 begin and end strings used below.
			log.append("$GPRMC," + f[0] + ".000,A," + f[1] + "," + f[2] + "," + f[3] + "," + f[4] + ",0.0,0.0,010108,,*00\n");
		}
		File file = folder.newFile();
		Files.write(file.toPath(), log.toString().getBytes());
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("file", file.getPath());
		params.put("begin", begin);
		params.put("end", end);
		// addObject returns the new object's id, or -1 for a missing file as
		// objectWithMissingFileIsRefused shows.
		return locator.addObject(params);
	}

	/** The positions the object passes through until it is no longer available. */
	private List<Double> track(long id) throws InterruptedException {
		List<Double> latitudes = new ArrayList<Double>();
		// The 6 s deadline stops the poll even if the object never stops being reported as
		// available.
		long end = System.currentTimeMillis() + 6000;
		// Polling goes on until at least one position has been seen and the status no longer reads
		// "true", or until the deadline.
		do {
			double latitude = locator.getLocation(id)[0];
			// A latitude is recorded only when it is nonzero and differs from the last one, so
			// each replayed record appears once however many polls see it.
			if (latitude != 0 && (latitudes.isEmpty() || latitudes.get(latitudes.size() - 1) != latitude)) {
				latitudes.add(latitude);
			}
			Thread.sleep(20);
		} while ((latitudes.isEmpty() || "true".equals(locator.getObjectStatus(id).get("available")))
				&& System.currentTimeMillis() < end);
		return latitudes;
	}

	private double[] firstLocation(long id) throws InterruptedException {
		// Up to 100 polls of 20 ms, about 2 s; if no position arrives in that time the location is
		// returned as it is, possibly 0,0.
		for (int i = 0; i < 100 && locator.getLocation(id)[0] == 0; i++) {
			Thread.sleep(20);
		}
		return locator.getLocation(id);
	}

	@Test
	public void parsesNorthEastAndSouthWest() throws Exception {
		long ne = add(null, null, "090000,4944.5000,N,01322.2040,E");
		long sw = add(null, null, "090000,4944.5000,S,01322.2040,W");
		// 4944.5000 is 49 + 44.5/60 = 49.741667 and 01322.2040 is 13 + 22.204/60 = 13.370067; S
		// and W make both negative.
		assertArrayEquals(new double[] { 49.741667, 13.370067 }, firstLocation(ne), 1e-6);
		assertArrayEquals(new double[] { -49.741667, -13.370067 }, firstLocation(sw), 1e-6);
	}

	@Test
	public void replaysOnlyBetweenBeginAndEnd() throws Exception {
		// The window 09:00:01 to 09:00:02 keeps the second and third records: 4901.2000 gives 49 +
		// 1.2/60 = 49.02 and 4901.8000 gives 49.03.
		long id = add("Tue, 1. Jan 2008 09:00:01", "Tue, 1. Jan 2008 09:00:02", "090000,4900.6000,N,01300.0000,E",
				"090001,4901.2000,N,01300.0000,E", "090002,4901.8000,N,01300.0000,E", "090003,4902.4000,N,01300.0000,E");
		List<Double> latitudes = track(id);
		assertEquals(2, latitudes.size());
		assertEquals(49.02, latitudes.get(0), 1e-6);
		assertEquals(49.03, latitudes.get(1), 1e-6);
		assertEquals("false", locator.getObjectStatus(id).get("available"));
	}

	@Test
	public void recordWithoutFixIsSkipped() throws Exception {
		// The first record has empty position fields, so the first position seen must come from
		// the second record, 49.02.
		long id = add(null, null, "090000,,,,", "090001,4901.2000,N,01300.0000,E");
		assertEquals(49.02, firstLocation(id)[0], 1e-6);
	}

	@Test
	public void objectWithMissingFileIsRefused() throws Exception {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("file", new File(folder.getRoot(), "missing.nmea").getPath());
		// After refusing the missing file the locator must still accept a valid object: 4900.6000
		// gives 49.01.
		assertEquals(-1, locator.addObject(params));
		assertEquals(49.01, firstLocation(add(null, null, "090000,4900.6000,N,01300.0000,E"))[0], 1e-6);
	}

	@Test
	public void deletedObjectStopsMoving() throws Exception {
		// Empty begin and end strings are passed here instead of null.
		long id = add("", "", "090000,4900.6000,N,01300.0000,E", "090001,4901.2000,N,01300.0000,E");
		assertEquals(49.01, firstLocation(id)[0], 1e-6);
		locator.deleteObject(id);
		// After the 1.3 s wait the deleted object must report 0,0 and be unavailable.
		Thread.sleep(1300);
		assertArrayEquals(new double[] { 0, 0 }, locator.getLocation(id), 0);
		assertEquals("false", locator.getObjectStatus(id).get("available"));
	}
}
