/*
 * Resolves three single references of a Tema, its garant, Obor and TypPrace, from integer ids only
 * when first read. Each getter queries its DAO only if the parent field is null, the id is
 * positive and no earlier lookup came back empty; an empty result sets the matching Neni flag so
 * later reads return null without another query. Two extra setters forward values to parent
 * setters whose names differ from the column-derived ones.
 */
package cz.zcu.kiv.db.dao.jdbc.model;

import cz.zcu.kiv.db.dao.OsobaDao;
import cz.zcu.kiv.db.dao.StudiumDao;
import cz.zcu.kiv.db.dao.TemaDao;
import cz.zcu.kiv.db.model.osoby.Osoba;
import cz.zcu.kiv.db.model.studium.Obor;
import cz.zcu.kiv.db.model.studium.Tema;
import cz.zcu.kiv.db.model.studium.TypPrace;

import java.util.Date;

public class JdbcTema extends Tema {

    private TemaDao _temaDao;
    private OsobaDao _osobaDao;
    private StudiumDao _studiumDao;

    /**
     * Ids of 0 or less mean no reference, and the getters then return null without a DAO call.
     */
    private int fkGarant;
    private int fkTypPrace;
    private int fkObor;
    private boolean garantNeni = false;
    private boolean oborNeni = false;
    private boolean typPraceNeni = false;

    @Override
    public Osoba getGarant() {
        // Example: fkGarant 0 returns null at once; fkGarant 5 with no matching Osoba stores null
        // and sets garantNeni, so a second call skips the OsobaDao.
        if(super.getGarant() == null && !garantNeni && fkGarant > 0){
            super.setGarant(_osobaDao.getOsoba(fkGarant));
            if(super.getGarant() == null)
                garantNeni = true;
        }
        return super.getGarant();
    }

    @Override
    public Obor getObor() {
        if(super.getObor() == null && !oborNeni && fkObor > 0){
            super.setObor(_studiumDao.getObor(fkObor));
            if(super.getObor() == null)
                oborNeni = true;
        }
        return super.getObor();
    }

    @Override
    public TypPrace getTypPrace() {
        if(super.getTypPrace() == null && !typPraceNeni && fkTypPrace > 0){
            super.setTypPrace(_temaDao.getTypPrace(fkTypPrace));
            if(super.getTypPrace() == null)
                typPraceNeni = true;
        }
        return super.getTypPrace();
    }

    public void setTemaDao(TemaDao temaDao) {
        this._temaDao = temaDao;
    }

    public int getFkGarant() {
        return fkGarant;
    }

    public void setFkGarant(int fkGarant) {
        this.fkGarant = fkGarant;
    }

    public void setOsobaDao(OsobaDao osobaDao) {
        this._osobaDao = osobaDao;
    }

    public void setStudiumDao(StudiumDao studiumDao) {
        _studiumDao = studiumDao;
    }

    public int getFkTypPrace() {
        return fkTypPrace;
    }

    public void setFkTypPrace(int fkTypPrace) {
        this.fkTypPrace = fkTypPrace;
    }

    /**
     * Sloupce kdy_zverejnit a komu_zadano_oscislo se jmenuji jinak nez vlastnosti Tematu.
     */
    public void setKdyZverejnit(Date kdyZverejnit) {
        setKdyZverejit(kdyZverejnit);
    }

    /**
     * Forwards to the parent's setKomuZadanoOsCislo, whose spelling differs from this setter's
     * name.
     */
    public void setKomuZadanoOscislo(String komuZadanoOscislo) {
        setKomuZadanoOsCislo(komuZadanoOscislo);
    }

    public int getFkObor() {
        return fkObor;
    }

    public void setFkObor(int fkObor) {
        this.fkObor = fkObor;
    }

}
