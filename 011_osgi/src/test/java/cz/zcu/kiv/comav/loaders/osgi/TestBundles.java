package cz.zcu.kiv.comav.loaders.osgi;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

/**
 * Bundle jars written by the tests: a manifest (header lines) and entries (name, content pairs).
 */
class TestBundles {

	/**
	 * entries alternate name and content, so an odd count overruns the array. Manifest-Version
	 * goes first, and every header, the last one included, ends with a newline: Manifest skips a
	 * last line left unterminated.
	 */
	static File jar(File dir, String name, String[] headers, String... entries) throws Exception {
		StringBuilder text = new StringBuilder("Manifest-Version: 1.0\n");
		for (String header : headers) {
			text.append(header).append('\n');
		}
		Manifest manifest = new Manifest(new ByteArrayInputStream(text.toString().getBytes("UTF-8")));
		File jar = new File(dir, name);
		// JarOutputStream writes the manifest as the first entry. Closing the stream completes the
		// jar file.
		try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar), manifest)) {
			for (int i = 0; i < entries.length; i += 2) {
				out.putNextEntry(new JarEntry(entries[i]));
				out.write(entries[i + 1].getBytes("UTF-8"));
			}
		}
		return jar;
	}

	/** Exports test.api 1.5.0 and test.old 1.0.0; provides test.api.Store through Spring-DM. */
	static File provider(File dir) throws Exception {
		// The singleton:=true directive must be stripped for the consumer's Require-Bundle to
		// match test.provider. Version 1.5.0 satisfies both the consumer's [1.0,2.0) import and
		// its bundle-version="1.0", a lone version meaning 1.0 or higher.
		return jar(dir, "provider.jar", new String[] { "Bundle-Name: Store provider",
				"Bundle-SymbolicName: test.provider; singleton:=true", "Bundle-Version: 1.5.0",
				"Export-Package: test.api;version=\"1.5.0\", test.old;version=\"1.0.0\"" },
				"META-INF/spring/context.xml", "<beans xmlns:osgi=\"http://www.springframework.org/schema/osgi\">"
						+ "<osgi:service interface=\"test.api.Store\"><osgi:service-properties>"
						+ "<entry key=\"kind\" value=\"disk\"/></osgi:service-properties></osgi:service></beans>");
	}

	/** Imports test.api [1.0,2.0) and test.old [2.0,3.0), requires test.provider and (Declarative Services) test.api.Store. */
	static File consumer(File dir) throws Exception {
		// Bundle-Localization is named without the .properties suffix, and %name resolves through
		// that file to "Store user".
		return jar(dir, "consumer.jar", new String[] { "Bundle-Name: %name", "Bundle-SymbolicName: test.consumer",
				"Bundle-Version: 0.9.0", "Bundle-Localization: OSGI-INF/l10n/consumer",
				"Import-Package: test.api;version=\"[1.0,2.0)\",test.old;version=\"[2.0,3.0)\"",
				"DynamicImport-Package: test.dyn.*", "Require-Bundle: test.provider;bundle-version=\"1.0\"",
				"Service-Component: OSGI-INF/*.xml" },
				"OSGI-INF/l10n/consumer.properties", "name=Store user",
				"OSGI-INF/component.xml", "<scr:component xmlns:scr=\"http://www.osgi.org/xmlns/scr/v1.1.0\">"
						+ "<reference name=\"store\" interface=\"test.api.Store\" cardinality=\"0..n\"/></scr:component>");
	}
}
