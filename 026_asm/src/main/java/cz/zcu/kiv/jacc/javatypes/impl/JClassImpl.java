package cz.zcu.kiv.jacc.javatypes.impl;

import cz.zcu.kiv.jacc.javatypes.HasParents;
import cz.zcu.kiv.jacc.javatypes.JClass;
import cz.zcu.kiv.jacc.javatypes.JField;
import cz.zcu.kiv.jacc.javatypes.JMemberList;
import cz.zcu.kiv.jacc.javatypes.JMethod;
import cz.zcu.kiv.jacc.javatypes.JModifier;
import cz.zcu.kiv.jacc.javatypes.JPackage;
import cz.zcu.kiv.jacc.javatypes.JParameterizedType;
import cz.zcu.kiv.jacc.javatypes.JTypeVariable;
import cz.zcu.kiv.jacc.javatypes.impl.exceptions.JClassNotFoundException;
import cz.zcu.kiv.jacc.javatypes.impl.exceptions.JTypeNotPresentException;

import java.lang.reflect.Modifier;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The class representation of the type model. Two classes are equal when they
 * have the same name.
 */
public class JClassImpl implements JClass, HasParents {

	private final JModifier modifiers;
	private final String name;
	private final boolean fullyRepresented;
	private JPackage jPackage;
	private JClass outerClass;
	private JMethod outerMethod;
	private String origin;
	private boolean fromOutside;
	private JClass superclass;
	private JClass objectClass;
	private Collection<JClass> interfaces = new ArrayList<JClass>();
	private final Collection<JField> declaredFields = new LinkedHashSet<JField>();
	private final Collection<JMethod> declaredMethods = new ArrayList<JMethod>();
	private final Collection<JMethod> constructors = new ArrayList<JMethod>();
	private final Collection<JClass> innerClasses = new LinkedHashSet<JClass>();
	private final Set<JClass> imports = new LinkedHashSet<JClass>();
	private List<JTypeVariable> typeParameters = new ArrayList<JTypeVariable>();
	private List<JParameterizedType> implementedParameters = new ArrayList<JParameterizedType>();
	private JClass componentType;
	private final Map<Map.Entry<JClass, JMethod>, ImporterTuple> importers = new HashMap<Map.Entry<JClass, JMethod>, ImporterTuple>();

	/** Creates a fully represented class (e.g. a primitive type) with no content */
	public JClassImpl(JModifier modifiers, String name) {
		this(modifiers, name, true);
	}

	protected JClassImpl(JModifier modifiers, String name, boolean fullyRepresented) {
		this.modifiers = modifiers;
		this.name = name;
		this.fullyRepresented = fullyRepresented;
		int n = name.lastIndexOf('.');
		this.jPackage = new JPackageImpl(n == -1 ? "" : name.substring(0, n));
	}

	/**
	 * Creates a class loaded from a class file.
	 * @param modifiers the access flags
	 * @param name the fully qualified name
	 * @param jPackage the package of the class
	 * @param outerClass the outer class of an inner class, or null
	 * @param origin the source the class comes from (a jar file, a folder...)
	 * @param inheritance true if the class is loaded from the surroundings of
	 *            the loaded data, only for the type hierarchy
	 */
	public static JClassImpl createClassRepresentation(JModifier modifiers, String name, JPackageImpl jPackage,
			JClass outerClass, String origin, boolean inheritance) {
		JClassImpl c = new JClassImpl(modifiers, name);
		c.jPackage = jPackage;
		c.outerClass = outerClass;
		c.origin = origin;
		c.fromOutside = inheritance;
		return c;
	}

	/**
	 * Creates an array class.
	 * @param name the name with the brackets, e.g. java.lang.String[][]
	 * @param componentType the element type of the array
	 * @param dimensions the number of dimensions, given by the brackets too
	 */
	public static JClass createArrayRepresentation(JModifier modifiers, String name, JClass componentType,
			int dimensions) {
		JClassImpl c = new JClassImpl(modifiers, name, componentType.isFullyRepresented());
		c.jPackage = componentType.getPackage();
		c.origin = componentType.getOrigin();
		c.componentType = componentType;
		return c;
	}

	/** Creates a class known only by its name */
	public static JClassImpl createNonFullyRepresented(String name) {
		return new JClassImpl(new JModifierImpl(Modifier.PUBLIC), name, false);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public TypeOf getTypeOf() {
		return TypeOf.TYPE;
	}

	@Override
	public String getOrigin() {
		return origin;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	@Override
	public boolean isFromOutside() {
		return fromOutside;
	}

	@Override
	public boolean isFullyRepresented() {
		return fullyRepresented;
	}

	@Override
	public JModifier getModifiers() {
		return modifiers;
	}

	@Override
	public JPackage getPackage() {
		return jPackage;
	}

	@Override
	public JClass getSuperclass() {
		return superclass;
	}

	@Override
	public void setSuperclass(JClass superclass) {
		this.superclass = superclass;
	}

	/** Sets java.lang.Object, the root of the class hierarchy */
	public void setObjectClass(JClass objectClass) {
		this.objectClass = objectClass;
	}

	@Override
	public Collection<JClass> getInterfaces() {
		return interfaces;
	}

	@Override
	public void setInterfaces(Collection<JClass> interfaces) {
		this.interfaces = interfaces;
	}

	@Override
	public Collection<JField> getDeclaredFields() {
		return declaredFields;
	}

	@Override
	public Collection<JMethod> getDeclaredMethods() {
		return declaredMethods;
	}

	@Override
	public Collection<JMethod> getConstructors() {
		return constructors;
	}

	@Override
	public Collection<JClass> getInnerClasses() {
		return innerClasses;
	}

	@Override
	public Set<JClass> getImports() {
		return imports;
	}

	@Override
	public void setOuterClass(JClass outerClass) {
		this.outerClass = outerClass;
	}

	/** Sets the method in which a local or an anonymous class is declared */
	public void setOuterMethod(JMethod outerMethod) {
		this.outerMethod = outerMethod;
	}

	@Override
	public List<JTypeVariable> getTypeParameters() {
		return typeParameters;
	}

	public void setTypeParameters(List<JTypeVariable> typeParameters) {
		this.typeParameters = typeParameters;
	}

	/** Sets the parameterized supertypes, e.g. Comparable&lt;String&gt; */
	public void setImplementedParameters(List<JParameterizedType> implementedParameters) {
		this.implementedParameters = implementedParameters;
	}

	@Override
	public boolean isArray() {
		return componentType != null;
	}

	@Override
	public JClass getComponentType() {
		return componentType;
	}

	@Override
	public ImporterTuple addImporter(JClass importer, JMethod importerMethod) {
		return importers.computeIfAbsent(new AbstractMap.SimpleImmutableEntry<JClass, JMethod>(importer, importerMethod),
				key -> new ImporterTuple());
	}

	@Override
	public JMemberList<JMethod> getMethods() {
		JMemberList<JMethod> methods = new JMemberListImpl<JMethod>(declaredMethods);
		List<JClass> supertypes = new ArrayList<JClass>(interfaces);
		supertypes.add(0, superclass != null ? superclass : objectClass);
		for (JClass supertype : supertypes) {
			if (supertype == null) {
				continue;
			}
			if (!supertype.isFullyRepresented()) {
				throw new JTypeNotPresentException(supertype.getName(), new JClassNotFoundException(supertype.getName()));
			}
			for (JMethod inherited : supertype.getMethods()) {
				if (!Modifier.isPrivate(inherited.getModifiers().getModifiers()) && !overridden(methods, inherited)) {
					methods.add(inherited);
				}
			}
		}
		return methods;
	}

	private boolean overridden(List<JMethod> methods, JMethod inherited) {
		for (JMethod m : methods) {
			if (m.getName().equals(inherited.getName()) && Arrays.equals(m.getParameterTypes(), inherited.getParameterTypes())) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof JClass && name.equals(((JClass) obj).getName());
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
