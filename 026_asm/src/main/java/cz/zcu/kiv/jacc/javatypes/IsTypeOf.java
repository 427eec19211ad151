package cz.zcu.kiv.jacc.javatypes;

/** An element of the type model that tells which kind of element it is. */
public interface IsTypeOf {

	/** The kinds of the elements of the type model */
	enum TypeOf {
		TYPE, CONSTRUCTOR, FIELD, METHOD, PACKAGE
	}

	/** @return the kind of this element */
	TypeOf getTypeOf();
}
