/*
 * Holds the data of one Tema as fields on top of PopisnaEntita, each read and written only through
 * its own getter and setter. No method validates, copies or derives anything: setters store the
 * given value or reference as is, null included, and no field is computed from another, so callers
 * must keep related fields consistent themselves.
 */
package cz.zcu.kiv.db.model.studium;

import cz.zcu.kiv.db.model.PopisnaEntita;
import cz.zcu.kiv.db.model.osoby.Osoba;

import java.util.Date;

/**
 * Reprezentace Tématu.
 */
public class Tema extends PopisnaEntita {
    /**
     * Set independently of TypPrace.getTemata(); assigning a type here does not add this Tema to
     * that list, nor the reverse.
     */
    private TypPrace typPrace;
    private Obor obor;
    private Osoba garant;
    private String url;
    /**
     * Starts false; neither this setter nor setExtVedouci checks or clears the other field.
     */
    private boolean jeExterni;
    private String extVedouci;
    private String proAkadRok;
    /**
     * These Date fields and datumDokonceno hold the caller's mutable Date object itself, so
     * changing a Date obtained from a getter also changes this Tema.
     */
    private Date kdyVypsano;
    private Date kdyAktualizovano;
    private Date kdyZverejit;
    private Date kdyRezervovano;
    /**
     * Not derived from the komuZadano fields or kdyRezervovano; a Tema can be marked assigned
     * while those are still null, or the reverse.
     */
    private boolean jePrideleno;
    private Date datumDokonceno;
    /**
     * The assignee is kept as three separate strings rather than an Osoba like garant, so they are
     * linked to no Osoba and are updated one by one.
     */
    private String komuZadanoJmeno;
    private String komuZadanoOsCislo;
    private String komuZadanoEmail;

    public TypPrace getTypPrace() {
        return typPrace;
    }

    public void setTypPrace(TypPrace typ) {
        this.typPrace = typ;
    }

    public Obor getObor() {
        return obor;
    }

    public void setObor(Obor obor) {
        this.obor = obor;
    }

    public Osoba getGarant() {
        return garant;
    }

    public void setGarant(Osoba garant) {
        this.garant = garant;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isJeExterni() {
        return jeExterni;
    }

    public void setJeExterni(boolean jeExterni) {
        this.jeExterni = jeExterni;
    }

    public String getExtVedouci() {
        return extVedouci;
    }

    public void setExtVedouci(String extVedouci) {
        this.extVedouci = extVedouci;
    }

    public String getProAkadRok() {
        return proAkadRok;
    }

    public void setProAkadRok(String proAkadRok) {
        this.proAkadRok = proAkadRok;
    }

    public Date getKdyVypsano() {
        return kdyVypsano;
    }

    public void setKdyVypsano(Date kdyVypsano) {
        this.kdyVypsano = kdyVypsano;
    }

    public Date getKdyAktualizovano() {
        return kdyAktualizovano;
    }

    public void setKdyAktualizovano(Date kdyAktualizovano) {
        this.kdyAktualizovano = kdyAktualizovano;
    }

    public Date getKdyZverejit() {
        return kdyZverejit;
    }

    public void setKdyZverejit(Date kdyZverejit) {
        this.kdyZverejit = kdyZverejit;
    }

    public Date getKdyRezervovano() {
        return kdyRezervovano;
    }

    public void setKdyRezervovano(Date kdyRezervovano) {
        this.kdyRezervovano = kdyRezervovano;
    }

    public boolean isJePrideleno() {
        return jePrideleno;
    }

    public void setJePrideleno(boolean jePrideleno) {
        this.jePrideleno = jePrideleno;
    }

    public Date getDatumDokonceno() {
        return datumDokonceno;
    }

    public void setDatumDokonceno(Date datumDokonceno) {
        this.datumDokonceno = datumDokonceno;
    }

    public String getKomuZadanoJmeno() {
        return komuZadanoJmeno;
    }

    public void setKomuZadanoJmeno(String komuZadanoJmeno) {
        this.komuZadanoJmeno = komuZadanoJmeno;
    }

    public String getKomuZadanoOsCislo() {
        return komuZadanoOsCislo;
    }

    public void setKomuZadanoOsCislo(String komuZadanoOsCislo) {
        this.komuZadanoOsCislo = komuZadanoOsCislo;
    }

    public String getKomuZadanoEmail() {
        return komuZadanoEmail;
    }

    public void setKomuZadanoEmail(String komuZadanoEmail) {
        this.komuZadanoEmail = komuZadanoEmail;
    }

}
