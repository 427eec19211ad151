package cz.zcu.kiv.efps.types.datatypes;

/**
 * An EFP type representing an interval with two points.
 *
 * @param <T> the point type 
 */
public interface EfpInterval<T> extends EfpValueType {

	/**
	 * @return the lowest bound of the interval
	 */
    T getLow ();

    /**
	 * @return the highest bound of the interval
	 */
    T getHigh ();
	
}
