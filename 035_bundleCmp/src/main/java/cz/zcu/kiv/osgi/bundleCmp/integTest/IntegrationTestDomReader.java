/*
 * Reads an XML test configuration into an IntegrationTestTestSuite and can check such a file
 * against an XSD schema. getTests parses the file, takes the cache directory and suite name from
 * attributes on the root element, then turns each "test" element into an IntegrationTestSingleTest
 * built from its source, bundle and result children. getNodeByName pulls the text child out of
 * those children. validate works separately: it parses the file again and reports only whether the
 * schema check passed.
 */
package cz.zcu.kiv.osgi.bundleCmp.integTest;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.dom.DOMSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * DOM based XML parser. Creates IntegrationTestTestSuite from XML file.
 */
public class IntegrationTestDomReader {
	
	/**
	 * Element and attribute names that getTests matches exactly; all matching is by node name,
	 * with no namespace.
	 */
	private static final String TEST_NODE = "test";
	private static final String SOURCE_NODE = "source";
	private static final String BUNDLE_NODE = "bundle";
	private static final String RESULT_NODE = "result";
	private static final String BUNDLE_CACHE_DIR_ATTRIBUTE = "cache-dir";
	private static final String TEST_SUITE_NAME_ATTRIBUTE = "test-suite-name";
	
	/**
	 * Parses the XML file and returns all tests performed.
	 * 
	 * @param confPath - path to XML file
	 * @return test cases performed
	 * @throws ParserConfigurationException
	 * @throws SAXException
	 * @throws IOException
	 */
	public static IntegrationTestTestSuite getTests(String confPath) throws ParserConfigurationException, SAXException, IOException {
    	DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance ();
    	dbf.setValidating (false);
    	// external entities are not resolved
    	dbf.setFeature ("http://xml.org/sax/features/external-general-entities", false);
    	dbf.setFeature ("http://xml.org/sax/features/external-parameter-entities", false);
        DocumentBuilder builder = dbf.newDocumentBuilder ();
		// DefaultHandler ignores warnings and recoverable errors and throws only on fatal ones, so
		// badly formed XML still ends parsing with a SAXException.
		builder.setErrorHandler (new DefaultHandler ());
        
		Document doc = builder.parse (confPath);
		
		String cacheDir = doc.getDocumentElement().getAttribute(IntegrationTestDomReader.BUNDLE_CACHE_DIR_ATTRIBUTE);
		String testSuiteName = doc.getDocumentElement().getAttribute(IntegrationTestDomReader.TEST_SUITE_NAME_ATTRIBUTE);
		
		List<IntegrationTestSingleTest> testList = new ArrayList<IntegrationTestSingleTest>();
		
		// Finds "test" elements at any depth in document order, not only direct children of the
		// root.
		NodeList nodes = doc.getElementsByTagName(IntegrationTestDomReader.TEST_NODE);
		int count = nodes.getLength();
		for (int i = 0; i < count; i++) {
			
			// If a test has no source or result element, null is passed for it, while the bundle
			// list is then simply empty.
			String url = null;
			List<String> tests = new ArrayList<String>();
			List<String> result = null;
			
			Node testNode = nodes.item(i);
			
			NodeList testNodes = testNode.getChildNodes();				
			
			for (int j = 0; j < testNodes.getLength(); j++) {
				
				Node singleNode = testNodes.item(j);
				// Whitespace text between elements is skipped; other node kinds, such as comments,
				// match no branch and are ignored too.
				if (!singleNode.getNodeName().equals("#text")) {
				
					if (singleNode.getNodeName().equals(IntegrationTestDomReader.SOURCE_NODE)) {
						// Each of these elements is expected to hold text; if a later source
						// element appears, it replaces the earlier URL.
						url = getNodeByName(singleNode, "#text").getNodeValue().trim();
					} else if (singleNode.getNodeName().equals(IntegrationTestDomReader.BUNDLE_NODE)) {
						tests.add(getNodeByName(singleNode, "#text").getNodeValue().trim());
					} else if (singleNode.getNodeName().equals(IntegrationTestDomReader.RESULT_NODE)) {
						// Splits on single spaces after trimming, so " A B " gives [A, B], but "A
						// B" gives [A, "", B].
						String[] resultArray = getNodeByName(singleNode, "#text").getNodeValue().trim().split(" ");
						result = new ArrayList<String>(Arrays.asList(resultArray));						
					}
				}				
			}
			
			IntegrationTestSingleTest completeTest = new IntegrationTestSingleTest(url, tests, result);
			testList.add(completeTest);
		}
		
		IntegrationTestTestSuite suite = new IntegrationTestTestSuite(testList, cacheDir, testSuiteName);
		
		return suite;
             
	}
	
	/**
	 * Returns first node of specific name in give parent node.
	 * 
	 * @param parent - parent node in which will be search
	 * @param name - searched node name
	 * @return node if such one exists or null
	 */
	private static Node getNodeByName(Node parent, String name) {
	       
        // Checks only direct children and returns on the first match in document order.
        NodeList nodeList = parent.getChildNodes();
        for(int i = 0; i < nodeList.getLength(); i++) {
        
            Node singleNode = nodeList.item(i);
            if( singleNode.getNodeName().equals(name) ) {
                return singleNode;
                
            }      
        }
        return null;        
    }
	
	/**
	 * Validate XML file using XSD file
	 * 
	 * @param xsdFile - XSD file
	 * @param xmlFile - XML file
	 * @return true if valid, otherwise false
	 */
	public static boolean validate(File xsdFile, File xmlFile){
		
	    try {  
	    	SchemaFactory factory = SchemaFactory.newInstance("http://www.w3.org/2001/XMLSchema");  
			Schema schema = null;  
		
			// Loads the schema first, so an unreadable or invalid XSD also ends in false.
			schema = factory.newSchema(xsdFile);
			
			Validator validator = schema.newValidator();    
			  
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();  
			// Namespace awareness is needed so the schema can match namespaced elements of the
			// parsed DOM.
			dbf.setNamespaceAware(true);  
			// external entities are not resolved
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			  
			DocumentBuilder parser = null;  
			Document document = null;  
			parser = dbf.newDocumentBuilder();  
			document = parser.parse(xmlFile);  
			  
			// Throws SAXException when the document breaks the schema, which the catch below turns
			// into false.
			validator.validate(new DOMSource(document));  
			return true;  
		    
	    } catch (Exception e) {  
	    	// Parse failures, IO errors and schema violations all give false, and the cause is
	    	// discarded.
	    	return false;  
	    }  
	}

}
