package cz.zcu.kiv.efps.types.lr;

/**
 * A local registry (LR) the values of EFPs are assigned to.
 */
public class LR {

}
