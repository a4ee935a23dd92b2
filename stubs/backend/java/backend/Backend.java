/*
 * Backend stand-in, not the company's servers: a small working replacement on this machine for
 * the ColdFusion gateway (with the SAP PI and Topaz calls it wraps), the REST JSON services, the
 * news web service, the ticket vendor's JSON (Cupola), the widget's account summary and the file
 * uploads. It answers from its own store (Store, data.json) with one handler file per area.
 *
 * Started by the tests and by the start command: Backend.start() (idempotent) listens on the
 * address that the JVM's hosts file gives app.utility.example, at 443 (HTTPS), 80 and 50000 (HTTP;
 * the widget's account summary). Surefire's argLine (pom.xml, backend.flags) points the app's host
 * names here with -Djdk.net.hosts.file=target/hosts-<fork>, which aar.groovy writes from
 * stubs/backend/hosts with 127.0.0.X as 127.K.X.<fork> (K from -Dbackend.net, 0 by default), and
 * trusts the stand-in CA with -Djavax.net.ssl.trustStore=stubs/backend/truststore.p12
 * -Djavax.net.ssl.trustStorePassword=changeit. Its files are read from the folder that the system
 * property backend.dir names, by default stubs/backend under the working directory.
 *
 * TLS files (password "changeit"), made with:
 *   openssl req -x509 -newkey rsa:2048 -nodes -keyout ca.key -out ca.crt -days 9125 \
 *     -subj "/CN=Backend stand-in CA" -addext basicConstraints=critical,CA:TRUE \
 *     -addext keyUsage=critical,keyCertSign,cRLSign
 *   openssl req -newkey rsa:2048 -nodes -keyout server.key -out server.csr -subj /CN=app.utility.example
 *   openssl x509 -req -in server.csr -CA ca.crt -CAkey ca.key -set_serial 2 -days 9000 -out server.crt \
 *     -extfile ext.cnf   (subjectAltName=DNS:<each name in hosts>,DNS:*.utility.example;
 *                         extendedKeyUsage=serverAuth; keyUsage=critical,digitalSignature,keyEncipherment)
 *   openssl pkcs12 -export -in server.crt -inkey server.key -certfile ca.crt -name server \
 *     -out server.p12 -passout pass:changeit
 *   keytool -J-Dkeystore.pkcs12.certProtectionAlgorithm=NONE -J-Dkeystore.pkcs12.macAlgorithm=NONE \
 *     -importcert -noprompt -alias ca -file ca.crt -keystore truststore.p12 -storepass changeit
 *     (unprotected, so the JVM reads it with or without the trustStorePassword that pom.xml passes)
 *   cp ca.crt ../../src/main/assets/server_ca_2024.crt
 * ca.key stays in stubs/backend to sign a new server.p12 when a host name is added.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class Backend {

    /** A handler: computes the reply body for a call. */
    interface Op {
        String run(Call c) throws Exception;
    }

    private static final Map<String, Op> OPS = new HashMap<>();
    private static boolean started;

    /** Registers the handler for a key (see Call.key); "path:/x/" also serves every path below /x/. */
    static void on(String key, Op op) {
        OPS.put(key, op);
    }

    public static void main(String[] args) throws Exception {
        start();
        Thread.currentThread().join();
    }

    /**
     * Starts the stand-in once per JVM. Robolectric loads test classes in a sandbox class loader
     * per configuration, so every copy hands over to the one in the system class loader.
     */
    public static synchronized void start() {
        ClassLoader system = ClassLoader.getSystemClassLoader();
        if (Backend.class.getClassLoader() != system) {
            try {
                Class.forName(Backend.class.getName(), true, system).getMethod("start").invoke(null);
                return;
            } catch (ClassNotFoundException e) {
                // not on the system class path: this copy serves
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        if (started) return;
        started = true;
        File dir = new File(System.getProperty("backend.dir", "stubs/backend"));
        Store.db = Store.load(new File(dir, "data.json"));
        SignIn.register();
        Accounts.register();
        Payments.register();
        Services.register();
        Requests.register();
        YourVoice.register();
        Lookups.register();
        // started from a daemon thread, so that the servers' threads don't keep the JVM alive
        Thread t = new Thread(() -> {
            listen(443, sslContext(new File(dir, "server.p12")));
            listen(80, null);
            listen(50000, null);
        }, "backend-start");
        t.setDaemon(true);
        t.start();
        try {
            t.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static SSLContext sslContext(File p12) {
        try (InputStream in = new FileInputStream(p12)) {
            char[] pass = "changeit".toCharArray();
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(in, pass);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pass);
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, null);
            return ctx;
        } catch (Exception e) {
            throw new IllegalStateException("backend: cannot read " + p12.getAbsolutePath(), e);
        }
    }

    /** The address the hosts file gives the app's host names (127.K.1.<fork> from the build's hosts files). */
    private static InetAddress address() {
        try {
            return InetAddress.getByName("app.utility.example");
        } catch (Exception e) {
            return InetAddress.getLoopbackAddress();
        }
    }

    private static void listen(int port, SSLContext ssl) {
        InetSocketAddress at = new InetSocketAddress(address(), port);
        try {
            HttpServer server;
            if (ssl != null) {
                HttpsServer s = HttpsServer.create(at, 0);
                s.setHttpsConfigurator(new HttpsConfigurator(ssl));
                server = s;
            } else {
                server = HttpServer.create(at, 0);
            }
            server.createContext("/", Backend::serve);
            server.start();
        } catch (BindException e) {
            System.err.println("backend: port " + port + " is in use (another copy serves it)");
        } catch (Exception e) {
            throw new IllegalStateException("backend: cannot listen on " + port, e);
        }
    }

    private static void serve(HttpExchange ex) {
        int status = 200;
        String type = "text/plain";
        byte[] out;
        try {
            Call c = Call.of(ex, ex.getRequestBody().readAllBytes());
            synchronized (Backend.class) {
                // the handler sets the type: an image or a PDF travels as its bytes, one char each
                boolean bytes = c.type.startsWith("image/") || c.type.equals("application/pdf");
                out = dispatch(c).getBytes(bytes ? StandardCharsets.ISO_8859_1 : StandardCharsets.UTF_8);
            }
            type = c.type;
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        try (OutputStream os = ex.getResponseBody()) {
            ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
            ex.sendResponseHeaders(status, out.length);
            os.write(out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Routes a call to its handler; the gateway's wrapped SAP and Topaz calls go to "sap:" / "topaz:" keys. */
    static String dispatch(Call c) throws Exception {
        String path = c.ex.getRequestURI().getPath();
        if (path.endsWith(".cfc") && !knownFolder(path)) {
            System.err.println("backend: no folder for " + path);
            return c.fail("99", "Not found: " + path);
        }
        if (c.key.equals("UserSAPPIRequest") || c.key.equals("UserTOPAZRequest")) {
            Call inner = Call.soap(c.ex, c.key.equals("UserSAPPIRequest") ? "sap:" : "topaz:", c.get("valSAPXMLRequest"));
            inner.url = c.get("valSAPUrl");
            return c.cf("00", run(inner));
        }
        return run(c);
    }

    private static boolean knownFolder(String path) {
        String folders = Store.db.settings.get("folders") + "," + Store.db.tokenReply.get("DynPath");
        for (String f : folders.split(",")) {
            if (path.startsWith("/" + f + "/")) return true;
        }
        return false;
    }

    private static String run(Call c) throws Exception {
        Op op = OPS.get(c.key);
        for (String k : OPS.keySet()) {
            if (op == null && k.startsWith("path:/") && k.endsWith("/") && c.key.startsWith(k)) op = OPS.get(k);
        }
        if (op == null) {
            System.err.println("backend: no handler for " + c.key);
            return c.fail("99", "Unknown operation " + c.op);
        }
        return op.run(c);
    }
}
