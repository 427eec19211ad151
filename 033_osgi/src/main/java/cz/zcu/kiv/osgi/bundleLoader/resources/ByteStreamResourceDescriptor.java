package cz.zcu.kiv.osgi.bundleLoader.resources;

import java.io.InputStream;

/**
 * Implementation of {@link IResourceDescriptor} generic types. Descriptor is in this case input stream.
 *
 */
public class ByteStreamResourceDescriptor extends AbstractResourceDescriptor<InputStream> {

    /**
     * Creates and Stores resource descriptor, which is input stream.
     *
     * @param descriptor
     */
    public ByteStreamResourceDescriptor(InputStream descriptor) {
        super(descriptor);
    }

}
