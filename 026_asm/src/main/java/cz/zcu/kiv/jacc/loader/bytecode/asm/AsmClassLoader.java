package cz.zcu.kiv.jacc.loader.bytecode.asm;

import cz.zcu.kiv.jacc.javatypes.JClass;
import cz.zcu.kiv.jacc.loader.JAnyClassLoader;
import cz.zcu.kiv.jacc.loader.JClassBasicLoader;
import cz.zcu.kiv.jacc.loader.JClassExportsLoader;
import cz.zcu.kiv.jacc.loader.JClassLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;

/**
 * A loader that reads class files with ASM and turns them into the type model
 * through {@link AsmDataParser}. A class is parsed when it is first asked for;
 * the classes it refers to are found in the loader's own data, then through the
 * parent loader.
 * 
 * @param <T> the kind of the data the loader is made from
 */
public abstract class AsmClassLoader<T> implements JClassLoader<T>, JClassExportsLoader, JAnyClassLoader {

	private final JClassBasicLoader parent;
	private final boolean inheritance;
	private final AsmDataParser parser;
	private final Map<String, JClass> loaded = new HashMap<String, JClass>();
	private final Set<String> inProgress = new HashSet<String>();
	private final Set<String> missing = new HashSet<String>();
	private final int readerFlags;

	/**
	 * @param parent the loader of the classes the data refer to, may be null
	 * @param exportsOnly true if only the exports of the data are sought
	 * @param inheritance true if the classes are the surroundings of other data
	 * @param readerFlags the flags of the {@link ClassReader}
	 */
	protected AsmClassLoader(JClassBasicLoader parent, boolean exportsOnly, boolean inheritance, int readerFlags) {
		this.parent = parent;
		this.inheritance = inheritance;
		this.readerFlags = readerFlags;
		this.parser = new AsmDataParser(new AsmDataParser.AsmParserState(this, exportsOnly));
	}

	/** @return the class file of the class, or null if the data do not hold the class */
	protected abstract byte[] readClass(String className);

	/** @return the origin (the file, the module) of a class of the data */
	protected abstract String originOf(String className);

	/** @return the names of all classes of the data */
	protected abstract Collection<String> classNames();

	/** @return the parent loader, or null */
	protected JClassBasicLoader getParent() {
		return parent;
	}

	/** @return true while a class is being parsed */
	protected boolean isParsing() {
		return !inProgress.isEmpty();
	}

	/** @return the class of the data that was already loaded, or null */
	protected JClass getLoaded(String name) {
		return loaded.get(name);
	}

	/**
	 * Loads a class of the loader's own data.
	 * @return the class, or null if the data do not hold it
	 */
	protected JClass load(String name) {
		JClass jClass = loaded.get(name);
		if (jClass != null) {
			return jClass;
		}
		if (inProgress.contains(name)) {
			return this.parsed(name);
		}
		if (missing.contains(name)) {
			return null;
		}
		byte[] bytes = this.readClass(name);
		if (bytes == null) {
			missing.add(name);
			return null;
		}
		ClassNode node = new ClassNode();
		new ClassReader(bytes).accept(node, readerFlags);
		int n = name.lastIndexOf('.');
		inProgress.add(name);
		try {
			parser.addData(n == -1 ? "" : name.substring(0, n), name.substring(n + 1), this.originOf(name), node);
		} finally {
			inProgress.remove(name);
		}
		jClass = this.parsed(name);
		loaded.put(name, jClass);
		return jClass;
	}

	/**
	 * Returns a parsed class. The exported one comes first: in the parsed
	 * classes, a class from outside is replaced by a stub where it uses itself.
	 */
	private JClass parsed(String name) {
		JClass jClass = parser.getState().getExportedClasses().get(name);
		return jClass != null ? jClass : parser.getState().getAllClasses().get(name);
	}

	@Override
	public JClass getClass(String name) {
		JClass jClass = this.load(name);
		if (jClass == null && parent != null) {
			jClass = parent.getClass(name);
		}
		return jClass;
	}

	@Override
	public JClass getAnyClass(String name) {
		return this.getClass(name);
	}

	@Override
	public boolean isInheritanceLoader() {
		return inheritance;
	}

	/** Loads all classes of the data */
	private void loadAll() {
		for (String name : classNames()) {
			this.load(name);
		}
	}

	@Override
	public Collection<JClass> getClasses() {
		this.loadAll();
		return new ArrayList<JClass>(parser.getState().getExportedClasses().values());
	}

	@Override
	public Set<JClass> getImportedClasses() {
		this.loadAll();
		Set<JClass> result = new LinkedHashSet<JClass>();
		for (Set<JClass> imports : parser.getState().getImportedClasses().values()) {
			result.addAll(imports);
		}
		return result;
	}
}
