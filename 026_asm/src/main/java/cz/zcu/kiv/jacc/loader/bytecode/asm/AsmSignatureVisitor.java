package cz.zcu.kiv.jacc.loader.bytecode.asm;

import cz.zcu.kiv.jacc.javatypes.JClass;
import cz.zcu.kiv.jacc.javatypes.JGenericDeclaration;
import cz.zcu.kiv.jacc.javatypes.JType;
import cz.zcu.kiv.jacc.javatypes.JTypeVariable;
import cz.zcu.kiv.jacc.javatypes.impl.JClassImpl;
import cz.zcu.kiv.jacc.javatypes.impl.JGenericArrayTypeImpl;
import cz.zcu.kiv.jacc.javatypes.impl.JModifierImpl;
import cz.zcu.kiv.jacc.javatypes.impl.JParameterizedTypeImpl;
import cz.zcu.kiv.jacc.javatypes.impl.JTypeVariableImpl;
import cz.zcu.kiv.jacc.javatypes.impl.JWildCardTypeImpl;
import cz.zcu.kiv.jacc.javatypes.utils.JavatypesUtils;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.signature.SignatureVisitor;

/**
 * Reads a generic signature (of a class, a method or a field) into the types of
 * the type model. Classes are resolved through the parser, type variables among
 * the ones the signature declares and the ones of the class.
 */
public class AsmSignatureVisitor extends SignatureVisitor {

	/**
	 * The types read from a signature. A field signature is read as a class
	 * signature whose only supertype is the type of the field.
	 */
	public static class Signature {
		private final List<JTypeVariable> typedVariables = new ArrayList<JTypeVariable>();
		private final List<JType> currentTypes = new ArrayList<JType>();
		private final List<JType> paramTypes = new ArrayList<JType>();
		private JType returnType;

		/** @return the type variables declared by the signature */
		public List<JTypeVariable> getTypedVariables() {
			return typedVariables;
		}

		/** @return the superclass and the interfaces of a class signature */
		public List<JType> getCurrentTypes() {
			return currentTypes;
		}

		/** @return the type of a field signature */
		public JType getFieldType() {
			return currentTypes.isEmpty() ? null : currentTypes.get(0);
		}

		/** @return the parameter types of a method signature */
		public List<JType> getParamTypes() {
			return paramTypes;
		}

		/** @return the return type of a method signature */
		public JType getReturnType() {
			return returnType;
		}
	}

	/** Receives the type read by a {@link TypeVisitor} */
	private interface TypeSink {
		void add(JType type);
	}

	private final List<JTypeVariable> classTypeParameters;
	private final AsmDataParser.ParserDataAccess data;
	private final Signature signature = new Signature();
	private JTypeVariable currentVariable;

	/**
	 * @param owner the class or the method the signature belongs to
	 * @param classTypeParameters the type variables of the class the signature is in
	 * @param data the access to the classes of the parser
	 */
	public AsmSignatureVisitor(JGenericDeclaration owner, List<JTypeVariable> classTypeParameters,
			AsmDataParser.ParserDataAccess data) {
		super(Opcodes.ASM9);
		this.classTypeParameters = classTypeParameters == null ? Collections.<JTypeVariable> emptyList()
				: classTypeParameters;
		this.data = data;
	}

	/** @return the types read */
	public Signature getSignature() {
		return signature;
	}

	@Override
	public void visitFormalTypeParameter(String name) {
		currentVariable = new JTypeVariableImpl(name);
		signature.typedVariables.add(currentVariable);
	}

	@Override
	public SignatureVisitor visitClassBound() {
		return this.boundVisitor();
	}

	@Override
	public SignatureVisitor visitInterfaceBound() {
		return this.boundVisitor();
	}

	private SignatureVisitor boundVisitor() {
		final JTypeVariable variable = currentVariable;
		return new TypeVisitor(new TypeSink() {
			@Override
			public void add(JType type) {
				variable.getBounds().add(type);
			}
		});
	}

	@Override
	public SignatureVisitor visitSuperclass() {
		return new TypeVisitor(new TypeSink() {
			@Override
			public void add(JType type) {
				signature.currentTypes.add(type);
			}
		});
	}

	@Override
	public SignatureVisitor visitInterface() {
		return this.visitSuperclass();
	}

	@Override
	public SignatureVisitor visitParameterType() {
		return new TypeVisitor(new TypeSink() {
			@Override
			public void add(JType type) {
				signature.paramTypes.add(type);
			}
		});
	}

	@Override
	public SignatureVisitor visitReturnType() {
		return new TypeVisitor(new TypeSink() {
			@Override
			public void add(JType type) {
				signature.returnType = type;
			}
		});
	}

	@Override
	public SignatureVisitor visitExceptionType() {
		// the parser takes the exceptions from the method itself
		return new TypeVisitor(new TypeSink() {
			@Override
			public void add(JType type) {
			}
		});
	}

	/**
	 * Returns a use of a type variable, pointing to its declaration found by
	 * its name; an unknown one is bounded by java.lang.Object
	 */
	private JTypeVariable findVariable(String name) {
		for (JTypeVariable v : signature.typedVariables) {
			if (v.getName().equals(name)) {
				return new JTypeVariableImpl(name, v);
			}
		}
		for (JTypeVariable v : classTypeParameters) {
			if (v.getName().equals(name)) {
				return new JTypeVariableImpl(name, v);
			}
		}
		JTypeVariable v = new JTypeVariableImpl(name);
		v.getBounds().add(data.addName("java/lang/Object"));
		return v;
	}

	/** Reads one type and hands it to its sink */
	private class TypeVisitor extends SignatureVisitor {
		private final TypeSink sink;
		private JClass rawType;
		private List<JType> arguments = new ArrayList<JType>();

		TypeVisitor(TypeSink sink) {
			super(Opcodes.ASM9);
			this.sink = sink;
		}

		@Override
		public void visitBaseType(char descriptor) {
			sink.add(new JClassImpl(new JModifierImpl(Modifier.PUBLIC),
					Type.getType(String.valueOf(descriptor)).getClassName()));
		}

		@Override
		public void visitTypeVariable(String name) {
			sink.add(findVariable(name));
		}

		@Override
		public SignatureVisitor visitArrayType() {
			return new TypeVisitor(new TypeSink() {
				@Override
				public void add(JType component) {
					if (component instanceof JClass) {
						sink.add(JavatypesUtils.arrayOf((JClass) component));
					} else {
						sink.add(new JGenericArrayTypeImpl(component));
					}
				}
			});
		}

		@Override
		public void visitClassType(String name) {
			rawType = data.addName(name);
		}

		@Override
		public void visitInnerClassType(String name) {
			String outerName = rawType.getName().replace('.', '/');
			rawType = data.addName(outerName + "$" + name);
			arguments = new ArrayList<JType>();
		}

		@Override
		public void visitTypeArgument() {
			arguments.add(new JWildCardTypeImpl(new ArrayList<JType>(), new ArrayList<JType>()));
		}

		@Override
		public SignatureVisitor visitTypeArgument(final char wildcard) {
			return new TypeVisitor(new TypeSink() {
				@Override
				public void add(JType type) {
					List<JType> bound = new ArrayList<JType>(Collections.singletonList(type));
					if (wildcard == INSTANCEOF) {
						arguments.add(type);
					} else if (wildcard == EXTENDS) {
						arguments.add(new JWildCardTypeImpl(bound, new ArrayList<JType>()));
					} else {
						arguments.add(new JWildCardTypeImpl(new ArrayList<JType>(), bound));
					}
				}
			});
		}

		@Override
		public void visitEnd() {
			sink.add(this.currentType());
		}

		private JType currentType() {
			return arguments.isEmpty() ? rawType : new JParameterizedTypeImpl(rawType, arguments);
		}
	}
}
