package cz.zcu.kiv.guica.support;

import java.util.logging.Level;

/**
 * Stand-in for the GUICA host's logger: DEBUG goes to java.util.logging's FINE (not shown by default),
 * ERROR to SEVERE.
 */
public final class Logger {

	private static final java.util.logging.Logger LOG = java.util.logging.Logger.getLogger("cz.zcu.kiv.guica");

	private Logger() {
	}

	public static void DEBUG(String message) {
		LOG.fine(message);
	}

	public static void ERROR(String message) {
		LOG.severe(message);
	}

	public static void ERROR(String message, Throwable error) {
		LOG.log(Level.SEVERE, message, error);
	}
}
