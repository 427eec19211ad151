/*
 * Declares the data-access contract for Osoba and the record types Clenstvi, Aktivita and Pozice.
 * Each type gets an int-id lookup, list getters, uloz, smaz and deaktivuj, while pridej and odeber
 * link or unlink a record and an Osoba. Queries run both ways, from an Osoba to its records and
 * from a record to its Osoba list, and every list getter comes as an overload pair that differs
 * only by the boolean vcetneDeaktivnich.
 */
package cz.zcu.kiv.db.dao;

import cz.zcu.kiv.db.model.osoby.Aktivita;
import cz.zcu.kiv.db.model.osoby.Clenstvi;
import cz.zcu.kiv.db.model.osoby.Osoba;
import cz.zcu.kiv.db.model.osoby.Pozice;

import java.util.List;

/**
 * Spravuje {@link Osoba}, {@link Clenstvi}, {@link Pozice} a {@link Aktivita}.
 *
 */
public interface OsobaDao 
{
	public Osoba getOsoba(int id);
	public Clenstvi getClenstvi(int id);
	public Aktivita getAktivita(int id);
	public Pozice getPozice(int id);
	
	/**
	 * The overload without the flag leaves vcetneDeaktivnich to the implementing class, so check
	 * its default before relying on which rows come back.
	 */
	public List<Osoba> getOsoby();
	public List<Osoba> getOsoby(boolean vcetneDeaktivnich);
	public List<Clenstvi> getClenstvi();
	public List<Clenstvi> getClenstvi(boolean vcetneDeaktivnich);
	public List<Aktivita> getAktivity();
	public List<Aktivita> getAktivity(boolean vcetneDeaktivnich);
	public List<Pozice> getPozice();
	public List<Pozice> getPozice(boolean vcetneDeaktivnich);
	
	public List<Aktivita> getAktivityDleOsoby(Osoba osoba);
	public List<Aktivita> getAktivityDleOsoby(Osoba osoba, boolean vcetneDeaktivnich);
	public List<Clenstvi> getClenstviDleOsoby(Osoba osoba);
	public List<Clenstvi> getClenstviDleOsoby(Osoba osoba, boolean vcetneDeaktivnich);
	public List<Pozice> getPoziceDleOsoby(Osoba osoba);
	public List<Pozice> getPoziceDleOsoby(Osoba osoba, boolean vcetneDeaktivnich);
	
	public List<Osoba> getOsobyDleClenstvi(Clenstvi clenstvi);
	public List<Osoba> getOsobyDleClenstvi(Clenstvi clenstvi, boolean vcetneDeaktivnich);
	public List<Osoba> getOsobyDleAktivity(Aktivita aktivita);
	public List<Osoba> getOsobyDleAktivity(Aktivita aktivita, boolean vcetneDeaktivnich);
	public List<Osoba> getOsobyDlePozice(Pozice pozice);
	public List<Osoba> getOsobyDlePozice(Pozice pozice, boolean vcetneDeaktivnich);
	
	public void ulozOsobu(Osoba osoba);
	public void ulozAktivitu(Aktivita aktivita);
	public void ulozClenstvi(Clenstvi clenstvi);
	public void ulozPozici(Pozice pozice);
	
	public void smazOsobu(Osoba osoba);
	public void smazAktivitu(Aktivita aktivita);
	public void smazClenstvi(Clenstvi clenstvi);
	public void smazPozici(Pozice pozice);
	
	/**
	 * Each pridej has an odeber twin with the same argument order, record first and Osoba second;
	 * swapping the arguments does not compile, as the types differ.
	 */
	public void pridejAktivituOsobe(Aktivita aktivita, Osoba osoba);
	public void pridejClenstviOsobe(Clenstvi clenstvi, Osoba osoba);
	public void pridejPoziciOsobe(Pozice pozice, Osoba osoba);
	
	public void odeberAktivituOsobe(Aktivita aktivita, Osoba osoba);
	public void odeberClenstviOsobe(Clenstvi clenstvi, Osoba osoba);
	public void odeberPoziciOsobe(Pozice pozice, Osoba osoba);
	
	public void deaktivujOsobu(Osoba osoba);
	public void deaktivujClenstvi(Clenstvi clenstvi);
	public void deaktivujAktivitu(Aktivita aktivita);
	public void deaktivujPozici(Pozice pozice);
}
