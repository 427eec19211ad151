package cz.zcu.kiv.bottlenecks;

import net.sf.awvoronoi.tuples.Double4;

/**
 * The bottlenecks of one cell: the radius of the largest probe that passes through each of
 * its faces (slot = the slot of the neighbour across that face) and the radius of the largest
 * probe that reaches the cell at all (one of the face values, or a larger one found in the
 * Voronoi vertex of the cell; infinite for a cell on the outside).
 */
public class CellBottlenecks {

	private final int m_cellID;
	private final Double4 m_bottlenecks;
	private final double m_maxBottleneck;

	public CellBottlenecks(int cellID, Double4 bottlenecks, double maxBottleneck) {
		m_cellID = cellID;
		m_bottlenecks = bottlenecks;
		m_maxBottleneck = maxBottleneck;
	}

	public int getCellID() {
		return m_cellID;
	}

	public Double4 getBottlenecks() {
		return m_bottlenecks;
	}

	public double getMaxBottleneck() {
		return m_maxBottleneck;
	}

}
