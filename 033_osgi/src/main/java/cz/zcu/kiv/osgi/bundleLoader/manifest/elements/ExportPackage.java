/*
 * Holds an exported package's name, its single version and an optional uses string, and adds a
 * "Uses: " part to the parent's text only when uses is non-null.
 */
package cz.zcu.kiv.osgi.bundleLoader.manifest.elements;

import cz.zcu.kiv.osgi.bundleTypes.JOSGiVersion;

public class ExportPackage extends VersionedElement<JOSGiVersion> {
	private String uses;

	public ExportPackage(String name, JOSGiVersion version, String uses) {
		super(name, version);
		this.uses = uses;
	}

	public String getUses() {
		return uses;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer(super.toString());
		if (uses != null) {
			sb.append("Uses: ").append(uses);
		}
		// This is always added, so the text ends in a space even when uses is absent.
		sb.append(" ");
		return sb.toString();
	}

}
