package net.sf.awvoronoi.structure;

/**
 * Stand-in for the awVoronoi library (net.sf.awvoronoi), which no registry serves:
 * an element of the triangulation with a numeric ID.
 */
public interface Identifiable {

	/**
	 * @return the ID of the element (a cell's ID is its index in {@link Triangulation#cells()},
	 *         the infinite vertex has ID 0)
	 */
	int getID();

}
