package cz.zcu.kiv.osgi.versionGenerator;

import cz.zcu.kiv.osgi.bundleTypes.JOSGiVersion;
import cz.zcu.kiv.osgi.bundleTypes.impl.JOSGiVersionImpl;
import cz.zcu.kiv.osgi.versionGenerator.exceptions.VersionGeneratorException;
import cz.zcu.kiv.typesCmp.Difference;

/**
 * Generates the version of a bundle from the version of its previous bundle
 * and the difference of the new bundle against the previous one:
 * <ul>
 * <li>NON (same API): the micro version is increased,</li>
 * <li>INS, SPE (the API is extended, old clients still work): the minor version,</li>
 * <li>DEL, GEN, MUT (the API is reduced or changed, old clients may break): the major version.</li>
 * </ul>
 */
public class VersionGenerator
{
    private final JOSGiVersion previous;

    public VersionGenerator(JOSGiVersion previous)
    {
        this.previous = previous;
    }

    /**
     * @param diff difference of the new bundle against the previous one
     * @return new version, the previous one stays as it is
     * @throws VersionGeneratorException when the difference is unknown
     */
    public JOSGiVersion generate(Difference diff) throws VersionGeneratorException
    {
        JOSGiVersion next = new JOSGiVersionImpl(previous);
        switch (diff)
        {
            case NON:
                next.incMicro();
                break;
            case INS:
            case SPE:
                next.incMinor();
                break;
            case DEL:
            case GEN:
            case MUT:
                next.incMajor();
                break;
            default:
                throw new VersionGeneratorException("No version can be generated for the difference " + diff);
        }
        return next;
    }
}
