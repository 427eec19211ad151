package net.sf.awvoronoi.tuples;

/**
 * Stand-in for the awVoronoi library (net.sf.awvoronoi), which no registry serves:
 * an immutable quadruple of doubles.
 */
public final class Double4 {

	private final double[] m_values;

	public Double4(double x0, double x1, double x2, double x3) {
		m_values = new double[] {x0, x1, x2, x3};
	}

	public double get(int index) {
		return m_values[index];
	}

	public double x0() {
		return m_values[0];
	}

	public double x1() {
		return m_values[1];
	}

	public double x2() {
		return m_values[2];
	}

	public double x3() {
		return m_values[3];
	}

}
