/*
 * Exercises StudiumDao on programmes, fields and subjects, and on the two join records that link
 * subjects to teachers and to fields. A field is created for a programme that is already saved and
 * is deleted before that programme. The helpers are shared with TemaDaoTest, and teachers come
 * from OsobaDaoTest.novaOsoba. Join lists are checked by size because each test makes a fresh
 * person or subject; global lists keep rows from other tests and are checked with containsId.
 */
package cz.zcu.kiv.db.dao.jdbc;

import static cz.zcu.kiv.db.dao.jdbc.Db.containsId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cz.zcu.kiv.db.dao.OsobaDao;
import cz.zcu.kiv.db.dao.StudiumDao;
import cz.zcu.kiv.db.model.osoby.Osoba;
import cz.zcu.kiv.db.model.studium.Obor;
import cz.zcu.kiv.db.model.studium.Predmet;
import cz.zcu.kiv.db.model.studium.PredmetVOboru;
import cz.zcu.kiv.db.model.studium.Program;
import cz.zcu.kiv.db.model.studium.VyukaPredmetu;

import java.util.List;

import org.junit.Test;

public class StudiumDaoTest {

    /**
     * Both DAOs come from the one shared context and database, so persons created through osobaDao
     * can be linked through dao.
     */
    private final StudiumDao dao = Db.dao(StudiumDao.class);
    private final OsobaDao osobaDao = Db.dao(OsobaDao.class);

    /**
     * The values are fixed, so repeated calls store programmes with the same name and code.
     */
    static Program novyProgram(StudiumDao dao) {
        Program program = new Program();
        program.setNazevCz("Inzenyrska informatika");
        program.setZkratka("N3902");
        program.setJePrezencni(true);
        dao.ulozProgram(program);
        return program;
    }

    /**
     * Every caller here passes a programme that is already saved, so the field refers to a stored
     * programme.
     */
    static Obor novyObor(StudiumDao dao, Program program) {
        Obor obor = new Obor();
        obor.setNazevCz("Softwarove inzenyrstvi");
        obor.setZkratka("SI");
        obor.setProgram(program);
        dao.ulozObor(obor);
        return obor;
    }

    /**
     * Year 1 and semester "ZS" are read back and checked in the first test.
     */
    static Predmet novyPredmet(StudiumDao dao) {
        Predmet predmet = new Predmet();
        predmet.setNazevCz("Programovani");
        predmet.setZkratka("KIV/PPA1");
        predmet.setRok(1);
        predmet.setSemestr("ZS");
        predmet.setJeVyucovan(true);
        dao.ulozPredmet(predmet);
        return predmet;
    }

    @Test
    public void programmesFieldsAndSubjectsAreStoredAndRelated() {
        Program program = novyProgram(dao);
        Obor obor = novyObor(dao, program);
        Predmet predmet = novyPredmet(dao);

        Program nactenyProgram = dao.getProgram(program.getId());
        assertTrue(nactenyProgram.isJePrezencni());
        // The reloaded programme lists the field that was saved separately, so the link is
        // readable from the programme's side.
        assertTrue(containsId(nactenyProgram.getObory(), obor.getId()));
        assertEquals(program.getId(), dao.getObor(obor.getId()).getProgram().getId());
        Predmet nactenyPredmet = dao.getPredmet(predmet.getId());
        assertEquals("ZS", nactenyPredmet.getSemestr());
        assertEquals(1, nactenyPredmet.getRok());
        assertTrue(containsId(dao.getProgramy(), program.getId()));
        assertTrue(containsId(dao.getObory(), obor.getId()));
        assertTrue(containsId(dao.getPredmety(), predmet.getId()));

        // Some changes go through the reloaded subject and some through the original obor and
        // program objects; both paths must update the stored rows.
        nactenyPredmet.setNazevCz("Programovani 1");
        nactenyPredmet.setJeVyucovan(false);
        dao.ulozPredmet(nactenyPredmet);
        obor.setZkratka("SWI");
        dao.ulozObor(obor);
        program.setJePrezencni(false);
        dao.ulozProgram(program);
        assertEquals("Programovani 1", dao.getPredmet(predmet.getId()).getNazevCz());
        assertFalse(dao.getPredmet(predmet.getId()).isJeVyucovan());
        assertEquals("SWI", dao.getObor(obor.getId()).getZkratka());
        assertFalse(dao.getProgram(program.getId()).isJePrezencni());

        // All three are deactivated before any is deleted, so the checks see them inactive but
        // still present.
        dao.deaktivujObor(obor);
        dao.deaktivujPredmet(predmet);
        dao.deaktivujProgram(program);
        assertFalse(containsId(dao.getOboryDleProgramu(program), obor.getId()));
        assertTrue(containsId(dao.getOboryDleProgramu(program, true), obor.getId()));
        assertFalse(containsId(dao.getPredmety(), predmet.getId()));
        assertFalse(containsId(dao.getProgramy(), program.getId()));
        assertTrue(containsId(dao.getProgramy(true), program.getId()));

        // The field is deleted before the programme it refers to, the reverse of the order they
        // were created in.
        dao.smazObor(obor);
        dao.smazPredmet(predmet);
        dao.smazProgram(program);
        assertNull(dao.getObor(obor.getId()));
        assertNull(dao.getPredmet(predmet.getId()));
        assertNull(dao.getProgram(program.getId()));
    }

    @Test
    public void teachingLinksPersonsAndSubjectsBothWays() {
        Osoba ucitel = OsobaDaoTest.novaOsoba(osobaDao, "Ucitel");
        Predmet predmet = novyPredmet(dao);
        VyukaPredmetu vyuka = new VyukaPredmetu();
        vyuka.setVyucujici(ucitel);
        vyuka.setPredmet(predmet);
        vyuka.setVyucujiciJePrednasejici(true);
        // The join record carries both ends and the lecturer flag; a single call stores it, and it
        // then shows up from both sides.
        dao.pridejVyucujicihoPredmetu(vyuka);

        List<VyukaPredmetu> dleOsoby = osobaDao.getOsoba(ucitel.getId()).getVyukaPredmetu();
        // Exactly one entry is expected because the teacher and the subject were both just
        // created.
        assertEquals(1, dleOsoby.size());
        assertEquals(predmet.getId(), dleOsoby.get(0).getPredmet().getId());
        assertTrue(dleOsoby.get(0).isVyucujiciJePrednasejici());
        List<VyukaPredmetu> dlePredmetu = dao.getPredmet(predmet.getId()).getVyukaPredmetu();
        assertEquals(1, dlePredmetu.size());
        assertEquals(ucitel.getId(), dlePredmetu.get(0).getVyucujici().getId());

        // Deactivating the teacher, not the subject, is enough to hide the join row from the
        // subject's default list.
        osobaDao.deaktivujOsobu(ucitel);
        assertTrue(dao.getVyukaPredmetuDlePredmetu(predmet).isEmpty());
        assertEquals(1, dao.getVyukaPredmetuDlePredmetu(predmet, true).size());

        // Removal deletes the join record itself, so even the listing with true is empty
        // afterwards.
        dao.odeberVyucujicihoPredmetu(vyuka);
        assertTrue(dao.getVyukaPredmetuDleOsoby(ucitel, true).isEmpty());
    }

    @Test
    public void subjectsJoinFieldsWithAStatus() {
        Obor obor = novyObor(dao, novyProgram(dao));
        Predmet predmet = novyPredmet(dao);
        PredmetVOboru vazba = new PredmetVOboru();
        vazba.setObor(obor);
        vazba.setPredmet(predmet);
        vazba.setStatus("A");
        dao.pridejPredmetDoOboru(vazba);

        List<PredmetVOboru> dleOboru = dao.getObor(obor.getId()).getPredmetyVOboru();
        assertEquals(1, dleOboru.size());
        assertEquals(predmet.getId(), dleOboru.get(0).getPredmet().getId());
        assertEquals("A", dleOboru.get(0).getStatus());
        List<PredmetVOboru> dlePredmetu = dao.getPredmet(predmet.getId()).getPredmetVOborech();
        assertEquals(obor.getId(), dlePredmetu.get(0).getObor().getId());

        // Here the subject is deactivated instead, which hides the join from the field's default
        // list.
        dao.deaktivujPredmet(predmet);
        assertTrue(dao.getPredmetVOboruDleOboru(obor).isEmpty());
        assertEquals(1, dao.getPredmetVOboruDleOboru(obor, true).size());

        dao.odeberPredmetZOboru(vazba);
        assertTrue(dao.getPredmetVOboruDlePredmetu(predmet, true).isEmpty());
    }
}
