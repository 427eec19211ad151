package cz.zcu.kiv.efps.comparator.result;

import cz.zcu.kiv.efps.assignment.types.Feature;
import cz.zcu.kiv.efps.comparator.core.graph.GraphVertexRepr;
import cz.zcu.kiv.efps.comparator.core.graph.VertexNeighborFinder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FeatureResult {

    private VertexNeighborFinder finder;
    private Logger logger;

    /**
     * FeatureResult is result class for feature vertex
     *
     * @param finder class for finding neighbour for vertex
     */
    public FeatureResult(VertexNeighborFinder finder) {
        this.finder = finder;
        this.logger = LoggerFactory.getLogger(FeatureResult.class);
    }

    /**
     * log feature without matched pair from other component
     *
     * @param vertex feature vertex without matched feature in connected component
     */
    public EfpEvalResult addNoMatchFeatureResult(GraphVertexRepr vertex) {
        logger.debug("Feature without neighbor : " + vertex.getFeature().getIdentifier());
        if (vertex.getFeature().getSide().equals(Feature.AssignmentSide.PROVIDED)) {
            return null;
        }
        EfpEvalResult log = new EfpEvalResult(vertex.getConnectCompName(), vertex.getFeature(), EfpEvalResult.MatchingResult.MISSING, this.invertSide(vertex.getFeature().getSide()));
        return log;
    }

    /**
     * log feature and its matched feature, when comparasion result should be "feature match".
     *
     * @param vertex feature vertex
     * @param matchFeature a matched feature to vertex
     */
    public EfpEvalResult addMatchFeatureResult(GraphVertexRepr vertex, GraphVertexRepr matchFeature) {
        if (finder.haveEfpNeighbor(vertex) || finder.haveEfpNeighbor(matchFeature)) {
            return null;
        }
        logger.debug("Two matched features : " + vertex.getFeature().getIdentifier() + " and " + matchFeature.getFeature().getIdentifier());
        EfpEvalResult log = new EfpEvalResult(vertex.getConnectCompName(), matchFeature.getConnectCompName(), vertex.getFeature(), EfpEvalResult.MatchingResult.OK);
        return log;
    }

    /**
     * invert side
     * @param side side to be inverted
     * @return {Feature.AssignmentSide.PROVIDED} for REQUIRED and {Feature.AssignmentSide.REQUIRED} for PROVIDED
     */
    private Feature.AssignmentSide invertSide(Feature.AssignmentSide side) {
        if (side.equals(Feature.AssignmentSide.PROVIDED)) {
            return Feature.AssignmentSide.REQUIRED;
        } else {
            return Feature.AssignmentSide.PROVIDED;
        }
    }
}
