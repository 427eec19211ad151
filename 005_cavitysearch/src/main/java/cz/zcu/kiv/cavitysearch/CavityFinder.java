/*
 * Finds cavities in a triangulation for a probe size, where a cavity is a group of cells joined
 * through faces whose bottleneck exceeds the probe. The constructor builds per-cell flags and IDs
 * once. Each search walks the sorted bottleneck array from the largest value down and starts a
 * tracer at each unprocessed cell. At the end it clears the processed flags, so the same finder
 * can be searched again. Cavities that touch an outer cell join the single outer cavity; the rest
 * are returned as inner ones.
 */
package cz.zcu.kiv.cavitysearch;

import cz.zcu.kiv.bottlenecks.Bottlenecks;

import java.util.Collection;
import java.util.List;

import net.sf.awvoronoi.structure.Cell;
import net.sf.awvoronoi.structure.Identifiable;
import net.sf.awvoronoi.structure.Triangulation;
import net.sf.awvoronoi.tuples.Double4;

public class CavityFinder {

	private static final int INF_VERTEX_ID = 0;

	/**
	 * Per-cell state kept between searches: processed is reset after every search, isOuterCell
	 * also carries outer marks across calls, and cavityID is fixed by the constructor.
	 */
	private static class CellAdditionalInfo {
		
		public boolean processed = false;
		public boolean isOuterCell = false;
		public long cavityID = Cavity.INVALID_ID;

	}

	/**
	 * Count of entries at the top of the sorted bottleneck array that are all outer cells; these
	 * keep their outer flag when other flags are cleared.
	 */
	private final int m_sortedLUT_outerCellsTail;

	private final Triangulation m_qt;
	private final Bottlenecks m_bottlenecks;
	private final CellAdditionalInfo[] m_LUT;

	/**
	 * Probe size of the last removeOuterCavity call; MAX_VALUE makes the first call clear flags
	 * down to the new probe size.
	 */
	private double m_lastProbeSize = Double.MAX_VALUE;

	public CavityFinder(Triangulation qt, Bottlenecks bottlenecks) {
		m_qt = qt;
		m_bottlenecks = bottlenecks;
		
		List<? extends Cell> cells = m_qt.cells();

		// Filled in list order but later indexed by cell ID, so a cell's ID must equal its
		// position in cells().
		m_LUT = new CellAdditionalInfo[cells.size()];
		
		//initialization of CellAdditionalInfo for every cell
		int i = 0;
		for (Cell currentCell : cells) {
			CellAdditionalInfo tmp = new CellAdditionalInfo();
			//Cell sharing the Inf_vertex
			if(identify(currentCell.getVertex(0)) == INF_VERTEX_ID ||
					identify(currentCell.getVertex(1)) == INF_VERTEX_ID ||
					identify(currentCell.getVertex(2)) == INF_VERTEX_ID ||
					identify(currentCell.getVertex(3)) == INF_VERTEX_ID){ 
				tmp.isOuterCell = true;
			}
			//Neighbor doesnt exist -> next to convex hull but no cavity
			for(int slot = 0; slot<4; slot++) {
				if(currentCell.getNeighbor(slot) == null && currentCell.getDegeneracy() > 0) {
					tmp.isOuterCell = true;
				}
			}
			m_LUT[i++] = tmp;
		}

		//counting the outerCell tail in the sorted structure
		int counter = 0;
		// The search loops stop once the probe exceeds an entry, so the sorted array is ascending
		// by max bottleneck; this counts outer cells down from the top until the first inner one.
		for (int j = m_LUT.length - 1; j >= 0; j--) {
			if(!m_LUT[m_bottlenecks.getSortedBottlenecks()[j].getCellID()].isOuterCell) { break; }
			counter++;
		}
		m_sortedLUT_outerCellsTail = counter;

		//setting cavityID
		long cavityId = 1;
		for(int j = m_LUT.length-1; j >= 0; j--) {
			Double4 cellBottlenecks = m_bottlenecks.getSortedBottlenecks()[j].getBottlenecks();
			int cellID = m_bottlenecks.getSortedBottlenecks()[j].getCellID(); 
			Cell processedCell = m_qt.cells().get(cellID);
			boolean bottleneckInVorVert = true;
			
			for(int slot = 0; slot<4; slot++) {
				// Cells are visited from the largest bottleneck down. A cell gets the next ID (1,
				// 2, 3 …) only if the neighbor behind its first largest-bottleneck face has none
				// yet; otherwise it keeps INVALID_ID.
				if(cellBottlenecks.get(slot) == m_bottlenecks.getSortedBottlenecks()[j].getMaxBottleneck()) { //the first matching slot wins
					bottleneckInVorVert = false;
					if(m_LUT[identify(processedCell.getNeighbor(slot))].cavityID == Cavity.INVALID_ID) {
						m_LUT[cellID].cavityID = cavityId++;
					}
					break;
				}
			}
			// When no face value equals the max bottleneck, the cell always gets a new ID.
			if(bottleneckInVorVert) {
				m_LUT[m_bottlenecks.getSortedBottlenecks()[j].getCellID()].cavityID = cavityId++;
			}
		}
	}

	public CavityList findCavities(double probeSize) {
		CavityList cavityList = new CavityList();
		findInnerCavities(probeSize, cavityList.getInnerCavities(), cavityList.getOuterCavity());
		return cavityList;
	}

	public CavityList findCavities(double outerProbeSize, double innerProbeSize) {
		CavityList cavityList = new CavityList();
		if(outerProbeSize == innerProbeSize) {
			findInnerCavities(outerProbeSize, cavityList.getInnerCavities(), cavityList.getOuterCavity());
		} else {
			// With different probes, the outer cavity is built first with the outer probe; inner
			// cavities are then traced with the inner probe around the cells now flagged outer.
			removeOuterCavity(outerProbeSize, cavityList.getOuterCavity());
			findCavities(innerProbeSize, cavityList.getInnerCavities());
		}
		return cavityList;
	}

	private void removeOuterCavity(double probeSize, Cavity outerCavity) {
		int i;
		if(probeSize != m_lastProbeSize) {
			//first cleaning up the outer flags set by a previous run
			double minProbeSize = Math.min(m_lastProbeSize, probeSize);
			//For all cells before the outer tail whose bottleneck is not smaller than the smaller probe
			int i_start=m_LUT.length - m_sortedLUT_outerCellsTail - 1;
			
			for(i = i_start; i >= 0; i--) {
				// Stops at the first entry below the smaller of the old and new probes; entries
				// above it that lie outside the outer tail lose their outer flag.
				if(minProbeSize > m_bottlenecks.getSortedBottlenecks()[i].getMaxBottleneck()) 
					break;
				m_LUT[m_bottlenecks.getSortedBottlenecks()[i].getCellID()].isOuterCell = false;
			}
			m_lastProbeSize = probeSize;
		}
		
		for(i = m_LUT.length-1; i >= 0; i--) {
			//For all cells with bottleneck not smaller than the probe
			if(probeSize > m_bottlenecks.getSortedBottlenecks()[i].getMaxBottleneck()) 
				break;
			int cellID = m_bottlenecks.getSortedBottlenecks()[i].getCellID();
			//cells of a cavity reachable from the outside are marked as outer
			Cavity cavity = new Cavity(m_LUT[cellID].cavityID);
			// A start cell already taken by an earlier trace yields an empty cavity and false,
			// because processCondition rejects it.
			boolean isOuter = traceOuterFaces(cavity,
					cellID,
					probeSize);
			if(isOuter) {
				// The tracer flags only the cells visited after the first outer one, so every cell
				// of an outer cavity is flagged here.
				for(Cell cell : cavity.m_cells) {
					m_LUT[cell.getID()].isOuterCell = true;
				}
				outerCavity.m_cells.addAll(cavity.m_cells);
			}
		}
		// After the loop, i is the first entry below the probe, or -1, so i++ points to the lowest
		// visited entry and the loop below clears processed from there up.
		i++;

		// process rest of the cells (they won't provide cavity)
		for(; i < m_LUT.length; i++) {
			int cellID = m_bottlenecks.getSortedBottlenecks()[i].getCellID();
			m_LUT[cellID].processed = false;
		}
	}

	private void findCavities(double probeSize,
			Collection<Cavity> cavityList) {
		int i;
		for(i = m_LUT.length-1; i >= 0; i--) {
			if(probeSize > m_bottlenecks.getSortedBottlenecks()[i].getMaxBottleneck()) 
				break;
			int cellID = m_bottlenecks.getSortedBottlenecks()[i].getCellID();
			// Outer cells are not used as starts and the inner tracer never enters them, so inner
			// cavities stop at the outer region.
			if(!m_LUT[cellID].processed && !m_LUT[cellID].isOuterCell) {
				Cavity cavity = new Cavity(m_LUT[cellID].cavityID);
				traceInnerFaces(cavity,
						cellID,
						probeSize);
				cavityList.add(cavity);
			}
		}
		i++;

		// process rest of the cells
		for(; i < m_LUT.length; i++) {
			int cellID = m_bottlenecks.getSortedBottlenecks()[i].getCellID();
			m_LUT[cellID].processed = false;
		}
	}

	private void findInnerCavities(double probeSize,
			Collection<Cavity> cavityList,
			Cavity outerCavity) {
		int i;
		for(i = m_LUT.length-1; i >= 0; i--) {
			if(probeSize > m_bottlenecks.getSortedBottlenecks()[i].getMaxBottleneck()) 
				break;
			int cellID = m_bottlenecks.getSortedBottlenecks()[i].getCellID();
			if(!m_LUT[cellID].processed) {
				Cavity cavity = new Cavity(m_LUT[cellID].cavityID);
				boolean isOuter = traceOuterFaces(cavity,
						cellID,
						probeSize);
				// A cavity with any outer cell goes whole into the outer cavity.
				if(!isOuter) {
					cavityList.add(cavity);
				}
				else {
					outerCavity.m_cells.addAll(cavity.m_cells);
				}
			}
		}
		i++;
		// process rest of the cells (they won't provide cavity)
		for(; i < m_LUT.length-m_sortedLUT_outerCellsTail; i++) {
			int cellID = m_bottlenecks.getSortedBottlenecks()[i].getCellID();
			m_LUT[cellID].processed = false;
			m_LUT[cellID].isOuterCell = false;
		}
		for(; i < m_LUT.length; i++) {
			int cellID = m_bottlenecks.getSortedBottlenecks()[i].getCellID();
			m_LUT[cellID].processed = false;
		}
	}

	private class OuterFaceTracer extends FaceTracer {

		private Cavity cavity;
		private boolean isOuterCell;

		private OuterFaceTracer(int startCellID, double probeSize, Cavity cavity, boolean outerCell) {
			super(m_qt, m_bottlenecks, startCellID, probeSize);
			this.cavity = cavity;
			this.isOuterCell=outerCell;
		}

		@Override
		protected boolean processCondition(int cellID) {
			//neighbor cell has not yet been processed
			return !m_LUT[cellID].processed;
		}

		@Override
		protected void process(int cellID) {
			Cell processedCell = m_qt.cells().get(cellID);
			CellAdditionalInfo processedCellInfo = m_LUT[cellID];
			cavity.m_cells.push(processedCell);
			// The first cell sets the minimum outright, because the starting -1 would otherwise
			// win Math.min; the radius is the fourth geometry value.
			cavity.m_minRadius = (cavity.m_cells.size() == 1) ? processedCell.getGeometry().x3() : Math.min(processedCell.getGeometry().x3(), cavity.m_minRadius);
			cavity.m_maxRadius = Math.max(processedCell.getGeometry().x3(), cavity.m_maxRadius);
			// Once a visited cell is outer, it and every cell visited after it are flagged outer;
			// cells visited earlier keep their flag.
			isOuterCell |= processedCellInfo.isOuterCell;
			processedCellInfo.isOuterCell = isOuterCell;
			processedCellInfo.processed=true;
		}
		
		public boolean isOuterCell() {
			return isOuterCell;
		}

	}

	private class InnerFaceTracer extends FaceTracer {

		private Cavity cavity;

		private InnerFaceTracer(int startCellID, double probeSize, Cavity cavity) {
			super(m_qt, m_bottlenecks, startCellID, probeSize);
			this.cavity = cavity;
		}

		@Override
		protected boolean processCondition(int cellID) {
			//neighbor cell has not yet been processed && is not outer cell
			return !m_LUT[cellID].processed && !m_LUT[cellID].isOuterCell;
		}

		@Override
		protected void process(int cellID) {
			Cell processedCell = m_qt.cells().get(cellID);
			cavity.m_cells.push(processedCell);
			cavity.m_minRadius = (cavity.m_cells.size() == 1) ? processedCell.getGeometry().x3() : Math.min(processedCell.getGeometry().x3(), cavity.m_minRadius);
			cavity.m_maxRadius = Math.max(processedCell.getGeometry().x3(), cavity.m_maxRadius);
			m_LUT[cellID].processed=true;
		}

	}

	/*
	 Collects all cells of the whole cavity reachable from the start cell
	 through faces whose bottleneck is larger than the given value.
	 Returns if whole cavity is outer
	 */
	private boolean traceOuterFaces(Cavity cavity,
			int startCellID,
			double bottleneck) {
		OuterFaceTracer tracer = new OuterFaceTracer(startCellID, bottleneck, cavity, false);
		tracer.traceFaces();
		return tracer.isOuterCell();
	}

	private void traceInnerFaces(Cavity cavity,
			int startCellID,
			double bottleneck) {
		InnerFaceTracer tracer = new InnerFaceTracer(startCellID, bottleneck, cavity);
		tracer.traceFaces();
	}

	private static int identify(Identifiable h) {
		return (h!=null)?h.getID():-1;
	}
}
