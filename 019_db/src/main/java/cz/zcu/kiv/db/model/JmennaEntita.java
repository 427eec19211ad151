/*
 * Extends ZakladniEntita with two separate name strings, nazevCz and nazevEn, each freely settable
 * with no checks.
 */
package cz.zcu.kiv.db.model;

public class JmennaEntita extends ZakladniEntita {

	private String nazevCz;
	private String nazevEn;

	public String getNazevCz() {
		return nazevCz;
	}

	public void setNazevCz(String val) {
		this.nazevCz = val;
	}

	public String getNazevEn() {
		return nazevEn;
	}

	public void setNazevEn(String val) {
		this.nazevEn = val;
	}
}
