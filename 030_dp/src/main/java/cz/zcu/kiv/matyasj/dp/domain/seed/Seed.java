package cz.zcu.kiv.matyasj.dp.domain.seed;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Representation of Spring XML application context definition file in java instance. <br>
 * Values of this class objects go into BeanSeed.xml file, which is loaded into Spring context of a target application.<br>
 * Contains list of SeedBeans and one InjectVersion.<br>
 * String fields contain configuration details for Spring XML file (Schema urls and such).<br>
 */
@XmlRootElement( name = "beans" )
public class Seed {

    @XmlAttribute( name = "xmlns" )
    private String xmlnsSchema = "http://www.springframework.org/schema/beans";
    @XmlAttribute( name = "xmlns:xsi" )
    private String xmlnsSchemaInstance = "http://www.w3.org/2001/XMLSchema-instance";
    @XmlAttribute( name = "xsi:schemaLocation" )
    private String xmlnsSchemaLocation =  "http://www.springframework.org/schema/beans http://www.springframework.org/schema/beans/spring-beans-2.5.xsd";

    @XmlElement( name = "bean" )
    List<SeedBean> beans;

    @XmlElement( name = "bean" )
    private InjectVersion injectVersion;

    public Seed(String injectVersion) {
        this.beans = new ArrayList<>();
        this.injectVersion = new InjectVersion(injectVersion);
    }

    public Seed() {
    }

    public List<SeedBean> getBeans() {
        return beans;
    }
}
