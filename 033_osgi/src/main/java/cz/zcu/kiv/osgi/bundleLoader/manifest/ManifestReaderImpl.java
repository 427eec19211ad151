/*
 * Reads OSGi-style headers from the main attributes of a java.util.jar.Manifest and turns them
 * into typed element objects. Each public read method fetches one raw header value through
 * getHeader, splits it with Header into clauses, takes each clause's first path as the name and
 * pulls named parameters such as version, uses, resolution or visibility. Version values pass
 * through parseRealVersion, which falls back to specification-version, and then through
 * HeaderParserUtils. Exceptions are logged and swallowed. List readers return whatever was
 * collected before a failure, the name readers return an Element holding null, and the version
 * reader returns null.
 */
package cz.zcu.kiv.osgi.bundleLoader.manifest;

import cz.zcu.kiv.osgi.bundleLoader.manifest.elements.Element;
import cz.zcu.kiv.osgi.bundleLoader.manifest.elements.ExportPackage;
import cz.zcu.kiv.osgi.bundleLoader.manifest.elements.ImportPackage;
import cz.zcu.kiv.osgi.bundleLoader.manifest.elements.RequireBundle;
import cz.zcu.kiv.osgi.bundleLoader.manifest.elements.Service;
import cz.zcu.kiv.osgi.bundleLoader.manifest.elements.ServiceComponent;
import cz.zcu.kiv.osgi.bundleLoader.manifest.headers.Header;
import cz.zcu.kiv.osgi.bundleLoader.manifest.headers.HeaderClause;
import cz.zcu.kiv.osgi.bundleLoader.manifest.headers.HeaderParameter;
import cz.zcu.kiv.osgi.bundleLoader.manifest.headers.HeaderParserUtils;
import cz.zcu.kiv.osgi.bundleTypes.JOSGiVersion;
import cz.zcu.kiv.osgi.bundleTypes.JOSGiVersionRange;
import cz.zcu.kiv.osgi.bundleTypes.impl.JOSGiVersionImpl;
import cz.zcu.kiv.osgi.bundleTypes.impl.JOSGiVersionRangeImpl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.Manifest;

import org.apache.commons.vfs.FileSystemException;
import org.apache.log4j.Logger;

public class ManifestReaderImpl implements ManifestReader {

	// Const names of header sections
	private static final String S_IMPORT_PACKAGE = "Import-Package";
	private static final String S_EXPORT_PACKAGE = "Export-Package";
	private static final String S_REQUIRE_BUNDLE = "Require-Bundle";
	private static final String S_IMPORT_SERVICE = "Import-Service";
	private static final String S_EXPORT_SERVICE = "Export-Service";
	private static final String S_BUNDLE_NAME = "Bundle-Name";
	private static final String S_BUNDLE_SYMBOLIC_NAME = "Bundle-SymbolicName";
	private static final String S_SERVICE_COMPONENT = "Service-Component";
	private static final String S_BUNDLE_VERSION = "Bundle-Version";

	// Const names of header parameters
	private static final String F_BUNDLE_VERSION = "bundle-version";
	private static final String F_VISIBILITY = "visibility";
	private static final String F_RESOLUTION = "resolution";
	private static final String F_USES = "uses";
	/**
	 * Fallback parameter that parseRealVersion uses when a clause lacks the preferred version
	 * parameter.
	 */
	private static final String F_SPECIFICATION_VERSION = "specification-version";
	private static final String F_VERSION = "version";

	/**
	 * Static because the static parse helpers log through it too.
	 */
	private static final Logger logger = Logger
			.getLogger(ManifestReaderImpl.class);

	/**
	 * The only instance state: set by the constructor and read by getHeader on each call, so the
	 * read methods can be called in any order and more than once.
	 */
	private Manifest manifest;

	/**
	 * Stores the manifest without reading or checking it; headers are looked up only when a read
	 * method runs.
	 */
	public ManifestReaderImpl(Manifest manifest) throws Exception {
		this.manifest = manifest;
	}

	public List<ExportPackage> readExportPackage() {
		List<ExportPackage> exportedPackages = new ArrayList<ExportPackage>(5);
		try {
			logger.debug("Reading '" + S_EXPORT_PACKAGE + "'");
			String line = getHeader(S_EXPORT_PACKAGE);
			// An absent header gives an empty list, not null.
			if (line == null) {
				return exportedPackages;
			}
			Header headerEP = new Header(S_EXPORT_PACKAGE, line);
			for (HeaderClause clause : headerEP.getClauses()) {
				JOSGiVersion version = null;
				String name = null;
				String uses = null;
				// Null when the clause has neither version nor specification-version.
				version = parseVersion(clause, F_VERSION);

				HeaderParameter usesParam = clause.findParameterByName(F_USES);
				if (usesParam != null) {
					uses = usesParam.getValue();
				}
				// Only the first path of a clause is used, so a clause naming several packages
				// that share parameters yields one ExportPackage for the first name only.
				if (clause.getPaths().size() > 0) {
					name = clause.getPaths().get(0);
				}
				// Clauses with no path are skipped.
				if (name != null) {
					exportedPackages.add(new ExportPackage(name, version, uses));
				}
			}
		} catch (Exception e) {
			// Any exception ends the loop, but the packages added before it are still returned
			// instead of the exception.
			logger.error("Can not read '" + S_EXPORT_PACKAGE + "' headers", e);
		}
		return exportedPackages;
	}

	public List<ImportPackage> readImportedPackages() {
		List<ImportPackage> importedPackages = new ArrayList<ImportPackage>(5);
		try {
			logger.debug("Reading '" + S_IMPORT_PACKAGE + "'");
			String line = getHeader(S_IMPORT_PACKAGE);
			if (line == null) {
				return importedPackages;
			}
			Header headerIP = new Header(S_IMPORT_PACKAGE, line);
			for (HeaderClause clause : headerIP.getClauses()) {
				JOSGiVersionRange versionRange = null;
				String name = null;
				String resolution = null;

				// Reads the range from version, or from specification-version if version is
				// absent; null if neither exists.
				versionRange = parseVersionRange(clause, F_VERSION);

				HeaderParameter resolutionParam = clause
						.findParameterByName(F_RESOLUTION);
				if (resolutionParam != null) {
					// Kept as the raw string; its value is not checked here.
					resolution = resolutionParam.getValue();
				}
				if (clause.getPaths().size() > 0) {
					name = clause.getPaths().get(0);
				}
				if (name != null) {
					importedPackages.add(new ImportPackage(name, versionRange,
							resolution));
				}
			}
		} catch (Exception e) {
			logger.error("Can not read '" + S_IMPORT_PACKAGE + "' headers", e);
		}
		return importedPackages;
	}

	public List<RequireBundle> readRequireBundle() {
		List<RequireBundle> requiredBundles = new ArrayList<RequireBundle>(5);
		try {
			logger.debug("Reading '" + S_REQUIRE_BUNDLE + "'");
			String line = getHeader(S_REQUIRE_BUNDLE);
			if (line == null) {
				return requiredBundles;
			}
			Header headerRB = new Header(S_REQUIRE_BUNDLE, line);
			for (HeaderClause clause : headerRB.getClauses()) {
				JOSGiVersionRange versionRange = null;
				String name = null;
				String resolution = null;
				String visibility = null;

				// Require-Bundle prefers bundle-version over version, with specification-version
				// still accepted as the fallback.
				versionRange = parseVersionRange(clause, F_BUNDLE_VERSION);

				HeaderParameter resolutionParam = clause
						.findParameterByName(F_RESOLUTION);
				HeaderParameter visibilityParam = clause
						.findParameterByName(F_VISIBILITY);
				if (resolutionParam != null) {
					resolution = resolutionParam.getValue();
				}
				if (visibilityParam != null) {
					visibility = visibilityParam.getValue();
				}
				if (clause.getPaths().size() > 0) {
					name = clause.getPaths().get(0);
				}
				if (name != null) {
					requiredBundles.add(new RequireBundle(name, versionRange,
							resolution, visibility));
				}
			}
		} catch (Exception e) {
			logger.error("Can not read '" + S_REQUIRE_BUNDLE + "' headers", e);
		}
		return requiredBundles;
	}

	public List<Service> readExportService() {
		return readServiceSection(S_EXPORT_SERVICE);
	}

	public List<Service> readImportService() {
		return readServiceSection(S_IMPORT_SERVICE);
	}

	public List<ServiceComponent> readServiceComponent() {
		List<ServiceComponent> servicesComponents = new ArrayList<ServiceComponent>(
				5);
		try {
			logger.debug("Reading '" + S_SERVICE_COMPONENT + "'");
			String line = getHeader(S_SERVICE_COMPONENT);
			if (line == null) {
				return servicesComponents;
			}
			Header headerRB = new Header(S_SERVICE_COMPONENT, line);
			for (HeaderClause clause : headerRB.getClauses()) {
				String name = null;
				// Parameters of service component clauses are ignored; only the first path is
				// kept.
				if (clause.getPaths().size() > 0) {
					name = clause.getPaths().get(0);
				}
				if (name != null) {
					servicesComponents.add(new ServiceComponent(name));
				}
			}
		} catch (Exception e) {
			logger.error(
					"Can not read '" + S_SERVICE_COMPONENT + "' headers", e);
		}
		return servicesComponents;
	}

	public Element readBundleName() {
		return readNamedSection(S_BUNDLE_NAME);
	}

	public Element readBundleSymbolicName() {
		return readNamedSection(S_BUNDLE_SYMBOLIC_NAME);
	}

	public JOSGiVersion readBundleVerison() {
		try {
			logger.debug("Reading '" + S_BUNDLE_VERSION + "'");
			String line = getHeader(S_BUNDLE_VERSION);
			// The line is passed on even when the header is absent. If Header then yields no
			// clauses the method returns null, and if Header throws, the catch also ends in null.
			Header headerRB = new Header(S_BUNDLE_VERSION, line);
			if (headerRB.getClauses() == null
					|| headerRB.getClauses().size() <= 0) {
				return null;
			}
			String versionString = null;
			// Only the first path of the first clause is taken as the version string; later
			// clauses are ignored.
			if (headerRB.getClauses().get(0).getPaths().size() > 0) {
				versionString = headerRB.getClauses().get(0).getPaths().get(0);
			}
			if (versionString == null) {
				return null;
			}
			JOSGiVersion version = new JOSGiVersionImpl();
			// Fills the given instance in place instead of returning a new one.
			HeaderParserUtils.getJOSGiVersionFromString(versionString, version);
			return version;
		} catch (Exception e) {
			logger.error("Can not read '" + S_BUNDLE_VERSION + "' headers", e);
		}
		return null;
	}

	/**
	 * Given name can have only one string value. So it is not plural. Reads
	 * value.
	 * 
	 * @param sectionName name of the header section
	 * @return element with the first value, or with null if there is none
	 */
	private Element readNamedSection(final String sectionName) {
		try {
			logger.debug("Reading '" + sectionName + "'");
			// Both Bundle-Name and Bundle-SymbolicName go through here, so any fix applies to
			// both.
			String line = getHeader(sectionName);
			if (line == null) {
				// Every path returns an Element, possibly holding null, never a null reference, so
				// callers need not check the result itself.
				return new Element(null);
			}
			Header headerRB = new Header(sectionName, line);
			if ((headerRB.getClauses() != null)
					&& (headerRB.getClauses().size() > 0)) {
				String value = null;
				if (headerRB.getClauses().get(0).getPaths().size() > 0) {
					value = headerRB.getClauses().get(0).getPaths().get(0);
				}
				if (value != null) {
					return new Element(value);
				}
			}
		} catch (Exception e) {
			logger.error("Can not read '" + sectionName + "' headers", e);
		}
		return new Element(null);
	}

	/**
	 * Shared by Import-Service and Export-Service; each clause's first path becomes a Service name
	 * and any parameters are dropped.
	 */
	private List<Service> readServiceSection(final String sectionName) {
		List<Service> services = new ArrayList<Service>(5);
		try {
			logger.debug("Reading '" + sectionName + "'");
			String line = getHeader(sectionName);
			if (line == null) {
				return services;
			}
			Header headerRB = new Header(sectionName, line);
			// An absent header returns the empty list above; otherwise a failing clause stops the
			// loop and the services read so far are returned.
			for (HeaderClause clause : headerRB.getClauses()) {
				String name = null;
				if (clause.getPaths().size() > 0) {
					name = clause.getPaths().get(0);
				}
				if (name != null) {
					services.add(new Service(name));
				}
			}
		} catch (Exception e) {
			logger.error("Can not read '" + sectionName + "' headers", e);
		}
		return services;
	}

	/**
	 * Gets header with given name.
	 * 
	 * @param headerName name of the main attribute
	 * @return header value or null if header is not found
	 * @throws FileSystemException
	 * @throws IOException
	 */
	private String getHeader(final String headerName)
			throws FileSystemException, IOException {
		// Only the main attributes are consulted, never per-entry sections, and header names are
		// matched case-insensitively by java.util.jar.Attributes.
		return manifest.getMainAttributes().getValue(headerName);
	}

	/**
	 * Returns null when neither parameter exists. An IllegalArgumentException from the parser is
	 * logged, and the instance created before the call is returned as the parser left it. Other
	 * exceptions reach the calling reader's catch and end that header's loop.
	 */
	private static JOSGiVersion parseVersion(HeaderClause clause,
			final String sectionPrefferedName) {
		JOSGiVersion version = null;

		HeaderParameter versionParam = parseRealVersion(clause,
				sectionPrefferedName);
		try {
			if (versionParam != null) {
				version = new JOSGiVersionImpl();
				HeaderParserUtils.getJOSGiVersionFromString(
						versionParam.getValue(), version);
			}
		} catch (IllegalArgumentException e) {
			logger.error(versionParam + " is not valid range. Clause: "
					+ clause);
		}
		return version;
	}

	/**
	 * Tries the value as a range first. If the range parser throws IllegalArgumentException, for
	 * instance on a bare value such as 1.2, it is parsed as a single version and wrapped with
	 * JOSGiVersionRangeImpl(version). If that also throws, the error is logged and the range
	 * object from the first attempt is returned.
	 */
	private static JOSGiVersionRange parseVersionRange(HeaderClause clause,
			final String sectionPrefferedName) {

		JOSGiVersionRange versionRange = null;
		HeaderParameter versionParam = parseRealVersion(clause,
				sectionPrefferedName);
		// Try to read range
		try {
			if (versionParam != null) {
				versionRange = new JOSGiVersionRangeImpl();
				HeaderParserUtils.getJOSGiVersionRangeFromString(
						versionParam.getValue(), versionRange);
			}
		} catch (IllegalArgumentException e) {
			// Try to read version
			try {
				if (versionParam != null) {
					JOSGiVersion version = new JOSGiVersionImpl();
					HeaderParserUtils.getJOSGiVersionFromString(
							versionParam.getValue(), version);
					versionRange = new JOSGiVersionRangeImpl(version);
				}
			} catch (IllegalArgumentException ex) {
				logger.error(versionParam
						+ " is not valid version range. Clause: " + clause);
			}
		}
		return versionRange;
	}

	/**
	 * Used for version and version range methods. Reads the preferred param,
	 * or "specification-version" if the preferred one is missing.
	 * 
	 * @param clause clause to read the param from
	 * @param sectionPreferredName name of the preferred param
	 * @return found param or null
	 */
	private static HeaderParameter parseRealVersion(HeaderClause clause,
			String sectionPreferredName) {
		// Both parameters are looked up, but the preferred one wins whenever present. For example,
		// version=1.0;specification-version=2.0 yields the version=1.0 parameter, and the fallback
		// is used only when the preferred one is missing.
		HeaderParameter versionParam = clause
				.findParameterByName(sectionPreferredName);
		HeaderParameter specificationVersionParam = clause
				.findParameterByName(F_SPECIFICATION_VERSION);
		if (versionParam == null) {
			versionParam = specificationVersionParam;
		}
		return versionParam;
	}

}
