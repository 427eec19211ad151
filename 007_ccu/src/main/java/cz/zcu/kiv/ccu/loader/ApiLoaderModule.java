/*
 * Guice module that wires the loader layer. It binds the loader facade and the comparator state
 * creator, and installs an assisted-inject factory so that JClassApplicationLoader builds
 * JClassApplicationDataImpl instances. Each instance receives the files from the caller and the
 * named loader creators from this module. The comparator providers share one type, so their names
 * are what tell them apart.
 */
package cz.zcu.kiv.ccu.loader;

import com.google.inject.AbstractModule;
import com.google.inject.Provides;
import com.google.inject.assistedinject.FactoryModuleBuilder;
import com.google.inject.name.Named;

import cz.zcu.kiv.jacc.cmp.JComparator;
import cz.zcu.kiv.jacc.cmp.JComparatorFactory;
import cz.zcu.kiv.jacc.cmp.JComparatorStateCreator;
import cz.zcu.kiv.jacc.javatypes.JClass;
import cz.zcu.kiv.jacc.loader.JClassBasicLoader;
import cz.zcu.kiv.jacc.loader.JClassExportsLoader;
import cz.zcu.kiv.jacc.loader.JClassExportsLoaderFactory;
import cz.zcu.kiv.jacc.loader.JClassLoader;
import cz.zcu.kiv.jacc.loader.JClassLoaderCreator;
import cz.zcu.kiv.jacc.loader.JClassLoaderFacade;
import cz.zcu.kiv.jacc.loader.JClassLoaderFactory;
import cz.zcu.kiv.jacc.loader.facades.VariableDSLoaderFacade;

import java.io.File;

public class ApiLoaderModule extends AbstractModule {

	@Override
	protected void configure() {
		bind(JClassLoaderFacade.class).to(VariableDSLoaderFacade.class);
		bind(JComparatorStateCreator.class).toInstance(JComparatorStateCreator.INSTANCE);
		// The factory fills the constructor's @Assisted File... parameter from the caller's
		// arguments, and Guice injects the remaining parameters.
		install(new FactoryModuleBuilder().implement(JClassApplicationData.class, JClassApplicationDataImpl.class)
				.build(JClassApplicationLoader.class));
	}

	@Provides
	@Named("appLoaderCreator")
	JClassLoaderCreator<File> getInheritanceLoaderCreator() {
		// The name matches the appLoaderCreator parameter of the JClassApplicationDataImpl
		// constructor, which uses this creator for every application file.
		return JClassLoaderCreator.VARIABLE_DS_LOADER;
	}

	@Provides
	@Named("jreLoaderCreator")
	JClassLoaderCreator<String> getJreLoaderCreator() {
		// The string data passed to both methods are package filters; JClassApplicationDataImpl
		// supplies its PACKAGES constant.
		return new JClassLoaderCreator<String>() {

			@Override
			public JClassExportsLoader createExports(JClassBasicLoader parentLoader, String... data) {
				return JClassExportsLoaderFactory.createJreLoader(parentLoader, data);
			}

			@Override
			@SuppressWarnings("rawtypes")
			public JClassLoader create(JClassBasicLoader parentLoader, String... data) {
				return JClassLoaderFactory.createJreLoader(parentLoader, data);
			}
		};
	}

	/**
	 * Both comparator providers return JComparator<JClass>, so an injection point must carry one
	 * of the two names to get a binding.
	 */
	@Provides
	@Named("classComparator")
	JComparator<JClass> getComparator() {
		return JComparatorFactory.getClassComparator();
	}

	@Provides
	@Named("classExtensionComparator")
	JComparator<JClass> getExtensionComparator() {
		return JComparatorFactory.getClassExtensionComparator();
	}

}
