/*
 * Holds only a package name, which JClassImpl sets to empty for a class without a dot, and reports
 * the PACKAGE kind.
 */
package cz.zcu.kiv.jacc.javatypes.impl;

import cz.zcu.kiv.jacc.javatypes.JPackage;

/** A package. */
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
}
