package cz.zcu.kiv.jacc.loader.facades;

import cz.zcu.kiv.jacc.loader.JClassLoaderFacade;

/**
 * The loader facade for jar files and folders of class files, whose loaders
 * {@link cz.zcu.kiv.jacc.loader.JClassLoaderCreator#VARIABLE_DS_LOADER} creates.
 */
public class VariableDSLoaderFacade implements JClassLoaderFacade {

}
