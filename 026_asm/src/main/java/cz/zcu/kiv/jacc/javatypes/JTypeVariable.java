package cz.zcu.kiv.jacc.javatypes;

import java.util.List;

/** A type variable, such as T in List&lt;T&gt;. */
public interface JTypeVariable extends JType {

	/** @return the bounds of the variable, mutable */
	List<JType> getBounds();
}
