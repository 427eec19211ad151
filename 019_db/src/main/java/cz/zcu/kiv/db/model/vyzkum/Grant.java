/*
 * Holds a Grant's data on top of PopisnaEntita: links to its UcastNaGrantu entries, TypGrantu,
 * Skupina objects and Publikace, plus text fields, a start Date and a long dotace amount. Every
 * accessor reads or writes one field directly, storing lists and Dates by reference with no checks
 * or copies.
 */
package cz.zcu.kiv.db.model.vyzkum;

import cz.zcu.kiv.db.model.PopisnaEntita;
import cz.zcu.kiv.db.model.publikace.Publikace;

import java.util.Date;
import java.util.List;

/**
 * Vyzkumny grant.
 */
public class Grant extends PopisnaEntita {
    private UcastNaGrantu _ucastNaGrantu;
    private List<UcastNaGrantu> ucastNaGrantu;
    private TypGrantu typGrantu;
    private List<Skupina> vyzkumneSkupiny;
    private List<Publikace> publikace;
    private String infoCz;
    private String infoEn;
    private String url;
    private Date zahajeni;
    private String trvani;
    private long dotace;
    private String mena;
    private String cisloProjektu;
    private boolean kivHlavniResitel;

    /**
     * Reads the list field ucastNaGrantu under the name ClenstviVeVyzkumu; setClenstviVeVyzkumu
     * writes that same list field.
     */
    public List<UcastNaGrantu> getClenstviVeVyzkumu() {
        return ucastNaGrantu;
    }

    public void setClenstviVeVyzkumu(List<UcastNaGrantu> val) {
        this.ucastNaGrantu = val;
    }

    public List<Publikace> getPublikace() {
        return publikace;
    }

    public void setPublikace(List<Publikace> val) {
        this.publikace = val;
    }

    public TypGrantu getTypGrantu() {
        return typGrantu;
    }

    public void setTypGrantu(TypGrantu val) {
        this.typGrantu = val;
    }

    public List<Skupina> getVyzkumneSkupiny() {
        return vyzkumneSkupiny;
    }

    /**
     * Not kept in step with Skupina.getGranty(); adding a Skupina here does not add this Grant to
     * that Skupina's list.
     */
    public void setVyzkumneSkupiny(List<Skupina> val) {
        this.vyzkumneSkupiny = val;
    }

    public String getInfoCz() {
        return infoCz;
    }

    public void setInfoCz(String infoCz) {
        this.infoCz = infoCz;
    }

    public String getInfoEn() {
        return infoEn;
    }

    public void setInfoEn(String infoEn) {
        this.infoEn = infoEn;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Date getZahajeni() {
        return zahajeni;
    }

    public void setZahajeni(Date zahajeni) {
        this.zahajeni = zahajeni;
    }

    public String getTrvani() {
        return trvani;
    }

    public void setTrvani(String trvani) {
        this.trvani = trvani;
    }

    /**
     * Starts at 0 and is a plain long; nothing here ties it to mena or limits its sign or range.
     */
    public long getDotace() {
        return dotace;
    }

    public void setDotace(long dotace) {
        this.dotace = dotace;
    }

    public String getMena() {
        return mena;
    }

    public void setMena(String mena) {
        this.mena = mena;
    }

    public String getCisloProjektu() {
        return cisloProjektu;
    }

    public void setCisloProjektu(String cisloProjektu) {
        this.cisloProjektu = cisloProjektu;
    }

    /**
     * Returns false until setKivHlavniResitel(true) is called; no other field affects it.
     */
    public boolean isKivHlavniResitel() {
        return kivHlavniResitel;
    }

    public void setKivHlavniResitel(boolean kivHlavniResitel) {
        this.kivHlavniResitel = kivHlavniResitel;
    }

}
