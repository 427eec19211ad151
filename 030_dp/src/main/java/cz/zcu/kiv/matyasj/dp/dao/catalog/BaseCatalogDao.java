package cz.zcu.kiv.matyasj.dp.dao.catalog;

import cz.zcu.kiv.matyasj.dp.dao.CatalogDao;
import cz.zcu.kiv.matyasj.dp.domain.catalog.Catalog;
import cz.zcu.kiv.matyasj.dp.utils.properties.BasePropertyLoader;
import cz.zcu.kiv.matyasj.dp.utils.properties.PropertyLoader;

import java.io.File;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

import org.apache.log4j.Logger;

/**
 * Implementation of {@link cz.zcu.kiv.matyasj.dp.dao.CatalogDao} interface. Loads default catalog settings from file defined by property "defaultCatalogFileName".
 *
 */
public class BaseCatalogDao implements CatalogDao {

    private Logger log = Logger.getLogger( getClass() );
    private PropertyLoader propertyLoader = new BasePropertyLoader();
    private JAXBContext jaxbContext;

    /**
     * Initialise JAXBContext for the Catalog class.
     */
    public BaseCatalogDao() {
        try {
            jaxbContext = JAXBContext.newInstance(Catalog.class);
        } catch (JAXBException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unmarshal file with default catalog settings defined by property "defaultCatalogFileName" and return Catalog object.
     */
    @Override
    public Catalog getDefaultCatalog() {
        String defaultCatalogName = propertyLoader.getProperty("defaultCatalogFileName");
        File defaultCatalogFile = new File( defaultCatalogName );

        if (!defaultCatalogFile.exists() || !defaultCatalogFile.isFile()) {
            log.warn("Default catalog file not found");
            return null;
        }

        //try to unmarshall catalog, returns null in case of failure
        Unmarshaller unmarshaller = null;
        try {
            unmarshaller = jaxbContext.createUnmarshaller();
            Catalog catalog = (Catalog) unmarshaller.unmarshal( defaultCatalogFile );
            return catalog;
        } catch (JAXBException e) {
            log.error( "Default catalog file unmarshalling error.", e );
            return null;
        }
    }

    @Override
    public Catalog loadCatalogFromFile(File catalogFile) {
        //test if file exists
        if (!catalogFile.exists() || !catalogFile.isFile()) {
            log.warn("Default catalog file not found");
            return null;
        }

        //try to unmarshall catalog, returns null in case of failure
        Unmarshaller unmarshaller = null;
        try {
            unmarshaller = jaxbContext.createUnmarshaller();
            Catalog catalog = (Catalog) unmarshaller.unmarshal( catalogFile );
            return catalog;
        } catch (JAXBException e) {
            log.error( "Catalog from file unmarshalling error.", e );
            return null;
        }
    }

    @Override
    public boolean saveCatalogFile(Catalog catalogToSave, File targetFile) {
        Marshaller jaxbMarshaller = null;
        try {
            jaxbMarshaller = jaxbContext.createMarshaller();

            jaxbMarshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
            jaxbMarshaller.setProperty("com.sun.xml.bind.xmlDeclaration", Boolean.FALSE ); //disables printing the first xml line: <?xml version="1.0" encoding="UTF-8" standalone="yes"?>

            jaxbMarshaller.marshal(catalogToSave, targetFile);

            return true;
        } catch (JAXBException e) {
            log.error( "Default catalog file marshalling error.", e );
        }

        return false;
    }
}
