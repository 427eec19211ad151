package cz.zcu.kiv.jacc.loader.bytecode.asm;

import cz.zcu.kiv.jacc.loader.JClassBasicLoader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Loads the classes of jar files and of folders of class files. The origin of a
 * class is the path of its file as given.
 */
public class AsmFileClassLoader extends AsmClassLoader<File> {

	private final File[] files;
	private final Map<String, byte[]> classFiles = new TreeMap<String, byte[]>();
	private final Map<String, String> origins = new TreeMap<String, String>();

	/**
	 * Reads the class files of the given files.
	 * @param parent the loader of the classes the files refer to, may be null
	 * @param exportsOnly true if only the exports of the data are sought
	 * @param inheritance true if the classes are the surroundings of other data
	 * @param files jar files or folders of class files
	 * @throws UncheckedIOException if a file can not be read
	 */
	public AsmFileClassLoader(JClassBasicLoader parent, boolean exportsOnly, boolean inheritance, File... files) {
		super(parent, exportsOnly, inheritance, 0);
		this.files = files;
		try {
			for (File file : files) {
				if (file.isDirectory()) {
					this.readFolder(file);
				} else {
					this.readJar(file);
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private void readJar(File file) throws IOException {
		try (ZipFile zip = new ZipFile(file)) {
			Enumeration<? extends ZipEntry> entries = zip.entries();
			while (entries.hasMoreElements()) {
				ZipEntry entry = entries.nextElement();
				if (!entry.getName().startsWith("META-INF/")) {
					try (InputStream in = zip.getInputStream(entry)) {
						this.add(entry.getName(), in.readAllBytes(), file);
					}
				}
			}
		}
	}

	private void readFolder(File folder) throws IOException {
		Path root = folder.toPath();
		try (Stream<Path> paths = Files.walk(root)) {
			for (Path path : (Iterable<Path>) paths::iterator) {
				if (Files.isRegularFile(path)) {
					this.add(root.relativize(path).toString().replace(File.separatorChar, '/'),
							Files.readAllBytes(path), folder);
				}
			}
		}
	}

	private void add(String path, byte[] bytes, File origin) {
		if (path.endsWith(".class") && !path.endsWith("module-info.class") && !path.endsWith("package-info.class")) {
			String name = path.substring(0, path.length() - ".class".length()).replace('/', '.');
			classFiles.put(name, bytes);
			origins.put(name, origin.getPath());
		}
	}

	@Override
	protected byte[] readClass(String className) {
		return classFiles.get(className);
	}

	@Override
	protected String originOf(String className) {
		return origins.get(className);
	}

	@Override
	protected Collection<String> classNames() {
		return classFiles.keySet();
	}

	@Override
	public AsmFileClassLoader inheritance() {
		return new AsmFileClassLoader(getParent(), true, true, files);
	}
}
