package cz.zcu.kiv.jacc.javatypes;

/** An array of a parameterized type or of a type variable, such as T[]. */
public interface JGenericArrayType extends JType {

	JType getGenericComponentType();
}
