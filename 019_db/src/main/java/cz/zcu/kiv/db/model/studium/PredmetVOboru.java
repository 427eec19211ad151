package cz.zcu.kiv.db.model.studium;

/**
 * Vazba mezi obory a predmety.
 */
public class PredmetVOboru {
	private String status;
	private Predmet predmet;
	private Obor obor;
	
	public Obor getObor() { return obor; }
	
	public void setObor(Obor val) { this.obor = val; }

	public Predmet getPredmet() { return predmet; }
	
	public void setPredmet(Predmet val) {this.predmet = val; }

	/**
	 * Typ vazby mezi predmetem a oborem.
	 */
	public String getStatus() { return status; }
	
	public void setStatus(String val) { this. status = val; }	
}
