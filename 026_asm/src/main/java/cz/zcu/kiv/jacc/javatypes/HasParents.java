package cz.zcu.kiv.jacc.javatypes;

import java.util.Collection;

/** A class whose supertypes can be set. */
public interface HasParents {

	void setSuperclass(JClass superclass);

	void setInterfaces(Collection<JClass> interfaces);
}
