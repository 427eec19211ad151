/*
 * Loads the Tema of a ZaverecnaPrace on first read: if none is set, fkTema is positive and no
 * earlier lookup failed, the TemaDao fetches it; a null result sets temaNeni so later reads return
 * null without querying.
 */
package cz.zcu.kiv.db.dao.jdbc.model;

import cz.zcu.kiv.db.dao.TemaDao;
import cz.zcu.kiv.db.model.studium.Tema;
import cz.zcu.kiv.db.model.studium.ZaverecnaPrace;

public class JdbcZaverecnaPrace extends ZaverecnaPrace {
    private TemaDao _temaDao;
    private int fkTema;
    private boolean temaNeni = false;

    @Override
    public Tema getTema() {
        if(super.getTema() == null && !temaNeni && fkTema > 0){
            super.setTema(_temaDao.getTema(fkTema));
            if(super.getTema() == null)
                temaNeni = true;
        }
        return super.getTema();
    }

    public void setTemaDao(TemaDao temaDao) {
        this._temaDao = temaDao;
    }

    public void setFkTema(int fkTema) {
        this.fkTema = fkTema;
    }
}
