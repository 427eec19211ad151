package cz.zcu.kiv.efps.types.evaluator;

import cz.zcu.kiv.efps.types.datatypes.EfpValueType;
import cz.zcu.kiv.efps.types.properties.EFP;

/**
 * A value of an EFP, as it is handed to an evaluator.
 */
public class EfpValue {

    private EFP efp;

    private EfpValueType value;

    public EfpValue(EFP efp, EfpValueType value) {
        this.efp = efp;
        this.value = value;
    }

    public EFP getEfp() {
        return efp;
    }

    public EfpValueType getValue() {
        return value;
    }

}
