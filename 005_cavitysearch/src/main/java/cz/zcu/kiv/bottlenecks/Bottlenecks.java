package cz.zcu.kiv.bottlenecks;

import java.util.Arrays;
import java.util.Comparator;

/**
 * The bottlenecks of all cells of a triangulation, by cell ID and sorted by the maximal
 * bottleneck of the cell.
 */
public class Bottlenecks {

	private final CellBottlenecks[] m_bottlenecks;
	private final CellBottlenecks[] m_sortedBottlenecks;

	/**
	 * @param cellBottlenecks the bottlenecks of every cell of the triangulation, one for each cell ID
	 */
	public Bottlenecks(CellBottlenecks... cellBottlenecks) {
		m_bottlenecks = new CellBottlenecks[cellBottlenecks.length];
		for (CellBottlenecks cell : cellBottlenecks) {
			m_bottlenecks[cell.getCellID()] = cell;
		}
		m_sortedBottlenecks = cellBottlenecks.clone();
		Arrays.sort(m_sortedBottlenecks, Comparator.comparingDouble(CellBottlenecks::getMaxBottleneck));
	}

	/**
	 * @return the bottlenecks indexed by cell ID
	 */
	public CellBottlenecks[] getBottlenecks() {
		return m_bottlenecks;
	}

	/**
	 * @return the bottlenecks in ascending order of their maximal bottleneck
	 */
	public CellBottlenecks[] getSortedBottlenecks() {
		return m_sortedBottlenecks;
	}

}
