package cz.zcu.kiv.rondik.mp.algorithm;

/**
 * This class implements MPFFT algorithm for finding best Gabor atoms for input
 * signal.
 */
public class GaborBase implements Base {

	/**
	 * Finds the best atom in the Gabor base for current signal
	 * 
	 * @param values
	 *            signal data
	 */
	@Override
	public Atom getOptimalAtom(double[] values) {
		GaborsAtom optimalGabor = null;
		// scanning through positions...
		double u_delta = 0;
		int n = values.length;
		double FP = 0, FQ = 0, PP = 0, QQ = 0, PQ = 0;
		double Pend = 0, Qend = 0, P = 0, Q = 0;
		double omega = 0, phi = 0;
		double mod_best = 0;
		double encoded = 0;
		double[] data = new double[n];
		double[] wave = new double[n];
		ComplexNumber[] data_FFT = new ComplexNumber[n];
		ComplexNumber[] wave_FFT = new ComplexNumber[n];
		// s is a double, so n = 6 gives s = 6, 3, 1.5.
		for (double s = n; s > 1; s = s / 2) { // s from n down to 2, halving -
												// searching the best coding
												// parameters s, u, omega and phi
			u_delta = s / 2;
			for (double u = 0; u <= n; u = u + u_delta) { // u from 0 do N step
															// u_delta
				for (int i = 0; i < n; i++) { // we modulate data with Gaussian
												// window
					double t = Utils.valueOfGaussianWindow((i - u) / s);
					data[i] = values[i] * t;
					wave[i] = Math.pow(t, 2);
				}
				data_FFT = FFT.doFFT(data); // FFTs are compulated
				wave_FFT = FFT.doFFT(wave);
				for (int k = 0; k < n / 2; k++) { // omega from 2*Pi*0/N do
													// 2*Pi*((N/2-1)/N) - we suppose omega=]0,Pi[ and b1=0 step 2*Pi/N
					FP = data_FFT[k].getRe();
					FQ = -data_FFT[k].getIm();// FQ(omega)=-FQ(-omega)=FQ(2*Pi-omega)
					Pend = wave_FFT[0].getRe();
					// PP=(Pend + Pse(omega))/2, PP(-omega)=PP(omega) =>
					// PP(omega)=PP(2*Pi-omega) for omega=0,1,..., N/2-1
					// (first half period outside ]0,Pi[)
					// PP=(Pend + Pse(omega-2*Pi))/2 for omega=N/2,N/2+1,..., N-1
					// (second half period outside ]0,Pi[)
					if (k <= n / 2 - 1) {
						// Since cos² = (1 + cos 2ωt)/2, PP and QQ need the window spectrum at
						// twice the frequency, bin 2k; for n = 8, k = 3 reads bin 6.
						PP = (Pend + wave_FFT[2 * k].getRe()) / 2;
						QQ = (Pend - wave_FFT[2 * k].getRe()) / 2;
						PQ = -wave_FFT[2 * k].getIm() / 2;
					} else {
						PP = (Pend + wave_FFT[2 * k - n].getRe()) / 2;
						QQ = (Pend - wave_FFT[2 * k - n].getRe()) / 2;
						PQ = -wave_FFT[2 * k - n].getIm() / 2;
					}
					omega = 2 * Math.PI * k / n;
					P = FP;
					Q = FQ;
					Pend = P * QQ - Q * PQ;
					Qend = Q * PP - P * PQ;
					if (omega == 0) {
						phi = 0;
						encoded = P / Math.sqrt(PP);
					} else {
						if (Math.abs(Pend) < 1.0 * 0.0000001f) {
							phi = Math.PI / 2.0;
							encoded = -Q / Math.sqrt(QQ);
						} else {
							// atan only covers (-π/2, π/2); adding π when Pend is negative keeps
							// the phase consistent with the sign.
							phi = Math.atan(-Qend / Pend) + (Pend < 0 ? Math.PI : 0); // we suppose that b
															// is from (-pi/2,
															// pi/2) - see theory
							encoded = (P * Pend + Q * Qend) / Math.sqrt(Math.pow(Pend, 2) * PP + Math.pow(Qend, 2) * QQ
									+ 2 * Pend * Qend * PQ);
						}
					}
					// mod_best starts at 0, so negative scores are never chosen; on ties the later
					// candidate wins.
					if ((encoded >= mod_best) && (encoded != Double.POSITIVE_INFINITY)) {
						mod_best = encoded;
						optimalGabor = new GaborsAtom(s, u, omega, phi);
						optimalGabor.setModulus(mod_best);
					}
				}
			}
		}
		// now we have the best gabors atom in the optimalGabor
		double difference = 0;
		double[] valuesOfAtom = optimalGabor.getValues(values.length);
		for (int oi = 0; oi < values.length; oi++) {
			difference += Math.abs(values[oi] - valuesOfAtom[oi]);
		}
		optimalGabor.setDifference(difference);
		return optimalGabor;
	}
}
