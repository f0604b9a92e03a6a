// Stand-in for the app's backend (accounts, cloud phones, shop, points): a server that commands other
// machines, not rebuilt. A plain HTTP server on this machine's loopback that keeps its state in
// memory (Backend) and answers in the envelope ApiResponse reads: {code, msg, prompt, data, count},
// code 200 on success, 10002 when the request's token does not carry an access token it issued.
// Each area registers its routes from its own *Routes class. Tests and the start harness start it
// and point the app's base URLs at it through RetrofitUrlManager's global domain.
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class BackendServer {

    /** One endpoint: returns the envelope's data, or throws Failure. */
    public interface Route {
        Object handle(Call call) throws Exception;
    }

    /** An answer other than success: the envelope's code, msg and prompt. */
    public static final class Failure extends RuntimeException {
        public final int code;

        public Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static final int OK = 200;
    public static final int TOKEN_INVALID = 10002;

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final Backend backend = new Backend();
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer server;

    public BackendServer() {
        LoginRoutes.register(this);
        MineRoutes.register(this);
        IntegralRoutes.register(this);
        HomeRoutes.register(this);
        ShopRoutes.register(this);
        ManageRoutes.register(this);
        CloudRoutes.register(this); // after LoginRoutes: its phone checks are replaced
    }

    /** Registers a route for a path (the path of the app's Retrofit method, without host). */
    public void route(String path, Route route) {
        routes.put(path.startsWith("/") ? path : "/" + path, route);
    }

    public synchronized BackendServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    /** The base URL of this server, e.g. http://127.0.0.1:40123 */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    private void serve(HttpExchange exchange) throws IOException {
        JsonObject envelope = new JsonObject();
        int status = 200;
        try {
            Route route = routes.get(exchange.getRequestURI().getPath());
            if (route == null) {
                status = 404;
                envelope.addProperty("code", 404);
                envelope.addProperty("msg", "no such endpoint: " + exchange.getRequestURI().getPath());
            } else {
                Object data;
                synchronized (backend) {
                    data = route.handle(new Call(this, exchange, readAll(exchange.getRequestBody())));
                }
                envelope.addProperty("code", OK);
                envelope.addProperty("msg", "success");
                envelope.addProperty("prompt", "");
                JsonElement json = data == null ? JsonNull.INSTANCE : GSON.toJsonTree(data);
                envelope.add("data", json);
                envelope.addProperty("count", data instanceof Collection ? ((Collection<?>) data).size() : 0);
            }
        } catch (Failure f) {
            envelope.addProperty("code", f.code);
            envelope.addProperty("msg", f.getMessage());
            envelope.addProperty("prompt", f.getMessage());
        } catch (Exception e) {
            status = 500;
            envelope.addProperty("code", 500);
            envelope.addProperty("msg", String.valueOf(e));
        }
        byte[] out = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    /** One request: its parameters (query, form or JSON body alike) and its caller. */
    public static final class Call {
        private final BackendServer server;
        public final HttpExchange exchange;
        public final byte[] body;
        private final Map<String, String> params = new LinkedHashMap<>();
        private JsonObject json = new JsonObject();

        Call(BackendServer server, HttpExchange exchange, byte[] body) {
            this.server = server;
            this.exchange = exchange;
            this.body = body;
            parseForm(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                json = JsonParser.parseString(text).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                    if (e.getValue().isJsonPrimitive()) params.put(e.getKey(), e.getValue().getAsString());
                }
            } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(text);
            }
        }

        private void parseForm(String raw) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                params.put(key, value);
            }
        }

        public JsonObject json() {
            return json;
        }

        public String param(String name) {
            String value = params.get(name);
            return value == null ? exchange.getRequestHeaders().getFirst(name) : value;
        }

        public String param(String name, String fallback) {
            String value = param(name);
            return value == null || value.isEmpty() ? fallback : value;
        }

        public int intParam(String name, int fallback) {
            String value = param(name);
            return value == null || value.isEmpty() ? fallback : (int) Double.parseDouble(value);
        }

        public String required(String name) {
            String value = param(name);
            if (value == null || value.isEmpty()) throw new Failure(400, name + " is required");
            return value;
        }

        /** The signed-in user: the token's first part must be an access token this server issued. */
        public Backend.User user() {
            String token = exchange.getRequestHeaders().getFirst("token");
            if (token == null) token = params.get("token");
            Backend.User user = token == null ? null : server.backend.userByToken(token.split("_")[0]);
            if (user == null) throw new Failure(TOKEN_INVALID, "Your login has expired, please log in again");
            return user;
        }
    }
}
