/*
 * Reads point-of-interest groups from the XML file named by jmeno_souboru with a SAX parser and
 * returns them as PoiGroup objects. The static nacti resets the shared static list, creates one
 * handler instance and starts the parse, and the callbacks fill that list as elements close. Text
 * between tags collects in buffer, and each end tag copies it into the pending group preferences,
 * object parameters or locator name, so a group or object is built only when its closing tag
 * arrives.
 */
package cz.zcu.kiv.aswi.svk.rejstrik.konfigurace;

import cz.zcu.kiv.aswi.svk.rejstrik.PoiGroup;
import cz.zcu.kiv.aswi.svk.rejstrik.PoiObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Trida k nacitani nastaven o bodech zajmu ze souboru Konfigurace.xml
 */
public class Konfigurace extends DefaultHandler{
	
	/**
	 * Seznam vsech skupin objektu
	 */
	private static ArrayList<PoiGroup> groups = new ArrayList<PoiGroup>();
	/**
	 * CEsta k souboru s konfiguraci
	 */
	private static String jmeno_souboru = "Konfigurace.xml";
	/**
	 * Pomocna skupina
	 */
	private PoiGroup tmp_group;
	/**
	 * Pomocny objekty
	 */
	private PoiObject tmp_object;
	/**
	 * Pomocna konfigurace skupiny
	 */
	private Hashtable<String, String> tmp_preferences = new Hashtable<String, String>();
	/**
	 * Seznam bodu zajmu ve skupine
	 */
	private ArrayList<PoiObject> tmp_objects = new ArrayList<PoiObject>();
	/**
	 * Pomocne parametry objektu
	 */
	private Hashtable<String, String> tmp_parameters = new Hashtable<String, String>();
	/**
	 * Pomocna jmena
	 */
	private String tmp_name;
	/**
	 * Pomocna jmena ikon
	 */
	private String tmp_icon;
	/**
	 * Pomocne popisky
	 */
	private String tmp_desc;
	/**
	 * Pomocna jmena lokatoru
	 */
	private String tmp_locator;
	/**
	 * Pomocna jmena u parametru  
	 */
	private String  tmp_parameter_name;
	/**
	 * Pomocna hodnota parametru
	 */
	private String tmp_parameter;
	/**
	 * Buffer pro pohodlne cteni XML
	 */
	private StringBuffer buffer = new StringBuffer();
	
	/**
	 * Metoda pro zpracovani souboru s konfiguraci, ktery je ve formatu XML
	 * 
	 * @return Seznam skupin s body zajmu
	 */
	public static List<PoiGroup> nacti(){
		// Kazde nacteni zacina s prazdnym seznamem skupin
		groups = new ArrayList<PoiGroup>();
		try 
		{
			// Vytvorim si SAX faktory
			SAXParserFactory spf = SAXParserFactory.newInstance();
			// No DTD validation is done, and external general and parameter entities are not
			// fetched or expanded while parsing.
			spf.setValidating(false);
			spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

			SAXParser parser = spf.newSAXParser();
			XMLReader reader = parser.getXMLReader();
			Konfigurace kon = new Konfigurace();
			reader.setContentHandler(kon);
			// DefaultHandler's fatalError rethrows the exception, so a malformed file ends in the
			// SAXException branch below.
			reader.setErrorHandler(kon);
			reader.parse(jmeno_souboru);
		}
		catch (ParserConfigurationException e)
		{
			e.printStackTrace();
		}		
		catch (SAXException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		
		// After a failure the stack trace is printed and the groups closed before the error are
		// still returned, so the list can be partial or empty.
		return (List) groups;
	}
	
	public void startDocument() throws SAXException {}
	
	public void startElement(String namespaceUri, String localName, String qName, Attributes attributes) throws SAXException {
		// SAX may deliver one element's text in several characters calls, so the buffer is emptied
		// only when a text-carrying element starts and is read when it ends.
		if(qName.equals("name") || qName.equals("icon")||qName.equals("desc")||qName.equals("locator")||qName.equals("parameter"))
			buffer.setLength(0);
		if(qName.equals("group"))
		{
			tmp_group = null;
			tmp_preferences = new Hashtable<String, String>();
			tmp_objects = new ArrayList<PoiObject>();
		}
		if(qName.equals("object"))
		{
			tmp_object = null;
			tmp_parameters = new Hashtable<String, String>();
		}
		if(qName.equals("locator"))
			tmp_name = null;
		// The parameter key is the tag's first attribute, whatever that attribute is called.
		if(qName.equals("parameter"))
			tmp_parameter_name = attributes.getValue(0);

		
	}
	
	public void endDocument() throws SAXException {}
	
	public void endElement(String sNamespace, String sName, String sQname) throws SAXException {
		if(sQname.equals("group"))
		{
			// The preferences and objects gathered since the group's start tag are handed over as
			// they are; fresh containers are made at the next group start.
			tmp_group = new PoiGroup(tmp_preferences,tmp_objects);
			groups.add(tmp_group);
		}
		if(sQname.equals("name"))
		{
			tmp_name = this.buffer.toString();
			tmp_preferences.put("name", tmp_name);
		}
		if(sQname.equals("icon"))
		{
			tmp_icon = this.buffer.toString();
			tmp_preferences.put("icon", tmp_icon);
		}
		if(sQname.equals("desc"))
		{
			tmp_desc = this.buffer.toString();
			tmp_preferences.put("desc", tmp_desc);
		}
		if(sQname.equals("object"))
		{
			tmp_object = new PoiObject(tmp_locator, tmp_parameters);
			tmp_objects.add(tmp_object);
			tmp_parameters = null;
		}
		if(sQname.equals("locator"))
		{
			tmp_locator = this.buffer.toString();
		}
		if(sQname.equals("parameter"))
		{
			tmp_parameter = this.buffer.toString();
			tmp_parameters.put(tmp_parameter_name, tmp_parameter);
		}
	
	}
	

	/**
	 * Appends rather than replaces, because one text node may arrive in several chunks.
	 */
	public void characters(char[] chars, int start, int length) throws SAXException {
		this.buffer.append(chars, start, length);
	}

}
