package cz.zcu.kiv.osgi.versionGenerator;

import cz.zcu.kiv.osgi.bundleTypes.JOSGiVersion;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import org.apache.commons.vfs.FileObject;
import org.apache.commons.vfs.VFS;

/**
 * Writes a version as Bundle-Version into the manifest of a bundle jar, either
 * into the jar itself or into a copy of it.
 */
public class VersionWriter
{
    private static final String BUNDLE_VERSION = "Bundle-Version";

    private final String bundleLocation;

    private final boolean overwrite;

    private File output;

    /**
     * @param bundleLocation path or file: URI of the bundle jar
     * @param overwrite true to write into the bundle jar itself, false to write a
     *            copy to the output
     */
    public VersionWriter(String bundleLocation, boolean overwrite)
    {
        this.bundleLocation = bundleLocation;
        this.overwrite = overwrite;
    }

    /**
     * @param output file of the versioned copy, or a folder to write it in under
     *            the name of the bundle jar
     */
    public void setOutput(File output)
    {
        this.output = output;
    }

    /**
     * Writes the version.
     *
     * @throws IOException when the bundle can not be read or written
     */
    public void writeVersion(JOSGiVersion version) throws IOException
    {
        File source = getBundleFile();
        File target = overwrite ? source : output;
        if (target == null)
        {
            throw new IOException("No output given for the versioned copy of " + bundleLocation);
        }
        if (target.isDirectory())
        {
            target = new File(target, source.getName());
        }
        File temp = File.createTempFile("bundle", ".jar", target.getAbsoluteFile().getParentFile());
        try (JarFile jar = new JarFile(source))
        {
            Manifest manifest = jar.getManifest();
            if (manifest == null)
            {
                throw new IOException("Bundle " + bundleLocation + " has no manifest");
            }
            manifest.getMainAttributes().putValue(BUNDLE_VERSION, version.toString());
            try (JarOutputStream out = new JarOutputStream(new FileOutputStream(temp), manifest))
            {
                Enumeration<JarEntry> entries = jar.entries();
                while (entries.hasMoreElements())
                {
                    JarEntry entry = entries.nextElement();
                    if (entry.getName().equalsIgnoreCase(JarFile.MANIFEST_NAME))
                    {
                        continue;
                    }
                    JarEntry copy = new JarEntry(entry.getName());
                    copy.setTime(entry.getTime());
                    out.putNextEntry(copy);
                    try (InputStream in = jar.getInputStream(entry))
                    {
                        in.transferTo(out);
                    }
                    out.closeEntry();
                }
            }
        }
        catch (IOException e)
        {
            temp.delete();
            throw e;
        }
        Files.move(temp.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    /** Finds the bundle jar, given by a path (relative to the working directory) or a file: URI */
    private File getBundleFile() throws IOException
    {
        FileObject file = VFS.getManager().resolveFile(new File(System.getProperty("user.dir")), bundleLocation);
        if (!file.exists())
        {
            throw new FileNotFoundException("Bundle " + bundleLocation + " does not exist");
        }
        if (!"file".equals(file.getName().getScheme()))
        {
            throw new IOException("Bundle " + bundleLocation + " is not a local file");
        }
        return new File(file.getName().getPath());
    }
}
