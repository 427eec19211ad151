package cz.zcu.kiv.jacc.javatypes;

import java.util.Collection;
import java.util.Set;

/**
 * A class, an interface, an array or a primitive type of the type model.
 */
public interface JClass extends JType, IsTypeOf, CanBeImported, JGenericDeclaration {

	/** @return the source (a jar file, a folder, a JRE module) the class comes from */
	String getOrigin();

	/**
	 * @return true if the class was loaded from the surroundings of the loaded
	 *         data (only its place in the type hierarchy counts), false otherwise
	 */
	boolean isFromOutside();

	/**
	 * @return true if the class was loaded with its content, false if it is only
	 *         known by its name (a class used by the loaded data but not found)
	 */
	boolean isFullyRepresented();

	JModifier getModifiers();

	JPackage getPackage();

	/** @return the superclass, or null for java.lang.Object, interfaces and unknown superclasses */
	JClass getSuperclass();

	/** @return the implemented (for interfaces: extended) interfaces, mutable */
	Collection<JClass> getInterfaces();

	/** @return the declared fields, mutable */
	Collection<JField> getDeclaredFields();

	/** @return the declared methods, mutable */
	Collection<JMethod> getDeclaredMethods();

	/** @return the declared constructors, mutable */
	Collection<JMethod> getConstructors();

	/** @return the declared (member) inner classes, mutable */
	Collection<JClass> getInnerClasses();

	/** @return the classes used by this class and not fully represented, mutable */
	Set<JClass> getImports();

	void setOuterClass(JClass outerClass);

	boolean isArray();

	/** @return the element type of an array, null for other classes */
	JClass getComponentType();

	/**
	 * Returns the methods of the class with the ones inherited from its
	 * supertypes that the class does not override.
	 * @return the declared and inherited methods
	 * @throws cz.zcu.kiv.jacc.javatypes.impl.exceptions.JTypeNotPresentException
	 *             if a supertype is not fully represented
	 */
	JMemberList<JMethod> getMethods();
}
