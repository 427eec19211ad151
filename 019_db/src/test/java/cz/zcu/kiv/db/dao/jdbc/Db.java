/*
 * Gives the DAO tests one shared Spring context of the JDBC DAOs, over a database that is wiped
 * and reloaded from schema.sql on first use, plus a helper that checks list membership by id. The
 * static context also marks that setup has run. Later calls, from any test class or instance, skip
 * the reset and only look up a bean, so rows written by earlier tests stay in the database.
 */
package cz.zcu.kiv.db.dao.jdbc;

import cz.zcu.kiv.db.model.ZakladniEntita;

import java.util.List;

import javax.sql.DataSource;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;

/**
 * The DAOs wired as a caller wires them, over the MariaDB that the setting {@code kiv.db.url}
 * (system property, else the environment's {@code KIV_DB_URL}) names; the schema is loaded
 * afresh from the main resources once per run.
 */
final class Db {

    private static AnnotationConfigApplicationContext context;

    private Db() {
    }

    static synchronized <T> T dao(Class<T> type) {
        if (context == null) {
            // The system property wins. The environment variable is only its default, and when
            // both are null a local default URL is used.
            String url = System.getProperty("kiv.db.url", System.getenv("KIV_DB_URL"));
            DataSource dataSource = new DriverManagerDataSource(
                    url != null ? url : "jdbc:mariadb://localhost:3306/kiv?user=kiv&password=kiv");
            JdbcTemplate jdbc = new JdbcTemplate(dataSource);
            // Views are dropped first because information_schema.tables also lists views, and
            // "drop table" fails on a view.
            List<String> views = jdbc.queryForList("select table_name from information_schema.views"
                    + " where table_schema=database()", String.class);
            for (String view : views) {
                jdbc.execute("drop view " + view);
            }
            List<String> tables = jdbc.queryForList("select table_name from information_schema.tables"
                    + " where table_schema=database()", String.class);
            for (String table : tables) {
                jdbc.execute("drop table " + table);
            }
            new ResourceDatabasePopulator(new ClassPathResource("cz/zcu/kiv/db/schema.sql")).execute(dataSource);

            // The data source is registered before scan and refresh, so it already exists as the
            // bean "dataSource" when refresh creates the scanned beans.
            context = new AnnotationConfigApplicationContext();
            context.getBeanFactory().registerSingleton("dataSource", dataSource);
            context.scan("cz.zcu.kiv.db.dao.jdbc");
            context.refresh();
        }
        return context.getBean(type);
    }

    /**
     * Casts each element to ZakladniEntita and calls id.equals, so id must not be null. An empty
     * list gives false; ids [3, 7] with id 7 give true.
     */
    static boolean containsId(List<?> entities, Integer id) {
        for (Object entity : entities) {
            if (id.equals(((ZakladniEntita) entity).getId())) {
                return true;
            }
        }
        return false;
    }
}
