package net.sf.awvoronoi.structure;

import net.sf.awvoronoi.tuples.Double4;

/**
 * Stand-in for the awVoronoi library (net.sf.awvoronoi), which no registry serves:
 * a tetrahedral cell of the triangulation with its four vertices, the neighbour cell across
 * each face (the face opposite to the vertex of the same slot) and the geometry of its
 * Voronoi vertex (x0..x2 the centre, x3 the radius of the empty sphere).
 */
public class Cell implements Identifiable {

	private final int m_id;
	private final Identifiable[] m_vertices;
	private final Cell[] m_neighbors = new Cell[4];
	private final Double4 m_geometry;
	private final int m_degeneracy;

	public Cell(int id, Double4 geometry, int degeneracy, Identifiable... vertices) {
		m_id = id;
		m_geometry = geometry;
		m_degeneracy = degeneracy;
		m_vertices = vertices;
	}

	@Override
	public int getID() {
		return m_id;
	}

	public Identifiable getVertex(int slot) {
		return m_vertices[slot];
	}

	public Cell getNeighbor(int slot) {
		return m_neighbors[slot];
	}

	public void setNeighbor(int slot, Cell neighbor) {
		m_neighbors[slot] = neighbor;
	}

	public int getDegeneracy() {
		return m_degeneracy;
	}

	public Double4 getGeometry() {
		return m_geometry;
	}

}
