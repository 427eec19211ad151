package cz.zcu.kiv.comav.loaders.osgi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The version range rules the loader binds imports to exports by.
 */
public class OSGiVersionTest {

	/**
	 * Parses both strings and tests whether the version lies in the range.
	 */
	private static boolean in(String range, String version) {
		return new OSGiVersion(range).inRange(new OSGiVersion(version));
	}

	@Test
	public void rangeEndsAreIncludedOrExcludedByTheirBrackets() {
		assertTrue(in("[1.0,2.0)", "1.0.0"));
		assertTrue(in("[1.0,2.0)", "1.9.9"));
		assertFalse(in("[1.0,2.0)", "2.0.0"));
		assertFalse(in("[1.0,2.0)", "0.9"));
		assertFalse(in("(1.0,2.0]", "1.0"));
		assertTrue(in("(1.0,2.0]", "2.0"));
		// A qualifier after the micro part does not take the version out of the exact range
		// [1.2.3,1.2.3].
		assertTrue(in("[1.2.3,1.2.3]", "1.2.3.v2024"));
	}

	@Test
	public void noVersionMatchesEveryVersion() {
		assertTrue(in(null, "7.1"));
		// An empty version is treated as no version and matches any range.
		assertTrue(in("[1.0,2.0)", ""));
		assertTrue(in("0.0.0", "3.0"));
	}

	@Test
	public void qualifiedVersionMatchesOnlyItself() {
		assertTrue(in("1.0.0.beta", "1.0.0.beta"));
		assertFalse(in("1.0.0.beta", "1.0.0.rc"));
	}

	@Test(expected = IllegalArgumentException.class)
	public void moreThanTwoBoundsAreRejected() {
		new OSGiVersion("[1,2,3]");
	}
}
