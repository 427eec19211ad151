/*
 * Builds in memory a model named CheckModel with one component type and two components of it,
 * alpha then beta. It stores them in the inherited loader fields and always reports success.
 */
package cz.zcu.kiv.comav.runtime.check;

import cz.zcu.kiv.comav.core.export.handlers.CommonLoaderHandler;
import cz.zcu.kiv.comav.entmm.Component;
import cz.zcu.kiv.comav.entmm.ComponentType;
import cz.zcu.kiv.comav.entmm.ENTMMFactory;

import java.util.ArrayList;

import org.eclipse.core.commands.ExecutionEvent;

/**
 * A loader of the checking bundle: the project "check" of two components.
 */
public class CheckLoaderHandler extends CommonLoaderHandler {

	@Override
	public boolean loaderExecute(ExecutionEvent event) {
		ENTMMFactory factory = ENTMMFactory.eINSTANCE;
		compModel = factory.createComponentModel();
		compModel.setName("CheckModel");
		ComponentType type = factory.createComponentType();
		type.setCtname("bundle");
		compModel.getComponentSetList().add(type);
		componentList = new ArrayList<Component>();
		// StartupCheck relies on this order and count: the tree label says 2 components, and the
		// second child must read beta.
		for (String name : new String[] { "alpha", "beta" }) {
			Component component = factory.createComponent();
			component.setName(name);
			component.setDef(type);
			componentList.add(component);
		}
		// The saved and reloaded project is later checked against this name, as its folder, and
		// this location.
		projectName = "check";
		location = "/check";
		return true;
	}
}
