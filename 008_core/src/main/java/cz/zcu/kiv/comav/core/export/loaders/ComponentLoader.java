package cz.zcu.kiv.comav.core.export.loaders;

import cz.zcu.kiv.comav.entmm.Component;
import cz.zcu.kiv.comav.entmm.ComponentModel;
import cz.zcu.kiv.comav.entmm.ENTMMFactory;
import cz.zcu.kiv.comav.entmm.ENTMMPackage;
import cz.zcu.kiv.comav.entmm.Trait;
import cz.zcu.kiv.comav.entmm.impl.ENTMMFactoryImpl;
import cz.zcu.kiv.comav.entmm.util.ENTMMResourceFactoryImpl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

/**
 * User programmer should extend this class and implement its abstract method.
 * Monitoring system then would inherit (extend) extended subclass of ComponentLoaded
 * 
 *
 */
public abstract class ComponentLoader {

    protected ComponentModel model;
    protected List<Component> componentList;
    protected ENTMMFactory factory = new ENTMMFactoryImpl();
    protected ResourceSet resSet;
    protected Resource modelResource;
    
    /**
     * Creates component loader and prepare all necessary attributes.
     */
    public ComponentLoader() {
        // we need resource set for various purposes
        ENTMMResourceFactoryImpl resFactory = new ENTMMResourceFactoryImpl();
        this.resSet = new ResourceSetImpl();
        // URI in next line is just for comform purposes with other EMF applications
        this.resSet.getPackageRegistry().put("http:///ENTMM.ecore", ENTMMPackage.eINSTANCE);
        this.resSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("xml", resFactory);
        this.resSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("entmm", resFactory);
        // other attributes
        this.componentList = new ArrayList<Component>();
    }
    
    /**
     * Creates component loader and prepare model and all necessary attributes loaded from file.
     * @param modelClassPath path to file in resource directory of jar with model
     */
    public ComponentLoader(String modelClassPath) { // path looks like /cz/zcu/kiv/..../AModel.xml
        this();
	    // load the model using ENTMMResourceSet
	    String modelFileName = modelClassPath.substring(modelClassPath.lastIndexOf('/') + 1);
	    this.modelResource = resSet.createResource(URI.createURI(modelFileName));
	    try {
	        this.modelResource.load(this.getClass().getResourceAsStream(modelClassPath), null);
	    } catch (IOException e) {
	        throw new IllegalArgumentException("Error occurs while loading model file.", e);
	    }
	    this.model = (ComponentModel) this.modelResource.getContents().get(0);
    }
    
    /**
     * This method has its own implementation
     * Fill component list.
     * Throws Exception due to abstract construction.
     * 
     * @param components An array of classes containing ENTMM stuff.
     * @throws IOException If there is no class type Java
     */
    public abstract void load(java.net.URI[] components) throws IOException;
    
    /**
     * Return unmodifiable list of components loaded at the moment.
     * 
     * @return Unmodifiable list of components.
     */
    public List<Component> getComponents() {
        return Collections.unmodifiableList(this.componentList);
    }

    /**
     * Check if the list contains the component in its own components set.
     * 
     * @param componentList The components to search, including their sub-components.
     * @param component The component to look for.
     * @return True if the component was found, otherwise false.
     */
    private boolean isSubComponent(List<Component> componentList, Component component) {
        for (Component c : componentList) {
            if (c.equals(component)) {
                return true;
            }
            else {
                if (c.getComponentSetLength() > 0) {
                    boolean subComponent = isSubComponent(c.getComponentSetList(), component);
                    if (subComponent) {
                        return true;
                    }
                }
            }
        }
        // not found anywhere
        return false;
    }
    
    /**
     * Method deserializes component list from xml file.
     *
     * @param fileName File from which we will read components.
     * @throws IOException If there is no xml file.
     */
	public void loadComponentListFromXml(String fileName) throws IOException {
        Resource res = this.resSet.createResource(URI.createFileURI(fileName));
        res.load(null);
        for (EObject obj : res.getContents()) {
            if (obj instanceof Component) {
                // NO resource - means detached
                if (((Component) obj).getDef().eResource() == null) {
                    throw new IOException("Not valid model data in file for this model.");
                }
                // point the definition's resource at the loaded model resource
                ((Component) obj).getDef().eResource().setURI(this.modelResource.getURI());
                if (!isSubComponent(this.componentList, (Component) obj)) {
                    this.componentList.add((Component) obj);
                }
            }
        }
    }
    
    /**
     * Method serializes component list to xml file.
     *
     * @param fileName Destination for xml file.
     * @throws IOException If the file cannot be written.
     */
    public void saveComponentList2Xml(String fileName) throws IOException {
        Resource res = this.resSet.createResource(URI.createFileURI(fileName));
        for (Component component : this.componentList) {
            addComponentRecursiveToResource(res, component);
        }
        res.save(null);
    }
    
    /**
     * Method goes through whole component tree and adds each inner 
     * component to resource.
     * So during the serialization of component all inner componets will be serialized.
     *
     * @param res Resource to which we will add components.
     * @param component component which we will add to resource
     */
    private void addComponentRecursiveToResource(Resource res, Component component) {
        res.getContents().add(component);
        for (Trait trait : component.getTraitSet()) {
            res.getContents().addAll(trait.getElementSetList());
        }
        for (Component c : component.getComponentSet()) {
            addComponentRecursiveToResource(res, c);
        }
    }
    
    /**
     * @return The model of currently loaded components.
     */
    public ComponentModel getModel() {
        return this.model;
    }
}
