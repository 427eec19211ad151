/*
 * Lazily fills two lists of this Predmet, its PredmetVOboru links and its VyukaPredmetu records:
 * each getter, while the parent's list is null, asks the StudiumDao with this object and stores
 * the result in the parent. setStudiumDao must run before either getter.
 */
package cz.zcu.kiv.db.dao.jdbc.model;

import cz.zcu.kiv.db.dao.StudiumDao;
import cz.zcu.kiv.db.model.studium.Predmet;
import cz.zcu.kiv.db.model.studium.PredmetVOboru;
import cz.zcu.kiv.db.model.studium.VyukaPredmetu;

import java.util.List;

public class JdbcPredmet extends Predmet {

    private StudiumDao _studiumDao;

    @Override
    public List<PredmetVOboru> getPredmetVOborech() {
        if(super.getPredmetVOborech() == null)
            setPredmetVOborech(_studiumDao.getPredmetVOboruDlePredmetu(this));
        return super.getPredmetVOborech();
    }

    @Override
    public List<VyukaPredmetu> getVyukaPredmetu() {
        if(super.getVyukaPredmetu() == null)
            setVyukaPredmetu(_studiumDao.getVyukaPredmetuDlePredmetu(this));
        return super.getVyukaPredmetu();
    }


    public void setStudiumDao(StudiumDao studiumDao) {
        this._studiumDao = studiumDao;
    }

}
