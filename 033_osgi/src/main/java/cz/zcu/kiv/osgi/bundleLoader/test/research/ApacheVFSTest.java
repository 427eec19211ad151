/*
 * Tries Apache Commons VFS on a bundle JAR fetched over HTTP through the jar: scheme.
 * ManifestFileSelector searches the JAR for a MANIFEST.MF, and the Export-Package header of that
 * manifest is read into a list of package names. Only the first manifest found is read, and
 * nothing is asserted, so the test fails only on an I/O or resolution error.
 */
package cz.zcu.kiv.osgi.bundleLoader.test.research;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.Manifest;

import junit.framework.TestCase;

import org.apache.commons.vfs.FileObject;
import org.apache.commons.vfs.FileSelectInfo;
import org.apache.commons.vfs.FileSelector;
import org.apache.commons.vfs.FileSystemManager;
import org.apache.commons.vfs.FileType;
import org.apache.commons.vfs.VFS;

public class ApacheVFSTest extends TestCase {

	
	public void testLoadResource() throws IOException {
		FileSystemManager fsManager = VFS.getManager();
		String url = "jar:" + "http://www.knopflerfish.org//releases//2.2.0//osgi//jars//http//http_all-2.1.1.jar";
		FileObject jarFile = fsManager.resolveFile(url);
		FileObject[] found = jarFile.findFiles(new ManifestFileSelector());
		Manifest manifest;
		List<String> exportedPackages = new ArrayList<String>(10);
		if (found.length > 0) {
			FileObject manifestFile = found[0]; 
			manifest = new Manifest(manifestFile.getContent().getInputStream());
			String exportPackage = manifest.getMainAttributes().getValue("Export-Package");
			// Quoted values are removed first so that commas inside them cannot split tokens; for
			// example a.b;version="1.0",c.d becomes a.b;version=,c.d, which gives the tokens
			// a.b;version= and c.d and then the names a.b and c.d.
			if (exportPackage != null) {
				// remove parameters
				exportPackage =  exportPackage.replaceAll("\"[^\"]*\"", "");
				// split by comma
				String[] tokens = exportPackage.split(",");
				// remove parameters and create list of names
				for (int i = 0; i < tokens.length; i++) {
					exportedPackages.add(tokens[i].split(";")[0]);
				}
			}
		}
	}

	private class ManifestFileSelector implements FileSelector {

		public boolean includeFile(FileSelectInfo fInfo) throws Exception {
			return fInfo.getFile().getName().getBaseName().equalsIgnoreCase("MANIFEST.MF");
		}

		public boolean traverseDescendents(FileSelectInfo fInfo) throws Exception {
			return fInfo.getFile().getType().equals(FileType.FOLDER);
		}
	}
}
