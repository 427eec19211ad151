package cz.zcu.kiv.jacc.loader.bytecode.asm;

import cz.zcu.kiv.jacc.javatypes.CanBeImported;
import cz.zcu.kiv.jacc.javatypes.HasParents;
import cz.zcu.kiv.jacc.javatypes.JClass;
import cz.zcu.kiv.jacc.javatypes.JField;
import cz.zcu.kiv.jacc.javatypes.JGenericArrayType;
import cz.zcu.kiv.jacc.javatypes.JGenericDeclaration;
import cz.zcu.kiv.jacc.javatypes.JMethod;
import cz.zcu.kiv.jacc.javatypes.JModifier;
import cz.zcu.kiv.jacc.javatypes.JParameterizedType;
import cz.zcu.kiv.jacc.javatypes.JType;
import cz.zcu.kiv.jacc.javatypes.JTypeVariable;
import cz.zcu.kiv.jacc.javatypes.JWildCardType;
import cz.zcu.kiv.jacc.javatypes.ScenarioType;
import cz.zcu.kiv.jacc.javatypes.impl.AbstractJMethod;
import cz.zcu.kiv.jacc.javatypes.impl.ImporterTuple;
import cz.zcu.kiv.jacc.javatypes.impl.JClassImpl;
import cz.zcu.kiv.jacc.javatypes.impl.JConstructorImpl;
import cz.zcu.kiv.jacc.javatypes.impl.JFieldImpl;
import cz.zcu.kiv.jacc.javatypes.impl.JMethodImpl;
import cz.zcu.kiv.jacc.javatypes.impl.JModifierImpl;
import cz.zcu.kiv.jacc.javatypes.impl.JNullClass;
import cz.zcu.kiv.jacc.javatypes.impl.JPackageImpl;
import cz.zcu.kiv.jacc.javatypes.utils.JavatypesUtils;
import cz.zcu.kiv.jacc.loader.JAnyClassLoader;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.signature.SignatureReader;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldInsnNode;
import org.objectweb.asm.tree.FieldNode;
import org.objectweb.asm.tree.InnerClassNode;
import org.objectweb.asm.tree.LdcInsnNode;
import org.objectweb.asm.tree.LineNumberNode;
import org.objectweb.asm.tree.LocalVariableNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.MultiANewArrayInsnNode;
import org.objectweb.asm.tree.TryCatchBlockNode;
import org.objectweb.asm.tree.TypeInsnNode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The helper class for ASM parsing.The class stores the state of the processed
 * class and filters it regarding the condition that the class is exported.
 */
public final class AsmDataParser {

	/** The interface of an accessor to the parser data */
	public static interface ParserDataAccess {

		/**
		 * Adds a name of an imported class represented by the JClass object.
		 * @param name the fully qualified name of the class
		 * @return JClass the class representation
		 */
		JClass addName(String name);
	}

	/** The state of the ASM parser */
	public static class AsmParserState {
		private JAnyClassLoader loader;
		private boolean exportsOnly;
		private Set<String> importedPackages = new HashSet<String>();
		private SortedMap<String, JClass> exportedClasses = new TreeMap<String, JClass>();
		private Map<String, Set<JClass>> importedClasses = new HashMap<String, Set<JClass>>();
		private Map<String, JClass> allClasses = new HashMap<String, JClass>();
		private Map<String, Integer> innerClassesModifiers = new HashMap<String, Integer>();
		/**
		 * Stores outer methods of parsed inner classes These methods are used as
		 * a surroundig methods for inner classes when linking classes and
		 * methods
		 */
		private Map<String, JMethod> innerClassOuterMethods = new HashMap<String, JMethod>();

		/**
		 * Creates the AsmParserState
		 * @param exportsOnly true if only exports are seeked, false otherwise
		 */
		public AsmParserState(JAnyClassLoader loader, boolean exportsOnly) {
			this.loader = loader;
			this.exportsOnly = exportsOnly;
		}

		/** Returns a set of imported packages regarding the parsing */
		public Set<String> getImportedPackages() {
			return importedPackages;
		}

		/** Returns a sorted list of exported classes */
		public SortedMap<String, JClass> getExportedClasses() {
			return exportedClasses;
		}

		/** Returns lists of classes imported by all classes */
		public Map<String, Set<JClass>> getImportedClasses() {
			return importedClasses;
		}

		/** Returns a list of all parsed classes */
		public Map<String, JClass> getAllClasses() {
			return allClasses;
		}

		/** Returns the current loader implementation used */
		public JAnyClassLoader getLoader() {
			return loader;
		}

		/**
		 * <p>
		 * Returns Map<String, JMethod> - the map is used to map inner classes
		 * to methods
		 * </p>
		 * <ul>
		 * <li>key String = fully qualified name of an inner class</li>
		 * <li>value JMethod = the method that uses the inner class</li>
		 * </ul>
		 */
		public Map<String, JMethod> getInnerClassOuterMethods() {
			return innerClassOuterMethods;
		}

		/**
		 * Returns Map<String, Integer> - the map is used to store original
		 * access modifiers for inner classes
		 * <ul>
		 * <li>key String = fully qualified name of an inner class</li>
		 * <li>value Integer = access flag used by the ASM model</li>
		 * </ul>
		 */
		public Map<String, Integer> getInnerClassesModifiers() {
			return innerClassesModifiers;
		}

		/**
		 * Returns Returns a true if only exports should be included in the
		 * result scenario, false otherwise
		 */
		public boolean isExportsOnly() {
			return exportsOnly;
		}

		@Override
		public String toString() {
			return "exportedClasses=" + exportedClasses.size() + ", importedClasses=" + importedClasses.size();
		}
	}

	private final static Pattern ANONYMOUS_AND_LOCAL_CLASS_PATTERN = Pattern.compile(".*[$]\\d+.*");

	/** the pattern that recognizes names of internal and bridge fields */
	private final static Pattern INTERNAL_FIELD_NAME_PATTERN = Pattern.compile("this\\$\\d+|access\\$\\d+|\\$assert.*");

	/** The logger instance */
	private Logger logger = LoggerFactory.getLogger(getClass());
	/** The state of the parser */
	private AsmParserState state;

	private final static Map<Integer, JMethod.InvokeType> METHOD_INVOCATION_TYPES = new HashMap<Integer, JMethod.InvokeType>();
	static {
		METHOD_INVOCATION_TYPES.put(Opcodes.INVOKEDYNAMIC, JMethod.InvokeType.DYNAMIC);
		METHOD_INVOCATION_TYPES.put(Opcodes.INVOKEINTERFACE, JMethod.InvokeType.INTERFACE);
		METHOD_INVOCATION_TYPES.put(Opcodes.INVOKESPECIAL, JMethod.InvokeType.SPECIAL);
		METHOD_INVOCATION_TYPES.put(Opcodes.INVOKEVIRTUAL, JMethod.InvokeType.VIRTUAL);
		METHOD_INVOCATION_TYPES.put(Opcodes.INVOKESTATIC, JMethod.InvokeType.STATIC);
	}

	/** Creates a new ASM DataParser using the provided state */
	public AsmDataParser(AsmParserState asmParserState) {
		this.state = asmParserState;
	}

	/** Adds all data from ClassNode to a Class object */
	public void addData(String packageName, String shortClassName, String sourcePath, ClassNode classNode) {
		this.addClass(packageName, shortClassName, sourcePath, classNode);
	}

	private String packageName(String fullClassName) {
		int n = fullClassName.lastIndexOf(".");
		if (n != -1) {
			return fullClassName.substring(0, n);
		} else {
			return "";
		}
	}

	/** Parses the specified class node */
	private void addClass(String packageName, String shortClassName, String sourcePath, ClassNode classNode) {
		logger.trace("Parsing a class: {}", shortClassName);

		JModifier modifier = new JModifierImpl(classNode.access);
		Integer innerClassModif = state.getInnerClassesModifiers().get(classNode.name);
		if (innerClassModif != null) {
			modifier = new JModifierImpl(innerClassModif);
		}

		String fullClassName = JavatypesUtils.fullClassName(packageName, shortClassName);
		JClassImpl importingClass = JClassImpl.createClassRepresentation(modifier, fullClassName,
				new JPackageImpl(packageName), null, sourcePath, state.getLoader().isInheritanceLoader());
		this.addJClass(importingClass, modifier.getModifiers());

		if (shortClassName.contains("$")) {
			this.mergeOuterClass(importingClass);
			importingClass.setOuterMethod(state.getInnerClassOuterMethods().get(fullClassName));
		}
		state.getAllClasses().put(importingClass.getName(), importingClass);

		importingClass.setObjectClass(this.loadJavaLangObject(fullClassName));

		if (classNode.signature != null) {
			AsmSignatureVisitor.Signature sig = this.addSignature(importingClass, importingClass, classNode.signature);
			importingClass.setTypeParameters(sig.getTypedVariables());
			importingClass.setImplementedParameters(this.collectImplementedParameters(sig.getCurrentTypes()));
		}
		this.addInnerClasses(importingClass, classNode.innerClasses);
		this.addInterfaces(importingClass, classNode.interfaces);

		this.addSuperType(importingClass, classNode.superName);
		this.addFields(importingClass, classNode.fields);
		this.addMethods(importingClass, classNode.methods);
		String selfPackage = importingClass.getPackage().getName();
		state.getImportedPackages().remove(selfPackage);
	}

	private List<JParameterizedType> collectImplementedParameters(List<JType> types) {
		List<JParameterizedType> result = new ArrayList<JParameterizedType>();

		for (JType t : types) {
			if (t instanceof JParameterizedType) {
				result.add((JParameterizedType) t);
			}
		}

		return result;
	}

	/**
	 * Loads the java.lang.Object class except the case when the class being
	 * processed is java.lang.Object itself
	 */
	private JClass loadJavaLangObject(String fullClassName) {
		JClass jClass = null;

		if (!("java.lang.Object".equals(fullClassName))) {
			jClass = this.findClass("java.lang.Object");
		}
		return jClass;
	}

	/** Adds a list of methods to the importing class */
	@SuppressWarnings("unchecked")
	private void addMethods(JClass importingClass, List<MethodNode> methods) {
		for (MethodNode method : methods) {
			this.logger.trace("Reconstructing a method: {}", method.name);
			if (!this.isSynthetic(method.access)) {
				this.addMethod(importingClass, method);
			}
		}
	}

	/** Adds a list of fields to the importing class */
	@SuppressWarnings("unchecked")
	private void addFields(JClass importingClass, List<FieldNode> fields) {
		for (FieldNode field : fields) {
			JType type = this.addField(importingClass, field);
			this.logger.trace("Adding a field {} of a type {}", field.name, type);
			if (this.isAccessible(field.access) && !this.isInternalField(field.name)) {
				Collection<JField> currentFields = importingClass.getDeclaredFields();
				JField jField = new JFieldImpl(new JModifierImpl(field.access), field.name, importingClass, type,
						field.value);
				if (currentFields.add(jField)) {
					this.logger.trace("Field added: {}", field.name);
				}
			}
		}
	}

	/** @return true if the field is added during compilation */
	private boolean isInternalField(String name) {
		return INTERNAL_FIELD_NAME_PATTERN.matcher(name).matches();
	}

	/** Adds a super type of the importing class */
	private void addSuperType(JClassImpl importingClass, String superName) {
		if (superName != null && !"java/lang/Object".equals(superName)) {
			this.logger.trace("Adding a super-name: {}", superName);
			JClass superJClass = this.addSuperName(importingClass, superName);
			importingClass.setSuperclass(superJClass);
		}
	}

	/**
	 * Marks the importing class as implementing a list of interfaces by the
	 * provided interface array
	 */
	private void addInterfaces(JClass importingClass, List<String> interfaces) {
		Collection<JClass> currentInterfaces = importingClass.getInterfaces();
		for (String name : interfaces) {
			currentInterfaces.add(this.addSuperName(importingClass, name));
		}
	}

	/**
	 * Loads an outer class for a provided inner class by the class name and
	 * stores the relation
	 * @param importingClass the import
	 * @return String the full qualified name of the outer called by an inner
	 */
	private String mergeOuterClass(JClassImpl importingClass) {
		String outerClassName = importingClass.getName();
		while (outerClassName.contains("$")) {
			outerClassName = outerClassName.substring(0, outerClassName.lastIndexOf('$'));
			JClass outerJClass = state.getLoader().getAnyClass(outerClassName);
			if (outerJClass != null && outerJClass.isFullyRepresented()) {
				this.addJClass(outerJClass, outerJClass.getModifiers().getModifiers());
				this.logger.trace("Outer class added {}", outerJClass.getName());
				importingClass.setOuterClass(outerJClass);
				break;
			}
		}
		return outerClassName;
	}

	/** Adds a definition and a signature of interface */
	private AsmSignatureVisitor.Signature addSignature(final JClass importingClass, final JGenericDeclaration declaration,
			String signature) {
		this.logger.trace("Processing a signature: {}. The owner of the signature is: {}", signature, declaration);
		AsmSignatureVisitor visitor = new AsmSignatureVisitor(declaration, importingClass.getTypeParameters(),
				new ParserDataAccess() {
					@Override
					public JClass addName(String name) {
						return AsmDataParser.this.addName(importingClass, name);
					}
				});
		new SignatureReader(signature).accept(visitor);
		return visitor.getSignature();
	}

	/** Adds a field by the specified type */
	private JField addField(JClass importingClass, JClass fieldOwnerClass, int access, String name, String desc) {
		JClass fieldType = this.addDesc(importingClass, desc);
		JField jField = JFieldImpl.createFieldRepresentation(new JModifierImpl(access), name, fieldOwnerClass, fieldType);
		Collection<JField> declaredFields = fieldOwnerClass.getDeclaredFields();
		declaredFields.add(jField);
		return jField;
	}

	/** Adds a method by the specified type */
	private JMethod addMethod(JClass importingClass, JClass methodOwnerClass, int access, String name, String desc,
			String signature, List<String> exceptions, JMethod.InvokeType invokeType) {
		AbstractJMethod o;
		Collection<JMethod> declaredElements;
		if ("<init>".equals(name)) {
			o = new JConstructorImpl(new JModifierImpl(access), methodOwnerClass);
			declaredElements = methodOwnerClass.getConstructors();
		} else {
			o = new JMethodImpl(new JModifierImpl(access), name, methodOwnerClass);
			declaredElements = methodOwnerClass.getDeclaredMethods();
		}

		if (signature != null) {
			AsmSignatureVisitor.Signature sig = this.addSignature(importingClass, o, signature);
			o.setExceptionTypes(this.addMethodExceptions(importingClass, exceptions));
			o.setParameterTypes(sig.getParamTypes());
			o.setTypeParameters(sig.getTypedVariables());
			o.setReturnType(sig.getReturnType());
		} else {
			o.setExceptionTypes(this.addMethodExceptions(importingClass, exceptions));
			o.setParameterTypes(this.addMethodParameters(importingClass, desc));
			o.setReturnType(this.addMethodReturnType(importingClass, desc));
		}

		o.setInvokeType(invokeType);

		if (this.isAccessible(access) && !name.startsWith("access$") && !name.equals("<clinit>")) {
			List<JMethod> declaredElementsList = new ArrayList<JMethod>(declaredElements);
			int index = declaredElementsList.indexOf(o);
			if (index == -1) {
				declaredElements.add(o);
				this.logger.trace("Adding a method to a class: {} {}", o, methodOwnerClass.getName());
			} else {
				o = (AbstractJMethod) declaredElementsList.get(index);
				this.logger.trace("Using already existing method for class: {}  {}", o, methodOwnerClass.getName());
			}
		}
		return o;
	}

	/** Adds a method by the specified type */
	private void addMethod(JClass importingClass, MethodNode method) {

		JMethod importingMethod = this.addMethod(importingClass, importingClass, method.access, method.name, method.desc,
				method.signature, method.exceptions, null);
		this.addImportedByLinkForType(importingMethod.getReturnType(), importingClass, importingMethod);
		this.addImportedByLinkForType(importingMethod.getGenericParameterTypes(), importingClass, importingMethod);
		this.addImportedByLinkForType(importingMethod.getExceptionTypes(), importingClass, importingMethod);

		this.processInstructions(method.instructions.iterator(), importingClass, importingMethod);

		this.processTryCatchBlocks(method.tryCatchBlocks, importingClass, importingMethod);

		this.processLocalVariable(method.localVariables, importingClass, importingMethod);
	}

	private void processInstructions(ListIterator<AbstractInsnNode> instructions, JClass importingClass,
			JMethod importingMethod) {
		AbstractInsnNode instruction;
		int lineNumber = 0;
		while (instructions.hasNext()) {
			instruction = instructions.next();

			int opcode = instruction.getOpcode();
			switch (instruction.getType()) {
				case AbstractInsnNode.LINE:
					lineNumber = ((LineNumberNode) instruction).line;
					break;
				case AbstractInsnNode.TYPE_INSN:
					this.processTypeInstruction((TypeInsnNode) instruction, importingClass, importingMethod, lineNumber);
					break;
				case AbstractInsnNode.FIELD_INSN:
					this.processFieldInstruction((FieldInsnNode) instruction, importingClass, importingMethod,
							lineNumber, opcode);
					break;
				case AbstractInsnNode.METHOD_INSN:
					this.processMethodInstruction((MethodInsnNode) instruction, importingClass, importingMethod,
							lineNumber, opcode);
					break;
				case AbstractInsnNode.MULTIANEWARRAY_INSN:
					this.processArrayInstruction((MultiANewArrayInsnNode) instruction, importingClass, importingMethod,
							lineNumber);
					break;
				case AbstractInsnNode.LDC_INSN:
					this.processLdcInstruction((LdcInsnNode) instruction, importingClass, importingMethod, lineNumber);
					break;
				default:
					break;
			}
		}
	}

	private void processLocalVariable(List<LocalVariableNode> variables, JClass importingClass, JMethod importingMethod) {
		if (variables != null) {
			for (LocalVariableNode variable : variables) {
				this.logger.trace("Adding a local variable", variable.desc);
				JClass locVar = this.addDesc(importingClass, variable.desc);
				this.addImportedByLink(locVar, importingClass, importingMethod, 0);
			}
		}
	}

	private void processTryCatchBlocks(List<TryCatchBlockNode> tcbs, JClass importingClass, JMethod importingMethod) {
		for (TryCatchBlockNode tcb : tcbs) {
			if (tcb.type != null) {
				this.logger.trace("Adding a type from a try-catch block {}", tcb.type);
				JClass tcbClass = this.addName(importingClass, tcb.type);
				this.addImportedByLink(tcbClass, importingClass, importingMethod, 0);
			}
		}
	}

	private void processArrayInstruction(MultiANewArrayInsnNode instruction, JClass importingClass,
			JMethod importingMethod, int lineNumber) {
		String desc = instruction.desc;
		JClass arrClass = this.addDesc(importingClass, desc);
		this.addImportedByLink(arrClass, importingClass, importingMethod, lineNumber);
	}

	private void processLdcInstruction(LdcInsnNode instruction, JClass importingClass, JMethod importingMethod,
			int lineNumber) {
		Object cst = instruction.cst;
		if (cst instanceof Type) {
			JClass cstClass = this.addType(importingClass, (Type) cst);
			this.addImportedByLink(cstClass, importingClass, importingMethod, lineNumber);
		} // else number, string, handle, constant dynamic constant - ignore
	}

	private void processMethodInstruction(MethodInsnNode instruction, JClass importingClass, JMethod importingMethod,
			int lineNumber, int opcode) {
		String owner = instruction.owner;
		String desc = instruction.desc;
		String name = instruction.name;

		if (!importingClass.getName().equals(owner.replace('/', '.'))) {
			int modifier = Opcodes.ACC_PUBLIC;
			if (opcode == Opcodes.INVOKESTATIC) {
				modifier = modifier | Opcodes.ACC_STATIC;
			}
			if (owner.charAt(0) == '[') {
				logger.trace("Ignoring an array method: {} on {}", name, owner);
			} else {
				JClass methodOwnerClass = this.addName(importingClass, owner);
				this.addImportedByLink(methodOwnerClass, importingClass, importingMethod, lineNumber);

				if (!methodOwnerClass.isFullyRepresented()) {
					JMethod jMethod = this.addMethod(importingClass, methodOwnerClass, modifier, name, desc, null,
							new ArrayList<String>(), toInvokeType(opcode));
					this.addImportedByLink(jMethod, importingClass, importingMethod, lineNumber);
				}
			}
		}
	}

	private void processFieldInstruction(FieldInsnNode instruction, JClass importingClass, JMethod importingMethod,
			int lineNumber, int opcode) {
		String owner = instruction.owner;
		String desc = instruction.desc;
		String name = instruction.name;
		if (!importingClass.getName().equals(owner.replace('/', '.'))) {
			int modifier = Opcodes.ACC_PUBLIC;
			if (opcode == Opcodes.GETSTATIC || opcode == Opcodes.PUTSTATIC) {
				modifier = modifier | Opcodes.ACC_STATIC;
			}

			JClass fieldOwnerClass = this.addName(importingClass, owner);
			this.addImportedByLink(fieldOwnerClass, importingClass, importingMethod, lineNumber);

			if (!fieldOwnerClass.isFullyRepresented()) {
				JField jField = this.addField(importingClass, fieldOwnerClass, modifier, name, desc);
				this.addImportedByLink(jField, importingClass, importingMethod, lineNumber);
			}
		}
	}

	private void processTypeInstruction(TypeInsnNode instruction, JClass importingClass, JMethod importingMethod,
			int lineNumber) {
		String desc = instruction.desc;
		String modifName = desc.replace('/', '.');
		if (ANONYMOUS_AND_LOCAL_CLASS_PATTERN.matcher(modifName).matches()) {
			state.getInnerClassOuterMethods().put(modifName, importingMethod);
		}
		JClass typeInsClass = this.addMethodInsDescription(importingClass, desc);
		this.addImportedByLink(typeInsClass, importingClass, importingMethod, lineNumber);
	}

	/**
	 * Adds a name required by method instruction. The name can be represented
	 * with a desc or name description
	 */
	private JClass addMethodInsDescription(JClass importingClass, String desc) {
		JClass result;
		if (desc.charAt(0) == '[') {
			result = this.addDesc(importingClass, desc);
		} else {
			result = this.addName(importingClass, desc);
		}
		return result;
	}

	private void addJClass(JClass jclass, int access) {
		state.getAllClasses().put(jclass.getName(), jclass);
		if (!ANONYMOUS_AND_LOCAL_CLASS_PATTERN.matcher(jclass.getName()).matches() && this.isAccessible(access)) {
			state.getExportedClasses().put(jclass.getName(), jclass);
		}
	}

	/**
	 * Adds a type of a field and returns its JClass representation
	 * 
	 * @param importingClass the class to which the field belongs
	 * @param field the field to be added to the imported class
	 */
	private JType addField(JClass importingClass, FieldNode field) {
		// add field meta data as type
		if (field.value != null && field.value instanceof org.objectweb.asm.Type) {
			this.logger.trace("Reconstructing a type {} as a valu of {}", field.value, field);
			this.addType(importingClass, (Type) field.value);
		}
		// add field
		JType jFieldType;
		if (field.signature != null) {
			this.logger.trace("Reconstructing a type by a field signature: {}", field.signature);
			AsmSignatureVisitor.Signature signature = this.addSignature(importingClass, importingClass, field.signature);
			jFieldType = signature.getFieldType();
		} else {
			this.logger.trace("Reconstructing a field type {}", field.desc);
			jFieldType = this.addDesc(importingClass, field.desc);
		}
		return jFieldType;
	}

	/** Adds a method return type of the importing class */
	private JClass addMethodReturnType(JClass importingClass, String desc) {
		return this.addType(importingClass, Type.getReturnType(desc));
	}

	/** Adds a list of method parameters to the parameter list of the JMethod */
	private List<JType> addMethodParameters(JClass importingClass, String desc) {
		List<JType> result = new LinkedList<JType>();
		Type[] types = Type.getArgumentTypes(desc);
		this.logger.trace("Adding method arguments {}", desc);
		for (int i = 0; i < types.length; i++) {
			this.logger.trace("Proccesing {}-argument: {}", i, types[i]);
			result.add(this.addType(importingClass, types[i]));
		}
		return result;
	}

	/**
	 * Adds a list of inner classes to the importing class. The classes parsed
	 * classes are added to the exported classes list
	 */
	private void addInnerClasses(final JClass importingClass, List<InnerClassNode> innerClasses) {
		for (InnerClassNode innerClass : innerClasses) {
			this.logger.trace("Adding an inner class {}", innerClass.name);
			this.addInnerClass(importingClass, innerClass);
		}
	}

	/**
	 * Adds an inner class linking the exported class with the specify at
	 * hierarchy and initialize outer and inner class modifier
	 * @param importingClass the outer class of the inner class
	 * @param innerClass the inner class node
	 * @return the inner class representation, or null if it is not loaded
	 */
	private JClass addInnerClass(final JClass importingClass, InnerClassNode innerClass) {
		JClass jClass = null;

		String modifName = innerClass.name.replace('/', '.');
		String outerName = "";
		if (innerClass.outerName != null) {
			outerName = innerClass.outerName.replace('/', '.');
		}

		if (!ANONYMOUS_AND_LOCAL_CLASS_PATTERN.matcher(modifName).matches() && outerName.equals(importingClass.getName())) {
			state.getInnerClassesModifiers().put(innerClass.name, innerClass.access);
			jClass = state.getLoader().getAnyClass(modifName);
			if (jClass != null && jClass.isFullyRepresented()) {
				importingClass.getInnerClasses().add(jClass);
				this.addJClass(jClass, innerClass.access);
				jClass.setOuterClass(importingClass);

				this.logger.trace("Inner class added {}", importingClass.getName());
			}
		}
		return jClass;
	}

	/** Adds a list of thrown exceptions handled by the JMethod created */
	private List<JType> addMethodExceptions(JClass importingClass, List<String> exceptions) {
		List<JType> result = new LinkedList<JType>();
		for (String exception : exceptions) {
			this.logger.trace("Adding an exception type: {}", exception);
			result.add(this.addName(importingClass, exception));
		}
		return result;
	}

	/** Loads a class by the Type representation */
	private JClass addDesc(JClass importingClass, String desc) {
		return this.addType(importingClass, Type.getType(desc));
	}

	/** Adds a type */
	private JClass addType(JClass importingClass, Type t) {
		this.logger.trace("Adding a type: {}", t);
		JClass result;
		switch (t.getSort()) {
			case Type.ARRAY:
				JClass componentType = this.addType(importingClass, t.getElementType());
				int d = t.getDimensions();
				String baseName = componentType.getName() + StringUtils.repeat("[]", d);
				result = JClassImpl.createArrayRepresentation(new JModifierImpl(Modifier.PUBLIC), baseName, componentType, d);
				break;
			case Type.OBJECT:
				result = this.addName(importingClass, t.getClassName());
				break;
			default:
				result = new JClassImpl(new JModifierImpl(Modifier.PUBLIC), t.getClassName());
		}
		return result;
	}

	private JClass loadClass(String name) {
		JClass jclass;
		jclass = state.getAllClasses().get(name);
		if (jclass == null) {
			jclass = this.findClass(name);
			if (jclass == null) {
				jclass = state.getAllClasses().get(name);
			}
		}
		return jclass;
	}

	/** Adds a single class to the import list for the modifier */
	private JClass addName(JClass importingClass, String name) {
		this.logger.trace("Adding a name: {}", name);
		String modifName = name.replace('/', '.');

		JClass jclass = this.loadClass(modifName);
		if (jclass == null || jclass.isFromOutside()) {
			jclass = this.createStub(importingClass, modifName, jclass);
		}

		if (!jclass.isFullyRepresented()) {
			this.addImportedByLink(importingClass, jclass, null, 0, ScenarioType.INVOCATION);
		}

		return this.storeImportedClass(importingClass, jclass);
	}

	/** Adds a super class name of the importing class */
	private JClass addSuperName(JClass importingClass, String name) {
		this.logger.trace("Adding a super name: {}", name);
		String modifName = name.replace('/', '.');

		JClass superClass = this.findClass(modifName);
		if (superClass == null) {
			superClass = this.createStub(importingClass, modifName, null);
		}

		JClass importedClass = superClass;
		if (superClass.isFromOutside()) {
			importedClass = this.createStub(importingClass, modifName, superClass);
		}
		JClass alreadyStored = state.getAllClasses().get(modifName);
		if (alreadyStored == null) {
			this.storeImportedClass(importingClass, importedClass);
		} else {
			importedClass = alreadyStored;
			if (!superClass.isFromOutside()) {
				superClass = alreadyStored;
			}
		}

		if (!importedClass.isFullyRepresented()) {
			this.addImportedByLink(importingClass, importedClass, null, 0, ScenarioType.EXTENSION);
		}

		return superClass;
	}

	/** Finds a required name in the all loaded classes */
	private JClass findClass(String modifName) {
		this.logger.trace("A name {} not in current list, finding by the loaded.", modifName);
		JClass jclass = state.getLoader().getClass(modifName);
		return jclass;
	}

	/** Creates a stub */
	private JClass createStub(JClass importingClass, String modifName, JClass outsideClass) {
		JClass o;
		if (state.isExportsOnly()) {
			this.logger.trace("A name {} not found by the loader, creating a Null instance.", modifName);
			o = new JNullClass(modifName);
		} else {
			this.logger.trace("A name {} not found by the loader, creating stub.", modifName);
			o = JClassImpl.createNonFullyRepresented(modifName);
			((JClassImpl) o).setOrigin(importingClass.getOrigin());
		}
		if (outsideClass != null) {
			((HasParents) o).setSuperclass(outsideClass.getSuperclass());
			((HasParents) o).setInterfaces(outsideClass.getInterfaces());
		}
		return o;
	}

	/** Stores the specified class as imported by the importing class */
	private JClass storeImportedClass(JClass importingClass, JClass classToAdd) {
		this.logger.trace("Storing a class {} imported by {}", classToAdd.getName(), importingClass.getName());
		state.getAllClasses().put(classToAdd.getName(), classToAdd);
		if (!classToAdd.isFullyRepresented()) {
			Set<JClass> imports = state.getImportedClasses().get(importingClass.getName());

			String packageName = classToAdd.getPackage().getName();
			state.getImportedPackages().add(packageName);

			if (imports == null) {
				imports = importingClass.getImports();
				state.getImportedClasses().put(importingClass.getName(), imports);
			}
			imports.add(classToAdd);
		}
		return classToAdd;
	}

	/** @return true if the element is accessible, false otherwise */
	private boolean isAccessible(int access) {
		return (access & Modifier.PRIVATE) == 0;
	}

	/** @return true if the element is a synthetic element created by Java, false otherwise */
	private boolean isSynthetic(int access) {
		return (access & Opcodes.ACC_SYNTHETIC) == Opcodes.ACC_SYNTHETIC;
	}

	private JMethod.InvokeType toInvokeType(int opcode) {
		int allInvokeTypes = 0xbf;
		int invokeTypeMask = opcode & allInvokeTypes;
		return METHOD_INVOCATION_TYPES.get(invokeTypeMask);
	}

	private void addImportedByLink(JClass jClass, CanBeImported canBeImported, JMethod jMethod, int lineNumber,
			ScenarioType importType) {
		ImporterTuple tuple = canBeImported.addImporter(jClass, jMethod);
		if (lineNumber > 0) {
			tuple.getLineNumbers().add(lineNumber);
		}
		tuple.getImportTypes().add(importType);
	}

	private void addImportedByLink(CanBeImported canBeImported, JClass jClass, JMethod jMethod, int lineNumber) {
		this.addImportedByLink(jClass, canBeImported, jMethod, lineNumber, ScenarioType.INVOCATION);
	}

	private void addImportedByLinkForType(JType jtype, JClass jClass, JMethod jMethod) {
		if (jtype instanceof JClass && ((JClass) jtype).isArray()) {
			this.addImportedByLink(((JClass) jtype).getComponentType(), jClass, jMethod, 0);
		}

		if (jtype instanceof CanBeImported) {
			this.addImportedByLink((CanBeImported) jtype, jClass, jMethod, 0);
		}
		if (jtype instanceof JParameterizedType) {
			JParameterizedType paramType = (JParameterizedType) jtype;
			this.addImportedByLinkForType(paramType.getRawType(), jClass, jMethod);
			this.addImportedByLinkForType(paramType.getActualTypeArguments(), jClass, jMethod);
		}
		if (jtype instanceof JTypeVariable) {
			this.addImportedByLinkForType(((JTypeVariable) jtype).getBounds(), jClass, jMethod);
		}
		if (jtype instanceof JWildCardType) {
			this.addImportedByLinkForType(((JWildCardType) jtype).getLowerBounds(), jClass, jMethod);
			this.addImportedByLinkForType(((JWildCardType) jtype).getUpperBounds(), jClass, jMethod);
		}
		if (jtype instanceof JGenericArrayType) {
			this.addImportedByLinkForType(((JGenericArrayType) jtype).getGenericComponentType(), jClass, jMethod);
		}
	}

	private void addImportedByLinkForType(List<JType> jtypes, JClass jClass, JMethod jMethod) {
		for (JType jType : jtypes) {
			this.addImportedByLinkForType(jType, jClass, jMethod);
		}
	}

	/** @return The state of the parser */
	public AsmParserState getState() {
		return state;
	}

}
