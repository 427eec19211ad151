package cz.zcu.kiv.comav.core.export.loaders;

import cz.zcu.kiv.comav.entmm.Component;
import cz.zcu.kiv.comav.entmm.ComponentModel;

import java.io.IOException;
import java.net.URI;
import java.util.List;

/**
 * Few methods for loading and saving project and its parts (model, components).
 * 
 *
 */
public class ProjectLoadSave extends ComponentLoader {

	/**
	 * Just calls super()
	 */
	public ProjectLoadSave() {
		super();
	}
	
	/**
	 * Creates new ProjectLoadSave.
	 * 
	 * @param model The model of the components.
	 * @param componentList The list of components.
	 */
	public ProjectLoadSave(ComponentModel model, List<Component> componentList) {
		this.model = model;
		this.componentList = componentList;
	}
	
    /**
     * It does nothing.
     */
    @Override
    public void load(URI[] components) throws IOException {
    	
    }
    
    
    
    /**
     * Writes component model to the specified filename (path).
     * 
     * @param fileName The absolute filename (path) where the model will be 
     * saved.
     * 
     * @throws IOException if it is not possible to store the model at the 
     * specified path.
     */
    public void saveComponentModel2Xml(String fileName) throws IOException {
        modelResource = this.resSet.createResource(org.eclipse.emf.common.util.URI.createFileURI(fileName));
        this.modelResource.getContents().add(this.model);
        this.modelResource.save(null);
    }
    
    /**
     * Loads component model from the specified XML file.
     * 
     * @param fileName The absolute filename (path) of model file to load.
     */
    public void loadComponentModelFromXml(String fileName) {
        this.modelResource = this.resSet.createResource(org.eclipse.emf.common.util.URI.createFileURI(fileName));
        try {
            this.modelResource.load(null);
        } catch (IOException e) {
            e.printStackTrace();
        }

        this.model = (ComponentModel)this.modelResource.getContents().get(0);
    }

}
