package cz.zcu.kiv.db.model.studium;

import cz.zcu.kiv.db.model.osoby.Osoba;

/**
 * Vazba mezi predmetem a osobou, ktera predmet vyucuje.
 */
public class VyukaPredmetu {
	private boolean vyucujiciJePrednasejici;
	private Predmet predmet;
	private Osoba vyucujici;

	public Predmet getPredmet() { return predmet; }
	
	public void setPredmet(Predmet val) { this.predmet = val; }

	public Osoba getVyucujici() { return vyucujici; } 
	
	public void setVyucujici(Osoba val) { this.vyucujici = val; }

	/**
	 * True, pokud osoba predmet sama prednasi.
	 */
	public boolean isVyucujiciJePrednasejici() { return vyucujiciJePrednasejici; }
	
	public void setVyucujiciJePrednasejici(boolean val) { this.vyucujiciJePrednasejici = val; }
}
