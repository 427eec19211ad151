/*
 * Named entity with a zkratka string and a list of Publikace; setPublikace stores the list as
 * given and never calls Publikace.setTypPublikace.
 */
package cz.zcu.kiv.db.model.publikace;

import cz.zcu.kiv.db.model.JmennaEntita;

import java.util.List;

public class TypPublikace extends JmennaEntita {

	private List<Publikace> publikace;
	private String zkratka;

	public List<Publikace> getPublikace() {
		return publikace;
	}

	public void setPublikace(List<Publikace> val) {
		this.publikace = val;
	}

	public String getZkratka() {
		return zkratka;
	}

	public void setZkratka(String zkratka) {
		this.zkratka = zkratka;
	}
}
