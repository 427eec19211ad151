package cz.zcu.kiv.jacc.javatypes;

import java.util.List;

/** A wildcard type argument, such as ? extends Number. */
public interface JWildCardType extends JType {

	List<JType> getLowerBounds();

	List<JType> getUpperBounds();
}
