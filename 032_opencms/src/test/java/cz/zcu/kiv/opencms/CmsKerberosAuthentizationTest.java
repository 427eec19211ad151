/*
 * Runs CmsKerberosAuthentization against a loopback KDC that is started once per class and knows
 * alice/secret. The first test checks that the right password passes and a wrong one throws
 * CmsKerberosAuthenticationException. The second breaks the JAAS settings and expects each fault's
 * own exception class and message. The second test swaps the login-config system property and
 * resets the JAAS Configuration, then restores the original in finally, so the other test still
 * runs with working settings.
 */
package cz.zcu.kiv.opencms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;

import javax.security.auth.login.Configuration;

import org.apache.kerby.kerberos.kerb.server.SimpleKdcServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.opencms.main.CmsException;

/** CmsKerberosAuthentization against the KDC on loopback, with the settings of src/main/config. */
public class CmsKerberosAuthentizationTest {

    private static File dir;
    private static SimpleKdcServer kdc;

    @BeforeClass
    public static void startKdc() throws Exception {
        // Must run before the KDC and any login, so that the JAAS and krb5 paths are set; paths
        // given on the command line are kept.
        SecureLoginExample.useSettings();
        dir = Files.createTempDirectory("kdc").toFile();
        kdc = SecureLoginExample.startKdc(dir);
    }

    @AfterClass
    public static void stopKdc() throws Exception {
        kdc.stop();
    }

    private static void authenticate(String password) throws Exception {
        new CmsKerberosAuthentization().authenticate(new CmsKerberosAuthentizationRequest("alice", password));
    }

    @Test
    public void rightPasswordLogsInAndWrongOneIsRefused() throws Exception {
        // Must not throw: any exception here fails the test.
        authenticate("secret");
        try {
            authenticate("wrong");
            fail("a wrong password was accepted");
        } catch (CmsKerberosAuthenticationException e) {
            // refused
        }
    }

    @Test
    public void configurationErrorsGiveTheirExceptions() throws Exception {
        String settings = System.getProperty("java.security.auth.login.config");
        File other = new File(dir, "other.conf");
        // This file defines only the entry Other, so the entry KerbLC has no login module.
        Files.write(other.toPath(), "Other { com.sun.security.auth.module.Krb5LoginModule required; };".getBytes());
        try {
            useLoginConfig(other.getPath());
            assertFails(CmsKerbLoginModuleIsntSpecifiedException.class,
                    "No login module is configured for the JAAS entry \"KerbLC\".");
            // missing.conf is never written, so the configured file does not exist.
            useLoginConfig(new File(dir, "missing.conf").getPath());
            assertFails(CmsKerbLoginConfigFileDoesntExistException.class,
                    "The JAAS login configuration file (java.security.auth.login.config) does not exist.");
        } finally {
            useLoginConfig(settings);
        }
    }

    private static void useLoginConfig(String file) {
        System.setProperty("java.security.auth.login.config", file);
        // A null Configuration makes JAAS load again from the property on next use; without it the
        // cached configuration would stay in force.
        Configuration.setConfiguration(null);
    }

    private static void assertFails(Class<? extends CmsException> expected, String message) throws Exception {
        try {
            authenticate("secret");
            fail("no " + expected.getSimpleName());
        } catch (CmsException e) {
            // Compares exact classes, so a subclass of the expected exception fails.
            assertEquals(expected, e.getClass());
            assertEquals(message, e.getLocalizedMessage());
        }
    }
}
