package cz.zcu.kiv.db.model.vyzkum;

import cz.zcu.kiv.db.model.JmennaEntita;

import java.util.List;

/**
 * Typ vyzkumne skupiny, slouzi k rozdeleni skupin.
 */
public class TypSkupiny extends JmennaEntita {
	private List<Skupina> skupiny;
	
	public List<Skupina> getSkupiny() { return skupiny; }
	
	public void setSkupiny(List<Skupina> val) { this.skupiny = val; } 
}
