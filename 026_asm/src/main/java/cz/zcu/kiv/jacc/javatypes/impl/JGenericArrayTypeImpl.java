/*
 * Wraps a generic component type and names the array by adding brackets to the component's name.
 */
package cz.zcu.kiv.jacc.javatypes.impl;

import cz.zcu.kiv.jacc.javatypes.JGenericArrayType;
import cz.zcu.kiv.jacc.javatypes.JType;

/** An array of a parameterized type or of a type variable. */
public class JGenericArrayTypeImpl implements JGenericArrayType {

	private final JType genericComponentType;

	public JGenericArrayTypeImpl(JType genericComponentType) {
		this.genericComponentType = genericComponentType;
	}

	@Override
	public JType getGenericComponentType() {
		return genericComponentType;
	}

	@Override
	public String getName() {
		// Each level of nesting adds one pair: an array whose component is named T[] is named
		// T[][].
		return genericComponentType.getName() + "[]";
	}

	@Override
	public String toString() {
		return getName();
	}
}
