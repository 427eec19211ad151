package cz.zcu.kiv.jacc.javatypes.utils;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Helpers for collections. */
public final class CollectionUtils {

	private CollectionUtils() {
	}

	/** Adds the value to the set stored under the key, creating the set first if there is none */
	public static <K, V> void addSet(Map<K, Set<V>> map, K key, V value) {
		Set<V> set = map.get(key);
		if (set == null) {
			set = new HashSet<V>();
			map.put(key, set);
		}
		set.add(value);
	}
}
