package cz.zcu.kiv.matyasj.dp.domain.catalog;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Represents Catalog of Beans and Templates. <br>
 * Contains two lists, of Beans objects and Templates objects.<br>
 * Only object of this type can be "imported" to application or "exported" outside the application. No other class will be saved outside application.
 */
@XmlRootElement( name = "catalog" )
public class Catalog {

    private String pathToPOM;
    private String pathToBeanSetFile;
    private List<Bean> beanSet;
    private List<Template> templates;

    public Catalog() {
    }

    public Catalog( String pathToPOM, String pathToBeanSetFile ) {
        this.pathToPOM = pathToPOM;
        this.pathToBeanSetFile = pathToBeanSetFile;
        this.beanSet = new ArrayList<>();
        this.templates = new ArrayList<>();
    }

    public List<Template> getTemplates() {
        return templates;
    }

    @XmlElement( name = "template" )
    @XmlElementWrapper( name = "templates" )
    public void setTemplates( List<Template> templates ) {
        this.templates = templates;
    }

    public String getPathToPOM() {
        return pathToPOM;
    }

    @XmlElement
    public void setPathToPOM(String pathToPOM) {
        this.pathToPOM = pathToPOM;
    }

    public String getPathToBeanSetFile() {
        return pathToBeanSetFile;
    }

    @XmlElement
    public void setPathToBeanSetFile(String pathToBeanSetFile) {
        this.pathToBeanSetFile = pathToBeanSetFile;
    }

    public List<Bean> getBeanSet() { return beanSet; }

    @XmlElement( name = "bean" )
    @XmlElementWrapper( name = "beans" )
    public void setBeanSet(List<Bean> beanSet) {
        this.beanSet = beanSet;
    }
}
