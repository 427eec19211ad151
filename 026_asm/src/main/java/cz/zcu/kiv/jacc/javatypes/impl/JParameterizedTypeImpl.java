/*
 * Pairs a raw type with its type arguments and renders both in source form.
 */
package cz.zcu.kiv.jacc.javatypes.impl;

import cz.zcu.kiv.jacc.javatypes.JParameterizedType;
import cz.zcu.kiv.jacc.javatypes.JType;

import java.util.List;

/** A generic class with its type arguments. */
public class JParameterizedTypeImpl implements JParameterizedType {

	private final JType rawType;
	private final List<JType> actualTypeArguments;

	public JParameterizedTypeImpl(JType rawType, List<JType> actualTypeArguments) {
		this.rawType = rawType;
		this.actualTypeArguments = actualTypeArguments;
	}

	@Override
	public JType getRawType() {
		return rawType;
	}

	@Override
	public List<JType> getActualTypeArguments() {
		return actualTypeArguments;
	}

	@Override
	public String getName() {
		// Gives raw<args>: raw java.util.Map with arguments java.lang.String and T yields
		// java.util.Map<java.lang.String, T>, and no arguments yield java.util.Map<>.
		StringBuilder sb = new StringBuilder(rawType.getName()).append('<');
		for (int i = 0; i < actualTypeArguments.size(); i++) {
			// The separator is added before every argument but the first, so there is no trailing
			// comma.
			sb.append(i > 0 ? ", " : "").append(actualTypeArguments.get(i).getName());
		}
		return sb.append('>').toString();
	}

	@Override
	public String toString() {
		return getName();
	}
}
