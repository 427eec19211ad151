package cz.zcu.kiv.db.model.vyzkum;

import cz.zcu.kiv.db.model.JmennaEntita;

import java.util.List;

/**
 * Typ vyzkumneho grantu, slouzi k rozdeleni grantu do skupin.
 */
public class TypGrantu extends JmennaEntita {
	private List<Grant> granty;

	public List<Grant> getGranty() { return granty; }
	
	public void setGranty(List<Grant> val) { this. granty = val; }
}
