/*
 * Declares the data-access contract for Tema, TypPrace and ZaverecnaPrace, each with list getters,
 * an id lookup, uloz, smaz and deaktivuj. Tema can also be listed by Osoba, Obor or TypPrace,
 * tying it to types managed by OsobaDao and StudiumDao.
 */
package cz.zcu.kiv.db.dao;

import cz.zcu.kiv.db.model.osoby.Osoba;
import cz.zcu.kiv.db.model.studium.Obor;
import cz.zcu.kiv.db.model.studium.Tema;
import cz.zcu.kiv.db.model.studium.TypPrace;
import cz.zcu.kiv.db.model.studium.ZaverecnaPrace;

import java.util.List;

/**
 * Spravuje {@link Tema}, {@link TypPrace} a {@link ZaverecnaPrace}.
 *
 */
public interface TemaDao 
{
	public List<Tema> getTemata();
	public List<Tema> getTemata(boolean vcetneDeaktivnich);
	
	public List<TypPrace> getTypyPrace();
	public List<TypPrace> getTypyPrace(boolean vcetneDeaktivnich);
	
	public List<ZaverecnaPrace> getZaverecnePrace();
	public List<ZaverecnaPrace> getZaverecnePrace(boolean vcetneDeaktivnich);
	
	public Tema getTema(int id);
	public TypPrace getTypPrace(int id);
	public ZaverecnaPrace getZaverecnaPrace(int id);
	
	public void ulozTema(Tema tema);
	public void ulozTypPrace(TypPrace typPrace);
	public void ulozZaverecnouPraci(ZaverecnaPrace zaverecnaPrace);
	
	/**
	 * smaz and deaktivuj are declared as separate operations for every type here, so callers
	 * choose between them explicitly.
	 */
	public void smazTema(Tema tema);
	public void smazTypPrace(TypPrace typPrace);
	public void smazZaverecnouPrace(ZaverecnaPrace zaverecnaPrace);
	
	/**
	 * Each filter comes as an overload pair; the single-argument form leaves the vcetneDeaktivnich
	 * choice to the implementation.
	 */
	public List<Tema> getTemataDleOsoby(Osoba osoba);
	public List<Tema> getTemataDleOsoby(Osoba osoba, boolean vcetneDeaktivnich);
	public List<Tema> getTemataDleOboru(Obor obor);
	public List<Tema> getTemataDleOboru(Obor obor, boolean vcetneDeaktivnich);
	public List<Tema> getTemataDleTypu(TypPrace typPrace);
	public List<Tema> getTemataDleTypu(TypPrace typPrace, boolean vcetneDeaktivnich);
	
	public void deaktivujTema(Tema tema);
	public void deaktivujTypPrace(TypPrace typPrace);
	public void deaktivujZaverecnouPraci(ZaverecnaPrace zaverecnaPrace);
}
