/*
 * Models a constructor as a method whose name comes from its owner class and whose kind is
 * CONSTRUCTOR.
 */
package cz.zcu.kiv.jacc.javatypes.impl;

import cz.zcu.kiv.jacc.javatypes.JClass;
import cz.zcu.kiv.jacc.javatypes.JConstructor;
import cz.zcu.kiv.jacc.javatypes.JModifier;

/** A constructor; its name is the simple name of its class. */
public class JConstructorImpl extends AbstractJMethod implements JConstructor {

	public JConstructorImpl(JModifier modifiers, JClass owner) {
		// Cuts after the later of the last '.' and '$': a.b.Outer$Inner gives Inner, and a name
		// with neither gives index 0, the whole name.
		super(modifiers, owner.getName().substring(Math.max(owner.getName().lastIndexOf('.'),
				owner.getName().lastIndexOf('$')) + 1), owner);
	}

	@Override
	public TypeOf getTypeOf() {
		return TypeOf.CONSTRUCTOR;
	}

	@Override
	public boolean isConstructor() {
		return true;
	}
}
