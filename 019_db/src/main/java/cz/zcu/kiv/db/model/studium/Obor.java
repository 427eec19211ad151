package cz.zcu.kiv.db.model.studium;

import cz.zcu.kiv.db.model.JmennaEntita;

import java.util.List;

/**
 * Entita studijniho oboru. Obor je spojen s programem.
 */
public class Obor extends JmennaEntita {
	private Program program;
	private List<Tema> temata;
	private List<PredmetVOboru> predmetyVOboru;
	private String zkratka;
	
	/**
	 * Predmety patrici oboru.
	 */
	public List<PredmetVOboru> getPredmetyVOboru() { return predmetyVOboru; }
	
	public void setPredmetyVOboru(List<PredmetVOboru> val) { this.predmetyVOboru = val; }

	/**
	 * Program, do ktereho obor patri.
	 */
	public Program getProgram() { return program; }
	
	public void setProgram(Program val) { this.program = val; }

	/**
	 * Temata, ktera spadaji do studijniho oboru.
	 */
	public List<Tema> getTemata() { return temata; }
	
	public void setTemata(List<Tema> val) { this.temata = val; }

	public String getZkratka() {
		return zkratka;
	}

	public void setZkratka(String zkratka) {
		this.zkratka = zkratka;
	}
}
