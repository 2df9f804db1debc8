/* Stand-in for the app's back-end server (http://203.0.113.10/upl/mobile/*.json, the image hosts under
 * /upl/uploads, the update file and the web pages): a small HTTP server on 127.0.0.1 that answers from an
 * in-memory Store seeded from stubs/server/data.json. The app reaches it as an HTTP proxy (useAsProxy()),
 * so requests carry absolute URIs and are answered by path, whatever the host. */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class StubServer {

    static final Charset UTF8 = Charset.forName("UTF-8");
    static final String MOBILE = "/upl/mobile/";
    static final String UPLOADS = "/upl/uploads";

    /** One endpoint: reads the request, answers a JSON body (usually a JsonResults envelope). */
    interface Endpoint {
        JsonElement handle(Req r);
    }

    /** Thrown by endpoints to answer an envelope with another status (300 error, 401 not logged in). */
    static class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One request as the endpoints see it. */
    class Req {
        final String path;
        final Map<String, String> params;
        final String session;

        Req(String path, Map<String, String> params, String session) {
            this.path = path;
            this.params = params;
            this.session = session;
        }

        String p(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        /** First non-empty parameter among the names. */
        String p(String... names) {
            for (String n : names) {
                if (p(n).length() > 0) {
                    return p(n);
                }
            }
            return "";
        }

        String need(String name) {
            String v = p(name);
            if (v.length() == 0) {
                throw new Fail(300, "缺少参数" + name);
            }
            return v;
        }

        long num(String name, long def) {
            try {
                return p(name).length() == 0 ? def : (long) Double.parseDouble(p(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        double dbl(String name, double def) {
            try {
                return p(name).length() == 0 ? def : Double.parseDouble(p(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The logged-in customer, or null. */
        JsonObject userOrNull() {
            Long id = session == null ? null : sessions.get(session);
            return id == null ? null : store.find("customers", "id", id);
        }

        /** The logged-in customer; answers 401 "请先登录！" without one. */
        JsonObject user() {
            JsonObject u = userOrNull();
            if (u == null) {
                throw new Fail(401, "请先登录！");
            }
            return u;
        }

        long uid() {
            return user().get("id").getAsLong();
        }
    }

    final Store store;
    final Map<String, Endpoint> endpoints = new HashMap<String, Endpoint>();
    /** JSESSIONID -> customer id. */
    final Map<String, Long> sessions = new HashMap<String, Long>();
    /** mobile -> last SMS code sent to it. */
    final Map<String, String> smsCodes = new HashMap<String, String>();
    /** Uploaded files (path under /upl/uploads -> bytes). */
    final Map<String, byte[]> uploads = new HashMap<String, byte[]>();
    /** Session id set by the current login, sent back as Set-Cookie. */
    final ThreadLocal<String> newSession = new ThreadLocal<String>();
    final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private HttpServer http;
    private ExecutorService pool;

    StubServer(Store store) {
        this.store = store;
        AccountApi.register(this);
        ShopApi.register(this);
        OrderApi.register(this);
        BillApi.register(this);
    }

    /** Starts a server with the seed data on 127.0.0.1 at a free port. */
    public static StubServer start() {
        return start(0);
    }

    public static StubServer start(int port) {
        StubServer s = new StubServer(Store.load());
        try {
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + port, e);
        }
        s.pool = Executors.newCachedThreadPool(new ThreadFactory() {
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }
        });
        s.http.setExecutor(s.pool);
        final StubServer self = s;
        s.http.createContext("/", new HttpHandler() {
            public void handle(HttpExchange ex) throws IOException {
                self.serve(ex);
            }
        });
        s.http.start();
        return s;
    }

    /** Runs the server alone: java server.StubServer [port] (0 or none: a free port); stops when killed. */
    public static void main(String[] args) throws InterruptedException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stub server on 127.0.0.1:" + s.port() + " (use it as the HTTP proxy)");
        Thread.sleep(Long.MAX_VALUE);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Routes the JVM's plain-HTTP traffic through this server (the app's hosts are fixed addresses). */
    public StubServer useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
        System.setProperty("http.nonProxyHosts", "");
        return this;
    }

    /** The last SMS code made for this number, or null. */
    public String smsCode(String mobile) {
        synchronized (store) {
            return smsCodes.get(mobile);
        }
    }

    public Store store() {
        return store;
    }

    /** Whether a customer (by user name or mobile) has an open session. */
    public boolean loggedIn(String username) {
        synchronized (store) {
            JsonObject c = AccountApi.customer(this, username);
            return c != null && sessions.containsValue(c.get("id").getAsLong());
        }
    }

    /**
     * The bank's payment notice for an order (what UnionPay tells the real server): the only thing
     * that marks an order paid. Returns false for an unknown order.
     */
    public boolean paid(String orderNo) {
        synchronized (store) {
            JsonObject o = store.find("orders", "orderNo", orderNo);
            if (o == null) {
                return false;
            }
            OrderApi.pay(this, o);
            return true;
        }
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            pool.shutdownNow();
        }
    }

    // ---- transport ----

    void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            path = path == null ? "/" : URLDecoder.decode(path, "UTF-8").replaceAll("/{2,}", "/");
            Map<String, String> params = new LinkedHashMap<String, String>();
            parse(ex.getRequestURI().getRawQuery(), params);
            if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
                String body = new String(readAll(ex.getRequestBody()), UTF8);
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                if (type == null || type.contains("urlencoded")) {
                    parse(body, params);
                }
            }
            if (path.startsWith(MOBILE)) {
                String name = path.substring(MOBILE.length());
                if (name.endsWith(".json")) {
                    name = name.substring(0, name.length() - 5);
                }
                answerApi(ex, name, params);
            } else if (path.startsWith(UPLOADS + "/")) {
                answerUpload(ex, path.substring(UPLOADS.length()));
            } else if (path.startsWith("/Recharge/") || path.startsWith("/m/")) {
                String html = "<html><head><meta charset=\"utf-8\"><title>" + path + "</title></head><body><h3>"
                        + ("/m/addSun.aspx".equals(path) ? "晒单" : "充值") + "</h3><p>" + params + "</p></body></html>";
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(UTF8), null);
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(UTF8), null);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(UTF8), null);
        } finally {
            ex.close();
        }
    }

    private void answerApi(HttpExchange ex, String name, Map<String, String> params) throws IOException {
        Endpoint e = endpoints.get(name);
        JsonElement out;
        String setCookie = null;
        synchronized (store) {
            Req r = new Req(name, params, pickSession(ex.getRequestHeaders().get("Cookie")));
            newSession.remove();
            if (e == null) {
                out = envelope(300, "未知接口" + name);
            } else {
                try {
                    out = e.handle(r);
                } catch (Fail f) {
                    out = envelope(f.status, f.getMessage());
                }
            }
            if (newSession.get() != null) {
                setCookie = "JSESSIONID=" + newSession.get() + "; Path=/";
            }
            out = Store.strip(out);
        }
        send(ex, 200, "application/json;charset=UTF-8", gson.toJson(out).getBytes(UTF8), setCookie);
    }

    /** Of all JSESSIONID values sent (the app may send two), the one that names a logged-in session. */
    String pickSession(List<String> cookieHeaders) {
        String any = null;
        if (cookieHeaders != null) {
            for (String header : cookieHeaders) {
                for (String part : header.split("[;,]")) {
                    String[] kv = part.trim().split("=", 2);
                    if (kv.length == 2 && kv[0].trim().equals("JSESSIONID")) {
                        String id = kv[1].trim();
                        if (sessions.containsKey(id)) {
                            return id;
                        }
                        any = id;
                    }
                }
            }
        }
        return any;
    }

    /** Opens a session for the customer; its id goes out as Set-Cookie. */
    String openSession(long customerId) {
        String id = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        sessions.put(id, customerId);
        newSession.set(id);
        return id;
    }

    private void answerUpload(HttpExchange ex, String path) throws IOException {
        byte[] stored;
        synchronized (store) {
            stored = uploads.get(path);
        }
        String download = store.version().has("download_url") ? store.version().get("download_url").getAsString() : "";
        if (stored != null) {
            send(ex, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", stored, null);
        } else if (path.equals(download) || path.endsWith(".apk")) {
            byte[] apk = ("stub update package for " + path + "\n").getBytes(UTF8);
            send(ex, 200, "application/vnd.android.package-archive", apk, null);
        } else {
            send(ex, 200, "image/png", png(path.hashCode()), null);
        }
    }

    private void send(HttpExchange ex, int code, String type, byte[] body, String setCookie) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (setCookie != null) {
            ex.getResponseHeaders().add("Set-Cookie", setCookie);
        }
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        if (head) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
        }
        ex.sendResponseHeaders(code, head ? -1 : body.length);
        if (!head) {
            OutputStream os = ex.getResponseBody();
            os.write(body);
            os.close();
        }
    }

    static void parse(String raw, Map<String, String> into) {
        if (raw == null || raw.length() == 0) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.length() == 0) {
                continue;
            }
            int eq = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                into.put(k, v);
            } catch (Exception e) {
                // a malformed pair is skipped
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** A 16x16 PNG of one colour (colour taken from the seed so different paths look different). */
    static byte[] png(int seed) {
        int w = 16, h = 16;
        int rgb = 0x404040 | (seed & 0xBFBFBF);
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0, i = 0; y < h; y++) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        byte[] buf = new byte[raw.length + 64];
        int len = d.deflate(buf);
        d.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10}, 0, 8);
        chunk(out, "IHDR", new byte[] {0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0});
        byte[] idat = new byte[len];
        System.arraycopy(buf, 0, idat, 0, len);
        chunk(out, "IDAT", idat);
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        int n = data.length;
        out.write(new byte[] {(byte) (n >>> 24), (byte) (n >>> 16), (byte) (n >>> 8), (byte) n}, 0, 4);
        byte[] t = type.getBytes(UTF8);
        out.write(t, 0, 4);
        out.write(data, 0, n);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[] {(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c}, 0, 4);
    }

    // ---- envelope helpers for the endpoints ----

    static JsonObject envelope(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }

    static JsonObject ok(String message) {
        return envelope(200, message);
    }

    static JsonObject ok() {
        return ok("操作成功");
    }

    static JsonObject rows(JsonElement rows) {
        JsonObject o = ok();
        o.add("rows", rows);
        if (rows != null && rows.isJsonArray()) {
            o.addProperty("total", rows.getAsJsonArray().size());
        }
        return o;
    }

    /** rows as a list page, with total = size before paging. */
    static JsonObject page(JsonArray all, Req r) {
        JsonObject o = ok();
        o.add("rows", Store.page(all, r.num("page", 1), r.num("count", 0)));
        o.addProperty("total", all.size());
        return o;
    }

    static JsonObject result(JsonElement result) {
        JsonObject o = ok();
        o.add("result", result);
        return o;
    }

    static JsonArray list(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e);
        }
        return a;
    }

    void on(String name, Endpoint e) {
        endpoints.put(name, e);
    }
}
