/*
 * Defines how a directed graph of GraphVertexRepr vertices joined by DefaultEdge is evaluated into
 * a list of EfpEvalResult entries.
 */
package cz.zcu.kiv.efps.comparator.api;

import cz.zcu.kiv.efps.comparator.core.graph.GraphVertexRepr;
import cz.zcu.kiv.efps.comparator.result.EfpEvalResult;

import java.util.List;

import org.jgrapht.DirectedGraph;
import org.jgrapht.graph.DefaultEdge;

public interface ComponentEvaluator {
    public List<EfpEvalResult> evaluate(DirectedGraph<GraphVertexRepr, DefaultEdge> graphVertexRepr);

}
