package cz.zcu.kiv.osgi.bundleCmp;

import cz.zcu.kiv.jacc.loader.TestJars;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.jar.Manifest;

/**
 * Builds versions of a small bundle "demo.shapes": it exports demo.api (the
 * interface Shape, whose body is given), keeps demo.impl private, imports
 * org.other, requires the bundle demo.base and has a DS component providing
 * Shape and referencing org.other.Thing.
 */
public final class TestBundles {

	/**
	 * Declarative Services descriptor: the component square provides demo.api.Shape and references
	 * org.other.Thing.
	 */
	private static final String COMPONENT = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
			+ "<scr:component xmlns:scr=\"http://www.osgi.org/xmlns/scr/v1.1.0\" name=\"square\">"
			+ "<implementation class=\"demo.impl.Square\"/>"
			+ "<service><provide interface=\"demo.api.Shape\"/></service>"
			+ "<reference name=\"thing\" interface=\"org.other.Thing\"/></scr:component>";

	private TestBundles() {
	}

	/**
	 * Builds the bundle jar.
	 * @param shapeBody members of the interface demo.api.Shape
	 */
	public static File shapes(File dir, String jarName, String symbolicName, String shapeBody) throws IOException {
		// Each call builds in a fresh folder, so two versions never share compiled classes.
		File tmp = Files.createTempDirectory(dir.toPath(), "build").toFile();
		// Thing is compiled first and put on the class path of the second compile.
		File other = TestJars.compile(tmp, null, "org/other/Thing.java", "package org.other; public class Thing {}");
		Path classes = TestJars.compile(tmp, other.getPath(),
				"demo/api/Shape.java", "package demo.api; public interface Shape { " + shapeBody + " }",
				"demo/impl/Square.java", "package demo.impl; public abstract class Square implements demo.api.Shape {"
						+ " protected org.other.Thing thing; }").toPath();
		Files.createDirectories(classes.resolve("OSGI-INF"));
		Files.writeString(classes.resolve("OSGI-INF/square.xml"), COMPONENT);
		// Every header line ends in a newline, because Manifest does not parse an unterminated
		// last line.
		String headers = "Manifest-Version: 1.0\nBundle-ManifestVersion: 2\nBundle-Name: Shapes\n"
				+ "Bundle-SymbolicName: " + symbolicName + ";singleton:=true\nBundle-Version: 1.0.0\n"
				+ "Export-Package: demo.api;version=\"1.0\"\nImport-Package: org.other;version=\"[1.0,2.0)\"\n"
				+ "Require-Bundle: demo.base;bundle-version=\"1.0\"\nService-Component: OSGI-INF/*.xml\n";
		Manifest manifest = new Manifest(new ByteArrayInputStream(headers.getBytes(StandardCharsets.UTF_8)));
		return TestJars.jar(classes, new File(dir, jarName), manifest);
	}
}
