/*
 * An ArrayList of class members that can also look a member up by its name.
 */
package cz.zcu.kiv.jacc.javatypes.impl;

import cz.zcu.kiv.jacc.javatypes.JMember;
import cz.zcu.kiv.jacc.javatypes.JMemberList;

import java.util.ArrayList;
import java.util.Collection;

/** A list of members of a class. */
public class JMemberListImpl<T extends JMember> extends ArrayList<T> implements JMemberList<T> {

	private static final long serialVersionUID = 1L;

	public JMemberListImpl() {
	}

	public JMemberListImpl(Collection<? extends T> members) {
		super(members);
	}

	@Override
	public T findByName(String name) {
		// Scans in list order and returns the first name match, so among overloads only the
		// earliest is found; returns null when nothing matches.
		for (T member : this) {
			if (member.getName().equals(name)) {
				return member;
			}
		}
		return null;
	}
}
