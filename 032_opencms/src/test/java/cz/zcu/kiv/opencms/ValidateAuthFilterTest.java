/*
 * Starts a KDC, a self-signed keystore and Jetty on free HTTP and HTTPS ports once per class.
 * Requests go through an HttpClient that trusts only the keystore's certificate. Before each test,
 * alice logs in over HTTPS. The per-test cookies map acts as a browser's cookie jar: send puts it
 * into the Cookie header and stores every Set-Cookie of the reply. Each test then reads the
 * filter's decision from status codes, the vr cookie, headers and redirects. The tests cover
 * validation over HTTPS, passing over HTTP, a forged token, an expired validation and a request
 * with no session.
 */
package cz.zcu.kiv.opencms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpCookie;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.apache.kerby.kerberos.kerb.server.SimpleKdcServer;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.server.session.SessionHandler;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** ValidateAuthFilter in Jetty, as src/main/webapp/WEB-INF/web.xml declares it, after a Kerberos login. */
public class ValidateAuthFilterTest {

    private static SimpleKdcServer kdc;
    private static Server server;
    private static HttpClient client;
    /**
     * Built from the ports actually bound; the connectors come back in the order startServer added
     * them, so index 0 is HTTP and index 1 is HTTPS.
     */
    private static String http;
    private static String https;

    /** The cookies of the browser: JSESSIONID, st and vr. */
    private final Map<String, String> cookies = new HashMap<String, String>();

    @BeforeClass
    public static void start() throws Exception {
        SecureLoginExample.useSettings();
        File dir = Files.createTempDirectory("secure-login").toFile();
        kdc = SecureLoginExample.startKdc(dir);
        File keystore = SecureLoginExample.createKeystore(dir);
        server = SecureLoginExample.startServer(0, 0, keystore);
        http = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort();
        https = "https://localhost:" + ((ServerConnector) server.getConnectors()[1]).getLocalPort();

        // Trusts the same PKCS12 file the server uses, so the TLS handshake accepts the
        // self-signed certificate without touching the JVM's default trust.
        KeyStore trusted = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            trusted.load(in, SecureLoginExample.KEYSTORE_PASSWORD.toCharArray());
        }
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(trusted);
        SSLContext ssl = SSLContext.getInstance("TLS");
        // No key managers, so the client shows no certificate of its own; null also picks the
        // default random source.
        ssl.init(null, trust.getTrustManagers(), null);
        client = HttpClient.newBuilder().sslContext(ssl).build();
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
        kdc.stop();
    }

    @Before
    public void logIn() throws Exception {
        // The login must go over HTTPS, since LoginServlet refuses plain requests, and it must
        // leave both the session cookie and the secure token st.
        HttpResponse<String> login = send(https + "/login", "user=alice&password=secret");
        assertEquals(200, login.statusCode());
        assertTrue(cookies.containsKey("JSESSIONID") && cookies.containsKey("st"));
    }

    private HttpResponse<String> send(String url, String form) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(url));
        if (form != null) {
            request.header("Content-Type", "application/x-www-form-urlencoded")
                    .POST(HttpRequest.BodyPublishers.ofString(form));
        }
        StringBuilder header = new StringBuilder();
        for (Map.Entry<String, String> cookie : cookies.entrySet()) {
            // Joins pairs with "; "; HashMap order is arbitrary and nothing depends on it.
            header.append(header.length() == 0 ? "" : "; ").append(cookie.getKey()).append('=').append(cookie.getValue());
        }
        if (header.length() > 0) {
            request.header("Cookie", header.toString());
        }
        // Dropping vr before each request means that afterwards it holds only what this response
        // set, or null if the response set none.
        cookies.remove("vr");
        HttpResponse<String> response = client.send(request.build(), HttpResponse.BodyHandlers.ofString());
        for (String setCookie : response.headers().allValues("Set-Cookie")) {
            // Each Set-Cookie header is taken as a single cookie; a later one with the same name
            // overwrites the value.
            HttpCookie cookie = HttpCookie.parse(setCookie).get(0);
            cookies.put(cookie.getName(), cookie.getValue());
        }
        return response;
    }

    private HttpResponse<String> get(String url) throws Exception {
        return send(url, null);
    }

    @Test
    public void validatedOverHttpsAndPassedOverHttp() throws Exception {
        HttpResponse<String> secure = get(https + "/page");
        assertEquals(200, secure.statusCode());
        // A normal validation over HTTPS reports vr 0 and marks the page No-Cache.
        assertEquals("0", cookies.get("vr"));
        assertEquals("No-Cache", secure.headers().firstValue("Cache-Control").get());
        HttpResponse<String> plain = get(http + "/page");
        assertEquals(200, plain.statusCode());
        assertEquals("Page /page for alice over http", plain.body().trim());
    }

    @Test
    public void wrongSecureTokenIsAFaultAndTheNextRightOneIsOkAfterFault() throws Exception {
        // put returns the real token, which is kept so it can be restored after the forged request
        // is refused with vr 2.
        String token = cookies.put("st", "forged");
        assertEquals(403, get(https + "/page").statusCode());
        assertEquals("2", cookies.get("vr"));
        cookies.put("st", token);
        assertEquals(200, get(https + "/page").statusCode());
        // The right token after a fault passes with vr 1, not 0.
        assertEquals("1", cookies.get("vr"));
    }

    @Test
    public void expiredLoginOverHttpIsValidatedOverHttpsAndSentBack() throws Exception {
        SessionHandler sessions = ((WebAppContext) server.getHandler()).getSessionHandler();
        // Turns the cookie's value into the server-side session id, to reach the session directly.
        String id = sessions.getSessionIdManager().getId(cookies.get("JSESSIONID"));
        // Backdates the validation by 15000 ms, which the test expects to count as expired.
        sessions.getSession(id).setAttribute("USER_VALIDATED", Long.valueOf(System.currentTimeMillis() - 15000));

        HttpResponse<String> expired = get(http + "/page?x=1");
        assertEquals(302, expired.statusCode());
        // The Location names the fixed port 8443, not the bound one, so the test follows https
        // plus /validate itself.
        assertEquals("https://localhost:8443/validate", expired.headers().firstValue("Location").get());
        HttpResponse<String> validated = get(https + "/validate");
        assertEquals(302, validated.statusCode());
        assertEquals("0", cookies.get("vr"));
        // After validation the browser is sent back to the first HTTP URL, query included.
        assertEquals(http + "/page?x=1", validated.headers().firstValue("Location").get());
        assertEquals(200, get(http + "/page?x=1").statusCode());
    }

    @Test
    public void requestWithoutSessionPasses() throws Exception {
        // Clearing the jar drops the session, so the page sees a guest.
        cookies.clear();
        HttpResponse<String> guest = get(http + "/page");
        assertEquals(200, guest.statusCode());
        assertEquals("Page /page for a guest over http", guest.body().trim());
    }
}
