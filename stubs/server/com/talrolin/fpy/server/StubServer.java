/*
 * Stub server: the test-side stand-in for the app's backend (the app reaches it only over HTTP).
 * JDK HttpServer on 127.0.0.1; state in memory (Store), seeded from seed.json on the classpath.
 *
 * Every app request is a POST to <Url.X prefix><name> with its parameters in the query string and
 * the headers token (session) and adcode (city). Routes are keyed by the path without the leading
 * slash, e.g. "api/user/getlist.json" (several prefixes share a name, so the prefix is part of it).
 *
 * Adding a module: write a class with a method `void register(StubServer s)` that calls
 * s.route("api/<prefix>/<name>", c -> data) for each endpoint, and add it to MODULES below.
 * A handler gets a Call (query parameters, token, adcode, the session's account or null) and
 * returns the reply's `data` (beans, Maps, Lists: Gson writes them) or throws ApiError(code, msg).
 * The envelope {code, msg, data, time} is written once, here. c.login() requires a session
 * (40001/40003/40004 otherwise), c.member() a member (90001); any request with a session of an
 * account deleted since is answered 90004 (the app logs out). Shared state lives in Store (add
 * lists there); shared shapes: HouseApi.item (a house row), DemandApi.matches (a demand's houses),
 * Util.map/page. Handlers run one at a time (no locking needed).
 *
 * Tests: StubServer.get().start(port) / stop() / reset(); the SMS code last sent to a phone:
 * store().smsCodes.get(phone) (also printed as "[SMS] to <phone>: 验证码 <code>"); marking an
 * account a member (nothing in the server does): store().accountOrNew(phone).member = true.
 *
 * Besides the API it serves placeholder images (/img/<name>.png: solid-colour PNGs, made on first use),
 * the web pages /h5/<name>.html (WebPages) and OSS objects: PUT /<bucket>/<key> stores the bytes,
 * GET at the same path returns them.
 */
package com.talrolin.fpy.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

public class StubServer {

    /** The modules; each registers its routes. */
    private static final List<Consumer<StubServer>> MODULES = List.of(
            s -> new LoginApi().register(s),
            s -> new HouseApi().register(s),
            s -> new DemandApi().register(s),
            s -> new MapApi().register(s),
            s -> new FileApi().register(s),
            s -> new CustomerApi().register(s),
            s -> new CardApi().register(s),
            s -> new MessageApi().register(s),
            s -> new MeApi().register(s));

    public interface Handler {
        Object handle(Call c);
    }

    private static StubServer instance;

    public static synchronized StubServer get() {
        if (instance == null) instance = new StubServer();
        return instance;
    }

    public final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private Store store;
    private HttpServer http;

    private StubServer() {
        store = Seed.load();
        for (Consumer<StubServer> m : MODULES) m.accept(this);
    }

    public void route(String key, Handler h) {
        routes.put(key, h);
    }

    public Store store() {
        return store;
    }

    /** Back to the seeded state: accounts, sessions, SMS codes, uploads and all edits are dropped. */
    public synchronized void reset() {
        store = Seed.load();
        objects.clear();
    }

    public synchronized StubServer start(int port) throws IOException {
        if (http != null) return this;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        return this;
    }

    public synchronized void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    /** http://127.0.0.1:port/ while running. */
    public String base() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Absolute URL of a server path ("img/x.png"); values that already are URLs pass through. */
    public String url(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http")) return path;
        return (http == null ? "http://127.0.0.1:8686/" : base()) + path;
    }

    /** Absolute URL of a placeholder image name from the seed ("house3" → …/img/house3.png). */
    public String img(String name) {
        return name == null || name.isEmpty() || name.startsWith("http") ? name : url("img/" + name + ".png");
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            // The OSS client puts "//<key>" (the bucket in the Host header) on the request line,
            // which the URI reads as an authority: take the raw text then.
            String path = ex.getRequestURI().getRawAuthority() != null
                    ? ex.getRequestURI().toString().replaceFirst("^/+", "")
                    : ex.getRequestURI().getPath().substring(1);
            String method = ex.getRequestMethod();
            if (path.startsWith("api/")) {
                api(ex, path);
            } else if (path.startsWith("img/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", images.computeIfAbsent(path, StubServer::png));
            } else if (path.startsWith("h5/")) {
                String html = WebPages.page(this, path.substring(3), query(ex.getRequestURI().getRawQuery()));
                if (html == null) send(ex, 404, "text/plain", new byte[0]);
                else send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else if (method.equals("PUT")) {
                byte[] body = ex.getRequestBody().readAllBytes();
                objects.put(path, body);
                ex.getResponseHeaders().add("ETag", "\"" + Util.md5(body) + "\"");
                ex.getResponseHeaders().add("x-oss-hash-crc64ecma", Long.toUnsignedString(Util.crc64(body)));
                ex.getResponseHeaders().add("x-oss-request-id", Long.toHexString(System.nanoTime()));
                send(ex, 200, "text/plain", new byte[0]);
            } else {
                byte[] body = objects.get(path);
                if (body == null) send(ex, 404, "text/plain", new byte[0]);
                else send(ex, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", body);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path) throws IOException {
        Map<String, Object> reply = new LinkedHashMap<>();
        Handler h = routes.get(path);
        if (h == null) {
            System.err.println("[stub server] no route " + path);
            send(ex, 404, "text/plain", ("no route " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        Object data = null;
        int code = 200;
        String msg = "成功";
        try {
            synchronized (this) {
                Call c = new Call(this, path, query(ex.getRequestURI().getRawQuery()),
                        ex.getRequestHeaders().getFirst("token"), ex.getRequestHeaders().getFirst("adcode"));
                if (c.account != null && !store.accounts.contains(c.account)) throw new ApiError(90004, "账号已注销，请重新登录");
                data = h.handle(c);
            }
        } catch (ApiError e) {
            code = e.code;
            msg = e.getMessage();
        } catch (NumberFormatException e) {
            code = 400;
            msg = "参数错误";
        }
        reply.put("code", code);
        reply.put("msg", msg);
        reply.put("data", data);
        reply.put("time", Util.now() / 1000);
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String kv : raw.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            q.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** A solid-colour 320×240 PNG; the colour follows the name. */
    private static byte[] png(String name) {
        Color[] palette = {new Color(0x4A90D9), new Color(0xE27D60), new Color(0x85C88A), new Color(0xE8A87C),
                new Color(0xC38D9E), new Color(0x41B3A3), new Color(0x9B9B9B)};
        BufferedImage img = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
        int rgb = palette[Math.floorMod(name.hashCode(), palette.length)].getRGB();
        for (int y = 0; y < img.getHeight(); y++)
            for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** Bytes stored by an upload (path without the leading slash, e.g. "bucket/dir/a.jpg"), or null. */
    public byte[] object(String path) {
        return objects.get(path);
    }

    /** Paths of the stored uploads. */
    public List<String> objects() {
        return new ArrayList<>(objects.keySet());
    }
}
