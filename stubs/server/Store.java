/* Stand-in for the server's database: named lists of JSON objects (field names as the app's beans name them),
 * seeded from ONE data file, stubs/server/data.json. Keys starting with "_" are server-side only (passwords,
 * answers, owner ids, links) and are stripped from every answer. Dates are epoch milliseconds. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class Store {

    /** System property naming another data file. */
    public static final String DATA_PROPERTY = "stub.server.data";

    final JsonObject root;

    Store(JsonObject root) {
        this.root = root;
        for (JsonElement e : list("customers")) {
            JsonObject c = e.getAsJsonObject();
            if (!c.has("_pwd") && c.has("_password")) {
                c.addProperty("_pwd", encodePassword(c.get("_password").getAsString()));
            }
        }
    }

    /** Loads the seed data: -Dstub.server.data, the class path (server/data.json), or stubs/server/data.json. */
    public static Store load() {
        try {
            InputStream in = open();
            try {
                return new Store(JsonParser.parseReader(new InputStreamReader(in, StubServer.UTF8)).getAsJsonObject());
            } finally {
                in.close();
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the stub server's data.json", e);
        }
    }

    private static InputStream open() throws IOException {
        String prop = System.getProperty(DATA_PROPERTY);
        if (prop != null && prop.length() > 0) {
            return new FileInputStream(prop);
        }
        InputStream in = Store.class.getResourceAsStream("/server/data.json");
        if (in != null) {
            return in;
        }
        List<File> starts = new ArrayList<File>();
        starts.add(new File(System.getProperty("user.dir")).getAbsoluteFile());
        try {
            starts.add(new File(Store.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
        } catch (Exception e) {
            // no code source: the working directory is searched alone
        }
        for (File dir : starts) {
            for (File d = dir; d != null; d = d.getParentFile()) {
                File f = new File(d, "stubs/server/data.json");
                if (f.isFile()) {
                    return new FileInputStream(f);
                }
            }
        }
        throw new IOException("stubs/server/data.json not found (set -D" + DATA_PROPERTY + ")");
    }

    /**
     * The password as the app sends it: CryptoUtil.encryptDes(plain, CryptoUtil.getDefaultKey()) when the app's
     * CryptoUtil is on the class path (found by reflection), else the plain text.
     */
    public static String encodePassword(String plain) {
        try {
            Class<?> c = Class.forName("com.zenronix.ylsh.util.CryptoUtil");
            Object key = c.getMethod("getDefaultKey").invoke(null);
            for (Method m : c.getMethods()) {
                if (m.getName().equals("encryptDes") && m.getParameterTypes().length == 2
                        && m.getParameterTypes()[0] == String.class
                        && (key == null || m.getParameterTypes()[1].isInstance(key))) {
                    return String.valueOf(m.invoke(null, plain, key));
                }
            }
        } catch (Throwable e) {
            // CryptoUtil missing or failing: plain text
        }
        return plain;
    }

    // ---- access ----

    /** A named list (created empty when missing). */
    public JsonArray list(String name) {
        if (!root.has(name) || !root.get(name).isJsonArray()) {
            root.add(name, new JsonArray());
        }
        return root.getAsJsonArray(name);
    }

    public JsonObject object(String name) {
        if (!root.has(name) || !root.get(name).isJsonObject()) {
            root.add(name, new JsonObject());
        }
        return root.getAsJsonObject(name);
    }

    public JsonObject version() {
        return object("version");
    }

    /** First object of the list whose field equals value (compared as text). */
    public JsonObject find(String list, String field, Object value) {
        for (JsonElement e : list(list)) {
            if (e.isJsonObject() && eq(e.getAsJsonObject(), field, value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** All objects of the list whose field equals value. */
    public JsonArray where(String list, String field, Object value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list(list)) {
            if (e.isJsonObject() && eq(e.getAsJsonObject(), field, value)) {
                out.add(e);
            }
        }
        return out;
    }

    public boolean remove(String list, JsonObject o) {
        return list(list).remove(o);
    }

    /** Adds the object with a new id (max id + 1) in the given id field. */
    public JsonObject insert(String list, String idField, JsonObject o) {
        long max = 0;
        for (JsonElement e : list(list)) {
            JsonObject x = e.getAsJsonObject();
            if (x.has(idField)) {
                try {
                    max = Math.max(max, Long.parseLong(str(x, idField)));
                } catch (NumberFormatException ignored) {
                    // non-numeric ids do not count
                }
            }
        }
        o.addProperty(idField, max + 1);
        list(list).add(o);
        return o;
    }

    /** A counter kept in the data (e.g. order numbers). */
    long next(String counter) {
        JsonObject c = object("_counters");
        long n = (c.has(counter) ? c.get(counter).getAsLong() : 1000) + 1;
        c.addProperty(counter, n);
        return n;
    }

    // ---- helpers ----

    static boolean eq(JsonObject o, String field, Object value) {
        return o.has(field) && !o.get(field).isJsonNull() && value != null && str(o, field).equals(String.valueOf(value));
    }

    /** A field as text ("" when missing or null); 5.0 reads "5". */
    static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) {
            double d = e.getAsDouble();
            if (d == Math.rint(d) && Math.abs(d) < 1e15) {
                return String.valueOf((long) d);
            }
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double dbl(JsonObject o, String field) {
        try {
            return Double.parseDouble(str(o, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean bool(JsonObject o, String field) {
        String s = str(o, field);
        return s.equals("true") || s.equals("1");
    }

    /** True when the comma list (or JSON array) in the field holds the value. */
    static boolean holds(JsonObject o, String field, Object value) {
        JsonElement e = o.get(field);
        if (e == null || e.isJsonNull()) {
            return false;
        }
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                if (x.isJsonPrimitive() && x.getAsString().replaceAll("\\.0$", "").equals(String.valueOf(value))) {
                    return true;
                }
            }
            return false;
        }
        for (String s : e.getAsString().split(",")) {
            if (s.trim().equals(String.valueOf(value))) {
                return true;
            }
        }
        return false;
    }

    static JsonObject copy(JsonObject o) {
        return o == null ? null : o.deepCopy();
    }

    /** One page (1-based) of count items; count <= 0 means all. */
    static JsonArray page(JsonArray all, long page, long count) {
        if (count <= 0) {
            return all;
        }
        JsonArray out = new JsonArray();
        long from = Math.max(0, page - 1) * count;
        for (long i = from; i < all.size() && i < from + count; i++) {
            out.add(all.get((int) i));
        }
        return out;
    }

    /** Great-circle distance in metres. */
    static double distance(double lng1, double lat1, double lng2, double lat2) {
        double r = 6371000, p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /** Sorts objects by a numeric field, ascending. */
    static JsonArray sortBy(JsonArray in, final String field) {
        List<JsonElement> l = new ArrayList<JsonElement>();
        for (JsonElement e : in) {
            l.add(e);
        }
        Collections.sort(l, new Comparator<JsonElement>() {
            public int compare(JsonElement a, JsonElement b) {
                return Double.compare(dbl(a.getAsJsonObject(), field), dbl(b.getAsJsonObject(), field));
            }
        });
        JsonArray out = new JsonArray();
        for (JsonElement e : l) {
            out.add(e);
        }
        return out;
    }

    /** A copy without the server-only "_" keys, at any depth. */
    static JsonElement strip(JsonElement e) {
        if (e == null) {
            return null;
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                out.add(strip(x));
            }
            return out;
        }
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                if (!en.getKey().startsWith("_") || en.getKey().equals("_id")) {
                    out.add(en.getKey(), strip(en.getValue()));
                }
            }
            return out;
        }
        return e;
    }

    static JsonPrimitive now() {
        return new JsonPrimitive(System.currentTimeMillis());
    }
}
