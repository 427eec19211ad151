package cz.zcu.kiv.matyasj.dp.domain.catalog;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlValue;

/**
 * Represents one step of a BeanVersion scenario, which discloses the seeded error. <br>
 * Contains: <br>
 *     - number - order of the step in the scenario <br>
 *     - value - text of the step <br>
 */
@XmlRootElement
public class ScenarioStep {

    private String number;
    private String value;

    public String getNumber() {
        return number;
    }

    @XmlAttribute
    public void setNumber(String number) {
        this.number = number;
    }

    public String getValue() {
        return value;
    }

    @XmlValue
    public void setValue(String value) {
        this.value = value;
    }
}
