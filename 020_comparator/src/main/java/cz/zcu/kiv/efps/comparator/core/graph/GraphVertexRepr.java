package cz.zcu.kiv.efps.comparator.core.graph;

import cz.zcu.kiv.efps.assignment.types.Feature;
import cz.zcu.kiv.efps.assignment.values.EfpAssignedValue;
import cz.zcu.kiv.efps.types.properties.EFP;

import java.util.Objects;

/**
 * A vertex of the graph of compared components: a component, a feature of a component,
 * or an EFP on a feature with its assigned value.
 * Vertices are equal when they represent the same component, feature of a component or EFP on a feature.
 */
public class GraphVertexRepr {

    public enum VertexType {
        COMPONENT, FEATURE, EFP
    }

    private VertexType vertexType;
    private String compName;
    private Feature feature;
    private EFP efp;
    private EfpAssignedValue assignmentValue;
    private GraphVertexRepr connectFeature;

    /**
     * Creates a component vertex.
     *
     * @param componentName name of the component
     */
    public GraphVertexRepr(String componentName) {
        this.vertexType = VertexType.COMPONENT;
        this.compName = componentName;
    }

    /**
     * Creates a feature vertex.
     *
     * @param feature the feature
     * @param componentName name of the component the feature belongs to
     */
    public GraphVertexRepr(Feature feature, String componentName) {
        this.vertexType = VertexType.FEATURE;
        this.feature = feature;
        this.compName = componentName;
    }

    /**
     * Creates an EFP vertex.
     *
     * @param efp the EFP
     * @param assignmentValue the value assigned to the EFP, null if the value comes from the other side
     * @param connectFeature the feature vertex the EFP is on
     */
    public GraphVertexRepr(EFP efp, EfpAssignedValue assignmentValue, GraphVertexRepr connectFeature) {
        this.vertexType = VertexType.EFP;
        this.efp = efp;
        this.assignmentValue = assignmentValue;
        this.connectFeature = connectFeature;
    }

    public VertexType getVertexType() {
        return vertexType;
    }

    /**
     * @return name of the component of a component vertex
     */
    public String getCompName() {
        return compName;
    }

    /**
     * @return name of the component a feature vertex belongs to
     */
    public String getConnectCompName() {
        return compName;
    }

    public Feature getFeature() {
        return feature;
    }

    public EFP getEfp() {
        return efp;
    }

    public EfpAssignedValue getAssignmentValue() {
        return assignmentValue;
    }

    /**
     * @return the feature vertex an EFP vertex is on
     */
    public GraphVertexRepr getConnectFeature() {
        return connectFeature;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GraphVertexRepr)) {
            return false;
        }
        GraphVertexRepr other = (GraphVertexRepr) o;
        return vertexType == other.vertexType && Objects.equals(compName, other.compName)
                && Objects.equals(feature, other.feature) && Objects.equals(efp, other.efp)
                && Objects.equals(connectFeature, other.connectFeature);
    }

    @Override
    public int hashCode() {
        return Objects.hash(vertexType, compName, feature, efp, connectFeature);
    }
}
