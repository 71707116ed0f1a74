/*
 * Stand-in for the app's web back end, which can't be had here: the four form POSTs the app's
 * Retrofit service (Model/rectrofit/rectorfitInterface.kt) sends, each answered with a JSON array
 * of one object, from state kept in memory. Start: java stubs/server/appserver/AppServer.java 8080
 * and run the app with -Dapp.server=http://127.0.0.1:8080/
 */
package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

public class AppServer {
    /** Registered devices by their email field (the app sends the Android ID there): the fields last sent. */
    public final Map<String, Map<String, String>> devices = new ConcurrentHashMap<>();
    /** Feedback and referrer reports, in the order they came, each as the fields sent. */
    public final List<Map<String, String>> feedback = new CopyOnWriteArrayList<>();
    public final List<Map<String, String>> referrers = new CopyOnWriteArrayList<>();
    private final HttpServer http;

    /** Listens on 127.0.0.1 at the port (0: a free one) and starts answering. */
    public AppServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/appgcm/gcmsivapuranam/register.php", e -> answer(e, this::register));
        http.createContext("/appgcm/gcmsivapuranam/update.php", e -> answer(e, this::update));
        http.createContext("/apps/appfeedback.php", e -> answer(e, this::feedback));
        http.createContext("/apps/referrer.php", e -> answer(e, this::referrer));
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** A device with a token is kept (again) under its email: isvalid 1; a blank token gives 0. */
    private String register(Map<String, String> f) {
        if (blank(f.get("regId"))) return "{\"isvalid\":0}";
        devices.put(f.getOrDefault("email", ""), f);
        return "{\"isvalid\":1}";
    }

    /** A known device takes the new fields (token, version): isvalid 1; an unknown one gives 0. */
    private String update(Map<String, String> f) {
        String email = f.getOrDefault("email", "");
        if (!devices.containsKey(email) || blank(f.get("regId"))) return "{\"isvalid\":0}";
        devices.put(email, f);
        return "{\"isvalid\":1}";
    }

    private String feedback(Map<String, String> f) {
        if (blank(f.get("feedback"))) return status("failed");
        feedback.add(f);
        return status("success");
    }

    private String referrer(Map<String, String> f) {
        if (blank(f.get("app"))) return status("failed");
        referrers.add(f);
        return status("success");
    }

    private static String status(String s) {
        return "{\"status\":\"" + s + "\"}";
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** Reads the url-encoded form of a POST and writes [answer] as JSON; other methods get 405. */
    private static void answer(HttpExchange e, Function<Map<String, String>, String> handler) throws IOException {
        byte[] out;
        int code = 200;
        if (!"POST".equals(e.getRequestMethod())) {
            code = 405;
            out = new byte[0];
        } else {
            Map<String, String> form = new ConcurrentHashMap<>();
            String body = new String(e.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : body.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                form.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
            out = ("[" + handler.apply(form) + "]").getBytes(StandardCharsets.UTF_8);
            e.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        e.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        try (OutputStream os = e.getResponseBody()) {
            os.write(out);
        }
    }

    public static void main(String[] args) throws IOException {
        AppServer server = new AppServer(Integer.parseInt(args[0]));
        System.out.println("App server stand-in on http://127.0.0.1:" + server.port() + "/");
    }
}
