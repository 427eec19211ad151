package cz.zcu.kiv.rondik.mp.algorithm;

/**
 * Class implements fast Fourier transform algorithm
 *
 */
public class FFT {

	private static ComplexNumber[] wtbl = null;
	private static int lastValueOfN = 0;

	/**
	 * Make a table of complex numbers for different values of n
	 * 
	 * @param n
	 *            number of mask values
	 * @return table of complex number
	 */
	private static ComplexNumber[] createWTBL(int n) {
		if (lastValueOfN == n) {
			return wtbl;
		}
		int n2 = n >> 1;
		wtbl = new ComplexNumber[n2 + 1];
		wtbl[0] = new ComplexNumber(1, 0);
		double t = 0;
		for (int i = 1; i < n2; i++) {
			t = 2 * Math.PI * i / n;
			wtbl[i] = new ComplexNumber(Math.cos(t), Math.sin(t));
		}
		wtbl[n2] = new ComplexNumber(-1, 0);
		lastValueOfN = n;
		return wtbl;
	}

	/**
	 * Converts array of values to array of complex numbers and compute fast
	 * Fourier transform for that signal
	 * 
	 * @param values
	 *            signal values
	 * @return signal in frequency domain
	 */
	public static ComplexNumber[] doFFT(double[] values) {
		ComplexNumber[] f = new ComplexNumber[values.length];
		for (int i = 0; i < values.length; i++) {
			f[i] = new ComplexNumber(values[i], 0);
		}
		int n = f.length;
		int n2 = n >> 1;
		ComplexNumber[] wtbl = createWTBL(n);
		for (int i = 0, k, k2, j = 0; i < n; i++) {
			if (i < j) {
				ComplexNumber t = f[i];
				f[i] = f[j];
				f[j] = t;
			}
			// the bit-reversed index is not needed after the last element
			if (i + 1 >= n) {
				break;
			}
			k = n2;
			while (k <= j) {
				j -= k;
				k >>= 1;
			}
			j += k;
		}
		ComplexNumber tm = f[0].clone();
		for (int k = 1, nk, h, k2; k < n; k = k2) {
			h = 0;
			k2 = k << 1;
			nk = n / k2;
			for (int j = 0; j < k; j++) {
				for (int i = j; i < n; i += k2) {
					int ik = i + k;
					f[ik].timesBy(wtbl[n2 - h]);
					tm.set(f[ik]).negate().addTo(f[i]);
					f[ik].addTo(f[i]);
					f[i].set(tm);
				}
				h += nk;
			}
		}
		return f;
	}
}
