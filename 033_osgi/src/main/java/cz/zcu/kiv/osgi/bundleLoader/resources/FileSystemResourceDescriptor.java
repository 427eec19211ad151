package cz.zcu.kiv.osgi.bundleLoader.resources;

/**
 * Implementation of {@link IResourceDescriptor} generic type.<br/>
 * Descriptor is in this case file system path.
 */
public class FileSystemResourceDescriptor extends AbstractResourceDescriptor<String> {

    /**
     * Stores specified resource descriptor.
     */
    public FileSystemResourceDescriptor(String descriptor) {
        super(descriptor);
    }

}
