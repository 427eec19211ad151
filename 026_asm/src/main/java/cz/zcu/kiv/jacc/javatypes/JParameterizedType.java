package cz.zcu.kiv.jacc.javatypes;

import java.util.List;

/** A generic class with its type arguments, such as List&lt;String&gt;. */
public interface JParameterizedType extends JType {

	JType getRawType();

	List<JType> getActualTypeArguments();
}
