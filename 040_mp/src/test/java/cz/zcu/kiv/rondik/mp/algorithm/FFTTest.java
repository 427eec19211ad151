/*
 * Checks FFT.doFFT on 16 samples of a bin-3 cosine plus a bin-5 sine.
 */
package cz.zcu.kiv.rondik.mp.algorithm;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FFTTest {

	@Test
	public void transformOfCosineAndSineHasPeaksInTheirBin() {
		int n = 16;
		double[] signal = new double[n];
		for (int i = 0; i < n; i++) {
			signal[i] = Math.cos(2 * Math.PI * 3 * i / n) + Math.sin(2 * Math.PI * 5 * i / n);
		}
		ComplexNumber[] f = FFT.doFFT(signal);
		for (int k = 0; k < n; k++) {
			double re = (k == 3 || k == n - 3) ? n / 2 : 0;
			// A sine's transform is imaginary: -n/2 = -8 in bin 5, +8 in its mirror bin 11.
			double im = k == 5 ? -n / 2 : k == n - 5 ? n / 2 : 0;
			assertEquals("re " + k, re, f[k].getRe(), 1e-9);
			assertEquals("im " + k, im, f[k].getIm(), 1e-9);
		}
	}
}
