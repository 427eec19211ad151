/*
 * Reads, saves, deactivates and deletes three record kinds through Spring JDBC: topics
 * (studijni_prace_temata), work types (studijni_prace_typy) and final theses
 * (studijni_zaverecne_prace). Each list query adds " where aktivni=1" (or " and aktivni=1") unless
 * the caller asks for inactive rows too. Rows map to beans by column name. Topics and theses get
 * DAO references before they are handed out. Each save method chooses between insert and update
 * from isNovyZaznam(), and a shared parameter-source builder feeds both paths. The init method
 * must run before any other call, since every other member uses the template and inserts it
 * creates.
 */
package cz.zcu.kiv.db.dao.jdbc;

import cz.zcu.kiv.db.dao.OsobaDao;
import cz.zcu.kiv.db.dao.StudiumDao;
import cz.zcu.kiv.db.dao.TemaDao;
import cz.zcu.kiv.db.dao.jdbc.model.JdbcTema;
import cz.zcu.kiv.db.dao.jdbc.model.JdbcZaverecnaPrace;
import cz.zcu.kiv.db.model.osoby.Osoba;
import cz.zcu.kiv.db.model.studium.Obor;
import cz.zcu.kiv.db.model.studium.Tema;
import cz.zcu.kiv.db.model.studium.TypPrace;
import cz.zcu.kiv.db.model.studium.ZaverecnaPrace;

import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.simple.ParameterizedBeanPropertyRowMapper;
import org.springframework.jdbc.core.simple.SimpleJdbcInsert;
import org.springframework.jdbc.core.simple.SimpleJdbcTemplate;
import org.springframework.stereotype.Repository;

@Repository("temaDao")
public class TemaDaoImpl implements TemaDao {

	/**
	 * Built in init and shared by every query, update and delete here; it stays null until init
	 * has run.
	 */
	private SimpleJdbcTemplate simpleJdbcTemplate;

	/**
	 * Insert helpers, one per table, each told which column the database fills with the generated
	 * key; the third one writes final theses.
	 */
	private SimpleJdbcInsert temaInsert;
	private SimpleJdbcInsert typPraceInsert;
	private SimpleJdbcInsert udalostInsert;
	
	/**
	 * Handed to each loaded JdbcTema, together with _studiumDao and this DAO itself.
	 */
	@Autowired
	private OsobaDao _osobaDao;

	@Autowired
	private StudiumDao _studiumDao;
	
	/**
	 * Spring calls this autowired method with the data source, so the template and the three
	 * inserts exist before the first DAO call.
	 */
	@Autowired
    public void init(DataSource dataSource) {
		simpleJdbcTemplate = new SimpleJdbcTemplate(dataSource);
		
		temaInsert = new SimpleJdbcInsert(dataSource)
			.withTableName("studijni_prace_temata")
			  .usingGeneratedKeyColumns("ID");

		typPraceInsert = new SimpleJdbcInsert(dataSource)
			.withTableName("studijni_prace_typy")
			  .usingGeneratedKeyColumns("id");

		udalostInsert = new SimpleJdbcInsert(dataSource)
			.withTableName("studijni_zaverecne_prace")
			  .usingGeneratedKeyColumns("id");
	}
	
	/**
	 * Short form that lists only active topics.
	 */
	public List<Tema> getTemata() {
		return getTemata(false);
	}

	/**
	 * With vcetneNeaktivnich false the SQL becomes "select * from studijni_prace_temata  where
	 * aktivni=1 order by kdy_vypsano desc"; with true the filter drops and inactive topics are
	 * listed as well, newest kdy_vypsano first either way.
	 */
	public List<Tema> getTemata(boolean vcetneNeaktivnich) {
		String sql = "select * from studijni_prace_temata " + (vcetneNeaktivnich ? "" : " where aktivni=1")+ " order by kdy_vypsano desc";

		List<JdbcTema> jdbclst = simpleJdbcTemplate.query(sql,
				ParameterizedBeanPropertyRowMapper.newInstance(JdbcTema.class)

		);

		// Each mapped JdbcTema gets the osoba, studium and tema DAOs before it goes into the
		// returned list; an empty result gives an empty list.
		List<Tema> lst = new ArrayList<Tema>();
		for ( JdbcTema tema : jdbclst ) {
			tema.setOsobaDao(_osobaDao);
			tema.setStudiumDao(_studiumDao);
			tema.setTemaDao(this);
			lst.add(tema);
		}
		return 	lst;
	}
	public List<TypPrace> getTypyPrace() {
		return getTypyPrace(false);
	}

	/**
	 * Work types carry no DAO references, so the mapped list is returned as is, sorted by zkratka.
	 */
	public List<TypPrace> getTypyPrace(boolean vcetneNeaktivnich) {
		String sql = "select * from studijni_prace_typy " + (vcetneNeaktivnich ? "" : " where aktivni=1")+ " order by zkratka";
		return simpleJdbcTemplate.query(sql,
				ParameterizedBeanPropertyRowMapper.newInstance(TypPrace.class));
	}	
	
	public List<ZaverecnaPrace> getZaverecnePrace() {
		return getZaverecnePrace(false);
	}

	/**
	 * Theses are sorted by datum_obhajeno, newest first, and each one gets only this DAO.
	 */
	public List<ZaverecnaPrace> getZaverecnePrace(boolean vcetneNeaktivnich) {
		String sql = "select * from studijni_zaverecne_prace " + (vcetneNeaktivnich ? "" : " where aktivni=1")+ " order by datum_obhajeno desc";
		List<JdbcZaverecnaPrace> jdbclst = simpleJdbcTemplate.query(sql,
				ParameterizedBeanPropertyRowMapper.newInstance(JdbcZaverecnaPrace.class));

		List<ZaverecnaPrace> lst = new ArrayList<ZaverecnaPrace>();
		for ( JdbcZaverecnaPrace prace : jdbclst ) {
			prace.setTemaDao(this);
			lst.add(prace);
		}
		return 	lst;
	}


	/**
	 * Looks up one topic by primary key and wires it the same way as the list methods.
	 */
	public Tema getTema(int id) {
		String sql = "select * from studijni_prace_temata where id = ?";
        try {
			JdbcTema tema = simpleJdbcTemplate.queryForObject(sql,
					ParameterizedBeanPropertyRowMapper.newInstance(JdbcTema.class), id);

			tema.setOsobaDao(_osobaDao);
			tema.setStudiumDao(_studiumDao);
			tema.setTemaDao(this);
			return tema;
		} catch(EmptyResultDataAccessException ex) {
			// No matching row makes queryForObject throw EmptyResultDataAccessException, which
			// turns into a null result that callers must check.
			return null;
		}
	}
	
	/**
	 * Returns null when no work type has this id.
	 */
	public TypPrace getTypPrace(int id) {
		String sql = "select * from studijni_prace_typy where id = ?";
        try {
			return simpleJdbcTemplate.queryForObject(sql,
					ParameterizedBeanPropertyRowMapper.newInstance(TypPrace.class), id);
		} catch(EmptyResultDataAccessException ex) {
			return null;
		}
	}

	/**
	 * Returns null when no thesis has this id; a thesis that is found gets this DAO before it is
	 * returned.
	 */
	public ZaverecnaPrace getZaverecnaPrace(int id) {
		String sql = "select * from studijni_zaverecne_prace where id = ?";
        try {
			JdbcZaverecnaPrace prace = simpleJdbcTemplate.queryForObject(sql,
					ParameterizedBeanPropertyRowMapper.newInstance(JdbcZaverecnaPrace.class), id);
			prace.setTemaDao(this);
			return prace;
			
		} catch(EmptyResultDataAccessException ex) {
			return null;
		}
	}

	/**
	 * Saves a topic in place: a new one is inserted and its object gets the generated id, while an
	 * existing one has all its columns overwritten by id.
	 */
	public void ulozTema(Tema tema) {
		if ( tema.isNovyZaznam() ){
			// The generated key comes back as a Number and is narrowed to int.
			tema.setId(temaInsert.executeAndReturnKey(getTemaParameterSource(tema)).intValue());
		}else{
			// Named parameters here match the keys of getTemaParameterSource. A placeholder added
			// here without a matching key there makes the update fail.
			String sql = "update studijni_prace_temata set " +
				"nazev_cz=:nazev_cz, " +
				"nazev_en=:nazev_en, " +
				"popis_cz=:popis_cz, " +
				"popis_en=:popis_en, " +
				"url=:url, " +
				"je_externi=:je_externi, " +
				"ext_vedouci=:ext_vedouci, " +
				"pro_akad_rok=:pro_akad_rok, " +
				"kdy_vypsano=:kdy_vypsano, " +
				"kdy_aktualizovano=:kdy_aktualizovano, " +
				"kdy_zverejnit=:kdy_zverejnit, " +
				"kdy_rezervovano=:kdy_rezervovano, " +
				"je_prideleno=:je_prideleno, " +
				"datum_dokonceno=:datum_dokonceno, " +
				"komu_zadano_jmeno=:komu_zadano_jmeno, " +
				"komu_zadano_oscislo=:komu_zadano_oscislo, " +
				"komu_zadano_email=:komu_zadano_email, " +
				"autor_zaznamu=:autor_zaznamu, " +
				"fk_garant=:fk_garant," +
				"fk_typ_prace=:fk_typ_prace, " +
				"fk_obor=:fk_obor" +
				" where id=:id";
			simpleJdbcTemplate.update(sql, getTemaParameterSource(tema));
		}

	}
	
	/**
	 * Booleans are stored as 1 or 0. A missing garant, type or obor is written as 0 in its
	 * foreign-key column, not as null.
	 */
	private MapSqlParameterSource getTemaParameterSource(Tema tema){
		return new MapSqlParameterSource()
		.addValue("id", tema.getId())
		.addValue("nazev_cz", tema.getNazevCz())
		.addValue("popis_cz", tema.getPopisCz())
		.addValue("nazev_en", tema.getNazevEn())
		.addValue("popis_en", tema.getPopisEn())
		.addValue("url", tema.getUrl())
		.addValue("je_externi", tema.isJeExterni() ? 1 : 0)
		.addValue("ext_vedouci", tema.getExtVedouci())
		.addValue("pro_akad_rok", tema.getProAkadRok())
		.addValue("kdy_vypsano", tema.getKdyVypsano())
		.addValue("kdy_aktualizovano", tema.getKdyAktualizovano())
		.addValue("kdy_zverejnit", tema.getKdyZverejit())
		.addValue("kdy_rezervovano", tema.getKdyRezervovano())
		.addValue("je_prideleno", tema.isJePrideleno() ? 1 : 0)
		.addValue("datum_dokonceno", tema.getDatumDokonceno())
		.addValue("komu_zadano_jmeno", tema.getKomuZadanoJmeno())
		.addValue("komu_zadano_oscislo", tema.getKomuZadanoOsCislo())
		.addValue("komu_zadano_email", tema.getKomuZadanoEmail())
		.addValue("autor_zaznamu", tema.getZaznamEditor())
		.addValue("fk_garant", tema.getGarant() != null ? tema.getGarant().getId().intValue() : 0)
		.addValue("fk_typ_prace", tema.getTypPrace() != null ? tema.getTypPrace().getId().intValue() : 0)
		.addValue("fk_obor", tema.getObor() != null ? tema.getObor().getId().intValue() : 0);
		
	}

	/**
	 * Same insert-or-update choice as ulozTema. Only the names, zkratka and je_zaverecna_prace can
	 * change on update.
	 */
	public void ulozTypPrace(TypPrace typ) {
		if ( typ.isNovyZaznam() ){
			typ.setId(typPraceInsert.executeAndReturnKey(getTypPraceParameterSource(typ)).intValue());
		}else{
			String sql = "update studijni_prace_typy set " +
				"nazev_cz=:nazev_cz, " +
				"nazev_en=:nazev_en, " +
				"zkratka=:zkratka, " +
				"je_zaverecna_prace=:je_zaverecna_prace" +
				" where id=:id";

			simpleJdbcTemplate.update(sql, getTypPraceParameterSource(typ));
		}
	}
	
	/**
	 * je_zaverecna_prace is stored as 1 or 0.
	 */
	private MapSqlParameterSource getTypPraceParameterSource(TypPrace typ){
		return new MapSqlParameterSource()
		.addValue("id", typ.getId())
		.addValue("nazev_cz", typ.getNazevCz())
		.addValue("nazev_en", typ.getNazevEn())
		.addValue("zkratka", typ.getZkratka())
		.addValue("je_zaverecna_prace", typ.isJeZaverecnaPrace() ? 1 : 0);
	}

	/**
	 * On update only fk_tema, datum_obhajeno and autor_zaznamu are rewritten.
	 */
	public void ulozZaverecnouPraci(ZaverecnaPrace prace) {
		if ( prace.isNovyZaznam() ){
			prace.setId(udalostInsert.executeAndReturnKey(getZaverecnaPraceParameterSource(prace)).intValue());
		}else{
			String sql = "update studijni_zaverecne_prace set " +
				"fk_tema=:fk_tema, " +
				"datum_obhajeno=:datum_obhajeno, " +
				"autor_zaznamu=:autor_zaznamu" +
				" where id=:id";
			simpleJdbcTemplate.update(sql, getZaverecnaPraceParameterSource(prace));
		}
	}

	/**
	 * A thesis without a topic is saved with fk_tema 0.
	 */
	private MapSqlParameterSource getZaverecnaPraceParameterSource(ZaverecnaPrace prace) {
		return new MapSqlParameterSource()
		.addValue("id", prace.getId())
		.addValue("fk_tema", prace.getTema() != null ? prace.getTema().getId().intValue() : 0 )
		.addValue("datum_obhajeno", prace.getDatumObhajeno())
		.addValue("autor_zaznamu", prace.getZaznamEditor());
	}

	/**
	 * Removes the row for good. deaktivujTema only hides it from the default lists.
	 */
	public void smazTema(Tema tema) {
		String sql = "delete from studijni_prace_temata where id=?";
		simpleJdbcTemplate.update(sql,
				tema.getId());
	}

	/**
	 * Deletes the work type row by id.
	 */
	public void smazTypPrace(TypPrace typ) {
		String sql = "delete from studijni_prace_typy where id=?";
		simpleJdbcTemplate.update(sql,
				typ.getId());
	}

	/**
	 * Deletes the thesis row by id.
	 */
	public void smazZaverecnouPrace(ZaverecnaPrace prace) {
		String sql = "delete from studijni_zaverecne_prace where id=?";
		simpleJdbcTemplate.update(sql,
				prace.getId());
	}
	
	
	public List<Tema> getTemataDleOsoby(Osoba osoba) {
		return getTemataDleOsoby(osoba, false);
	}
	/**
	 * Filters on fk_garant equal to the person's id. With the default flag the result keeps only
	 * active topics, newest first, and each one is wired with the DAOs.
	 */
	public List<Tema> getTemataDleOsoby(Osoba osoba, boolean vcetneNeaktivnich) {
		String sql = "select * from studijni_prace_temata where fk_garant=?" + (vcetneNeaktivnich ? "" : " and aktivni=1")+ " order by kdy_vypsano desc";

		List<JdbcTema> jdbclst = simpleJdbcTemplate.query(sql,
				ParameterizedBeanPropertyRowMapper.newInstance(JdbcTema.class),
				osoba.getId()

		);

		List<Tema> lst = new ArrayList<Tema>();
		for ( JdbcTema tema : jdbclst ) {
			tema.setOsobaDao(_osobaDao);
			tema.setStudiumDao(_studiumDao);
			tema.setTemaDao(this);
			lst.add(tema);
		}
		return 	lst;
		
	}


	public List<Tema> getTemataDleOboru(Obor obor) {
		return getTemataDleOboru(obor, false);
	}
	/**
	 * Same as the garant query, but matches fk_obor against the field's id.
	 */
	public List<Tema> getTemataDleOboru(Obor obor, boolean vcetneNeaktivnich) {
		String sql = "select * from studijni_prace_temata where fk_obor=?" + (vcetneNeaktivnich ? "" : " and aktivni=1")+ " order by kdy_vypsano desc";

		List<JdbcTema> jdbclst = simpleJdbcTemplate.query(sql,
				ParameterizedBeanPropertyRowMapper.newInstance(JdbcTema.class),
				obor.getId()

		);

		List<Tema> lst = new ArrayList<Tema>();
		for ( JdbcTema tema : jdbclst ) {
			tema.setOsobaDao(_osobaDao);
			tema.setStudiumDao(_studiumDao);
			tema.setTemaDao(this);
			lst.add(tema);
		}
		return 	lst;
		
	}

	
	public List<Tema> getTemataDleTypu(TypPrace typ) {
		return getTemataDleTypu(typ, false);
	}
	/**
	 * Same as the garant query, but matches fk_typ_prace against the work type's id.
	 */
	public List<Tema> getTemataDleTypu(TypPrace typ, boolean vcetneNeaktivnich) {
		String sql = "select * from studijni_prace_temata where fk_typ_prace=?" + (vcetneNeaktivnich ? "" : " and aktivni=1")+ " order by kdy_vypsano desc";

		List<JdbcTema> jdbclst = simpleJdbcTemplate.query(sql,
				ParameterizedBeanPropertyRowMapper.newInstance(JdbcTema.class),
				typ.getId()

		);

		List<Tema> lst = new ArrayList<Tema>();
		for ( JdbcTema tema : jdbclst ) {
			tema.setOsobaDao(_osobaDao);
			tema.setStudiumDao(_studiumDao);
			tema.setTemaDao(this);
			lst.add(tema);
		}
		return 	lst;
				
	}

	/**
	 * Sets aktivni to 0 and keeps the row, so getTema still finds it while the default lists skip
	 * it.
	 */
	public void deaktivujTema(Tema tema) {

		String sql = "update studijni_prace_temata set "
		+ "aktivni=0"
		+ " where id=?";
		simpleJdbcTemplate.update(sql, 
				tema.getId());
		
	}

	/**
	 * Hides the work type from getTypyPrace() and keeps it reachable by id.
	 */
	public void deaktivujTypPrace(TypPrace typ) {

		String sql = "update studijni_prace_typy set "
		+ "aktivni=0"
		+ " where id=?";
		simpleJdbcTemplate.update(sql, 
				typ.getId());
		
	}

	/**
	 * Hides the thesis from getZaverecnePrace() and keeps it reachable by id.
	 */
	public void deaktivujZaverecnouPraci(ZaverecnaPrace prace) {

		String sql = "update studijni_zaverecne_prace set "
		+ "aktivni=0"
		+ " where id=?";
		simpleJdbcTemplate.update(sql, 
				prace.getId());
		
	}


}
