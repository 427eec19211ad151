/*
 * Spring JDBC repository for persons and for three kinds of lookup records: memberships
 * (clenstvi), activities (aktivity) and positions (pozice). Each kind lives in its own personal_*
 * table, and persons are linked to them through the join tables personal_clenstvi_osob,
 * personal_aktivity_osob and personal_funkce. init must run before any other method, because it
 * builds the shared template and the four inserters from the DataSource. Every object loaded here
 * gets a reference back to this DAO, and persons also get the five other autowired DAOs. Save
 * methods insert or update depending on isNovyZaznam. Deactivation sets aktivni=0 instead of
 * deleting the row, and the list queries filter on that flag.
 */
package cz.zcu.kiv.db.dao.jdbc;

import cz.zcu.kiv.db.dao.OsobaDao;
import cz.zcu.kiv.db.dao.PublikaceDao;
import cz.zcu.kiv.db.dao.StudiumDao;
import cz.zcu.kiv.db.dao.TemaDao;
import cz.zcu.kiv.db.dao.UdalostDao;
import cz.zcu.kiv.db.dao.VyzkumDao;
import cz.zcu.kiv.db.dao.jdbc.model.JdbcAktivita;
import cz.zcu.kiv.db.dao.jdbc.model.JdbcClenstvi;
import cz.zcu.kiv.db.dao.jdbc.model.JdbcOsoba;
import cz.zcu.kiv.db.dao.jdbc.model.JdbcPozice;
import cz.zcu.kiv.db.model.osoby.Aktivita;
import cz.zcu.kiv.db.model.osoby.Clenstvi;
import cz.zcu.kiv.db.model.osoby.Osoba;
import cz.zcu.kiv.db.model.osoby.Pozice;

import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;
import org.springframework.jdbc.core.simple.ParameterizedBeanPropertyRowMapper;
import org.springframework.jdbc.core.simple.SimpleJdbcInsert;
import org.springframework.jdbc.core.simple.SimpleJdbcTemplate;
import org.springframework.stereotype.Repository;

/**
 * JDBC implementation of osobaDao interface. 
 */
@Repository("osobaDao")
public class OsobaDaoImpl implements OsobaDao {

    /**
     * SimpleJdbcTemplate for executing metods.
     */
    private SimpleJdbcTemplate simpleJdbcTemplate;
    /**
     * Jdbc insert instance for table personal_osoby.
     */
    private SimpleJdbcInsert osobaInsert;
    /**
     * Jdbc insert instance for table personal_clenstvi.
     */
    private SimpleJdbcInsert clenstviInsert;
    /**
     * Jdbc insert instance for table personal_pozice.
     */
    private SimpleJdbcInsert poziceInsert;
    /**
     * Jdbc insert instance for table personal_aktivity.
     */
    private SimpleJdbcInsert aktivitaInsert;

    /**
     * Autowired DAOs, handed over to the loaded persons.
     */
    @Autowired
    private TemaDao _temaDao;
    @Autowired
    private UdalostDao _udalostDao;
    @Autowired
    private VyzkumDao _vyzkumDao;
    @Autowired
    private PublikaceDao _publikaceDao;
    @Autowired
    private StudiumDao _studiumDao;

    /**
     * Initial method for Spring.
     * SimpleJdbcTemplate class is created here, after autowire it to DAO implementation.
     * @param dataSource provides connection to database.
     */
    @Autowired
    public void init(DataSource dataSource){
        // The template and all four inserters are built from the same DataSource, so reads and
        // writes go through the same connections.
        this.simpleJdbcTemplate = new SimpleJdbcTemplate(dataSource);

        //inserty spravne napojene na tabulky v db
        osobaInsert = new SimpleJdbcInsert(dataSource).withTableName("personal_osoby").usingGeneratedKeyColumns("id");
        // Each inserter leaves the generated id column out of its insert statement and hands back
        // the database-assigned key from executeAndReturnKey. The save methods rely on that
        // returned key to give new objects their id.
        clenstviInsert = new SimpleJdbcInsert(dataSource).withTableName("personal_clenstvi").usingGeneratedKeyColumns("id");
        poziceInsert = new SimpleJdbcInsert(dataSource).withTableName("personal_pozice").usingGeneratedKeyColumns("id");
        aktivitaInsert = new SimpleJdbcInsert(dataSource).withTableName("personal_aktivity").usingGeneratedKeyColumns("id");        
    }

    @Override
    public Osoba getOsoba(int id) {
        // No aktivni filter is applied, so a deactivated person can still be loaded by id.
        String sql="select * from personal_osoby where id=?";
        try{
            // The row mapper fills JdbcOsoba bean properties from columns with matching names,
            // with underscore column names matched to camelCase properties. queryForObject expects
            // exactly one row: none throws the exception caught below, and more than one throws an
            // uncaught size exception.
            JdbcOsoba osoba = simpleJdbcTemplate.queryForObject(
                    sql,
                    ParameterizedBeanPropertyRowMapper.newInstance(JdbcOsoba.class),id);

            // The same six setter calls appear in every method here that returns persons. A new
            // dependency on JdbcOsoba has to be added in all four of those places, or some loaded
            // persons would lack it.
            osoba.setOsobaDao(this);
            osoba.setTemaDao(_temaDao);
            osoba.setUdalostDao(_udalostDao);
            osoba.setStudiumDao(_studiumDao);
            osoba.setVyzkumDao(_vyzkumDao);
            osoba.setPublikaceDao(_publikaceDao);
            return osoba;
        }catch(EmptyResultDataAccessException ex){
            // A null return means no row has this id. Callers must check for null instead of
            // catching an exception.
            return null;
        }
    }

    @Override
    public Clenstvi getClenstvi(int id) {
        String sql="select * from personal_clenstvi where id=?";
        try{
            JdbcClenstvi clenstvi = simpleJdbcTemplate.queryForObject(
                    sql,
                    ParameterizedBeanPropertyRowMapper.newInstance(JdbcClenstvi.class),id);
            // Memberships, activities and positions receive only this DAO, not the five other DAOs
            // that persons get.
            clenstvi.setOsobaDao(this);
            return clenstvi;
        }catch(EmptyResultDataAccessException ex){
            return null;
        }
    }

    @Override
    public Aktivita getAktivita(int id) {
        String sql="select * from personal_aktivity where id=?";
        try{
            JdbcAktivita aktivita = simpleJdbcTemplate.queryForObject(
                    sql,
                    ParameterizedBeanPropertyRowMapper.newInstance(JdbcAktivita.class),id);
            // Same not-found handling as getOsoba: an empty result becomes null.
            aktivita.setOsobaDao(this);
            return aktivita;
        }catch(EmptyResultDataAccessException ex){
            return null;
        }
    }

    @Override
    public Pozice getPozice(int id) {
        String sql="select * from personal_pozice where id=?";
        try{
            JdbcPozice pozice = simpleJdbcTemplate.queryForObject(
                    sql,
                    ParameterizedBeanPropertyRowMapper.newInstance(JdbcPozice.class),id);
             // Same not-found handling: null means no position row has this id.
             pozice.setOsobaDao(this);
             return pozice;
        }catch(EmptyResultDataAccessException ex){
            return null;
        }
    }

    @Override
    public List<Osoba> getOsoby() {
        // The parameterless overload always leaves inactive persons out.
        return getOsoby(false);
    }

    @Override
    public List<Osoba> getOsoby(boolean vcetneNeaktivnich) {
        // Only fixed fragments are concatenated, and the id-based methods bind their values as ?
        // parameters. With false the statement is "select * from personal_osoby where aktivni=1
        // order by prijmeni,jmeno"; with true the where clause disappears. Results are sorted by
        // surname, then first name.
        String sql = "select * from personal_osoby"+(vcetneNeaktivnich?"":" where aktivni=1")
                +" order by prijmeni,jmeno";

        // With no matching rows, query returns an empty list, so this method returns an empty list
        // and never null.
        List<JdbcOsoba> jdbclst = simpleJdbcTemplate.query(
                sql,
                ParameterizedBeanPropertyRowMapper.newInstance(JdbcOsoba.class));

        // A List<JdbcOsoba> cannot be returned as a List<Osoba> under Java generics, so each
        // element is wired and copied into a new list.
        List<Osoba> lst = new ArrayList<Osoba>();
        for(JdbcOsoba osoba:jdbclst){
            osoba.setOsobaDao(this);
            osoba.setTemaDao(_temaDao);
            osoba.setUdalostDao(_udalostDao);
            osoba.setStudiumDao(_studiumDao);
            osoba.setVyzkumDao(_vyzkumDao);
            osoba.setPublikaceDao(_publikaceDao);
            lst.add(osoba);
        }
        return lst;
    }

    @Override
    public List<Clenstvi> getClenstvi() {
        return getClenstvi(false);
    }

    @Override
    public List<Clenstvi> getClenstvi(boolean vcetneNeaktivnich) {
        // Memberships are sorted by their razeni column instead of by name.
        String sql = "select * from personal_clenstvi"+(vcetneNeaktivnich?"":" where aktivni=1")
                +" order by razeni";

        List<JdbcClenstvi> jdbclst = simpleJdbcTemplate.query(
                sql,
                ParameterizedBeanPropertyRowMapper.newInstance(JdbcClenstvi.class));

        List<Clenstvi> lst = new ArrayList<Clenstvi>();
        for(JdbcClenstvi c:jdbclst){
            c.setOsobaDao(this);
            lst.add(c);
        }
        return lst;
    }

    @Override
    public List<Aktivita> getAktivity() {
        return getAktivity(false);
    }

    @Override
    public List<Aktivita> getAktivity(boolean vcetneNeaktivnich) {
        // Activities are sorted by razeni, matching how memberships and positions are ordered.
        String sql = "select * from personal_aktivity"+(vcetneNeaktivnich?"":" where aktivni=1")
                +" order by razeni";

        List<JdbcAktivita> jdbclst = simpleJdbcTemplate.query(
                sql,
                ParameterizedBeanPropertyRowMapper.newInstance(JdbcAktivita.class));

        List<Aktivita> lst = new ArrayList<Aktivita>();
        for(JdbcAktivita a:jdbclst){
            a.setOsobaDao(this);
            lst.add(a);
        }
        return lst;
    }

    @Override
    public List<Pozice> getPozice() {
        return getPozice(false);
    }

    @Override
    public List<Pozice> getPozice(boolean vcetneNeaktivnich) {
        // Positions use the same aktivni filter and razeni ordering as the other lookup lists.
        String sql = "select * from personal_pozice"+(vcetneNeaktivnich?"":" where aktivni=1")
                +" order by razeni";

        List<JdbcPozice> jdbclst = simpleJdbcTemplate.query(
                sql,
                ParameterizedBeanPropertyRowMapper.newInstance(JdbcPozice.class));

        List<Pozice> lst = new ArrayList<Pozice>();
        for(JdbcPozice p:jdbclst){
            p.setOsobaDao(this);
            lst.add(p);
        }
        return lst;
    }

    @Override
    public List<Aktivita> getAktivityDleOsoby(Osoba osoba) {
        return getAktivityDleOsoby(osoba, false);
    }

    @Override
    public List<Aktivita> getAktivityDleOsoby(Osoba osoba, boolean vcetneNeaktivnich) {
        // The ternary supplies the space before "order by": false gives "... fk_osoba=? and
        // a.aktivni=1 order by a.razeni", and true gives "... fk_osoba=? order by a.razeni".
        // Because the join is a left join, a link row whose activity no longer exists yields an
        // all-null activity when inactive rows are included. The aktivni=1 condition drops such
        // rows.
        String sql = "select a.* from personal_aktivity_osob as ao left join personal_aktivity as a"
                +" on a.id=ao.fk_aktivita where ao.fk_osoba=?"
                +(vcetneNeaktivnich?" ":" and a.aktivni=1 ")
                +"order by a.razeni";

        List<JdbcAktivita> jdbclst = simpleJdbcTemplate.query(
                sql,
                ParameterizedBeanPropertyRowMapper.newInstance(JdbcAktivita.class),osoba.getId());

        List<Aktivita> lst = new ArrayList<Aktivita>();
        for(JdbcAktivita aj:jdbclst){
            aj.setOsobaDao(this);
            lst.add(aj);
        }
        return lst;
    }

    @Override
    public List<Clenstvi> getClenstviDleOsoby(Osoba osoba) {
        return getClenstviDleOsoby(osoba, false);
    }

    @Override
    public List<Clenstvi> getClenstviDleOsoby(Osoba osoba, boolean vcetneNeaktivnich) {
        // The same query shape as the activity lookup, using the membership join table and razeni
        // order. It has the same left-join and spacing behaviour.
        String sql = "select c.* from personal_clenstvi_osob as co left join personal_clenstvi as c"
                +" on c.id=co.fk_clenstvi where co.fk_osoba=?"
                +(vcetneNeaktivnich?" ":" and c.aktivni=1 ")
                +"order by c.razeni";

        List<JdbcClenstvi> jdbclst = simpleJdbcTemplate.query(
                sql,
                ParameterizedBeanPropertyRowMapper.newInstance(JdbcClenstvi.class),osoba.getId());

        List<Clenstvi> lst = new ArrayList<Clenstvi>();
        for(JdbcClenstvi cj:jdbclst){
            cj.setOsobaDao(this);
            lst.add(cj);
        }
        return lst;
    }

    @Override
    public List<Pozice> getPoziceDleOsoby(Osoba osoba) {
        return getPoziceDleOsoby(osoba, false);
    }

    @Override
    public List<Pozice> getPoziceDleOsoby(Osoba osoba, boolean vcetneNeaktivnich) {
        // Person-to-position links are stored in personal_funkce, not in a table named after
        // positions. The join uses its fk_pozice and fk_osoba columns.
        String sql = "select p.* from personal_funkce as f left join personal_pozice as p"
                +" on p.id=f.fk_pozice where f.fk_osoba=?"
                +(vcetneNeaktivnich?" ":" and p.aktivni=1 ")
                +"order by p.razeni";

        List<JdbcPozice> jdbclst = simpleJdbcTemplate.query(
                sql,
                ParameterizedBeanPropertyRowMapper.newInstance(JdbcPozice.class),osoba.getId());

        List<Pozice> lst = new ArrayList<Pozice>();
        for(JdbcPozice pj:jdbclst){
            pj.setOsobaDao(this);
            lst.add(pj);
        }
        return lst;
    }

    @Override
    public List<Osoba> getOsobyDleClenstvi(Clenstvi clenstvi) {
        return getOsobyDleClenstvi(clenstvi, false);
    }

    @Override
    public List<Osoba> getOsobyDleClenstvi(Clenstvi clenstvi, boolean vcetneNeaktivnich) {
        // This is the reverse direction: links are filtered by membership id, and the joined
        // persons are sorted by surname and first name. Here the ternary adds no trailing space,
        // because the appended fragment already begins with one.
        String sql = "select o.* from personal_clenstvi_osob as co left join personal_osoby as o"
                +" on co.fk_osoba=o.id where co.fk_clenstvi=?"
                +(vcetneNeaktivnich?"":" and o.aktivni=1")+" order by o.prijmeni,o.jmeno";

        // Links pointing to a missing person produce an all-null person only when inactive persons
        // are included, because o.aktivni=1 removes them otherwise.
        List<JdbcOsoba> jdbclst = simpleJdbcTemplate.query(
                sql,
                ParameterizedBeanPropertyRowMapper.newInstance(JdbcOsoba.class),clenstvi.getId());

        List<Osoba> lst = new ArrayList<Osoba>();
        for(JdbcOsoba osoba:jdbclst){
            osoba.setOsobaDao(this);
            osoba.setTemaDao(_temaDao);
            osoba.setUdalostDao(_udalostDao);
            osoba.setStudiumDao(_studiumDao);
            osoba.setVyzkumDao(_vyzkumDao);
            osoba.setPublikaceDao(_publikaceDao);
            lst.add(osoba);
        }
        return lst;
    }

    @Override
    public List<Osoba> getOsobyDleAktivity(Aktivita aktivita) {
        return getOsobyDleAktivity(aktivita, false);
    }

    @Override
    public List<Osoba> getOsobyDleAktivity(Aktivita aktivita, boolean vcetneNeaktivnich) {
        // This lists persons linked to an activity through personal_aktivity_osob, with the same
        // inactive filtering and ordering as the membership variant.
        String sql = "select o.* from personal_aktivity_osob as ao left join personal_osoby as o"
                +" on ao.fk_osoba=o.id where ao.fk_aktivita=?"
                +(vcetneNeaktivnich?"":" and o.aktivni=1")+" order by o.prijmeni,o.jmeno";

        List<JdbcOsoba> jdbclst = simpleJdbcTemplate.query(
                sql,
                ParameterizedBeanPropertyRowMapper.newInstance(JdbcOsoba.class),aktivita.getId());

        List<Osoba> lst = new ArrayList<Osoba>();
        for(JdbcOsoba osoba:jdbclst){
            osoba.setOsobaDao(this);
            osoba.setTemaDao(_temaDao);
            osoba.setUdalostDao(_udalostDao);
            osoba.setStudiumDao(_studiumDao);
            osoba.setVyzkumDao(_vyzkumDao);
            osoba.setPublikaceDao(_publikaceDao);
            lst.add(osoba);
        }
        return lst;
    }

    @Override
    public List<Osoba> getOsobyDlePozice(Pozice pozice) {
        return getOsobyDlePozice(pozice, false);
    }

    @Override
    public List<Osoba> getOsobyDlePozice(Pozice pozice, boolean vcetneNeaktivnich) {
        // This lists persons holding a position, again through personal_funkce, bound by the
        // position's id.
        String sql = "select o.* from personal_funkce as f left join personal_osoby as o"
                +" on f.fk_osoba=o.id where f.fk_pozice=?"
                +(vcetneNeaktivnich?"":" and o.aktivni=1")+" order by o.prijmeni,o.jmeno";

        List<JdbcOsoba> jdbclst = simpleJdbcTemplate.query(
                sql,
                ParameterizedBeanPropertyRowMapper.newInstance(JdbcOsoba.class),pozice.getId());

        List<Osoba> lst = new ArrayList<Osoba>();
        for(JdbcOsoba osoba:jdbclst){
            osoba.setOsobaDao(this);
            osoba.setTemaDao(_temaDao);
            osoba.setUdalostDao(_udalostDao);
            osoba.setStudiumDao(_studiumDao);
            osoba.setVyzkumDao(_vyzkumDao);
            osoba.setPublikaceDao(_publikaceDao);
            lst.add(osoba);
        }
        return lst;
    }

    @Override
    public void ulozOsobu(Osoba osoba) {
        // A new record is inserted and its generated key is written back through setId. After
        // that, a later save of the same object should take the update path instead of inserting a
        // duplicate, provided isNovyZaznam reflects the assigned id.
        if(osoba.isNovyZaznam()){
            SqlParameterSource param = getOsobaParameterSource(osoba);
            Number val = osobaInsert.executeAndReturnKey(param);
            osoba.setId(val.intValue());
        }
        else{
            // The named parameters must match the keys built in getOsobaParameterSource. The
            // aktivni column is not in the set list, so saving a deactivated person does not
            // reactivate it.
            String sql = "update personal_osoby set login=:login, titul_pred=:titul_pred, jmeno=:jmeno,"+
                    " prijmeni=:prijmeni, titulZa=:titulZa, je_nyni_clenem=:je_nyni_clenem, email=:email,"+
                    " telefon=:telefon, kancelar=:kancelar,"+
                    "url=:url, zivotopis_cz=:zivotopis_cz, zivotopis_en=:zivotopis_en, uredni_hodiny=:uredni_hodiny,"+
                    " je_externi=:je_externi, ext_pracoviste_cz=:ext_pracoviste_cz," +
                    "ext_pracoviste_en=:ext_pracoviste_en, fk_skolitel=:fk_skolitel where id=:id";
            SqlParameterSource param = getOsobaParameterSource(osoba);
            simpleJdbcTemplate.update(sql, param);
        }
    }

    /**
     * Vygeneruje MapSQLParemeterSource pro personal_osoby tabulku.
     * @param osoba osoba.
     * @return MapSqlParameterSource.
     */
    private MapSqlParameterSource getOsobaParameterSource(Osoba osoba){
        // The same map serves both the update statement, as named parameters, and osobaInsert,
        // where keys are matched to personal_osoby column names. Renaming a key therefore changes
        // both paths. For example, a supervisor with id 7 stores fk_skolitel 7, and no supervisor
        // stores 0.
        MapSqlParameterSource result = new MapSqlParameterSource()
            .addValue("id",osoba.getId())
            .addValue("login",osoba.getLogin())
            .addValue("titul_pred", osoba.getTitulPred())
            .addValue("jmeno",osoba.getJmeno())
            .addValue("prijmeni",osoba.getPrijmeni())
            .addValue("titulZa",osoba.getTitulZa())
            //je_nyni_clenem se uklada jako 1/0
            .addValue("je_nyni_clenem",(osoba.isJeNyniClenem()?1:0))
            .addValue("email",osoba.getEmail())
            .addValue("telefon",osoba.getTelefon())
            .addValue("kancelar",osoba.getKancelar())
            .addValue("url",osoba.getUrl())
            .addValue("zivotopis_cz",osoba.getZivotopisCz())
            .addValue("zivotopis_en",osoba.getZivotopisEn())
            .addValue("uredni_hodiny",osoba.getUredniHodiny())
            // je_externi se uklada jako 1/0
            .addValue("je_externi",(osoba.isJeExterni()?1:0))
            .addValue("ext_pracoviste_cz",osoba.getExtPracovisteCz())
            .addValue("ext_pracoviste_en",osoba.getExtPracovisteEn())
            // bez skolitele se uklada fk_skolitel = 0
            .addValue("fk_skolitel",(osoba.getSkolitel()!=null?osoba.getSkolitel().getId():new Integer(0)));
        return result;
    }


    @Override
    public void ulozAktivitu(Aktivita aktivita) {
        // The same insert-or-update choice as ulozOsobu. On insert the new key from
        // personal_aktivity is assigned to the object.
        if(aktivita.isNovyZaznam()){
            SqlParameterSource param = getAktivitaParameterSource(aktivita);
            Number val = aktivitaInsert.executeAndReturnKey(param);
            aktivita.setId(val.intValue());
        }
        else{
            // Only the names and the sort order are updated. The aktivni flag is left as it is.
            String sql = "update personal_aktivity set nazev_cz=:nazev_cz, nazev_en=:nazev_en," +
                    " razeni=:razeni where id=:id";
            SqlParameterSource param = getAktivitaParameterSource(aktivita);
            simpleJdbcTemplate.update(sql, param);
        }
    }

    /**
     * Vygeneruje MapSQLParemeterSource pro personal_aktivity tabulku.
     * @param aktivita aktivita.
     * @return MapSqlParameterSource.
     */
    private MapSqlParameterSource getAktivitaParameterSource(Aktivita aktivita){
        // The id entry is used by the update's where clause and by the deactivation statement. On
        // insert, the inserter leaves the id column out.
        MapSqlParameterSource result = new MapSqlParameterSource()
                .addValue("id", aktivita.getId())
                .addValue("nazev_cz",aktivita.getNazevCz())
                .addValue("nazev_en", aktivita.getNazevEn())
                .addValue("razeni",aktivita.getRazeni());
        return result;
    }

    @Override
    public void ulozClenstvi(Clenstvi clenstvi) {
        // This follows the same insert-or-update pattern against personal_clenstvi.
        if(clenstvi.isNovyZaznam()){
            SqlParameterSource param = getClenstviParameterSource(clenstvi);
            Number val = clenstviInsert.executeAndReturnKey(param);
            clenstvi.setId(val.intValue());
        }
        else{
            // Only nazev_cz, nazev_en and razeni change, so aktivni is preserved.
            String sql = "update personal_clenstvi set nazev_cz=:nazev_cz, nazev_en=:nazev_en," +
                    " razeni=:razeni where id=:id";
            SqlParameterSource param = getClenstviParameterSource(clenstvi);
            simpleJdbcTemplate.update(sql, param);
        }
    }

    /**
     * Vygeneruje MapSQLParemeterSource pro personal_clenstvi tabulku.
     * @param clenstvi clenstvi.
     * @return MapSqlParameterSource.
     */
    private MapSqlParameterSource getClenstviParameterSource(Clenstvi clenstvi){
        // These keys serve as both named parameters and insert column names for personal_clenstvi.
        MapSqlParameterSource result = new MapSqlParameterSource()
                .addValue("id", clenstvi.getId())
                .addValue("nazev_cz",clenstvi.getNazevCz())
                .addValue("nazev_en", clenstvi.getNazevEn())
                .addValue("razeni",clenstvi.getRazeni());
        return result;
    }

    @Override
    public void ulozPozici(Pozice pozice) {
        // This follows the same insert-or-update pattern against personal_pozice, and also stores
        // the descriptions.
        if(pozice.isNovyZaznam()){
            SqlParameterSource param = getPoziceParameterSource(pozice);
            Number val = poziceInsert.executeAndReturnKey(param);
            pozice.setId(val.intValue());
        }
        else{
            // Positions additionally update popis_cz and popis_en. aktivni is left untouched.
            String sql = "update personal_pozice set nazev_cz=:nazev_cz, nazev_en=:nazev_en," +
                    " popis_cz=:popis_cz, popis_en=:popis_en, razeni=:razeni where id=:id";
            SqlParameterSource param = getPoziceParameterSource(pozice);
            simpleJdbcTemplate.update(sql, param);
        }
    }

    /**
     * Vygeneruje MapSQLParemeterSource pro personal_pozice tabulku.
     * @param pozice pozice.
     * @return MapSqlParameterSource.
     */
    private MapSqlParameterSource getPoziceParameterSource(Pozice pozice){
        // These keys must match both the update placeholders and the personal_pozice column names.
        MapSqlParameterSource result = new MapSqlParameterSource()
                .addValue("id", pozice.getId())
                .addValue("nazev_cz",pozice.getNazevCz())
                .addValue("nazev_en", pozice.getNazevEn())
                .addValue("popis_cz",pozice.getPopisCz())
                .addValue("popis_en", pozice.getPopisEn())
                .addValue("razeni",pozice.getRazeni());
        return result;
    }

    @Override
    public void smazOsobu(Osoba osoba) {
        // This hard delete removes only the personal_osoby row. This statement does not touch the
        // person's rows in the join tables.
        String sql = "delete from personal_osoby where id=?";
        simpleJdbcTemplate.update(sql, osoba.getId());
    }

    @Override
    public void smazAktivitu(Aktivita aktivita) {
        // This is a hard delete of the activity row. Links in personal_aktivity_osob are not
        // touched by this statement.
        String sql = "delete from personal_aktivity where id=?";
        simpleJdbcTemplate.update(sql, aktivita.getId());
    }

    @Override
    public void smazClenstvi(Clenstvi clenstvi) {
        // This is a hard delete of the membership row only.
        String sql = "delete from personal_clenstvi where id=?";
        simpleJdbcTemplate.update(sql, clenstvi.getId());
    }

    @Override
    public void smazPozici(Pozice pozice) {
        // This is a hard delete of the position row only. personal_funkce links are left to the
        // database.
        String sql = "delete from personal_pozice where id=?";
        simpleJdbcTemplate.update(sql, pozice.getId());
    }

    @Override
    public void pridejAktivituOsobe(Aktivita aktivita, Osoba osoba) {
        // The arguments follow the column order, person id first and then activity id. Nothing
        // here checks for an existing link, so a repeated call either adds a second row, which
        // then shows up twice in the lookup lists, or fails on a database constraint.
        simpleJdbcTemplate.update("insert into personal_aktivity_osob(fk_osoba,fk_aktivita) values(?,?)",
                osoba.getId(),aktivita.getId());
    }

    @Override
    public void pridejClenstviOsobe(Clenstvi clenstvi, Osoba osoba) {
        // Inserts one person-membership link, with the same duplicate behaviour as
        // pridejAktivituOsobe.
        simpleJdbcTemplate.update("insert into personal_clenstvi_osob(fk_osoba,fk_clenstvi) values(?,?)",
                osoba.getId(),clenstvi.getId());
    }

    @Override
    public void pridejPoziciOsobe(Pozice pozice, Osoba osoba) {
        // Position links go into personal_funkce, with the person id first.
        simpleJdbcTemplate.update("insert into personal_funkce(fk_osoba,fk_pozice) values(?,?)",
                osoba.getId(),pozice.getId());
    }

    @Override
    public void deaktivujOsobu(Osoba osoba) {
        // This is a soft delete: the row stays, and getOsoba still finds it, but the list methods
        // skip it unless inactive rows are requested. The full parameter source is built, but only
        // :id is used.
        String sql = "update personal_osoby set aktivni=0 where id=:id";
        SqlParameterSource param = getOsobaParameterSource(osoba);
        simpleJdbcTemplate.update(sql, param);
    }

    @Override
    public void deaktivujClenstvi(Clenstvi clenstvi) {
        // Only the id from the parameter source is used. Other membership fields are not written.
        String sql = "update personal_clenstvi set aktivni=0 where id=:id";
        SqlParameterSource param = getClenstviParameterSource(clenstvi);
        simpleJdbcTemplate.update(sql, param);
    }

    @Override
    public void deaktivujAktivitu(Aktivita aktivita) {
        // Deactivates the activity. Lists for each person that exclude inactive rows then omit it.
        String sql = "update personal_aktivity set aktivni=0 where id=:id";
        SqlParameterSource param = getAktivitaParameterSource(aktivita);
        simpleJdbcTemplate.update(sql, param);
    }

    @Override
    public void deaktivujPozici(Pozice pozice) {
        // Deactivates the position without removing its personal_funkce links.
        String sql = "update personal_pozice set aktivni=0 where id=:id";
        SqlParameterSource param = getPoziceParameterSource(pozice);
        simpleJdbcTemplate.update(sql, param);
    }

    @Override
    public void odeberAktivituOsobe(Aktivita aktivita, Osoba osoba) {
        // The parameter order is activity and then person, matching the where clause. This is the
        // reverse of the insert order in pridejAktivituOsobe. Every matching link row is removed,
        // including duplicates.
        String sql = "delete from personal_aktivity_osob where fk_aktivita=? and fk_osoba=?";
        simpleJdbcTemplate.update(sql,aktivita.getId(), osoba.getId());
    }

    @Override
    public void odeberClenstviOsobe(Clenstvi clenstvi, Osoba osoba) {
        // Removes all links between this membership and person, with membership id first.
        String sql = "delete from personal_clenstvi_osob where fk_clenstvi=? and fk_osoba=?";
        simpleJdbcTemplate.update(sql,clenstvi.getId(), osoba.getId());
    }

    @Override
    public void odeberPoziciOsobe(Pozice pozice, Osoba osoba) {
        // Removes all position links for this pair from personal_funkce, with position id first.
        String sql = "delete from personal_funkce where fk_pozice=? and fk_osoba=?";
        simpleJdbcTemplate.update(sql,pozice.getId(), osoba.getId());
    }

}
