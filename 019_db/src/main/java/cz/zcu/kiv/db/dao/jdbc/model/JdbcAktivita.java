/*
 * Lazily loads the Osoba list of an Aktivita: the first getOsoby call that finds the parent's list
 * null asks the OsobaDao, which must be set beforehand, and stores the result in the parent.
 */
package cz.zcu.kiv.db.dao.jdbc.model;

import cz.zcu.kiv.db.dao.OsobaDao;
import cz.zcu.kiv.db.model.osoby.Aktivita;
import cz.zcu.kiv.db.model.osoby.Osoba;

import java.util.List;

public class JdbcAktivita extends Aktivita {
    private OsobaDao _osobaDao;

    @Override
    public List<Osoba> getOsoby() {
        if (super.getOsoby() == null) {
            super.setOsoby(_osobaDao.getOsobyDleAktivity(this));
        }
        return super.getOsoby();
    }

    public OsobaDao getOsobaDao() {
        return _osobaDao;
    }

    public void setOsobaDao(OsobaDao osobaDao) {
        _osobaDao = osobaDao;
    }

}
