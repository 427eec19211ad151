package cz.zcu.kiv.matyasj.dp.services;

import cz.zcu.kiv.matyasj.dp.domain.catalog.Bean;
import cz.zcu.kiv.matyasj.dp.domain.catalog.BeanVersion;
import cz.zcu.kiv.matyasj.dp.domain.seed.Seed;

import java.util.List;

/**
 * General interface for services with injection and seed packages. Contains methods for interaction outside of application scope.
 *
 */
public interface InjectService {

    public boolean injectBeanSeedPackage( String targetApplicationPath, Seed seed );

    public boolean injectBeanSeedPackage( String targetAppPath, List<BeanVersion> versions, List<Bean> beans, String baseBeanSeedNumberPattern );

    public String getBaseBeanSeedNumberPattern( List<BeanVersion> versions );
}
