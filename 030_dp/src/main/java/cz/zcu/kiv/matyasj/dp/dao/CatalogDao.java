package cz.zcu.kiv.matyasj.dp.dao;

import cz.zcu.kiv.matyasj.dp.domain.catalog.Catalog;

import java.io.File;

/**
 * Generic interface for acces to catalog. Works with File.
 *
 */
public interface CatalogDao {

    public Catalog getDefaultCatalog();

    public Catalog loadCatalogFromFile( File catalogFile );

    public boolean saveCatalogFile( Catalog catalogToSave, File targetFile );
}
