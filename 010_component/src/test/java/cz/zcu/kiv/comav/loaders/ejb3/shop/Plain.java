package cz.zcu.kiv.comav.loaders.ejb3.shop;

/** A class without EJB annotations. */
public class Plain {
}
