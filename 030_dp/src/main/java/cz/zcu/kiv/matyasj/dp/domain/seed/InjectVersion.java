package cz.zcu.kiv.matyasj.dp.domain.seed;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Representation of "injectVersion" element in BeanSeed XML package. Bean class has only one String value representing Version.
 */
@XmlRootElement
public class InjectVersion {

    @XmlAttribute
    String id;

    @XmlAttribute( name = "class" )
    String classString;

    @XmlElement( name = "constructor-arg" )
    InjectVersionValue value;

    public InjectVersion(String value) {
        this.value = new InjectVersionValue(value);
        this.id = "injectVersion";
        this.classString = "java.lang.String";
    }

    public InjectVersion() {
    }
}
