package cz.zcu.kiv.jacc.javatypes.impl;

import cz.zcu.kiv.jacc.javatypes.JModifier;

import java.lang.reflect.Modifier;

/** The access flags of a class or a member. */
public class JModifierImpl implements JModifier {

	private final int modifiers;

	/** @param modifiers the access flags, as in the class file */
	public JModifierImpl(int modifiers) {
		this.modifiers = modifiers;
	}

	@Override
	public int getModifiers() {
		return modifiers;
	}

	@Override
	public boolean isStatic() {
		return Modifier.isStatic(modifiers);
	}

	@Override
	public boolean isFinal() {
		return Modifier.isFinal(modifiers);
	}
}
