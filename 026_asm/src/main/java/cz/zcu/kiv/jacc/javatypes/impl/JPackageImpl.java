package cz.zcu.kiv.jacc.javatypes.impl;

import cz.zcu.kiv.jacc.javatypes.JPackage;

/** A package, equal to the packages of the same name. */
public class JPackageImpl implements JPackage {

	private final String name;

	public JPackageImpl(String name) {
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public TypeOf getTypeOf() {
		return TypeOf.PACKAGE;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof JPackage && name.equals(((JPackage) obj).getName());
	}

	@Override
	public int hashCode() {
		return name.hashCode();
	}

	@Override
	public String toString() {
		return name;
	}
}
