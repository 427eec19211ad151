package cz.zcu.kiv.aswi.svk.rejstrik;

import cz.zcu.kiv.aswi.maploc.register.MapPoiGroup;
import cz.zcu.kiv.aswi.maploc.register.MapPoiReference;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Trida reprezentujici skupinu bodu zajmu
 */
public class PoiGroup implements MapPoiGroup {
	
	/**
	 * Konfigurace skupiny - ikona, nazev, ...
	 */
	private Map<String, String> preferences;
	
	/**
	 * Seznam bodu zajmu v teto skupine
	 */
	private List<PoiObject> objects;
	
	/**
	 * Bezparametricky konstruktor skupiny
	 */
	public PoiGroup(){
		preferences = new Hashtable<String, String>();
		objects = new ArrayList<PoiObject>();
	}
	
	/**
	 * Konstruktor skupiny s konfiguraci
	 */
	public PoiGroup(Map<String, String> preferences){
		this();
		this.preferences = preferences;
	}
	
	/**
	 * Konstruktor s nadefinovanymi objekty
	 * @param objects
	 */
	public PoiGroup(List<PoiObject> objects){
		this();
		this.objects = objects;
	}
	
	/**
	 * Konstruktor s konfiguraci skupiny i objekty
	 * @param preferences
	 * @param objects
	 */
	public PoiGroup(Map<String, String> preferences, List<PoiObject> objects){
		this.preferences = preferences;
		this.objects = objects;
	}

	
	public Iterator<MapPoiReference> getObjectsOfGroup() {
		return (Iterator) objects.iterator();
	}

	public Map<String, Object> getParameters() {
		return (Map) preferences;
	}
	
	public List<PoiObject> getObjects(){
		return objects;
	}

}
