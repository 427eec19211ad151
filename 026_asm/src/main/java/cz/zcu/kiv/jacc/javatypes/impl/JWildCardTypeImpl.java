/*
 * Holds the upper and lower bound lists of a wildcard and renders it in source form.
 */
package cz.zcu.kiv.jacc.javatypes.impl;

import cz.zcu.kiv.jacc.javatypes.JType;
import cz.zcu.kiv.jacc.javatypes.JWildCardType;

import java.util.List;

/** A wildcard type argument. */
public class JWildCardTypeImpl implements JWildCardType {

	private final List<JType> upperBounds;
	private final List<JType> lowerBounds;

	public JWildCardTypeImpl(List<JType> upperBounds, List<JType> lowerBounds) {
		this.upperBounds = upperBounds;
		this.lowerBounds = lowerBounds;
	}

	@Override
	public List<JType> getLowerBounds() {
		return lowerBounds;
	}

	@Override
	public List<JType> getUpperBounds() {
		return upperBounds;
	}

	@Override
	public String getName() {
		// Both lists must be non-null because isEmpty is called on them. Only the first bound is
		// named, and upper bounds win when both lists hold bounds.
		if (!upperBounds.isEmpty()) {
			return "? extends " + upperBounds.get(0).getName();
		}
		if (!lowerBounds.isEmpty()) {
			return "? super " + lowerBounds.get(0).getName();
		}
		// Two empty lists give an unbounded wildcard.
		return "?";
	}

	@Override
	public String toString() {
		return getName();
	}
}
