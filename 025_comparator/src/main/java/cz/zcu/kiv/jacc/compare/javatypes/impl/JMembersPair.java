package cz.zcu.kiv.jacc.compare.javatypes.impl;

import cz.zcu.kiv.jacc.javatypes.JMember;
import cz.zcu.kiv.typesCmp.JComparable;

import java.util.ArrayList;

/**
 * The members of the same name (and parameter count) from two member lists.
 * 
 * @param <T> the member type
 */
public class JMembersPair<T extends JMember> implements JComparable {

	private ArrayList<T> objects1;
	private ArrayList<T> objects2;

	/** Empty lists are kept as null */
	public JMembersPair(ArrayList<T> objects1, ArrayList<T> objects2) {
		this.objects1 = objects1 == null || objects1.isEmpty() ? null : objects1;
		this.objects2 = objects2 == null || objects2.isEmpty() ? null : objects2;
	}

	public ArrayList<T> getObjects1() {
		return objects1;
	}

	public ArrayList<T> getObjects2() {
		return objects2;
	}
}
