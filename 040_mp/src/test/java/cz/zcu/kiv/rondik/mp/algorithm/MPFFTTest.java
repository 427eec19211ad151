/*
 * Tests the decomposition on a 256-sample signal of two Gaussian-windowed cosines plus seeded
 * noise: each atom must lower the residual energy, the Gabor base must find the stronger wave with
 * its position, frequency and phase, a user function must be found where it was added and refused
 * above its threshold, and CorrelationAlgorithm must pick the best position in its window.
 */
package cz.zcu.kiv.rondik.mp.algorithm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import org.junit.Test;

public class MPFFTTest {

	private static final int N = 256;

	private static double[] signal() {
		double[] signal = new double[N];
		// The fixed seed gives the same noise, and so the same expected values, on each run.
		Random random = new Random(1);
		for (int i = 0; i < N; i++) {
			// The first wave, amplitude 20 centred at 100, is the one expected to be found first.
			signal[i] = 20 * Utils.valueOfGaussianWindow((i - 100) / 32.) * Math.cos(0.6 * (i - 100))
					+ 10 * Utils.valueOfGaussianWindow((i - 190) / 64.) * Math.cos(0.1 * i) + random.nextGaussian();
		}
		return signal;
	}

	private static double energy(double[] values) {
		double e = 0;
		for (double v : values) {
			e += v * v;
		}
		return e;
	}

	@Test
	public void decompositionLowersResidualEnergyAndReconstructs() {
		double[] original = signal();
		DecompositionCollection dc = new MPFFT(new GaborBase()).doMP(original.clone(), 4);
		assertEquals(4, dc.size());
		for (int i = 0; i < dc.size(); i++) {
			// Each subtracted atom must leave less energy than the residual before it.
			assertTrue("iteration " + i, energy(dc.getSignalHistory(i + 1)) < energy(dc.getSignalHistory(i)));
		}
		assertTrue(energy(dc.getSignalHistory(4)) < 0.1 * energy(original));
		assertArrayEquals(original, dc.getSignalHistory(0), 0);
		assertArrayEquals(new double[N], dc.getReconstruction(0), 0);
		double[] sum = dc.getReconstruction(4);
		double[] rest = dc.getReconstructionDifference(4);
		for (int i = 0; i < N; i++) {
			// The sum of 4 atoms plus the residual after 4 atoms gives back the original, since
			// the residual is the original less those atoms.
			assertEquals(original[i], sum[i] + rest[i], 1e-9);
		}
	}

	@Test
	public void strongestGaborIsFoundFirstWhereItWasPlaced() {
		GaborsAtom atom = (GaborsAtom) new GaborBase().getOptimalAtom(signal());
		assertEquals(100, atom.getPosition(), 8);
		assertEquals(0.6, atom.getFrequency(), 0.05);
		assertTrue(atom.getModulus() > 50);
	}

	@Test
	public void gaborIsFoundWithItsPhase() {
		double[] signal = new double[N];
		for (int i = 0; i < N; i++) {
			signal[i] = 20 * Utils.valueOfGaussianWindow((i - 128) / 32.) * Math.cos(2 * Math.PI * 20 / N * i + 3);
		}
		assertEquals(3, ((GaborsAtom) new GaborBase().getOptimalAtom(signal)).getPhase(), 0.1);
	}

	@Test
	public void userFunctionIsFoundWhereItWasPlacedUnlessBelowThreshold() {
		double[] bump = new double[40];
		for (int i = 0; i < bump.length; i++) {
			bump[i] = 10 * Math.sin(Math.PI * i / (bump.length - 1));
		}
		double[] signal = signal();
		for (int i = 0; i < bump.length; i++) {
			signal[30 + i] += 1.5 * bump[i];
		}
		UserBase base = new UserBase();
		// Positions 0 to N, scale 0.5 to 2, threshold 0, no stretch; the bump was added at 30
		// times 1.5.
		base.addAtom(new UserAtomDefinition(bump, "P3", 0, N, 0.5, 2, 0, 0));
		DecompositionCollection dc = new MPFFT(base, new GaborBase()).doMP(signal, 1);
		UsersAtom found = (UsersAtom) dc.getAtom(0);
		assertEquals(30, found.getPosition());
		assertEquals(1.5, found.scale, 0.1);

		base.removeAtom(0);
		// No correlation this signal reaches is expected to pass 1e6, so null is expected.
		base.addAtom(new UserAtomDefinition(bump, "P3", 0, N, 0.5, 2, 1e6, 0));
		assertNull(base.getOptimalAtom(signal()));
	}

	@Test
	public void correlationFindsStretchedFunctionInItsWindow() {
		UserAtomDefinition uad = new UserAtomDefinition(new double[] { 0, 1, 2 }, "f", 0, 0, 1, 1, 0, 2);
		double[] function = uad.getValues(5);
		assertArrayEquals(new double[] { 0, .5, 1, 1.5, 2 }, function, 1e-12);
		double[] signal = new double[20];
		System.arraycopy(function, 0, signal, 12, 5);
		System.arraycopy(function, 0, signal, 3, 5);
		// signal[14] is the middle sample of the copy at 12, so its correlation is
		// 0+0.25+1.1+2.25+4 = 7.6 against 7.5 at 3.
		signal[14] += 0.1;

		CorrelationAlgorithm all = new CorrelationAlgorithm(signal, function, 0, 100);
		assertEquals(12, all.getMaxPosition());
		assertEquals(20, all.getMaxFunction().length);
		assertEquals(2, all.getMaxFunction()[16], 0);
		assertEquals(7.6, all.getMaxConvolutionValue(), 1e-9);
		// With the window ending at 10, the copy at 12 is out of reach and 3 wins.
		assertEquals(3, new CorrelationAlgorithm(signal, function, 0, 10).getMaxPosition());
	}
}
