/*
 * Holds a Skupina on top of JmennaEntita: its TypSkupiny, a single ClenstviVeSkupine object, a url
 * and a list of Grant objects, each set and read directly.
 */
package cz.zcu.kiv.db.model.vyzkum;

import cz.zcu.kiv.db.model.JmennaEntita;

import java.util.List;

/**
 * Vyzkumna skupina.
 */
public class Skupina extends JmennaEntita {
	private TypSkupiny typSkupiny;
	private List<Grant> granty;
	private ClenstviVeSkupine clenstviVeSkupine;
	private String url;
	
	public ClenstviVeSkupine getClenstviVeSkupine() { return clenstviVeSkupine; }
	
	public void setClenstviVeSkupine(ClenstviVeSkupine val) { this.clenstviVeSkupine = val; }

	public TypSkupiny getTypSkupiny() { return typSkupiny; }
	
	public void setTypSkupiny(TypSkupiny val) { this.typSkupiny = val; }

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public List<Grant> getGranty() {
		return granty;
	}

	/**
	 * Stores the given list itself; the Grant objects in it are not updated to include this
	 * Skupina in getVyzkumneSkupiny().
	 */
	public void setGranty(List<Grant> granty) {
		this.granty = granty;
	} 
}
