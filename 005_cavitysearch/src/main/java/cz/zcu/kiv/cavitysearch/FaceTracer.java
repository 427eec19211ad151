/*
 * Walks a triangulation from one start cell, crossing only faces whose bottleneck exceeds the
 * probe size, and hands each reached cell to a subclass. The subclass decides through
 * processCondition whether a cell is taken and records it in process, while traceFaces drives the
 * walk depth first with a stack.
 */
package cz.zcu.kiv.cavitysearch;

import cz.zcu.kiv.bottlenecks.Bottlenecks;
import cz.zcu.kiv.bottlenecks.CellBottlenecks;

import java.util.Stack;

import net.sf.awvoronoi.structure.Cell;
import net.sf.awvoronoi.structure.Identifiable;
import net.sf.awvoronoi.structure.Triangulation;
import net.sf.awvoronoi.tuples.Double4;

/*
This is prepared base class for avoiding recursive version of traceOuterFaces or traceInnerFaces method.
The class uses an explicit stack to avoid a stack overflow on large cavities.
*/
public abstract class FaceTracer {

	private Triangulation triangulation;
	private Bottlenecks bottlenecks;
	private int startCellID;
	protected double probeSize;
	
	protected FaceTracer (Triangulation triangulation, Bottlenecks bottlenecks, int startCellID, double probeSize) {
		this.triangulation = triangulation;
		this.bottlenecks = bottlenecks;
		this.startCellID = startCellID;
		this.probeSize=probeSize;
	}

	public final void traceFaces() {
		Stack<CellBottlenecks> stack = new Stack<>();
		stack.push(bottlenecks.getBottlenecks()[startCellID]);
		while(!stack.isEmpty()) {
			CellBottlenecks cellBottlenecksInfo = stack.pop();
			// A cell can be pushed once for each neighbor that reaches it, so the test runs at pop
			// time. process must make processCondition false for that cell, or its neighbors would
			// keep pushing it and the loop would not end.
			if(processCondition(cellBottlenecksInfo.getCellID())) {
				Cell processedCell = triangulation.cells().get(cellBottlenecksInfo.getCellID());
				process(cellBottlenecksInfo.getCellID());
				Double4 cellBottlenecks = cellBottlenecksInfo.getBottlenecks();
				// The comparison is strict: a face whose bottleneck equals the probe size is not
				// crossed.
				if(cellBottlenecks.x0() > probeSize) {
					stack.push(bottlenecks.getBottlenecks()[identify(processedCell.getNeighbor(0))]);
				}
				if(cellBottlenecks.x1() > probeSize) {
					stack.push(bottlenecks.getBottlenecks()[identify(processedCell.getNeighbor(1))]);
				}
				if(cellBottlenecks.x2() > probeSize) {
					stack.push(bottlenecks.getBottlenecks()[identify(processedCell.getNeighbor(2))]);
				}
				if(cellBottlenecks.x3() > probeSize) {
					stack.push(bottlenecks.getBottlenecks()[identify(processedCell.getNeighbor(3))]);
				}
			}
		}
	}

	protected abstract boolean processCondition(int cellID);

	protected abstract void process(int cellID);
	
	private static int identify(Identifiable h) {
		return (h!=null)?h.getID():-1;
	}

}
