/*
 * Stand-in for the app's own backend (the car-owner ad service behind every /App/... call), which
 * can't be had. A small working replacement on the JDK's com.sun.net.httpserver, state in memory
 * (see Backend). It listens on 127.0.0.1:80 (http) and, when the keystore exists, 127.0.0.1:443
 * (https); the app reaches it through a hosts file (stubs/hosts) that maps every host it names here.
 * The /App/ calls and the APK files are served over https only; pages, photos and /stub/ over both.
 * What staff and devices do at the real service comes through the operator paths under /stub/.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {
    static final Backend BACKEND = new Backend();
    private static HttpServer http;
    private static HttpsServer https;
    private static ExecutorService pool;

    private StubServer() {
    }

    /** Starts the server once; later calls do nothing while it runs. */
    public static synchronized void start() {
        if (http != null) {
            return;
        }
        try {
            pool = Executors.newCachedThreadPool(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread t = new Thread(r, "stubserver");
                    t.setDaemon(true);
                    return t;
                }
            });
            HttpHandler handler = new HttpHandler() {
                @Override
                public void handle(HttpExchange ex) throws IOException {
                    serve(ex);
                }
            };
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
            http.createContext("/", handler);
            http.setExecutor(pool);
            http.start();
            File ks = new File(System.getProperty("stub.keystore", "target/stub.jks"));
            if (ks.isFile()) {
                https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
                https.setHttpsConfigurator(new HttpsConfigurator(sslContext(ks)));
                https.createContext("/", handler);
                https.setExecutor(pool);
                https.start();
            }
        } catch (Exception e) {
            stop();
            throw new IllegalStateException("stub server did not start", e);
        }
    }

    public static synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
        if (https != null) {
            https.stop(0);
            https = null;
        }
        if (pool != null) {
            pool.shutdownNow();
            pool = null;
        }
    }

    /** Forgets every account, code, list and upload; the clock goes back to real time. */
    public static void reset() {
        BACKEND.reset();
    }

    /** The last SMS code the server sent to a phone, or null. */
    public static String lastSmsCode(String phone) {
        return BACKEND.lastSmsCode(phone);
    }

    /** Runs an /App/ or /stub/ path with its query in process; returns the JSON reply or null. */
    public static String call(String pathAndQuery) {
        int q = pathAndQuery.indexOf('?');
        Map<String, String> params = new HashMap<String, String>();
        if (q >= 0) {
            parseForm(pathAndQuery.substring(q + 1), params);
        }
        return BACKEND.handle(q >= 0 ? pathAndQuery.substring(0, q) : pathAndQuery, params,
                new LinkedHashMap<String, byte[]>());
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("stub server on http://127.0.0.1:80" + (https != null ? " and https://127.0.0.1:443" : ""));
        Thread.currentThread().join();
    }

    private static SSLContext sslContext(File ks) throws Exception {
        char[] pass = "changeit".toCharArray();
        KeyStore store = KeyStore.getInstance(KeyStore.getDefaultType());
        InputStream in = new FileInputStream(ks);
        try {
            store.load(in, pass);
        } finally {
            in.close();
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, pass);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    private static void serve(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> params = new HashMap<String, String>();
            Map<String, byte[]> files = new LinkedHashMap<String, byte[]>();
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) {
                parseForm(query, params);
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
                parseMultipart(body, boundary(type), params, files);
            } else if (body.length > 0) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            if (!(ex instanceof HttpsExchange) && (path.startsWith("/App/") || path.endsWith(".apk"))) {
                send(ex, 403, "text/plain; charset=utf-8", "https only".getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.startsWith("/App/") || path.startsWith("/stub/")) {
                String json = BACKEND.handle(path, params, files);
                if (json == null) {
                    send(ex, 404, "application/json; charset=utf-8", "{\"Err\":901}".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
                }
                return;
            }
            byte[] data = BACKEND.file(path);
            if (data == null) {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, contentType(path), "HEAD".equals(ex.getRequestMethod()) ? null : data);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, "application/json; charset=utf-8", "{\"Err\":999}".getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
                // the client went away
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data == null ? -1 : data.length);
        if (data != null) {
            OutputStream out = ex.getResponseBody();
            out.write(data);
            out.close();
        }
    }

    private static String contentType(String path) {
        if (path.endsWith(".html")) {
            return "text/html; charset=utf-8";
        }
        if (path.endsWith(".jpg")) {
            return "image/jpeg";
        }
        if (path.endsWith(".apk")) {
            return "application/vnd.android.package-archive";
        }
        return "application/octet-stream";
    }

    static void parseForm(String text, Map<String, String> into) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            try {
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                // a malformed pair is skipped; its key then counts as missing
            }
        }
    }

    private static String boundary(String type) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        return m.find() ? m.group(1) : "";
    }

    private static final Pattern NAME = Pattern.compile("(?i)(?:^|[;\\s])name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("(?i)filename=\"([^\"]*)\"");

    /** Text parts go to params, file parts to files (by part name). */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params,
                                       Map<String, byte[]> files) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            Matcher name = NAME.matcher(head);
            if (name.find()) {
                if (FILENAME.matcher(head).find()) {
                    files.put(name.group(1), data);
                } else {
                    params.put(name.group(1), new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = from; i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
