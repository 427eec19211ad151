package cz.zcu.kiv.aswi.svk.rejstrik;

import cz.zcu.kiv.aswi.maploc.locator.Locator;
import cz.zcu.kiv.aswi.maploc.register.MapPoiGroup;
import cz.zcu.kiv.aswi.maploc.register.Register;
import cz.zcu.kiv.aswi.svk.rejstrik.konfigurace.Konfigurace;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.osgi.service.component.ComponentContext;

/**
 *  Verejna trida komponenty - implementace sluzby Register
 */
public class Rejstrik implements Register {
	
	/**
	 * Seznam vsech registrovanych lokatoru
	 */
	private List<Locator> locators;
	/**
	 * Seznam vsech skupin v konfiguraci
	 */
	private List<PoiGroup> groups;
	
	/**
	 * Bezparametrizovany konstruktor komponenty
	 */
	public Rejstrik() {
		super();
		locators = new ArrayList<Locator>();
		groups = new ArrayList<PoiGroup>();
	}
	
	
	/**
	 * metoda activate
	 * 
	 * @param cco
	 */
	protected void activate(ComponentContext cco) {

	}

	/**
	 * metoda deactivate
	 * 
	 * @param cco
	 */
	protected void deactivate(ComponentContext cco) {

	}
	
	public Iterator<MapPoiGroup> getGroupsOfPoi() {
		return (Iterator) groups.iterator();
	}
	
	/**
	 * Pridani dynamicke reference na Locator
	 * 
	 * @param l
	 */
	public synchronized void addLocator(Locator l) {
		locators.add(l);
		reloadConfiguration();
	}
	
	/**
	 * Odebrani dynamicke reference na Locator
	 * 
	 * @param l
	 */
	protected synchronized void removeLocator(Locator l) {
		locators.remove(l);
		reloadConfiguration();
	}
	
	/**
	 * Metoda pro nastaveni nove konfigurace
	 */
	private synchronized void reloadConfiguration(){
		System.out.println("Zacinam odregistrovavat objekty.");
		for(PoiGroup i : groups){
			for(PoiObject j : i.getObjects()){
				j.unregister();
			}
		}
		System.out.println("Odregistrace objektu hotova.");
		
		System.out.println("Nacitam konfiguraci");
		groups = Konfigurace.nacti();
		System.out.println("Konfigurace nactena.");
		
		System.out.println("Zacinam registrovat objekty.");
		int j = 0;
		for(PoiGroup i : groups){
			for(PoiObject o : i.getObjects()){
				o.register(locators);
				if(j%50==0){
					System.out.print("  "+j);
				}
				j++;
			}
		}
		System.out.println();
		System.out.println("Registrace objektu hotova.");
	}

}
