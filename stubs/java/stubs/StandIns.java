// Stands in for the app's outside servers: starts the backend (8080), the port-80 server (portal, quotes, charts,
// OpenSocial) and the push server on 127.0.0.1, all working from the seed data in stubs/data/store.json.
package stubs;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import org.json.simple.JSONValue;
import stubs.backend.Backend;
import stubs.portal.Port80;
import stubs.push.PushServer;
import stubs.social.SocialHandler;

public class StandIns {
    /** Set once the servers run in this JVM (under whichever class loader started them). */
    public static final String GUARD = "stubs.standins";
    private static final String[] TIME_KEYS = {"selecttime", "createtime", "until", "CREATETIME", "MODIFYTIME"};
    private static Map<String, Object> data;
    private static boolean started;

    /** Starts every stand-in once per JVM; servers already running (another class loader, another start) stay as they are. */
    public static synchronized void start() {
        if (started || System.getProperty(GUARD) != null) {
            started = true;
            return;
        }
        data = load();
        started = true;
        System.setProperty(GUARD, "up");
        serve("app backend", 8080, new Backend(data));
        HttpServer s80 = serve("portal, quotes, charts, OpenSocial", 80, new Port80(data));
        if (s80 != null) {
            s80.createContext("/social", new SocialHandler());
        }
        try {
            PushServer.start();
            System.out.println("stand-in push server: UDP 127.0.0.1:" + PushServer.UDP_PORT + ", TCP 127.0.0.1:" + PushServer.TCP_PORT);
        } catch (BindException e) {
            System.out.println("stand-in push server: ports already in use, taken as running");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("stand-ins running; host names in stubs/hosts; Ctrl-C stops");
        Thread.currentThread().join();
    }

    /**
     * The live store: a map of lists of records (java.util types, so a class loader other than the one
     * that started the servers can read it too). Null when no stand-in runs in this JVM.
     */
    @SuppressWarnings("unchecked")
    public static synchronized Map<String, Object> data() {
        if (data == null && System.getProperty(GUARD) != null) {
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                ClassLoader l = t.getContextClassLoader();
                if (t.getName().startsWith("stubs-http") && l != StandIns.class.getClassLoader()) {
                    try {
                        return (Map<String, Object>) l.loadClass(StandIns.class.getName()).getMethod("data").invoke(null);
                    } catch (ReflectiveOperationException e) {
                        return null;
                    }
                }
            }
        }
        return data;
    }

    private static HttpServer serve(String what, int port, HttpHandler handler) {
        try {
            HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 50);
            s.createContext("/", handler);
            ClassLoader loader = StandIns.class.getClassLoader();
            AtomicInteger n = new AtomicInteger();
            ThreadPoolExecutor pool = new ThreadPoolExecutor(2, 8, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), r -> {
                Thread t = new Thread(r, "stubs-http-" + port + "-" + n.incrementAndGet());
                t.setDaemon(true);
                t.setContextClassLoader(loader);
                return t;
            });
            pool.prestartAllCoreThreads();
            s.setExecutor(pool);
            s.start();
            System.out.println("stand-in " + what + ": http://127.0.0.1:" + port + "/");
            return s;
        } catch (BindException e) {
            System.out.println("stand-in " + what + ": port " + port + " already in use, taken as running");
            return null;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reads the seed file (-Dstubs.data=..., default stubs/data/store.json); times in minutes from now become epoch ms. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> load() {
        String file = System.getProperty("stubs.data", "stubs/data/store.json");
        try (Reader r = new FileReader(file, StandardCharsets.UTF_8)) {
            Map<String, Object> root = (Map<String, Object>) JSONValue.parseWithException(r);
            long now = System.currentTimeMillis();
            for (Object v : root.values()) {
                if (v instanceof List) {
                    for (Object rec : (List<Object>) v) {
                        for (String k : TIME_KEYS) {
                            Object t = ((Map<String, Object>) rec).get(k);
                            if (t instanceof Number) {
                                ((Map<String, Object>) rec).put(k, now + ((Number) t).longValue() * 60000L);
                            }
                        }
                    }
                }
            }
            return root;
        } catch (Exception e) {
            throw new IllegalStateException("cannot read stand-in data " + file, e);
        }
    }
}
