package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import unnamed.ApiConstants;

/**
 * Stand-in for the supplier's backend (not rebuilt here): a small HTTP server on 127.0.0.1 that
 * keeps its state in memory, seeded from stubs/server/seed.json, and answers each endpoint a job
 * calls in BaseResultData's envelope (Token, State, Message, Data, paging counters). The area
 * classes register their endpoints in the constructor.
 */
public class StubServer {

    public static final String SEED = "stubs/server/seed.json";

    /** Answers one request: a JsonObject envelope from {@link #ok}/{@link #fail}, or raw bytes. */
    public interface Endpoint {
        Object handle(Request request) throws Exception;
    }

    /** One request as the endpoints read it. */
    public static class Request {
        public String path;
        public Map<String, String> query = new HashMap<>();
        public String token;
        public String contentType;
        public byte[] raw;

        /** The JSON body, or an empty object. */
        public JsonObject json() {
            try {
                JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                return new JsonObject();
            }
        }
    }

    public final JsonObject state;
    public final Gson gson = new Gson();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private HttpServer http;

    public StubServer() throws IOException {
        try (Reader reader = new InputStreamReader(Files.newInputStream(Paths.get(SEED)), StandardCharsets.UTF_8)) {
            state = JsonParser.parseReader(reader).getAsJsonObject();
        }
        MarketEndpoints.register(this);
        OrderEndpoints.register(this);
        AuthEndpoints.register(this);
        FrameEndpoints.register(this);
        CompanyEndpoints.register(this);
        ProductEndpoints.register(this);
    }

    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** Starts on 127.0.0.1 at the port (0 for a free one) and returns the base URL. */
    public String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
        return url();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Starts a fresh server on a free port and points the app's settings at it. */
    public static StubServer startForTest() throws IOException {
        StubServer server = new StubServer();
        String url = server.start(0);
        ApiConstants.baseUrl = url;
        ApiConstants.imageBaseUrl = url;
        return server;
    }

    public static JsonObject ok(Object data) {
        return envelope(ApiConstants.STATE_SUCCESS, "成功", data);
    }

    public static JsonObject fail(String message) {
        return envelope(0, message, null);
    }

    public static JsonObject envelope(int state, String message, Object data) {
        JsonObject answer = new JsonObject();
        answer.add("Token", JsonNull.INSTANCE);
        answer.addProperty("State", state);
        answer.addProperty("Message", message);
        answer.add("Data", data == null ? JsonNull.INSTANCE : new Gson().toJsonTree(data));
        return answer;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.path = exchange.getRequestURI().getPath().substring(1);
        request.token = exchange.getRequestHeaders().getFirst("Token");
        request.contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        request.raw = exchange.getRequestBody().readAllBytes();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                request.query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        Endpoint endpoint = endpoints.get(request.path);
        int status = 200;
        byte[] body;
        String type = "application/json; charset=utf-8";
        try {
            Object answer;
            synchronized (this) {
                answer = endpoint == null ? null : endpoint.handle(request);
            }
            if (answer == null) {
                status = 404;
                body = ("no endpoint " + request.path).getBytes(StandardCharsets.UTF_8);
            } else if (answer instanceof byte[]) {
                body = (byte[]) answer;
                type = request.path.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/png";
            } else {
                body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            status = 500;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
