/*
 * A directed graph of origin vertices that finds vertices by origin and merges repeated edges
 * instead of rejecting them.
 */
package cz.zcu.kiv.ccu.inter.graph;

import org.jgrapht.DirectedGraph;

public interface DirectedOriginGraph extends DirectedGraph<JOriginVertex, JOriginEdge> {

    String START_ORIGIN = "start origin";
    /**
     * A single static instance shared by every graph, starting selected and compatible.
     */
    JOriginVertex START_VERTEX = new JOriginVertex(DirectedOriginGraph.START_ORIGIN, DependencyState.getCompatibleInstance());
    String NULL_ORIGIN = "ORIGIN NOT FOUND";

    boolean addOrUpdateEdge(JOriginVertex sourceOriginVertex, JOriginVertex targetOriginVertex, JOriginEdge originEdge);

    JOriginVertex getVertex(String origin);
    JOriginVertex addVertex(String origin);
}
