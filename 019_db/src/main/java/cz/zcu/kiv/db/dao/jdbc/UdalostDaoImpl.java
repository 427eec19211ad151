/*
 * Stores and loads events from the udalosti table through Spring JDBC. Rows map to JdbcUdalost
 * beans by column name, and each one gets the person DAO before it is returned. Lists can be
 * filtered by the responsible person or the contact person. They are limited to rows with
 * aktivni=1 unless the caller asks for inactive rows too, and are sorted by start date, newest
 * first. Saving inserts or updates depending on isNovyZaznam(). Deactivation hides a row, while
 * deletion removes it. init must run first, because it creates the template and the insert helper.
 */
package cz.zcu.kiv.db.dao.jdbc;

import cz.zcu.kiv.db.dao.OsobaDao;
import cz.zcu.kiv.db.dao.UdalostDao;
import cz.zcu.kiv.db.dao.jdbc.model.JdbcUdalost;
import cz.zcu.kiv.db.model.osoby.Osoba;
import cz.zcu.kiv.db.model.udalosti.Udalost;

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

@Repository("udalostDao")
public class UdalostDaoImpl implements UdalostDao {

	/**
	 * Both are created in init and stay null until it runs.
	 */
	private SimpleJdbcTemplate simpleJdbcTemplate;

	private SimpleJdbcInsert udalostInsert;
	
	/**
	 * Given to each loaded event.
	 */
	@Autowired
	private OsobaDao _osobaDao;
	
	@Autowired
    public void init(DataSource dataSource) {
		simpleJdbcTemplate = new SimpleJdbcTemplate(dataSource);

		udalostInsert = new SimpleJdbcInsert(dataSource)
		.withTableName("udalosti")
		  .usingGeneratedKeyColumns("id");
	}
	
	public List<Udalost> getUdalosti() {
		return getUdalosti(false);
	}

	/**
	 * The default false adds " where aktivni=1"; true returns every event, ordered by
	 * datum_zacatek descending.
	 */
	public List<Udalost> getUdalosti(boolean vcetneNeaktivnich) {
		String sql = "select * from udalosti " + (vcetneNeaktivnich ? "" : " where aktivni=1")+ " order by datum_zacatek desc";

		List<JdbcUdalost> jdbclst = simpleJdbcTemplate.query(sql,
				ParameterizedBeanPropertyRowMapper.newInstance(JdbcUdalost.class)

		);

		// Wires each mapped event with the person DAO; no rows gives an empty list.
		List<Udalost> lst = new ArrayList<Udalost>();
		for ( JdbcUdalost u : jdbclst ) {
			u.setOsobaDao(_osobaDao);
			lst.add(u);
		}
		return 	lst;

	}

	/**
	 * Returns null instead of throwing when no event has this id.
	 */
	public Udalost getUdalost(int id) {
		String sql = "select * from udalosti where id = ?";
        try {
			JdbcUdalost udalost = simpleJdbcTemplate.queryForObject(sql,
					ParameterizedBeanPropertyRowMapper.newInstance(JdbcUdalost.class), id);
			
			udalost.setOsobaDao(_osobaDao);
			return udalost;
		} catch(EmptyResultDataAccessException ex) {
			return null;
		}
	}
	
	public List<Udalost> getUdalostiDleOdpovedneOsoby(Osoba osoba) {
		return getUdalostiDleOdpovedneOsoby(osoba, false);
	}

	/**
	 * Matches fk_osoba against the person's id; the flag works as in getUdalosti.
	 */
	public List<Udalost> getUdalostiDleOdpovedneOsoby(Osoba osoba, boolean vcetneNeaktivnich) {
        String sql = "select * from udalosti where fk_osoba=?" + (vcetneNeaktivnich ? "" : " and aktivni=1")+ " order by datum_zacatek desc ";
        List<JdbcUdalost> jdbclst = simpleJdbcTemplate.query(sql,
				ParameterizedBeanPropertyRowMapper.newInstance(JdbcUdalost.class), osoba.getId()

		);

		List<Udalost> lst = new ArrayList<Udalost>();
		for ( JdbcUdalost u : jdbclst ) {
			u.setOsobaDao(_osobaDao);
			lst.add(u);
		}
		return 	lst;

	}

	public List<Udalost> getUdalostiDleKontaktniOsoby(Osoba osoba) {
		return getUdalostiDleKontaktniOsoby(osoba, false);
	}

	/**
	 * Matches fk_kontaktni_osoba instead, with the same filtering and order.
	 */
	public List<Udalost> getUdalostiDleKontaktniOsoby(Osoba osoba, boolean vcetneNeaktivnich) {
        String sql = "select * from udalosti where fk_kontaktni_osoba=?" + (vcetneNeaktivnich ? "" : " and aktivni=1")+ " order by datum_zacatek desc ";
        List<JdbcUdalost> jdbclst = simpleJdbcTemplate.query(sql,
				ParameterizedBeanPropertyRowMapper.newInstance(JdbcUdalost.class), osoba.getId()

		);

		List<Udalost> lst = new ArrayList<Udalost>();
		for ( JdbcUdalost u : jdbclst ) {
			u.setOsobaDao(_osobaDao);
			lst.add(u);
		}
		return 	lst;

	}
	
	
	
	/**
	 * A new event is inserted and gets its generated id, narrowed to int. An existing one is
	 * updated by id.
	 */
	public void ulozUdalost(Udalost udalost) {
		if ( udalost.isNovyZaznam() ){
			udalost.setId(udalostInsert.executeAndReturnKey(getUdalostParameterSource(udalost)).intValue());
		}else{
			// autor_zaznamu is not named in this statement, so that entry of the parameter source
			// is used only on insert.
			String sql = "update udalosti set " +
				"nazev_cz=:nazev_cz, " +
				"nazev_en=:nazev_en, " +
				"popis_cz=:popis_cz, " +
				"popis_en=:popis_en, " +
				"misto_cz=:misto_cz, " +
				"misto_en=:misto_en, " +
				"url=:url, " +
				"stala=:stala, " +
				"fk_osoba=:fk_osoba," +
				"fk_kontaktni_osoba=:fk_kontaktni_osoba, " +
				"datum_zacatek=:datum_zacatek" +
				" where id=:id";
			simpleJdbcTemplate.update(sql, getUdalostParameterSource(udalost));
		}
	}
	
	/**
	 * stala is stored as 1 or 0. A missing responsible or contact person is written as 0 in its
	 * foreign-key column.
	 */
	private MapSqlParameterSource getUdalostParameterSource(Udalost udalost){
		return new MapSqlParameterSource()
		.addValue("id", udalost.getId())
		.addValue("nazev_cz", udalost.getNazevCz())
		.addValue("popis_cz", udalost.getPopisCz())
		.addValue("misto_cz", udalost.getMistoCz())
		.addValue("nazev_en", udalost.getNazevEn())
		.addValue("popis_en", udalost.getPopisEn())
		.addValue("misto_en", udalost.getMistoEn())
		.addValue("url", udalost.getUrl())
		.addValue("stala", udalost.isStala() ? 1 : 0)
		.addValue("fk_osoba", udalost.getOdpovednaOsoba() != null ? udalost.getOdpovednaOsoba().getId() : new Integer(0))
		.addValue("fk_kontaktni_osoba", udalost.getKontaktniOsoba() != null ? udalost.getKontaktniOsoba().getId() : new Integer(0))

		.addValue("autor_zaznamu", udalost.getZaznamEditor())
		.addValue("datum_zacatek", udalost.getDatumZacatek());
	}


	/**
	 * Deletes the row. deaktivujUdalost keeps it and only sets aktivni to 0.
	 */
	public void smazUdalost(Udalost udalost) {
		String sql = "delete from udalosti where id=?";
		simpleJdbcTemplate.update(sql,
				udalost.getId());
	}

	/**
	 * After this, the event drops out of the default lists but getUdalost can still load it by id.
	 */
	public void deaktivujUdalost(Udalost udalost) {
			
			String sql = "update udalosti set "
			+ "aktivni=0"
			+ " where id=?";
			simpleJdbcTemplate.update(sql, 
					udalost.getId());
	}

	

}
