package cz.zcu.kiv.ccer;

public interface Provider {
	
	/**
	 * Store the component into the CCER 
	 */
	public void storeComponent(Object component);

	
	/**
	 * Run tests defined using provided API on the component.
	 */
	public void runTestsOnComponent(Object component);
}
