/*
 * Enumerates the states a fiber can take, from initialization to termination.
 */
package cz.zcu.kiv.ppr.msloup.kernel;

public enum FiberState {
	INITIALIZED, RUNABLE, RUNNING, BLOCKED, SLEEPED, TERMINATED
}
