/*
 * Filters directory listings down to names that end in a dot followed by a given extension.
 */
package cz.zcu.kiv.efps.comparator.standalone;

import java.io.File;
import java.io.FilenameFilter;

class NameFilter implements FilenameFilter {
	private String ext;

	public NameFilter(String ext) {
		// With ext "xml", "a.xml" passes but "axml" fails; matching is case-sensitive.
		this.ext = new StringBuilder(".").append(ext).toString();
	}

	@Override
	public boolean accept(File dir, String name) {
		return name.endsWith(this.ext);
	}
}
