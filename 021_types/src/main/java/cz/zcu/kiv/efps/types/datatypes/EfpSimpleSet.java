package cz.zcu.kiv.efps.types.datatypes;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple set contains only simple value types.
 */
public class EfpSimpleSet extends EfpSet implements EfpSimpleType<Object[]> {

    private EfpSimpleSet() {
        ;
    }

    /**
     * Creates a new instance of set using the given objects.
     *
     * @param items all the members of the set
     */
    public EfpSimpleSet(EfpSimpleType<?>... items) {
        super(items);
    }

    public final Object[] getValue() {
        List<Object> items = new ArrayList<Object>();
        List<EfpValueType> types = super.getItems();
        for (EfpValueType type : types) {
            items.add(((EfpSimpleType) type).getValue());
        }
        return items.toArray();
    }
    
}
