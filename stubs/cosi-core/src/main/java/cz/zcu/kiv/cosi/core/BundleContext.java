package cz.zcu.kiv.cosi.core;

/**
 * Stand-in for CoSi's bundle context, handed to a BundleControl; no member of it is used.
 */
public interface BundleContext {
}
