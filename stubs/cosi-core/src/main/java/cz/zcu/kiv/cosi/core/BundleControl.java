package cz.zcu.kiv.cosi.core;

/**
 * Stand-in for CoSi's bundle control: the framework starts and stops a bundle through it.
 */
public interface BundleControl {

	void start(BundleContext context) throws Exception;

	void stop(BundleContext context) throws Exception;
}
