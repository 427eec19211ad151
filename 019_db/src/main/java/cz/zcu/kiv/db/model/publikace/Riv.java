/*
 * Holds isbn, sbornik and vydavatel strings for one Publikace; its publikace back-reference is set
 * apart from Publikace.setRiv, so both sides must be assigned to stay consistent.
 */
package cz.zcu.kiv.db.model.publikace;

public class Riv {

	private Publikace publikace;
	private String isbn;
	private String sbornik;
	private String vydavatel;

	public Publikace getPublikace() {
		return publikace;
	}

	public void setPublikace(Publikace publikace) {
		this.publikace = publikace;
	}

	public String getIsbn() {
		return isbn;
	}

	public void setIsbn(String isbn) {
		this.isbn = isbn;
	}

	public String getSbornik() {
		return sbornik;
	}

	public void setSbornik(String sbornik) {
		this.sbornik = sbornik;
	}

	public String getVydavatel() {
		return vydavatel;
	}

	public void setVydavatel(String vydavatel) {
		this.vydavatel = vydavatel;
	}

}
