// Replacement for the tips API server (http://travel-api.example/), which can't be had here.
// It serves the same POST protocol from a JSON data file (tips-api-data.json) on 127.0.0.1,
// plus GET /files/<name> for the pictures (.png, made here) and app downloads (.apk) it links to.
package travelapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TipsApiServer {
    private static final int SUCCESS = 0, INVALID_ACTION = 1, PARAMETER_ERROR = 2, PARAMETER_VALUE_FAILURE = 3;

    private final JsonObject db;
    private final HttpServer server;
    private final ExecutorService executor;

    private TipsApiServer(JsonObject db, HttpServer server, ExecutorService executor) {
        this.db = db;
        this.server = server;
        this.executor = executor;
    }

    /** Reads the data file and starts serving on 127.0.0.1:port (0 = any free port). */
    public static TipsApiServer start(File dataFile, int port) throws IOException {
        JsonObject db;
        try (Reader in = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
            db = JsonParser.parseReader(in).getAsJsonObject();
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        ExecutorService executor = Executors.newFixedThreadPool(4);
        TipsApiServer s = new TipsApiServer(db, server, executor);
        server.createContext("/", s::handle);
        server.setExecutor(executor);
        server.start();
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.err.println("usage: TipsApiServer dataFile [port]");
            System.exit(2);
        }
        TipsApiServer s = start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println(s.url());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (path.equals("/") && method.equals("POST")) {
                byte[] body = ex.getRequestBody().readAllBytes();
                send(ex, 200, "application/json; charset=utf-8", answer(new String(body, StandardCharsets.UTF_8)));
            } else if (path.startsWith("/files/") && method.equals("GET")) {
                String name = path.substring("/files/".length());
                if (name.isEmpty() || name.contains("/")) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else if (name.endsWith(".png")) {
                    send(ex, 200, "image/png", png(name));
                } else if (name.endsWith(".apk")) {
                    send(ex, 200, "application/vnd.android.package-archive", apk());
                } else {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    /** Builds the {"code":..,"data":".."} answer for one request body. */
    private byte[] answer(String body) {
        int code;
        String data = null;
        try {
            JsonObject req = JsonParser.parseString(body).getAsJsonObject();
            JsonObject params = new JsonObject();
            JsonElement d = req.get("data");
            if (d != null && d.isJsonPrimitive() && !d.getAsString().trim().isEmpty()) {
                params = JsonParser.parseString(d.getAsString()).getAsJsonObject();
            } else if (d != null && d.isJsonObject()) {
                params = d.getAsJsonObject();
            }
            JsonElement act = req.get("act");
            JsonElement result = act == null || act.isJsonNull() ? null : run(act.getAsInt(), params);
            if (result == null) {
                code = INVALID_ACTION;
            } else if (result.isJsonNull()) {
                code = PARAMETER_VALUE_FAILURE;
            } else {
                code = SUCCESS;
                data = result.toString().replace("{base}", url());
            }
        } catch (RuntimeException e) { // bad JSON, wrong types
            code = PARAMETER_ERROR;
        }
        JsonObject resp = new JsonObject();
        resp.addProperty("code", code);
        if (data != null) {
            resp.addProperty("data", data);
        }
        return resp.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** Result of an act: null = unknown act, JsonNull = bad parameter value. */
    private JsonElement run(int act, JsonObject p) {
        Integer offset = intOrNull(p, "offset"), count = intOrNull(p, "count");
        switch (act) {
            case 10101: return page(db.getAsJsonArray("articles"), null, null, offset, count);
            case 10102: return page(db.getAsJsonArray("articles"), "category", intOrNull(p, "category"), offset, count);
            case 10103: return page(db.getAsJsonArray("categories"), null, null, offset, count);
            case 10104: return page(db.getAsJsonArray("apps"), null, null, offset, count);
            case 10202: return page(db.getAsJsonArray("images"), "category", intOrNull(p, "id"), offset, count);
            case 10201: {
                Integer id = intOrNull(p, "id");
                for (JsonElement e : db.getAsJsonArray("articles")) {
                    if (id != null && id.equals(intOrNull(e.getAsJsonObject(), "id"))) {
                        return e;
                    }
                }
                return JsonNull.INSTANCE;
            }
            default: return null;
        }
    }

    /** Items whose filterKey equals value (no filter if value is null), paged, without "content". */
    private static JsonArray page(JsonArray items, String filterKey, Integer value, Integer offset, Integer count) {
        JsonArray out = new JsonArray();
        int skip = offset == null ? 0 : Math.max(0, offset);
        int left = count == null ? Integer.MAX_VALUE : Math.max(0, count);
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            if (value != null && !value.equals(intOrNull(o, filterKey))) {
                continue;
            }
            if (skip > 0) {
                skip--;
            } else if (left-- > 0) {
                JsonObject copy = o.deepCopy();
                copy.remove("content");
                out.add(copy);
            }
        }
        return out;
    }

    private static Integer intOrNull(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsInt();
    }

    /** A 32x32 solid PNG whose colour depends on the name. */
    private static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        int rgb = (name.hashCode() & 0x7f7f7f) | 0x404040;
        for (int y = 0; y < 32; y++) {
            for (int x = 0; x < 32; x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** 64 KB of a fixed pattern, standing in for an APK. */
    private static byte[] apk() {
        byte[] b = new byte[64 * 1024];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) i;
        }
        return b;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
