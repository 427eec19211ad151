/*
 * Holds a slash-separated path to a service component file and splits it into directory and file
 * name. The constructor and setValue both reject paths without a slash or ending in one.
 */
package cz.zcu.kiv.osgi.bundleLoader.manifest.elements;

public class ServiceComponent extends Element {

	public ServiceComponent(String path) {
		super(path);
		if (path.lastIndexOf('/') < 0) {
			throw new IllegalArgumentException("Illegal absolute path: " + path);
		}
		if (path.lastIndexOf('/') == path.length() - 1) {
			throw new IllegalArgumentException(
					"No file in the path specified: " + path);
		}
	}

	@Override
	public void setValue(String path) {
		if (path.lastIndexOf('/') < 0) {
			throw new IllegalArgumentException("Illegal absolute path: " + path);
		}
		if (path.lastIndexOf('/') == path.length() - 1) {
			throw new IllegalArgumentException(
					"No file in the path specified: " + path);
		}
		super.setValue(path);
	}

	/**
	 * The full path without the file itself
	 */
	public final String getFilePath() {
		int index = value.lastIndexOf('/');
		// For "/a.xml" the slash is at index 0, so the root "/" is returned; for "dir/a.xml" the
		// result is "dir".
		if (index > 0) {
			return value.substring(0, index);
		} else {
			return value.substring(0, 1); // root
		}
	}

	/**
	 * The file itself
	 */
	public final String getFileName() {
		// This takes everything after the last slash; the checks on the path keep it non-empty.
		String fileName = value.substring(value.lastIndexOf('/') + 1);
		return fileName;
	}

}
