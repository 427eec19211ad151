/*
 * Tests cavity search on a hand-built chain of five cells whose face bottlenecks and maximal
 * bottlenecks come from the tables below. The constructor creates the cells, links their
 * neighbours and wraps their bottlenecks, then builds a CavityFinder over them. The tests compare
 * the sets of cell IDs in the outer and inner cavities for several probe radii, and the lists
 * PercentageFilter keeps.
 */
package cz.zcu.kiv.cavitysearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import cz.zcu.kiv.bottlenecks.Bottlenecks;
import cz.zcu.kiv.bottlenecks.CellBottlenecks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.sf.awvoronoi.structure.Cell;
import net.sf.awvoronoi.tuples.Double4;

import org.junit.Test;

/**
 * A chain of cells: 0 (on the infinite vertex) - 1 (the mouth) -0.5- 2 -1.2- 3 -1.1- 4,
 * where the numbers are the bottlenecks of the faces between the cells (2.0 between 0 and 1).
 */
public class CavityFinderTest {

	private static final double INF = Double.POSITIVE_INFINITY;
	/**
	 * NEIGHBORS[id][slot] is the cell across face slot and FACES[id][slot] is that face's
	 * bottleneck, so the two tables must stay aligned row by row.
	 */
	private static final int[][] NEIGHBORS = {{1}, {0, 2}, {1, 3}, {2, 4}, {3}};
	private static final double[][] FACES = {{2.0}, {2.0, 0.5}, {0.5, 1.2}, {1.2, 1.1}, {1.1}};
	/**
	 * MAX gives each cell's maximal bottleneck, infinite for cell 0; RADIUS becomes the fourth
	 * coordinate of each cell's Double4.
	 */
	private static final double[] MAX = {INF, 2.0, 1.9, 2.5, 1.5};
	private static final double[] RADIUS = {0, 2.0, 1.9, 2.5, 1.5};

	private final List<Cell> cells = new ArrayList<>();
	private final CavityFinder finder;

	public CavityFinderTest() {
		CellBottlenecks[] bottlenecks = new CellBottlenecks[MAX.length];
		for (int id = 0; id < MAX.length; id++) {
			// Each cell gets the vertex indices 4*id+1 to 4*id+4, except that cell 0's fourth
			// vertex is 0; for example, cell 2 gets 9, 10, 11 and 12.
			int v = 4 * id + 1;
			int fourth = (id == 0) ? 0 : v + 3;
			cells.add(new Cell(id, new Double4(0, 0, 0, RADIUS[id]), 0,
					() -> v, () -> v + 1, () -> v + 2, () -> fourth));
			// copyOf pads the missing faces with 0.0 so that all four Double4 slots are filled.
			double[] faces = Arrays.copyOf(FACES[id], 4);
			bottlenecks[id] = new CellBottlenecks(id, new Double4(faces[0], faces[1], faces[2], faces[3]), MAX[id]);
		}
		// Neighbours are linked in a second pass because every cell must exist before another cell
		// can refer to it.
		for (int id = 0; id < MAX.length; id++) {
			for (int slot = 0; slot < NEIGHBORS[id].length; slot++) {
				cells.get(id).setNeighbor(slot, cells.get(NEIGHBORS[id][slot]));
			}
		}
		// The cell source returns this same list, so the finder walks the cells linked above.
		finder = new CavityFinder(() -> cells, new Bottlenecks(bottlenecks));
	}

	private static Set<Integer> ids(Cavity cavity) {
		Set<Integer> ids = new HashSet<>();
		for (Cell cell : cavity.getCells()) {
			ids.add(cell.getID());
		}
		return ids;
	}

	@Test
	public void cavitiesForOneProbe() {
		// With probe 1.0 the 0.5 face between cells 1 and 2 is narrower than the probe, so cells
		// 2, 3 and 4 form one inner cavity with min radius 1.5 (cell 4) and max radius 2.5 (cell
		// 3).
		CavityList cavities = finder.findCavities(1.0);
		assertEquals(new HashSet<>(Arrays.asList(0, 1)), ids(cavities.getOuterCavity()));
		assertEquals(1, cavities.getInnerCavities().size());
		Cavity cavity = cavities.getInnerCavities().get(0);
		assertEquals(new HashSet<>(Arrays.asList(2, 3, 4)), ids(cavity));
		assertEquals(1.5, cavity.getMinRadius(), 0);
		assertEquals(2.5, cavity.getMaxRadius(), 0);

		// At 1.15 the 1.1 face between cells 3 and 4 also blocks, giving two inner cavities; at
		// 3.0 only cell 0's infinite maximum reaches the probe, so there are none.
		assertEquals(2, finder.findCavities(1.15).getInnerCavities().size());
		assertEquals(0, finder.findCavities(3.0).getInnerCavities().size());
	}

	@Test
	public void outerAndInnerProbes() {
		// The 0.4 probe fits through the 0.5 face, yet with the two arguments 1.0 and 0.4, cells 2
		// to 4 are again one inner cavity.
		assertEquals("the small probe gets out through the mouth", 0, finder.findCavities(0.4).getInnerCavities().size());
		CavityList cavities = finder.findCavities(1.0, 0.4);
		assertEquals(new HashSet<>(Arrays.asList(0, 1)), ids(cavities.getOuterCavity()));
		assertEquals(1, cavities.getInnerCavities().size());
		assertEquals(new HashSet<>(Arrays.asList(2, 3, 4)), ids(cavities.getInnerCavities().get(0)));
	}

	@Test
	public void percentageFilter() {
		Cavity many = cavity(3, 1.0);
		Cavity wide = cavity(1, 3.0);
		Cavity middle = cavity(2, 2.0);
		List<Cavity> all = Arrays.asList(many, wide, middle);
		// At 30 and 30 the result is wide, then many; middle, which has neither the most cells nor
		// the largest radius, is left out.
		assertEquals(Arrays.asList(wide, many), new PercentageFilter(30, 30).filter(all));
		// At 50 and 50 all three appear, in the order wide, middle, many, with no cavity repeated.
		assertEquals("each cavity once", Arrays.asList(wide, middle, many), new PercentageFilter(50, 50).filter(all));
		assertSame(many, new PercentageFilter(30, 0).filter(all).get(0));
	}

	private Cavity cavity(int cellCount, double maxRadius) {
		// Fills the package-visible fields directly, using the first cellCount cells of the chain
		// and the given max radius.
		Cavity cavity = new Cavity();
		cavity.m_cells.addAll(cells.subList(0, cellCount));
		cavity.m_maxRadius = maxRadius;
		return cavity;
	}
}
