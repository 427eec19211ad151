/*
 * Exercises UdalostDao on an event with a responsible and a contact person, both made with
 * OsobaDaoTest.novaOsoba. The event is saved and read back with its place, flag, start time and
 * both persons. It is then updated so the responsible person also becomes the contact, deactivated
 * and deleted. The listings by person are checked after each change.
 */
package cz.zcu.kiv.db.dao.jdbc;

import static cz.zcu.kiv.db.dao.jdbc.Db.containsId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cz.zcu.kiv.db.dao.OsobaDao;
import cz.zcu.kiv.db.dao.UdalostDao;
import cz.zcu.kiv.db.model.osoby.Osoba;
import cz.zcu.kiv.db.model.udalosti.Udalost;

import java.util.Date;

import org.junit.Test;

public class UdalostDaoTest {

    private final UdalostDao dao = Db.dao(UdalostDao.class);
    private final OsobaDao osobaDao = Db.dao(OsobaDao.class);

    @Test
    public void eventsAreStoredWithTheirPersons() {
        Osoba odpovedna = OsobaDaoTest.novaOsoba(osobaDao, "Odpovedna");
        Osoba kontaktni = OsobaDaoTest.novaOsoba(osobaDao, "Kontaktni");
        Udalost udalost = new Udalost();
        udalost.setNazevCz("Den otevrenych dveri");
        udalost.setMistoCz("UN 315");
        udalost.setStala(true);
        udalost.setDatumZacatek(new Date(1710000000000L));
        udalost.setOdpovednaOsoba(odpovedna);
        udalost.setKontaktniOsoba(kontaktni);
        dao.ulozUdalost(udalost);

        Udalost nactena = dao.getUdalost(udalost.getId());
        assertEquals("UN 315", nactena.getMistoCz());
        assertTrue(nactena.isStala());
        assertEquals(1710000000000L, nactena.getDatumZacatek().getTime());
        assertEquals(odpovedna.getId(), nactena.getOdpovednaOsoba().getId());
        assertEquals(kontaktni.getId(), nactena.getKontaktniOsoba().getId());
        // The reloaded responsible person lists the event, so the link is visible from the
        // person's side too.
        assertTrue(containsId(osobaDao.getOsoba(odpovedna.getId()).getUdalosti(), udalost.getId()));
        assertTrue(containsId(dao.getUdalostiDleKontaktniOsoby(kontaktni), udalost.getId()));
        assertTrue(containsId(dao.getUdalosti(), udalost.getId()));

        nactena.setMistoCz("UU 400");
        // Making the responsible person the contact as well must take the event out of the
        // original contact's list.
        nactena.setKontaktniOsoba(odpovedna);
        dao.ulozUdalost(nactena);
        Udalost zmenena = dao.getUdalost(udalost.getId());
        assertEquals("UU 400", zmenena.getMistoCz());
        assertEquals(odpovedna.getId(), zmenena.getKontaktniOsoba().getId());
        assertFalse(containsId(dao.getUdalostiDleKontaktniOsoby(kontaktni), udalost.getId()));

        // Deactivation hides the event even from the per-person query unless that query asks for
        // inactive rows with true.
        dao.deaktivujUdalost(udalost);
        assertFalse(containsId(dao.getUdalosti(), udalost.getId()));
        assertFalse(containsId(dao.getUdalostiDleOdpovedneOsoby(odpovedna), udalost.getId()));
        assertTrue(containsId(dao.getUdalostiDleOdpovedneOsoby(odpovedna, true), udalost.getId()));

        dao.smazUdalost(udalost);
        assertNull(dao.getUdalost(udalost.getId()));
    }
}
