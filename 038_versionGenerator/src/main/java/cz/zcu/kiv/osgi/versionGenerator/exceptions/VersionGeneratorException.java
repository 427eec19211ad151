/*
 * Checked exception for a failed version generation, with a message and an optional cause.
 */
package cz.zcu.kiv.osgi.versionGenerator.exceptions;

public class VersionGeneratorException extends Exception
{
    public VersionGeneratorException(String string)
    {
        super(string);
    }

    public VersionGeneratorException(String string, Throwable throwable)
    {
        super(string, throwable);
    }
}
