/*
 * Holds a TypPrace: its zkratka, a jeZaverecnaPrace flag that starts false, and the list of Tema
 * objects returned by getTemata.
 */
package cz.zcu.kiv.db.model.studium;

import cz.zcu.kiv.db.model.JmennaEntita;

import java.util.List;

/**
 * Oznaceni typu prace.
 */
public class TypPrace extends JmennaEntita {
	private List<Tema> temata;
	private String zkratka;
	private boolean jeZaverecnaPrace;

	/**
	 * Temata patrici k typu prace.
	 */
	public List<Tema> getTemata() { return temata; }
	
	/**
	 * Stores the given list itself, not a copy, and does not set typPrace on its elements.
	 */
	public void setTemata(List<Tema> val) { this.temata = val; }

	public String getZkratka() {
		return zkratka;
	}

	public void setZkratka(String zkratka) {
		this.zkratka = zkratka;
	}

	public boolean isJeZaverecnaPrace() {
		return jeZaverecnaPrace;
	}

	public void setJeZaverecnaPrace(boolean jeZaverecnaPrace) {
		this.jeZaverecnaPrace = jeZaverecnaPrace;
	}
}
