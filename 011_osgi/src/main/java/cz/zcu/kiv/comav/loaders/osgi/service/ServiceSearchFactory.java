package cz.zcu.kiv.comav.loaders.osgi.service;

import cz.zcu.kiv.comav.loaders.osgi.service.impl.BytecodeServiceSearch;
import cz.zcu.kiv.comav.loaders.osgi.service.impl.DeclarativeServiceSearch;
import cz.zcu.kiv.comav.loaders.osgi.service.impl.SpringDmServiceSearch;

import java.io.File;
import java.io.IOException;
import java.util.jar.JarFile;
import java.util.zip.ZipFile;

/**
 * <p>Factory for service search. 
 * @see ProvidedService, RequiredService
 * 
 */
public class ServiceSearchFactory {
	/**
	 * <p>Create service finder from file with *.class files in bytecode.
	 * @param file jar or zip file
	 * @return service finder
	 * @throws IOException
	 */
	public static ServiceSearch fromBytecode(File file) throws IOException {
		return new BytecodeServiceSearch(file);
	}

	/**
	 * <p>Create service finder from zip file with *.class files in bytecode.
	 * @param file zip file
	 * @return service finder
	 * @throws IOException
	 */
	public static ServiceSearch fromBytecode(ZipFile file) throws IOException {
		return new BytecodeServiceSearch(file);
	}

	/**
	 * <p>Create service finder from file with *.class files in bytecode.
	 * @param fileName path to jar or zip file
	 * @return service finder
	 * @throws IOException
	 */
	@Deprecated
	public static ServiceSearch fromBytecode(String fileName) throws IOException {
		return fromBytecode(new File(fileName));
	}

	/**
	 * <p>Create searcher for services inside jar file. Present services are searched 
	 * in MANIFEST.MF files.
	 * @param file file
	 * @return service finder
	 * @throws IOException
	 */
	public static ServiceSearch fromManifest(File file) throws IOException {
		return new DeclarativeServiceSearch(file);
	}

	/**
	 * <p>Create searcher for services inside jar file. Present services are searched 
	 * in MANIFEST.MF files.
	 * @param file file
	 * @return service finder
	 * @throws IOException
	 */
	public static ServiceSearch fromManifest(JarFile file) throws IOException {
		return new DeclarativeServiceSearch(file);
	}

	/**
	 * <p>Create searcher for services inside jar file. Present services are searched 
	 * in MANIFEST.MF files.
	 * @param fileName path to file
	 * @return service finder
	 * @throws IOException
	 */
	@Deprecated
	public static ServiceSearch fromManifest(String fileName) throws IOException {
		return fromManifest(new File(fileName));
	}
	
	/**
	 * <p>Create service finder from given file with spring-dm service descriptions in xml files.
	 * @param file jar or zip file
	 * @return service finder
	 * @throws IOException
	 */
	public static ServiceSearch fromSpringDm(File file) throws IOException {
		return new SpringDmServiceSearch(file);
	}

	/**
	 * <p>Create service finder from given file with spring-dm service descriptions in xml files.
	 * @param file jar or zip file
	 * @return service finder
	 * @throws IOException
	 */
	public static ServiceSearch fromSpringDm(ZipFile file) throws IOException {
		return new SpringDmServiceSearch(file);
	}

	/**
	 * <p>Create service finder from given file with spring-dm service descriptions in xml files.
	 * @param fileName path to jar or zip file
	 * @return service finder
	 * @throws IOException
	 */
	@Deprecated
	public static ServiceSearch fromSpringDm(String fileName) throws IOException {
		return fromSpringDm(new File(fileName));
	}
}
