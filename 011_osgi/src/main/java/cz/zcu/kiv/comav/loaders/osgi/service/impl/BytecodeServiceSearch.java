/*
 * Scans compiled classes with ASM for OSGi service API calls and records the services a bundle
 * provides (BundleContext.registerService) and requires (getServiceReference(s) and the
 * ServiceTracker constructor). The class is its own SourceInterpreter: each constructor feeds one
 * class, a zip/jar stream or a ZipFile into search, which parses each class and runs an Analyzer
 * with this interpreter over every method that calls BundleContext or ServiceTracker. The
 * overridden interpreter operations carry constants (ints, strings, class names, arrays,
 * Hashtables) through the simulated frames as ObjectValue, so API call arguments can be read when
 * the call is reached. The three state fields are reset per method and read after its analysis,
 * while the provided and required sets build up across every class scanned by the instance.
 */
package cz.zcu.kiv.comav.loaders.osgi.service.impl;

import cz.zcu.kiv.comav.loaders.osgi.service.ProvidedService;
import cz.zcu.kiv.comav.loaders.osgi.service.RequiredService;
import cz.zcu.kiv.comav.loaders.osgi.service.ServiceSearch;
import cz.zcu.kiv.comav.loaders.osgi.util.SmallSet;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;
import java.util.jar.JarInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import org.apache.log4j.Logger;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.IntInsnNode;
import org.objectweb.asm.tree.LdcInsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.TypeInsnNode;
import org.objectweb.asm.tree.analysis.Analyzer;
import org.objectweb.asm.tree.analysis.AnalyzerException;
import org.objectweb.asm.tree.analysis.SourceInterpreter;
import org.objectweb.asm.tree.analysis.SourceValue;

/**
 * 
 * This class is used for searching calling of OSGi API service methods using
 * byte code analysis. Constructor of this class accepts args like<br/><br/>
 * <ul type="none">
 * <li><code>File</code> with bundle</li>
 * <li><code>InputStream</code> of file/stream class(jar)</li> 
 * <li> <code>ZipFile</code> </li> 
 * </ul>
 *
*/
public class BytecodeServiceSearch extends SourceInterpreter implements ServiceSearch {
	
	private static final Logger logger = Logger.getLogger(BytecodeServiceSearch.class);
	
	/**
	 * Per-method outcome of one API kind: NOT_FOUND means no call was seen, FOUND means calls were
	 * seen but none had a resolvable argument, and REGISTERED means at least one call was
	 * resolved. Handlers never move a state from REGISTERED back to FOUND, so search logs only
	 * when every call of that kind in the method was unresolved.
	 */
	private static final int STATE_NOT_FOUND = 0;
	private static final int STATE_FOUND = 1;
	private static final int STATE_REGISTERED = 2;
	
	/**
	 * Dotted names; bytecode owners and descriptors are slash-separated and are converted with
	 * replace('/', '.') before each comparison.
	 */
	private static final String JAVA_LANG_CLASS = "java.lang.Class";
	private static final String ORG_OSGI_FRAMEWORK_BUNDLECONTEXT = "org.osgi.framework.BundleContext";
	private static final String ORG_OSGI_UTIL_TRACKER_SERVICETRACKER = "org.osgi.util.tracker.ServiceTracker";
	private static final String JAVA_UTIL_DICTIONARY_CLASS = "java.util.Dictionary";
	private static final String JAVA_UTIL_HASHTABLE_CLASS = "java.util.Hashtable";
	
	/**
	 * Results from every class and method this instance has analyzed; as HashSets they drop
	 * entries that are equal to ones already present.
	 */
	private final Set<ProvidedService> provided = new HashSet<ProvidedService>();
	private final Set<RequiredService> required = new HashSet<RequiredService>();
	
	/**
	 * Context used only in log messages; analyzedFileName stays null when the instance is built
	 * from an InputStream.
	 */
	private String analyzedFileName;
	private String analyzedClassName;
	private String analyzedMethodName;
	
	/**
	 * Per-method states, reset in search before each method is analyzed and upgraded by the
	 * handle* methods during analysis.
	 */
	private int stateRegisterService;
	private int stateGetRefereces;
	private int stateNewServiceTracker;
	
	/**
	 * Creates a new instance of this byte code class searcher.
	 * @param file represents a class file or jar/zip/war of given file
	 * @throws IOException if file is corrupted or can not read file 
	 * @throws IllegalArgumentException if file is directory
	 */
	public BytecodeServiceSearch(File file) throws IOException {
		super(Opcodes.ASM9);
		
		// A directory is rejected before any stream is opened.
		if(file.isDirectory()) {
			throw new IllegalArgumentException("Parameter file can not be a ditectory.");
		}
		
		analyzedFileName = file.getName();
		InputStream is = new FileInputStream(file);		
		
		// The file name's extension alone picks the mode; a file with any other extension is
		// opened and closed without being read.
		if(file.getName().endsWith(".jar") || file.getName().endsWith(".zip") || file.getName().endsWith(".war")) {
			// The JarInputStream wraps the same FileInputStream, so the close below also ends the
			// archive reading.
			searchInJar(new JarInputStream(is));
		} else if(file.getName().endsWith(".class")) {
			search(is);
		}	
		
		is.close();
		
	}
	
	/**
	 * Read all entries from a zip file and search for each service API calling methods
	 * @param file zipFile of JAR to be searched
	 * @throws IOException if file is corrupted or can not be read
	 */
	public BytecodeServiceSearch(ZipFile file) throws IOException {
		super(Opcodes.ASM9);
		
		analyzedFileName = file.getName();
		
		Enumeration<? extends ZipEntry> e = file.entries();
		while(e.hasMoreElements()) {
			
			ZipEntry entry = e.nextElement();
			
			// Only regular .class entries are parsed; each gets its own entry stream, closed after
			// its search.
			if(entry.isDirectory() || !entry.getName().endsWith(".class")) {
				continue;
			}
			
			InputStream is = file.getInputStream(entry);
			search(is);
			
			is.close();
		}
	}
	
	/**
	 * Analyses InputStream. Determine whenever stream is zip file or java class. If is zip 
	 * it search in each entry. 
	 * <p/>
	 * <b>Note: </b>InputStream will be never closed in this class, but in writer
	 * @param stream to be analyzed
	 * @throws IOException if file can not be read or is corrupted
	 */
	public BytecodeServiceSearch(InputStream stream) throws IOException {
		super(Opcodes.ASM9);
		// Only a ZipInputStream (a JarInputStream included) is read as an archive; any other
		// stream is parsed as a single class file.
		if(stream instanceof ZipInputStream) {
			searchInJar((ZipInputStream) stream);
		} else {
			search(stream);
		}
	}
	
	private void searchInJar(ZipInputStream stream) throws IOException {
		ZipEntry entry;
		while((entry = stream.getNextEntry()) != null) {
			
			// The stream is positioned at the current entry's data, so ClassReader reads just that
			// class; closeEntry then advances past any unread bytes.
			if(!entry.isDirectory() && entry.getName().endsWith(".class")) {
				search(stream);
			}
			
			stream.closeEntry();
		}
	}
	
	private void search(InputStream is) throws IOException {
		ClassReader cr = new ClassReader(is); 			
		ClassNode cn = new ClassNode();
		// SKIP_DEBUG drops line numbers and local variable names, which the analysis does not use.
		cr.accept(cn, ClassReader.SKIP_DEBUG);
		analyzedClassName = cn.name;
		List<MethodNode> methods = cn.methods;				
		
		for(MethodNode method : methods) { 
			
			// Pre-filter so the costly frame analysis runs only on methods that invoke
			// BundleContext or ServiceTracker.
			if(!useServiceApi(method))
				continue;
			
			// Reset needed because the handlers only ever upgrade a state, and the fields are
			// shared by every method analyzed.
			stateGetRefereces = STATE_NOT_FOUND;
			stateRegisterService = STATE_NOT_FOUND;
			stateNewServiceTracker = STATE_NOT_FOUND;
			// The Analyzer calls back this instance's overridden operations for each instruction,
			// and may revisit instructions when frames merge at branch targets.
			final Analyzer<SourceValue> analyzer = new Analyzer<SourceValue>(this);	
			try {
				// signature is the generic signature and is null for non-generic methods, leaving
				// the name followed by a single space.
				analyzedMethodName = method.name + " " + (method.signature != null ? method.signature : "");
				analyzer.analyze(cn.name, method);
			} catch (final AnalyzerException e) {
				logger.error("Analyzer error in " + analyzedFileName + "!/" + 
						analyzedClassName + ":" + analyzedMethodName + ": " + e.getMessage(),
						e);
			}
			
			// FOUND here means calls existed but none had a constant argument to read, such as a
			// class name built at run time.
			if(stateGetRefereces == STATE_FOUND) {
				logger.trace("Calling of not usable getReference(s) method in " + 
						analyzedFileName + "!/" + analyzedClassName + ":" + analyzedMethodName);
			}
			
			if(stateRegisterService == STATE_FOUND) {
				logger.trace("Calling of not usable registerService method in " +
						analyzedFileName + "!/" + analyzedClassName + ":" + analyzedMethodName);
			}
			
			if(stateNewServiceTracker == STATE_FOUND) {
				logger.trace("Calling of not usable ServiceTracker constructor in " +
						analyzedFileName + "!/" + analyzedClassName + ":" + analyzedMethodName);
			}			
		}		
	}
	
	/*
	 * Tries to find out whenever service API is used in method. To call some service method is required
	 * to have org.osgi.framework.BundleContext reference. ServiceTracker is optional way to get this 
	 * reference.
	 */
	private boolean useServiceApi(MethodNode method) {
		// Abstract and native methods carry no instructions.
		if(method.instructions == null || method.instructions.size() == 0) {
			return false;
		}
					
		for(int i = 0; i < method.instructions.size(); i++) {
			final AbstractInsnNode node = method.instructions.get(i);
			
			// Any invocation whose bytecode owner is BundleContext or ServiceTracker qualifies,
			// the ServiceTracker constructor <init> included.
			if(node instanceof MethodInsnNode) {
				MethodInsnNode methodNode = (MethodInsnNode) node;
				String methodClass = methodNode.owner.replace('/', '.');
				if(ORG_OSGI_FRAMEWORK_BUNDLECONTEXT.equals(methodClass) ||
						ORG_OSGI_UTIL_TRACKER_SERVICETRACKER.equals(methodClass)) {
					return true;
				}
			}
		}
		
		return false;
	}

	@Override
	public Set<ProvidedService> getProvided() {
		// The live internal sets are returned, not copies.
		return provided;
	}

	@Override
	public Set<RequiredService> getRequired() {
		return required;
	}
	
	@Override
	public SourceValue ternaryOperation(final AbstractInsnNode node, 
			final SourceValue value1, final SourceValue value2, final SourceValue value3)
			{		
		// AASTORE takes array, index and value; if all three are tracked, the value is written
		// into the simulated array. Example: ICONST_2, ANEWARRAY gives Object[2]; DUP, ICONST_0,
		// LDC "a.B", AASTORE sets slot 0 to "a.B", visible through the DUP copy because copies
		// share the same array object. AASTORE pushes nothing, hence the null return.
		if (node.getOpcode() == Opcodes.AASTORE) {
			if(value1 instanceof ObjectValue && value2 instanceof ObjectValue && value3 instanceof ObjectValue) {				
				Object objectValue1 = ((ObjectValue) value1).getValue();
				Object objectValue2 = ((ObjectValue) value2).getValue();
				Object objectValue3 = ((ObjectValue) value3).getValue();
				if(objectValue1 instanceof Object[] && objectValue2 instanceof Integer) {
					if(((Object[]) objectValue1).length > (Integer) objectValue2) {
						((Object[]) objectValue1)[(Integer) objectValue2] = objectValue3;
					} else {
						logger.trace("Possibly index of bounds in " +
								analyzedFileName + "!/" +
								analyzedClassName + ":" + 
								analyzedMethodName);
						logger.trace("Array length: " + ((Object[]) objectValue1).length + " Index: " + (Integer) objectValue2);
					}
				}			
			}
			return null;
		} else {			
			return super.ternaryOperation(node, value1, value2, value3);
		}
	}
	
	@Override
	public SourceValue newOperation(final AbstractInsnNode node) {
		// ICONST_0..ICONST_5 map to their value by opcode offset, e.g. ICONST_3 minus ICONST_0
		// gives 3; ICONST_M1 is not tracked.
		if(node.getOpcode() >= Opcodes.ICONST_0 && node.getOpcode() <= Opcodes.ICONST_5) {
			return new ObjectValue<Integer>(1, node, node.getOpcode() - Opcodes.ICONST_0);			
		}
		
		// A class literal arrives as a Type whose toString is a descriptor such as "Lcom/x/Foo;",
		// which is cut to "com.x.Foo" so it matches names given as string literals. Other
		// constants, array types included, are kept as they are.
		if (node instanceof LdcInsnNode) {
			final Object valueObject = ((LdcInsnNode) node).cst;	
			if (valueObject instanceof String ||
					(valueObject instanceof Type && 
						((Type) valueObject).getSort() == Type.OBJECT)) {				
				String value = valueObject.toString();
				if(value.startsWith("L") && value.endsWith(";")) {
					value = value.substring(1, value.length() - 1);
					value = value.replace('/', '.');
				}
				return new ObjectValue<String>(1, node, value);
			} else {
				return new ObjectValue<Object>(1, node, valueObject);
			}
		}
		
		// The analyzer passes NEW instructions here; a new Hashtable gets a real empty Hashtable
		// that later put calls fill in.
		if (node instanceof TypeInsnNode) {
			String methodClass = ((TypeInsnNode) node).desc.replace('/', '.'); 
			if (JAVA_UTIL_HASHTABLE_CLASS.equals(methodClass)) {
				return new ObjectValue<Hashtable>(1, node, new Hashtable());				
			}
		}
		
		// BIPUSH and SIPUSH carry their constant in operand, so array sizes and indexes beyond 5
		// are tracked too.
		if (node instanceof IntInsnNode &&
				(node.getOpcode() == Opcodes.BIPUSH ||
				 node.getOpcode() == Opcodes.SIPUSH)) {
			return new ObjectValue<Integer>(1, node, ((IntInsnNode) node).operand);
		}
		
		return super.newOperation(node);
	}
	
	@Override
	public SourceValue unaryOperation(final AbstractInsnNode node, final SourceValue value)
	{
		// A tracked Integer length turns ANEWARRAY into a real Object[] of that length, later
		// filled by AASTORE.
		if(node.getOpcode() == Opcodes.ANEWARRAY && value instanceof ObjectValue) {
			Object objectValue = ((ObjectValue) value).getValue();
			if(objectValue instanceof Integer) {
				return new ObjectValue<Object[]>(1, node, new Object[(Integer) objectValue]);
			}			
		} 
		return super.unaryOperation(node, value);
	}
	
	@Override
	public SourceValue naryOperation(final AbstractInsnNode node,
            final List<? extends SourceValue> values) {
		
		// For the ServiceTracker constructor the values are the receiver, the context and then the
		// class or name argument read by the handler.
		if(node.getOpcode() == Opcodes.INVOKESPECIAL) {
			MethodInsnNode method = (MethodInsnNode) node;				
			String methodName = method.name;			
			String methodClass = method.owner.replace('/', '.');
			if(ORG_OSGI_UTIL_TRACKER_SERVICETRACKER.equals(methodClass) &&
					methodName.equals("<init>")){				
				
				handleServiceTrackerConstructorCalling(values);
			}
		}
		
		if(node.getOpcode() == Opcodes.INVOKESTATIC) {			
			MethodInsnNode method = (MethodInsnNode) node;				
			String methodName = method.name;			
			String methodClass = method.owner.replace('/', '.');
			
			// Class.forName(name) and the three-argument form pass the tracked name through, so
			// the result acts like the class itself.
			if(JAVA_LANG_CLASS.equals(methodClass)) {
				if(methodName.equals("forName") && 
						(values.size() == 1 || values.size() == 3) &&
						values.get(0) instanceof ObjectValue) {
					return values.get(0);		
				}
			}
		} else if(node.getOpcode() == Opcodes.INVOKEVIRTUAL || 
				node.getOpcode() == Opcodes.INVOKEINTERFACE) {			
			MethodInsnNode method = (MethodInsnNode) node;				
			String methodName = method.name;			
			String methodClass = method.owner.replace('/', '.');
			
			// getName on a tracked class literal returns the same value, whose name is already
			// dotted.
			if(JAVA_LANG_CLASS.equals(methodClass)) {				
				if(methodName.equals("getName") &&
						values.size() == 1 &&
						values.get(0) instanceof ObjectValue) {									
					return values.get(0);	
				}																
			} 
			
			// put values are receiver, key and value; the call's own result stays the
			// interpreter's default.
			if(JAVA_UTIL_HASHTABLE_CLASS.equals(methodClass) ||
					JAVA_UTIL_DICTIONARY_CLASS.equals(methodClass)) {				
				if(methodName.equals("put") &&
						values.size() == 3){					
					handleHastablePutCall(values);
					return super.naryOperation(node, values);
				}				
			}
			
			// Argument counts include the receiver: registerService(classes, service, properties)
			// is four values, getServiceReference(clazz) two, getServiceReferences(clazz, filter)
			// three.
			if(ORG_OSGI_FRAMEWORK_BUNDLECONTEXT.equals(methodClass)) {				
				if(methodName.equals("registerService") &&
						values.size() == 4) {										 
					handleRegisterServiceMethodCalling(values);
				}
				if(methodName.equals("getServiceReference") &&
						values.size() == 2) {
					handleGetServiceReferenceMethodCalling(values, "1");
				}
				if(methodName.equals("getServiceReferences") &&
						values.size() == 3) {
					handleGetServiceReferenceMethodCalling(values, "1..N");
				}
			}
		}
		return super.naryOperation(node, values);
	}
	
	/**
	 * Assumes a tracked receiver holds the simulated Hashtable created by newOperation; the key is
	 * stored via String.valueOf.
	 */
	private void handleHastablePutCall(List values) {
		if(values.get(0) instanceof ObjectValue &&
				values.get(1) instanceof ObjectValue &&
				values.get(2) instanceof ObjectValue) {

			Hashtable<String, Object> hashtable = (Hashtable) ((ObjectValue) values.get(0)).getValue();
			String key = String.valueOf(((ObjectValue) values.get(1)).getValue());
			Object value = ((ObjectValue) values.get(2)).getValue();
			hashtable.put(key, value);			
		}
	}
	
	private void handleGetServiceReferenceMethodCalling(List values, String arity) {		
		SourceValue classValue = (SourceValue) values.get(1);
		String filter = null;					
		// Only the multi-reference form has a filter argument, and it is read only when it is a
		// tracked constant.
		if(!"1".equals(arity) && values.size() == 3) {
			SourceValue filterValue = (SourceValue) values.get(2);
			if(filterValue instanceof ObjectValue) {
				filter = ((ObjectValue) filterValue).toString();
			}
		}
		
		// The required service is named by the tracked class value's toString, with the arity
		// passed in by naryOperation.
		if(classValue instanceof ObjectValue) {
			required.add(new RequiredService(((ObjectValue) classValue).toString(), filter, arity));
			logger.trace("Register requiredService(getServiceReference(s)): " + 
					((ObjectValue) classValue).toString() + " filter: " + filter + " in " +
					analyzedFileName + "!/" + analyzedClassName + ":" + 
					analyzedMethodName);
			stateGetRefereces = STATE_REGISTERED;
		} else if(stateGetRefereces == STATE_NOT_FOUND){
			stateGetRefereces = STATE_FOUND;
		}		
	}
	
	private void handleRegisterServiceMethodCalling(List values) {
		// values.get(1) is the class name(s) argument; values.get(3) is the properties dictionary,
		// used as the filter only when it was a tracked Hashtable.
		SourceValue value = (SourceValue) values.get(1);
		if(value instanceof ObjectValue) {
			Object service = ((ObjectValue) value).getValue();
			Dictionary<String, Object> filter = null;
			if(values.get(3) instanceof ObjectValue) {
				Object filterObject = ((ObjectValue) values.get(3)).getValue();
				if(filterObject instanceof Dictionary){
					filter = (Dictionary<String, Object>) filterObject;
				}
			}
			
			if(service instanceof String) {
				provided.add(new ProvidedService(service.toString(), filter));
				logger.trace("Register providedService(registerService): " + 
						service.toString() + " in " +
						 analyzedFileName + "!/" + analyzedClassName + ":" + analyzedMethodName);
			} else if(service instanceof Object[]) {				
				for(Object s : (Object[]) service) {
					if(s != null) {						
						provided.add(new ProvidedService(s.toString(), filter));
						logger.trace("Register providedService(registerService): " +
								s.toString() + " in " + analyzedFileName + "!/" + 
								analyzedClassName + ":" + analyzedMethodName);
					} else {
						logger.info("Calling of not usable registerService method. Possible null pointer " + 
								valuesToString(values) + " in " +
								analyzedFileName + "!/" + analyzedClassName + ":" + analyzedMethodName);
					}
				}				
			}			
			// Marked REGISTERED whenever the name argument is tracked, even if its value is
			// neither a String nor an array.
			stateRegisterService = STATE_REGISTERED;
		} else if(stateRegisterService == STATE_NOT_FOUND){
			stateRegisterService = STATE_FOUND;
		}
	}
	
	private void handleServiceTrackerConstructorCalling(List values) {
		// values.get(2) is the argument after the receiver and the BundleContext; a tracker
		// records an optional multiple requirement ("0..N") with no filter.
		SourceValue value = (SourceValue) values.get(2);
		if(value instanceof ObjectValue) {					
			required.add(new RequiredService(((ObjectValue) value).toString(),
					(String) null, "0..N"));
			logger.trace("Register requiredService(ServiceTracker): " + 
					((ObjectValue) value).toString() + " filter: " + null +
					" in " + analyzedFileName + "!/" + analyzedClassName + ":" + 
					analyzedMethodName);
			stateNewServiceTracker = STATE_REGISTERED;
		} else {
			if(stateNewServiceTracker == STATE_NOT_FOUND) {
				stateNewServiceTracker = STATE_FOUND;	
			}				
		}
	}
	
	@Override
	public SourceValue copyOperation(final AbstractInsnNode node, 
			final SourceValue value) {
		// Loads, stores and DUP copy the tracked constant onto a value owned by the copying
		// instruction, so constants survive storage in locals.
		if(value instanceof ObjectValue) {
			return new ObjectValue(1,node, ((ObjectValue) value).getValue());
		} else {
			return super.copyOperation(node, value);
		}
	}
	
	@Override
    public SourceValue merge(final SourceValue v, final SourceValue w) {
		final SourceValue dv = (SourceValue) v;
        final SourceValue dw = (SourceValue) w;
        // Same join as SourceInterpreter.merge, but the tracked constant is kept: w's constant is
        // preferred, then v's, with the smaller size. When both sets are SmallSet and the union
        // returns v's own set with equal sizes, v is returned as is, so the slot reads as
        // unchanged.
        if (dv.insns instanceof SmallSet && dw.insns instanceof SmallSet) {
            final Set s = ((SmallSet) dv.insns).union((SmallSet) dw.insns);
            if (s == dv.insns && dv.size == dw.size) { 
                return v;
            } else {
            	if(w instanceof ObjectValue) {
            		return new ObjectValue(Math.min(dv.size, dw.size), s, ((ObjectValue) w).getValue());
            	} else if (v instanceof ObjectValue) {
					return new ObjectValue(Math.min(dv.size, dw.size), s, ((ObjectValue) v).getValue());
				} else {
					return new SourceValue(Math.min(dv.size, dw.size), s);
				}
            }
        } 
        if (dv.size == dw.size && dv.insns.containsAll(dw.insns)) {
            return v;
        } else {
            // General path: both instruction sets are combined into a new HashSet before the value
            // is rebuilt.
            final Set s = new HashSet();
            s.addAll(dv.insns);            
            s.addAll(dw.insns);
            if(w instanceof ObjectValue) {
        		return new ObjectValue(Math.min(dv.size, dw.size), s,((ObjectValue) w).getValue());
        	} else if (v instanceof ObjectValue) {
        		return new ObjectValue(Math.min(dv.size, dw.size), s, ((ObjectValue) v).getValue());
        	} {			
				return new SourceValue(Math.min(dv.size, dw.size), s);
			}            
        }
	}
	
	/**
	 * Renders call arguments for log messages: tracked values by their constant, nulls as NULL,
	 * nested lists recursively, e.g. "[NULL, a.B]".
	 */
	private String valuesToString(List values) {
		StringBuilder sb = new StringBuilder();
		sb.append('[');
		for(Object v : values) {
			if(sb.length() > 1) {
				sb.append(", ");
			}
			if(v instanceof List) {
				sb.append(valuesToString((List)v));
			} else if(v == null) {
				sb.append("NULL");
			} else if(v instanceof ObjectValue) {
				sb.append(((ObjectValue) v).getValue());
			} else {
				sb.append(v.toString());
			}
		}
		sb.append(']');
		
		return sb.toString();
	}
	
	/**
	 * SourceValue that also carries a constant known from the bytecode; toString returns that
	 * constant's text, which is used as service names and filters.
	 */
	private class ObjectValue<T> extends SourceValue implements Cloneable {
		private final T value;

		public ObjectValue(int paramInt,
				AbstractInsnNode paramAbstractInsnNode, T value) {
			super(paramInt, paramAbstractInsnNode);
			this.value = value;
		}
		
		public ObjectValue(int paramInt,
				Set smallSet, T value) {
			super(paramInt, smallSet);
			this.value = value;
		}
		
		public T getValue() {
			return value;
		}
		
		@Override
		public String toString() {
			return value.toString();
		}
	
	}
}
