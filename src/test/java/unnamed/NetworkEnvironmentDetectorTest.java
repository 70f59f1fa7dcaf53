package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.KeyStore;
import java.util.Collections;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The environment probes, against servers on 127.0.0.1:443 (the port the detector dials). */
@RunWith(RobolectricTestRunner.class)
public class NetworkEnvironmentDetectorTest {
    interface Handler { void handle(Socket s) throws Exception; }

    private final Application app = RuntimeEnvironment.getApplication();
    private final NetworkEnvironmentDetector detector = new NetworkEnvironmentDetector(app);
    /**
     * Captured at construction so tearDown can put back the process-wide default that tls(true)
     * replaces.
     */
    private final SSLContext oldContext = defaultContext();
    private ServerSocket server;

    private static SSLContext defaultContext() {
        try { return SSLContext.getDefault(); } catch (Exception e) { throw new RuntimeException(e); }
    }

    @After
    public void tearDown() throws Exception {
        SSLContext.setDefault(oldContext);
        // Frees port 443 for the next test's server.
        if (server != null) server.close();
    }

    /** Our self-signed "localhost" certificate; trusted as the device's store would, when asked. */
    static SSLContext tls(boolean trust) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        // The keystore holds both key and certificate, so one file serves as key store and trust
        // store.
        try (InputStream in = NetworkEnvironmentDetectorTest.class.getResourceAsStream("/ned-tls.p12")) { ks.load(in, "secret".toCharArray()); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
        kmf.init(ks, "secret".toCharArray());
        TrustManagerFactory tmf = TrustManagerFactory.getInstance("PKIX");
        tmf.init(ks);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        // Only setDefault makes the detector's connections trust this certificate. With trust
        // false the handshake fails.
        if (trust) SSLContext.setDefault(ctx);
        return ctx;
    }

    /** Listens on 127.0.0.1:443 (TLS when ctx is given) and answers one connection on a thread. */
    private void serve(SSLContext ctx, Handler handler) throws Exception {
        // One server per test. Later calls only add a handler, so the first ctx decides whether it
        // speaks TLS.
        if (server == null) {
            InetAddress lo = InetAddress.getByName("127.0.0.1");
            server = ctx == null ? new ServerSocket(443, 5, lo) : ctx.getServerSocketFactory().createServerSocket(443, 5, lo);
        }
        // With no handler nothing accepts, but connects still complete in the listen backlog of 5.
        if (handler == null) return;
        new Thread(() -> {
            // Each thread takes one connection and swallows its failures, so the test checks only
            // the client's result.
            try (Socket s = server.accept()) { handler.handle(s); } catch (Exception ignored) { }
        }).start();
    }

    private static String readRequest(InputStream in) throws Exception {
        StringBuilder sb = new StringBuilder();
        // Headers end at the first blank line. Each byte is read as a char, which holds for ASCII
        // only.
        for (int c; !sb.toString().endsWith("\r\n\r\n") && (c = in.read()) >= 0; ) sb.append((char) c);
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("Content-Length: (\\d+)").matcher(sb);
        // Then exactly Content-Length body bytes are read, so the whole request is consumed before
        // the reply.
        for (int n = m.find() ? Integer.parseInt(m.group(1)) : 0; n > 0; n--) sb.append((char) in.read());
        return sb.toString();
    }

    private static String sniff(Map signals) { return (String) signals.get("sniff"); }

    private static HttpResult get(String host) {
        return NetworkEnvironmentDetector.httpsRequest(null, host, "/ip", true, "GET", Collections.emptyMap(), new byte[0]);
    }

    @Test
    public void collectSignalsReportsProxyAndCaptureApps() throws Exception {
        // With no URL to probe, only local signals count, and none of them is strong.
        Map plain = detector.collectSignals(null);
        assertEquals(Boolean.FALSE, plain.get("strong"));
        assertTrue(sniff(plain).contains("nets:"));
        // A proxy in the JVM properties alone makes the result strong.
        System.setProperty("http.proxyHost", "proxy.test");
        try {
            Map proxied = detector.collectSignals(null);
            assertEquals(Boolean.TRUE, proxied.get("strong"));
            assertTrue(sniff(proxied).startsWith("proxy,"));
        } finally {
            // Cleared even on failure, so later tests see no proxy.
            System.clearProperty("http.proxyHost");
        }
        PackageInfo capture = new PackageInfo();
        capture.packageName = "com.reqable.android";
        // An installed package shows up as app:<name> in the sniff string.
        shadowOf(app.getPackageManager()).installPackage(capture);
        assertTrue(sniff(detector.collectSignals(null)).contains("app:com.reqable.android"));
    }

    @Test
    public void postRequestSendsHeadersAndBody() throws Exception {
        StringBuilder seen = new StringBuilder();
        serve(tls(true), s -> {
            seen.append(readRequest(s.getInputStream()));
            s.getOutputStream().write("HTTP/1.1 201 Created\r\nContent-Length: 0\r\n\r\n".getBytes());
        });
        int status = detector.postRequest("https://localhost/log?a=1", Collections.singletonMap("X-Key", "k1"), "hello".getBytes());
        assertEquals(201, status);
        // The request line keeps path and query. Host has no port, since 443 is the default.
        assertTrue(seen.toString(), seen.toString().startsWith("POST /log?a=1 HTTP/1.1\r\nHost: localhost\r\n"));
        // Custom headers come before Content-Length, which is 5 for the body hello.
        assertTrue(seen.toString().contains("\r\nX-Key: k1\r\nContent-Length: 5\r\n") && seen.toString().endsWith("\r\n\r\nhello"));
    }

    @Test
    public void httpsRequestAnswersResultOrErrorClass() throws Exception {
        // A .invalid name never resolves, which gives the dns class.
        assertEquals("dns", get("no-such-host.invalid").error);
        // No server exists yet, so the connect fails.
        assertTrue(get("localhost").error.startsWith("connect:"));
        SSLContext ctx = tls(false);
        // The server's certificate is not yet trusted, so the handshake fails.
        serve(ctx, s -> ((SSLSocket) s).startHandshake());
        assertTrue(get("localhost").error.startsWith("tls:"));
        // The same server is now trusted through the default context.
        tls(true);
        serve(ctx, s -> {
            readRequest(s.getInputStream());
            s.getOutputStream().write("HTTP/1.1 200 OK\r\nConnection: close\r\n\r\n{\"ip\":\"x\"}".getBytes());
        });
        HttpResult ok = get("localhost");
        assertEquals(200, ok.statusCode);
        assertEquals("{\"ip\":\"x\"}", ok.body);
        assertNull(ok.error);
        // The handler reads the request and stays silent for 5 s, so the client's read timeout
        // must be shorter.
        serve(ctx, s -> { readRequest(s.getInputStream()); Thread.sleep(5000); });
        assertEquals("read:SocketTimeoutException", get("localhost").error);
    }

    @Test
    public void signerHashFilesAndProperties() throws Exception {
        PackageInfo self = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        self.signingInfo = new SigningInfo();
        shadowOf(self.signingInfo).setSignatures(new Signature[]{new Signature(new byte[]{1, 2, 3})});
        // The expected lower-case hex digest of the one three-byte signature set above.
        assertEquals("039058c6f2c0cb492c533b0a4d14ef77cc0f78abccced5287d84a1a2011cfb81", detector.getSigningCertHash());
        File file = File.createTempFile("ned", null);
        assertTrue(NetworkEnvironmentDetector.fileExists(file.getPath()));
        assertTrue(file.delete());
        assertFalse(NetworkEnvironmentDetector.fileExists(file.getPath()));
        // This is the SDK level the Robolectric run emulates, and it follows the configured SDK.
        assertEquals("35", NetworkEnvironmentDetector.getSystemProperty("ro.build.version.sdk"));
        // A missing property reads as an empty string, not null.
        assertEquals("", NetworkEnvironmentDetector.getSystemProperty("no.such.property"));
    }

    @Test
    public void secretKeyIsMadeOnceThenLoaded() throws Exception {
        AndroidKeyStoreStandIn.install();
        byte[] first = NetworkEnvironmentDetector.loadOrCreateSecretKey().getEncoded();
        // 32 bytes make a 256-bit key.
        assertEquals(32, first.length);
        // The second call loads the stored key instead of making a new one.
        assertArrayEquals(first, NetworkEnvironmentDetector.loadOrCreateSecretKey().getEncoded());
    }

    @Test
    public void connectUnderOnePointFiveMillisIsALocalProxy() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService("connectivity");
        // A fresh cache entry for the active network, so the VPN verdict comes from the cache.
        detector.cachedNetworkId = cm.getActiveNetwork().toString();
        detector.vpnReachable = Boolean.FALSE;
        detector.cacheTimeMillis = System.currentTimeMillis();
        // A listener nobody answers still takes the TCP connect, well under 1.5 ms on loopback.
        serve(null, null);
        Map signals = detector.collectSignals("https://localhost/");
        assertEquals(Boolean.TRUE, signals.get("strong"));
        assertTrue(sniff(signals).startsWith("proxy:local,"));
    }

    @Test
    public void vpnVerdictIsCachedForFiveMinutes() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService("connectivity");
        NetworkCapabilities vpn = ShadowNetworkCapabilities.newInstance();
        shadowOf(vpn).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), vpn);
        detector.cachedNetworkId = cm.getActiveNetwork().toString();
        detector.vpnReachable = Boolean.TRUE;
        // 299,000 ms is inside the 300,000 ms (five minute) window, so the cached verdict is used.
        detector.cacheTimeMillis = System.currentTimeMillis() - 299_000;
        assertTrue(sniff(detector.collectSignals("https://localhost/")).startsWith("vpn:local,"));
        // 301,000 ms is past the window, so the verdict is probed afresh and no longer reads
        // local.
        detector.cacheTimeMillis = System.currentTimeMillis() - 301_000;
        String sniff = sniff(detector.collectSignals("https://localhost/"));
        assertFalse(sniff, sniff.contains("vpn:local"));
        assertTrue(sniff, sniff.contains("vpn:unknown,egress:"));
    }
}
