package cz.zcu.kiv.jacc.javatypes.impl;

import java.lang.reflect.Modifier;

/**
 * A class that a loader of exports did not find: it is known only by its name
 * and comes from no origin.
 */
public class JNullClass extends JClassImpl {

	public JNullClass(String name) {
		super(new JModifierImpl(Modifier.PUBLIC), name, false);
	}
}
