// Stand-in for the wedding platform's backend server (the HQOAApi/, Corp/ and User/ JSON calls, FileStorage.aspx
// uploads and the file URLs). Keeps its state in memory, seeded from stubs/server/seed.json.
package stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.*;

public class StubServer {
    /** A call: gets the request's JSON object, answers an object Gson writes (usually an ok(...) envelope). */
    public interface Route { Object handle(JsonObject body, Ctx ctx) throws Exception; }
    /** base: this server's URL as the caller reached it (from the Host header), ending in "/". */
    public record Ctx(StubServer server, String base) {
        public String fileUrl(String fileId) { return base + "Files/" + fileId; }
    }
    /** Thrown to answer at once with the given reply (require() throws it). */
    public static class Halt extends RuntimeException {
        final JsonObject reply;
        public Halt(JsonObject reply) { super(reply.toString()); this.reply = reply; }
    }
    public record Page(List<JsonObject> rows, int total) {}
    /** A route's answer that is a web page (text/html) rather than JSON. */
    public record Html(String text) {}
    record StoredFile(String name, byte[] bytes) {}

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, StoredFile> files = new HashMap<>();
    private HttpServer http;

    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer();
        s.load(System.getProperty("stubserver.seed", "stubs/server/seed.json"));
        // the areas, one line each
        UserRoutes.register(s);
        AdRoutes.register(s);
        WeddingRoutes.register(s);
        MessageRoutes.register(s);
        ComVipInviteRoutes.register(s);
        FairRoutes.register(s);
        MeRoutes.register(s);
        InviteRoutes.register(s);
        RegisterRoutes.register(s);
        DynamicRoutes.register(s);
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8093);
        System.out.println("stub server at " + s.baseUrl());
    }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public void stop() { http.stop(0); }

    /** Adds a call; path as the app writes it (e.g. "HQOAApi/GetVersion"), matched ignoring case. */
    public void route(String path, Route r) { routes.put(norm(path).toLowerCase(Locale.ROOT), r); }

    // ---- replies ----
    public static JsonObject ok(String inform) { return fail("200", inform); }

    public static JsonObject fail(String code, String inform) {
        JsonObject m = new JsonObject(), o = new JsonObject();
        m.addProperty("Code", code);
        m.addProperty("Inform", inform);
        o.add("Message", m);
        return o;
    }

    /** Answers Code "400" "缺少X" (via Halt) for the first missing or empty field. */
    public static void require(JsonObject body, String... fields) {
        for (String f : fields) if (str(body, f).isEmpty()) throw new Halt(fail("400", "缺少" + f));
    }

    /** The field as text; "" when missing or null. */
    public static String str(JsonObject o, String f) {
        JsonElement e = o == null ? null : o.get(f);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static int num(JsonObject o, String f, int dflt) {
        try { return Integer.parseInt(str(o, f).trim()); } catch (NumberFormatException e) { return dflt; }
    }

    /** A copy of the row holding only the given fields (those the reply class declares). */
    public static JsonObject pick(JsonObject row, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) if (row.has(f)) o.add(f, row.get(f).deepCopy());
        return o;
    }

    /** pick() applied to each row, as a JSON array. */
    public static JsonArray picks(List<JsonObject> rows, String... fields) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) a.add(pick(r, fields));
        return a;
    }

    // ---- tables ----
    /** The live rows of a table (created empty if absent). */
    public synchronized List<JsonObject> table(String name) { return tables.computeIfAbsent(name, k -> new ArrayList<>()); }

    /** Rows whose field equals value, ignoring case (GUIDs); numbers compare by their text. */
    public synchronized List<JsonObject> find(String table, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : table(table)) if (r.has(field) && str(r, field).equalsIgnoreCase(value)) out.add(r);
        return out;
    }

    public JsonObject first(String table, String field, String value) {
        List<JsonObject> l = find(table, field, value);
        return l.isEmpty() ? null : l.get(0);
    }

    /** Adds the row, giving idField a new upper-case GUID, or (numericId) the table's largest number + 1. */
    public synchronized JsonObject insert(String table, String idField, boolean numericId, JsonObject row) {
        if (numericId) {
            long max = 0;
            for (JsonObject r : table(table)) max = Math.max(max, num(r, idField, 0));
            row.addProperty(idField, max + 1);
        } else row.addProperty(idField, newGuid());
        table(table).add(row);
        return row;
    }

    /** Removes the rows whose field equals value (ignoring case); returns how many. */
    public synchronized int delete(String table, String field, String value) {
        List<JsonObject> gone = find(table, field, value);
        table(table).removeAll(gone);
        return gone.size();
    }

    /** The request's page (PageIndex from 1, PageCount rows; all rows if PageCount is missing) and the total. */
    public static Page page(List<JsonObject> rows, JsonObject body) {
        int size = num(body, "PageCount", 0), index = Math.max(1, num(body, "PageIndex", 1));
        int from = size > 0 ? Math.min(rows.size(), (index - 1) * size) : 0;
        int to = size > 0 ? Math.min(rows.size(), from + size) : rows.size();
        return new Page(new ArrayList<>(rows.subList(from, to)), rows.size());
    }

    public static String newGuid() { return UUID.randomUUID().toString().toUpperCase(Locale.ROOT); }

    /** The time now, as the rows' CreateTime holds it. */
    public static String now() { return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    /** A placeholder picture: a 24x24 PNG of one colour ("#RRGGBB"). */
    public static byte[] png(String color) {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(24, 24, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int rgb = java.awt.Color.decode(color).getRGB();
        for (int x = 0; x < 24; x++) for (int y = 0; y < 24; y++) img.setRGB(x, y, rgb);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    // ---- files ----
    /** Stores bytes under a new id; the id is served at ctx.fileUrl(id). */
    public synchronized String putFile(String name, byte[] bytes) {
        String id = newGuid();
        files.put(id, new StoredFile(name, bytes));
        return id;
    }

    // ---- plumbing ----
    private void load(String path) throws IOException {
        JsonObject seed = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8)).getAsJsonObject();
        for (String t : seed.keySet())
            for (JsonElement e : seed.getAsJsonArray(t)) table(t).add(e.getAsJsonObject());
    }

    private static String norm(String p) { return p.replaceAll("/{2,}", "/").replaceAll("^/", ""); }

    private void serve(HttpExchange ex) throws IOException {
        String path = norm(ex.getRequestURI().getPath()), key = path.toLowerCase(Locale.ROOT);
        String host = ex.getRequestHeaders().getFirst("Host");
        Ctx ctx = new Ctx(this, host == null ? baseUrl() : "http://" + host + "/");
        try {
            byte[] in = ex.getRequestBody().readAllBytes();
            if (key.startsWith("files/")) { serveFile(ex, path, path.substring(6)); return; }
            Object reply;
            int status = 200;
            if (key.equals("filestorage.aspx")) reply = upload(ex.getRequestURI().getRawQuery(), in, ctx);
            else if (!routes.containsKey(key)) { status = 404; reply = fail("404", "没有这个接口: " + path); }
            else {
                JsonObject body;
                try { body = new JsonParser().parse(new String(in, StandardCharsets.UTF_8)).getAsJsonObject(); }
                catch (RuntimeException e) { body = new JsonObject(); }
                // a page's GET carries its fields in the query
                for (String kv : Objects.toString(ex.getRequestURI().getRawQuery(), "").split("&")) {
                    String[] q = kv.split("=", 2);
                    if (q.length == 2 && !body.has(q[0])) body.addProperty(q[0], URLDecoder.decode(q[1], StandardCharsets.UTF_8));
                }
                try { synchronized (this) { reply = routes.get(key).handle(body, ctx); } }
                catch (Halt h) { reply = h.reply; }
                catch (Exception e) { e.printStackTrace(); reply = fail("500", "服务器错误: " + e); }
            }
            if (reply instanceof Html h) {
                byte[] page = h.text().getBytes(StandardCharsets.UTF_8);
                System.out.println("[stubserver] " + ex.getRequestMethod() + " " + path + " -> page");
                ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
                ex.sendResponseHeaders(status, page.length);
                ex.getResponseBody().write(page);
                return;
            }
            JsonElement json = GSON.toJsonTree(reply);
            byte[] out = GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
            System.out.println("[stubserver] " + ex.getRequestMethod() + " " + path + " -> " + status + " "
                    + str(json.getAsJsonObject().getAsJsonObject("Message"), "Code"));
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(status, out.length);
            ex.getResponseBody().write(out);
        } finally { ex.close(); }
    }

    private JsonObject upload(String rawQuery, byte[] bytes, Ctx ctx) {
        Map<String, String> q = new HashMap<>();
        for (String kv : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(kv.substring(0, i).toLowerCase(Locale.ROOT), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        String id = putFile(q.getOrDefault("name", ""), bytes);
        JsonObject d = new JsonObject(), r = ok("上传成功");
        d.addProperty("FileId", id);
        d.addProperty("FileUrl", ctx.fileUrl(id));
        r.add("Data", d);
        return r;
    }

    private void serveFile(HttpExchange ex, String path, String id) throws IOException {
        StoredFile f;
        synchronized (this) { f = files.get(id.toUpperCase(Locale.ROOT)); }
        int status = 404, from = 0, len = f == null ? 0 : f.bytes().length;
        if (f != null) {
            String n = f.name().toLowerCase(Locale.ROOT), range = ex.getRequestHeaders().getFirst("Range");
            ex.getResponseHeaders().set("Content-Type", n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg"
                    : n.endsWith(".png") ? "image/png" : n.endsWith(".mp4") ? "video/mp4" : "application/octet-stream");
            ex.getResponseHeaders().set("Accept-Ranges", "bytes");
            status = 200;
            if (range != null && range.matches("bytes=\\d+-\\d*")) {
                String[] p = range.substring(6).split("-");
                from = Integer.parseInt(p[0]);
                int to = p.length > 1 ? Math.min(len - 1, Integer.parseInt(p[1])) : len - 1;
                if (from >= len) status = 416;
                else {
                    status = 206;
                    ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + len);
                    len = to - from + 1;
                }
            }
        }
        System.out.println("[stubserver] " + ex.getRequestMethod() + " " + path + " -> " + status);
        if (status != 200 && status != 206) { ex.sendResponseHeaders(status, -1); return; }
        ex.sendResponseHeaders(status, len);
        ex.getResponseBody().write(f.bytes(), from, len);
    }
}
