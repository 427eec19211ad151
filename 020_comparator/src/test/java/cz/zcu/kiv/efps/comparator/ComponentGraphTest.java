/*
 * Builds by hand a graph of a server and a client and checks VertexNeighborFinder, FeatureResult
 * and RelatedComponentsAssignments against it. Edges run from a component to each of its provided
 * features, from each required feature to its component, and from a provided feature to the
 * matching required one. The speed EFP forms its own path: providedStore, providedSpeed,
 * requiredSpeed, requiredStore. ILog has no provider, and IPing is matched without any EFP.
 */
package cz.zcu.kiv.efps.comparator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cz.zcu.kiv.efps.assignment.types.Feature;
import cz.zcu.kiv.efps.assignment.types.Feature.AssignmentSide;
import cz.zcu.kiv.efps.assignment.values.EfpAssignedValue;
import cz.zcu.kiv.efps.comparator.core.RelatedComponentsAssignments;
import cz.zcu.kiv.efps.comparator.core.graph.GraphVertexRepr;
import cz.zcu.kiv.efps.comparator.core.graph.VertexNeighborFinder;
import cz.zcu.kiv.efps.comparator.result.EfpEvalResult;
import cz.zcu.kiv.efps.comparator.result.FeatureResult;
import cz.zcu.kiv.efps.types.datatypes.EfpNumber;
import cz.zcu.kiv.efps.types.properties.EFP;
import cz.zcu.kiv.efps.types.properties.Meta;
import cz.zcu.kiv.efps.types.properties.SimpleEFP;

import org.jgrapht.DirectedGraph;
import org.jgrapht.graph.DefaultDirectedGraph;
import org.jgrapht.graph.DefaultEdge;
import org.junit.Test;

/**
 * Two components: "server" provides IStore (with the EFP speed) and IPing, "client" requires both and ILog.
 */
public class ComponentGraphTest {

    /**
     * Declared first because the vertex fields below call vertex() and feature() during
     * initialisation, and field initialisers run in textual order.
     */
    private final DirectedGraph<GraphVertexRepr, DefaultEdge> graph = new DefaultDirectedGraph<GraphVertexRepr, DefaultEdge>(DefaultEdge.class);
    private final EFP speed = new SimpleEFP("speed", EfpNumber.class, new Meta(), null, null);
    /**
     * An empty anonymous value; only its identity matters, which assertSame checks.
     */
    private final EfpAssignedValue serverSpeed = new EfpAssignedValue() { };

    private final GraphVertexRepr server = vertex(new GraphVertexRepr("server"));
    private final GraphVertexRepr client = vertex(new GraphVertexRepr("client"));
    /**
     * Provided and required IStore are separate vertices because Feature equality includes the
     * side.
     */
    private final GraphVertexRepr providedStore = feature("IStore", AssignmentSide.PROVIDED, server);
    private final GraphVertexRepr requiredStore = feature("IStore", AssignmentSide.REQUIRED, client);
    private final GraphVertexRepr providedPing = feature("IPing", AssignmentSide.PROVIDED, server);
    private final GraphVertexRepr requiredPing = feature("IPing", AssignmentSide.REQUIRED, client);
    private final GraphVertexRepr requiredLog = feature("ILog", AssignmentSide.REQUIRED, client);
    /**
     * EFP vertices are not built through feature(), so they get no edge to a component; the
     * constructor adds their edges.
     */
    private final GraphVertexRepr providedSpeed = vertex(new GraphVertexRepr(speed, serverSpeed, providedStore));
    /**
     * A null value, since the value of a required EFP comes from the providing side.
     */
    private final GraphVertexRepr requiredSpeed = vertex(new GraphVertexRepr(speed, null, requiredStore));

    /**
     * Each edge joins vertices already added by the field initialisers; JGraphT's addEdge rejects
     * an endpoint that is not in the graph.
     */
    public ComponentGraphTest() {
        graph.addEdge(providedStore, requiredStore);
        graph.addEdge(providedPing, requiredPing);
        graph.addEdge(providedStore, providedSpeed);
        graph.addEdge(providedSpeed, requiredSpeed);
        graph.addEdge(requiredSpeed, requiredStore);
    }

    private GraphVertexRepr vertex(GraphVertexRepr vertex) {
        graph.addVertex(vertex);
        return vertex;
    }

    /**
     * The edge points away from the component for a provided feature and toward it for a required
     * one, so the finder can tell the sides apart by direction.
     */
    private GraphVertexRepr feature(String id, AssignmentSide side, GraphVertexRepr component) {
        GraphVertexRepr feature = vertex(new GraphVertexRepr(new Feature(id, side), component.getCompName()));
        if (side == AssignmentSide.PROVIDED) {
            graph.addEdge(component, feature);
        } else {
            graph.addEdge(feature, component);
        }
        return feature;
    }

    @Test
    public void neighbours() {
        VertexNeighborFinder finder = new VertexNeighborFinder(graph);
        assertEquals("server", finder.findComponentByFeature(providedStore));
        assertEquals("client", finder.findComponentByFeature(requiredStore));
        assertSame(providedStore, finder.getMatchedFeature(requiredStore));
        assertSame(requiredStore, finder.getMatchedFeature(providedStore));
        assertNull(finder.getMatchedFeature(requiredLog));
        assertSame(providedSpeed, finder.getMatchEfp(requiredSpeed));
        assertSame(requiredSpeed, finder.getMatchEfp(providedSpeed));
        assertTrue(finder.haveEfpNeighbor(providedStore));
        assertTrue(finder.haveEfpNeighbor(requiredStore));
        assertFalse(finder.haveEfpNeighbor(providedPing));
    }

    @Test
    public void featureResults() {
        FeatureResult result = new FeatureResult(new VertexNeighborFinder(graph));
        // A required feature without a provider gives MISSING, while an unmatched provided feature
        // gives no result at all.
        assertEquals(EfpEvalResult.MatchingResult.MISSING, result.addNoMatchFeatureResult(requiredLog).getMatchingResult());
        assertNull(result.addNoMatchFeatureResult(providedPing));
        assertEquals(EfpEvalResult.MatchingResult.OK, result.addMatchFeatureResult(providedPing, requiredPing).getMatchingResult());
        // IStore has an EFP neighbour, so no feature-level result is expected for it here.
        assertNull("EFPs are compared elsewhere", result.addMatchFeatureResult(providedStore, requiredStore));
    }

    @Test
    public void connectedAssignments() {
        RelatedComponentsAssignments related = new RelatedComponentsAssignments(graph, "client");
        // A new Feature that is equal by identifier and side finds the client's required IStore.
        // The value returned is the server's, reached across the graph.
        assertSame(serverSpeed, related.getConnectedAssignments(new Feature("IStore", AssignmentSide.REQUIRED), speed));
        // IPing carries no speed EFP, so the lookup is expected to throw IllegalArgumentException.
        try {
            related.getConnectedAssignments(new Feature("IPing", AssignmentSide.REQUIRED), speed);
            fail("no EFP on IPing");
        } catch (IllegalArgumentException expected) {
        }
    }
}
