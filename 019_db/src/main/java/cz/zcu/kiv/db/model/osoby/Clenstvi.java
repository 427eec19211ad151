/*
 * Named entity, through JmennaEntita, holding a list of Osoba objects and an int razeni; setOsoby
 * keeps the caller's list reference as given.
 */
package cz.zcu.kiv.db.model.osoby;

import cz.zcu.kiv.db.model.JmennaEntita;

import java.util.List;

public class Clenstvi extends JmennaEntita {

	private List<Osoba> osoby;
	private int razeni;

	public List<Osoba> getOsoby() {
		return osoby;
	}

	public void setOsoby(List<Osoba> val) {
		this.osoby = val;
	}

	public int getRazeni() {
		return razeni;
	}

	public void setRazeni(int razeni) {
		this.razeni = razeni;
	}
}
