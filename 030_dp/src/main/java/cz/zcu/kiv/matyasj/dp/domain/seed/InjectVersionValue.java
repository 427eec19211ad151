/*
 * Wraps one string bound as the XML attribute "value", and the no-argument constructor lets JAXB
 * create it with value left null.
 */
package cz.zcu.kiv.matyasj.dp.domain.seed;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Part of {@link cz.zcu.kiv.matyasj.dp.domain.seed.InjectVersion} - gives version value.
 *
 */
@XmlRootElement
public class InjectVersionValue {

    @XmlAttribute
    String value;

    public InjectVersionValue(String value) {
        this.value = value;
    }

    public InjectVersionValue() {
    }
}
