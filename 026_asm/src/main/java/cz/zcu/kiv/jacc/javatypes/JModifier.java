package cz.zcu.kiv.jacc.javatypes;

/** The access flags of a class or a member, as in {@link java.lang.reflect.Modifier}. */
public interface JModifier {

	int getModifiers();

	boolean isStatic();

	boolean isFinal();
}
