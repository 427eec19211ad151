/*
 * Renders Java elements as text. Packages, fields and classes give just their names. Methods and
 * constructors go through methodString, which picks parts by bits of the level: 1 adds the
 * declaring class and "#", 2 adds the name with parentheses, 4 adds the return type and parameter
 * types, and 8 adds the parameter count. For example, level 7 for method foo of class p.C
 * returning void with parameters int and String gives "p.C#void foo(int, String)".
 */
package cz.zcu.kiv.ccu.tostring;

import cz.zcu.kiv.jacc.javatypes.JClass;
import cz.zcu.kiv.jacc.javatypes.JConstructor;
import cz.zcu.kiv.jacc.javatypes.JField;
import cz.zcu.kiv.jacc.javatypes.JMethod;
import cz.zcu.kiv.jacc.javatypes.JPackage;
import cz.zcu.kiv.jacc.javatypes.JType;

/**
 * Implementation of the class {@link AbstractToString}.
 */
public class DefaultToString extends AbstractToString {

	// Inherit doc, @see AbstractToString#packageTypeToString
	@Override
	protected String packageTypeToString(JPackage typeOf, int level) {
		return typeOf.getName();
	}

	// Inherit doc, @see AbstractToString#methodTypeToString
	@Override
	protected String methodTypeToString(JMethod typeOf, int level) {
		return methodString(typeOf, level);
	}

	// Inherit doc, @see AbstractToString#fieldTypeToString
	@Override
	protected String fieldTypeToString(JField typeOf, int level) {
		return typeOf.getName();
	}

	// Inherit doc, @see AbstractToString#constructorToString
	@Override
	protected String constructorToString(JConstructor typeOf, int level) {
		// JConstructor is passed as a JMethod here; its isConstructor check in methodString
		// suppresses the return type.
		return methodString(typeOf, level);
	}

	// Inherit doc, @see AbstractToString#typeToString
	@Override
	protected String typeToString(JClass typeOf, int level) {
		return typeOf.getName();
	}

	@Override
	protected String getClassMethodNameSeparator() {
		return "#";
	}

	private String methodString(JMethod jMethod, int level) {
		String text = "";
		if (set(level, 1)) {
			text += jMethod.getDeclaringClass().getName() + getClassMethodNameSeparator();
		}
		if (set(level, 4) && !jMethod.isConstructor()) {
			text += jMethod.getReturnType().getName() + " ";
		}
		if (set(level, 2)) {
			text += jMethod.getName() + "(";
			if (set(level, 4)) {
				for (JType param : jMethod.getParameterTypes()) {
					text += param.getName() + ", ";
				}
				// Removes the trailing ", " left by the loop. With no parameters, the text ends
				// with "(", so nothing is cut.
				if (text.charAt(text.length() - 2) == ',') {
					text = text.substring(0, text.length() - 2);
				}
			}
			if (set(level, 8)) {
				// The count is written inside the parentheses: level 10 on a two-parameter method
				// foo gives "foo(2)".
				text += jMethod.getParametersCount();
			}
			text += ")";
		}
		// The trim drops the trailing space when the return type is the last part, as with level
		// 4, which gives "void".
		return text.trim();
	}

	// Checks that all bits of the bitmap are set in the level.
	private boolean set(int level, int bitmap) {
		// For example, level 5 passes bitmaps 1 and 4 but fails bitmap 2.
		return (level & bitmap) == bitmap;
	}

}
