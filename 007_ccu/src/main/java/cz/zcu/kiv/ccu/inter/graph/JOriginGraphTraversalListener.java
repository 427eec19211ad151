package cz.zcu.kiv.ccu.inter.graph;

import java.util.HashSet;
import java.util.Set;
import java.util.Stack;

import org.jgrapht.event.EdgeTraversalEvent;
import org.jgrapht.event.TraversalListenerAdapter;
import org.jgrapht.event.VertexTraversalEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JOriginGraphTraversalListener extends TraversalListenerAdapter<JOriginVertex, JOriginEdge> {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    private Stack<JOriginEdge> stackedEdges;

    private DirectedOriginGraph originGraph;
    private Set<JOriginVertex> visitedOriginVertexes;

    public JOriginGraphTraversalListener(DirectedOriginGraph originGraph) {
        this.originGraph = originGraph;
        stackedEdges = new Stack<>();
        visitedOriginVertexes = new HashSet<>();
    }

    @Override
    public void edgeTraversed(EdgeTraversalEvent<JOriginVertex, JOriginEdge> e) {

        JOriginEdge actEdge = e.getEdge();

        JOriginVertex sourceOriginVertex = originGraph.getEdgeSource(actEdge);
        JOriginVertex targetOriginVertex = originGraph.getEdgeTarget(actEdge);

        String sourceOrigin = sourceOriginVertex.getOrigin();
        String targetOrigin = targetOriginVertex.getOrigin();
        logger.trace("Traversing origin edge: {} -> {}.", sourceOrigin, targetOrigin);

        /*
         * update target origin state
         */

        DependencyState sourceOriginState = sourceOriginVertex.getState();
        DependencyState edgeState = actEdge.getState();

        logger.trace("source origin state: {}", sourceOriginState);
        logger.trace("edge state: {}", actEdge.getState());

        DependencyState targetOriginNewState = getDependencyState(sourceOriginState, edgeState);

        logger.trace("target origin possible new state: {}", targetOriginNewState);

        targetOriginVertex.getState().updateToMostImportantState(targetOriginNewState);

        if (visitedOriginVertexes.contains(targetOriginVertex)) {

            logger.trace("Origin was already visited: {}.", targetOrigin);

            correctUsage(sourceOriginVertex, actEdge, targetOriginVertex);

            backwardStep(actEdge);

        } else {

            visitedOriginVertexes.add(targetOriginVertex);

            logger.trace("Origin was marked as visited: {}.", targetOrigin);

            stackedEdges.push(actEdge);
        }
    }

    /**
     * Marks non-selected origins as selected, if they depend on selected origin
     */
    private void correctUsage(JOriginVertex sourceOriginVertex, JOriginEdge originEdge, JOriginVertex targetOriginVertex) {

        logger.trace("Spreading usage SELECTED from origin: {}.", sourceOriginVertex.getOrigin());

        if (targetOriginVertex.getOrigin().equals(DirectedOriginGraph.NULL_ORIGIN)) {
            return;
        }

        DependencyState sourceOriginVertexState = sourceOriginVertex.getState();
        DependencyState originEdgeState = originEdge.getState();
        DependencyState targetOriginVertexState = targetOriginVertex.getState();

        if (sourceOriginVertexState.isSelected() && originEdgeState.isSelected() &&
                !targetOriginVertexState.isSelected() && visitedOriginVertexes.contains(targetOriginVertex)) {

            logger.trace("Origin {} set as SELECTED.", targetOriginVertex.getOrigin());

            targetOriginVertex.getState().setSelected();

            Set<JOriginEdge> outGoingEdges = originGraph.outgoingEdgesOf(targetOriginVertex);
            for (JOriginEdge outGoingEdge : outGoingEdges) {
                correctUsage(targetOriginVertex, outGoingEdge, originGraph.getEdgeTarget(outGoingEdge));
            }
        }
    }

    /**
     * Sets the resulting target origin state depending on the source origin state and the edge state.
     * <p>
     *      The selection flag is the logical AND of the selection flags of both states,
     *      the compatibility flag is taken from the edge state.
     * </p>
     * @param sourceOriginState state of the source origin
     * @param edgeState  state of the edge
     */
    private DependencyState getDependencyState(DependencyState sourceOriginState, DependencyState edgeState) {
        return new DependencyState(sourceOriginState.isSelected() && edgeState.isSelected(), edgeState.isCompatible());
    }

    @Override
    public void vertexFinished(VertexTraversalEvent<JOriginVertex> e) {

        if (!stackedEdges.isEmpty()) {
            backwardStep(stackedEdges.pop());
        }
    }

    /**
     * Performs back step in the traversing process to the given edge
     * <p>
     *     Checks the source origin. If the edge is incompatible
     *     the source origin will be marked as problematic.
     * </p>
     * @param actEdge edge, to which we will perform the back step
     */
    private void backwardStep(JOriginEdge actEdge) {

        JOriginVertex sourceOriginVertex = originGraph.getEdgeSource(actEdge);
        JOriginVertex targetOriginVertex = originGraph.getEdgeTarget(actEdge);

        logger.trace("Backtracking from origin: {}.", targetOriginVertex.getOrigin());

        if (!actEdge.getState().isCompatible()) {
            sourceOriginVertex.getState().setProblematic();
        }
    }
}
