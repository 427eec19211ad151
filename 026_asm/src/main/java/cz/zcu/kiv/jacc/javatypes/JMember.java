package cz.zcu.kiv.jacc.javatypes;

/** A member of a class: a field, a method or a constructor. */
public interface JMember extends IsTypeOf {

	String getName();

	JModifier getModifiers();

	JClass getDeclaringClass();
}
