package org.kp.stubs.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the chart library's own server (the organization's patient-portal web services, reached
 * through the gateway's interconnect path {@value #PREFIX}/.../MyChartMobile.svc/esb-urn/{deployment}, the URL
 * the app's environment builds for the chart library). Answers from data/chart:
 * <ul>
 *   <li>POST .../authenticate (and the _2015/_2016/_2021 forms): the sign-in; the user name is a member's GUID
 *       and the password the access token the sign-in stand-in issued to that member (an unsigned JWT whose
 *       kpGUID is that GUID); any other pair is refused (Status 1). The answer is built from the member's
 *       patient of index 0 in chart/accounts.json (name, account, admitted, care companion) and the features in
 *       chart/features.json; it carries a new session ticket, which later requests send back;</li>
 *   <li>GET .../patientAccesses: the patients the member may act for, the member's patients of index 1 and up
 *       in chart/accounts.json, as the library lists them after the sign-in (when the features hold PROXYACCESS);</li>
 *   <li>XML services, {@code .../api/<year>/<service>[/<parameter>...]} with the patient's index in
 *       X-Epic-PatientIndex: testDetail answers the {@code <TestDetail>} of the patient's testDetails.xml whose
 *       OrderID is the one asked for (in the path or the request's TestDetailID), else a TestDetail with
 *       HasError; orgSettings answers chart/orgSettings.xml (without a session); any other service the patient's file
 *       chart/{account}/{service}.xml, else chart/{service}.xml;</li>
 *   <li>JSON services, {@code ..._<year>/<patient index>/<service>}: Now/GetCurrentContext answers the patient's
 *       encounter (chart/{account}/encounter.json) while the patient is admitted, else none; any other service the
 *       patient's file chart/{account}/{service}.json, else chart/{service}.json; GetMyChartLoginToken answers the jump
 *       into the patient portal's page of the request's Mode (on this server's host, with a one-time token).</li>
 * </ul>
 * Requests without a ticket of a signed-in member get 401. What is posted to a service is kept per patient
 * and service ({@link #kept}).
 */
final class ChartStandIn implements HttpHandler {
    static final String PREFIX = "/kp/care/service/cd/dcaq/epicmychartmobilecareservices";
    private static final Pattern SERVICE = Pattern.compile("/esb-urn/([^/]*?)(?:_(20\\d\\d))?(/.*)?$");
    private static final Pattern FLAT_FIELD = Pattern.compile("\"(\\w+)\"\\s*:\\s*(\"((?:[^\"\\\\]|\\\\.)*)\"|true|false|-?\\d+)");
    private static final Pattern TEST_DETAIL = Pattern.compile("<TestDetail>.*?</TestDetail>", Pattern.DOTALL);

    private final Path chart;
    /** session ticket to member GUID */
    private final Map<String, String> tickets = new ConcurrentHashMap<>();
    private final Map<String, List<String>> kept = new ConcurrentHashMap<>();

    ChartStandIn(Path data) {
        this.chart = data.resolve("chart");
    }

    /** What was posted to a patient's service ("account/service"), oldest first. */
    List<String> kept(String accountService) {
        return kept.getOrDefault(accountService, List.of());
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String method = exchange.getRequestMethod();
        System.out.println("chart: " + method + " " + exchange.getRequestURI());
        Matcher m = SERVICE.matcher(exchange.getRequestURI().getPath());
        String rest = m.find() && m.group(3) != null ? m.group(3) : "";
        if (rest.endsWith("/authenticate")) {
            send(exchange, 200, "application/json", authenticate(body));
            return;
        }
        if (rest.matches("/api/20\\d\\d/orgSettings(/.*)?")) {
            // The organization's settings are read before and without a session.
            send(exchange, 200, "text/xml; charset=utf-8", read(null, "orgSettings.xml"));
            return;
        }
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        String member = authorization == null ? null : tickets.get(authorization.replaceFirst("^\\S+\\s+", ""));
        if (member == null) {
            send(exchange, 401, "text/plain", "no session");
            return;
        }
        if (rest.equals("/patientAccesses")) {
            send(exchange, 200, "application/json", patientAccesses(member));
            return;
        }
        Matcher xml = Pattern.compile("^/api/20\\d\\d/(.+)$").matcher(rest);
        Matcher json = Pattern.compile("^/(\\d+)/(.+)$").matcher(rest);
        if (xml.find()) {
            String index = exchange.getRequestHeaders().getFirst("X-Epic-PatientIndex");
            Map<String, String> patient = patient(member, index == null ? 0 : Integer.parseInt(index));
            keep(patient, xml.group(1), method, body);
            send(exchange, 200, "text/xml; charset=utf-8", xmlService(patient, xml.group(1), body));
        } else if (m.group(2) != null && json.find()) {
            Map<String, String> patient = patient(member, Integer.parseInt(json.group(1)));
            keep(patient, json.group(2), method, body);
            String answer = json.group(2).equalsIgnoreCase("GetMyChartLoginToken")
                    ? webLogin(exchange.getRequestHeaders().getFirst("Host"), field(body, "Mode")) : jsonService(patient, json.group(2));
            send(exchange, answer == null ? 404 : 200, "application/json", answer == null ? "{}" : answer);
        } else {
            send(exchange, 404, "text/plain", "no service at " + rest);
        }
    }

    private String authenticate(String body) throws IOException {
        String guid = field(body, "Username");
        String token = field(body, "Password");
        if (guid == null || token == null || !guid.equals(tokenGuid(token))) {
            return "{\"Status\":\"1\"}";
        }
        Map<String, String> self = patient(guid, 0);
        if (self.isEmpty()) {
            return "{\"Status\":\"1\"}";
        }
        String ticket = UUID.randomUUID().toString();
        tickets.put(ticket, guid);
        String features = read(self.get("accountId"), "features.json");
        long allFeatures = -1L;
        StringBuilder out = new StringBuilder("{\"Status\":\"0\",\"Ticket\":").append(quote(ticket))
                .append(",\"AccountID\":").append(quote(self.get("accountId")))
                .append(",\"Name\":").append(quote(self.get("name")))
                .append(",\"DisplayName\":").append(quote(self.get("name")))
                .append(",\"LegalName\":").append(quote(self.get("name")))
                .append(",\"IsPatient\":true,\"ShowTerms\":\"0\",\"TwoFactorStatus\":\"2\",\"TicketEncryptionMethod\":\"0\"")
                .append(",\"TicketTimeout\":1200000,\"DeviceTimeout\":1200000")
                .append(",\"IsAdmitted\":").append("true".equals(self.get("admitted")))
                .append(",\"NowContextID\":").append(quote("true".equals(self.get("admitted")) ? "Inpatient" : ""))
                .append(",\"IsCareCompanionEnrolled\":").append("true".equals(self.get("careCompanion")))
                .append(",\"FeatureInformation\":").append(features == null ? "{}" : features.trim());
        // The server serves every feature of every release the library asks about.
        for (int year = 2011; year <= 2023; year++) {
            out.append(",\"Available").append(year).append("Features\":").append(allFeatures);
        }
        return out.append('}').toString();
    }

    private String xmlService(Map<String, String> patient, String service, String body) throws IOException {
        String account = patient.get("accountId");
        String[] named = service.split("/", 2);
        if (named[0].equalsIgnoreCase("testDetail")) {
            String id = named.length > 1 ? named[1] : element(body, "TestDetailID");
            String details = read(account, "testDetails.xml");
            Matcher detail = TEST_DETAIL.matcher(details == null ? "" : details);
            while (detail.find()) {
                if (id != null && id.equals(element(detail.group(), "OrderID"))) {
                    return detail.group();
                }
            }
            return "<TestDetail><HasError>true</HasError><ErrorMessage>No result " + id + " for this patient.</ErrorMessage></TestDetail>";
        }
        String file = read(account, service + ".xml");
        return file != null ? file : "<" + service.replaceAll("\\W", "") + "/>";
    }

    private String jsonService(Map<String, String> patient, String service) throws IOException {
        String account = patient.get("accountId");
        if (service.equalsIgnoreCase("Now/GetCurrentContext")) {
            String encounter = "true".equals(patient.get("admitted")) ? read(account, "encounter.json") : null;
            return "{\"Encounter\":" + (encounter == null ? "null" : encounter.trim()) + "}";
        }
        return read(account, service + ".json");
    }

    /**
     * The jump into the patient portal's web pages (a web page the library shows in its web view): the portal, on this
     * server's host, signs the patient in with a one-time token and opens the page the request's mode names.
     */
    private String webLogin(String host, String mode) {
        String hostName = host.replaceFirst(":\\d+$", "");
        return "{\"RedirectURL\":" + quote("http://" + host + "/MyChart/Authentication/Login?mode=" + mode + "&token=" + UUID.randomUUID())
                + ",\"AllowedHosts\":[" + quote(hostName) + "]}";
    }

    /** The member's family members (patients of index 1 and up) as the library's patient accesses. */
    private String patientAccesses(String guid) throws IOException {
        StringBuilder out = new StringBuilder("[");
        for (int index = 1; !patient(guid, index).isEmpty(); index++) {
            Map<String, String> p = patient(guid, index);
            String features = read(p.get("accountId"), "features.json");
            out.append(index > 1 ? "," : "").append("{\"AccountID\":").append(quote(p.get("accountId")))
                    .append(",\"Name\":").append(quote(p.get("name"))).append(",\"DisplayName\":").append(quote(p.get("name")))
                    .append(",\"LegalName\":").append(quote(p.get("name"))).append(",\"Status\":\"active\",\"ColorIndex\":").append(index + 1)
                    .append(",\"IsAdmitted\":").append("true".equals(p.get("admitted")))
                    .append(",\"IsCareCompanionEnrolled\":").append("true".equals(p.get("careCompanion")))
                    .append(",\"FeatureInformation\":").append(features == null ? "{}" : features.trim()).append('}');
        }
        return out.append(']').toString();
    }

    /** The patient of a member's chart/accounts.json lines with that index (empty when none). */
    private Map<String, String> patient(String guid, int index) throws IOException {
        Path accounts = chart.resolve("accounts.json");
        for (String line : Files.isRegularFile(accounts) ? Files.readAllLines(accounts) : List.<String>of()) {
            Map<String, String> fields = new HashMap<>();
            Matcher f = FLAT_FIELD.matcher(line);
            while (f.find()) {
                fields.put(f.group(1), f.group(3) != null ? f.group(3) : f.group(2));
            }
            if (guid.equals(fields.get("guid")) && String.valueOf(index).equals(fields.get("index"))) {
                return fields;
            }
        }
        return new LinkedHashMap<>();
    }

    /** The patient's own file, else the one all patients share; null when neither stands. */
    private String read(String account, String name) throws IOException {
        if (name.contains("..")) {
            return null;
        }
        for (Path file : new Path[] {account == null ? null : chart.resolve(account).resolve(name), chart.resolve(name)}) {
            if (file != null && Files.isRegularFile(file)) {
                return Files.readString(file);
            }
        }
        return null;
    }

    private void keep(Map<String, String> patient, String service, String method, String body) {
        if (!"GET".equals(method) && !body.isEmpty()) {
            kept.computeIfAbsent(patient.get("accountId") + "/" + service, k -> new ArrayList<>()).add(body);
        }
    }

    /** The GUID a sign-in stand-in token was issued to. */
    private static String tokenGuid(String token) {
        String[] jwt = token.split("\\.");
        try {
            return jwt.length == 3 ? field(new String(Base64.getUrlDecoder().decode(jwt[1]), StandardCharsets.UTF_8), "kpGUID") : null;
        } catch (IllegalArgumentException notAStandInToken) {
            return null;
        }
    }

    private static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
        return m.find() ? m.group(1) : null;
    }

    private static String element(String xml, String name) {
        Matcher m = Pattern.compile("<(?:\\w+:)?" + name + ">([^<]*)</").matcher(xml == null ? "" : xml);
        return m.find() ? m.group(1).trim() : null;
    }

    private static String quote(String s) {
        return s == null ? "null" : "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
