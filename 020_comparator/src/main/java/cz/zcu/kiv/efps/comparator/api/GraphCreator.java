/*
 * Supplies a directed GraphVertexRepr graph of the same type that ComponentEvaluator.evaluate
 * takes.
 */
package cz.zcu.kiv.efps.comparator.api;

import cz.zcu.kiv.efps.comparator.core.graph.GraphVertexRepr;

import org.jgrapht.DirectedGraph;
import org.jgrapht.graph.DefaultEdge;

public interface GraphCreator {
    DirectedGraph<GraphVertexRepr, DefaultEdge> create();
}
