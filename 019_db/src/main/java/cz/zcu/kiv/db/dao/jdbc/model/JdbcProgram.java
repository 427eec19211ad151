/*
 * Lazily loads the Obor list of this Program: the first getObory call that finds the parent's list
 * null asks the StudiumDao, which must be set beforehand, and stores what it returns.
 */
package cz.zcu.kiv.db.dao.jdbc.model;

import cz.zcu.kiv.db.dao.StudiumDao;
import cz.zcu.kiv.db.model.studium.Obor;
import cz.zcu.kiv.db.model.studium.Program;

import java.util.List;

public class JdbcProgram extends Program {
    private StudiumDao _studiumDao;

    @Override
    public List<Obor> getObory() {
        if(super.getObory() == null)
            setObory(_studiumDao.getOboryDleProgramu(this));
        return super.getObory();
    }

    public void setStudiumDao(StudiumDao studiumDao) {
        this._studiumDao = studiumDao;
    }
}
