package cz.zcu.kiv.felix;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.ServiceLoader;

import org.osgi.framework.Bundle;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

/**
 * Embedded Apache Felix for the integration tests: installs and starts the named bundle jars of the test class
 * path one after another, in the order given, and keeps a copy of everything printed to System.out meanwhile.
 */
public class EmbeddedFelix implements AutoCloseable {

	/** EventAdmin, SCR and the API bundles SCR needs. */
	public static final String[] HOST = { "org.apache.felix.eventadmin", "org.osgi.util.function",
			"org.osgi.util.promise", "org.osgi.service.component", "org.apache.felix.scr" };

	private final PrintStream stdout = System.out;
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	public final Framework framework;

	/**
	 * @param bundles artifact ids (jar name up to "-version") of the class path entries to start, in this order
	 */
	public EmbeddedFelix(String... bundles) throws Exception {
		System.setOut(new PrintStream(new OutputStream() {
			public void write(int b) {
				write(new byte[] { (byte) b }, 0, 1);
			}

			public void write(byte[] b, int off, int len) {
				stdout.write(b, off, len);
				synchronized (printed) {
					printed.write(b, off, len);
				}
			}
		}, true));
		Map<String, String> config = new HashMap<String, String>();
		config.put("org.osgi.framework.storage", new File(System.getProperty("basedir", "."), "target/felix-cache").getPath());
		config.put("org.osgi.framework.storage.clean", "onFirstInit");
		framework = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(config);
		framework.start();
		for (String name : bundles) {
			framework.getBundleContext().installBundle(jar(name)).start();
		}
	}

	/** Starts EventAdmin, SCR and its API bundles first, then the given bundles. */
	public static EmbeddedFelix withHost(String... bundles) throws Exception {
		String[] all = Arrays.copyOf(HOST, HOST.length + bundles.length);
		System.arraycopy(bundles, 0, all, HOST.length, bundles.length);
		return new EmbeddedFelix(all);
	}

	private static String jar(String artifactId) {
		for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
			File file = new File(entry);
			if (file.isFile() && file.getName().startsWith(artifactId + "-")) {
				return file.toURI().toString();
			}
		}
		throw new IllegalArgumentException("no bundle jar " + artifactId + " on the class path");
	}

	/** The installed bundle of this symbolic name, or null. */
	public Bundle bundle(String symbolicName) {
		for (Bundle b : framework.getBundleContext().getBundles()) {
			if (symbolicName.equals(b.getSymbolicName())) {
				return b;
			}
		}
		return null;
	}

	/** What was printed since the start. */
	public String printed() {
		synchronized (printed) {
			return printed.toString();
		}
	}

	/** Waits up to the given time until the printed text holds the given text; tells whether it does. */
	public boolean awaitPrinted(String text, long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		while (!printed().contains(text) && System.currentTimeMillis() < end) {
			Thread.sleep(20);
		}
		return printed().contains(text);
	}

	@Override
	public void close() throws Exception {
		framework.stop();
		framework.waitForStop(10000);
		System.setOut(stdout);
	}
}
