package cz.zcu.kiv.opencms;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.UUID;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.kerby.kerberos.kerb.server.SimpleKdcServer;
import org.eclipse.jetty.server.HttpConfiguration;
import org.eclipse.jetty.server.HttpConnectionFactory;
import org.eclipse.jetty.server.SecureRequestCustomizer;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.util.ssl.SslContextFactory;
import org.eclipse.jetty.webapp.WebAppContext;
import org.opencms.main.CmsException;

/**
 * The host's part, for the README's example and the tests: a KDC (Apache Kerby) on loopback that knows the user
 * alice/secret, and an embedded Jetty on localhost (HTTP and HTTPS) whose web application is
 * src/main/webapp (web.xml declares ValidateAuthFilter) with a trivial page and a login servlet.
 * The login servlet stands in for OpenCms's secure login: it checks the password with
 * CmsKerberosAuthentization and sets the session attributes and the secure-token cookie the filter checks.
 * Run it from the module's folder (paths are relative to it), with the settings of src/main/config.
 */
public class SecureLoginExample {

    /** As in src/main/config/krb5.conf. */
    static final int KDC_PORT = 60088;

    /**
     * Protects the generated keystore. The tests use it to load that keystore as their trust
     * store.
     */
    static final String KEYSTORE_PASSWORD = "changeit";

    public static void main(String[] args) throws Exception {
        // Before any login, so JAAS and Kerberos read the files of src/main/config.
        useSettings();
        File dir = Files.createTempDirectory("secure-login").toFile();
        startKdc(dir);
        File keystore = createKeystore(dir);
        // Fixed ports here; the tests pass 0 instead.
        Server server = startServer(8080, 8443, keystore);
        System.out.println("KDC on localhost:" + KDC_PORT + " (user alice, password secret);"
                + " pages on http://localhost:8080/ and https://localhost:8443/ (keystore " + keystore + ")");
        // Blocks until the server stops.
        server.join();
    }

    /** The JAAS entry and the Kerberos settings a deployment gives, unless the command line names others. */
    static void useSettings() {
        // Set only when absent, so a -D on the command line wins.
        if (System.getProperty("java.security.auth.login.config") == null) {
            System.setProperty("java.security.auth.login.config", "src/main/config/jaas.conf");
        }
        if (System.getProperty("java.security.krb5.conf") == null) {
            System.setProperty("java.security.krb5.conf", "src/main/config/krb5.conf");
        }
    }

    static SimpleKdcServer startKdc(File dir) throws Exception {
        SimpleKdcServer kdc = new SimpleKdcServer();
        // The KDC keeps its files in this folder.
        kdc.setWorkDir(dir);
        kdc.setKdcHost("localhost");
        kdc.setKdcRealm("EXAMPLE.COM");
        // TCP only, on KDC_PORT, which must match the port in krb5.conf.
        kdc.setAllowUdp(false);
        kdc.setKdcTcpPort(KDC_PORT);
        kdc.init();
        kdc.start();
        kdc.createPrincipal("alice", "secret");
        return kdc;
    }

    /** A self-signed certificate for localhost, made with the JDK's keytool. */
    static File createKeystore(File dir) throws IOException, InterruptedException {
        File keystore = new File(dir, "localhost.p12");
        // Uses the keytool of the running JDK, so none is needed on PATH. The SAN entry lets
        // clients verify the certificate for localhost, which is valid for 30 days. inheritIO
        // shows keytool's output on this console.
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-keystore", keystore.getPath(), "-storetype", "PKCS12", "-storepass", KEYSTORE_PASSWORD,
                "-alias", "localhost", "-keyalg", "RSA", "-dname", "CN=localhost", "-ext", "SAN=dns:localhost",
                "-validity", "30").inheritIO().start();
        // waitFor blocks until keytool exits; any nonzero exit code counts as failure.
        if (keytool.waitFor() != 0) {
            throw new IOException("keytool failed");
        }
        return keystore;
    }

    /** Starts Jetty on localhost; port 0 takes a free port. */
    static Server startServer(int httpPort, int httpsPort, File keystore) throws Exception {
        Server server = new Server();
        ServerConnector http = new ServerConnector(server);
        // Both connectors listen on localhost only.
        http.setHost("localhost");
        http.setPort(httpPort);
        SslContextFactory.Server ssl = new SslContextFactory.Server();
        ssl.setKeyStorePath(keystore.getPath());
        ssl.setKeyStorePassword(KEYSTORE_PASSWORD);
        HttpConfiguration httpsConfig = new HttpConfiguration();
        // Marks requests from the HTTPS connector as secure, so isSecure() is true there.
        // LoginServlet refuses requests where it is false.
        httpsConfig.addCustomizer(new SecureRequestCustomizer());
        ServerConnector https = new ServerConnector(server, ssl, new HttpConnectionFactory(httpsConfig));
        https.setHost("localhost");
        https.setPort(httpsPort);
        server.addConnector(http);
        server.addConnector(https);

        // Relative to the working folder, hence running from the module's folder.
        WebAppContext webapp = new WebAppContext("src/main/webapp", "/");
        // the session goes on over HTTP after a login over HTTPS
        webapp.getSessionHandler().setSecureRequestOnly(false);
        // /login goes to the login servlet; every other path falls to the page servlet.
        webapp.addServlet(new ServletHolder(new LoginServlet()), "/login");
        webapp.addServlet(new ServletHolder(new PageServlet()), "/");
        server.setHandler(webapp);
        server.start();
        return server;
    }

    /** Stand-in for OpenCms's secure login: POST user and password over HTTPS. */
    static class LoginServlet extends HttpServlet {

        private static final long serialVersionUID = 1L;

        @Override
        protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws IOException {
            // Checked before the password is read, so a login over plain HTTP never reaches the
            // KDC.
            if (!req.isSecure()) {
                resp.sendError(HttpServletResponse.SC_FORBIDDEN, Messages.get().getBundle().key(
                        Messages.SECURE_LOGIN_UNSECURE_LOGIN_NOT_ALLOWED));
                return;
            }
            String user = req.getParameter("user");
            try {
                new CmsKerberosAuthentization().authenticate(
                        new CmsKerberosAuthentizationRequest(user, req.getParameter("password")));
            } catch (CmsKerberosAuthenticationException e) {
                // Refused credentials answer 401.
                resp.sendError(HttpServletResponse.SC_UNAUTHORIZED, Messages.get().getBundle().key(
                        Messages.ERR_KERBEROS_AUTHENTIZATION_FAILED));
                return;
            } catch (CmsException e) {
                // Other failures, such as configuration errors, answer 500 with their message.
                resp.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, e.getLocalizedMessage());
                return;
            }
            // A fresh random token for each login, kept in the session and sent as cookie st; the
            // filter compares the two.
            String token = UUID.randomUUID().toString();
            HttpSession session = req.getSession(true);
            session.setAttribute("USER_NAME", user);
            // Login time in milliseconds. In ValidateAuthFilterTest, a value 15 seconds old
            // already counts as expired.
            session.setAttribute("USER_VALIDATED", Long.valueOf(System.currentTimeMillis()));
            session.setAttribute("SECURE_TOKEN_PROVIDED", token);
            Cookie cookie = new Cookie("st", token);
            // Browsers send st only over HTTPS.
            cookie.setSecure(true);
            cookie.setPath("/");
            resp.addCookie(cookie);
            resp.getWriter().println("Logged in as " + user);
        }
    }

    /** The trivial page behind the filter. */
    static class PageServlet extends HttpServlet {

        private static final long serialVersionUID = 1L;

        @Override
        protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
            // With false, a guest's request creates no session.
            HttpSession session = req.getSession(false);
            Object user = session == null ? null : session.getAttribute("USER_NAME");
            resp.setContentType("text/plain");
            resp.getWriter().println("Page " + req.getRequestURI() + " for " + (user == null ? "a guest" : user)
                    + " over " + req.getScheme());
        }
    }
}
