package cz.zcu.kiv.jacc.javatypes.impl.custom;

import cz.zcu.kiv.jacc.javatypes.JClass;
import cz.zcu.kiv.jacc.javatypes.impl.JPackageImpl;

import java.util.List;

/** A package made of a chosen list of classes, e.g. the classes a bundle exports in it. */
public class JCustomPackage extends JPackageImpl {

	private final List<JClass> classes;

	public JCustomPackage(String name, List<JClass> classes) {
		super(name);
		this.classes = classes;
	}

	public List<JClass> getClasses() {
		return classes;
	}
}
