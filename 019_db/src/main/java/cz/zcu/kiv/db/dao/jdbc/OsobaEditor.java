package cz.zcu.kiv.db.dao.jdbc;

import cz.zcu.kiv.db.dao.OsobaDao;
import cz.zcu.kiv.db.model.osoby.Osoba;

import java.beans.PropertyEditorSupport;

/**
 * <b>OsobaEditor</b> je PropertyEditorSupport target pro konverzi
 * textového zápisu reference na Osobu na skutečné objekty.
 */
public class OsobaEditor extends PropertyEditorSupport {

	private final OsobaDao _osobaDao;

	public OsobaEditor(OsobaDao osobaDao) {
		_osobaDao = osobaDao;
	}

	/**
	 * Zkonvertuje řetězec na číslo a podle id nastaví hodnotu objektu <b>Osoba</b>
	 */
	@Override
	public void setAsText(String text) throws IllegalArgumentException {
		Osoba osoba = this._osobaDao.getOsoba(Integer.parseInt(text));
		if (osoba != null) {
			setValue(osoba);
		}
	}

}
