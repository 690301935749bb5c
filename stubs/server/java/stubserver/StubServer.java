// Replacement for the app's backend, which can't be had: a small in-memory HTTP server
// (JDK HttpServer + Gson) answering the endpoints of network/ApiInterface with the envelope
// {success, status, message, response} the app reads. Each area of the API is a class of its
// own (Account, Pets, ...) that registers its paths here and keeps its own state.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {

    /** One endpoint: reads the request, answers the envelope (see ok/fail). */
    public interface Handler {
        JsonObject handle(Req req) throws Exception;
    }

    public static final Gson GSON = new Gson();

    private final HttpServer http;
    private HttpsServer https;
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final Map<Class<?>, Object> areas = new LinkedHashMap<>();
    /** Files the server keeps (uploaded images), answered as they are at their path. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();

    public StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        add(new Account(this));
        add(new Pets(this));
        add(new Home(this));
        add(new Rewards(this));
        add(new Vets(this));
        add(new Calls(this));
        add(new Records(this));
        add(new Wellness(this));
        add(new Reminders(this));
    }

    /** Starts a server on a free port of this machine. */
    public static StubServer start() throws IOException {
        StubServer s = new StubServer(0);
        s.http.start();
        return s;
    }

    public void stop() {
        http.stop(0);
        if (https != null) https.stop(0);
    }

    /**
     * Also answers over HTTPS on this machine's port (443 for the https URLs the app names, whose
     * host a run points here with jdk.net.hosts.file), with the certificate in places.p12, which
     * the run trusts (javax.net.ssl.trustStore).
     */
    public void startHttps(int port) throws Exception {
        char[] password = "stubserver".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = StubServer.class.getResourceAsStream("places.p12")) {
            keys.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", this::serve);
        https.start();
    }

    /** Base URL the app's ApiClient is pointed at (system property petpanion.api.url). */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Answers the path with the handler; the one it had before, if any, is handed back. */
    public Handler route(String path, Handler h) {
        return routes.put(path, h);
    }

    public <T> T add(T area) {
        areas.put(area.getClass(), area);
        return area;
    }

    @SuppressWarnings("unchecked")
    public <T> T area(Class<T> type) {
        return (T) areas.get(type);
    }

    public static JsonObject ok(String message, Object response) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("status", true);
        o.addProperty("message", message);
        o.add("response", response == null ? new JsonObject()
                : response instanceof JsonElement ? (JsonElement) response : GSON.toJsonTree(response));
        return o;
    }

    public static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("status", false);
        o.addProperty("message", message);
        o.add("response", new JsonObject());
        return o;
    }

    /** Reads a JSON data file shipped with the server (stubs/server/resources/stubserver/data). */
    public static JsonElement data(String name) {
        return JsonParser.parseString(new String(bytes(name), StandardCharsets.UTF_8));
    }

    /** A file shipped with the server (stubs/server/resources/stubserver/data), as it is. */
    public static byte[] bytes(String name) {
        try (InputStream in = StubServer.class.getResourceAsStream("data/" + name)) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new IllegalStateException(name, e);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        if (files.containsKey(path)) {
            ex.sendResponseHeaders(200, files.get(path).length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(files.get(path));
            }
            return;
        }
        Handler h = routes.get(path);
        int code = 200;
        JsonObject answer;
        try {
            byte[] in = ex.getRequestBody().readAllBytes();
            String text = new String(in, StandardCharsets.UTF_8).trim();
            // A multipart body (an upload) is not JSON: its handler reads req.raw.
            JsonElement body = text.isEmpty() || text.startsWith("--") ? JsonNull.INSTANCE : JsonParser.parseString(text);
            Req req = new Req(body.isJsonObject() ? body.getAsJsonObject() : new JsonObject(), ex);
            req.raw = in;
            if (h == null) {
                code = 404;
                answer = fail("No such endpoint: " + path);
            } else {
                answer = h.handle(req);
                if (req.status != 0) code = req.status;
            }
        } catch (Exception e) {
            e.printStackTrace();
            answer = fail(String.valueOf(e.getMessage()));
        }
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Runs the server on its own: java stubserver.StubServer [port] */
    public static void main(String[] args) throws IOException {
        StubServer s = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        s.http.start();
        System.out.println("Replacement server at " + s.url());
    }
}
