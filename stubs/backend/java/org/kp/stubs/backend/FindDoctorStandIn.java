package org.kp.stubs.backend;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The doctor directory and personal-doctor (empanelment) services, answered from the data files under
 * data/finddoctor:
 * <ul>
 * <li>doctors.json: the directory, one doctor a line (the fields a search result carries, plus gender and
 * language for the filters);</li>
 * <li>details/ID.json and reviews/ID.json: a doctor's details and reviews, chosen by the X-resourceId header;</li>
 * <li>members.json: one member a line, with the personal doctor they have to begin with ("pcp").</li>
 * </ul>
 * A search ({@code .../doctorSearch}) keeps the doctors whose name or specialty holds every word of the
 * query ("*" or none: all), narrowed by each "filter==value" line of the binning state, and answers them
 * with the specialty and gender filters computed from what is left (as many of the doctors as render.list-show
 * asks for: none for a search that asks only for the filters). Choosing a personal doctor
 * ({@code .../updateempanelment} or, for a family member, {@code .../kanaempanelment}) is kept per member
 * (X-guid, or the relationship id of the body's member) and shows as their doctor from then on
 * ({@code .../empanelment}) and in their care team ({@code .../mycareteam}).
 */
final class FindDoctorStandIn {
    private static final Pattern FIELD = Pattern.compile("\"([\\w-]+)\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");
    private static final String[][] FILTERS = {
        {"medical_specialty_label", "Medical specialty", "medspecialty_display"},
        {"gender_label", "Gender", "gender"},
        {"dr_language_label", "Language", "language"},
    };

    private final Path data;
    private final Map<String, String> chosen = new ConcurrentHashMap<>();

    FindDoctorStandIn(Path data) {
        this.data = data.resolve("finddoctor");
    }

    /**
     * The answer to a request on one of this service's paths, or null when the path is not its own or
     * names nothing it has (the server then answers as for any other path).
     */
    String answer(String path, String method, String query, Function<String, String> header, String body)
            throws IOException {
        if (path.endsWith("/pnl-bff-mobiledoctor/v1/doctorSearch")) {
            return search(params(query));
        }
        if (path.endsWith("/pnl-bff-mobiledoctor/v1/doctorDetails")) {
            return file("details", header.apply("X-resourceId"));
        }
        if (path.endsWith("/pnl-bff-mobiledoctor/v1/doctorReview")) {
            return file("reviews", header.apply("X-resourceId"));
        }
        if (path.endsWith("/empanelmentmobilebff/v1/empanelment")) {
            return empanelment(header.apply("X-guid"), header.apply("X-resourceId"));
        }
        if (path.endsWith("/wlcmctr-bff-mycareteam/v1/mycareteam")) {
            return careTeam(header.apply("X-guid"));
        }
        if (path.endsWith("/empanelmentmobilebff/v1/updateempanelment") && !"GET".equals(method)) {
            return choose(header.apply("X-guid"), header.apply("X-resourceId"));
        }
        if (path.endsWith("/empanelmentmobilebff/v1/kanaempanelment") && !"GET".equals(method)) {
            Map<String, String> form = fields(body);
            String member = first(form, "relationshipId", "relId", "proxyRelId");
            member = member != null ? member : header.apply("X-guid");
            String doctorId = first(form, "resourceId", "cpmId", "providerId");
            String confirmation = choose(member, doctorId);
            return confirmation.startsWith("{\"error") ? confirmation
                : "{\"status\":\"SUCCESS\",\"messageID\":\"kana-" + member + "-" + doctorId + "\"," + confirmation.substring(1);
        }
        return null;
    }

    private String search(Map<String, String> params) throws IOException {
        List<Map<String, String>> found = new ArrayList<>();
        String query = params.getOrDefault("query", "").trim().toLowerCase();
        List<String[]> narrowing = new ArrayList<>();
        for (String line : params.getOrDefault("binning-state", "").split("\n")) {
            int at = line.indexOf("==");
            if (at > 0) {
                narrowing.add(new String[] {line.substring(0, at), line.substring(at + 2)});
            }
        }
        for (String line : lines("doctors.json")) {
            Map<String, String> doctor = fields(line);
            String named = (doctor.getOrDefault("title", "") + " " + doctor.getOrDefault("medspecialty_display", "")).toLowerCase();
            boolean keep = true;
            if (!query.isEmpty() && !query.equals("*")) {
                for (String word : query.split("\\s+")) {
                    keep &= named.contains(word);
                }
            }
            for (String[] filter : narrowing) {
                keep &= filter[1].equalsIgnoreCase(doctor.getOrDefault(fieldOf(filter[0]), ""));
            }
            if (keep) {
                found.add(doctor);
            }
        }
        StringBuilder out = new StringBuilder("{\"list\":{\"document\":[");
        // as many documents as the request shows (render.list-show; 0 for a search that asks only for the filters)
        int shown = params.containsKey("render.list-show") ? Math.min(found.size(), Integer.parseInt(params.get("render.list-show"))) : found.size();
        for (int i = 0; i < shown; i++) {
            out.append(i > 0 ? "," : "").append("{\"rank\":\"").append(i + 1).append("\",\"contents\":")
                .append(json(found.get(i))).append('}');
        }
        out.append("]},\"added-sources\":[{\"total-results\":\"").append(found.size()).append("\"}],");
        out.append("\"binning\":{\"binning-set\":[");
        boolean firstSet = true;
        for (String[] filter : FILTERS) {
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (Map<String, String> doctor : found) {
                String value = doctor.get(filter[2]);
                if (value != null && !value.isEmpty()) {
                    counts.merge(value, 1, Integer::sum);
                }
            }
            if (counts.isEmpty()) {
                continue;
            }
            out.append(firstSet ? "" : ",").append("{\"label\":\"").append(filter[1]).append("\",\"bs-id\":\"")
                .append(filter[0]).append("\",\"count\":").append(counts.size()).append(",\"bins\":[");
            firstSet = false;
            boolean firstBin = true;
            for (Map.Entry<String, Integer> bin : counts.entrySet()) {
                boolean active = narrowing.stream().anyMatch(f -> f[0].equals(filter[0]) && f[1].equalsIgnoreCase(bin.getKey()));
                out.append(firstBin ? "" : ",").append("{\"label\":\"").append(escape(bin.getKey())).append("\",\"active\":\"")
                    .append(active ? "true" : "").append("\",\"token\":\"").append(filter[0]).append("==")
                    .append(escape(bin.getKey())).append("\"}");
                firstBin = false;
            }
            out.append("]}");
        }
        out.append("],\"binning-state\":{\"token\":[");
        for (int i = 0; i < narrowing.size(); i++) {
            out.append(i > 0 ? "," : "").append("{\"bst-id\":\"").append(i + 1).append("\",\"bs-id\":\"")
                .append(narrowing.get(i)[0]).append("\",\"token\":\"").append(narrowing.get(i)[0]).append("==")
                .append(escape(narrowing.get(i)[1])).append("\"}");
        }
        return out.append("]}}}").toString();
    }

    private String empanelment(String guid, String newDoctorId) throws IOException {
        Map<String, String> member = member(guid);
        Map<String, String> current = doctor(pcpOf(guid, member));
        Map<String, String> next = doctor(newDoctorId);
        StringBuilder out = new StringBuilder("{\"token\":\"empanelment-").append(guid).append("\",\"patient\":{")
            .append("\"eligibleForEmpanelment\":true,\"proxyEligibilityForEmpanelment\":true,\"typeAllowed\":{\"allowRoleOther\":true},\"isSameRegion\":true,")
            .append("\"region\":\"").append(escape(member.getOrDefault("region", ""))).append("\",")
            .append("\"email\":\"").append(escape(member.getOrDefault("email", ""))).append("\",\"patientPCP\":{");
        if (next != null) {
            out.append("\"newPcp\":").append(pcp(next, true));
        }
        if (current != null) {
            out.append(next != null ? "," : "").append("\"existingPcp\":").append(pcp(current, false));
        }
        return out.append("}}}").toString();
    }

    /** The member's care team: their personal doctor, if they have one. */
    private String careTeam(String guid) throws IOException {
        Map<String, String> doctor = doctor(pcpOf(guid, member(guid)));
        return "{\"myCareTeamResponse\":{\"providers\":[" + (doctor == null ? "" : "{\"providerName\":\""
            + escape(doctor.get("title")) + "\",\"specialty\":\"" + escape(doctor.getOrDefault("medspecialty_display", ""))
            + "\",\"cpmResourceId\":\"" + escape(doctor.get("resource_id")) + "\",\"photoURL\":\""
            + escape(doctor.getOrDefault("photo_url", "")) + "\"}") + "]}}";
    }

    private String choose(String member, String doctorId) throws IOException {
        Map<String, String> next = doctor(doctorId);
        if (member == null || next == null) {
            return "{\"error\":\"no such member or doctor\"}";
        }
        Map<String, String> previous = doctor(pcpOf(member, member(member)));
        chosen.put(member, doctorId);
        StringBuilder out = new StringBuilder("{\"aemmessage\":{\"ConfirmationViewMessageMobile\":\"")
            .append(escape(next.get("title"))).append(" is now the personal doctor.\"},\"pcp\":{\"newPcp\":")
            .append(confirmed(next));
        if (previous != null) {
            out.append(",\"exPcp\":").append(confirmed(previous));
        }
        return out.append("}}").toString();
    }

    private String pcpOf(String guid, Map<String, String> member) {
        return guid != null && chosen.containsKey(guid) ? chosen.get(guid) : member.get("pcp");
    }

    private static String pcp(Map<String, String> doctor, boolean isNew) {
        String address = "{\"addressLine1\":\"" + escape(doctor.getOrDefault("office_address1", "")) + "\",\"city\":\""
            + escape(doctor.getOrDefault("city", "")) + "\",\"state\":\"" + escape(doctor.getOrDefault("state", ""))
            + "\",\"zip\":\"" + escape(doctor.getOrDefault("zip", "")) + "\"}";
        return "{\"providerExternalName\":\"" + escape(doctor.get("title")) + "\",\"associatedSpeciality\":\""
            + escape(doctor.getOrDefault("medspecialty_display", "")) + "\",\"cpmId\":\"" + escape(doctor.get("resource_id"))
            + "\",\"photoImageURL\":\"" + escape(doctor.getOrDefault("photo_url", "")) + "\","
            + (isNew ? "\"facility\":{\"facilityName\":\"" + escape(doctor.getOrDefault("office_name", "")) + "\",\"address\":" + address + "}}"
                     : "\"address\":" + address + "}");
    }

    private static String confirmed(Map<String, String> doctor) {
        return "{\"officialName\":\"" + escape(doctor.get("title")) + "\",\"specialty\":\""
            + escape(doctor.getOrDefault("medspecialty_display", "")) + "\"}";
    }

    private Map<String, String> doctor(String id) throws IOException {
        if (id == null) {
            return null;
        }
        for (String line : lines("doctors.json")) {
            Map<String, String> doctor = fields(line);
            if (id.equals(doctor.get("resource_id"))) {
                return doctor;
            }
        }
        return null;
    }

    private Map<String, String> member(String guid) throws IOException {
        for (String line : lines("members.json")) {
            Map<String, String> member = fields(line);
            if (guid != null && guid.equals(member.get("guid"))) {
                return member;
            }
        }
        return new LinkedHashMap<>();
    }

    private String file(String folder, String id) throws IOException {
        if (id == null || !id.matches("[\\w-]+")) {
            return null;
        }
        Path file = data.resolve(folder).resolve(id + ".json");
        return Files.isRegularFile(file) ? Files.readString(file) : null;
    }

    private List<String> lines(String name) throws IOException {
        List<String> out = new ArrayList<>();
        Path file = data.resolve(name);
        if (Files.isRegularFile(file)) {
            for (String line : Files.readAllLines(file)) {
                if (line.trim().startsWith("{")) {
                    out.add(line);
                }
            }
        }
        return out;
    }

    private static String fieldOf(String filter) {
        for (String[] known : FILTERS) {
            if (known[0].equals(filter)) {
                return known[2];
            }
        }
        return filter;
    }

    private static String first(Map<String, String> map, String... keys) {
        for (String key : keys) {
            if (map.get(key) != null && !map.get(key).isEmpty()) {
                return map.get(key);
            }
        }
        return null;
    }

    /** The string fields of a flat JSON object. */
    private static Map<String, String> fields(String json) {
        Map<String, String> out = new LinkedHashMap<>();
        Matcher m = FIELD.matcher(json == null ? "" : json);
        while (m.find()) {
            out.put(m.group(1), m.group(2).replace("\\\"", "\"").replace("\\\\", "\\"));
        }
        return out;
    }

    private static String json(Map<String, String> fields) {
        StringBuilder out = new StringBuilder("{");
        for (Map.Entry<String, String> field : fields.entrySet()) {
            out.append(out.length() > 1 ? "," : "").append('"').append(field.getKey()).append("\":\"")
                .append(escape(field.getValue())).append('"');
        }
        return out.append('}').toString();
    }

    private static Map<String, String> params(String query) {
        Map<String, String> out = new LinkedHashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int at = pair.indexOf('=');
                if (at > 0) {
                    out.put(URLDecoder.decode(pair.substring(0, at), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(at + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return out;
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("\\", "\\\\").replace("\"", "\\\"");
    }
}
