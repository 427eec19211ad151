/*
 * Reads and writes study programs, study fields (obory) and courses (predmety) in a relational
 * database through Spring JDBC, along with two link tables: who teaches a course
 * (studijni_vyucuje) and which courses belong to a field (studijni_predmet_obor). Queries map rows
 * by column-to-property name onto the Jdbc* model subclasses, then give each returned object a
 * reference to this DAO and, for fields and persons, to other DAOs as well. Each list method has a
 * one-argument form that hides rows whose aktivni flag is not 1. Saving chooses between an insert
 * and an update from isNovyZaznam, and a new record receives its database-generated id.
 * Deactivation sets aktivni to 0, while the smaz methods delete the row outright.
 */
package cz.zcu.kiv.db.dao.jdbc;

import cz.zcu.kiv.db.dao.OsobaDao;
import cz.zcu.kiv.db.dao.PublikaceDao;
import cz.zcu.kiv.db.dao.StudiumDao;
import cz.zcu.kiv.db.dao.TemaDao;
import cz.zcu.kiv.db.dao.UdalostDao;
import cz.zcu.kiv.db.dao.VyzkumDao;
import cz.zcu.kiv.db.dao.jdbc.model.JdbcObor;
import cz.zcu.kiv.db.dao.jdbc.model.JdbcOsoba;
import cz.zcu.kiv.db.dao.jdbc.model.JdbcPredmet;
import cz.zcu.kiv.db.dao.jdbc.model.JdbcProgram;
import cz.zcu.kiv.db.model.osoby.Osoba;
import cz.zcu.kiv.db.model.studium.Obor;
import cz.zcu.kiv.db.model.studium.Predmet;
import cz.zcu.kiv.db.model.studium.PredmetVOboru;
import cz.zcu.kiv.db.model.studium.Program;
import cz.zcu.kiv.db.model.studium.VyukaPredmetu;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.simple.ParameterizedBeanPropertyRowMapper;
import org.springframework.jdbc.core.simple.ParameterizedRowMapper;
import org.springframework.jdbc.core.simple.SimpleJdbcInsert;
import org.springframework.jdbc.core.simple.SimpleJdbcTemplate;
import org.springframework.stereotype.Repository;

@Repository("studiumDao")
public class StudiumDaoImpl implements StudiumDao {

    /**
     * Built in init and shared by every query and update here, so no DAO method works until Spring
     * has called init.
     */
    private SimpleJdbcTemplate simpleJdbcTemplate;
    /**
     * Insert helpers, one per table, that return the generated id column; they are also created in
     * init.
     */
    private SimpleJdbcInsert predmetInsert;
    private SimpleJdbcInsert oborInsert;
    private SimpleJdbcInsert programInsert;
    
    /**
     * Field-injected DAOs that are not used to query here; they are only handed on to loaded model
     * objects: the tema DAO to fields, and all of them to teaching persons.
     */
    @Autowired private OsobaDao _osobaDao;
    @Autowired private TemaDao _temaDao;
    @Autowired private UdalostDao _udalostDao;
    @Autowired private VyzkumDao _vyzkumDao;
    @Autowired private PublikaceDao _publikaceDao;

    /**
     * Spring calls this once with the data source because of the annotation. Each SimpleJdbcInsert
     * names its table and declares id as a generated key, so executeAndReturnKey leaves id out of
     * the insert and returns the new value.
     */
    @Autowired
    public void init(DataSource dataSource) {
        this.simpleJdbcTemplate = new SimpleJdbcTemplate(dataSource);
        this.programInsert = new SimpleJdbcInsert(dataSource).withTableName("studijni_programy").usingGeneratedKeyColumns("id");
        this.oborInsert = new SimpleJdbcInsert(dataSource).withTableName("studijni_obory").usingGeneratedKeyColumns("id");
        this.predmetInsert = new SimpleJdbcInsert(dataSource).withTableName("studijni_predmety").usingGeneratedKeyColumns("id");
    }

    public List<Obor> getObory() {
        return getObory(false);
    }
    
    /**
     * Builds the filter into the SQL text; with the flag false the query reads "select * from
     * studijni_obory  where aktivni=1 order by zkratka", and with true it has no where clause. The
     * list is sorted by abbreviation either way.
     */
    public List<Obor> getObory(boolean vcetneNeaktivnich) {
        String sql = "select * from studijni_obory " + (vcetneNeaktivnich ? "" : " where aktivni=1") + " order by zkratka";
        List<JdbcObor> jdbclst = simpleJdbcTemplate.query(sql, ParameterizedBeanPropertyRowMapper.newInstance(JdbcObor.class));
        List<Obor> lst = new ArrayList<Obor>();
        // Each row needs the DAO references set before it is returned, because bean mapping only
        // fills column properties. Copying into a List<Obor> widens the element type to the
        // interface.
        for(JdbcObor obj : jdbclst) {
            obj.setStudiumDao(this);
            obj.setTemaDao(_temaDao);
            lst.add(obj);
        }
        return lst;
    }

    public List<Predmet> getPredmety() {
        return getPredmety(false);
    }

    /**
     * Same pattern as getObory, but courses receive only this DAO and no tema DAO.
     */
    public List<Predmet> getPredmety(boolean vcetneNeaktivnich) {
        String sql = "select * from studijni_predmety" + (vcetneNeaktivnich ? "" : " where aktivni=1") + " order by zkratka";
        List<JdbcPredmet> jdbclst = simpleJdbcTemplate.query(sql, ParameterizedBeanPropertyRowMapper.newInstance(JdbcPredmet.class));
        List<Predmet> lst = new ArrayList<Predmet>();
        for(JdbcPredmet obj : jdbclst) {
            obj.setStudiumDao(this);
            lst.add(obj);
        }
        return lst;
    }

    public List<Program> getProgramy() {
        return getProgramy(false);
    }

    /**
     * Same pattern for programs; like courses, they receive only this DAO.
     */
    public List<Program> getProgramy(boolean vcetneNeaktivnich) {
        String sql = "select * from studijni_programy" + (vcetneNeaktivnich ? "" : " where aktivni=1") + " order by zkratka";
        List<JdbcProgram> jdbclst = simpleJdbcTemplate.query(sql, ParameterizedBeanPropertyRowMapper.newInstance(JdbcProgram.class));
        List<Program> lst = new ArrayList<Program>();
        for(JdbcProgram obj : jdbclst) {
            obj.setStudiumDao(this);
            lst.add(obj);
        }
        return lst;
    }

    /**
     * queryForObject throws EmptyResultDataAccessException when no row has the id, and that case
     * is turned into a null return. For example, asking for an id that was never inserted yields
     * null, not an exception. More than one matching row is not caught here and propagates.
     */
    public Obor getObor(int id) {
        String sql = "select * from studijni_obory where id = ?";
        try {
            JdbcObor obor = simpleJdbcTemplate.queryForObject(sql, ParameterizedBeanPropertyRowMapper.newInstance(JdbcObor.class), id);
            obor.setStudiumDao(this);
            obor.setTemaDao(_temaDao);
            return obor;
        } catch(EmptyResultDataAccessException ex) {
            return null;
        }
    }

    /**
     * Missing ids yield null, as in getObor.
     */
    public Program getProgram(int id) {
        String sql = "select * from studijni_programy where id = ?";
        try {
            JdbcProgram program = simpleJdbcTemplate.queryForObject(sql, ParameterizedBeanPropertyRowMapper.newInstance(JdbcProgram.class), id);
            program.setStudiumDao(this);
            return program;
        } catch(EmptyResultDataAccessException ex) {
            return null;
        }
    }

    /**
     * Missing ids yield null, as in getObor.
     */
    public Predmet getPredmet(int id) {
        String sql = "select * from studijni_predmety where id = ?";
        try {
            JdbcPredmet predmet = simpleJdbcTemplate.queryForObject(sql, ParameterizedBeanPropertyRowMapper.newInstance(JdbcPredmet.class), id);
            predmet.setStudiumDao(this);
            return predmet;
        } catch(EmptyResultDataAccessException ex) {
            return null;
        }
    }

    public List<Obor> getOboryDleProgramu(Program program) {
        return getOboryDleProgramu(program, false);
    }

    /**
     * Only the program's id is used, as the fk_program parameter. The program must not be null,
     * since getId is called on it directly.
     */
    public List<Obor> getOboryDleProgramu(Program program, boolean vcetneNeaktivnich) {
        String sql = "select * from studijni_obory as obor where fk_program=? " + (vcetneNeaktivnich ? "" : " and obor.aktivni=1 ") + "order by obor.zkratka";
        List<JdbcObor> jdbclst = simpleJdbcTemplate.query(sql, ParameterizedBeanPropertyRowMapper.newInstance(JdbcObor.class), program.getId());
        List<Obor> lst = new ArrayList<Obor>();
        for(JdbcObor obor : jdbclst) {
            obor.setStudiumDao(this);
            obor.setTemaDao(_temaDao);
            lst.add(obor);
        }
        return lst;
    }
    
    /**
     * A new field is inserted and its generated id is written back onto the object, so a second
     * save of the same object becomes an update as long as isNovyZaznam follows the id. The update
     * rewrites names, abbreviation and program but leaves aktivni unchanged.
     */
    public void ulozObor(Obor obor) {
        if(obor.isNovyZaznam()) {
            obor.setId(oborInsert.executeAndReturnKey(getOborParameterSource(obor)).intValue());
        } else {
            String sql = "update studijni_obory set nazev_cz=:nazev_cz, nazev_en=:nazev_en, zkratka=:zkratka, fk_program=:fk_program where id=:id";
            simpleJdbcTemplate.update(sql, getOborParameterSource(obor));
        }
    }

    /**
     * Maps field properties to named parameters matching the column names. When no program is set,
     * fk_program is stored as 0, not NULL.
     */
    private MapSqlParameterSource getOborParameterSource(Obor obor) {
        return new MapSqlParameterSource()
            .addValue("id", obor.getId())
            .addValue("nazev_cz", obor.getNazevCz())
            .addValue("nazev_en", obor.getNazevEn())
            .addValue("zkratka", obor.getZkratka())
            .addValue("fk_program", obor.getProgram() != null ? obor.getProgram().getId() : new Integer(0));
    }

    /**
     * Same insert-or-update choice as ulozObor. The update writes only the listed columns, so
     * aktivni is not touched by a save.
     */
    public void ulozPredmet(Predmet predmet) {
        if(predmet.isNovyZaznam()) {
            predmet.setId(predmetInsert.executeAndReturnKey(getPredmetParameterSource(predmet)).intValue());
        } else {
            String sql = "update studijni_predmety set nazev_cz=:nazev_cz, url=:url, zkratka=:zkratka, rok=:rok, semestr=:semestr, je_vyucovan=:je_vyucovan where id=:id";
            simpleJdbcTemplate.update(sql, getPredmetParameterSource(predmet));
        }
    }

    /**
     * Booleans are stored as integers: a course that is taught gets je_vyucovan 1, otherwise 0.
     */
    private MapSqlParameterSource getPredmetParameterSource(Predmet predmet) {
        return new MapSqlParameterSource()
            .addValue("id", predmet.getId())
            .addValue("nazev_cz", predmet.getNazevCz())
            .addValue("url", predmet.getUrl())
            .addValue("zkratka", predmet.getZkratka())
            .addValue("rok", predmet.getRok())
            .addValue("semestr", predmet.getSemestr())
            .addValue("je_vyucovan", predmet.isJeVyucovan() ? 1 : 0);
    }

    /**
     * Same insert-or-update choice as ulozObor, applied to the programs table.
     */
    public void ulozProgram(Program program) {
        if(program.isNovyZaznam()) {
            program.setId(programInsert.executeAndReturnKey(getProgramParameterSource(program)).intValue());
        } else {
            String sql = "update studijni_programy set nazev_cz=:nazev_cz, nazev_en=:nazev_en, zkratka=:zkratka, je_prezencni=:je_prezencni where id=:id";
            simpleJdbcTemplate.update(sql, getProgramParameterSource(program));
        }
    }

    /**
     * je_prezencni is stored as 1 when the program is full-time (isJePrezencni true) and 0
     * otherwise.
     */
    private MapSqlParameterSource getProgramParameterSource(Program program) {
        return new MapSqlParameterSource()
            .addValue("id", program.getId())
            .addValue("nazev_cz", program.getNazevCz())
            .addValue("nazev_en", program.getNazevEn())
            .addValue("zkratka", program.getZkratka())
            .addValue("je_prezencni", program.isJePrezencni() ? 1 : 0);
    }

    /**
     * Deletes only the field's own row; the shown code does not remove link rows in
     * studijni_predmet_obor that point to it.
     */
    public void smazObor(Obor obor) {
        String sql = "delete from studijni_obory where id=?";
        simpleJdbcTemplate.update(sql, obor.getId());
    }

    /**
     * Deletes only the course's row; link rows in studijni_vyucuje and studijni_predmet_obor are
     * not touched here.
     */
    public void smazPredmet(Predmet predmet) {
        String sql = "delete from studijni_predmety where id=?";
        simpleJdbcTemplate.update(sql, predmet.getId());
    }

    /**
     * Deletes only the program's row; fields whose fk_program points to it are left as they are.
     */
    public void smazProgram(Program program) {
        String sql = "delete from studijni_programy where id=?";
        simpleJdbcTemplate.update(sql, program.getId());
    }

    /**
     * Soft delete: the row stays, but the default list methods and inactive-filtered joins stop
     * returning it. An update on an unknown id simply changes no rows.
     */
    public void deaktivujObor(Obor obor) {
        String sql = "update studijni_obory set aktivni=0 where id=?";
        simpleJdbcTemplate.update(sql, obor.getId());
    }

    public void deaktivujProgram(Program program) {
        String sql = "update studijni_programy set aktivni=0 where id=?";
        simpleJdbcTemplate.update(sql, program.getId());
    }

    public void deaktivujPredmet(Predmet predmet) {
        String sql = "update studijni_predmety set aktivni=0 where id=?";
        simpleJdbcTemplate.update(sql, predmet.getId());
    }
    
    public List<VyukaPredmetu> getVyukaPredmetuDleOsoby(Osoba osoba) {
        return getVyukaPredmetuDleOsoby(osoba, false);
    }

    /**
     * Starts from the teaching link table for one person and pulls the course columns plus the
     * lecturer flag. With the flag false, the aktivni condition on the joined course also drops
     * link rows that have no matching course.
     */
    public List<VyukaPredmetu> getVyukaPredmetuDleOsoby(Osoba osoba, boolean vcetneNeaktivnich) {
        String sql = "select predmet.*, vyuka.je_prednasejicim " +
                "from studijni_vyucuje as vyuka " +
                "left join studijni_predmety as predmet on vyuka.fk_predmet=predmet.id " + 
                "where vyuka.fk_osoba=? " + (vcetneNeaktivnich ? "" : " and predmet.aktivni=1 ") + "order by predmet.zkratka";
        // Custom row mapper: each row becomes a VyukaPredmetu whose course is bean-mapped from the
        // same row, since the course columns and je_prednasejicim share one result set.
        List<VyukaPredmetu> jdbclst = simpleJdbcTemplate.query(sql, new ParameterizedRowMapper<VyukaPredmetu>() {
            public VyukaPredmetu mapRow(ResultSet rs, int rowNum) throws SQLException {
                VyukaPredmetu vyukaPredmetu = new VyukaPredmetu();
                ParameterizedBeanPropertyRowMapper<JdbcPredmet> pb = ParameterizedBeanPropertyRowMapper.newInstance(JdbcPredmet.class);
                vyukaPredmetu.setPredmet(pb.mapRow(rs, rowNum));
                // The lecturer flag is true only for the stored value 1; 0, and any other number,
                // read as false.
                vyukaPredmetu.setVyucujiciJePrednasejici(rs.getInt("je_prednasejicim") == 1);
                return vyukaPredmetu;
            }
        }, osoba.getId());
        List<VyukaPredmetu> lst = new ArrayList<VyukaPredmetu>();
        // The person is not read from the database; the caller's object is attached to every
        // entry. The cast holds because the mapper above always builds JdbcPredmet instances.
        for(VyukaPredmetu vyukaPredmetu : jdbclst) {
            vyukaPredmetu.setVyucujici(osoba);
            ((JdbcPredmet)vyukaPredmetu.getPredmet()).setStudiumDao(this);
            lst.add(vyukaPredmetu);
        }
        return lst;
    }

    public List<VyukaPredmetu> getVyukaPredmetuDlePredmetu(Predmet predmet) {
        return getVyukaPredmetuDlePredmetu(predmet, false);
    }

    /**
     * Mirror of the per-person query: starts from a course, joins persons, filters on the person's
     * aktivni flag, and sorts by surname and then first name.
     */
    public List<VyukaPredmetu> getVyukaPredmetuDlePredmetu(Predmet predmet, boolean vcetneNeaktivnich) {
        String sql = "select osoba.*, vyuka.je_prednasejicim " +
                "from studijni_vyucuje as vyuka " +
                "left join studijni_osoby as osoba on vyuka.fk_osoba=osoba.id " + 
                "where vyuka.fk_predmet=? " + (vcetneNeaktivnich ? "" : " and osoba.aktivni=1 ") + "order by osoba.prijmeni, osoba.jmeno";
        List<VyukaPredmetu> jdbclst = simpleJdbcTemplate.query(sql, new ParameterizedRowMapper<VyukaPredmetu>() {
            public VyukaPredmetu mapRow(ResultSet rs, int rowNum) throws SQLException {
                VyukaPredmetu vyukaPredmetu = new VyukaPredmetu();
                ParameterizedBeanPropertyRowMapper<JdbcOsoba> pb = ParameterizedBeanPropertyRowMapper.newInstance(JdbcOsoba.class);
                vyukaPredmetu.setVyucujici(pb.mapRow(rs, rowNum));
                vyukaPredmetu.setVyucujiciJePrednasejici(rs.getInt("je_prednasejicim") == 1);
                return vyukaPredmetu;
            }
        }, predmet.getId());
        List<VyukaPredmetu> lst = new ArrayList<VyukaPredmetu>();
        // The caller's course is attached to each entry. Each mapped person is a JdbcOsoba, so the
        // casts hold, and it receives this DAO plus all five injected DAOs.
        for(VyukaPredmetu vyukaPredmetu : jdbclst) {
            vyukaPredmetu.setPredmet(predmet);
            ((JdbcOsoba)vyukaPredmetu.getVyucujici()).setStudiumDao(this);
            ((JdbcOsoba)vyukaPredmetu.getVyucujici()).setOsobaDao(_osobaDao);
            ((JdbcOsoba)vyukaPredmetu.getVyucujici()).setUdalostDao(_udalostDao);
            ((JdbcOsoba)vyukaPredmetu.getVyucujici()).setVyzkumDao(_vyzkumDao);
            ((JdbcOsoba)vyukaPredmetu.getVyucujici()).setPublikaceDao(_publikaceDao);
            ((JdbcOsoba)vyukaPredmetu.getVyucujici()).setTemaDao(_temaDao);
            lst.add(vyukaPredmetu);
        }
        return lst;
    }

    public List<PredmetVOboru> getPredmetVOboruDleOboru(Obor obor) {
        return getPredmetVOboruDleOboru(obor, false);
    }

    /**
     * Lists the courses assigned to one field, each with its status text from the link table,
     * sorted by course abbreviation.
     */
    public List<PredmetVOboru> getPredmetVOboruDleOboru(Obor obor, boolean vcetneNeaktivnich) {
        String sql = "select predmet.*, po.status " +
                "from studijni_predmet_obor as po " +
                "left join studijni_predmety as predmet on po.fk_predmet=predmet.id " + 
                "where po.fk_obor=? " + (vcetneNeaktivnich ? "" : " and predmet.aktivni=1 ") + "order by predmet.zkratka";
        List<PredmetVOboru> jdbclst = simpleJdbcTemplate.query(sql, new ParameterizedRowMapper<PredmetVOboru>() {
            public PredmetVOboru mapRow(ResultSet rs, int rowNum) throws SQLException {
                PredmetVOboru predmetVOboru = new PredmetVOboru();
                ParameterizedBeanPropertyRowMapper<JdbcPredmet> pb = ParameterizedBeanPropertyRowMapper.newInstance(JdbcPredmet.class);
                JdbcPredmet predmet = pb.mapRow(rs, rowNum);
                predmetVOboru.setPredmet(predmet);
                predmetVOboru.setStatus(rs.getString("status"));
                return predmetVOboru;
            }
        }, obor.getId());
        List<PredmetVOboru> lst = new ArrayList<PredmetVOboru>();
        // Every entry gets the caller's field object, and only the course, a JdbcPredmet created
        // by the mapper, needs this DAO attached.
        for(PredmetVOboru predmetVOboru : jdbclst) {
            predmetVOboru.setObor(obor);
            ((JdbcPredmet)predmetVOboru.getPredmet()).setStudiumDao(this);
            lst.add(predmetVOboru);
        }
        return lst;
    }

    public List<PredmetVOboru> getPredmetVOboruDlePredmetu(Predmet predmet) {
        return getPredmetVOboruDlePredmetu(predmet, false);
    }

    /**
     * Inverse of getPredmetVOboruDleOboru: lists the fields that contain one course, each with the
     * link's status text, filtered on the field's aktivni flag.
     */
    public List<PredmetVOboru> getPredmetVOboruDlePredmetu(Predmet predmet, boolean vcetneNeaktivnich) {
        String sql = "select obor.*, po.status " +
                "from studijni_predmet_obor as po " +
                "left join studijni_obory as obor on po.fk_obor=obor.id " + 
                "where po.fk_predmet=? " + (vcetneNeaktivnich ? "" : " and obor.aktivni=1 ") + "order by obor.zkratka";
        List<PredmetVOboru> jdbclst = simpleJdbcTemplate.query(sql, new ParameterizedRowMapper<PredmetVOboru>() {
            public PredmetVOboru mapRow(ResultSet rs, int rowNum) throws SQLException {
                PredmetVOboru predmetVOboru = new PredmetVOboru();
                ParameterizedBeanPropertyRowMapper<JdbcObor> pb = ParameterizedBeanPropertyRowMapper.newInstance(JdbcObor.class);
                predmetVOboru.setObor(pb.mapRow(rs, rowNum));
                predmetVOboru.setStatus(rs.getString("status"));
                return predmetVOboru;
            }
        }, predmet.getId());
        List<PredmetVOboru> lst = new ArrayList<PredmetVOboru>();
        // The joined field is a JdbcObor, so it receives this DAO and the tema DAO, as fields
        // loaded elsewhere in this class do.
        for(PredmetVOboru predmetVOboru : jdbclst) {
            predmetVOboru.setPredmet(predmet);
            ((JdbcObor)predmetVOboru.getObor()).setStudiumDao(this);
            ((JdbcObor)predmetVOboru.getObor()).setTemaDao(_temaDao);
            lst.add(predmetVOboru);
        }
        return lst;
    }

    /**
     * Both the person and the course must already have ids, since only their ids are stored. The
     * lecturer flag is written as 1 or 0.
     */
    public void pridejVyucujicihoPredmetu(VyukaPredmetu vyuka) {
        simpleJdbcTemplate.update("insert into studijni_vyucuje(fk_osoba,fk_predmet,je_prednasejicim) values(?,?,?)", 
                vyuka.getVyucujici().getId(), vyuka.getPredmet().getId(), vyuka.isVyucujiciJePrednasejici() ? 1 : 0);
    }

    /**
     * Removes every link row for this person and course pair; the lecturer flag plays no part in
     * the match.
     */
    public void odeberVyucujicihoPredmetu(VyukaPredmetu vyuka) {
        String sql = "delete from studijni_vyucuje where fk_osoba=? and fk_predmet=?";
        simpleJdbcTemplate.update(sql, vyuka.getVyucujici().getId(), vyuka.getPredmet().getId());
    }

    /**
     * Stores the link with its status text as given; the course and field must already be saved so
     * their ids exist.
     */
    public void pridejPredmetDoOboru(PredmetVOboru predmetVOboru) {
        simpleJdbcTemplate.update("insert into studijni_predmet_obor(fk_predmet,fk_obor,status) values(?,?,?)", 
                predmetVOboru.getPredmet().getId(), predmetVOboru.getObor().getId(), predmetVOboru.getStatus());
    }

    /**
     * Matches on the course and field ids only, so the status is ignored and all matching link
     * rows are removed.
     */
    public void odeberPredmetZOboru(PredmetVOboru predmetVOboru) {
        String sql = "delete from studijni_predmet_obor where fk_predmet=? and fk_obor=?";
        simpleJdbcTemplate.update(sql, predmetVOboru.getPredmet().getId(), predmetVOboru.getObor().getId());
    }

}
