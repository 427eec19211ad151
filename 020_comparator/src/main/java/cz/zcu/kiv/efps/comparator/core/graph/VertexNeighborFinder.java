/*
 * Finds the vertex next to a given feature or EFP vertex in the component graph, choosing the edge
 * direction from the feature's assignment side. Provided and required vertices sit at opposite
 * ends of edges. Each method therefore scans incoming edges for one side and outgoing edges for
 * the other, and filters the neighbours by vertex type. It returns the first match in edge-set
 * order, or null or false when nothing matches.
 */
package cz.zcu.kiv.efps.comparator.core.graph;

import cz.zcu.kiv.efps.assignment.types.Feature;

import java.util.Set;

import org.jgrapht.DirectedGraph;
import org.jgrapht.graph.DefaultEdge;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VertexNeighborFinder {

    /**
     * Shared graph read by every lookup and never modified here, so the results depend entirely on
     * the edges the caller built.
     */
    private DirectedGraph<GraphVertexRepr, DefaultEdge> graph;
    private Logger logger;

    /**
     * VertexNeighborFinder is class that is used to find neighbours of instance GraphVertexRepr class
     *
     * @param graph DirectedGraph of GraphVertexRepr
     */
    public VertexNeighborFinder(DirectedGraph<GraphVertexRepr, DefaultEdge> graph) {
        this.graph = graph;
        this.logger = LoggerFactory.getLogger(VertexNeighborFinder.class);
    }

    /**
     * Find neighbour Component vertex for Feature vertex
     *
     * @param featureVertex feature vertex with side REQUIRED or PROVIDED
     * @return component name
     */
    public String findComponentByFeature(GraphVertexRepr featureVertex) {

        logger.debug("Finding component neighbor for feature : " + featureVertex.getFeature().getIdentifier());
        // Only PROVIDED takes this branch; any other side, REQUIRED included, falls to the
        // outgoing-edge scan below.
        if (featureVertex.getFeature().getSide().equals(Feature.AssignmentSide.PROVIDED)) {
            // A provided feature has its component as an edge source (component to feature), so
            // its incoming edges are scanned.
            Set<DefaultEdge> edges = graph.incomingEdgesOf(featureVertex);

            for (DefaultEdge edge : edges) {
                GraphVertexRepr vertex = graph.getEdgeSource(edge);

                if (vertex.getVertexType().equals(GraphVertexRepr.VertexType.COMPONENT)) {
                    logger.debug("Return " + vertex.getCompName());
                    return vertex.getCompName();
                }
            }
        } else {
            // A required feature points at its component (feature to component), so its outgoing
            // edges are scanned.
            Set<DefaultEdge> edges = graph.outgoingEdgesOf(featureVertex);

            for (DefaultEdge edge : edges) {
                GraphVertexRepr vertex = graph.getEdgeTarget(edge);

                if (vertex.getVertexType().equals(GraphVertexRepr.VertexType.COMPONENT)) {
                    logger.debug("Return " + vertex.getCompName());
                    return vertex.getCompName();
                }
            }
        }
        // Null means no COMPONENT vertex lies in the checked direction, so callers must handle it.
        logger.debug("Return null");
        return null;
    }

    /**
     * Get feature vertex for given feature vertex
     *
     * @param feature feature vertex
     * @return feature vertex
     */
    public GraphVertexRepr getMatchedFeature(GraphVertexRepr feature) {
        logger.debug("Finding match feature for feature : " + feature.getFeature().getIdentifier());
        // A required feature is reached from its matching feature, so its incoming edges are
        // scanned; any other side reaches its match through outgoing edges.
        if (feature.getFeature().getSide().equals(Feature.AssignmentSide.REQUIRED)) {
            Set<DefaultEdge> edges = graph.incomingEdgesOf(feature);

            for (DefaultEdge edge : edges) {
                GraphVertexRepr vertex = graph.getEdgeSource(edge);

                if (vertex.getVertexType().equals(GraphVertexRepr.VertexType.FEATURE)) {
                    logger.debug("Return " + vertex.getFeature().getIdentifier());
                    return vertex;
                }
            }
        } else {
            Set<DefaultEdge> edges = graph.outgoingEdgesOf(feature);

            for (DefaultEdge edge : edges) {
                GraphVertexRepr vertex = graph.getEdgeTarget(edge);

                if (vertex.getVertexType().equals(GraphVertexRepr.VertexType.FEATURE)) {
                    logger.debug("Return " + vertex.getFeature().getIdentifier());
                    return vertex;
                }
            }
        }
        // Null means the feature has no FEATURE neighbour in the checked direction, for example an
        // unconnected required feature.
        logger.debug("Return null");
        return null;
    }

    /**
     * Get EFP vertex for given EFP vertex
     *
     * @param efp EFP vertex
     * @return EFP vertex
     */
    public GraphVertexRepr getMatchEfp(GraphVertexRepr efp) {
        logger.debug("Finding match efp for efp : " + efp.getEfp().getName());
        // The side is taken from the feature the EFP is attached to, so the EFP vertex must have a
        // connected feature. A required-side EFP is matched through an incoming edge from another
        // EFP, and a provided-side EFP through an outgoing edge.
        if (efp.getConnectFeature().getFeature().getSide().equals(Feature.AssignmentSide.REQUIRED)) {
            Set<DefaultEdge> edges = graph.incomingEdgesOf(efp);

            for (DefaultEdge edge : edges) {
                GraphVertexRepr vertex = graph.getEdgeSource(edge);

                if (vertex.getVertexType().equals(GraphVertexRepr.VertexType.EFP)) {
                    logger.debug("Return " + vertex.getEfp().getName());
                    return vertex;
                }
            }
        } else {
            Set<DefaultEdge> edges = graph.outgoingEdgesOf(efp);

            for (DefaultEdge edge : edges) {
                GraphVertexRepr vertex = graph.getEdgeTarget(edge);

                if (vertex.getVertexType().equals(GraphVertexRepr.VertexType.EFP)) {
                    logger.debug("Return " + vertex.getEfp().getName());
                    return vertex;
                }
            }
        }
        // Null when no EFP vertex lies in the checked direction.
        logger.debug("Return null");
        return null;
    }

    /**
     * Determines if vertex have neighbor vertex with type EFP
     *
     * @param vertex feature vertex
     * @return true if vertex have neighbor vertex with type EFP, false otherwise
     */
    public boolean haveEfpNeighbor(GraphVertexRepr vertex) {
        logger.debug("Finding if feature have efp neighbor feature : " + vertex.getFeature().getIdentifier());
        // The directions here are the reverse of the matching methods. An EFP is looked for as a
        // target of a provided feature and as a source pointing into a required feature, the same
        // direction RelatedComponentsAssignments reads.
        if (vertex.getFeature().getSide().equals(Feature.AssignmentSide.PROVIDED)) {
            Set<DefaultEdge> edges = graph.outgoingEdgesOf(vertex);

            for (DefaultEdge edge : edges) {
                GraphVertexRepr ver = graph.getEdgeTarget(edge);

                if (ver.getVertexType().equals(GraphVertexRepr.VertexType.EFP)) {
                    logger.debug("Return true");
                    return true;
                }
            }
        } else {
            Set<DefaultEdge> edges = graph.incomingEdgesOf(vertex);

            for (DefaultEdge edge : edges) {
                GraphVertexRepr ver = graph.getEdgeSource(edge);

                if (ver.getVertexType().equals(GraphVertexRepr.VertexType.EFP)) {
                    logger.debug("Return true");
                    return true;
                }
            }
        }
        // Also false when the vertex has no edges at all in the checked direction.
        logger.debug("Return false");
        return false;
    }
}
