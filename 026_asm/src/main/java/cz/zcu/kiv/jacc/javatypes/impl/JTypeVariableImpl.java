package cz.zcu.kiv.jacc.javatypes.impl;

import cz.zcu.kiv.jacc.javatypes.JType;
import cz.zcu.kiv.jacc.javatypes.JTypeVariable;

import java.util.ArrayList;
import java.util.List;

/**
 * A type variable: either its declaration, with its bounds, or a use of it,
 * which has no bounds of its own (so that a bound such as
 * T extends Comparable&lt;T&gt; does not hold itself) and points to the declaration.
 */
public class JTypeVariableImpl implements JTypeVariable {

	private final String name;
	private final JTypeVariable declaration;
	private final List<JType> bounds = new ArrayList<JType>();

	/** Creates the declaration of a type variable */
	public JTypeVariableImpl(String name) {
		this(name, null);
	}

	/** Creates a use of the declared type variable */
	public JTypeVariableImpl(String name, JTypeVariable declaration) {
		this.name = name;
		this.declaration = declaration;
	}

	/** @return the declaration of a used type variable, null for a declaration */
	public JTypeVariable getDeclaration() {
		return declaration;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public List<JType> getBounds() {
		return bounds;
	}

	@Override
	public String toString() {
		return name;
	}
}
