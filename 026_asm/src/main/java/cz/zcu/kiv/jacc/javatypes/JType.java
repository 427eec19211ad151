package cz.zcu.kiv.jacc.javatypes;

/** A Java type: a class, a parameterized type, a type variable, a wildcard or a generic array. */
public interface JType {

	/** @return the name of the type, a fully qualified one for classes */
	String getName();
}
