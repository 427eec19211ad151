package net.sf.awvoronoi.structure;

import java.util.List;

/**
 * Stand-in for the awVoronoi library (net.sf.awvoronoi), which no registry serves:
 * the (additively weighted) Delaunay triangulation of a molecule's atoms, given by its cells.
 * The stand-in computes no diagram; the caller hands in the cells.
 */
public interface Triangulation {

	/**
	 * @return all cells, each at the index equal to its ID
	 */
	List<? extends Cell> cells();

}
