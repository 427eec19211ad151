package cz.zcu.kiv.jacc.javatypes;

import java.util.List;

/** A list of members of a class. */
public interface JMemberList<T extends JMember> extends List<T> {

	/** @return the first member of the given name, or null */
	T findByName(String name);
}
