package cz.zcu.kiv.rondik.mp.algorithm;

/**
 * Mutable complex number. The arithmetic methods change this number and return it, so they can be chained.
 */
public class ComplexNumber implements Cloneable {

	private double re;
	private double im;

	/**
	 * @param re real part
	 * @param im imaginary part
	 */
	public ComplexNumber(double re, double im) {
		this.re = re;
		this.im = im;
	}

	/**
	 * @return real part
	 */
	public double getRe() {
		return re;
	}

	/**
	 * @return imaginary part
	 */
	public double getIm() {
		return im;
	}

	/**
	 * Copies the value of c into this number.
	 * 
	 * @param c copied number
	 * @return this
	 */
	public ComplexNumber set(ComplexNumber c) {
		re = c.re;
		im = c.im;
		return this;
	}

	/**
	 * this = -this
	 * 
	 * @return this
	 */
	public ComplexNumber negate() {
		re = -re;
		im = -im;
		return this;
	}

	/**
	 * this = this + c
	 * 
	 * @param c added number
	 * @return this
	 */
	public ComplexNumber addTo(ComplexNumber c) {
		re += c.re;
		im += c.im;
		return this;
	}

	/**
	 * this = this * c
	 * 
	 * @param c multiplier
	 * @return this
	 */
	public ComplexNumber timesBy(ComplexNumber c) {
		double r = re * c.re - im * c.im;
		im = re * c.im + im * c.re;
		re = r;
		return this;
	}

	@Override
	public ComplexNumber clone() {
		return new ComplexNumber(re, im);
	}
}
