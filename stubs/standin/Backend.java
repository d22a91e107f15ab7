// Stand-in for the app's backend server, which can't be had: a small JDK HTTP server on this machine with a
// store of its own (seed data in seed.json). It serves the current `/api/<endpoint>` paths and the older
// `Artsky/wh?cmd={"route":…,"data":{…}}` routes; every reply is computed from the request and the store.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executors;

public class Backend {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    public volatile Store store;
    volatile Api api;
    private final HttpServer server;

    private Backend(HttpServer server) {
        this.server = server;
        this.store = Store.seeded();
        this.api = new Api(store);
    }

    /** Starts a server on 127.0.0.1:port. */
    public static Backend start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        final Backend backend = new Backend(server);
        server.createContext("/", backend::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        return backend;
    }

    /** The port of the base URL in config.properties (apiBaseUrl). */
    public static int configuredPort() throws IOException {
        Properties props = new Properties();
        try (InputStream in = Backend.class.getClassLoader().getResourceAsStream("config.properties")) {
            props.load(in);
        }
        return java.net.URI.create(props.getProperty("apiBaseUrl")).getPort();
    }

    /** Back to the seed data (tests begin from it). */
    public synchronized void reset() {
        store = Store.seeded();
        api = new Api(store);
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : configuredPort();
        start(port);
        System.out.println("stand-in backend on http://127.0.0.1:" + port);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> params = new LinkedHashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Map<String, byte[]> files = new HashMap<>();
        String name;
        if (path.endsWith("Artsky/wh")) {
            // Old path: the whole request is the JSON value of cmd (route, data, common).
            String cmd = query == null ? "" : query.substring(query.indexOf("cmd=") + 4);
            JsonObject req = new JsonParser().parse(URLDecoder.decode(cmd, "UTF-8")).getAsJsonObject();
            name = req.get("route").getAsString();
            if (req.has("data") && req.get("data").isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : req.getAsJsonObject("data").entrySet()) {
                    JsonElement v = e.getValue();
                    params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.isJsonNull() ? null : v.toString());
                }
            }
            // The language the app runs in comes with the request's common part.
            if (!params.containsKey("language") && req.has("common") && req.getAsJsonObject("common").has("language")) {
                params.put("language", req.getAsJsonObject("common").get("language").getAsString());
            }
        } else {
            int at = path.indexOf("/api/");
            name = at < 0 ? path.substring(1) : path.substring(at + 5);
            parseForm(query, params);
            // MainActivity sends the push id as a header.
            String registrationId = ex.getRequestHeaders().getFirst("registrationId");
            if (registrationId != null) {
                params.put("registrationId", registrationId);
            }
            if (type != null && type.startsWith("multipart/form-data")) {
                Multipart.parse(body, type, params, files);
            } else if (body.length > 0) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
        }
        Object reply;
        try {
            reply = api.call(name, params, files, body, path.endsWith("Artsky/wh"));
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Api.error("500", String.valueOf(e));
        }
        byte[] out;
        if (reply instanceof byte[]) {
            out = (byte[]) reply;
            ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        } else {
            out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        ex.sendResponseHeaders(reply == null ? 404 : 200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static void parseForm(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }
}
