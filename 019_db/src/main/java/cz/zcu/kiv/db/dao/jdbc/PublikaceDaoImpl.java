package cz.zcu.kiv.db.dao.jdbc;

import cz.zcu.kiv.db.dao.PublikaceDao;

import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.simple.SimpleJdbcTemplate;
import org.springframework.stereotype.Repository;

@Repository("publikaceDao")
public class PublikaceDaoImpl implements PublikaceDao {

    /**
     * SimpleJdbcTemplate for executing metods.
     */
    private SimpleJdbcTemplate simpleJdbcTemplate;

    /**
     * Initial method for Spring.
     * SimpleJdbcTemplate class is created here, after autowire it to DAO implementation.
     * @param dataSource provides connection to database.
     */
    @Autowired
    public void init(DataSource dataSource){
        this.simpleJdbcTemplate = new SimpleJdbcTemplate(dataSource);

    }


}
