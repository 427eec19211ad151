package cz.zcu.kiv.jacc.javatypes.impl;

import cz.zcu.kiv.jacc.javatypes.JClass;
import cz.zcu.kiv.jacc.javatypes.JField;
import cz.zcu.kiv.jacc.javatypes.JMethod;
import cz.zcu.kiv.jacc.javatypes.JModifier;
import cz.zcu.kiv.jacc.javatypes.JType;
import cz.zcu.kiv.jacc.javatypes.utils.JavatypesUtils;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;

/** A field; two fields are equal when their classes and names are. */
public class JFieldImpl implements JField {

	private final JModifier modifiers;
	private final String name;
	private final JClass owner;
	private final JType type;
	private final Map<Map.Entry<JClass, JMethod>, ImporterTuple> importers = new HashMap<Map.Entry<JClass, JMethod>, ImporterTuple>();

	/**
	 * @param type the declared type, generic or not
	 * @param constValue the constant value of the field, or null (not kept)
	 */
	public JFieldImpl(JModifier modifiers, String name, JClass owner, JType type, Object constValue) {
		this.modifiers = modifiers;
		this.name = name;
		this.owner = owner;
		this.type = type;
	}

	/** Creates a field of a class that is only known by its use */
	public static JField createFieldRepresentation(JModifier modifiers, String name, JClass owner, JClass type) {
		return new JFieldImpl(modifiers, name, owner, type, null);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public JModifier getModifiers() {
		return modifiers;
	}

	@Override
	public JClass getDeclaringClass() {
		return owner;
	}

	@Override
	public JClass getType() {
		return JavatypesUtils.erasure(type);
	}

	@Override
	public TypeOf getTypeOf() {
		return TypeOf.FIELD;
	}

	@Override
	public ImporterTuple addImporter(JClass importer, JMethod importerMethod) {
		return importers.computeIfAbsent(new AbstractMap.SimpleImmutableEntry<JClass, JMethod>(importer, importerMethod),
				key -> new ImporterTuple());
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof JField)) {
			return false;
		}
		JField f = (JField) obj;
		return name.equals(f.getName()) && owner.equals(f.getDeclaringClass());
	}

	@Override
	public int hashCode() {
		return 31 * owner.hashCode() + name.hashCode();
	}

	@Override
	public String toString() {
		return type.getName() + " " + owner.getName() + "." + name;
	}
}
