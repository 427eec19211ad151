package cz.zcu.kiv.comav.core.export.loaders;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Class is somehow working around the java non-reified generics.
 * It cast given variable to another variable type. This is useful
 * instead of duplicate code for various types, static method has strong type (e.q. method has strong type
 * of List<Component>, but underlying list is List<Object>.
 * 
 *
 */
public class Cast {

	/**
	 * If List l is null, create an empty list.
	 * Otherwise, perform generic casting of list.
	 * 
	 * @param l The list to cast.
	 * @return The same list with the requested element type, or a new empty list.
	 */
	@SuppressWarnings("unchecked")
	public static <T> List<T> toGeneric(List<T> l) {
		if (l == null) {
			return new ArrayList<T>();
		}
		
		return (List<T>) l;
	}
	
	/**
	 * If Set s is null, create an empty set.
	 * Otherwise, perform generic casting of set.
	 * 
	 * @param s The set to cast.
	 * @return The same set with the requested element type, or a new empty set.
	 */
	@SuppressWarnings("unchecked")
	public static <T> Set<T> toGeneric(Set<?> s) {
		if (s == null) {
			return new HashSet<T>();
		}
		
		return (Set<T>) s;
	}
}
