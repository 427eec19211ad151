/*
 * Opens a JDBC connection at the db.url system property, falling back to in-memory H2, and checks
 * that it answers within one second.
 */
package demo;

import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;

import org.junit.Test;

public class DatabaseConnectionTest {
    @Test
    public void connects() throws Exception {
        try (Connection connection = DriverManager.getConnection(System.getProperty("db.url", "jdbc:h2:mem:greetings"))) {
            assertTrue(connection.isValid(1));
        }
    }
}
