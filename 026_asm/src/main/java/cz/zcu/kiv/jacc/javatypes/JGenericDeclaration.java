package cz.zcu.kiv.jacc.javatypes;

import java.util.List;

/** A class or a method that declares type variables. */
public interface JGenericDeclaration {

	/** @return the declared type variables, in the order of declaration */
	List<JTypeVariable> getTypeParameters();
}
