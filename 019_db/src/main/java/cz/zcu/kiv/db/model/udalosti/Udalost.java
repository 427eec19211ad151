package cz.zcu.kiv.db.model.udalosti;

import cz.zcu.kiv.db.model.PopisnaEntita;
import cz.zcu.kiv.db.model.osoby.Osoba;

import java.util.Date;

/**
 * Udalost s mistem a datem konani.
 */
public class Udalost extends PopisnaEntita {
	private Osoba kontaktniOsoba;
	private Osoba odpovednaOsoba;
	private boolean stala;
	private String url;
	private Date datumZacatek;
	private String mistoCz;
	private String mistoEn;

	/**
	 * Osoba, ktera je za udalost zodpovedna.
	 */
	public Osoba getOdpovednaOsoba() { return odpovednaOsoba; }
	
	public void setOdpovednaOsoba(Osoba val) { this. odpovednaOsoba = val; }
	
	/**
	 * Kontaktni osoba udalosti.
	 */
	public Osoba getKontaktniOsoba() { return kontaktniOsoba; }
	
	public void setKontaktniOsoba(Osoba val) { this.kontaktniOsoba = val; }

	/**
	 * True, pokud je udalost stala.
	 */
	public boolean isStala() { return stala; }
	
	public void setStala(boolean stala) { this.stala = stala; }

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Misto konani akce v cestine.
	 */
	public String getMistoCz() {
		return mistoCz;
	}

	public void setMistoCz(String mistoCz) {
		this.mistoCz = mistoCz;
	}

	/**
	 * Misto konani akce v anglictine.
	 */
	public String getMistoEn() {
		return mistoEn;
	}

	public void setMistoEn(String mistoEn) {
		this.mistoEn = mistoEn;
	}

	/**
	 * Datum zacatku udalosti.
	 */
	public Date getDatumZacatek() {
		return datumZacatek;
	}

	public void setDatumZacatek(Date datumZacatek) {
		this.datumZacatek = datumZacatek;
	}
}
