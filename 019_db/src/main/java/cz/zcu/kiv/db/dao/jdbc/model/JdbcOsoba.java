/*
 * Extends an Osoba with on-demand loading of its related data through injected DAOs. Each working
 * list getter checks the parent's field, and only while it is null queries the matching DAO with
 * this object and stores the result through the parent setter, so later calls reuse it. The
 * skolitel is resolved from the fkSkolitel id, with the skolitelNeni flag remembering that a
 * lookup found nothing. The DAO a getter uses must be set before that getter runs, or the call on
 * the null field throws a NullPointerException.
 */
package cz.zcu.kiv.db.dao.jdbc.model;

import cz.zcu.kiv.db.dao.OsobaDao;
import cz.zcu.kiv.db.dao.PublikaceDao;
import cz.zcu.kiv.db.dao.StudiumDao;
import cz.zcu.kiv.db.dao.TemaDao;
import cz.zcu.kiv.db.dao.UdalostDao;
import cz.zcu.kiv.db.dao.VyzkumDao;
import cz.zcu.kiv.db.model.osoby.Aktivita;
import cz.zcu.kiv.db.model.osoby.Clenstvi;
import cz.zcu.kiv.db.model.osoby.Osoba;
import cz.zcu.kiv.db.model.osoby.Pozice;
import cz.zcu.kiv.db.model.publikace.AutorstviPublikace;
import cz.zcu.kiv.db.model.studium.Tema;
import cz.zcu.kiv.db.model.studium.VyukaPredmetu;
import cz.zcu.kiv.db.model.udalosti.Udalost;
import cz.zcu.kiv.db.model.vyzkum.ClenstviVeSkupine;
import cz.zcu.kiv.db.model.vyzkum.UcastNaGrantu;

import java.util.List;

public class JdbcOsoba extends Osoba {

    private OsobaDao _osobaDao;
    private UdalostDao _udalostDao;
    private TemaDao _temaDao;
    private VyzkumDao _vyzkumDao;
    private PublikaceDao _publikaceDao;
    private StudiumDao _studiumDao;

    /**
     * Id of the skolitel, held until getSkolitel resolves it; it is 0 when never set.
     */
    private int fkSkolitel;
    /**
     * Set once a lookup returned no skolitel, so later getSkolitel calls return null without
     * querying again.
     */
    private boolean skolitelNeni = false;

    @Override
    public Osoba getSkolitel() {
        // Example: fkSkolitel 12 with no matching Osoba leaves the skolitel null and sets
        // skolitelNeni, so a second call returns null straight away.
        if(super.getSkolitel() == null && !skolitelNeni){
            setSkolitel(_osobaDao.getOsoba(fkSkolitel));
            if(super.getSkolitel() == null)
                skolitelNeni = true;
        }
        return super.getSkolitel();
    }

    @Override
    public List<Aktivita> getAktivity() {
        if(super.getAktivity() == null){
            // Passes this object so the DAO selects by this Osoba; a null result is not cached, so
            // the next call queries again.
            setAktivity(_osobaDao.getAktivityDleOsoby(this));
        }
        return super.getAktivity();
    }

    @Override
    public List<AutorstviPublikace> getAutorstviPublikaci() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public List<Clenstvi> getClenstvi() {
        if(super.getClenstvi() == null)
            setClenstvi(_osobaDao.getClenstviDleOsoby(this));
        return super.getClenstvi();
    }

    @Override
    public List<ClenstviVeSkupine> getClenstviVeSkupinach() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public List<UcastNaGrantu> getUcastNaGrantech() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public List<Tema> getGarantovanaTemata() {
        if(super.getGarantovanaTemata() == null){
            // Needs the TemaDao rather than the OsobaDao; the garantovana temata are fetched once
            // and kept in the parent.
            setGarantovanaTemata(_temaDao.getTemataDleOsoby(this));
        }
        return super.getGarantovanaTemata();
    }

    @Override
    public List<Pozice> getPozice() {
        if(super.getPozice() == null)
            setPozice(_osobaDao.getPoziceDleOsoby(this));
        return super.getPozice();
    }

    @Override
    public List<Udalost> getUdalosti() {
        // Uses the UdalostDao, selecting events where this Osoba is the odpovedna osoba.
        if(super.getUdalosti() == null)
            setUdalosti(_udalostDao.getUdalostiDleOdpovedneOsoby(this));
        return super.getUdalosti();
    }

    @Override
    public List<VyukaPredmetu> getVyukaPredmetu() {
        if(super.getVyukaPredmetu() == null){
            setVyukaPredmetu(_studiumDao.getVyukaPredmetuDleOsoby(this));
        }
        return super.getVyukaPredmetu();
    }

    public int getFkSkolitel() {
        return fkSkolitel;
    }

    public void setFkSkolitel(int fkSkolitel) {
        this.fkSkolitel = fkSkolitel;
    }

    public void setOsobaDao(OsobaDao osobaDao) {
        _osobaDao = osobaDao;
    }

    public void setUdalostDao(UdalostDao udalostDao) {
        _udalostDao = udalostDao;
    }

    public void setTemaDao(TemaDao temaDao) {
        _temaDao = temaDao;
    }

    public void setVyzkumDao(VyzkumDao vyzkumDao) {
        _vyzkumDao = vyzkumDao;
    }

    public void setPublikaceDao(PublikaceDao publikaceDao) {
        _publikaceDao = publikaceDao;
    }

    public void setStudiumDao(StudiumDao studiumDao) {
        _studiumDao = studiumDao;
    }

}
