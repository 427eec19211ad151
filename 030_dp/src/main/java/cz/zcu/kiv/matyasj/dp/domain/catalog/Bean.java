/*
 * Holds one catalog bean as a JAXB-mapped XML element. The setter annotations bind interfaceName,
 * name and description to child elements, and bind versions as "version" elements inside a
 * "versions" wrapper, so catalog files are read and written through these setters and getters.
 */
package cz.zcu.kiv.matyasj.dp.domain.catalog;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Represents Bean from Catalog, Class in target application represented by this object. <br>
 * Contains list of BeanVersions.
 */
@XmlRootElement
public class Bean {

    private String interfaceName;
    private String name;
    private String description;

    private List<BeanVersion> versions;

    /**
     * Starts versions as an empty mutable list, while interfaceName stays null until set.
     */
    public Bean( String name, String description ) {
        this.name = name;
        this.description = description;
        this.versions = new ArrayList<>();
    }

    /**
     * No-argument constructor lets JAXB create the object, and leaves every field null, including
     * versions.
     */
    public Bean() {
    }

    public String getInterfaceName() {
        return interfaceName;
    }

    @XmlElement
    public void setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
    }

    public String getName() {
        return name;
    }

    @XmlElement
    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    @XmlElement
    public void setDescription(String description) {
        this.description = description;
    }

    public List<BeanVersion> getVersions() {
        return versions;
    }

    /**
     * Produces <versions><version>…</version></versions>, and the given list is stored by
     * reference, not copied.
     */
    @XmlElementWrapper( name = "versions" )
    @XmlElement( name = "version" )
    public void setVersions(List<BeanVersion> versions) {
        this.versions = versions;
    }
}
