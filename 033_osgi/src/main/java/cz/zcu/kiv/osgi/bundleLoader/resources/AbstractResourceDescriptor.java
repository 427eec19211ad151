package cz.zcu.kiv.osgi.bundleLoader.resources;

/**
 * Abstract implementation of {@link IResourceDescriptor}<br/>
 * <br/>
 * Just stores resource descriptor of generic type.
 */
public abstract class AbstractResourceDescriptor<T> implements IResourceDescriptor<T> {
	//attributes
	private T descriptor;
	
	/**
	 * Create new instance of resource reference.
	 * @param descriptor
	 */
	public AbstractResourceDescriptor(T descriptor){
		this.descriptor=descriptor;
	}
	
	/* (non-Javadoc)
	 * @see cz.zcu.kiv.osgi.bundleLoader.resources.IResourceDescriptor#getDescriptor()
	 */
	@Override
	public final T getDescriptor() {
		return descriptor;
	}

}
