/*
 * Declares how a bundle's manifest headers are read: package exports and imports, required
 * bundles, exported and imported services, service components, both bundle names and the bundle
 * version. Each is returned as typed element objects or as a version object.
 */
package cz.zcu.kiv.osgi.bundleLoader.manifest;

import cz.zcu.kiv.osgi.bundleLoader.manifest.elements.Element;
import cz.zcu.kiv.osgi.bundleLoader.manifest.elements.ExportPackage;
import cz.zcu.kiv.osgi.bundleLoader.manifest.elements.ImportPackage;
import cz.zcu.kiv.osgi.bundleLoader.manifest.elements.RequireBundle;
import cz.zcu.kiv.osgi.bundleLoader.manifest.elements.Service;
import cz.zcu.kiv.osgi.bundleLoader.manifest.elements.ServiceComponent;
import cz.zcu.kiv.osgi.bundleTypes.JOSGiVersion;

import java.util.List;

public interface ManifestReader {

	public List<ExportPackage> readExportPackage();

	public List<ImportPackage> readImportedPackages();

	public List<RequireBundle> readRequireBundle();

	public List<Service> readExportService();

	public List<Service> readImportService();

	public List<ServiceComponent> readServiceComponent();

	public Element readBundleName();

	public Element readBundleSymbolicName();

	/**
	 * ManifestReaderImpl returns null rather than an empty version when no version string is found
	 * or reading throws.
	 */
	public JOSGiVersion readBundleVerison();

}
