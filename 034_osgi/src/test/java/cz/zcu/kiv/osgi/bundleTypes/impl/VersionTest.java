/*
 * Checks that JOSGiVersionImpl parses, normalizes, orders and increments versions. It also checks
 * JOSGiVersionRangeImpl: closed and open ends, swapped bounds, the single-version "at least" form
 * and range inclusion.
 */
package cz.zcu.kiv.osgi.bundleTypes.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cz.zcu.kiv.osgi.bundleTypes.JOSGiVersion;
import cz.zcu.kiv.osgi.bundleTypes.JOSGiVersionRange;

import org.junit.Test;

public class VersionTest {

	private static JOSGiVersion v(String s) {
		return new JOSGiVersionImpl(s);
	}

	@Test
	public void parsesAndCompares() {
		// A missing micro part is filled with 0.
		assertEquals("1.2.0", v("1.2").toString());
		assertEquals("6.9.11.RC-1", v("6.9.11.RC-1").toString());
		assertEquals(v("1.2.0"), v("1.2"));
		// Parts compare as numbers, so 10 beats 9.
		assertTrue(v("1.10").compareTo(v("1.9.9")) > 0);
		// A version with a qualifier sorts after the same version without one.
		assertTrue(v("2.0.0").compareTo(v("2.0.0.beta")) < 0);
		assertTrue(v("1.0.1").compareTo(v("1.0.1")) == 0);
	}

	@Test
	public void increasesAndResetsLowerParts() {
		JOSGiVersion version = v("1.2.3.beta");
		// Raising a part drops the qualifier and zeroes the lower parts.
		version.incMicro();
		assertEquals("1.2.4", version.toString());
		version.incMinor();
		assertEquals("1.3.0", version.toString());
		version.incMajor();
		assertEquals("2.0.0", version.toString());
		version.setZero();
		assertEquals("0.0.0", version.toString());
	}

	@Test
	public void rangesBoundVersions() {
		JOSGiVersionRange halfOpen = new JOSGiVersionRangeImpl(v("1.0"), v("2.0"), true, false);
		assertTrue(halfOpen.isInInterval(v("1.0")));
		assertTrue(halfOpen.isInInterval(v("1.5")));
		// The open upper end excludes 2.0 itself.
		assertFalse(halfOpen.isInInterval(v("2.0")));
		assertFalse(halfOpen.matchVersion(v("0.9")));
		assertEquals("[1.0.0,2.0.0)", halfOpen.toString());
		// bounds given the wrong way round are swapped
		assertEquals("1.0.0", new JOSGiVersionRangeImpl(v("2.0"), v("1.0"), true, true).getLowerBound().toString());
		// a single version means "at least"
		JOSGiVersionRange atLeast = new JOSGiVersionRangeImpl(v("1.5"));
		assertTrue(atLeast.matchVersion(v("99.0")));
		assertEquals("1.5.0", atLeast.toString());
		assertTrue(atLeast.includesRange(new JOSGiVersionRangeImpl(v("1.5"), v("3.0"), true, true)));
		// A closed [1.0,2.0] is not within the half-open [1.0,2.0), because 2.0 lies outside it.
		assertFalse(halfOpen.includesRange(new JOSGiVersionRangeImpl(v("1.0"), v("2.0"), true, true)));
	}
}
