package cz.zcu.kiv.comav.loaders.sofa2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Loads SOFA 2 assemblies from a local directory laid out as a SOFA 2 repository
 * (<code>meta/ex/App/v1.xml</code> for version 1 of the entity ex.App): the same walk over
 * assembly, architectures and frames as {@link Sofa2RepositoryComponentLoader}, over files.
 */
public class Sofa2LocalComponentLoader extends Sofa2RepositoryComponentLoader {

	private static final String META_DIRECTORY = "meta";
	private static final String ELEMENT_ASSEMBLY = "assembly";

	private final File directory;

	/**
	 * @param directory the local repository directory
	 * @throws FileNotFoundException if the directory does not exist
	 */
	public Sofa2LocalComponentLoader(File directory) throws FileNotFoundException {
		super(directory.getAbsoluteFile().toURI().toString().replaceAll("/$", ""));
		if (!directory.isDirectory()) {
			throw new FileNotFoundException("No directory " + directory);
		}
		this.directory = directory;
	}

	/**
	 * Finds the assemblies of the directory: the entity files whose root element is an assembly.
	 * 
	 * @return the assemblies as URIs like <code>ex.App?version=1</code>, ordered by name
	 * @throws IOException if the directory cannot be read
	 */
	public List<URI> getAssemblies() throws IOException {
		List<URI> assemblies = new ArrayList<URI>();
		Path meta = directory.toPath().resolve(META_DIRECTORY);
		if (!Files.isDirectory(meta)) {
			return assemblies;
		}
		List<Path> files;
		try (Stream<Path> walk = Files.walk(meta)) {
			files = walk.sorted().collect(Collectors.toList());
		}
		for (Path file : files) {
			String fileName = file.getFileName().toString();
			if (fileName.matches("v.+\\.xml") && file.getNameCount() > meta.getNameCount() + 1
					&& isAssembly(file)) {
				String entity = meta.relativize(file.getParent()).toString().replace(File.separatorChar, '.');
				String version = fileName.substring(1, fileName.length() - ".xml".length());
				assemblies.add(URI.create(entity + "?version=" + version));
			}
		}
		return assemblies;
	}

	private static boolean isAssembly(Path file) throws IOException {
		try (InputStream is = Files.newInputStream(file)) {
			XMLInputFactory xmlFactory = XMLInputFactory.newInstance();
			xmlFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
			XMLStreamReader xmlReader = xmlFactory.createXMLStreamReader(is);
			xmlReader.nextTag();
			return ELEMENT_ASSEMBLY.equals(xmlReader.getLocalName());
		} catch (XMLStreamException e) {
			// not an XML entity file
			return false;
		}
	}
}
