// Stand-in for the app's backend server: an in-memory HTTP server (JDK HttpServer + Gson) that
// answers the app's form POSTs on /vs/app/<no>/link.do and serves the files it keeps.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Backend {

    /** An endpoint: reads the form fields, answers with an object Gson writes. */
    public interface Endpoint {
        Object answer(Map<String, String> form);
    }

    /** Thrown for a uid the server does not know: the answer is HTTP 401. */
    public static final class Unauthorized extends RuntimeException {
    }

    private static Backend instance;

    public final String url;
    public final Users users = new Users(this);
    public final Rides rides = new Rides(this);
    public final Wallet wallet = new Wallet(this);
    public final Service service = new Service(this);
    private final Map<String, Endpoint> endpoints = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Gson gson = new Gson();
    private int fileCount;

    private Backend(String url) {
        this.url = url.endsWith("/") ? url : url + "/";
        users.register(endpoints);
        rides.register(endpoints);
        wallet.register(endpoints);
        service.register(endpoints);
    }

    /** Starts the server once per JVM on 127.0.0.1 and the port of {@code serverUrl}. */
    public static synchronized Backend start(String serverUrl) {
        if (instance == null) {
            Backend backend = new Backend(serverUrl);
            try {
                HttpServer server = HttpServer.create(
                        new InetSocketAddress("127.0.0.1", URI.create(serverUrl).getPort()), 0);
                server.createContext("/", backend::handle);
                server.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            instance = backend;
        }
        return instance;
    }

    public static Backend get() {
        return instance;
    }

    /** Keeps a file and gives the URL it is served back on. */
    public synchronized String keepFile(byte[] data, String extension) {
        String name = "files/" + (++fileCount) + "." + extension;
        files.put("/" + name, data);
        return url + name;
    }

    /** A page of {@code list}: page is 1-based, rows its size. */
    public static <T> java.util.List<T> page(java.util.List<T> list, Map<String, String> form) {
        int page = Math.max(1, intOf(form.get("page")));
        int rows = Math.max(1, intOf(form.get("rows")));
        int from = Math.min(list.size(), (page - 1) * rows);
        return new java.util.ArrayList<>(list.subList(from, Math.min(list.size(), from + rows)));
    }

    public static int intOf(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("result", 0);
        return o;
    }

    public static JsonObject refuse(int result, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("result", result);
        o.addProperty("msg", msg);
        return o;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        byte[] body;
        String type = "application/json; charset=utf-8";
        try {
            if (files.containsKey(path)) {
                body = files.get(path);
                type = path.endsWith(".html") ? "text/html; charset=utf-8"
                        : path.endsWith(".png") ? "image/png" : "image/jpeg";
            } else {
                String[] parts = path.split("/");
                Endpoint endpoint = parts.length == 5 && path.startsWith("/vs/app/")
                        && "link.do".equals(parts[4]) ? endpoints.get(parts[3]) : null;
                if (endpoint == null) {
                    status = 404;
                    body = new byte[0];
                } else {
                    Object answer;
                    synchronized (this) {
                        answer = endpoint.answer(form(exchange));
                    }
                    body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Unauthorized e) {
            status = 401;
            body = new byte[0];
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            body = new byte[0];
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : bytes.toString("UTF-8").split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }
}
