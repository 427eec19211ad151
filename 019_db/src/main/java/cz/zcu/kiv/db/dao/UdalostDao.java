/*
 * Declares the data-access contract for Udalost: list getters, an id lookup, uloz, smaz and
 * deaktivuj.
 */
package cz.zcu.kiv.db.dao;

import cz.zcu.kiv.db.model.osoby.Osoba;
import cz.zcu.kiv.db.model.udalosti.Udalost;

import java.util.List;

/**
 * Spravuje {@link Udalost}.
 *
 */
public interface UdalostDao 
{
	public List<Udalost> getUdalosti();
	public List<Udalost> getUdalosti(boolean vcetneDeaktivnich);
	
	public Udalost getUdalost(int id);
	/**
	 * An Osoba can be tied to an Udalost in two roles, odpovedna and kontaktni, and each role has
	 * its own query pair.
	 */
	public List<Udalost> getUdalostiDleOdpovedneOsoby(Osoba osoba);
	public List<Udalost> getUdalostiDleOdpovedneOsoby(Osoba osoba, boolean vcetneDeaktivnich);
	public List<Udalost> getUdalostiDleKontaktniOsoby(Osoba osoba);
	public List<Udalost> getUdalostiDleKontaktniOsoby(Osoba osoba, boolean vcetneDeaktivnich);
	
	public void ulozUdalost(Udalost udalost);
	public void smazUdalost(Udalost udalost);
	public void deaktivujUdalost(Udalost udalost);
}
