package cz.zcu.kiv.jacc.javatypes.utils;

import cz.zcu.kiv.jacc.javatypes.JClass;
import cz.zcu.kiv.jacc.javatypes.JGenericArrayType;
import cz.zcu.kiv.jacc.javatypes.JParameterizedType;
import cz.zcu.kiv.jacc.javatypes.JType;
import cz.zcu.kiv.jacc.javatypes.JTypeVariable;
import cz.zcu.kiv.jacc.javatypes.JWildCardType;
import cz.zcu.kiv.jacc.javatypes.impl.JClassImpl;
import cz.zcu.kiv.jacc.javatypes.impl.JModifierImpl;
import cz.zcu.kiv.jacc.javatypes.impl.JTypeVariableImpl;

import java.lang.reflect.Modifier;
import java.util.List;

/** Helpers for the type model. */
public final class JavatypesUtils {

	private JavatypesUtils() {
	}

	/** @return the fully qualified name of a class of the package, the short name in the default package */
	public static String fullClassName(String packageName, String shortClassName) {
		return packageName == null || packageName.isEmpty() ? shortClassName : packageName + "." + shortClassName;
	}

	/**
	 * Returns the erasure of a type: a class stays, a parameterized type gives
	 * its raw class, a type variable or a wildcard its first bound (else
	 * java.lang.Object), a generic array the array of the erased component.
	 */
	public static JClass erasure(JType type) {
		if (type == null || type instanceof JClass) {
			return (JClass) type;
		}
		if (type instanceof JParameterizedType) {
			return erasure(((JParameterizedType) type).getRawType());
		}
		if (type instanceof JGenericArrayType) {
			return arrayOf(erasure(((JGenericArrayType) type).getGenericComponentType()));
		}
		List<JType> bounds = null;
		if (type instanceof JTypeVariableImpl && ((JTypeVariableImpl) type).getDeclaration() != null) {
			bounds = ((JTypeVariableImpl) type).getDeclaration().getBounds();
		} else if (type instanceof JTypeVariable) {
			bounds = ((JTypeVariable) type).getBounds();
		} else if (type instanceof JWildCardType) {
			bounds = ((JWildCardType) type).getUpperBounds();
		}
		if (bounds != null && !bounds.isEmpty()) {
			return erasure(bounds.get(0));
		}
		return new JClassImpl(new JModifierImpl(Modifier.PUBLIC), "java.lang.Object");
	}

	/** @return the array class whose component is the given class */
	public static JClass arrayOf(JClass component) {
		JClass element = component.isArray() ? component.getComponentType() : component;
		String name = component.getName() + "[]";
		int dimensions = (name.length() - element.getName().length()) / 2;
		return JClassImpl.createArrayRepresentation(new JModifierImpl(Modifier.PUBLIC), name, element, dimensions);
	}
}
