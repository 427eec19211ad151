package cz.zcu.kiv.matyasj.dp.domain.seed;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Representation of basic bean as seen in BeanSeed.xml used in Spring context file
 * Contains id and path to class with same structure as in normal Spring files.
 *
 */
@XmlRootElement
public class SeedBean {

    @XmlAttribute( name = "id" )
    String id;
    @XmlAttribute( name = "class" )
    String pathToClass;

    public SeedBean(String id, String pathToClass) {
        this.id = id;
        this.pathToClass = pathToClass;
    }

    public SeedBean() {
    }
}
