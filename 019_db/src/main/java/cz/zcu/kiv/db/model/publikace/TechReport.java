/*
 * Tied to one Publikace through a back-reference, with nazevCz and nazevEn fields of its own,
 * separate from those Publikace inherits from JmennaEntita, plus soubor, cislo and a pocetStazeni
 * count.
 */
package cz.zcu.kiv.db.model.publikace;

public class TechReport {

	private Publikace publikace;
	/**
	 * Plain int, starting at 0; setPocetStazeni accepts any value, negatives included.
	 */
	private int pocetStazeni;
	private String soubor;
	private int cislo;
	private String nazevCz;
	private String nazevEn;

	public Publikace getPublikace() {
		return publikace;
	}

	public void setPublikace(Publikace publikace) {
		this.publikace = publikace;
	}

	public int getPocetStazeni() {
		return pocetStazeni;
	}

	public void setPocetStazeni(int pocetStazeni) {
		this.pocetStazeni = pocetStazeni;
	}

	public String getSoubor() {
		return soubor;
	}

	public void setSoubor(String soubor) {
		this.soubor = soubor;
	}

	public int getCislo() {
		return cislo;
	}

	public void setCislo(int cislo) {
		this.cislo = cislo;
	}

	public String getNazevCz() {
		return nazevCz;
	}

	public void setNazevCz(String nazevCz) {
		this.nazevCz = nazevCz;
	}

	public String getNazevEn() {
		return nazevEn;
	}

	public void setNazevEn(String nazevEn) {
		this.nazevEn = nazevEn;
	}

}
