/*
 * Checks how BaseInjectService writes chosen bean versions into the target project's seed file,
 * using beans from a catalog imported by BaseCatalogService. The stub controller logs each outcome
 * to results, as success with the number of versions or as fail, so the tests see both the return
 * value and the report.
 */
package cz.zcu.kiv.matyasj.dp.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cz.zcu.kiv.matyasj.dp.controllers.InjectController;
import cz.zcu.kiv.matyasj.dp.domain.catalog.Bean;
import cz.zcu.kiv.matyasj.dp.domain.catalog.BeanVersion;
import cz.zcu.kiv.matyasj.dp.services.catalog.BaseCatalogService;
import cz.zcu.kiv.matyasj.dp.services.inject.BaseInjectService;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class InjectServiceTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final List<String> results = new ArrayList<>();
    private TargetProject project;
    private BaseInjectService injectService;
    private List<Bean> beans;

    @Before
    public void setUp() throws Exception {
        project = new TargetProject(folder.getRoot());
        // This import is asserted to succeed.
        BaseCatalogService catalogService = new BaseCatalogService(null);
        assertTrue(catalogService.importCatalogFromFile(project.catalog("catalog.xml")));
        beans = catalogService.getListOfBeans();

        injectService = new BaseInjectService(new InjectController() {
            @Override
            public void injectTaskSuccess(String title, String header, String content, List<BeanVersion> versions) {
                results.add("success " + versions.size());
            }

            @Override
            public void injectTaskFail(String title, String header) {
                results.add("fail");
            }
        });
    }

    /**
     * The version at the given index of the given bean, in catalog order.
     */
    private BeanVersion version(int bean, int index) {
        return beans.get(bean).getVersions().get(index);
    }

    @Test
    public void injectWritesTheChosenVersionsAndTheSeedNumberIntoTheSeedFile() throws Exception {
        List<BeanVersion> chosen = Arrays.asList(version(0, 2), version(1, 1));
        // The pattern is built from the chosen versions alone; the second choice gives a different
        // pattern.
        assertEquals("C1.H0.M1.L0", injectService.getBaseBeanSeedNumberPattern(chosen));
        assertEquals("C0.H0.M0.L1", injectService.getBaseBeanSeedNumberPattern(Arrays.asList(version(0, 1), version(1, 0))));

        // The seed-number suffix goes after an underscore in the injectVersion value.
        assertTrue(injectService.injectBeanSeedPackage(project.seed.getPath(), chosen, beans, "v2"));
        assertEquals(Arrays.asList("success 2"), results);
        String seed = new String(Files.readAllBytes(project.seed.toPath()), "UTF-8");
        assertTrue(seed, seed.trim().startsWith("<beans xmlns=\"http://www.springframework.org/schema/beans\""));
        // One bean element per catalog bean, with the class of the version chosen for it.
        assertTrue(seed, seed.contains("<bean id=\"service\" class=\"demo.Worse\"/>"));
        assertTrue(seed, seed.contains("<bean id=\"other\" class=\"demo.Bad\"/>"));
        assertTrue(seed, seed.contains("<bean id=\"injectVersion\" class=\"java.lang.String\">"));
        assertTrue(seed, seed.contains("<constructor-arg value=\"C1.H0.M1.L0_v2\"/>"));
    }

    @Test
    public void injectFailsWithoutSeedFileOrWithoutAVersionOfEachBean() throws Exception {
        List<BeanVersion> chosen = Arrays.asList(version(0, 2), version(1, 1));
        assertFalse(injectService.injectBeanSeedPackage(new File(folder.getRoot(), "absent.xml").getPath(), chosen, beans, "v"));
        // Choosing a version for only the first of the two beans is refused.
        assertFalse(injectService.injectBeanSeedPackage(project.seed.getPath(), chosen.subList(0, 1), beans, "v"));
        assertEquals(Arrays.asList("fail", "fail"), results);
        // The seed file keeps its starting content, so neither failure wrote to it.
        assertEquals("<beans/>", new String(Files.readAllBytes(project.seed.toPath()), "UTF-8"));
    }
}
