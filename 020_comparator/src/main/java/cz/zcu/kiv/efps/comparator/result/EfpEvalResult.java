package cz.zcu.kiv.efps.comparator.result;

import cz.zcu.kiv.efps.assignment.types.Feature;

/**
 * One result of the comparison of components: how a feature of a component
 * matches the other components.
 */
public class EfpEvalResult {

    public enum MatchingResult {
        OK, MISSING
    }

    private String component;
    private String otherComponent;
    private Feature feature;
    private MatchingResult result;
    private Feature.AssignmentSide side;

    /**
     * A result for a feature of one component.
     *
     * @param component name of the component
     * @param feature the feature
     * @param result the result
     * @param side the side on which the result applies
     */
    public EfpEvalResult(String component, Feature feature, MatchingResult result, Feature.AssignmentSide side) {
        this.component = component;
        this.feature = feature;
        this.result = result;
        this.side = side;
    }

    /**
     * A result for a feature matched between two components.
     *
     * @param component name of the component
     * @param otherComponent name of the component with the matched feature
     * @param feature the feature
     * @param result the result
     */
    public EfpEvalResult(String component, String otherComponent, Feature feature, MatchingResult result) {
        this.component = component;
        this.otherComponent = otherComponent;
        this.feature = feature;
        this.result = result;
    }

    public MatchingResult getMatchingResult() {
        return result;
    }

    @Override
    public String toString() {
        return component + (otherComponent != null ? " - " + otherComponent : "") + ": " + feature.getIdentifier()
                + " " + result + (side != null ? " (" + side + ")" : "");
    }
}
