/*
 * Declares the data-access contract for Obor, Predmet and Program, plus the two link types
 * VyukaPredmetu and PredmetVOboru. The three main types get list getters, id lookups, uloz, smaz
 * and deaktivuj, and Obor can also be listed by Program. The link types have no uloz or id lookup
 * here: they are passed whole to pridej and odeber methods and read back by Osoba, Predmet or
 * Obor.
 */
package cz.zcu.kiv.db.dao;

import cz.zcu.kiv.db.model.osoby.Osoba;
import cz.zcu.kiv.db.model.studium.Obor;
import cz.zcu.kiv.db.model.studium.Predmet;
import cz.zcu.kiv.db.model.studium.PredmetVOboru;
import cz.zcu.kiv.db.model.studium.Program;
import cz.zcu.kiv.db.model.studium.VyukaPredmetu;

import java.util.List;

/**
 * Spravuje {@link Predmet}, {@link Obor}, {@link Program}, {@link VyukaPredmetu} a {@link PredmetVOboru}.
 *
 */
public interface StudiumDao
{
	public List<Obor> getObory();
	public List<Obor> getObory(boolean vcetneDeaktivnich);
	
	public List<Predmet> getPredmety();
	public List<Predmet> getPredmety(boolean vcetneDeaktivnich);
	
	public List<Program> getProgramy();
	public List<Program> getProgramy(boolean vcetneDeaktivnich);
	
	public Obor getObor(int id);
	public Program getProgram(int id);
	public Predmet getPredmet(int id);
	
	public List<Obor> getOboryDleProgramu(Program program);
	public List<Obor> getOboryDleProgramu(Program program, boolean vcetneDeaktivnich);
	
	public void ulozObor(Obor obor);
	public void ulozPredmet(Predmet predmet);
	public void ulozProgram(Program program);
	
	public void smazObor(Obor obor);
	public void smazPredmet(Predmet predmet);
	public void smazProgram(Program program);
	
	public void deaktivujObor(Obor obor);
	public void deaktivujProgram(Program program);
	public void deaktivujPredmet(Predmet predmet);
	
	/**
	 * VyukaPredmetu can be fetched from either side, by the Osoba or by the Predmet, each with the
	 * usual vcetneDeaktivnich overload pair.
	 */
	public List<VyukaPredmetu> getVyukaPredmetuDleOsoby(Osoba osoba);
	public List<VyukaPredmetu> getVyukaPredmetuDleOsoby(Osoba osoba, boolean vcetneDeaktivnich);
	public List<VyukaPredmetu> getVyukaPredmetuDlePredmetu(Predmet predmet);
	public List<VyukaPredmetu> getVyukaPredmetuDlePredmetu(Predmet predmet, boolean vcetneDeaktivnich);
	
	public List<PredmetVOboru> getPredmetVOboruDleOboru(Obor obor);
	public List<PredmetVOboru> getPredmetVOboruDleOboru(Obor obor, boolean vcetneDeaktivnich);
	public List<PredmetVOboru> getPredmetVOboruDlePredmetu(Predmet predmet);
	public List<PredmetVOboru> getPredmetVOboruDlePredmetu(Predmet predmet, boolean vcetneDeaktivnich);
	
	/**
	 * Unlike the link methods in OsobaDao, these take one prepared link object rather than its two
	 * ends, so the caller builds the VyukaPredmetu or PredmetVOboru first.
	 */
	public void pridejVyucujicihoPredmetu(VyukaPredmetu vyuka);
	public void odeberVyucujicihoPredmetu(VyukaPredmetu vyuka);
	
	public void pridejPredmetDoOboru(PredmetVOboru predmetVOboru);
	public void odeberPredmetZOboru(PredmetVOboru predmetVOboru);
	
}
