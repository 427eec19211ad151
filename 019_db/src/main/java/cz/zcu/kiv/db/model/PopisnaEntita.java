/*
 * Adds popisCz and popisEn strings on top of JmennaEntita, so subclasses carry id, record, nazev
 * and popis fields.
 */
package cz.zcu.kiv.db.model;

public class PopisnaEntita extends JmennaEntita {

	private String popisCz;
	private String popisEn;

	public String getPopisCz() {
		return popisCz;
	}

	public void setPopisCz(String val) {
		popisCz = val;
	}

	public String getPopisEn() {
		return popisEn;
	}

	public void setPopisEn(String val) {
		popisEn = val;
	}
}
