package cz.zcu.kiv.efps.assignment.types;

/**
 * A feature of a component (e.g. an interface or a service) which the component
 * either provides or requires.
 */
public class Feature {

    /**
     * The side of a component the feature is on.
     */
    public enum AssignmentSide {
        PROVIDED, REQUIRED
    }

    private String identifier;
    private AssignmentSide side;

    /**
     * @param identifier the identifier of the feature, the same on both sides
     * @param side the side of the component
     */
    public Feature(String identifier, AssignmentSide side) {
        this.identifier = identifier;
        this.side = side;
    }

    public String getIdentifier() {
        return identifier;
    }

    public AssignmentSide getSide() {
        return side;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Feature)) {
            return false;
        }
        Feature other = (Feature) o;
        return identifier.equals(other.identifier) && side == other.side;
    }

    @Override
    public int hashCode() {
        return 31 * identifier.hashCode() + side.hashCode();
    }
}
