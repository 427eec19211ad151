package cz.zcu.kiv.db.model.studium;

import cz.zcu.kiv.db.model.JmennaEntita;

import java.util.List;

/**
 * Studijni program, do ktereho patri obory.
 */
public class Program extends JmennaEntita {
	private List<Obor> obory;
	private String zkratka;
	private boolean jePrezencni;

	/**
	 * Obory navazane na program.
	 */
	public List<Obor> getObory() {
		return obory;
	}

	public void setObory(List<Obor> val) {
		this.obory = val;
	}

	/**
	 * Zkracene pojmenovani programu.
	 */
	public String getZkratka() {
		return zkratka;
	}

	public void setZkratka(String zkratka) {
		this.zkratka = zkratka;
	}

	/**
	 * True, pokud se jedna o prezencni studium.
	 */
	public boolean isJePrezencni() {
		return jePrezencni;
	}

	public void setJePrezencni(boolean prezencni) {
		this.jePrezencni = prezencni;
	}
}
