package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the app's content servers (movie API, app messaging, ad settings, push
 * registration and feedback): one loopback HTTP server that tells them apart by the Host header.
 * GET serves the file data/&lt;host&gt;&lt;path&gt;, with "-&lt;at&gt;" added when the query has
 * an "at" parameter and ".json" added unless the name already ends in ".json" or ".png".
 * POST decodes the form body, records it, and answers "success" when the endpoint's required
 * fields are non-blank, else "error".
 */
public class ContentServer {
    /** Per POST endpoint: required fields (comma-separated), success message, error message. */
    private static final Map<String, String[]> FORMS = Map.of(
            "push.example/newgcm/api/customer",
            new String[] {"regid", "Device registered", "Registration id missing"},
            "feedback.example/api/v1/feedback",
            new String[] {"message,name", "Thank you for your feedback.", "Message and name are required."});

    private static ContentServer shared;

    private final HttpServer server;
    private final Path data = Paths.get(System.getProperty("showtime.stub.data", "stubs/server/data"));
    private final Map<String, List<Map<String, String>>> posts = new ConcurrentHashMap<>();

    public ContentServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The server of this class loader, started on first use on an ephemeral port. */
    public static synchronized ContentServer shared() {
        if (shared == null) {
            try {
                shared = new ContentServer(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return shared;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The form fields of each POST to hostAndPath (e.g. "feedback.example/api/v1/feedback"), oldest first. */
    public List<Map<String, String>> posts(String hostAndPath) {
        return new ArrayList<>(posts.getOrDefault(hostAndPath, List.of()));
    }

    private void handle(HttpExchange exchange) throws IOException {
        String host = Objects.requireNonNullElse(exchange.getRequestHeaders().getFirst("Host"), "");
        String target = host.replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT)
                + exchange.getRequestURI().getPath();
        if ("POST".equals(exchange.getRequestMethod())) {
            Map<String, String> fields = parseForm(
                    new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            posts.computeIfAbsent(target, k -> new CopyOnWriteArrayList<>()).add(fields);
            String[] form = FORMS.get(target);
            if (form == null) {
                send(exchange, 404, "application/json", reply("error", "Not found"));
                return;
            }
            boolean ok = Arrays.stream(form[0].split(","))
                    .allMatch(name -> !fields.getOrDefault(name, "").isBlank());
            send(exchange, 200, "application/json", reply(ok ? "success" : "error", ok ? form[1] : form[2]));
            return;
        }
        String at = parseForm(exchange.getRequestURI().getRawQuery()).get("at");
        String name = target + (at == null ? "" : "-" + at);
        if (!name.endsWith(".json") && !name.endsWith(".png")) {
            name += ".json";
        }
        Path file = data.resolve(name);
        if (Files.isRegularFile(file)) {
            send(exchange, 200, name.endsWith(".png") ? "image/png" : "application/json", Files.readAllBytes(file));
        } else {
            send(exchange, 404, "application/json", reply("error", "Not found"));
        }
    }

    private static byte[] reply(String status, String message) {
        return ("{\"status\":\"" + status + "\",\"message\":\"" + message + "\"}").getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.getResponseHeaders().set("Connection", "close");
        exchange.sendResponseHeaders(code, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /** Decodes "a=1&b=2" (a query or an x-www-form-urlencoded body) into an ordered map. */
    private static Map<String, String> parseForm(String text) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : text == null ? new String[0] : text.split("&")) {
            int eq = pair.indexOf('=');
            if (!pair.isEmpty()) {
                fields.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    /** Starts a server on the port in args[0] (default 8089) and prints the port. */
    public static void main(String[] args) throws IOException {
        ContentServer server = new ContentServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Content server on port " + server.getPort());
    }
}
