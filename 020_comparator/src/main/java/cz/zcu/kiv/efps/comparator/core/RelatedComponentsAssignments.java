/*
 * Looks up the value of an EFP on a required feature by reading a shared component graph. The
 * graph and the component name are fixed at construction. Each lookup rebuilds the feature vertex
 * for that component and walks the EFP vertices that point into it. When the matching EFP vertex
 * holds no value, the lookup goes one hop further back to another EFP vertex.
 */
package cz.zcu.kiv.efps.comparator.core;

import cz.zcu.kiv.efps.assignment.evaluator.RelatedAssignmentsFinder;
import cz.zcu.kiv.efps.assignment.types.Feature;
import cz.zcu.kiv.efps.assignment.values.EfpAssignedValue;
import cz.zcu.kiv.efps.comparator.core.graph.GraphVertexRepr;
import cz.zcu.kiv.efps.types.properties.EFP;

import java.util.Set;

import org.jgrapht.DirectedGraph;
import org.jgrapht.graph.DefaultEdge;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RelatedComponentsAssignments implements RelatedAssignmentsFinder {

    //graph of the loaded components
    private DirectedGraph<GraphVertexRepr, DefaultEdge> graph;

    // name of the current component
    private String component;

    private Logger logger;

    /**
     * RelatedComponentsAssignments is class that searches another component for related Assignment.
     *
     * @param graph graph of assignments
     * @param component name of the component
     */
    public RelatedComponentsAssignments(DirectedGraph<GraphVertexRepr, DefaultEdge> graph, String component) {
        logger = LoggerFactory.getLogger(this.getClass());
        this.graph = graph;
        this.component = component;
    }

    /**
     * Returns the first match in edge-set iteration order; if no matching EFP vertex leads to a
     * return, it throws IllegalArgumentException rather than returning null.
     */
    public EfpAssignedValue getConnectedAssignments(Feature requiredFeature, EFP requiredEfp) {

        // The lookup vertex must equal a vertex already in the graph, so equality on feature and
        // component name decides the match; incomingEdgesOf throws IllegalArgumentException for a
        // vertex the graph does not contain.
        GraphVertexRepr feature = new GraphVertexRepr(requiredFeature, component);

        Set<DefaultEdge> edges = graph.incomingEdgesOf(feature);

        for (DefaultEdge edge : edges) {
            GraphVertexRepr vertex = graph.getEdgeSource(edge);

            if (vertex.getVertexType().equals(GraphVertexRepr.VertexType.EFP) && vertex.getEfp().equals(requiredEfp)) {
                if (vertex.getAssignmentValue() != null) {
                    return vertex.getAssignmentValue();
                } else {
                    // No value on this vertex: take the first EFP vertex with an edge into it and
                    // return that vertex's value, which may itself be null; if there is no such
                    // vertex, the outer loop moves on to the next edge.
                    Set<DefaultEdge> edgesFromEfp = graph.incomingEdgesOf(vertex);

                    for (DefaultEdge edgeEfp : edgesFromEfp) {
                        GraphVertexRepr vertexEfp = graph.getEdgeSource(edgeEfp);

                        if (vertexEfp.getVertexType().equals(GraphVertexRepr.VertexType.EFP)) {
                            logger.debug("Return assignmentValue from : " + vertexEfp.getEfp().getName());
                            return vertexEfp.getAssignmentValue();
                        }
                    }
                }
            }

        }

        // Reached when no incoming edge comes from an EFP vertex equal to requiredEfp, or when
        // every such vertex has a null value and no EFP predecessor.
        logger.error("Vertex " + requiredEfp.toString() + "does not have a neighbor: " + component);
        throw new IllegalArgumentException("Vertex " + requiredEfp.getName() + " does not have neighbor in component: " + component);
    }
}
