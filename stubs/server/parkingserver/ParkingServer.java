/*
 * Stand-in for the two servers the app talks to through service/HttpTool, which can't be had here:
 * the parking API (codes below 200, index.php?r=default/...) and the lock server (API/...,
 * QRcode/..., magnetism/...), which commands the parking locks in the real world. One instance
 * serves both path families on 127.0.0.1. It keeps its state in memory and computes every reply
 * from the request and that state; the parks, stalls, ads and tools it starts with come from
 * parks.json beside it. The area files (*Routes.java) register the codes each area of the app sends.
 *
 * Start: java parkingserver.ParkingServer PORT (see README), or ParkingServer.start(0) in a test.
 */
package parkingserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class ParkingServer {

    /** One request: its query parameters, its body, and the user its uid and token name. */
    public static class Req {
        public final Map<String, String> q;
        public final byte[] body;
        public final String contentType;

        Req(Map<String, String> q, byte[] body, String contentType) {
            this.q = q;
            this.body = body;
            this.contentType = contentType;
        }

        public String get(String key) {
            return q.get(key);
        }
    }

    /** A code's handler: returns the reply's fields; state is 1 unless the handler sets it. */
    public interface Route {
        Map<String, Object> handle(Req r) throws Reply;
    }

    /** Thrown by a handler to answer with state 0 and a message the app shows. */
    public static class Reply extends Exception {
        public Reply(String message) {
            super(message);
        }
    }

    static final Gson GSON = new Gson();

    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();

    // state, shared by the areas
    public final Map<String, Map<String, Object>> usersByPhone = new LinkedHashMap<>();
    public final Map<String, String> codes = new HashMap<>();
    public final List<Map<String, Object>> parks;
    public final List<Map<String, Object>> stalls;
    public final List<Map<String, Object>> orders;
    public final List<Map<String, Object>> ads;
    public final Map<String, String> tools;
    public final List<Map<String, Object>> feedback = new ArrayList<>();
    public final Map<String, byte[]> pictures = new HashMap<>();
    /** Off-peak bookings (314 adds, 312 reads): uid, license (plate text), park_id, date ("y-m-d", no zero pad). */
    public final List<Map<String, Object>> bookings = new ArrayList<>();
    private int nextId = 1000;

    public static ParkingServer start(int port) throws IOException {
        return new ParkingServer(port);
    }

    public static void main(String[] args) throws IOException {
        ParkingServer s = start(Integer.parseInt(args[0]));
        System.out.println("parking server stand-in on " + s.url());
    }

    @SuppressWarnings("unchecked")
    private ParkingServer(int port) throws IOException {
        InputStream in = ParkingServer.class.getResourceAsStream("parks.json");
        Map<String, Object> data = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                new TypeToken<Map<String, Object>>() { }.getType());
        parks = (List<Map<String, Object>>) data.get("parks");
        stalls = (List<Map<String, Object>>) data.get("stalls");
        orders = (List<Map<String, Object>>) data.get("orders");
        ads = (List<Map<String, Object>>) data.get("ads");
        tools = (Map<String, String>) data.get("tools");
        HomeRoutes.register(this);
        AccountRoutes.register(this);
        LocksRoutes.register(this);
        ParksRoutes.register(this);
        WalletRoutes.register(this);
        OrdersRoutes.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Registers a handler under its path: the r parameter for the API, the path for the lock server. */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    public synchronized String newId() {
        return String.valueOf(nextId++);
    }

    /** The user whose uid and token the request carries, or state 0. */
    public Map<String, Object> user(Req r) throws Reply {
        for (Map<String, Object> u : usersByPhone.values()) {
            if (u.get("uid").equals(r.get("uid")) && u.get("token") != null && u.get("token").equals(r.get("token"))) {
                return u;
            }
        }
        throw new Reply("请先登录");
    }

    public Map<String, Object> userByUid(String uid) {
        for (Map<String, Object> u : usersByPhone.values()) {
            if (u.get("uid").equals(uid)) {
                return u;
            }
        }
        return null;
    }

    public static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** Great-circle distance in metres. */
    public static long distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return Math.round(6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    public static double num(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
    }

    /** A JSON number as the app reads it: whole numbers without a fraction. */
    public static String text(Object o) {
        if (o instanceof Number && ((Number) o).doubleValue() == Math.rint(((Number) o).doubleValue())) {
            return String.valueOf(((Number) o).longValue());
        }
        return String.valueOf(o);
    }

    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        if (path.startsWith("pic/")) {
            byte[] png = pictures.containsKey(path.substring(4)) ? pictures.get(path.substring(4)) : solidPng(path.hashCode());
            send(ex, 200, "image/png", png);
            return;
        }
        String key = "index.php".equals(path) ? q.get("r") : path;
        if (path.startsWith("page/") || "default/login/registerAgreement".equals(key)) {
            // the pages the app shows in a WebView: tool pages, and the agreement, notice and about
            String title = path.startsWith("page/") ? path.substring(5) : "agreement " + q.get("type");
            send(ex, 200, "text/html; charset=utf-8", ("<html><body><h1>" + title + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
            return;
        }
        Route route = key == null ? null : routes.get(key);
        Map<String, Object> reply;
        if (route == null) {
            send(ex, 404, "text/plain", ("no such path: " + key).getBytes(StandardCharsets.UTF_8));
            return;
        }
        try {
            synchronized (this) {
                reply = route.handle(new Req(q, body, ex.getRequestHeaders().getFirst("Content-Type")));
            }
            if (!reply.containsKey("state")) {
                reply.put("state", 1);
            }
        } catch (Reply e) {
            reply = map("state", 0, "message", e.getMessage());
        }
        System.out.println("[server] " + key + " " + q + " -> " + GSON.toJson(reply));
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) {
            return q;
        }
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                q.put(decode(pair.substring(0, i)), decode(pair.substring(i + 1)));
            }
        }
        return q;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** A small one-colour PNG, for ads and pictures that were never uploaded. */
    static byte[] solidPng(int seed) {
        int w = 64, h = 32;
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0, i = 0; y < h; y++) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++) {
                raw[i++] = (byte) (seed >> 16);
                raw[i++] = (byte) (seed >> 8);
                raw[i++] = (byte) seed;
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        byte[] z = new byte[raw.length + 64];
        int zn = d.deflate(z);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", java.util.Arrays.copyOf(z, zn));
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, data.length);
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }
}
