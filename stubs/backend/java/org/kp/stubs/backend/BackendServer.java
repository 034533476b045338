package org.kp.stubs.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's back end (the API gateway and content servers), on this machine only.
 * A GET answers the JSON data file that stands at the request path under the data folder
 * (data/a/b.json for /a/b, or data/a/b/index.json; {origin} in it is the stand-in's own address, as the request names it),
 * and an image path (.png, .jpg) its file as it stands; a POST, PUT or PATCH keeps its body under its path, and
 * a later GET of a path whose file holds a JSON array answers that array followed by what was kept there.
 * A GET with a query string first looks for data/a/b@query.json (the query as sent, e.g. b@folder=SENT.json),
 * then, for a signed-in member's request, for data/a/b@guid=GUID.json (the member's own answer), then for the path alone. A POST, PUT or PATCH
 * is answered by data/a/b@NAME=VALUE.json for the first "NAME": "VALUE" field of its body that has one (a lookup's answer for
 * what it names, e.g. findByRx@rxNumber=1234567.json), else by data/a/b@METHOD.json (e.g. b@PUT.json; a lookup's answer when
 * nothing is found) where one stands, else by the path's file, else by its own body. A DELETE forgets what was kept. The sign-in service ({@link SignInStandIn}, under /signin) and the video-visit
 * servers ({@link VideoVisitStandIn}, under /video) answer their own paths, and the appointments list, booking and
 * cancel paths are answered by {@link AppointmentsStandIn}, as are the doctor directory and personal-doctor
 * service ({@link FindDoctorStandIn}) and the member-welcome task tracker ({@link MemberWelcomeStandIn}), the message
 * center's send path and sent list ({@link MessageCenterStandIn}), the member services chat ({@link MemberChatStandIn}); a GET of
 * the member profile answers it as the updates kept there changed it ({@link ProfileStandIn}); the chart
 * library's server ({@link ChartStandIn}) answers under its interconnect path. Run as {@code java stubs/backend/java/org/kp/stubs/backend/BackendServer.java
 * [port] [data folder]} (defaults 8089, the port of the app's local environment, and stubs/backend/data); tests start it in-process with {@link #start}.
 */
public final class BackendServer {
    public static final int DEFAULT_PORT = 8089;
    /** A "NAME": "VALUE" field of a request's body, a plain word for a value (an id, a number, a code). */
    private static final Pattern FIELD = Pattern.compile("\"(\\w+)\"\\s*:\\s*\"([\\w.-]+)\"");

    private final HttpServer server;
    private final Path data;
    private final Map<String, List<String>> kept = new ConcurrentHashMap<>();
    private final FindDoctorStandIn doctors;
    private final MemberWelcomeStandIn welcome;
    private final AppointmentsStandIn appointments = new AppointmentsStandIn(this::read);
    private final MessageCenterStandIn messages = new MessageCenterStandIn(this::read);
    private final MemberChatStandIn chats = new MemberChatStandIn(this::read);
    private final ChartStandIn chart;

    private BackendServer(int port, Path data) throws IOException {
        this.data = data;
        this.doctors = new FindDoctorStandIn(data);
        this.welcome = new MemberWelcomeStandIn(data);
        this.chart = new ChartStandIn(data);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        SignInStandIn signIn = SignInStandIn.handler(SignInStandIn.PREFIX, data);
        server.createContext(SignInStandIn.PREFIX, signIn);
        server.createContext(SignInStandIn.INTERRUPT_SERVICE, signIn);
        server.createContext(SignInStandIn.USER_ID_SERVICE, signIn);
        server.createContext(VideoVisitStandIn.PREFIX, VideoVisitStandIn.handler(VideoVisitStandIn.PREFIX, data));
        server.createContext(ChartStandIn.PREFIX, chart);
    }

    public static BackendServer start(int port, Path data) throws IOException {
        BackendServer backend = new BackendServer(port, data);
        backend.server.start();
        return backend;
    }

    public void stop() {
        server.stop(0);
    }

    /** What was posted under a path, oldest first. */
    public List<String> kept(String path) {
        return kept.getOrDefault(path, List.of());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("/+$", "");
        String method = exchange.getRequestMethod();
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        System.out.println("backend: " + method + " " + exchange.getRequestURI());
        // The stand-ins with their own rules answer their paths first, in turn.
        String standInAnswer = doctors.answer(path, method, exchange.getRequestURI().getRawQuery(),
                exchange.getRequestHeaders()::getFirst, body);
        if (standInAnswer == null) {
            standInAnswer = welcome.answer(path, method, exchange.getRequestHeaders()::getFirst, body);
        }
        if (standInAnswer == null) {
            standInAnswer = appointments.answer(method, path, body, exchange.getRequestHeaders()::getFirst);
        }
        if (standInAnswer == null) {
            standInAnswer = messages.answer(method, path, exchange.getRequestURI().getRawQuery(), body,
                exchange.getRequestHeaders().getFirst("Authorization"));
        }
        if (standInAnswer == null) {
            standInAnswer = chats.answer(method, path, body);
        }
        if (standInAnswer != null) {
            send(exchange, 200, standInAnswer);
            return;
        }
        switch (method) {
            case "POST":
            case "PUT":
            case "PATCH":
                kept.computeIfAbsent(path, k -> new ArrayList<>()).add(body.isEmpty() ? "{}" : body);
                String answer = null;
                for (Matcher field = FIELD.matcher(body); answer == null && field.find(); ) {
                    answer = read(path + "@" + field.group(1) + "=" + field.group(2));
                }
                if (answer == null) {
                    answer = read(path + "@" + method);
                }
                if (answer == null) {
                    answer = read(path);
                }
                send(exchange, 200, answer != null ? answer : (body.isEmpty() ? "{}" : body));
                return;
            case "DELETE":
                kept.remove(path);
                send(exchange, 200, "{}");
                return;
            default:
                Path image = path.matches("[^.]*\\.(png|jpg)") ? data.resolve(path.substring(1)) : null;
                if (image != null && Files.isRegularFile(image)) {
                    send(exchange, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", Files.readAllBytes(image));
                    return;
                }
                String query = exchange.getRequestURI().getRawQuery();
                String file = query == null ? null : read(path + "@" + query);
                if (file == null && member(exchange) != null) {
                    file = read(path + "@guid=" + member(exchange));
                }
                if (file == null) {
                    file = read(path);
                }
                if (file == null) {
                    send(exchange, 404, "{\"error\":\"no data at " + path + "\"}");
                } else {
                    send(exchange, 200, merge(ProfileStandIn.withUpdates(path, file, kept(path)), kept(path)).replace("{origin}", "http://" + exchange.getRequestHeaders().getFirst("Host")));
                }
        }
    }

    private String read(String path) throws IOException {
        String relative = path.isEmpty() ? "index" : path.substring(1);
        if (relative.contains("..")) {
            return null;
        }
        for (Path candidate : new Path[] {data.resolve(relative + ".json"), data.resolve(relative).resolve("index.json"),
                data.resolve(relative)}) {
            if (Files.isRegularFile(candidate)) {
                return Files.readString(candidate);
            }
        }
        return null;
    }

    private static String merge(String file, List<String> posted) {
        String trimmed = file.trim();
        if (posted.isEmpty() || !trimmed.startsWith("[")) {
            return file;
        }
        String inner = trimmed.substring(1, trimmed.length() - 1).trim();
        StringBuilder out = new StringBuilder("[").append(inner);
        for (String item : posted) {
            out.append(out.length() > 1 ? "," : "").append(item);
        }
        return out.append("]").toString();
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        send(exchange, status, "application/json", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        // Like the gateway, the answer carries back the request's correlation id (the app checks it).
        String correlationId = exchange.getRequestHeaders().getFirst("X-Correlationid");
        if (correlationId != null) {
            exchange.getResponseHeaders().set("X-Correlationid", correlationId);
        }
        // ... and the GUID of the user the access token was issued to (the sign-in stand-in's tokens carry it).
        if (member(exchange) != null) {
            exchange.getResponseHeaders().set("X-Response-Guid", member(exchange));
        }
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The GUID of the member the request's access token was issued to (the sign-in stand-in's tokens carry it), or null. */
    private static String member(HttpExchange exchange) {
        return member(exchange.getRequestHeaders().getFirst("Authorization"));
    }

    /** The GUID of the member a stand-in token (the Authorization header's) was given to, or null. */
    static String member(String authorization) {
        String[] jwt = authorization == null ? new String[0] : authorization.replaceFirst("^Bearer ", "").split("\\.");
        try {
            java.util.regex.Matcher guid = java.util.regex.Pattern.compile("\"kpGUID\"\\s*:\\s*\"([^\"]*)\"")
                    .matcher(jwt.length == 3 ? new String(java.util.Base64.getUrlDecoder().decode(jwt[1]), StandardCharsets.UTF_8) : "");
            return guid.find() ? guid.group(1) : null;
        } catch (IllegalArgumentException notAStandInToken) {
            return null; // another token: no GUID to answer
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/backend/data");
        start(port, data);
        System.out.println("backend stand-in on http://127.0.0.1:" + port + " serving " + data.toAbsolutePath());
    }
}
