/*
 * Exercises TemaDao on topics, thesis types and finished theses. The topic is linked to a
 * guarantor, a field and a type, built with the other test classes' helpers. The topic test
 * follows the save, read, update, deactivate, delete order and checks each link from the person's,
 * the field's and the type's side. The thesis test shows that a topic can be saved with only a
 * name and that a thesis refers to it.
 */
package cz.zcu.kiv.db.dao.jdbc;

import static cz.zcu.kiv.db.dao.jdbc.Db.containsId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cz.zcu.kiv.db.dao.OsobaDao;
import cz.zcu.kiv.db.dao.StudiumDao;
import cz.zcu.kiv.db.dao.TemaDao;
import cz.zcu.kiv.db.model.osoby.Osoba;
import cz.zcu.kiv.db.model.studium.Obor;
import cz.zcu.kiv.db.model.studium.Tema;
import cz.zcu.kiv.db.model.studium.TypPrace;
import cz.zcu.kiv.db.model.studium.ZaverecnaPrace;

import java.util.Date;

import org.junit.Test;

public class TemaDaoTest {

    /**
     * Three DAOs come from the shared context because a topic's links span persons and study
     * records.
     */
    private final TemaDao dao = Db.dao(TemaDao.class);
    private final OsobaDao osobaDao = Db.dao(OsobaDao.class);
    private final StudiumDao studiumDao = Db.dao(StudiumDao.class);

    @Test
    public void topicsAreStoredWithTheirGuarantorFieldAndType() {
        Osoba garant = OsobaDaoTest.novaOsoba(osobaDao, "Garant");
        Obor obor = StudiumDaoTest.novyObor(studiumDao, StudiumDaoTest.novyProgram(studiumDao));
        TypPrace typ = new TypPrace();
        typ.setNazevCz("Diplomova prace");
        typ.setZkratka("DP");
        typ.setJeZaverecnaPrace(true);
        dao.ulozTypPrace(typ);
        // Kept in a variable so the read-back can be compared in milliseconds. The value is a
        // whole number of seconds, so sub-second precision is not tested.
        Date zverejnit = new Date(1700000000000L);
        Tema tema = new Tema();
        tema.setNazevCz("Kerberos v OpenCms");
        tema.setGarant(garant);
        tema.setObor(obor);
        tema.setTypPrace(typ);
        tema.setKdyVypsano(new Date(1690000000000L));
        tema.setKdyZverejit(zverejnit);
        tema.setKomuZadanoOsCislo("A12N0001P");
        tema.setJePrideleno(true);
        dao.ulozTema(tema);

        Tema nactene = dao.getTema(tema.getId());
        assertEquals("Kerberos v OpenCms", nactene.getNazevCz());
        assertEquals(zverejnit.getTime(), nactene.getKdyZverejit().getTime());
        assertEquals("A12N0001P", nactene.getKomuZadanoOsCislo());
        assertTrue(nactene.isJePrideleno());
        assertEquals(garant.getId(), nactene.getGarant().getId());
        assertEquals(obor.getId(), nactene.getObor().getId());
        assertTrue(nactene.getTypPrace().isJeZaverecnaPrace());
        // The reloaded guarantor and the reloaded field both list the topic, so the link is
        // readable from both ends.
        assertTrue(containsId(osobaDao.getOsoba(garant.getId()).getGarantovanaTemata(), tema.getId()));
        assertTrue(containsId(studiumDao.getObor(obor.getId()).getTemata(), tema.getId()));
        assertTrue(containsId(dao.getTemataDleTypu(typ), tema.getId()));
        assertTrue(containsId(dao.getTypyPrace(), typ.getId()));

        nactene.setNazevCz("Kerberos a OpenCms");
        dao.ulozTema(nactene);
        typ.setZkratka("DIP");
        dao.ulozTypPrace(typ);
        assertEquals("Kerberos a OpenCms", dao.getTema(tema.getId()).getNazevCz());
        assertEquals("DIP", dao.getTypPrace(typ.getId()).getZkratka());

        // Topic and type are deactivated together; afterwards the type drops out of getTypyPrace,
        // and the topic is found only by listings asked for with true.
        dao.deaktivujTema(tema);
        dao.deaktivujTypPrace(typ);
        assertFalse(containsId(dao.getTemata(), tema.getId()));
        assertTrue(containsId(dao.getTemata(true), tema.getId()));
        // Deactivation hides the topic even from the query by guarantor; the field query with true
        // still finds it.
        assertFalse(containsId(dao.getTemataDleOsoby(garant), tema.getId()));
        assertTrue(containsId(dao.getTemataDleOboru(obor, true), tema.getId()));
        assertFalse(containsId(dao.getTypyPrace(), typ.getId()));

        dao.smazTema(tema);
        dao.smazTypPrace(typ);
        assertNull(dao.getTema(tema.getId()));
        assertNull(dao.getTypPrace(typ.getId()));
    }

    @Test
    public void thesesPointToTheirTopic() {
        // Only the name is set, so the guarantor stays null, as the read below asserts.
        Tema tema = new Tema();
        tema.setNazevCz("Rozvrh");
        dao.ulozTema(tema);
        ZaverecnaPrace prace = new ZaverecnaPrace();
        prace.setTema(tema);
        prace.setDatumObhajeno(new Date(1718000000000L));
        dao.ulozZaverecnouPraci(prace);

        ZaverecnaPrace nactena = dao.getZaverecnaPrace(prace.getId());
        assertEquals(tema.getId(), nactena.getTema().getId());
        assertNull(dao.getTema(tema.getId()).getGarant());
        assertTrue(containsId(dao.getZaverecnePrace(), prace.getId()));

        prace.setDatumObhajeno(new Date(1719000000000L));
        dao.ulozZaverecnouPraci(prace);
        // 1719000000000 is also a whole number of seconds, so this equality does not depend on
        // sub-second storage.
        assertEquals(1719000000000L, dao.getZaverecnaPrace(prace.getId()).getDatumObhajeno().getTime());

        dao.deaktivujZaverecnouPraci(prace);
        assertFalse(containsId(dao.getZaverecnePrace(), prace.getId()));
        assertTrue(containsId(dao.getZaverecnePrace(true), prace.getId()));

        // Only the thesis is deleted; the topic it refers to is left in place.
        dao.smazZaverecnouPrace(prace);
        assertNull(dao.getZaverecnaPrace(prace.getId()));
    }
}
