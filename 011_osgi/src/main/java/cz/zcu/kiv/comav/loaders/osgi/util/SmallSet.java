package cz.zcu.kiv.comav.loaders.osgi.util;

import java.util.AbstractSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class SmallSet extends AbstractSet implements Iterator {
	protected Object e1;
	protected Object e2;

	public static final Set EMPTY_SET = new SmallSet(null,null);

	/**
	 * Creates new <code>SmallSet</code>. Parameter <code>e2</code>
	 * is optional, so can have <code>null</code> value.
	 *
	 * @param e1 first element of a set
	 * @param e2 second element of a set (optional)
	 */
	public SmallSet(Object e1, Object e2) {
		this.e1 = e1;
		this.e2 = e2;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @return iterator over this <code>Set</code>
	 */
	@Override
	public Iterator iterator() {
		return new SmallSet(e1, e2);
	}

	/**
	 * {@inheritDoc}
	 *
	 * @return size of this <code>Set</code>
	 */
	@Override
	public int size() {
		return (e1 == null) ? 0 : ((e2 == null) ? 1 : 2);
	}

	/**
	 * {@inheritDoc}
	 *
	 * @return <code>true</code>, if this set is not empty and <code>next()</code> method can be called safely.
	 */
	@Override
	public boolean hasNext() {
		return e1 != null;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @return next element in this set,
	 */
	@Override
	public Object next() {
		Object e = e1;
		e1 = e2;
		e2 = null;
		return e;
	}
	
	/**
	 * Remove current element from set.
	 * WARNING: this method is not implemented, thus does nothing !!
	 */
	@Override
	public void remove() {}

	/**
	 * Creates union of this set with another set.
	 *
	 * @param s set to union with
	 * @return union of both sets
	 */
	public Set union(SmallSet s) {
		if ((s.e1 == e1) && (s.e2 == e2) ||
				(s.e1 == e2) && (s.e2 == e1)) return this;
		if (s.e1 == null) return this;
		if (e1 == null) return s;
		if (s.e2 == null) {
			if (e2 == null) return new SmallSet(e1, s.e1);
			if ((s.e1 == e1) || (s.e1 == e2)) return this;
		}
		if ((e2 == null) && ((e1 == s.e1) || (e1 == s.e2))) return s;
		HashSet<Object> r = new HashSet<Object>(4);
		r.add(e1);
		if (e2 != null) r.add(e2);
		r.add(s.e1);
		if (s.e2 != null) r.add(s.e2);
		return r;
	}
}
