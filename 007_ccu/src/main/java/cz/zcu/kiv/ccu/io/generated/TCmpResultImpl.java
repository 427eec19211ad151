package cz.zcu.kiv.ccu.io.generated;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for TCmpResultImpl complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="TCmpResultImpl">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="code" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="firstObject" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="secondObject" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="children" type="{}TChildren"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TCmpResultImpl", propOrder = { "code", "firstObject", "secondObject", "children" })
public class TCmpResultImpl {

	@XmlElement(required = true)
	protected String code;
	@XmlElement(required = true)
	protected String firstObject;
	@XmlElement(required = true)
	protected String secondObject;
	@XmlElement(required = true)
	protected TChildren children;

	/**
	 * Gets the value of the code property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCode() {
		return code;
	}

	/**
	 * Sets the value of the code property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCode(String value) {
		this.code = value;
	}

	/**
	 * Gets the value of the firstObject property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getFirstObject() {
		return firstObject;
	}

	/**
	 * Sets the value of the firstObject property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setFirstObject(String value) {
		this.firstObject = value;
	}

	/**
	 * Gets the value of the secondObject property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSecondObject() {
		return secondObject;
	}

	/**
	 * Sets the value of the secondObject property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSecondObject(String value) {
		this.secondObject = value;
	}

	/**
	 * Gets the value of the children property.
	 * 
	 * @return possible object is {@link TChildren }
	 * 
	 */
	public TChildren getChildren() {
		return children;
	}

	/**
	 * Sets the value of the children property.
	 * 
	 * @param value
	 *            allowed object is {@link TChildren }
	 * 
	 */
	public void setChildren(TChildren value) {
		this.children = value;
	}

}
