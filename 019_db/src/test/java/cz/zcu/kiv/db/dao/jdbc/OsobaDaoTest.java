/*
 * Exercises OsobaDao against the shared database: the lifecycle of a person, links between persons
 * and activities, memberships and positions, and OsobaEditor turning an id into a person. The
 * database is not reset between tests, so each test makes its own rows and checks global lists
 * with containsId rather than by size. Deactivated records are expected to disappear from default
 * listings but to stay in the variants called with true.
 */
package cz.zcu.kiv.db.dao.jdbc;

import static cz.zcu.kiv.db.dao.jdbc.Db.containsId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cz.zcu.kiv.db.dao.OsobaDao;
import cz.zcu.kiv.db.model.osoby.Aktivita;
import cz.zcu.kiv.db.model.osoby.Clenstvi;
import cz.zcu.kiv.db.model.osoby.Osoba;
import cz.zcu.kiv.db.model.osoby.Pozice;

import org.junit.Test;

public class OsobaDaoTest {

    /**
     * JUnit creates a new instance for each test, so this runs once per test; only the first call
     * anywhere resets the schema.
     */
    private final OsobaDao dao = Db.dao(OsobaDao.class);

    /**
     * Helper shared with the other DAO tests. The login is the lowercased surname, e.g. "Skolitel"
     * gives "skolitel", so distinct surnames give distinct logins.
     */
    static Osoba novaOsoba(OsobaDao dao, String prijmeni) {
        Osoba osoba = new Osoba();
        osoba.setJmeno("Jan");
        osoba.setPrijmeni(prijmeni);
        osoba.setLogin(prijmeni.toLowerCase());
        osoba.setTitulZa("Ph.D.");
        osoba.setJeNyniClenem(true);
        dao.ulozOsobu(osoba);
        return osoba;
    }

    @Test
    public void personIsInsertedReadUpdatedDeactivatedAndDeleted() {
        Osoba skolitel = novaOsoba(dao, "Skolitel");
        Osoba osoba = new Osoba();
        osoba.setJmeno("Petr");
        osoba.setPrijmeni("Novak");
        osoba.setTitulZa("Bc.");
        osoba.setJeNyniClenem(true);
        osoba.setSkolitel(skolitel);
        dao.ulozOsobu(osoba);
        // ulozOsobu is used both to insert and to update; after the insert the object must no
        // longer count as a new record.
        assertFalse(osoba.isNovyZaznam());

        Osoba nactena = dao.getOsoba(osoba.getId());
        assertEquals("Novak", nactena.getPrijmeni());
        assertEquals("Bc.", nactena.getTitulZa());
        assertTrue(nactena.isJeNyniClenem());
        assertEquals(skolitel.getId(), nactena.getSkolitel().getId());
        // The supervisor was itself saved without a supervisor, so that field reads back as null.
        assertNull(dao.getOsoba(skolitel.getId()).getSkolitel());
        assertTrue(containsId(dao.getOsoby(), osoba.getId()));

        nactena.setEmail("novak@kiv.zcu.cz");
        nactena.setJeNyniClenem(false);
        dao.ulozOsobu(nactena);
        Osoba zmenena = dao.getOsoba(osoba.getId());
        assertEquals("novak@kiv.zcu.cz", zmenena.getEmail());
        assertFalse(zmenena.isJeNyniClenem());

        // Deactivation keeps the row and only filters it out of listings that do not ask for
        // inactive records.
        dao.deaktivujOsobu(osoba);
        assertFalse(containsId(dao.getOsoby(), osoba.getId()));
        assertTrue(containsId(dao.getOsoby(true), osoba.getId()));

        // Deletion removes the row, so getOsoba returns null instead of an object.
        dao.smazOsobu(osoba);
        assertNull(dao.getOsoba(osoba.getId()));
    }

    @Test
    public void activitiesMembershipsAndPositionsLinkToPersons() {
        Osoba osoba = novaOsoba(dao, "Clen");
        Aktivita aktivita = new Aktivita();
        aktivita.setNazevCz("Vyuka");
        dao.ulozAktivitu(aktivita);
        Clenstvi clenstvi = new Clenstvi();
        clenstvi.setNazevCz("Katedra");
        dao.ulozClenstvi(clenstvi);
        Pozice pozice = new Pozice();
        pozice.setNazevCz("Docent");
        pozice.setPopisCz("Habilitovany");
        dao.ulozPozici(pozice);
        dao.pridejAktivituOsobe(aktivita, osoba);
        dao.pridejClenstviOsobe(clenstvi, osoba);
        dao.pridejPoziciOsobe(pozice, osoba);

        // The links are checked from both ends: on the reloaded person and on each reloaded
        // catalog entry.
        Osoba nactena = dao.getOsoba(osoba.getId());
        assertTrue(containsId(nactena.getAktivity(), aktivita.getId()));
        assertTrue(containsId(nactena.getClenstvi(), clenstvi.getId()));
        assertTrue(containsId(nactena.getPozice(), pozice.getId()));
        assertTrue(containsId(dao.getAktivita(aktivita.getId()).getOsoby(), osoba.getId()));
        assertTrue(containsId(dao.getClenstvi(clenstvi.getId()).getOsoby(), osoba.getId()));
        assertTrue(containsId(dao.getPozice(pozice.getId()).getOsoby(), osoba.getId()));
        assertTrue(containsId(dao.getAktivity(), aktivita.getId()));
        assertTrue(containsId(dao.getClenstvi(), clenstvi.getId()));
        assertTrue(containsId(dao.getPozice(), pozice.getId()));

        // Saving an already stored object again is expected to update its row, as the reads below
        // assert.
        pozice.setPopisCz("Profesor");
        dao.ulozPozici(pozice);
        aktivita.setNazevCz("Vyzkum");
        dao.ulozAktivitu(aktivita);
        assertEquals("Profesor", dao.getPozice(pozice.getId()).getPopisCz());
        assertEquals("Vyzkum", dao.getAktivita(aktivita.getId()).getNazevCz());

        // Deactivating a catalog entry hides its link from the person's default lists; the
        // variants with true still show it.
        dao.deaktivujAktivitu(aktivita);
        dao.deaktivujClenstvi(clenstvi);
        dao.deaktivujPozici(pozice);
        assertFalse(containsId(dao.getAktivityDleOsoby(osoba), aktivita.getId()));
        assertTrue(containsId(dao.getAktivityDleOsoby(osoba, true), aktivita.getId()));
        assertFalse(containsId(dao.getClenstvi(), clenstvi.getId()));
        assertTrue(containsId(dao.getClenstviDleOsoby(osoba, true), clenstvi.getId()));
        assertFalse(containsId(dao.getPoziceDleOsoby(osoba), pozice.getId()));

        // Deactivating the person likewise hides it from the membership's default list of persons.
        dao.deaktivujOsobu(osoba);
        assertFalse(containsId(dao.getOsobyDleClenstvi(clenstvi), osoba.getId()));
        assertTrue(containsId(dao.getOsobyDleClenstvi(clenstvi, true), osoba.getId()));

        // Unlinking removes the links themselves, so even the listings with true come back empty;
        // the entries are deleted only after this.
        dao.odeberAktivituOsobe(aktivita, osoba);
        dao.odeberClenstviOsobe(clenstvi, osoba);
        dao.odeberPoziciOsobe(pozice, osoba);
        assertTrue(dao.getAktivityDleOsoby(osoba, true).isEmpty());
        assertTrue(dao.getOsobyDleClenstvi(clenstvi, true).isEmpty());
        assertTrue(dao.getOsobyDlePozice(pozice, true).isEmpty());

        dao.smazAktivitu(aktivita);
        dao.smazClenstvi(clenstvi);
        dao.smazPozici(pozice);
        assertNull(dao.getAktivita(aktivita.getId()));
        assertNull(dao.getClenstvi(clenstvi.getId()));
        assertNull(dao.getPozice(pozice.getId()));
    }

    @Test
    public void osobaEditorTurnsAnIdIntoThePerson() {
        Osoba osoba = novaOsoba(dao, "Editor");
        OsobaEditor editor = new OsobaEditor(dao);
        editor.setAsText(osoba.getId().toString());
        assertEquals(osoba.getId(), ((Osoba) editor.getValue()).getId());

        // A fresh editor keeps the value from the first conversion from hiding a null result. The
        // test relies on no person having id 999999.
        OsobaEditor prazdny = new OsobaEditor(dao);
        prazdny.setAsText("999999");
        assertNull(prazdny.getValue());
    }
}
