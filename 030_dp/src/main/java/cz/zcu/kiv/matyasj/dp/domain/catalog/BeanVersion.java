package cz.zcu.kiv.matyasj.dp.domain.catalog;

import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Represents one version of a Bean from Catalog, a class in target application implementing the Bean. <br>
 * Contains: <br>
 *     - id - unique id of a BeanVersion, referenced by Templates <br>
 *     - pathToClass - full name of the class of this version in target application <br>
 *     - versionSeverity - severity of the errors seeded by this version <br>
 *     - beanVersionScenario - steps disclosing the seeded error <br>
 */
@XmlRootElement
public class BeanVersion {

    private String id;
    private String name;
    private String description;
    private String pathToClass;
    private VersionSeverity versionSeverity;
    private List<ScenarioStep> beanVersionScenario;

    public String getId() {
        return id;
    }

    @XmlAttribute
    @XmlID
    public void setId(String id) {
        this.id = id;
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

    public String getPathToClass() {
        return pathToClass;
    }

    @XmlElement
    public void setPathToClass(String pathToClass) {
        this.pathToClass = pathToClass;
    }

    public VersionSeverity getVersionSeverity() {
        return versionSeverity;
    }

    @XmlElement
    public void setVersionSeverity(VersionSeverity versionSeverity) {
        this.versionSeverity = versionSeverity;
    }

    public List<ScenarioStep> getBeanVersionScenario() {
        return beanVersionScenario;
    }

    @XmlElementWrapper( name = "scenario" )
    @XmlElement( name = "step" )
    public void setBeanVersionScenario(List<ScenarioStep> beanVersionScenario) {
        this.beanVersionScenario = beanVersionScenario;
    }
}
