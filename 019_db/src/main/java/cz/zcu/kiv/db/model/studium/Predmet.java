package cz.zcu.kiv.db.model.studium;

import cz.zcu.kiv.db.model.JmennaEntita;

import java.util.List;

/**
 * Predmet vyucovany v ramci studijniho oboru.
 */
public class Predmet extends JmennaEntita {
	private List<VyukaPredmetu> vyuka;
	private List<PredmetVOboru> predmetVOborech;
	private String zkratka;
	private String url;
	private int rok;
	private String semestr;
	private boolean jeVyucovan;

	/**
	 * Obory, v nichz se dany predmet vyucuje.
	 */
	public List<PredmetVOboru> getPredmetVOborech() { return predmetVOborech; }
	
	public void setPredmetVOborech(List<PredmetVOboru> val) { this.predmetVOborech = val; }

	/**
	 * Seznam lidi, kteri na predmetu vyucuji.
	 */
	public List<VyukaPredmetu> getVyukaPredmetu() { return vyuka; }
	
	public void setVyukaPredmetu(List<VyukaPredmetu> val) { this.vyuka = val; }

	public String getZkratka() {
		return zkratka;
	}

	public void setZkratka(String zkratka) {
		this.zkratka = zkratka;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * V jakem roce se obvykle predmet vyucuje.
	 */
	public int getRok() {
		return rok;
	}

	/**
	 * Nastavi rok, v jakem se obvykle predmet vyucuje.
	 */
	public void setRok(int rok) {
		this.rok = rok;
	}

	/**
	 * Semestr, v jakem se obvykle predmet vyucuje.
	 */
	public String getSemestr() {
		return semestr;
	}

	/**
	 * Nastavi, v jakem semestru se obvykle predmet vyucuje.
	 */
	public void setSemestr(String semestr) {
		this.semestr = semestr;
	}

	/**
	 * Rika, zdali se predmet v aktualni dobe vyucuje
	 */
	public boolean isJeVyucovan() {
		return jeVyucovan;
	}

	/**
	 * nastavuje, zdali se predmet vyucuje nebo nevyucuje
	 */
	public void setJeVyucovan(boolean jeVyucovan) {
		this.jeVyucovan = jeVyucovan;
	}
}
