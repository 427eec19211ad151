/*
 * Holds the currently loaded catalog and the file it belongs to, loading and validating a default
 * catalog when constructed and replacing it on import only when the new catalog passes validation.
 * Validation chains four checks whose messages are concatenated, and an empty result means valid.
 * Problems are reported to the user through the controller given to the constructor. When the
 * default catalog is missing or invalid, the catalog field stays null, and the methods that guard
 * against this return null, false or an empty list.
 */
package cz.zcu.kiv.matyasj.dp.services.catalog;

import cz.zcu.kiv.matyasj.dp.controllers.CatalogController;
import cz.zcu.kiv.matyasj.dp.dao.CatalogDao;
import cz.zcu.kiv.matyasj.dp.dao.catalog.BaseCatalogDao;
import cz.zcu.kiv.matyasj.dp.domain.catalog.Bean;
import cz.zcu.kiv.matyasj.dp.domain.catalog.BeanVersion;
import cz.zcu.kiv.matyasj.dp.domain.catalog.Catalog;
import cz.zcu.kiv.matyasj.dp.domain.catalog.Template;
import cz.zcu.kiv.matyasj.dp.services.CatalogService;
import cz.zcu.kiv.matyasj.dp.utils.properties.BasePropertyLoader;
import cz.zcu.kiv.matyasj.dp.utils.properties.PropertyLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.log4j.Logger;

/**
 *  Main bean class used for work with the catalog.
 *  Contains methods for catalog reading, validation and processing.
 */
public class BaseCatalogService implements CatalogService {

    private PropertyLoader properties = new BasePropertyLoader();
    private CatalogDao catalogDao = new BaseCatalogDao();
    private Catalog mainCatalog;
    private File currentCatalogFile;
    private CatalogController catalogController;
    private Logger log = Logger.getLogger(this.getClass());

    /**
     *  Constructor loads default catalog file and validates it.
     *  The default catalog file name is taken from properties file.
     *  Default catalog must be valid - all source files of bean versions in the catalog must exist.
     *  If default catalog is not set or not valid, dialog is shown to the user.
     */
    public BaseCatalogService(CatalogController mainController) {
        catalogController = mainController;
        String defaultCatalogFileName = properties.getProperty("defaultCatalogFileName");
        mainCatalog = catalogDao.getDefaultCatalog();
        // The file is set before the null check, so it points at the configured default name even
        // when no catalog was loaded.
        currentCatalogFile = new File(defaultCatalogFileName);
        if (mainCatalog == null) {
            // Default catalog is not set;
            String info;
            if (!defaultCatalogFileName.equals(""))
                info = "Probably import file with default catalog["+defaultCatalogFileName+"] is not present";
            else
                info = "In application.properties file is not set name of this file.";
            info += " or catalog file is not in valid format.";
            catalogController.defaultCatalogIsNotSet("Attention!", "The default catalog is not set!", info);
            log.warn("Default catalog is not set.");
            return;
        }

        String validationResultString = validateCatalog(mainCatalog);
        if (!validationResultString.equals("")) {
            // Catalog is not valid
            mainController.catalogIsNotValid("Catalog error", "Default loaded catalog is NOT valid", validationResultString);
            // Dropping the invalid catalog makes getListOfBeans return null and the save methods
            // return false, instead of working with a catalog whose files are missing.
            mainCatalog = null;
            log.warn("Default catalog is not valid.");
            return;
        }
    }

    @Override
    public List<Bean> getListOfBeans() {
        // Returns null, not an empty list, when no catalog is loaded or its bean list is absent.
        if (mainCatalog != null && mainCatalog.getBeanSet() != null)
            return mainCatalog.getBeanSet();
        return null;
    }

    // Not all catalog imports are valid.
    // Import file must have source file declared for each object in it.
    @Override
    public boolean importCatalogFromFile(File file) {
        if (file == null) {
            catalogController.catalogIsNotValid("Catalog error", "Imported catalog file is not found", "Null file!");
            return false;
        }
        if (!file.exists()) {
            catalogController.catalogIsNotValid("Catalog error", "Imported catalog file is not found", "File " + file.getName() + " does not exists.");
            return false;
        }

        // Loading of the catalog and all catalog validation must be done first.
        Catalog tmpCatalog = catalogDao.loadCatalogFromFile(file);
        // The new catalog is validated before it replaces mainCatalog, so a failed import keeps
        // the previous catalog and file. If the DAO returns null, validation already fails with
        // "Catalog is null!", so the check below is a second guard.
        String validationString = validateCatalog(tmpCatalog);
        if (!validationString.equals("")) {
            catalogController.catalogIsNotValid("Catalog error", "Imported catalog file is NOT valid", validationString);
            return false;
        }
        if (tmpCatalog != null) {
            mainCatalog = tmpCatalog;
            currentCatalogFile = file;
            return true;
        }
        return false;
    }

    /**
     *  Save catalog to the disk.
     */
    @Override
    public boolean saveCatalog() {
        // currentCatalogFile is assigned in the constructor, so in practice a loaded catalog is
        // what decides whether anything is written.
        if (mainCatalog != null && currentCatalogFile != null)
            return catalogDao.saveCatalogFile(mainCatalog, currentCatalogFile);
        else
            return false;
    }

    /**
     *  Save catalog to the disk to a new file.
     */
    @Override
    public boolean saveNewCatalog(File newCatalogFile) {
        // Short-circuiting means the DAO writes only when a catalog is loaded. The current file is
        // switched only after a successful write, so later saveCatalog calls go to the new file.
        if (mainCatalog != null && currentCatalogFile != null && catalogDao.saveCatalogFile(mainCatalog, newCatalogFile)) {
            currentCatalogFile = newCatalogFile;
            return true;
        }
        else
            return false;
    }

    @Override
    public boolean setTargetAppPomFile(File pomFile) {
        // Accepts only an existing file named exactly pom.xml, the same rule validateFiles
        // enforces when a catalog is loaded.
        if (pomFile.exists() && pomFile.getName().equals("pom.xml")) {
            mainCatalog.setPathToPOM(pomFile.getPath());
            return true;
        }
        else
            return false;
    }

    @Override
    public boolean setTargetAppSeedFile(File seedFile) {
        // Unlike the POM setter, any existing path is accepted here, including a directory.
        if (seedFile.exists()) {
            mainCatalog.setPathToBeanSetFile(seedFile.getPath());
            return true;
        }
        else
            return false;
    }

    @Override
    public String getTargetAppPomFilePath() {
        return mainCatalog.getPathToPOM();
    }

    @Override
    public String getTargetAppInjectFilePath() {
        return mainCatalog.getPathToBeanSetFile();
    }

    @Override
    public boolean saveNewTemplate(String templateName, List<BeanVersion> versionList) {
        if (mainCatalog != null) {
            // The template list is created on first use so templates can be added to a catalog
            // that had none.
            if (mainCatalog.getTemplates() == null)
                mainCatalog.setTemplates(new ArrayList<>());

            // Search for an already existing template
            for (Template template : mainCatalog.getTemplates())
                if (template.getName().equals(templateName)) {
                    // Names are compared exactly and case-sensitively. On a duplicate, the list is
                    // left unchanged and false is returned.
                    log.warn("Template with this name already exists!");
                    return false;
                }

            Template newTemplate = new Template(templateName);
            newTemplate.getVersions().addAll(versionList);
            mainCatalog.getTemplates().add(newTemplate);
            return true;
        }
        else
            return false;
    }

    @Override
    public List<BeanVersion> getVersionsOfTemplate(String templateName) {
        if (mainCatalog != null && mainCatalog.getTemplates() != null && !mainCatalog.getTemplates().isEmpty()) {
            // The first template with a matching name wins. No match gives a fresh empty list
            // rather than null.
            for (Template t : mainCatalog.getTemplates())
                if (t != null && t.getName().equals(templateName)) {
                    return t.getVersions();
                }
        }
        return new ArrayList<>();
    }

    @Override
    public List<String> getTemplateNames() {
        if (mainCatalog != null && mainCatalog.getTemplates() != null && !mainCatalog.getTemplates().isEmpty()) {
            // Names come back in the same order as the catalog's template list.
            List<String> listOfTemplateNames = mainCatalog.getTemplates().stream().map(Template::getName).collect(Collectors.toList());
            return listOfTemplateNames;
        }
        return new ArrayList<>();
    }

    /**
     *  Validate the catalog in parameter.
     *  Returns empty string, if the catalog is valid.
     *  If the catalog has errors, method returning appropriate error message.
     */
    private String validateCatalog(Catalog catalog) {
        StringBuilder validationResult = new StringBuilder();
        try {
            // The checks do not stop at the first failure, and their messages are joined without
            // separators. With a null catalog, validateNulls appends "Catalog is null!", then
            // validateIds throws a NullPointerException. The catch block then appends its text, so
            // the result is still non-empty and the catalog is rejected.
            validationResult
                    .append(validateNulls(catalog))
                    .append(validateIds(catalog))
                    .append(validateFiles(catalog))
                    .append(validateClassFiles(catalog));
        }
        catch (Exception e) {
            // Logs the messages gathered before the exception was thrown.
            log.warn("Catalog validation exception occured: " + validationResult.toString());
            validationResult.append("Catalog validation error: ").append(e.toString());
        }
        return validationResult.toString();
    }

    /**
     *  Check if catalog's lists are not null.
     */
    private String validateNulls(Catalog catalog) {
        if (catalog == null)
            return "Catalog is null!";
        if (catalog.getBeanSet() == null)
            return "Catalog Bean Set is null (<beans> tag may not be present in the catalog file)!";
        if (catalog.getTemplates() == null)
            return "Catalog Templates is null (<templates> tag may not be present in the catalog file)!";
        return "";
    }

    /**
     *  Check if catalogs's objects have unique IDs.
     */
    private String validateIds(Catalog catalog) {
        // The interface name serves as the bean's id. Every pair is compared, including each bean
        // with itself, and equals() excludes that self-match. The first clashing pair found is
        // reported.
        for (Bean b1 : catalog.getBeanSet())
            for (Bean b2 : catalog.getBeanSet())
                if (b1.getInterfaceName().equals(b2.getInterfaceName()) && !(b1.equals(b2)))
                    return "Beans " + b1.getName() + " and " + b2.getName() + " have same ids!";

        // Version ids must be unique across the whole catalog, not only within one bean, so all
        // versions of all bean pairs are compared.
        for (Bean b1 : catalog.getBeanSet())
            for (Bean b2 : catalog.getBeanSet())
                for (BeanVersion v1 : b1.getVersions())
                    for (BeanVersion v2 : b2.getVersions()) {
                        if (v1.getId().equals(v2.getId()) && !(v1.equals(v2)))
                            return "Bean versions " + v1.getName() + " and " + v2.getName() + " have same ids!";
                    }
        return "";
    }

    /**
     *  Check if catalog's setted pom file and inject file exist.
     */
    private String validateFiles(Catalog catalog) {
        String pomFilePath = catalog.getPathToPOM();
        String injectFilePath = catalog.getPathToBeanSetFile();
        File pomFile = new File(pomFilePath);
        File injectFile = new File(injectFilePath);
        // Both paths must name existing regular files, and the POM must be called pom.xml.
        if (!pomFile.exists() || pomFile.isDirectory() || !injectFile.exists() || injectFile.isDirectory() || !pomFile.getName().equals("pom.xml"))
            return "Pom file or inject file does not exist!";
        return "";
    }

    /**
     *  Check if catalog's source files of all bean versions exist.
     */
    private String validateClassFiles(Catalog catalog) {
        // The base path is the POM's directory with forward slashes, e.g. "C:\app\pom.xml" becomes
        // "C:/app/". A class path "com.x.Foo" then maps to "C:/app/src/main/java/com/x/Foo.java",
        // so every dot becomes a separator and no extension is expected.
        String basePath = catalog.getPathToPOM().replace("pom.xml", "").replace("\\", "/");
        File classFile;
        for (Bean bean : catalog.getBeanSet())
            for (BeanVersion beanVersion : bean.getVersions())
            {
                classFile = new File(basePath + "src/main/java/" + beanVersion.getPathToClass().replace(".", "/") + ".java");
                // The first missing source file ends the check, so only one file is reported per
                // validation.
                if (!classFile.exists() || classFile.isDirectory())
                    return "Class file " + classFile.getPath() + " does not exists!";
            }
        return "";
    }
}
