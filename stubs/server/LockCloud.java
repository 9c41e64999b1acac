// Lock-cloud stand-in: starts the servers for the host names the app uses and writes the hosts file and trust store that point a JVM at them.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The lock cloud the app talks to, on 127.0.0.1: https on 443 for the API hosts and http on 80 for
 * the upload hosts (both ports answer every name). The app's JVM reaches it by settings alone:
 * <pre>
 *   -Djdk.net.hosts.file=target/lockcloud/hosts
 *   -Djavax.net.ssl.trustStore=target/lockcloud/truststore.p12
 *   -Djavax.net.ssl.trustStorePassword=lockcloud -Djavax.net.ssl.trustStoreType=PKCS12
 * </pre>
 * These must be JVM start flags (surefire argLine, or -D on the java command): jdk.net.hosts.file
 * is read once when InetAddress is set up, and the trust store when TLS is first used. The files
 * only have to exist before the first lookup or handshake, so a test may call {@link #start()}
 * (in @BeforeClass) after the JVM has started. When those properties are set, start() writes the
 * files at the paths they name; otherwise under the directory given (default target/lockcloud).
 * Verification codes are logged ("[lock cloud] verification code ...") and {@link #sentCode} returns
 * them; {@link #reset()} empties the state between tests.
 * <p>
 * Alone: {@code java -cp target/classes:$(cat cp.txt) server.LockCloud [dir]}.
 */
public final class LockCloud {

    /** the address every name maps to */
    static final String ADDRESS = System.getProperty("lockcloud.address", "127.0.0.1");
    /** the https API hosts */
    static final String[] API_HOSTS = {"servlet.lockcloud.example", "api.server.example", "servlet.locks.example"};
    static final String DEFAULT_PASSWORD = "lockcloud";
    private static final String SERVER_STORE_PASSWORD = "lockcloud-server";

    private static Store store;
    private static volatile Routes routes;
    private static HttpsServer https;
    private static HttpServer http;
    private static ExecutorService pool;
    private static Path hostsFile;
    private static Path trustStore;
    private static Path certFile;
    private static String trustPassword;

    private LockCloud() {
    }

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Paths.get(args[0]) : defaultDir());
        System.out.println("Lock cloud stand-in running. A client JVM needs:");
        System.out.println("  " + jvmFlags());
        System.out.println("curl: curl --resolve servlet.lockcloud.example:443:127.0.0.1 --cacert " + certFile
                + " https://servlet.lockcloud.example/system/listCountry -d language=en");
        Thread.currentThread().join();
    }

    /** every name the stand-in answers */
    static List<String> hostNames() {
        List<String> names = new ArrayList<>(List.of(API_HOSTS));
        names.add(UploadApi.HEAD_HOST);
        names.add(UploadApi.FILE_HOST);
        names.addAll(List.of(UploadApi.STORAGE_HOSTS));
        return names;
    }

    static Path defaultDir() {
        return Paths.get(System.getProperty("lockcloud.dir", "target/lockcloud"));
    }

    /** starts the stand-in (once per JVM) with its files under target/lockcloud; returns when it listens */
    public static void start() {
        start(defaultDir());
    }

    public static synchronized void start(Path dir) {
        if (https != null) {
            return;
        }
        try {
            Files.createDirectories(dir);
            hostsFile = path("jdk.net.hosts.file", dir.resolve("hosts"));
            trustStore = path("javax.net.ssl.trustStore", dir.resolve("truststore.p12"));
            trustPassword = System.getProperty("javax.net.ssl.trustStorePassword", DEFAULT_PASSWORD);
            certFile = dir.resolve("lockcloud.pem").toAbsolutePath();
            writeHosts();
            KeyStore serverStore = serverStore(dir.resolve("server.p12"));
            X509Certificate cert = (X509Certificate) serverStore.getCertificate("lockcloud");
            writeTrustStore(cert);
            Files.write(certFile, ("-----BEGIN CERTIFICATE-----\n"
                    + Base64.getMimeEncoder(64, "\n".getBytes(StandardCharsets.US_ASCII)).encodeToString(cert.getEncoded())
                    + "\n-----END CERTIFICATE-----\n").getBytes(StandardCharsets.US_ASCII));

            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(serverStore, SERVER_STORE_PASSWORD.toCharArray());
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            setUpTlsWithoutConscrypt(ssl);

            if (store == null) {
                store = new Store();
                routes = Routes.build(store);
            }
            pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "lockcloud");
                t.setDaemon(true);
                return t;
            });
            int httpsPort = Integer.getInteger("lockcloud.httpsPort", 443);
            int httpPort = Integer.getInteger("lockcloud.httpPort", 80);
            HttpsServer s = HttpsServer.create(new InetSocketAddress(ADDRESS, httpsPort), 64);
            s.setHttpsConfigurator(new HttpsConfigurator(ssl));
            s.createContext("/", LockCloud::serve);
            s.setExecutor(pool);
            HttpServer p = HttpServer.create(new InetSocketAddress(ADDRESS, httpPort), 64);
            p.createContext("/", LockCloud::serve);
            p.setExecutor(pool);
            s.start();
            p.start();
            https = s;
            http = p;
            log("listening on https://" + ADDRESS + ":" + httpsPort + " and http://" + ADDRESS + ":" + httpPort
                    + "; hosts file " + hostsFile + ", trust store " + trustStore);
        } catch (Exception e) {
            throw new IllegalStateException("lock cloud stand-in could not start: " + e, e);
        }
    }

    /** stops listening; the state is kept for a later start() */
    /**
     * Inside Robolectric, Conscrypt becomes the first security provider, and the JDK's TLS classes,
     * set up on their first use, fail on its EC parameters; so they are set up here, at once, with
     * it set aside.
     */
    private static void setUpTlsWithoutConscrypt(SSLContext ssl) {
        java.security.Provider conscrypt = java.security.Security.getProvider("Conscrypt");
        if (conscrypt != null) {
            java.security.Security.removeProvider("Conscrypt");
        }
        try {
            ssl.createSSLEngine();
        } finally {
            if (conscrypt != null) {
                java.security.Security.insertProviderAt(conscrypt, 1);
            }
        }
    }

    public static synchronized void stop() {
        if (https != null) {
            https.stop(0);
            http.stop(0);
            pool.shutdownNow();
            https = null;
            http = null;
        }
    }

    /** forgets every account, session, lock, key and file, e.g. between tests */
    public static synchronized void reset() {
        store = new Store();
        routes = Routes.build(store);
    }

    /** the flags a client JVM needs (valid once start() has run) */
    public static String jvmFlags() {
        return "-Djdk.net.hosts.file=" + hostsFile + " -Djavax.net.ssl.trustStore=" + trustStore
                + " -Djavax.net.ssl.trustStorePassword=" + trustPassword + " -Djavax.net.ssl.trustStoreType=PKCS12";
    }

    /** the PEM file of the served certificate, for curl --cacert */
    public static Path certificate() {
        return certFile;
    }

    /** the last verification code "sent" to an address (e-mail, phone number as the app sent it), or null */
    public static String sentCode(String address) {
        Store s = store;
        if (s == null) {
            return null;
        }
        synchronized (s) {
            return s.outbox.get(AccountApi.norm(address));
        }
    }

    /** where the gap of the slider puzzle last shown to an account lies (x pixels), or -1 */
    public static int sliderGap(String account) {
        Store s = store;
        synchronized (s) {
            LockApi.Slider slider = s.sliders.get(account);
            return slider == null ? -1 : slider.x;
        }
    }

    /** offers a version of the app (its APK served by the file host) to /app/update; returns its download address */
    public static String publishApp(String version, boolean forced, String note, byte[] apk) {
        Store s = store;
        synchronized (s) {
            return NoticeApi.publish(s, version, forced, note, apk).url;
        }
    }

    /**
     * The landlord's side, which is not in this app: a company lets the lock of an alias (its keys
     * carry the company from the next sync); returns the company's id.
     */
    public static int letLock(String lockAlias, String company, String telephone) {
        Store s = store;
        synchronized (s) {
            return ApartmentApi.let(s, lockAlias, company, telephone);
        }
    }

    /** the landlord bills the let lock of an alias, due at a time; returns the bill's id */
    public static int addRentBill(String lockAlias, long due, double rent, double water, double electricity) {
        Store s = store;
        synchronized (s) {
            return ApartmentApi.addBill(s, lockAlias, due, rent, water, electricity);
        }
    }

    /** the landlord gives the tenant of a let lock a fingerprint for a time, to be added on the lock; again, a new time to be written there */
    public static void giveTenantFingerprint(String lockAlias, long start, long end) {
        Store s = store;
        synchronized (s) {
            ApartmentApi.giveFingerprint(s, lockAlias, start, end);
        }
    }

    static void log(String message) {
        System.out.println("[lock cloud] " + message);
    }

    private static Path path(String property, Path def) {
        String p = System.getProperty(property);
        Path path = (p == null || p.isEmpty() ? def : Paths.get(p)).toAbsolutePath();
        try {
            Files.createDirectories(path.getParent());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return path;
    }

    // "127.0.0.1 name" lines; localhost and this machine's name too, since the file replaces DNS
    private static void writeHosts() throws IOException {
        Set<String> names = new LinkedHashSet<>();
        names.add("localhost");
        File hostname = new File("/proc/sys/kernel/hostname");
        if (hostname.canRead()) {
            String h = new String(Files.readAllBytes(hostname.toPath()), StandardCharsets.UTF_8).trim();
            if (!h.isEmpty()) {
                names.add(h);
            }
        }
        names.addAll(hostNames());
        StringBuilder sb = new StringBuilder("# written by the lock cloud stand-in (server.LockCloud)\n");
        for (String n : names) {
            sb.append(ADDRESS).append(' ').append(n).append('\n');
        }
        Files.write(hostsFile, sb.toString().getBytes(StandardCharsets.US_ASCII));
    }

    /** the server's key and self-signed certificate, made by keytool unless one for these names exists */
    private static KeyStore serverStore(Path file) throws Exception {
        if (Files.exists(file)) {
            KeyStore ks = load(file, SERVER_STORE_PASSWORD);
            if (ks != null && covers((X509Certificate) ks.getCertificate("lockcloud"))) {
                return ks;
            }
            Files.delete(file);
        }
        StringBuilder san = new StringBuilder("SAN=");
        for (String n : hostNames()) {
            san.append("dns:").append(n).append(',');
        }
        san.append("ip:").append(ADDRESS);
        String keytool = Paths.get(System.getProperty("java.home"), "bin", "keytool").toString();
        if (!new File(keytool).canExecute()) {
            keytool = "keytool";
        }
        Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "lockcloud", "-keyalg", "RSA",
                "-keysize", "2048", "-validity", "3650", "-dname", "CN=lock cloud stand-in",
                "-ext", san.toString(), "-ext", "EKU=serverAuth",
                "-keystore", file.toString(), "-storetype", "PKCS12",
                "-storepass", SERVER_STORE_PASSWORD, "-keypass", SERVER_STORE_PASSWORD)
                .redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            throw new IOException("keytool failed: " + out);
        }
        return load(file, SERVER_STORE_PASSWORD);
    }

    private static KeyStore load(Path file, String password) {
        try (InputStream in = new FileInputStream(file.toFile())) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(in, password.toCharArray());
            return ks;
        } catch (Exception e) {
            return null;
        }
    }

    // the certificate names every host and is still valid
    private static boolean covers(X509Certificate cert) {
        try {
            cert.checkValidity();
            Set<String> dns = new HashSet<>();
            Collection<List<?>> sans = cert.getSubjectAlternativeNames();
            if (sans != null) {
                for (List<?> san : sans) {
                    if (Integer.valueOf(2).equals(san.get(0))) {
                        dns.add(((String) san.get(1)).toLowerCase(Locale.ROOT));
                    }
                }
            }
            return dns.containsAll(hostNames());
        } catch (Exception e) {
            return false;
        }
    }

    /** the JDK's own trusted certificates plus the stand-in's, so other TLS keeps working */
    private static void writeTrustStore(X509Certificate cert) throws Exception {
        KeyStore ts = KeyStore.getInstance("PKCS12");
        ts.load(null, null);
        Path cacerts = Paths.get(System.getProperty("java.home"), "lib", "security", "cacerts");
        KeyStore jdk = Files.exists(cacerts) ? load(cacerts, "changeit") : null;
        if (jdk != null) {
            for (String alias : java.util.Collections.list(jdk.aliases())) {
                if (jdk.isCertificateEntry(alias)) {
                    ts.setCertificateEntry(alias, jdk.getCertificate(alias));
                }
            }
        }
        ts.setCertificateEntry("lockcloud", cert);
        Path tmp = trustStore.resolveSibling(trustStore.getFileName() + ".tmp");
        try (OutputStream out = new FileOutputStream(tmp.toFile())) {
            ts.store(out, trustPassword.toCharArray());
        }
        Files.move(tmp, trustStore, java.nio.file.StandardCopyOption.REPLACE_EXISTING,
                java.nio.file.StandardCopyOption.ATOMIC_MOVE);
    }

    private static void serve(HttpExchange ex) {
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            Map<String, String> headers = new HashMap<>();
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                if (!h.getValue().isEmpty()) {
                    headers.put(h.getKey().toLowerCase(Locale.ROOT), h.getValue().get(0));
                }
            }
            String host = headers.getOrDefault("host", "").toLowerCase(Locale.ROOT);
            if (host.contains(":")) {
                host = host.substring(0, host.indexOf(':'));
            }
            Req r = new Req(ex.getRequestMethod(), host, ex.getRequestURI().getPath(), ex.getRequestURI().getRawQuery(),
                    headers, body);
            Reply reply = routes.dispatch(r);
            log(r.method + " " + host + r.path + " -> " + (reply.json.containsKey("errorCode")
                    ? "errorCode " + reply.errorCode() : "HTTP " + reply.status));
            byte[] out = reply.body();
            ex.getResponseHeaders().set("Content-Type", reply.type);
            for (Map.Entry<String, String> h : reply.headers.entrySet()) {
                ex.getResponseHeaders().set(h.getKey(), h.getValue());
            }
            ex.sendResponseHeaders(reply.status, out.length == 0 ? -1 : out.length);
            if (out.length > 0) {
                ex.getResponseBody().write(out);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            ex.close();
        }
    }
}
