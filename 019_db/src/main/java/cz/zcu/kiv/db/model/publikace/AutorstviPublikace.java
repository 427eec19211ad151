/*
 * Links one Osoba as autor to one Publikace with an hlavniAutor flag that defaults to false; it
 * does not extend ZakladniEntita, so it has no id.
 */
package cz.zcu.kiv.db.model.publikace;

import cz.zcu.kiv.db.model.osoby.Osoba;

public class AutorstviPublikace {

	private boolean hlavniAutor;
	private Publikace publikace;
	private Osoba autor;

	public Osoba getAutor() {
		return autor;
	}

	public void setAutor(Osoba val) {
		this.autor = val;
	}

	public Publikace getPublikace() {
		return publikace;
	}

	public void setPublikace(Publikace val) {
		this.publikace = val;
	}

	public boolean isHlavniAutor() {
		return hlavniAutor;
	}

	public void setHlavniAutor(boolean val) {
		this.hlavniAutor = val;
	}
}
