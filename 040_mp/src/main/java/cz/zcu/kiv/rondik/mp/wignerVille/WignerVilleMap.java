/*
 * Builds a time-frequency energy map by adding every atom of a WignerVilleCollection onto a SizeX
 * by SizeY grid, Map[time][frequency]. The constructor allocates the grids and axis buffers once.
 * MakeWignerMap then stores the collection, sets the base dimension and frequency range, and calls
 * CommonWig, which clears Map, recomputes the grid-to-sample scaling, adds each atom and copies
 * Map into NormMap while widening min and max. SqrtScale and LogScale rework Map in place
 * afterwards, and NormScale copies NormMap back into it.
 */
package cz.zcu.kiv.rondik.mp.wignerVille;

public class WignerVilleMap {

	/**
	 * invisible Wigner Matrix
	 */
	public float[][] Map =  null;
	/**
	 * visible Wigner Matrix (normalized values)
	 */
	public float[][] NormMap =  null;
	/**
	 * axis of the time
	 */
	private double[] TimeAxis =  null;
	/**
	 * axis of the frequency
	 */
	private double[] FreqAxis =  null;

	/**
	 * x = time
	 */
	public int SizeX;
	/**
	 * y = frequence
	 */
	public int SizeY;


	/**
	 * Window bounds written by SetExp and read by AddAtom straight after each call.
	 */
	private int Start, Stop;

	/** dimension of the base */
	private int DimBase;

	/**
	 * Energy threshold that sets how far SetExp extends each Gaussian.
	 */
	private static double EPS = 1.0e-13;
	private static double PI2M = 2 * Math.PI;
	private double minT, maxT, minF, maxF;

	/**
	 * Linear mapping from grid index to sample index, sample = A * index + B, which AddAtom
	 * inverts.
	 */
	private double ATime, BTime, AFreq, BFreq;

	/** minimum of Map */
	private double minVal = 0.0;
	/** maximum of Map */
	private double maxVal = 0.01;

	/** Sampling frequency */
	private double SamplingFreq = 1;

	/** reconstruction of the decomposed signal */
	private double[]	ReconstSignal = null;

	public WignerVilleCollection book = null;

	private double FreqMin = 0.0;
	private double FreqMax = 1.0;

	private int Count;
	/**
	 * Returns 0.0 unless a reconstruction exists, k is below DimBase and Count is nonzero.
	 */
	public double getReconstValue(int k) {
		if ((ReconstSignal != null) && (k < DimBase) && (Count != 0))
		return ReconstSignal[k];
		else
		return 0.0;
	}


	public int getDimBase()
	{
		return DimBase;
	}


	public void CommonWig(boolean rec) {
		for(int i=0;i<SizeX;i++)
     	{
	     	float[] refe=Map[i];
	     	for(int j=0;j<SizeY;j++)
	     		refe[j]=0.0f;
     	}

		// Both limits restart at 0, so after SetMinMax the minimum is at most 0 and the maximum at
		// least 0.
		maxVal = 0.0;
		minVal = 0.0;

		SamplingFreq = book.getSamplingFrequency();

		int BookSize = book.size();

		// Needs SamplingFreq from the line above and DimBase as already set by setDimBase.
		SetWignerParameters();

		DimBase = book.getBaseDimension();

		for(int k = 0; k < BookSize; k++)
		{
			WignerVilleAtom current = book.getAtom(k);


			// Converts the frequency from radians per sample to a bin of DimBase. For example,
			// DimBase 512 and frequency pi give bin 256. Scale and position are truncated to int.
			AddAtom(current.getModulus(), (int)current.getScale(), (int)current.getPosition(), (double)DimBase * current.getFrequency() / PI2M);
		}

		 SetMinMax();



	}

	public void setDimBase() {
		DimBase = book.getBaseDimension();
		// Limits the map to 0 to 0.1 of the sampling frequency; SetTrueSize keeps the old range if
		// the stop value is not above 0.
		SetTrueSize(0.0, 0.1 * book.getSamplingFrequency());
	}

	/**
	 * Main Wigner-Ville method
	 */
	public boolean MakeWignerMap(WignerVilleCollection book) {
		this.book = book;
		setDimBase();
		CommonWig(true);
		return true;
	}

	public double getSamplingFreq() {
		return SamplingFreq;
	}

	public double[] getReconstruction() {
		return ReconstSignal;
	}


  	private void SetWignerParameters() {
	    minT = 0;
    	maxT = getDimBase() - 1;
    	// The frequency range becomes a bin range. With DimBase 512 and FreqMax = 0.1 * fs, maxF =
    	// (int)(0.5 + 51.1) = 51, so the rows span bins 0 to 51.
    	minF = (int)(0.5 + FreqMin * (getDimBase() - 1) / (SamplingFreq));
	    maxF = (int)(0.5 + FreqMax * (getDimBase() - 1) / (SamplingFreq));

    	// Sample spacing per grid cell; for example, DimBase 512 and SizeX 512 give ATime 1.0.
    	ATime = (maxT - minT) / (SizeX - 1);
	    BTime = minT;
    	AFreq = (maxF - minF) / (SizeY - 1);
	    BFreq = minF;
    }

	/**
	 *   sets the frequency range of the map, ignored if start is not below stop
	 */
	public void SetTrueSize(double StartFreq, double StopFreq) {
		if(StartFreq >= StopFreq) return;
		FreqMin = StartFreq;
		FreqMax = StopFreq;
	}



	/**
	 *	constructor
	 */
	public WignerVilleMap(int Sx,int Sy,int minTT,int maxTT, int minFF, int maxFF, int Dim)
	{
		SizeX = Sx;
		SizeY = Sy;
		minT = minTT; maxT = maxTT;
		minF = minFF; maxF = maxFF;
		DimBase = Dim;

		// The grids are allocated once here and reused by every later map; CommonWig only zeroes
		// them.
		try {
			Map = null;
			NormMap = null;
			TimeAxis = null;
			FreqAxis = null;
			System.gc();
			Map = new float[SizeX][];
			for(int j = 0; j < SizeX; j++)
			{
			 Map[j] = new float[SizeY];
			}
			NormMap = new float[SizeX][];
			for(int j = 0; j < SizeX; j++)
			{
			 NormMap[j] = new float[SizeY];
			}
			TimeAxis = new double[SizeX];
			FreqAxis = new double[SizeY];
		} catch (Exception e) {
			System.gc();
		}

		// Provisional scaling from the constructor arguments; SetWignerParameters replaces it on
		// each CommonWig.
		ATime=(maxT-minT)/(SizeX-1);
		BTime=minT;
		AFreq=(maxF-minF)/(SizeY-1);
		BFreq=minF;
	}


	public void SqrtScale() {
		if (Map == null) return;
		// Min and max restart from the first cell, unlike NormScale, which only widens them.
		// NormMap is untouched, so NormScale can undo this.
		maxVal = minVal = (float) Math.sqrt(Map[0][0]);
		for(int i=0;i<SizeX;i++)
		{
			float[] refe=Map[i];
			for(int j=0;j<SizeY;j++)
			{
				float ftmp=(float) Math.sqrt(refe[j]);
				refe[j]=ftmp;
				if (maxVal<ftmp) maxVal=ftmp;
				if (minVal>ftmp) minVal=ftmp;
    		}
 		}
	}


	public void LogScale() {
		if (Map == null) return;
		maxVal = minVal = (float) Math.log((1 + Map[0][0]));
		for(int i=0;i<SizeX;i++)
		{
			float[] refe=Map[i];
			for(int j=0;j<SizeY;j++)
			{
				float ftmp=(float) Math.log((1 + refe[j]));
				refe[j]=ftmp;
				if (maxVal<ftmp) maxVal=ftmp;
				if (minVal>ftmp) minVal=ftmp;
    		}
 		}
	}


	public void NormScale()  {
		// Restores the unscaled map saved by SetMinMax; min and max keep their current values and
		// are only widened.
		if ((Map == null)||(NormMap == null)) return;
		for(int i=0;i<SizeX;i++)
		{
			float[] ref1=Map[i];
			float[] ref2=NormMap[i];
			for(int j=0;j<SizeY;j++)
			{
				float ftmp=ref2[j];
				ref1[j]=ftmp;
				if (maxVal<ftmp) maxVal=ftmp;
				if (minVal>ftmp) minVal=ftmp;
    		}
 		}
	}



	public double getMinVal() {
	    return minVal;
    }


	public double getMaxVal() {
		return maxVal;
	}


	private void SetMinMax() {
		if (Map == null) return;
		// Saves Map into NormMap, which NormScale later uses as the unscaled copy.
		for(int i = 0; i < SizeX; i++)
		{
    		float[] ref1 = NormMap[i];
    		float[] ref2 = Map[i];
			for(int j=0;j<SizeY;j++)
	    	{
	    		float ftmp=ref2[j];
    	  		ref1[j]=ftmp;

			   	if (ftmp>maxVal) maxVal=ftmp;
    			if (ftmp<minVal) minVal=ftmp;
    		}
   		}
	}

	private void SetExp(double[] sig, double alpha, int trans, double modulus, int Max) {
		// Cut-off half-width beyond which the Gaussian falls below EPS relative to modulus. For
		// modulus 1 and alpha 0.01 it is 1.65 * sqrt(ln(5e12) / 0.0628), about 35.6, so trans 100
		// gives the window 63 to 136.
		double Const = 1.65 * Math.sqrt(Math.log(modulus / (2.0 * EPS)) / ( PI2M * alpha));
		Start = (int)(trans - Const) - 1;
		Stop = (int)(trans + Const) + 1;
		if(Start < 0) Start = 0; if(Stop > Max) Stop = Max;
		// A window that is empty after clamping leaves sig unwritten; AddAtom then skips the atom.
		if(Start >= Stop) return;
		MakeExpTable(sig, alpha ,trans, Start, Stop);

		// Both axes are scaled by modulus, so their product carries modulus squared, like the
		// Dirac and Fourier branches.
		for (int i=Start;i<=Stop;i++)  sig[i]= sig[i] * modulus;
		return;
	}


	/**
	 *
	 * @param modulus
	 * @param scale
	 * @param trans - position
	 * @param ffreq - frequency
	 */
	public void AddAtom(double modulus, int scale, int trans, double ffreq) {
		// Scale 0 is an impulse: its energy fills the whole frequency column at its time cell, and
		// an atom outside the grid is dropped.
		if(scale == 0)   // Diract
		{
			trans = (int)((trans - BTime) / ATime);
			if ((trans < 0) || (trans >= SizeX)) return;
			modulus = SQR(modulus);
			float[] refe=Map[trans];
			for(int i=0;i<SizeY;i++)
			refe[i]+=(float)modulus;
			return;
		}
		// not Diract
        double dy = Math.PI / getDimBase();  //frequence step
        double PI2M = 2.0 * Math.PI;
        // Gaussian widths in samples, multiplied below by the squared grid steps so the exponents
        // count grid cells.
        double alphaTime = 4.0 * Math.PI / SQR(scale);
        double alphaFreq = 4.0 * Math.PI * SQR(dy * scale / PI2M);
		alphaTime *= ATime * ATime;
		trans = (int)((trans - BTime) / ATime);
		alphaFreq *= AFreq * AFreq;
		int freq = (int)((ffreq - BFreq) / AFreq);


		// Scale equal to the base dimension is a pure tone: its energy fills the whole time row at
		// its frequency cell.
		if(scale == getDimBase()) // a Fourier mapping
		{
			if ((freq < 0) || (freq >= SizeY)) return;
			modulus = SQR(modulus);
			for(int i=0;i<SizeX;i++)
			Map[i][freq]+=(float)modulus;
			return;
		}


		SetExp(TimeAxis, alphaTime, trans, modulus, SizeX - 1);
		// Start and Stop are copied at once because the second SetExp call overwrites them.
		int TimeStart = Start, TimeStop = Stop;
		SetExp(FreqAxis, alphaFreq, freq, modulus, SizeY - 1);
		int FreqStart = Start, FreqStop = Stop;

		if((TimeStart >= TimeStop) || (FreqStart >= FreqStop)) return;

		// Adds the separable product TimeAxis[i] * FreqAxis[j] over the rectangle where both
		// Gaussians are non-negligible.
		for(int i=TimeStart;i<=TimeStop;i++)
		{
			double dtmp=TimeAxis[i];
			float[] refe=Map[i];
			for(int j=FreqStart;j<=FreqStop;j++)
				refe[j]+=(float) (dtmp * FreqAxis[j]);

		}

	return;
	}


	private static double SQR(double x) {return x * x;
    }


	/**
	 * Fills ExpTab[start..stop] with exp(-alpha * (i - trans)^2),
	 * computed incrementally from neighbouring values.
	 */
	private static void MakeExpTable(double[] ExpTab,double alpha, int trans, int start, int stop) {

        // trans is outside the range or at its edge, so the table is walked from the end nearest
        // trans. It uses exp(-a(n+1)^2) = exp(-a n^2) * exp(-a(2n+1)), with the factor multiplied
        // by exp(-2a) at each step. For a = 0.5 starting at n = 0 this gives 1, then e^-0.5, then
        // e^-2.
        if((start >= trans) || (trans >= stop))
		{
            double ConstStep , OldExp;
			int itmp;

			ConstStep = Math.exp(-2.0 * alpha);
			if(trans >= stop)
			{
				itmp = trans - stop;
				OldExp = ExpTab[stop] = Math.exp(-alpha * SQR(itmp));
				double Factor = Math.exp(-alpha * (2 * itmp + 1));
				for(int i = stop - 1; i >= start; i--)
				{
					OldExp *= Factor; Factor *= ConstStep;
					ExpTab[i] = OldExp;
				}
				return;
			}

			itmp = start - trans;

			OldExp = ExpTab[start] = Math.exp(-alpha * SQR(itmp));

			double Factor = Math.exp(-alpha * (2 * itmp + 1));
				for(int i = start + 1; i <= stop; i++)
				{
					OldExp *= Factor; Factor *= ConstStep;
					ExpTab[i] = OldExp;
				}
				return;
        }

		// trans lies strictly inside, so the code fills equal pairs on both sides outward from
		// 1.0, then finishes the longer side alone.
		double Factor = 1.0;

		ExpTab[trans] = 1.0;
		double OldExp = 1.0;
		Factor = Math.exp(-alpha);
		double ConstStep = SQR(Factor);
		int left = trans -1,
		right = trans +1;
		while((left >= start)&&(right <= stop))
		  {
			  OldExp *= Factor;
			  ExpTab[right++] = OldExp; ExpTab[left--] = OldExp;
		  	  Factor *= ConstStep;
		  }
		if(left >= start)
			while(left >= start)
			   {
				   ExpTab[left--] = OldExp *= Factor; Factor *= ConstStep;
			   }
		else
			while(right <= stop)
			  {
				  ExpTab[right++] = OldExp *= Factor; Factor *= ConstStep;
			  }
	    return;
    }

	}
