package cz.zcu.kiv.ccer;

import org.osgi.service.obr.Resource;

public interface Target {

	/**
	 * Try to resolve component of the target type
	 */
	public Object getComponent();
	
	
	/**
	 * 
	 * @return Get list of resolved resources, which will be part of testing environment.
	 * 		   Implementation of the target defines selection algorithm. 
	 */
	public Resource[] getComponentList();	
}
