package cz.zcu.kiv.jacc.loader;

/** The entry to the loaders for a dependency injection container. */
public interface JClassLoaderFacade {

}
