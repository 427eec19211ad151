/*
 * Holds one cavity: its cells, an ID and the smallest and largest cell radius. The fields are
 * package-private, so the finder and the filter in this package fill and read them directly.
 */
package cz.zcu.kiv.cavitysearch;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;

import net.sf.awvoronoi.structure.Cell;

public class Cavity {

	public static final long INVALID_ID = -1;


	final LinkedList<Cell> m_cells;
	/**
	 * Both radii stay -1 until a tracer adds the first cell.
	 */
	double m_maxRadius = -1;
	double m_minRadius = -1;
	long m_id = INVALID_ID;

	public Cavity() {
		m_cells = new LinkedList<>();
	}

	public Cavity(long id) {
		m_cells = new LinkedList<>();
		m_id = id;
	}

	public Collection<Cell> getCells() {
		return Collections.unmodifiableList(m_cells);
	}

	public long getID() {
		return m_id;
	}

	public double getMinRadius() {
		return m_minRadius;
	}

	public double getMaxRadius() {
		return m_maxRadius;
	}

}
