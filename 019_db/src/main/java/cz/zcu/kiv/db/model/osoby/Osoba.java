/*
 * Osoba is a data holder extending ZakladniEntita that combines collections linking to entities
 * from several model packages, a skolitel reference to another Osoba, and scalar contact and
 * profile fields. Every method only reads or assigns one field, so each list stays null until its
 * setter is called, and setters keep the caller's list reference rather than copying it. The two
 * boolean flags start as false on a new instance. toString is the only derived value, built from
 * prijmeni and jmeno.
 */
package cz.zcu.kiv.db.model.osoby;

import cz.zcu.kiv.db.model.ZakladniEntita;
import cz.zcu.kiv.db.model.publikace.AutorstviPublikace;
import cz.zcu.kiv.db.model.studium.Tema;
import cz.zcu.kiv.db.model.studium.VyukaPredmetu;
import cz.zcu.kiv.db.model.udalosti.Udalost;
import cz.zcu.kiv.db.model.vyzkum.ClenstviVeSkupine;
import cz.zcu.kiv.db.model.vyzkum.UcastNaGrantu;

import java.util.List;

public class Osoba extends ZakladniEntita {

	/**
	 * Relationship collections; each getter returns the stored list itself, so changes made
	 * through that list are seen by every holder of this Osoba.
	 */
	private List<Aktivita> aktivity;
	private List<Pozice> pozice;
	private List<Clenstvi> clenstvi;
	private List<Tema> garantovanaTemata;
	private List<Udalost> udalosti;
	private List<VyukaPredmetu> vyukaPredmetu;
	private List<AutorstviPublikace> autorstviPublikaci;
	private List<UcastNaGrantu> ucastNaGrantu;
	private List<ClenstviVeSkupine> clenstviVeSkupinach;

	/**
	 * Same type as the enclosing class, so skolitel links can be followed from one Osoba to the
	 * next; null means none has been set.
	 */
	private Osoba skolitel;

	/**
	 * Plain String fields with no validation or trimming; any of them may be null.
	 */
	private String login;
	private String titulPred;
	private String jmeno;
	private String prijmeni;
	private String titulZa;
	/**
	 * Primitive flag, false until setJeNyniClenem is called.
	 */
	private boolean jeNyniClenem;
	private String email;
	private String telefon;
	private String kancelar;
	private String url;
	private String zivotopisCz;
	private String zivotopisEn;
	private String uredniHodiny;
	/**
	 * Primitive flag, false until setJeExterni is called.
	 */
	private boolean jeExterni;
	/**
	 * extPracovisteCz and extPracovisteEn are stored independently of jeExterni; setting one never
	 * changes the other.
	 */
	private String extPracovisteCz;
	private String extPracovisteEn;

	/**
	 * Returns prijmeni, a space, then jmeno; string concatenation turns a null field into the text
	 * null, so prijmeni "A" with jmeno "B" gives "A B" and with no jmeno gives "A null".
	 */
	@Override
	public String toString() {
		return this.prijmeni + " " + this.jmeno;
	}

	public List<Aktivita> getAktivity() {
		return aktivity;
	}

	public void setAktivity(List<Aktivita> val) {
		this.aktivity = val;
	}

	public List<AutorstviPublikace> getAutorstviPublikaci() {
		return autorstviPublikaci;
	}

	public void setAutorstviPublikaci(List<AutorstviPublikace> val) {
		this.autorstviPublikaci = val;
	}

	public List<Clenstvi> getClenstvi() {
		return clenstvi;
	}

	public void setClenstvi(List<Clenstvi> val) {
		this.clenstvi = val;
	}

	public List<ClenstviVeSkupine> getClenstviVeSkupinach() {
		return clenstviVeSkupinach;
	}

	public void setClenstviVeSkupinach(List<ClenstviVeSkupine> val) {
		this.clenstviVeSkupinach = val;
	}

	/**
	 * The accessor pair uses the plural UcastNaGrantech while the backing field is ucastNaGrantu,
	 * so by JavaBeans naming the property is ucastNaGrantech, not the field name.
	 */
	public List<UcastNaGrantu> getUcastNaGrantech() {
		return ucastNaGrantu;
	}

	public void setUcastNaGrantech(List<UcastNaGrantu> val) {
		this.ucastNaGrantu = val;
	}

	public List<Tema> getGarantovanaTemata() {
		return garantovanaTemata;
	}

	public void setGarantovanaTemata(List<Tema> val) {
		this.garantovanaTemata = val;
	}

	public List<Pozice> getPozice() {
		return pozice;
	}

	public void setPozice(List<Pozice> val) {
		this.pozice = val;
	}

	public List<Udalost> getUdalosti() {
		return udalosti;
	}

	public void setUdalosti(List<Udalost> val) {
		this.udalosti = val;
	}

	public List<VyukaPredmetu> getVyukaPredmetu() {
		return vyukaPredmetu;
	}

	public void setVyukaPredmetu(List<VyukaPredmetu> val) {
		this.vyukaPredmetu = val;
	}

	public String getLogin() {
		return login;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public String getTitulPred() {
		return titulPred;
	}

	public void setTitulPred(String titulPred) {
		this.titulPred = titulPred;
	}

	public String getJmeno() {
		return jmeno;
	}

	public void setJmeno(String jmeno) {
		this.jmeno = jmeno;
	}

	public String getPrijmeni() {
		return prijmeni;
	}

	public void setPrijmeni(String prijmeni) {
		this.prijmeni = prijmeni;
	}

	public String getTitulZa() {
		return titulZa;
	}

	public void setTitulZa(String titulZa) {
		this.titulZa = titulZa;
	}

	public boolean isJeNyniClenem() {
		return jeNyniClenem;
	}

	public void setJeNyniClenem(boolean jeNyniClenem) {
		this.jeNyniClenem = jeNyniClenem;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getTelefon() {
		return telefon;
	}

	public void setTelefon(String telefon) {
		this.telefon = telefon;
	}

	public String getKancelar() {
		return kancelar;
	}

	public void setKancelar(String kancelar) {
		this.kancelar = kancelar;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getZivotopisCz() {
		return zivotopisCz;
	}

	public void setZivotopisCz(String zivotopisCz) {
		this.zivotopisCz = zivotopisCz;
	}

	public String getZivotopisEn() {
		return zivotopisEn;
	}

	public void setZivotopisEn(String zivotopisEn) {
		this.zivotopisEn = zivotopisEn;
	}

	public String getUredniHodiny() {
		return uredniHodiny;
	}

	public void setUredniHodiny(String uredniHodiny) {
		this.uredniHodiny = uredniHodiny;
	}

	public boolean isJeExterni() {
		return jeExterni;
	}

	public void setJeExterni(boolean jeExterni) {
		this.jeExterni = jeExterni;
	}

	public String getExtPracovisteCz() {
		return extPracovisteCz;
	}

	public void setExtPracovisteCz(String extPracovisteCz) {
		this.extPracovisteCz = extPracovisteCz;
	}

	public String getExtPracovisteEn() {
		return extPracovisteEn;
	}

	public void setExtPracovisteEn(String extPracovisteEn) {
		this.extPracovisteEn = extPracovisteEn;
	}

	public Osoba getSkolitel() {
		return skolitel;
	}

	public void setSkolitel(Osoba skolitel) {
		this.skolitel = skolitel;
	}
}
