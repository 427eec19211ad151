/*
 * Exercises BaseCatalogService on a target project built in a temporary folder: importing a
 * catalog, adding a template and carrying it through save and re-import, refusing bad catalogs,
 * and changing the pom and seed file paths. The stub controller stores the content of each
 * invalid-catalog report in invalid, so the tests check the message as well as the boolean result.
 */
package cz.zcu.kiv.matyasj.dp.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cz.zcu.kiv.matyasj.dp.controllers.CatalogController;
import cz.zcu.kiv.matyasj.dp.domain.catalog.BeanVersion;
import cz.zcu.kiv.matyasj.dp.services.catalog.BaseCatalogService;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CatalogServiceTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * One entry per catalogIsNotValid call, in call order.
     */
    private final List<String> invalid = new ArrayList<>();
    private TargetProject project;
    private BaseCatalogService service;

    @Before
    public void setUp() throws Exception {
        project = new TargetProject(folder.getRoot());
        service = new BaseCatalogService(new CatalogController() {
            @Override
            public void catalogIsNotValid(String title, String header, String content) {
                invalid.add(content);
            }

            @Override
            public void defaultCatalogIsNotSet(String title, String header, String content) {
            }
        });
    }

    @Test
    public void importedCatalogWithNewTemplateSurvivesSaveAndImport() throws Exception {
        assertTrue(service.importCatalogFromFile(project.catalog("catalog.xml")));
        List<BeanVersion> versions = service.getListOfBeans().get(0).getVersions();
        // Versions keep their catalog order.
        assertEquals(Arrays.asList("good", "bad", "worse"), Arrays.asList(versions.get(0).getId(), versions.get(1).getId(), versions.get(2).getId()));
        assertEquals(project.pom.getPath(), service.getTargetAppPomFilePath());
        assertEquals(project.seed.getPath(), service.getTargetAppInjectFilePath());
        // the template points at the very versions of the beans
        assertSame(versions.get(2), service.getVersionsOfTemplate("t").get(0));

        // Returns true for a new name and false for a name already used, even when the versions
        // differ.
        assertTrue(service.saveNewTemplate("mine", Arrays.asList(versions.get(1))));
        assertFalse(service.saveNewTemplate("mine", Arrays.asList(versions.get(2))));
        File saved = folder.newFile("saved.xml");
        assertTrue(service.saveNewCatalog(saved));

        // Re-importing the saved file shows that templates, ids and scenario steps survived the
        // round trip.
        assertTrue(service.importCatalogFromFile(saved));
        // Template order is kept: the catalog's template first, the added one after it.
        assertEquals(Arrays.asList("t", "mine"), service.getTemplateNames());
        BeanVersion reloaded = service.getVersionsOfTemplate("mine").get(0);
        assertEquals("bad", reloaded.getId());
        // As with template t, the template's version is the very object in the bean's list, not an
        // equal copy.
        assertSame(service.getListOfBeans().get(0).getVersions().get(1), reloaded);
        // Step numbers stay strings.
        assertEquals("2", service.getListOfBeans().get(0).getVersions().get(2).getBeanVersionScenario().get(0).getNumber());
        assertTrue(invalid.isEmpty());
    }

    @Test
    public void invalidCatalogsAreRefusedAndTheLoadedOneKept() throws Exception {
        assertTrue(service.importCatalogFromFile(project.catalog("catalog.xml")));

        File missingClass = project.catalog("missing-class.xml");
        // Deleting the source makes missing-class.xml refer to a class file that no longer exists.
        assertTrue(new File(project.dir, "src/main/java/demo/Bad.java").delete());
        File duplicateId = project.catalog("duplicate.xml", "good", "<templates/>");
        File noTemplates = project.catalog("no-templates.xml", "bad", "");
        // Its pom path points at the seed file instead of the pom.
        File otherPom = project.write("other.xml", "<catalog><pathToPOM>" + project.seed.getPath() + "</pathToPOM><pathToBeanSetFile>"
                + project.seed.getPath() + "</pathToBeanSetFile><beans/><templates/></catalog>");
        File noVersions = project.write("no-versions.xml", "<catalog><pathToPOM>" + project.pom.getPath() + "</pathToPOM><pathToBeanSetFile>"
                + project.seed.getPath() + "</pathToBeanSetFile><beans><bean><interfaceName>service</interfaceName></bean></beans><templates/></catalog>");

        // The absent file is refused as well; each refusal adds one report, so six are counted
        // though only the first five are checked.
        for (File catalog : Arrays.asList(missingClass, duplicateId, noTemplates, otherPom, noVersions, new File(folder.getRoot(), "absent.xml"))) {
            assertFalse(catalog.getName(), service.importCatalogFromFile(catalog));
        }
        assertEquals(6, invalid.size());
        assertTrue(invalid.get(0), invalid.get(0).contains("Bad.java does not exists"));
        assertTrue(invalid.get(1), invalid.get(1).contains("have same ids"));
        assertTrue(invalid.get(2), invalid.get(2).contains("Templates is null"));
        assertEquals("Pom file or inject file does not exist!", invalid.get(3));
        assertTrue(invalid.get(4), invalid.get(4).startsWith("Catalog validation error"));
        // The catalog loaded first is still in use after all the refusals.
        assertEquals(project.pom.getPath(), service.getTargetAppPomFilePath());
    }

    @Test
    public void targetFilesAreChangedOnlyToExistingOnesAndPomMustBeNamedSo() throws Exception {
        assertTrue(service.importCatalogFromFile(project.catalog("catalog.xml")));
        File otherProject = folder.newFolder("other");
        File otherPom = new TargetProject(otherProject).pom;

        // The seed file exists but is refused as a pom.
        assertFalse(service.setTargetAppPomFile(project.seed));
        assertFalse(service.setTargetAppSeedFile(new File(otherProject, "absent.xml")));
        assertTrue(service.setTargetAppPomFile(otherPom));
        assertEquals(otherPom.getPath(), service.getTargetAppPomFilePath());
        // The seed setter takes any existing file, here another project's pom.
        assertTrue(service.setTargetAppSeedFile(otherPom));
        assertEquals(otherPom.getPath(), service.getTargetAppInjectFilePath());
    }
}
