package cz.zcu.kiv.comav.loaders.osgi;

import cz.zcu.kiv.comav.core.export.handlers.CommonLoaderHandler;
import cz.zcu.kiv.comav.core.export.loaders.ComponentLoader;
import cz.zcu.kiv.comav.core.export.utils.ComAVException;
import cz.zcu.kiv.comav.loaders.osgi.wizard.LoaderWizard;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.net.URI;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Class invoked by command to load data from OSGi bundle project.
 * Execute show loader dialog and get the location of loaded project and invoke specific loader to load the location.
 */
public class Handler extends CommonLoaderHandler {
	
	/**
	 * Class logger.
	 */
	private static final Logger logger = Logger.getLogger(Handler.class);

	/**
	 * Specific implementation of method responsible for the execution.
	 */
	@Override
	public boolean loaderExecute(ExecutionEvent event) throws ComAVException {
		boolean ret = false;
		
		// Get the location of the loaded project or file
		LoaderWizard wizard = new LoaderWizard();
		WizardDialog dialog = new WizardDialog(HandlerUtil.getActiveShell(event), wizard);
		// Cancelling leaves the inherited fields untouched and reports that nothing was loaded.
		if( dialog.open() == Window.CANCEL ){
			return false;
		}
		
		projectName = wizard.getProjectName();
		ComponentLoader loader = new OSGiComponentLoader();
		URI[] bundleURIs = null;
		File[] files = null;
		
		if( wizard.getprojectLocation() != null && wizard.getprojectLocation() != "" ){
			location = wizard.getprojectLocation();
			files = handleBundleDirectory( location );
		} 
		
		bundleURIs = filesToURI( files );
		
		logger.info("Loaded bundles:");
		// Log bundles
		for( URI uri : bundleURIs )
			logger.info(uri.toString());
		
		try {
			// IOException is wrapped so callers only have to handle ComAVException.
			loader.load( bundleURIs );
		} catch (IOException e) {
			throw new ComAVException("Could not load data from bundle.", e);
		}
		
		compModel = loader.getModel();
		componentList = loader.getComponents();
		
		// Success depends only on the model, since componentList is assigned either way.
		if( compModel != null )
			ret = true;
		
		return ret;
	}
	
	/**
	 * When there is given bundle directory - method returns all non-empty jar files from this directory.
	 * @param path Path to the bundle directory.
	 * @return Array of the jar files with non-zero size.
	 * @throws ComAVException If the given path does not exist.
	 */
	private File[] handleBundleDirectory( String path ) throws ComAVException {
		File[] files = null;
		
		if( path != null ) {
			File bunleDir = new File(path);
			if( !bunleDir.exists() )
				throw new ComAVException("Wrong bundle path");
			FilenameFilter filter = new FilenameFilter() {
		        public boolean accept(File dir, String name) {
		            // Accept only jars
		        	return name.endsWith(".jar");
		        }
		    };
			
			// listFiles also returns null when the path exists but is not a directory, or cannot
			// be read, so a plain file passes the exists check above and is rejected here.
			files = bunleDir.listFiles(filter);
			
			if( files == null ){
				logger.error("Directory " + path + " does not exist.");
				throw new ComAVException("Wrong bundle path");
			}
		}
		
		int wrongBundles = 0;
		
		// Zero-length jars are nulled in place and counted, and the second pass compacts the rest.
		// For example, 5 jars with 2 empty give a 3-element array in the original listing order.
		for( int i = 0 ; i < files.length ; i++ ){
			File file = files[i];
			long size = file.length();
	        // If file was not loaded properly - exclude it
	        if( size == 0 ){
	        	logger.info("File " + file.getAbsolutePath() + " was not loaded properly - will not be handled.");
	        	// Set this field to null
	        	files[i] = null;
	        	wrongBundles++;
	        }
		}
		
		// Create new array with valid bundles
		File[] validFiles = new File[files.length - wrongBundles];
		int validFieldIndex = 0;
		for( int i = 0 ; i < files.length ; i++ ){
			if( files[i] != null ) {
				validFiles[validFieldIndex] = files[i];
				validFieldIndex++;
			}
		}
		
		return validFiles;
	}
	
	/**
	 * Method transforms array of File objects to array of URIs
	 * @param files Files to be transformed.
	 * @return Array of URIs of the given files.
	 */
	private static URI[] filesToURI( File[] files ) {
		// The result keeps the input's length and order, one URI per file.
		URI[] uris = new URI[files.length];
		
		for( int i = 0 ; i < files.length ; i++ ) {
			uris[i] = files[i].toURI();
		}
		
		return uris;
	}
	
}
