// Stands in for the two servers the app talks to, which are not reachable here: the VPN API
// (VpnApi: GET server, POST client) and the sign-in module's auth server (LoginAPI, TokenRefreshAPI:
// POST user, token, oauth/token/GOOGLE|FACEBOOK, refresh; GET account). One loopback server answers
// both; servers and their OpenVPN configs come from servers.json, users and tokens live in memory.
package localapi;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import javax.imageio.ImageIO;

public final class LocalApiServer {
    private static final Gson GSON = new Gson();
    private static final String ANON_DOMAIN = "@anon.example";
    private static final String GOOGLE_PREFIX = "google-id-token:", FACEBOOK_PREFIX = "facebook-token:";
    private static final int ACCESS_SECONDS = 3600, REFRESH_SECONDS = 30 * 24 * 3600;
    /** The code SafeApiCall reads as a bad request (BadRequestError), so registerAndLogin goes on to log in. */
    private static final int ALREADY_REGISTERED = 998;

    /** One entry of servers.json; config holds the OpenVPN client config, one line per item. */
    private static final class ServerEntry {
        String id, country, countryCode, region, serverType;
        Map<String, String> icon;
        List<String> config;
    }

    private record User(String id, String email, String name, String password) {}

    private record Session(User user, String accessToken, String refreshToken, long accessUntil, long refreshUntil) {}

    private final HttpServer http;
    private final List<ServerEntry> servers;
    private final byte[] flagPng;
    private final Map<String, User> users = new ConcurrentHashMap<>(); // by e-mail
    private final Map<String, Session> byAccess = new ConcurrentHashMap<>();
    private final Map<String, Session> byRefresh = new ConcurrentHashMap<>();

    public static LocalApiServer start() {
        return start(0);
    }

    /** Port 0 takes a free port. */
    public static LocalApiServer start(int port) {
        try {
            return new LocalApiServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private LocalApiServer(int port) throws IOException {
        try (Reader in = new InputStreamReader(LocalApiServer.class.getResourceAsStream("servers.json"), StandardCharsets.UTF_8)) {
            servers = List.of(GSON.fromJson(in, ServerEntry[].class));
        }
        BufferedImage image = new BufferedImage(16, 12, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x3F51B5));
        g.fillRect(0, 0, 16, 12);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        flagPng = png.toByteArray();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public String baseUrl() {
        String host = http.getAddress().getAddress().getHostAddress();
        return "http://" + (host.contains(":") ? "[" + host + "]" : host) + ":" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath().substring(1);
            Map<String, String> form = method.equals("POST") ? form(ex) : Map.of();
            switch (method + " " + path) {
                case "GET server" -> json(ex, 200, serverList());
                case "POST client" -> client(ex, form.get("serverId"));
                case "POST user" -> register(ex, form);
                case "POST token" -> login(ex, form);
                case "POST oauth/token/GOOGLE" -> exchange(ex, form.get("token"), GOOGLE_PREFIX);
                case "POST oauth/token/FACEBOOK" -> exchange(ex, form.get("token"), FACEBOOK_PREFIX);
                case "POST refresh" -> refresh(ex, form.get("refreshToken"));
                case "GET account" -> account(ex);
                default -> {
                    if (method.equals("GET") && path.matches("flags/[a-z]{2}\\.png")) send(ex, 200, "image/png", flagPng);
                    else text(ex, 404, "not found");
                }
            }
        } catch (RuntimeException e) {
            text(ex, 500, String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    // ---- VPN API ----

    private List<Object> serverList() {
        List<Object> list = new ArrayList<>();
        for (ServerEntry s : servers) {
            list.add(object("country", s.country, "icon", Map.of("url", baseUrl() + s.icon.get("url")), "id", s.id,
                    "region", s.region, "serverType", s.serverType, "countryCode", s.countryCode));
        }
        return list;
    }

    private void client(HttpExchange ex, String serverId) throws IOException {
        for (ServerEntry s : servers) {
            if (s.id.equals(serverId)) {
                text(ex, 200, String.join("\n", s.config) + "\n");
                return;
            }
        }
        text(ex, 404, "unknown server");
    }

    // ---- Auth server ----

    private void register(HttpExchange ex, Map<String, String> form) throws IOException {
        String email = form.get("email"), password = form.get("password");
        if (email == null || email.indexOf('@') < 1 || password == null || password.isEmpty()) {
            text(ex, 400, "email and password required");
            return;
        }
        User user = new User(UUID.randomUUID().toString(), email, form.getOrDefault("name", ""), password);
        if (users.putIfAbsent(email, user) != null) {
            text(ex, ALREADY_REGISTERED, "e-mail already registered");
            return;
        }
        json(ex, 200, object("birthday", "", "email", user.email(), "emailActivated", false, "id", user.id(),
                "name", user.name(), "phoneActivated", false));
    }

    private void login(HttpExchange ex, Map<String, String> form) throws IOException {
        User user = users.get(String.valueOf(form.get("identity")));
        if (user == null || !user.password().equals(form.get("password"))) text(ex, 400, "wrong identity or password");
        else json(ex, 200, issue(user));
    }

    /** Takes a provider token of the form prefix + e-mail and signs that e-mail in, creating its user. */
    private void exchange(HttpExchange ex, String token, String prefix) throws IOException {
        String email = token != null && token.startsWith(prefix) ? token.substring(prefix.length()) : "";
        if (email.indexOf('@') < 1) {
            text(ex, 401, "invalid provider token");
            return;
        }
        User user = users.computeIfAbsent(email, e -> new User(UUID.randomUUID().toString(), e, e.substring(0, e.indexOf('@')), newToken()));
        json(ex, 200, issue(user));
    }

    /** A valid refresh token is spent for new tokens; an anonymous account's session UUID (its password) also counts. */
    private void refresh(HttpExchange ex, String refreshToken) throws IOException {
        Session old = refreshToken == null ? null : byRefresh.remove(refreshToken);
        User user = null;
        if (old != null) {
            byAccess.remove(old.accessToken());
            if (old.refreshUntil() > System.currentTimeMillis()) user = old.user();
        } else if (refreshToken != null) {
            User anon = users.get(refreshToken + ANON_DOMAIN);
            if (anon != null && anon.password().equals(refreshToken)) user = anon;
        }
        if (user == null) text(ex, 400, "invalid refresh token");
        else json(ex, 200, issue(user));
    }

    private void account(HttpExchange ex) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        Session session = auth != null && auth.startsWith("Bearer ") ? byAccess.get(auth.substring(7)) : null;
        if (session == null || session.accessUntil() < System.currentTimeMillis()) {
            text(ex, 401, "unauthorized");
            return;
        }
        User user = session.user();
        json(ex, 200, object("id", user.id(), "name", user.name(), "email", user.email(), "birthday", ""));
    }

    private Object issue(User user) {
        long now = System.currentTimeMillis();
        Session s = new Session(user, newToken(), newToken(), now + ACCESS_SECONDS * 1000L, now + REFRESH_SECONDS * 1000L);
        byAccess.put(s.accessToken(), s);
        byRefresh.put(s.refreshToken(), s);
        return object("accessToken", s.accessToken(), "expiresIn", ACCESS_SECONDS, "refreshExpiresIn", REFRESH_SECONDS,
                "refreshToken", s.refreshToken());
    }

    /** Random version-4 UUID, drawn from SecureRandom. */
    private static String newToken() {
        return UUID.randomUUID().toString();
    }

    // ---- HTTP helpers ----

    /** A JSON object from name/value pairs, in the given order. */
    private static Map<String, Object> object(Object... namesAndValues) {
        Map<String, Object> object = new LinkedHashMap<>();
        for (int i = 0; i < namesAndValues.length; i += 2) object.put((String) namesAndValues[i], namesAndValues[i + 1]);
        return object;
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return form;
    }

    private static void json(HttpExchange ex, int code, Object body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void text(HttpExchange ex, int code, String body) throws IOException {
        send(ex, code, "text/plain; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
    }
}
