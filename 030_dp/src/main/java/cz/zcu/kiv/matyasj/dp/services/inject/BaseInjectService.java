/*
 * Writes a chosen set of bean versions into an existing target file as XML, wrapped in a Seed
 * object. The list-based overload checks its inputs and builds the Seed through SeedFactory,
 * passing a name made of severity counts plus the inject version. It then hands the Seed to the
 * path-and-seed overload, which marshals it with the JAXB context created in the constructor. Only
 * the list-based overload reports its outcome to the InjectController; the other one only logs.
 */
package cz.zcu.kiv.matyasj.dp.services.inject;

import cz.zcu.kiv.matyasj.dp.controllers.InjectController;
import cz.zcu.kiv.matyasj.dp.domain.catalog.Bean;
import cz.zcu.kiv.matyasj.dp.domain.catalog.BeanVersion;
import cz.zcu.kiv.matyasj.dp.domain.catalog.VersionSeverity;
import cz.zcu.kiv.matyasj.dp.domain.seed.Seed;
import cz.zcu.kiv.matyasj.dp.services.InjectService;
import cz.zcu.kiv.matyasj.dp.services.inject.factories.SeedFactory;

import java.io.File;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

import org.apache.log4j.Logger;

/**
 *  Bean class providing functionality of injecting selected components to target application.
 */
public class BaseInjectService implements InjectService {

    /**
     * Built once in the constructor for the Seed class and shared by every call, while a new
     * Marshaller is created on each call.
     */
    private JAXBContext jaxbContext;
    /**
     * Told of success or failure only by the list-based overload, never by the path-and-seed
     * overload.
     */
    private InjectController injectController;
    private Logger log = Logger.getLogger(this.getClass());

    /**
     * Placed between the severity pattern and the inject version, so pattern "C1.H0.M2.L0" and
     * version "beta" give "C1.H0.M2.L0_beta".
     */
    private static final String INJECT_VERSION_PATH_SEPARATOR = "_";

    /**
     *  Constructor of BaseInjectService class.
     *  Initialization of context for XML marshalling.
     */
    public BaseInjectService(InjectController injectController) {
        this.injectController = injectController;
        try {
            jaxbContext = JAXBContext.newInstance(Seed.class);
        } catch (JAXBException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean injectBeanSeedPackage(String pathToInjectFile, Seed seed) {
        File injectFile = new File(pathToInjectFile);
        // The target must already exist as a regular file, because marshalling overwrites its
        // content instead of creating it; a null seed is turned away here as well.
        if (!injectFile.exists() || injectFile.isDirectory() || seed == null) {
            log.warn("Inject file " + injectFile.getPath() + " does not exists!");
            return false;
        }

        // The xmlDeclaration property is specific to the JAXB reference implementation; a provider
        // that rejects it throws a PropertyException, which is a JAXBException, so the catch below
        // returns false.
        try {
            // Trying to marshal seed package to XML
            Marshaller jaxbMarshaller = jaxbContext.createMarshaller();
            // XMl output formatting
            jaxbMarshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
            // Removing XML header
            jaxbMarshaller.setProperty("com.sun.xml.bind.xmlDeclaration", Boolean.FALSE);
            // Save Seed object to output file
            jaxbMarshaller.marshal(seed, injectFile);
            return true;
        }
        catch (JAXBException e) {
            log.error("Inject file marshaling error: ", e);
            return false;
        }
    }

    @Override
    public boolean injectBeanSeedPackage(String pathToInjectFile, List<BeanVersion> selectedBeanVersions,
                                         List<Bean> catalogBeanList, String injectVersion) {
        if (selectedBeanVersions == null || catalogBeanList == null) {
            log.warn("Bean injecting process has NOT bean successfully finished! Selected Bean Versions list or catalog bean list given in parameter is null!");
            injectController.injectTaskFail("Bean injecting error", "Bean injecting process has NOT bean successfully finished! Selected Bean Versions list or catalog bean list given in parameter is null!");
            return false;
        }
        // Both lists must have the same length; two empty lists pass this check.
        if (selectedBeanVersions.size() != catalogBeanList.size()) {
            log.warn("Bean injecting process has NOT bean successfully finished! Selected Bean Versions list or catalog bean list given in parameter is empty");
            injectController.injectTaskFail("Bean injecting error", "Bean injecting process has NOT bean successfully finished! Selected Bean Versions list or catalog bean list given in parameter is empty");
            return false;
        }

        // The seed name comes from the severity counts plus the inject version, for example two
        // MEDIUM versions and version "beta" give "C0.H0.M2.L0_beta".
        Seed seed = SeedFactory.createSeed(selectedBeanVersions, catalogBeanList,
                // Creation of bean version seed number pattern, which suggest files/package of the seed.
                getBaseBeanSeedNumberPattern(selectedBeanVersions) + INJECT_VERSION_PATH_SEPARATOR + injectVersion);

        // Success or failure is decided only by the seed overload, and on success the selected
        // versions are passed to the controller as the listed content.
        if (injectBeanSeedPackage(pathToInjectFile, seed)) {
            log.info("Bean injecting process has bean successfully finished.");
            injectController.injectTaskSuccess("Bean injecting process", "Bean injecting process has bean successfully finished.",
                    "Bean called \"" + injectVersion +"\" has been prepared with content:", selectedBeanVersions);
            return true;
        }
        else {
            log.warn("Bean injecting process has NOT bean successfully finished!");
            injectController.injectTaskFail("Bean injecting error", "Bean injecting process has NOT bean successfully finished!");
            return false;
        }
    }

    /**
     *  Create base string for naming inject package folder and files with selected beans.
     *  Naming depends on bean versions count and their severity.
     */
    @Override
    public String getBaseBeanSeedNumberPattern(List<BeanVersion> selectedBeanVersions) {
        // A null list leaves every count at zero, giving "C0.H0.M0.L0". Each count walks the whole
        // list once. A version whose severity is null throws NullPointerException on equals, and
        // one with any other severity is left out of all four counts. For example, CRITICAL,
        // MEDIUM, MEDIUM gives "C1.H0.M2.L0".
        int criticalCount = 0, highCount = 0, mediumCount = 0, lowCount = 0;
        if (selectedBeanVersions != null) {
            criticalCount = (int) selectedBeanVersions.stream().filter(beanVersion -> beanVersion.getVersionSeverity().equals(VersionSeverity.CRITICAL)).count();
            highCount = (int) selectedBeanVersions.stream().filter(beanVersion -> beanVersion.getVersionSeverity().equals(VersionSeverity.HIGH)).count();
            mediumCount = (int) selectedBeanVersions.stream().filter(beanVersion -> beanVersion.getVersionSeverity().equals(VersionSeverity.MEDIUM)).count();
            lowCount = (int) selectedBeanVersions.stream().filter(beanVersion -> beanVersion.getVersionSeverity().equals(VersionSeverity.LOW)).count();
        }
        return "C" + criticalCount + ".H" + highCount + ".M" + mediumCount + ".L" + lowCount;
    }

}
