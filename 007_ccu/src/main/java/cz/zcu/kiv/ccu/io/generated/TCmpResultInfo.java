package cz.zcu.kiv.ccu.io.generated;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for TCmpResultInfo complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="TCmpResultInfo">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="contentCode" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="resultImpl" type="{}TCmpResultImpl"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TCmpResultInfo", propOrder = { "contentCode", "resultImpl" })
public class TCmpResultInfo {

	@XmlElement(required = true)
	protected String contentCode;
	@XmlElement(required = true)
	protected TCmpResultImpl resultImpl;

	/**
	 * Gets the value of the contentCode property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getContentCode() {
		return contentCode;
	}

	/**
	 * Sets the value of the contentCode property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setContentCode(String value) {
		this.contentCode = value;
	}

	/**
	 * Gets the value of the resultImpl property.
	 * 
	 * @return possible object is {@link TCmpResultImpl }
	 * 
	 */
	public TCmpResultImpl getResultImpl() {
		return resultImpl;
	}

	/**
	 * Sets the value of the resultImpl property.
	 * 
	 * @param value
	 *            allowed object is {@link TCmpResultImpl }
	 * 
	 */
	public void setResultImpl(TCmpResultImpl value) {
		this.resultImpl = value;
	}

}
