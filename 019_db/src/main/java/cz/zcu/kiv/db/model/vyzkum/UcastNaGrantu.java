package cz.zcu.kiv.db.model.vyzkum;

import cz.zcu.kiv.db.model.osoby.Osoba;

/**
 * Vazba mezi resitelem a grantem, do ktereho se zapojuje.
 */
public class UcastNaGrantu {
	private boolean clenJeVedouci;
	private Grant grant;
	private Osoba resitel;
	
	public Osoba getResitel() { return resitel; }
	
	public void setResitel(Osoba val) { this.resitel = val; }

	public Grant getVyzkumnyGrant() { return grant; }
	
	public void setVyzkumnyGrant(Grant val) { this.grant = val; }

	/**
	 * True, pokud je dany clen vedoucim v ramci daneho grantu.
	 */
	public boolean isClenJeVedouci() { return clenJeVedouci; }
	
	public void setClenJeVedouci(boolean val) { this.clenJeVedouci = val; } 
}
