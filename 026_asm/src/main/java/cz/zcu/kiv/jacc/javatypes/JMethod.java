package cz.zcu.kiv.jacc.javatypes;

import java.util.List;

/** A method of a class. */
public interface JMethod extends JMember, CanBeImported, JGenericDeclaration {

	/** The instruction by which a method is invoked */
	enum InvokeType {
		DYNAMIC, INTERFACE, SPECIAL, VIRTUAL, STATIC
	}

	/** @return the return type (the erasure of a generic type) */
	JClass getReturnType();

	/** @return the parameter types (the erasures of generic types) */
	JClass[] getParameterTypes();

	/** @return the parameter types as declared, with their generic arguments */
	List<JType> getGenericParameterTypes();

	/** @return the declared exception types */
	List<JType> getExceptionTypes();

	int getParametersCount();

	boolean isConstructor();
}
