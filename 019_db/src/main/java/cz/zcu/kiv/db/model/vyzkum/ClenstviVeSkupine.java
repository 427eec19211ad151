package cz.zcu.kiv.db.model.vyzkum;

import cz.zcu.kiv.db.model.osoby.Osoba;

/**
 * Vazba mezi osobou a vyzkumnou skupinou, ve ktere se angazuje.
 */
public class ClenstviVeSkupine {
	private boolean clenJeVedouci;
	private Skupina skupina;
	private Osoba clen;
	
	public Osoba getOsoba() { return clen; }
	
	public void setOsoba(Osoba val) { this.clen = val; }

	public Skupina getVyzkumnaSkupina() { return skupina; }
	
	public void setVyzkumnaSkupina(Skupina val) { this.skupina = val; }

	/**
	 * True, pokud je dany clen vedoucim vyzkumne skupiny.
	 */
	public boolean isClenJeVedouci() { return clenJeVedouci; }
	
	public void setClenJeVedouci(boolean val) { this.clenJeVedouci = val; } 
}
