package cz.zcu.kiv.jacc.loader.bytecode.asm;

import cz.zcu.kiv.jacc.javatypes.JClass;
import cz.zcu.kiv.jacc.javatypes.impl.JClassImpl;
import cz.zcu.kiv.jacc.javatypes.impl.JModifierImpl;
import cz.zcu.kiv.jacc.javatypes.impl.JPackageImpl;
import cz.zcu.kiv.jacc.loader.JClassBasicLoader;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.objectweb.asm.ClassReader;

/**
 * Loads the classes of the running JRE (the jrt:/ modules). A class asked for
 * from outside is parsed with its fields and method signatures (no code); the
 * JRE classes it refers to are given by their place in the type hierarchy only
 * (modifiers, superclass, interfaces), so that a class does not pull in the
 * whole JRE. The origin of a class is jrt:/ and its module.
 */
public class AsmJreClassLoader extends AsmClassLoader<String> {

	private static final String JRT_PREFIX = "jrt:/";

	private final String[] packages;
	private final Map<String, JClass> headers = new HashMap<String, JClass>();

	/**
	 * @param parent the loader asked for the classes the JRE does not hold, may be null
	 * @param exportsOnly true if only the exports are sought
	 * @param inheritance true if the classes are the surroundings of other data
	 * @param packages the prefixes of the names of the served classes, none for all
	 */
	public AsmJreClassLoader(JClassBasicLoader parent, boolean exportsOnly, boolean inheritance, String... packages) {
		super(parent, exportsOnly, inheritance, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
		this.packages = packages;
	}

	private boolean served(String className) {
		if (packages.length == 0) {
			return true;
		}
		for (String prefix : packages) {
			if (className.startsWith(prefix)) {
				return true;
			}
		}
		return false;
	}

	private URL find(String className) {
		if (!served(className)) {
			return null;
		}
		return ClassLoader.getPlatformClassLoader().getResource(className.replace('.', '/') + ".class");
	}

	@Override
	protected byte[] readClass(String className) {
		URL url = this.find(className);
		if (url == null) {
			return null;
		}
		try (InputStream in = url.openStream()) {
			return in.readAllBytes();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	@Override
	protected String originOf(String className) {
		String url = this.find(className).toString();
		return url.substring(0, url.indexOf('/', JRT_PREFIX.length()));
	}

	@Override
	protected JClass load(String name) {
		if (this.isParsing() && getLoaded(name) == null) {
			return this.header(name);
		}
		return super.load(name);
	}

	/** Loads the class with its modifiers and supertypes only */
	private JClass header(String name) {
		JClass jClass = headers.get(name);
		if (jClass != null || headers.containsKey(name)) {
			return jClass;
		}
		byte[] bytes = this.readClass(name);
		if (bytes != null) {
			ClassReader reader = new ClassReader(bytes);
			int n = name.lastIndexOf('.');
			JClassImpl header = JClassImpl.createClassRepresentation(new JModifierImpl(reader.getAccess()), name,
					new JPackageImpl(n == -1 ? "" : name.substring(0, n)), null, this.originOf(name),
					this.isInheritanceLoader());
			jClass = header;
			headers.put(name, header);
			String superName = reader.getSuperName();
			if (superName != null && !"java/lang/Object".equals(superName)) {
				header.setSuperclass(this.header(superName.replace('/', '.')));
			}
			for (String interfaceName : reader.getInterfaces()) {
				JClass interfaceClass = this.header(interfaceName.replace('/', '.'));
				if (interfaceClass != null) {
					header.getInterfaces().add(interfaceClass);
				}
			}
		}
		headers.put(name, jClass);
		return jClass;
	}

	@Override
	protected Collection<String> classNames() {
		List<String> names = new ArrayList<String>();
		try (Stream<Path> paths = Files.walk(FileSystems.getFileSystem(URI.create(JRT_PREFIX)).getPath("/modules"))) {
			for (Path path : (Iterable<Path>) paths::iterator) {
				String file = path.toString();
				if (file.endsWith(".class") && !file.endsWith("module-info.class")) {
					// /modules/<module>/<package path>/<class>.class
					String name = file.substring(file.indexOf('/', "/modules/".length()) + 1, file.length() - 6);
					name = name.replace('/', '.');
					if (served(name)) {
						names.add(name);
					}
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return names;
	}

	@Override
	public AsmJreClassLoader inheritance() {
		return new AsmJreClassLoader(getParent(), true, true, packages);
	}
}
