package cz.zcu.kiv.jacc.javatypes;

/** A field of a class. */
public interface JField extends JMember, CanBeImported {

	/** @return the type of the field (the erasure of a generic type) */
	JClass getType();
}
