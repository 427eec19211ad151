package cz.zcu.kiv.jacc.loader;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.stream.Stream;

import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;

/** Compiles Java sources given as strings into a folder or a jar. */
public final class TestJars {

	/**
	 * Only static helpers; no instances.
	 */
	private TestJars() {
	}

	/**
	 * Compiles the sources ("path/Name.java", source, ...) into a new folder.
	 * @param classpath folders or jars the sources need, may be null
	 */
	public static File compile(File tmp, String classpath, String... pathsAndSources) throws IOException {
		// Sources and classes go to separate folders, so only class files are packed.
		Path src = Files.createTempDirectory(tmp.toPath(), "src");
		Path out = Files.createTempDirectory(tmp.toPath(), "classes");
		// -g keeps line numbers and local variable names in the class files.
		List<String> args = new ArrayList<String>(List.of("-g", "-d", out.toString()));
		if (classpath != null) {
			args.addAll(List.of("-cp", classpath));
		}
		// The arguments come in pairs of path and source; an odd count fails on the last path.
		for (int i = 0; i < pathsAndSources.length; i += 2) {
			Path file = src.resolve(pathsAndSources[i]);
			// The package folders must exist before the source is written.
			Files.createDirectories(file.getParent());
			Files.writeString(file, pathsAndSources[i + 1]);
			args.add(file.toString());
		}
		// Needs a JDK; a runtime without a compiler gives null here.
		JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
		// A nonzero exit means errors; with null streams they are printed to the standard error.
		if (javac.run(null, null, null, args.toArray(new String[0])) != 0) {
			throw new IllegalStateException("compilation failed");
		}
		return out.toFile();
	}

	/** Compiles the sources into a jar file */
	public static File jar(File tmp, String name, String classpath, String... pathsAndSources) throws IOException {
		return jar(compile(tmp, classpath, pathsAndSources).toPath(), new File(tmp, name), null);
	}

	/** Packs the files under the folder into a jar file, with the manifest if one is given */
	public static File jar(Path folder, File jar, Manifest manifest) throws IOException {
		// Closing the jar stream closes this file stream too.
		OutputStream file = Files.newOutputStream(jar.toPath());
		try (JarOutputStream out = manifest == null ? new JarOutputStream(file) : new JarOutputStream(file, manifest);
				Stream<Path> files = Files.walk(folder)) {
			// The stream is used as an Iterable so that the IOException of Files.copy can leave
			// the loop, which a lambda would not allow.
			for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
				// Entry names are relative and use '/', as jar files require on any system.
				out.putNextEntry(new JarEntry(folder.relativize(f).toString().replace(File.separatorChar, '/')));
				// Only regular files get entries; folders get none.
				Files.copy(f, out);
				out.closeEntry();
			}
		}
		return jar;
	}
}
