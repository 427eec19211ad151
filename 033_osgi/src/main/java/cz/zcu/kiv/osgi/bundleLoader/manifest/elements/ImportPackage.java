/*
 * Holds an imported package's name, the version range it accepts and an optional resolution
 * string, and extends the parent's text with that resolution.
 */
package cz.zcu.kiv.osgi.bundleLoader.manifest.elements;

import cz.zcu.kiv.osgi.bundleTypes.JOSGiVersionRange;

public class ImportPackage extends VersionedElement<JOSGiVersionRange> {

	private String resolution;

	public ImportPackage(String name, JOSGiVersionRange version,
			String resolution) {
		super(name, version);
		this.resolution = resolution;
	}

	public final String getResolution() {
		return resolution;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer(super.toString());
		if (resolution != null) {
			sb.append("Resolution: ").append(resolution);
		}
		// This is always appended, so the text ends with a space whether or not resolution is set.
		sb.append(" ");
		return sb.toString();
	}

}
