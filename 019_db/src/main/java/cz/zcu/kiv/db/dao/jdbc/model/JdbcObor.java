package cz.zcu.kiv.db.dao.jdbc.model;

import cz.zcu.kiv.db.dao.StudiumDao;
import cz.zcu.kiv.db.dao.TemaDao;
import cz.zcu.kiv.db.model.studium.Obor;
import cz.zcu.kiv.db.model.studium.PredmetVOboru;
import cz.zcu.kiv.db.model.studium.Program;
import cz.zcu.kiv.db.model.studium.Tema;

import java.util.List;

/**
 *
 * Objekt JdbcObor je součástí vrstvy DAO (data access object).
 * Funguje tak, že pro získaní dat nejdřív zkouší, pokud jsou objekty načtené,
 * a pokud ne, tak je nejdřive načte.
 *
 */
public class JdbcObor extends Obor {

    /**
     * Odkaz na dao pro operace nad ostatními objekty.
     */
    private StudiumDao _studiumDao;
    private TemaDao _temaDao;

    /**
     * Cizí klíče z entit. Uchovávají se zde z důvodu dodatečného načítaní dat.
     */
    private int fkProgram;

    /**
     * Obsahuje informaci, zda se program nepodařilo načíst.
     */
    private boolean programNeni = false;

    @Override
    public List<PredmetVOboru> getPredmetyVOboru() {
        if(super.getPredmetyVOboru() == null)
            setPredmetyVOboru(_studiumDao.getPredmetVOboruDleOboru(this));
        return super.getPredmetyVOboru();
    }

    @Override
    public Program getProgram() {
        if(super.getProgram() == null && !programNeni && fkProgram > 0){
            super.setProgram(_studiumDao.getProgram(fkProgram));
            if(super.getProgram() == null)
                programNeni = true;
        }
        return super.getProgram();
    }

    @Override
    public List<Tema> getTemata() {
        if(super.getTemata() == null)
            setTemata(_temaDao.getTemataDleOboru(this));
        return super.getTemata();
    }

    /**
     * Nastaví dao pro operace nad oborem
     * @param studiumDao
     */
    public void setStudiumDao(StudiumDao studiumDao) {
        this._studiumDao = studiumDao;
    }

    public void setTemaDao(TemaDao temaDao) {
        this._temaDao = temaDao;
    }

    public void setFkProgram(int fkProgram) {
        this.fkProgram = fkProgram;
    }
}
