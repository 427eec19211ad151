package cz.zcu.kiv.matyasj.dp.services.inject.factories;

import cz.zcu.kiv.matyasj.dp.domain.catalog.Bean;
import cz.zcu.kiv.matyasj.dp.domain.catalog.BeanVersion;
import cz.zcu.kiv.matyasj.dp.domain.seed.Seed;
import cz.zcu.kiv.matyasj.dp.domain.seed.SeedBean;

import java.util.List;

/**
 * A class responsible for creation of SEED bean instances (POJO) that this application uses.
 */
public class SeedFactory {

    /**
     * This method is responsible for creation of the {@link Seed} instance.
     *
     * @return created instance of {@link Seed}
     */
    public static Seed createSeed(List<BeanVersion> selectedBeanVersions, List<Bean> catalogBeanList, String injectVersion) {
        Seed seed = new Seed(injectVersion);

        if (catalogBeanList != null) {

            for (Bean bean : catalogBeanList) {
                if (bean.getVersions() != null) { // if bean has some versions

                    // catalog version
                    for (BeanVersion catalogBeanVersion : bean.getVersions()) {
                        if (selectedBeanVersions != null) {
                            for (BeanVersion beanVersion : selectedBeanVersions) {
                                if (catalogBeanVersion.equals(beanVersion)) {
                                    seed.getBeans().add(new SeedBean(bean.getInterfaceName(), catalogBeanVersion.getPathToClass()));
                                }
                            }
                        }
                    }
                }
            }
        }

        // HERE SEED IS CREATED
        return seed;

    }
}
