/*
 * Models an ordinary method: it is built like its base class, reports the METHOD kind and is never
 * a constructor.
 */
package cz.zcu.kiv.jacc.javatypes.impl;

import cz.zcu.kiv.jacc.javatypes.JClass;
import cz.zcu.kiv.jacc.javatypes.JModifier;

/** A method. */
public class JMethodImpl extends AbstractJMethod {

	public JMethodImpl(JModifier modifiers, String name, JClass owner) {
		super(modifiers, name, owner);
	}

	@Override
	public TypeOf getTypeOf() {
		return TypeOf.METHOD;
	}

	@Override
	public boolean isConstructor() {
		return false;
	}
}
