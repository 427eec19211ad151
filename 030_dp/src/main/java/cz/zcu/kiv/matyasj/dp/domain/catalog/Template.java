package cz.zcu.kiv.matyasj.dp.domain.catalog;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Represents Template from Catalog. Template stores BeanVersions needed for a creation of a new "seed package". <br>
 * Contains: <br>
 *     - name - unique name of a Template <br>
 *     - versions - list of BeanVersions used in a Template <br>
 */
@XmlRootElement
public class Template {

    @XmlAttribute
    String name;

    List<BeanVersion> versions;

    public Template() {
    }

    public Template(String name) {
        this.name = name;
        this.versions = new ArrayList<>();
    }

    public List<BeanVersion> getVersions() {
        return versions;
    }

    @XmlElement( name = "versionId" )
    @XmlIDREF
    public void setVersions( List<BeanVersion> versions ) {
        this.versions = versions;
    }

    public String getName() {
        return name;
    }
}
