package cz.zcu.kiv.comav.loaders.ejb3;

/**
 * Constants of the EJB3 loader and its components.
 */
public interface Ejb3Constants {
    /** Path of the EJB3 component model in the loader's jar. */
    String EJB3_MODEL_PATH = "/cz/zcu/kiv/comav/loaders/ejb3/EJB3.entmm";
}
