package cz.zcu.kiv.ccu.io.generated;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for TResult complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="TResult">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="resultImpl" type="{}TCmpResultImpl"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TResult", propOrder = { "resultImpl" })
public class TResult {

	@XmlElement(required = true)
	protected TCmpResultImpl resultImpl;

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
