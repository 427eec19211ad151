/*
 * Builds the origin graph on JGraphT's base graph plus a map from origin string to vertex.
 * addVertex fills the map, so getVertex and addVertex(String) reuse one vertex per origin.
 * addOrUpdateEdge then links vertices, folding a repeated edge's state into the edge already
 * present.
 */
package cz.zcu.kiv.ccu.inter.graph;

import java.util.HashMap;
import java.util.Map;

import org.jgrapht.EdgeFactory;
import org.jgrapht.graph.AbstractBaseGraph;
import org.jgrapht.graph.ClassBasedEdgeFactory;

public class DirectedOriginGraphImpl extends AbstractBaseGraph<JOriginVertex, JOriginEdge> implements DirectedOriginGraph {

    /**
     * Keeps the first vertex registered for each origin; later equal vertices do not replace it.
     */
    private Map<String, JOriginVertex> originVertexMap;

    private static final long serialVersionUID = 1L;

    public DirectedOriginGraphImpl(Class<? extends JOriginEdge> edgeClass) {
        this(new ClassBasedEdgeFactory<JOriginVertex, JOriginEdge>(edgeClass));
    }

    /**
     * Construct a new graph without multiple edges and loops.
     *
     * @param ef the edge factory of the new graph.
     */
    public DirectedOriginGraphImpl(EdgeFactory<JOriginVertex, JOriginEdge> ef) {
        super(ef, false, false);
        originVertexMap = new HashMap<>();
    }

    @Override
    public boolean addVertex(JOriginVertex originVertex) {

        if (!originVertexMap.containsKey(originVertex.getOrigin())) {
            originVertexMap.put(originVertex.getOrigin(), originVertex);
        }

        return super.addVertex(originVertex);
    }

    @Override
    public JOriginVertex getVertex(String origin) {
        return originVertexMap.get(origin);
    }

    @Override
    public JOriginVertex addVertex(String origin) {

        JOriginVertex originVertex = getVertex(origin);

        if (originVertex == null) {
            originVertex = new JOriginVertex(origin);
            // Goes through the overridden addVertex so the map and the graph stay in step; new
            // vertices start unselected and compatible.
            addVertex(originVertex);
        }

        return originVertex;
    }

    @Override
    public boolean addOrUpdateEdge(JOriginVertex sourceOriginVertex, JOriginVertex targetOriginVertex, JOriginEdge originEdge) {

        JOriginEdge containedEdge = getEdge(sourceOriginVertex, targetOriginVertex);

        if (containedEdge != null) {

            // The passed edge is dropped and only its state is merged; for example, a later
            // incompatible edge marks the kept edge incompatible.
            containedEdge.getState().updateToMostImportantState(originEdge.getState());

            return false;
        }

        super.addEdge(sourceOriginVertex, targetOriginVertex, originEdge);

        return true;
    }
}
