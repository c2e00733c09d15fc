// Stand-in for the app's backend: a small HTTP server on a loopback port that answers every path
// the app's Retrofit services call (/api/v1.0.0/...) plus the analytics batch upload, from its own
// in-memory state and the catalogue in catalog.json. This file holds the public interface, the
// routing, the request parsing and the ResponseData envelope.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import javax.imageio.ImageIO;

public final class BackendServer {
    static final String API = "/api/v1.0.0/";

    /** NONE: no user looked up; OPTIONAL: a user if a token is sent; USER: a valid token is needed. */
    enum Auth { NONE, OPTIONAL, USER }

    interface Handler {
        Object handle(Call c);
    }

    private record Route(String method, Auth auth, Handler handler) {}

    private static final byte[] MP4 = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0,
            'i', 's', 'o', 'm', 'm', 'p', '4', '1'};

    private final Gson gson = new Gson();
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService pool;
    private final String baseUrl;
    final Catalog catalog;
    final State state;

    private BackendServer(int port) throws IOException {
        catalog = new Catalog();
        state = new State(catalog);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        AccountApi.register(this);
        ContentApi.register(this);
        WalletApi.register(this);
        ListApi.register(this);
        RewardApi.register(this);
        PayApi.register(this);
        ReportApi.register(this);
        http.start();
    }

    /** Starts a server on 127.0.0.1; port 0 picks any free port. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the backend stand-in on port " + port, e);
        }
    }

    /** e.g. http://127.0.0.1:PORT/ (with the trailing slash). */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Which Google purchase tokens are paid; by default none is. */
    public void setPurchaseVerifier(Predicate<String> paidTokens) {
        synchronized (state) {
            state.paidTokens = paidTokens == null ? token -> false : paidTokens;
        }
    }

    /** Lifetime of access tokens issued from now on (default 3600 s). */
    public void setAccessTokenLifetimeSeconds(long seconds) {
        synchronized (state) {
            state.accessLifetime = seconds;
        }
    }

    /** The clock for token expiry, days (check-in, daily limits) and timestamps. */
    public void setClock(Clock clock) {
        synchronized (state) {
            state.clock = clock;
        }
    }

    /**
     * Stored reports of one kind, oldest first: the path tail ("report/event", "action/star",
     * "runtime_upload_error", "message_token/push", ...) or "analytics" for the events of the
     * batch upload (one entry per event of each {"dataList":[...]}).
     */
    public List<JsonObject> reports(String kind) {
        synchronized (state) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : state.reports.getOrDefault(kind, List.of())) out.add(o.deepCopy());
            return out;
        }
    }

    /** The code last sent to this e-mail address by email/send (the stand-in sends no mail). */
    public String lastEmailCode(String email) {
        synchronized (state) {
            for (State.User u : state.users.values()) if (email.equals(u.pendingEmail)) return u.emailCode;
            return null;
        }
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Backend stand-in listening on " + server.baseUrl());
        Thread.currentThread().join();
    }

    // ---- routing

    /** A plain placeholder picture: one solid colour per path, shaped as a cover, a banner or an icon. */
    private static byte[] placeholder(String path) throws IOException {
        int width = path.contains("/cover/") ? 90 : path.contains("/banner/") ? 160 : 24;
        int height = path.contains("/cover/") ? 120 : path.contains("/banner/") ? 90 : 24;
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        int rgb = java.awt.Color.HSBtoRGB(Math.floorMod(path.hashCode(), 360) / 360f, 0.4f, 0.7f);
        for (int x = 0; x < width; x++) for (int y = 0; y < height; y++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    void route(String method, String path, Auth auth, Handler handler) {
        if (routes.put(API + path, new Route(method, auth, handler)) != null) throw new IllegalStateException(path);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/media/") && ex.getRequestMethod().equals("GET")) {
                byte[] bytes = path.endsWith(".mp4") ? MP4 : placeholder(path);
                ex.getResponseHeaders().set("Content-Type", path.endsWith(".mp4") ? "video/mp4" : "image/png");
                send(ex, 200, bytes);
                return;
            }
            Route route = routes.get(path);
            if (route == null) {
                sendJson(ex, 404, J.o("code", 404, "msg", "no such path " + path));
                return;
            }
            if (!route.method().equals(ex.getRequestMethod())) {
                sendJson(ex, 405, J.o("code", 405, "msg", "use " + route.method()));
                return;
            }
            Map<String, String> headers = new HashMap<>();
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject body = null;
            String type = headers.getOrDefault("content-type", "");
            if (type.contains("x-www-form-urlencoded")) parseForm(text, params);
            else if (text.trim().startsWith("{")) body = parseObject(text);
            JsonObject answer;
            int status = 200;
            synchronized (state) {
                try {
                    State.User user = route.auth() == Auth.NONE ? null : user(headers, route.auth());
                    Object data = route.handler().handle(new Call(path.substring(API.length()), params, body, headers,
                            baseUrl, state, user));
                    answer = J.o("code", 200, "msg", "success", "data", data);
                } catch (Call.ApiError.Unauthorized e) {
                    status = 401;
                    answer = J.o("code", 401, "msg", e.getMessage());
                } catch (Call.ApiError e) {
                    answer = J.o("code", e.code, "msg", e.getMessage());
                } catch (RuntimeException e) {
                    status = 500;
                    answer = J.o("code", 500, "msg", String.valueOf(e));
                }
            }
            sendJson(ex, status, answer);
        } finally {
            ex.close();
        }
    }

    /** The user of the Authorization header ("<type> <token>"); a sent but unknown or expired token is a 401. */
    private State.User user(Map<String, String> headers, Auth auth) {
        String token = bearer(headers.get("authorization"));
        if (token == null) {
            if (auth == Auth.USER) throw new Call.ApiError.Unauthorized();
            return null;
        }
        State.User u = state.byToken(state.access, token);
        if (u == null) throw new Call.ApiError.Unauthorized();
        return u;
    }

    static String bearer(String header) {
        if (header == null || header.isBlank()) return null;
        String[] parts = header.trim().split("\\s+");
        return parts[parts.length - 1].equalsIgnoreCase("bearer") ? null : parts[parts.length - 1];
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    static JsonObject parseObject(String text) {
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void sendJson(HttpExchange ex, int status, JsonObject answer) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(ex, status, gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, byte[] bytes) throws IOException {
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
