package cz.zcu.kiv.ccu.io.generated;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the cz.zcu.kiv.ccu.io.generated package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

	private final static QName _Results_QNAME = new QName("", "results");

	/**
	 * Create a new ObjectFactory that can be used to create new instances of
	 * schema derived classes for package: cz.zcu.kiv.ccu.io.generated
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link TCmpResultInfo }
	 * 
	 */
	public TCmpResultInfo createTCmpResultInfo() {
		return new TCmpResultInfo();
	}

	/**
	 * Create an instance of {@link TResult }
	 * 
	 */
	public TResult createTResult() {
		return new TResult();
	}

	/**
	 * Create an instance of {@link TChildren }
	 * 
	 */
	public TChildren createTChildren() {
		return new TChildren();
	}

	/**
	 * Create an instance of {@link TCmpResultImpl }
	 * 
	 */
	public TCmpResultImpl createTCmpResultImpl() {
		return new TCmpResultImpl();
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link TResult }
	 * {@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "results")
	public JAXBElement<TResult> createResults(TResult value) {
		return new JAXBElement<TResult>(_Results_QNAME, TResult.class, null, value);
	}

}
