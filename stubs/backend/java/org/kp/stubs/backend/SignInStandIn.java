package org.kp.stubs.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the sign-in service (not served): the OAuth authorization server with its authentication-flow
 * API and the sign-in interrupt service, as the sign-in library calls them. A user of the data folder's
 * signin/users.json signs in with its password; any other user name or password is refused (400 with the
 * credential message). Mounted under a prefix (default /signin):
 * <ul>
 *   <li>GET  {prefix}/oauth/as/authorization.oauth2: with prompt=login starts a flow (302, Location ...?flowId=F);
 *       without it answers the code of the flow that passed its password (302, Location redirect_uri?code=C),
 *       else 302 with error=access_denied;</li>
 *   <li>GET  {prefix}/oauth/pf-ws/authn/flows/F: {"status": state of the flow};</li>
 *   <li>POST {prefix}/oauth/pf-ws/authn/flows/F: checkUsernamePassword (user and password checked),
 *       submitDeviceProfile, continueAuthentication: the next status;</li>
 *   <li>POST {prefix}/oauth/as/token.oauth2: tokens for a code (with the sign-on's welcome-eligibility cookie OB for a member data/memberwelcome/eligibility.json names); POST {prefix}/oauth/as/revoke_token.oauth2: 200;</li>
 *   <li>GET/PUT {prefix}/interrupt: the signed-in user and no interrupts (user chosen by the X-Usertoken access token);
 *       also where the app's environment puts the interrupt service ({@link #INTERRUPT_SERVICE}, when mounted there too);</li>
 *   <li>POST {prefix}/api/mycare/v1.0/audit: 200;</li>
 *   <li>GET  {prefix}/api/care/v2.0/user/id, also {@link #USER_ID_SERVICE} when mounted there (forgotten user ID; X-mrn,
 *       X-lastname, X-dob headers): {"userid": the user
 *       name of the user with that MRN, last name and date of birth (MM/dd/yyyy)}, else the user-not-found error;</li>
 *   <li>anything else under the prefix: the JSON file at that path under data/signin (e.g. the terms).</li>
 * </ul>
 * Run alone as {@code java stubs/backend/java/org/kp/stubs/backend/SignInStandIn.java [port] [data folder]}, or
 * mount {@link #handler} on another server.
 */
public final class SignInStandIn implements HttpHandler {
    public static final String PREFIX = "/signin";
    /** Where the app's environment puts the sign-in interrupt service (its BFF path, e.g. /kp/esb-envlbl/null/care/dit/ciam/signon_service/v2/interrupt). */
    public static final String INTERRUPT_SERVICE = "/kp/esb-envlbl";
    /** Where the app's environment puts the forgotten-user-ID service (the library's API base is the app's gateway). */
    public static final String USER_ID_SERVICE = "/care/v2.0/user/id";
    private static final Pattern USER = Pattern.compile(
            "\\{\\s*\"username\"\\s*:\\s*\"([^\"]*)\"\\s*,\\s*\"password\"\\s*:\\s*\"([^\"]*)\"\\s*,\\s*\"user\"\\s*:\\s*(\\{[^{}]*\\})\\s*\\}");
    private static final Pattern JSON_STRING = Pattern.compile("\"%s\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");
    private static final String WRONG_CREDENTIALS = "{\"code\":\"VALIDATION_ERROR\",\"message\":\"Invalid credentials\","
            + "\"details\":[{\"code\":\"CREDENTIAL_VALIDATION_FAILED\",\"message\":\"Invalid username or password\","
            + "\"userMessage\":\"We didn't recognize the user ID or password you entered. Please try again.\"}]}";

    private final String prefix;
    private final Path data;
    private final AtomicInteger counter = new AtomicInteger();
    /** flowId to status */
    private final Map<String, String> flows = new ConcurrentHashMap<>();
    /** flowId to user name, once the password passed */
    private final Map<String, String> flowUsers = new ConcurrentHashMap<>();
    /** code challenge to flowId */
    private final Map<String, String> challenges = new ConcurrentHashMap<>();
    /** code or access token to user name */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, String> accessTokens = new ConcurrentHashMap<>();

    private SignInStandIn(String prefix, Path data) {
        this.prefix = prefix;
        this.data = data;
    }

    /** A handler to mount under {@code prefix} on a server; data is the back-end data folder. */
    public static SignInStandIn handler(String prefix, Path data) {
        return new SignInStandIn(prefix, data);
    }

    /** Starts a server that answers only the sign-in paths. */
    public static HttpServer start(int port, Path data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(PREFIX, handler(PREFIX, data));
        server.start();
        return server;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath().substring(exchange.getHttpContext().getPath().length()).replaceAll("/+$", "");
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        System.out.println("sign-in: " + method + " " + exchange.getRequestURI());
        if (path.equals("/oauth/as/authorization.oauth2")) {
            authorize(exchange, query);
        } else if (path.startsWith("/oauth/pf-ws/authn/flows/")) {
            flow(exchange, method, path.substring("/oauth/pf-ws/authn/flows/".length()), body);
        } else if (path.equals("/oauth/as/token.oauth2")) {
            token(exchange, form(body));
        } else if (path.equals("/oauth/as/revoke_token.oauth2") || path.equals("/api/mycare/v1.0/audit")) {
            send(exchange, 200, "{}");
        } else if (path.equals("/api/care/v2.0/user/id") || exchange.getRequestURI().getPath().equals(USER_ID_SERVICE)) {
            // a forgotten user ID: the user whose MRN, last name and date of birth the request's headers give
            String found = userIdOf(exchange.getRequestHeaders().getFirst("X-mrn"),
                    exchange.getRequestHeaders().getFirst("X-lastname"), exchange.getRequestHeaders().getFirst("X-dob"));
            send(exchange, 200, found != null ? "{\"userid\":\"" + found + "\"}"
                    : "{\"errors\":{\"error\":[{\"code\":\"forgotuserid.usernotfound\",\"message\":\"User not found\"}]}}");
        } else if (path.endsWith("/interrupt")) {
            String user = accessTokens.get(String.valueOf(exchange.getRequestHeaders().getFirst("X-Usertoken")));
            String userJson = user == null ? null : userJson(user);
            if (userJson == null) {
                send(exchange, 401, "{\"success\":false,\"systemError\":\"UNAUTHORIZED\"}");
            } else {
                send(exchange, 200, "{\"success\":true,\"userInfo\":" + userJson + ",\"interruptList\":[]}");
            }
        } else {
            Path file = data.resolve("signin").resolve(path.replaceFirst("^/", "") + (path.endsWith(".json") ? "" : ".json"));
            if (!path.contains("..") && Files.isRegularFile(file)) {
                send(exchange, 200, Files.readString(file));
            } else {
                send(exchange, 404, "{\"error\":\"no sign-in data at " + path + "\"}");
            }
        }
    }

    private void authorize(HttpExchange exchange, Map<String, String> query) throws IOException {
        String redirect = query.getOrDefault("redirect_uri", "app://signin");
        String challenge = query.getOrDefault("code_challenge", "");
        if ("login".equals(query.get("prompt"))) {
            String flowId = "flow" + counter.incrementAndGet();
            flows.put(flowId, "USERNAME_PASSWORD_REQUIRED");
            challenges.put(challenge, flowId);
            redirect(exchange, "http://127.0.0.1/pf-ws/authn/flows?flowId=" + flowId);
            return;
        }
        String flowId = challenges.get(challenge);
        String user = flowId == null ? null : flowUsers.get(flowId);
        if (user == null || !"RESUME".equals(flows.get(flowId))) {
            redirect(exchange, redirect + "?error=access_denied");
            return;
        }
        String code = "code" + counter.incrementAndGet();
        codes.put(code, user);
        flows.put(flowId, "COMPLETED");
        redirect(exchange, redirect + "?code=" + code);
    }

    private void flow(HttpExchange exchange, String method, String flowId, String body) throws IOException {
        String status = flows.get(flowId);
        if (status == null) {
            send(exchange, 404, "{\"code\":\"RESOURCE_NOT_FOUND\",\"message\":\"no flow " + flowId + "\"}");
            return;
        }
        if (method.equals("POST")) {
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (type.contains("checkUsernamePassword")) {
                String userName = string(body, "username");
                String password = string(body, "password");
                if (userName == null || password == null || !password.equals(passwordOf(userName))) {
                    send(exchange, 400, WRONG_CREDENTIALS);
                    return;
                }
                flowUsers.put(flowId, userName);
                status = "DEVICE_PROFILE_REQUIRED";
            } else if (type.contains("submitDeviceProfile") && flowUsers.containsKey(flowId)) {
                status = "RESUME";
            } else if (flowUsers.containsKey(flowId)) {
                status = "RESUME";
            }
            flows.put(flowId, status);
        }
        send(exchange, 200, "{\"id\":\"" + flowId + "\",\"status\":\"" + status + "\"}");
    }

    private void token(HttpExchange exchange, Map<String, String> form) throws IOException {
        String user = codes.remove(String.valueOf(form.get("code")));
        if (user == null && "refresh_token".equals(form.get("grant_type"))) {
            user = accessTokens.get("refresh:" + form.get("refresh_token"));
        }
        if (user == null) {
            send(exchange, 400, "{\"error\":\"invalid_grant\",\"error_description\":\"unknown code\"}");
            return;
        }
        int n = counter.incrementAndGet();
        String guid = string(String.valueOf(userJson(user)), "guid");
        // shaped as a JWT (unsigned): the library reads the user GUID and the password flags from its payload, the app
        // the sign-in ID and the region
        String access = base64Url("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + base64Url("{\"sub\":\"" + user
                + "\",\"kpGUID\":\"" + guid + "\",\"kpLoginID\":\"" + user + "\",\"kpRegionID\":\""
                + string(String.valueOf(userJson(user)), "region") + "\",\"kpPasswordResetFlag\":\"FALSE\",\"n\":" + n + "}") + ".stand-in";
        String refresh = "refresh-" + n;
        accessTokens.put(access, user);
        accessTokens.put("refresh:" + refresh, user);
        // the sign-on's welcome-eligibility cookie "OB", for a member data/memberwelcome/eligibility.json gives one (GUID: value)
        Path welcome = data.resolve("memberwelcome/eligibility.json");
        Matcher eligibility = Pattern.compile("\"" + Pattern.quote(guid) + "\"\\s*:\\s*\"([^\"]*)\"")
                .matcher(Files.isRegularFile(welcome) ? Files.readString(welcome) : "");
        if (eligibility.find()) {
            exchange.getResponseHeaders().add("Set-Cookie", "OB=" + eligibility.group(1) + "; Path=/");
        }
        send(exchange, 200, "{\"access_token\":\"" + access + "\",\"refresh_token\":\"" + refresh
                + "\",\"id_token\":\"id-" + n + "\",\"token_type\":\"Bearer\",\"expires_in\":3600}");
    }

    private static String base64Url(String text) {
        return java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    private String passwordOf(String userName) throws IOException {
        Matcher m = USER.matcher(users());
        while (m.find()) {
            if (m.group(1).equalsIgnoreCase(userName)) {
                return m.group(2);
            }
        }
        return null;
    }

    private String userJson(String userName) throws IOException {
        Matcher m = USER.matcher(users());
        while (m.find()) {
            if (m.group(1).equalsIgnoreCase(userName)) {
                return m.group(3);
            }
        }
        return null;
    }

    private String userIdOf(String mrn, String lastName, String dateOfBirth) throws IOException {
        Matcher m = USER.matcher(users());
        while (m.find()) {
            if (String.valueOf(mrn).equals(string(m.group(3), "mrn")) && String.valueOf(lastName).equalsIgnoreCase(string(m.group(3), "lastName"))
                    && String.valueOf(dateOfBirth).equals(string(m.group(3), "dateOfBirth"))) {
                return m.group(1);
            }
        }
        return null;
    }

    private String users() throws IOException {
        Path file = data.resolve("signin/users.json");
        return Files.isRegularFile(file) ? Files.readString(file) : "[]";
    }

    private static String string(String json, String key) {
        Matcher m = Pattern.compile(String.format(JSON_STRING.pattern(), Pattern.quote(key))).matcher(json);
        return m.find() ? m.group(1).replace("\\\"", "\"").replace("\\\\", "\\") : null;
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return out;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return out;
    }

    private static void redirect(HttpExchange exchange, String location) throws IOException {
        exchange.getResponseHeaders().set("Location", location);
        exchange.sendResponseHeaders(302, -1);
        exchange.close();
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
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8788;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/backend/data");
        start(port, data);
        System.out.println("sign-in stand-in on http://127.0.0.1:" + port + PREFIX + " serving " + data.toAbsolutePath());
    }
}
