package org.kp.stubs.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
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
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the video-visit servers (not served): the visit's conference API (the library's
 * VVEnvironmentConfig baseURL) and the video conference node's client API with its event stream, as the
 * video-visit library calls them. Under a prefix (default /video):
 * <ul>
 *   <li>{prefix}/api/setup (GET), /waitingroom/content (GET), /participant (GET), /event (GET), /renewtoken (GET):
 *       the JSON files data/video/api/setup.json ... ; /join, /leave (PUT), /dialout, /survey (POST): {"errors":[]};</li>
 *   <li>{prefix}/node/api/client/v2/conferences/{alias}/request_token and /refresh_token (POST): a token;
 *       .../participants/{uuid}/calls (POST): a call with an answer SDP; .../calls/{call}/ack, /new_candidate,
 *       /message (POST): success; .../events?token= (GET): a server-sent event stream that announces the
 *       member and the clinician (participant_create) and then stays open.</li>
 * </ul>
 * The conference API also answers under the other base paths a handler is given (where an app's environment puts
 * the API, e.g. /service/.../nativeconference/v1/setup).
 * The library requires https for both servers; this stand-in speaks plain http, so it is reached through
 * a TLS front (or an HttpsServer with a test certificate) that the device trusts.
 */
public final class VideoVisitStandIn implements HttpHandler {
    public static final String PREFIX = "/video";
    private static final String CONFERENCES = "/node/api/client/v2/conferences/";

    private final String prefix;
    private final Path data;
    private final List<String> apis = new ArrayList<>();
    private final AtomicInteger counter = new AtomicInteger();

    private VideoVisitStandIn(String prefix, Path data, String... apis) {
        this.prefix = prefix;
        this.data = data;
        this.apis.add(prefix + "/api");
        this.apis.addAll(List.of(apis));
    }

    /** The stand-in under prefix, its conference API also under the other base paths given. */
    public static VideoVisitStandIn handler(String prefix, Path data, String... apis) {
        return new VideoVisitStandIn(prefix, data, apis);
    }

    public static HttpServer start(int port, Path data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(PREFIX, handler(PREFIX, data));
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        server.start();
        return server;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String full = exchange.getRequestURI().getPath().replaceAll("/+$", "");
        String path = full.startsWith(prefix) ? full.substring(prefix.length()) : full;
        String api = apis.stream().filter(base -> full.startsWith(base + "/")).findFirst().orElse(null);
        try (InputStream in = exchange.getRequestBody()) {
            in.readAllBytes();
        }
        System.out.println("video: " + method + " " + exchange.getRequestURI().getPath());
        if (api != null) {
            String feature = full.substring(api.length());
            if (method.equals("PUT") || method.equals("POST")) {
                send(exchange, 200, "{\"errors\":[]}");
            } else {
                Path file = data.resolve("video/api" + feature + ".json");
                if (!feature.contains("..") && Files.isRegularFile(file)) {
                    send(exchange, 200, Files.readString(file));
                } else {
                    send(exchange, 404, "{\"errors\":[{\"severity\":\"error\",\"type\":\"NOT_FOUND\",\"code\":\"404\","
                            + "\"error\":\"no video data at " + feature + "\",\"errorDescription\":\"\"}]}");
                }
            }
        } else if (path.startsWith(CONFERENCES)) {
            node(exchange, path.substring(CONFERENCES.length()));
        } else {
            send(exchange, 404, "{\"status\":\"failed\",\"result\":\"unknown path\"}");
        }
    }

    private void node(HttpExchange exchange, String rest) throws IOException {
        // rest: {alias}/request_token | {alias}/refresh_token | {alias}/events | {alias}/message
        //       | {alias}/participants/{uuid}/calls[/{call}/(ack|new_candidate)]
        String[] parts = rest.split("/");
        String action = parts.length > 1 ? parts[parts.length - 1] : "";
        int n = counter.incrementAndGet();
        switch (action) {
            case "request_token":
            case "refresh_token":
                send(exchange, 200, "{\"status\":\"success\",\"result\":{\"participant_uuid\":\"member-uuid\","
                        + "\"display_name\":\"Test Member\",\"token\":\"conference-token-" + n + "\",\"expires\":\"120\"}}");
                return;
            case "calls":
                send(exchange, 200, "{\"status\":\"success\",\"result\":{\"call_uuid\":\"call-" + n + "\",\"sdp\":"
                        + quote(answerSdp()) + ",\"secure_url\":\"\"}}");
                return;
            case "events":
                events(exchange);
                return;
            default:
                send(exchange, 200, "{\"status\":\"success\",\"result\":true}");
        }
    }

    private void events(HttpExchange exchange) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "text/event-stream");
        exchange.getResponseHeaders().set("Cache-Control", "no-cache");
        exchange.sendResponseHeaders(200, 0);
        OutputStream out = exchange.getResponseBody();
        try {
            write(out, "participant_create", "{\"uuid\":\"member-uuid\",\"display_name\":\"Test Member\",\"is_muted\":\"NO\",\"role\":\"guest\"}");
            write(out, "participant_create", "{\"uuid\":\"clinician-uuid\",\"display_name\":\"Dr. Test Clinician\",\"is_muted\":\"NO\",\"role\":\"chair\"}");
            while (true) {
                Thread.sleep(15_000);
                out.write(":keep-alive\n\n".getBytes(StandardCharsets.UTF_8));
                out.flush();
            }
        } catch (IOException | InterruptedException closed) {
            // the client went away
        } finally {
            exchange.close();
        }
    }

    private static void write(OutputStream out, String event, String json) throws IOException {
        out.write(("event: " + event + "\ndata: " + json + "\n\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    private static String answerSdp() {
        return "v=0\r\no=- 0 0 IN IP4 127.0.0.1\r\ns=stand-in\r\nt=0 0\r\n"
                + "m=audio 9 UDP/TLS/RTP/SAVPF 111\r\nc=IN IP4 0.0.0.0\r\na=rtpmap:111 opus/48000/2\r\na=recvonly\r\n"
                + "m=video 9 UDP/TLS/RTP/SAVPF 96\r\nc=IN IP4 0.0.0.0\r\na=rtpmap:96 VP8/90000\r\na=recvonly\r\n";
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"").replace("\r", "\\r").replace("\n", "\\n") + "\"";
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8789;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/backend/data");
        start(port, data);
        System.out.println("video-visit stand-in on http://127.0.0.1:" + port + PREFIX + " serving " + data.toAbsolutePath());
    }
}
