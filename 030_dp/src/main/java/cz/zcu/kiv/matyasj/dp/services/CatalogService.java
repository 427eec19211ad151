package cz.zcu.kiv.matyasj.dp.services;

import cz.zcu.kiv.matyasj.dp.domain.catalog.Bean;
import cz.zcu.kiv.matyasj.dp.domain.catalog.BeanVersion;

import java.io.File;
import java.util.List;

/**
 * General interface for services with Catalog a Bean objects (Catalog classes). Contains methods for interaction outside of application scope.
 *
 */
public interface CatalogService {

    public List<Bean> getListOfBeans();

    public boolean importCatalogFromFile( File importFile );

    public boolean saveCatalog();

    public boolean saveNewCatalog(File newFile);

    public boolean setTargetAppPomFile(File pomFile);

    public boolean setTargetAppSeedFile(File seedFile);

    public String getTargetAppPomFilePath();

    public String getTargetAppInjectFilePath();

    public boolean saveNewTemplate(String name, List<BeanVersion> versions);

    public List<BeanVersion> getVersionsOfTemplate( String templateName );

    public List<String> getTemplateNames();

}
