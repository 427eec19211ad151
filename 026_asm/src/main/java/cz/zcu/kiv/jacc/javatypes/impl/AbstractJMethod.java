/*
 * Holds the shared state of a method or constructor in the type model: modifiers, name, declaring
 * class, generic signature parts and invoke instruction. Types are stored as declared and erased
 * on demand, so getReturnType and getParameterTypes compute erased values on each call. Equality
 * rests on runtime class, declaring class, name and erased parameter types. The hash code uses
 * only the parameter count of the signature, which keeps it consistent with equals. Importers are
 * recorded as one ImporterTuple per pair of importing class and importing method.
 */
package cz.zcu.kiv.jacc.javatypes.impl;

import cz.zcu.kiv.jacc.javatypes.JClass;
import cz.zcu.kiv.jacc.javatypes.JMethod;
import cz.zcu.kiv.jacc.javatypes.JModifier;
import cz.zcu.kiv.jacc.javatypes.JType;
import cz.zcu.kiv.jacc.javatypes.JTypeVariable;
import cz.zcu.kiv.jacc.javatypes.utils.JavatypesUtils;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The common part of methods and constructors. Two methods are equal when they
 * are of one kind and have the same class, name and parameter types (erased).
 */
public abstract class AbstractJMethod implements JMethod {

	private final JModifier modifiers;
	private final String name;
	private final JClass owner;
	private JType returnType;
	/**
	 * Declared, possibly generic, types. The setters replace the list object itself, and the
	 * getters hand that same list out.
	 */
	private List<JType> parameterTypes = new ArrayList<JType>();
	private List<JType> exceptionTypes = new ArrayList<JType>();
	private List<JTypeVariable> typeParameters = new ArrayList<JTypeVariable>();
	private InvokeType invokeType;
	/**
	 * Keyed by the (class, method) pair. SimpleImmutableEntry compares both parts, so the same
	 * pair always maps to one tuple.
	 */
	private final Map<Map.Entry<JClass, JMethod>, ImporterTuple> importers = new HashMap<Map.Entry<JClass, JMethod>, ImporterTuple>();

	protected AbstractJMethod(JModifier modifiers, String name, JClass owner) {
		this.modifiers = modifiers;
		this.name = name;
		this.owner = owner;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public JModifier getModifiers() {
		return modifiers;
	}

	@Override
	public JClass getDeclaringClass() {
		return owner;
	}

	@Override
	public JClass getReturnType() {
		// The return type is stored as declared and erased on each call.
		return JavatypesUtils.erasure(returnType);
	}

	public void setReturnType(JType returnType) {
		this.returnType = returnType;
	}

	@Override
	public JClass[] getParameterTypes() {
		// A fresh array on each call, where position i holds the erasure of declared parameter i.
		JClass[] result = new JClass[parameterTypes.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = JavatypesUtils.erasure(parameterTypes.get(i));
		}
		return result;
	}

	@Override
	public List<JType> getGenericParameterTypes() {
		return parameterTypes;
	}

	public void setParameterTypes(List<JType> parameterTypes) {
		this.parameterTypes = parameterTypes;
	}

	@Override
	public List<JType> getExceptionTypes() {
		return exceptionTypes;
	}

	public void setExceptionTypes(List<JType> exceptionTypes) {
		this.exceptionTypes = exceptionTypes;
	}

	@Override
	public List<JTypeVariable> getTypeParameters() {
		return typeParameters;
	}

	public void setTypeParameters(List<JTypeVariable> typeParameters) {
		this.typeParameters = typeParameters;
	}

	/** Sets the instruction by which the method is invoked, null if unknown */
	public void setInvokeType(InvokeType invokeType) {
		this.invokeType = invokeType;
	}

	@Override
	public int getParametersCount() {
		return parameterTypes.size();
	}

	@Override
	public ImporterTuple addImporter(JClass importer, JMethod importerMethod) {
		// Returns the stored tuple for a known pair, or else creates and stores one, so repeated
		// calls with one pair get the same object.
		return importers.computeIfAbsent(new AbstractMap.SimpleImmutableEntry<JClass, JMethod>(importer, importerMethod),
				key -> new ImporterTuple());
	}

	@Override
	public boolean equals(Object obj) {
		// Compares exact runtime classes, so objects of two different subclasses are never equal.
		if (obj == null || obj.getClass() != getClass()) {
			return false;
		}
		AbstractJMethod m = (AbstractJMethod) obj;
		// Modifiers and return type take no part in equality. Parameters are compared element-wise
		// after erasure, so generic arguments take no part either.
		return name.equals(m.name) && owner.equals(m.owner) && Arrays.equals(getParameterTypes(), m.getParameterTypes());
	}

	@Override
	public int hashCode() {
		// Uses the parameter count instead of the types. Equal methods have erased arrays of one
		// length, hence equal counts, so equal objects hash alike.
		return 31 * (31 * owner.hashCode() + name.hashCode()) + parameterTypes.size();
	}

	@Override
	public String toString() {
		// Arrays.toString gives "[a, b]", and turning every bracket into a parenthesis yields
		// "owner#name(a, b)".
		return owner.getName() + "#" + name + Arrays.toString(getParameterTypes()).replace('[', '(').replace(']', ')');
	}
}
