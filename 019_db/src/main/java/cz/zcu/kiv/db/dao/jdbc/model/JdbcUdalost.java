/*
 * Loads the kontaktni and odpovedna Osoba of a Udalost on first read, each from its own id through
 * the shared OsobaDao. A getter queries only while its parent field is null, its id is positive
 * and its Neni flag is clear; a lookup that finds nothing sets that flag, so the two references
 * are cached independently.
 */
package cz.zcu.kiv.db.dao.jdbc.model;

import cz.zcu.kiv.db.dao.OsobaDao;
import cz.zcu.kiv.db.model.osoby.Osoba;
import cz.zcu.kiv.db.model.udalosti.Udalost;

public class JdbcUdalost extends Udalost {

    private OsobaDao _osobaDao;

    /**
     * fkOsoba feeds getOdpovednaOsoba and fkKontaktniOsoba feeds getKontaktniOsoba; 0, the
     * default, skips the lookup.
     */
    private int fkOsoba;
    private int fkKontaktniOsoba;

    private boolean odpovednaOsobaNeni = false;
    private boolean kontaktniOsobaNeni = false;


    @Override
    public Osoba getKontaktniOsoba() {
        if(super.getKontaktniOsoba() == null && !kontaktniOsobaNeni && fkKontaktniOsoba > 0){
            super.setKontaktniOsoba(_osobaDao.getOsoba(fkKontaktniOsoba));
            if(super.getKontaktniOsoba() == null)
                kontaktniOsobaNeni = true;
        }
        return super.getKontaktniOsoba();
    }

    @Override
    public Osoba getOdpovednaOsoba() {
        if(super.getOdpovednaOsoba() == null && !odpovednaOsobaNeni && fkOsoba > 0){
            super.setOdpovednaOsoba(_osobaDao.getOsoba(fkOsoba));
            if(super.getOdpovednaOsoba() == null)
                odpovednaOsobaNeni = true;
        }
        return super.getOdpovednaOsoba();
    }

    public int getFkOsoba() {
        return fkOsoba;
    }

    public void setFkOsoba(int fkOsoba) {
        this.fkOsoba = fkOsoba;
    }

    public int getFkKontaktniOsoba() {
        return fkKontaktniOsoba;
    }

    public void setFkKontaktniOsoba(int fkKontaktniOsoba) {
        this.fkKontaktniOsoba = fkKontaktniOsoba;
    }

    public void setOsobaDao(OsobaDao osobaDao) {
        this._osobaDao = osobaDao;
    }
}
