/*
 * Spring repository named vyzkumDao: it holds only a JDBC template, which its autowired init
 * builds from the data source, and it has no queries yet.
 */
package cz.zcu.kiv.db.dao.jdbc;

import cz.zcu.kiv.db.dao.VyzkumDao;

import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.simple.SimpleJdbcTemplate;
import org.springframework.stereotype.Repository;

@Repository("vyzkumDao")
public class VyzkumDaoImpl implements VyzkumDao {

	private SimpleJdbcTemplate simpleJdbcTemplate;

	@Autowired
    public void init(DataSource dataSource) {
		simpleJdbcTemplate = new SimpleJdbcTemplate(dataSource);
	}

	
}
