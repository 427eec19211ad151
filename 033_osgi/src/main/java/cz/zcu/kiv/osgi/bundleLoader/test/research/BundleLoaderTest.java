/*
 * Command-line experiment with the bundle loading classes and with some Java language and
 * reflection behaviour. main runs only testBundleFactory, which builds a JOSGiBundle from the
 * first argument through JARBundleFactory and prints it. testBundleLoader uses a
 * FileSystemBundleLoader instead: for each exported package it lists the classes and touches their
 * methods, then prints imports, required bundles and services. Both bundle methods need exactly
 * ARGS_NUM arguments and otherwise print usage, yet read only args[0].
 */
package cz.zcu.kiv.osgi.bundleLoader.test.research;

import cz.zcu.kiv.jacc.javatypes.JClass;
import cz.zcu.kiv.jacc.javatypes.impl.exceptions.JClassNotFoundException;
import cz.zcu.kiv.jacc.javatypes.impl.exceptions.JPackageNotFoundException;
import cz.zcu.kiv.jacc.javatypes.impl.exceptions.JTypeNotPresentException;
import cz.zcu.kiv.osgi.bundleLoader.BundleLoader;
import cz.zcu.kiv.osgi.bundleLoader.FileSystemBundleLoader;
import cz.zcu.kiv.osgi.bundleLoader.manifest.elements.ExportPackage;
import cz.zcu.kiv.osgi.bundleTypes.JOSGiBundle;
import cz.zcu.kiv.osgi.bundleTypes.exceptions.JOSGiBundleException;
import cz.zcu.kiv.osgi.loader.BundleFactory;
import cz.zcu.kiv.osgi.loader.impl.JARBundleFactory;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

/**
 * Application for findings out how bundle loader works.
 */
public class BundleLoaderTest
{
	/** Number of necessary arguments on the command line */
	private static int ARGS_NUM = 2;
	
	/** Log4j Logger */
	private static final Logger logger = Logger.getLogger(BundleLoaderTest.class);
	
	
	/**
	 * Starting method of the application
	 * 
	 * @param args Command line arguments
	 * @throws Exception 
	 */
	public static void main(String[] args)  throws Exception
	{
		testBundleFactory(args);
	}
	
	private static void testReference() {
		// The list stores the reference, not a copy, so setParamA through list.get(0) changes
		// myBean itself and the print shows the new value.
		CopyBean myBean = new CopyBean("a","b");
		List<CopyBean> list = new ArrayList<CopyBean>(2);
		list.add(myBean);
		list.get(0).setParamA("xx");
		System.out.println(list.get(0));
	}
	
	private static String testTryCatchFinally(boolean shouldTrhow) {
		String result = null;
		// finally runs after the catch block, so its assignment replaces the exception message;
		// the method returns the finally string whether shouldTrhow is true or false.
		try {
			if (shouldTrhow) {
				throw new Exception("WOHOOO");
			}
		}
		catch (Exception e) {
			result = e.getMessage(); // don't work
		}
		finally {
			result = "finally has overwritten the message :-]"; 
		}
		return result;
	}

	private static void testCopyBean() {
		CopyBean cb = new CopyBean();
		System.out.println("new:"+cb);
		cb.setParamA("aa");
		cb.setParamB("bb");
		System.out.println("init:"+cb);
		CopyBean copy = cb.getCopy();
		System.out.println("orig:"+cb);
		System.out.println("copy:"+copy);
		
		// Changing only the copy and then printing both again shows whether getCopy shares state
		// with the original.
		copy.setParamA("xx");
		copy.setParamB("yy");
		System.out.println("orig2:"+cb);
		System.out.println("copy2:"+copy);
	}
	
	private static void testReflectionsGenerics() {
		try {
			Class<?> c = Class.forName("cz.zcu.kiv.jacc.javatypes.test.bytecode.mock.Class1");
			TypeVariable<?>[] t = c.getTypeParameters();
			for (TypeVariable<?> typeVariable : t) {
				System.out.println(typeVariable.getName());
				System.out.println(typeVariable.getGenericDeclaration());
				// getBounds always has at least one element, Object when no bound is declared, so
				// index 0 always exists.
				System.out.println(typeVariable.getBounds()[0]);
				System.out.println("________________");
				if (typeVariable.getBounds()[0] instanceof ParameterizedType) {
					ParameterizedType x = ((ParameterizedType)typeVariable.getBounds()[0]);
					// A parameterized bound has at least one type argument; only the first is
					// printed.
					System.out.println(x.getActualTypeArguments()[0]);
					System.out.println(x.getOwnerType());
					System.out.println(x.getRawType());
				}
			}
		}
		catch (Throwable e) {
			// Catching Throwable also covers ClassNotFoundException when the mock class is not on
			// the classpath, so the failure is printed instead of propagating.
			e.printStackTrace();
		}
		
		
	}	
	
	private static void testReflectionsAnnotations() {
		try {
			Class<?> c = Class.forName("cz.zcu.kiv.jacc.javatypes.test.bytecode.mock.Class1");
			Method[] m = c.getDeclaredMethods();
			for (Method method : m) {
				System.out.println(Arrays.toString(method.getParameterAnnotations()));
				// For a Method, getAnnotations and getDeclaredAnnotations give the same
				// annotations, because method annotations are not inherited.
				System.out.println(Arrays.toString(method.getAnnotations()));
				System.out.println(Arrays.toString(method.getDeclaredAnnotations()));
			} 
		}
		catch (Throwable e) {
			e.printStackTrace();
		}
	}
	
	private static void testBundleLoader(String[] args) {
		// Log4j reads log.properties relative to the working directory.
		PropertyConfigurator.configure("log.properties");
		
		// test the number of the arguments
		if (args.length != ARGS_NUM) { 
			printUsage();
		}
		else {
			try {
				// FS
				BundleLoader fsLoader1 = new FileSystemBundleLoader(args[0]);
				List<ExportPackage> exportedPackages = fsLoader1.getExportedPackages();
				List<JClass> classes = null;
				for (ExportPackage expPackage : exportedPackages) {
					classes = fsLoader1.getClassesFromPackage(expPackage.getValue(), false);
					// java.lang.Object is the fallback name when the package yields no classes, so
					// getClassByName is still exercised.
					String aClassName = "java.lang.Object";
					try {
						if (classes.size() > 0) {
							aClassName = classes.get(0).getName();
						} 
						System.out.println(fsLoader1.getClassByName(aClassName));
					}
					catch (JClassNotFoundException e) {
						logger.error("Can not load the class: " + aClassName);
					}
					logger.info("Classes form package '" + expPackage.getValue() + "' :");
					for (JClass class1 : classes) {
						try {
							logger.info(class1.getName());
							// Called only for its exception; the result is discarded, and a
							// JTypeNotPresentException is logged with its cause message while the
							// loop moves on to the next class.
							class1.getMethods();
						}
						catch (JTypeNotPresentException jtnpe) {
							logger.error("Can not find a type '" + jtnpe.getCause().getMessage() +"'.");
						}
					}	
							
				}
				System.out.println(fsLoader1.getImportedPackages());
				System.out.println(fsLoader1.getRequiredBundles());
				System.out.println("provide:" + fsLoader1.getProvidedServices());
				System.out.println("reference:" + fsLoader1.getReferencedServices());
			}
			catch (JOSGiBundleException e) {
				e.printStackTrace();
			}
			catch (JPackageNotFoundException e) {
				e.printStackTrace();
			}
		}
	}
	
	private static void testBundleFactory(String[] args) {
		if (args.length != ARGS_NUM) {
			printUsage();
		}
		else {
			BundleFactory factory;
			try {
				factory = new JARBundleFactory();
				// Only the first argument is read; any exception is logged with its stack trace
				// and the method returns normally.
				JOSGiBundle bundle = factory.getBundle(args[0]);
				System.out.println(bundle.toString());
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
			}
		}
	}
	
	/**
	 * Prints application usage to standard output.
	 */
	private static void printUsage()
	{
		System.out.println(System.getProperty("user.dir"));
		System.out.println("Test application for OSGi bundle loading");
		System.out.println();
		System.out.println("Usage: " + BundleLoaderTest.class.getName() + " "
				+ "bundle1 bundle2\n"
				+ "\tbundle1 bundle2 - bundles to compare (JARs)\n");
	}
}
