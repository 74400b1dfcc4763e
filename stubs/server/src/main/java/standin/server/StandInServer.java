// Stand-in for the app's backend (and for Qiniu's upload host): an in-memory HTTP server on the JDK's com.sun.net.httpserver and Gson.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import io.rong.imlib.InProcessCloud;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.*;
import java.util.concurrent.Executors;

/**
 * The app's API: every request is a POST of {token?, data}, every answer HTTP 200 with {code, msg, data}
 * (code 0 = success). Besides it: Qiniu's form upload (multipart POST to /), the stored files (GET /key), the
 * static pages in resources standin/server/pages (GET /poliy.html, the help page) and
 * im/tokenUser, which the IM stand-in asks to resolve an IM token to its user's circleno.
 */
public class StandInServer {
    /** A failed request: answered with code 1 and this message. */
    static class Fail extends RuntimeException {
        Fail(String msg) { super(msg, null, false, false); }
    }

    /** One API request: the optional token and the data. */
    static class Req {
        final String token;
        final JsonElement data;
        Req(String token, JsonElement data) { this.token = token; this.data = data; }
    }

    interface Handler { Object handle(Req r); }

    public final State state = new State();
    final Map<String, Handler> routes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    private final byte[] secret = UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8);
    private HttpServer http;

    public StandInServer() {
        new Api(this).register();
    }

    /** Starts on loopback; port 0 picks a free one. */
    public StandInServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::serve);
        http.start();
        State.fileHost = url();
        return this;
    }

    public void stop() { http.stop(0); }

    public int port() { return http.getAddress().getPort(); }

    /** The base URL the app takes as api.url. */
    public String url() { return "http://127.0.0.1:" + port() + "/"; }

    /**
     * Tells the IM cloud (the stand-in in this process) the group's members and muted members by circleno,
     * as the backend does after each change; a group no longer kept has none.
     */
    public void imGroup(State.Group g) {
        List<String> members = new ArrayList<>(), muted = new ArrayList<>();
        g.members.keySet().forEach(id -> members.add(String.valueOf(state.user(id).circleno)));
        g.muted.forEach(id -> muted.add(String.valueOf(state.user(id).circleno)));
        InProcessCloud.setGroup(String.valueOf(g.gid), state.groups.get(g.gid) == g ? members : null, muted);
    }

    /** The SMS code last sent to the phone. */
    public String smsCode(String phone) { return state.smsCode(phone); }

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), StandardCharsets.UTF_8).replaceAll("/+", "/");
            byte[] body = ex.getRequestBody().readAllBytes();
            if (ex.getRequestMethod().equals("GET")) {
                byte[] f = files.get(path.substring(1));
                try (java.io.InputStream page = StandInServer.class.getResourceAsStream("pages" + path)) {
                    f = f == null && page != null ? page.readAllBytes() : f;
                }
                if (f == null) {
                    ex.sendResponseHeaders(404, -1);
                    return;
                }
                String type = URLConnection.guessContentTypeFromStream(new java.io.ByteArrayInputStream(f));
                ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
                ex.sendResponseHeaders(200, f.length);
                ex.getResponseBody().write(f);
                return;
            }
            if (path.equals("/")) {
                upload(ex, body);
                return;
            }
            JsonObject in = new JsonObject();
            try {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (e.isJsonObject()) in = e.getAsJsonObject();
            } catch (RuntimeException ignored) {
                // empty or no JSON body: no token, no data
            }
            String token = in.has("token") && in.get("token").isJsonPrimitive() ? in.get("token").getAsString() : null;
            JsonElement data = in.has("data") ? in.get("data") : JsonNull.INSTANCE;
            JsonObject out = new JsonObject();
            Handler h = routes.get(path.substring(1));
            try {
                if (h == null) throw new Fail("接口不存在: " + path);
                Object result;
                synchronized (state) {
                    result = h.handle(new Req(token, data));
                }
                out.addProperty("code", 0);
                out.addProperty("msg", "成功");
                out.add("data", result instanceof JsonElement ? (JsonElement) result : Api.GSON.toJsonTree(result));
            } catch (Fail f) {
                out.addProperty("code", 1);
                out.addProperty("msg", f.getMessage());
            }
            send(ex, 200, out.toString());
        }
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] b = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.getResponseHeaders().set("X-Reqid", UUID.randomUUID().toString());
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }

    // ---- Qiniu: upload token, form upload ----

    /** An upload token in Qiniu's form: accessKey:urlsafe(HMAC-SHA1 sign):urlsafe(put policy). */
    String uploadToken() {
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", "standin");
        policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
        String encoded = b64(policy.toString().getBytes(StandardCharsets.UTF_8));
        return "standin:" + b64(sign(encoded)) + ":" + encoded;
    }

    private byte[] sign(String s) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret, "HmacSHA1"));
            return mac.doFinal(s.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String b64(byte[] b) { return Base64.getUrlEncoder().encodeToString(b); }

    private void upload(HttpExchange ex, byte[] body) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Map<String, byte[]> form = type != null && type.contains("boundary=")
                ? multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", "")) : Map.of();
        String token = form.containsKey("token") ? new String(form.get("token"), StandardCharsets.UTF_8) : "";
        String[] t = token.split(":");
        long deadline = 0;
        try {
            deadline = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(t[2]), StandardCharsets.UTF_8))
                    .getAsJsonObject().get("deadline").getAsLong();
        } catch (RuntimeException ignored) {
            // not a token of ours
        }
        if (t.length != 3 || !t[1].equals(b64(sign(t[2]))) || deadline < System.currentTimeMillis() / 1000) {
            send(ex, 401, "{\"error\":\"bad token\"}");
            return;
        }
        byte[] file = form.get("file");
        if (file == null) {
            send(ex, 400, "{\"error\":\"file is empty\"}");
            return;
        }
        String hash;
        try {
            byte[] sha = MessageDigest.getInstance("SHA-1").digest(file);
            byte[] etag = new byte[21];
            etag[0] = 0x16;
            System.arraycopy(sha, 0, etag, 1, 20);
            hash = b64(etag);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        String key = form.containsKey("key") ? new String(form.get("key"), StandardCharsets.UTF_8) : hash;
        synchronized (files) {
            files.put(key, file);
        }
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        o.addProperty("hash", hash);
        send(ex, 200, o.toString());
    }

    /** The parts of a multipart/form-data body by field name. */
    static Map<String, byte[]> multipart(byte[] body, String boundary) {
        Map<String, byte[]> parts = new HashMap<>();
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, sep, 0);
        while (at >= 0) {
            int start = at + sep.length;
            int next = indexOf(body, sep, start);
            if (next < 0) break;
            String part = new String(body, start, next - start, StandardCharsets.ISO_8859_1);
            int head = part.indexOf("\r\n\r\n");
            int n = part.indexOf("name=\"");
            if (head > 0 && n > 0 && n < head) {
                String name = part.substring(n + 6, part.indexOf('"', n + 6));
                int from = start + head + 4, to = next - 2; // the content ends with CRLF
                ByteArrayOutputStream b = new ByteArrayOutputStream();
                b.write(body, from, Math.max(0, to - from));
                parts.put(name, b.toByteArray());
            }
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }
}
