package cz.zcu.kiv.osgi.bundleLoader.vfs;

import org.apache.commons.vfs.FileSelectInfo;
import org.apache.commons.vfs.FileSelector;
import org.apache.commons.vfs.FileType;

/**
 * Apache VFS selector implementation by the specified file name.
 * 
 */
public class FileNameSelector implements FileSelector {

	protected String path = "/";
	
	protected String fileName = null;
	
	/**
	 * Creates a new object.
	 */
	public FileNameSelector() {}

	/**
	 * Creates a new object.
	 * 
	 * @param path Path to search for.
	 */
	public FileNameSelector(String path) {
		this.path = path;
	}	
	
	/**
	 * Creates a new object.
	 * 
	 * @param path Path to search for.
	 * @param fileName File name to search for.
	 */
	public FileNameSelector(String path, String fileName) {
		this.path = path;
		this.fileName = fileName;
	}
	
	public final String getPath() {
		return path;
	}

	public final void setPath(String path) {
		this.path = path;
	}

	public final String getFileName() {
		return fileName;
	}

	public final void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public boolean includeFile(FileSelectInfo fInfo) throws Exception {
		return fInfo.getFile().getName().getPath().equalsIgnoreCase(path + "/" + fileName);
	}

	public boolean traverseDescendents(FileSelectInfo fInfo) throws Exception {
		if (fInfo.getFile().getType().equals(FileType.FOLDER) && path != null) {
			return path.startsWith(fInfo.getFile().getName().getPath());
		}
		return false;
	}
}
