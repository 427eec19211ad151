/*
 * Holds a required bundle's name with a version range, plus optional resolution and visibility
 * strings; toString appends whichever of the two are non-null.
 */
package cz.zcu.kiv.osgi.bundleLoader.manifest.elements;

import cz.zcu.kiv.osgi.bundleTypes.JOSGiVersionRange;

public class RequireBundle extends VersionedElement<JOSGiVersionRange> {
	private String resolution;
	private String visibility;

	public RequireBundle(String name, JOSGiVersionRange version,
			String resolution, String visibility) {
		super(name, version);
		this.resolution = resolution;
		this.visibility = visibility;
	}

	public final String getResolution() {
		return resolution;
	}

	public final String getVisibility() {
		return visibility;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer(super.toString());
		if (resolution != null) {
			sb.append("Resolution: ").append(resolution);
		}
		if (visibility != null) {
			// This separates visibility from the resolution before it; resolution itself needs no
			// space because the parent's text already ends with one.
			sb.append(" ");
			sb.append("Visibility: ").append(visibility);
		}
		sb.append(" ");
		return sb.toString();
	}

}
