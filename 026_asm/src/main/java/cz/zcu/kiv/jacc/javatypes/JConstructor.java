package cz.zcu.kiv.jacc.javatypes;

/** A constructor of a class. */
public interface JConstructor extends JMethod {

}
