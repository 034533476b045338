package org.kp.stubs.backend;

import java.io.IOException;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The appointments back end: the member's visit list (data file at {@link #LIST}) changes with what the app
 * books and cancels. A booking (POST {@link #SCHEDULE}) names a slot of the slots answer (data file at
 * {@link #SLOTS}) by its resource, date and begin time; the slot's visit is added to the signed-in member's
 * upcoming visits under a new appointment id. A slot that isn't offered is refused (no schedule answer). A slot
 * search (GET {@link #SLOTS}) is answered with the slots at the facility it names (header X-facId). A
 * cancel (POST {@link #CANCEL}) takes the visit whose appointment id the request names out of the list (success
 * false when no listed visit has that id). The Epic visits (data file at {@link #EPIC_LIST}, grouped by member; a
 * signed-in member's own file at {@link #EPIC_LIST}@guid=GUID where one stands) are
 * cancelled by a PUT to {@link #EPIC_CANCEL} naming the visits' contact ids (dat) and, when the cancel reasons answer
 * (data file at {@link #EPIC_CANCEL_REASONS}) requires one, one of its reason ids; a cancelled visit leaves the Epic
 * list (appointmentCancelled false when no listed visit is named or the reason is missing or not offered). An Epic
 * visit dated "now" (apptDateTimeUTC) is answered at the minute of the request: a video visit the member can join
 * today; one dated "now+MINUTES" that many minutes later (an office visit still to come).
 * Booking with the care team: the slots answer (data file at {@link #EB_SLOTS}: each provider's departments and
 * days, each day's apptDate before its slots) leaves out the slots booked; a booking (POST {@link #EB_BOOK}) of an
 * offered slot, named by provider, department, date and time, is confirmed with the slot's provider and place (and,
 * booked for the member themself, their name), and a slot not offered or already booked is not (appointmentConfirmed false).
 * A visit's CSN (header X-id) is encrypted for the reschedule pages (GET {@link #EPIC_ENCRYPT}): an Epic visit's CSN
 * gives its encrypted form (the CSN's bytes in URL-safe Base64), any other CSN no identifier.
 * A video visit's guests: an invitation (POST {@link #INVITE}, the visit named by header X-AppointmentId) keeps its
 * invitees under the visit and is answered, as is a GET of {@link #INVITEES}, with all the visit's invitees.
 * A visit's arrival ({@link #ARRIVAL}, the visit's CSN in header X-apptContactId): a PUT marks the member arrived at an
 * Epic visit (messageStatus SUCCESS; FAIL for a CSN no listed visit has), a GET tells whether they have arrived.
 */
final class AppointmentsStandIn {
    static final String LIST = "/kp/mycare/appointment-center/apptctr-bff-kpmobilenams/v1/appointments";
    static final String CANCEL = "/kp/mycare/appointment-center/apptctr-bff-kpmobilenams/v1/cancelappointment";
    static final String SCHEDULE = "/mycare/v1.0/ncal/appointment";
    static final String SLOTS = SCHEDULE + "/slots";
    static final String EPIC_LIST = "/kp/mycare/appointment-center/apptctr-bff-kpmobileappts/v1/appointments";
    static final String EPIC_CANCEL = "/kp/mycare/appointment-center/apptctr-bff-kpmobileappts/v1/cancelAppointment";
    static final String EPIC_CANCEL_REASONS = EPIC_CANCEL + "Reasons";
    static final String EPIC_ENCRYPT = "/kp/mycare/appointment-center/apptctr-bff-kpmobileappts/v1/encryptidentifier";
    static final String EB_SLOTS = "/kp/mycare/appointment-center/apptctr-bff-entrbooking/v1/slots";
    static final String EB_BOOK = "/kp/mycare/appointment-center/apptctr-bff-entrbooking/v1/appointment";
    static final String INVITE = "/kp/mycare/appointment-center/ivv-pexip-bff/v1/invite";
    static final String INVITEES = "/kp/mycare/appointment-center/ivv-pexip-bff/v1/inviteelist";
    static final String ARRIVAL = "/kp/mycare/appointment-center/apptctr-bff-kpmobileappts/v1/patientarrivalstatus";

    interface DataFiles {
        String read(String path) throws IOException;
    }

    private final DataFiles data;
    private final List<String> booked = new CopyOnWriteArrayList<>();
    private final Set<String> cancelled = ConcurrentHashMap.newKeySet();
    private final Set<String> epicCancelled = ConcurrentHashMap.newKeySet();
    private final Set<String> arrived = ConcurrentHashMap.newKeySet();
    private final Set<String> ebBooked = ConcurrentHashMap.newKeySet();
    private final Map<String, List<String>> invited = new ConcurrentHashMap<>();
    private final AtomicInteger nextId = new AtomicInteger(9001);

    AppointmentsStandIn(DataFiles data) {
        this.data = data;
    }

    /** The answer to a request on an appointments path, or null for any other request. */
    String answer(String method, String path, String body, Function<String, String> header) throws IOException {
        String member = BackendServer.member(header.apply("Authorization"));
        if ("GET".equals(method) && EPIC_ENCRYPT.equals(path)) {
            String csn = header.apply("X-id");
            return isEpicVisit(csn, member) ? "{\"encryptedIdentifier\": \"" + java.util.Base64.getUrlEncoder().withoutPadding()
                    .encodeToString(csn.getBytes(java.nio.charset.StandardCharsets.UTF_8)) + "\"}" : "{\"encryptedIdentifier\": null}";
        }
        if ("POST".equals(method) && SCHEDULE.equals(path)) {
            return schedule(body);
        }
        if ("GET".equals(method) && SLOTS.equals(path)) {
            return slots(header.apply("X-facId"));
        }
        if (ARRIVAL.equals(path)) {
            String csn = header.apply("X-apptContactId");
            if ("PUT".equals(method)) {
                boolean listed = isEpicVisit(csn, member);
                if (listed) {
                    arrived.add(csn);
                }
                return "{\"arrivalStatus\": " + listed + ", \"messageStatus\": \"" + (listed ? "SUCCESS" : "FAIL") + "\"}";
            }
            return "{\"arrivalStatus\": " + arrived.contains(csn) + "}";
        }
        if ("POST".equals(method) && CANCEL.equals(path)) {
            // The ids of the request's appointment reference (not those of its location or practitioner).
            Matcher key = Pattern.compile("\"appoi(nt|n)ment\"\\s*:\\s*\\{").matcher(body);
            boolean found = false;
            if (key.find()) {
                int open = key.end() - 1;
                Matcher ids = Pattern.compile("\"id\"\\s*:\\s*\"([^\"]+)\"").matcher(body.substring(open, end(body, open) + 1));
                String list = list();
                while (ids.find()) {
                    if (list != null && Pattern.compile("\"id\"\\s*:\\s*\"" + Pattern.quote(ids.group(1)) + "\"").matcher(list).find()) {
                        cancelled.add(ids.group(1));
                        found = true;
                    }
                }
            }
            return "{\"success\": " + found + "}";
        }
        if ("GET".equals(method) && LIST.equals(path)) {
            return list();
        }
        if ("PUT".equals(method) && EPIC_CANCEL.equals(path)) {
            return "{\"appointmentCancelled\": " + epicCancel(body, member) + "}";
        }
        if ("GET".equals(method) && EPIC_LIST.equals(path)) {
            return epicList(member);
        }
        if ("GET".equals(method) && EB_SLOTS.equals(path)) {
            return ebSlots();
        }
        if ("POST".equals(method) && EB_BOOK.equals(path)) {
            return ebBook(body, header);
        }
        if ("POST".equals(method) && INVITE.equals(path)) {
            Matcher invitees = Pattern.compile("\"invitees\"\\s*:\\s*\\[").matcher(body);
            if (invitees.find()) {
                invited.computeIfAbsent(nonNull(header.apply("X-AppointmentId")), id -> new CopyOnWriteArrayList<>())
                        .addAll(elements(body, invitees.end() - 1));
            }
            return invitees(header.apply("X-AppointmentId"));
        }
        if ("GET".equals(method) && INVITEES.equals(path)) {
            return invitees(header.apply("X-AppointmentId"));
        }
        return null;
    }

    /** A care-team slot's key: provider, department, day and start time. */
    private static String ebKey(String providerId, String departmentId, String date, String time) {
        return providerId + "|" + departmentId + "|" + date + "|" + time;
    }

    /** The slots answer without the booked slots (a day's slots keyed with the apptDate before them). */
    private String ebSlots() throws IOException {
        String file = data.read(EB_SLOTS);
        if (file == null) {
            return null;
        }
        Matcher slots = Pattern.compile("\"slots\"\\s*:\\s*\\[").matcher(file);
        int from = 0;
        while (slots.find(from)) {
            int open = slots.end() - 1;
            Matcher dates = Pattern.compile("\"apptDate\"\\s*:\\s*\"([^\"]*)\"").matcher(file.substring(0, open));
            String date = null;
            while (dates.find()) {
                date = dates.group(1);
            }
            String day = date;
            List<String> offered = new ArrayList<>(elements(file, open));
            offered.removeIf(slot -> ebBooked.contains(ebKey(string(slot, "providerId"), string(slot, "departmentId"), day,
                    string(slot, "appointmentStartTime"))));
            int close = end(file, open);
            file = file.substring(0, open) + "[" + String.join(",", offered) + "]" + file.substring(close + 1);
            from = open + 1;
        }
        return file;
    }

    /**
     * Books the offered slot the request names, answering the booked slot's provider and place and, for a booking
     * for the member themself (X-relId self), the signed-in member's name (data file signin/users.json).
     */
    private String ebBook(String body, Function<String, String> header) throws IOException {
        String slots = ebSlots();
        String wanted = ebKey(string(body, "providerId"), string(body, "departmentId"), string(body, "appointmentDate"),
                string(body, "appointmentTime"));
        for (String provider : slots == null ? List.<String>of() : elements(slots, slots.indexOf("\"providers\""))) {
            for (String day : elements(provider, provider.indexOf("\"timeslots\""))) {
                for (String slot : elements(day, day.indexOf("\"slots\""))) {
                    String department = string(slot, "departmentId");
                    if (wanted.equals(ebKey(string(slot, "providerId"), department, string(day, "apptDate"),
                            string(slot, "appointmentStartTime"))) && ebBooked.add(wanted)) {
                        String place = elements(provider, provider.indexOf("\"departmentAddress\"")).stream()
                                .filter(address -> names(address, "departmentId", department)).findFirst().orElse("{}");
                        String member = BackendServer.member(header.apply("Authorization"));
                        String users = "self".equals(header.apply("X-relId")) && member != null ? data.read("/signin/users") : null;
                        String user = users == null ? "{}" : elements(users, 0).stream()
                                .filter(entry -> names(entry, "guid", member)).findFirst().orElse("{}");
                        return "{\"appointmentConfirmed\": true, \"patientInstructions\": [],"
                                + " \"firstName\": \"" + nonNull(string(user, "firstName")) + "\","
                                + " \"lastName\": \"" + nonNull(string(user, "lastName")) + "\","
                                + " \"slot\": {\"provider\": {\"name\": \"" + nonNull(string(provider, "providerName")) + "\","
                                + " \"specialty\": \"" + nonNull(string(place, "specialty")) + "\","
                                + " \"department\": {\"name\": \"" + nonNull(string(place, "facilityName")) + "\","
                                + " \"address\": {\"street\": \"" + nonNull(string(place, "facilityStreet")) + "\","
                                + " \"city\": \"" + nonNull(string(place, "facilityCity")) + "\","
                                + " \"state\": \"" + nonNull(string(place, "facilityState")) + "\","
                                + " \"zipcode\": \"" + nonNull(string(place, "facilityZip")) + "\"}}}}}";
                    }
                }
            }
        }
        return "{\"appointmentConfirmed\": false}";
    }

    /** Cancels the listed Epic visits the request names by contact id, when it gives a reason the reasons answer offers. */
    private boolean epicCancel(String body, String member) throws IOException {
        String reasons = data.read(EPIC_CANCEL_REASONS);
        String reason = string(body, "reasonId");
        boolean required = reasons != null && Pattern.compile("\"cancelReasonRequired\"\\s*:\\s*true").matcher(reasons).find();
        if (required && (reason == null
                || !Pattern.compile("\"id\"\\s*:\\s*\"?" + Pattern.quote(reason) + "\"?\\s*[,}]").matcher(reasons).find())) {
            return false;
        }
        Matcher ids = Pattern.compile("\"contactIds\"\\s*:\\s*\\[([^\\]]*)\\]").matcher(body);
        String list = epicList(member);
        boolean found = false;
        if (ids.find() && list != null) {
            Matcher id = Pattern.compile("\"([^\"]+)\"").matcher(ids.group(1));
            while (id.find()) {
                if (names(list, "dat", id.group(1))) {
                    epicCancelled.add(id.group(1));
                    found = true;
                }
            }
        }
        return found;
    }

    /** The invitees answer: all the invitees of the visit with that appointment id. */
    private String invitees(String appointmentId) {
        return "{\"invitees\": [" + String.join(",", invited.getOrDefault(nonNull(appointmentId), List.of())) + "]}";
    }

    /** Whether a visit of the Epic list has this CSN. */
    private boolean isEpicVisit(String csn, String member) throws IOException {
        String list = epicList(member);
        return csn != null && list != null
                && Pattern.compile("\"csn\"\\s*:\\s*\"" + Pattern.quote(csn) + "\"").matcher(list).find();
    }

    /**
     * The Epic list of the signed-in member (their own data file at {@link #EPIC_LIST}@guid=GUID where one stands, else
     * the shared file) without the cancelled visits (in each member's appointments); a visit dated "now" is at this minute, "now+MINUTES" later.
     */
    private String epicList(String member) throws IOException {
        String file = member == null ? null : data.read(EPIC_LIST + "@guid=" + member);
        if (file == null) {
            file = data.read(EPIC_LIST);
        }
        if (file == null) {
            return null;
        }
        Instant minute = Instant.now().truncatedTo(ChronoUnit.MINUTES);
        file = Pattern.compile("\"apptDateTimeUTC\": \"now(?:\\+(\\d+))?\"").matcher(file).replaceAll(now -> "\"apptDateTimeUTC\": \""
                + minute.plus(now.group(1) == null ? 0 : Long.parseLong(now.group(1)), ChronoUnit.MINUTES).toString().replace("Z", ".000Z") + "\"");
        StringBuilder out = new StringBuilder();
        Matcher group = Pattern.compile("\"appointments\"\\s*:\\s*\\[").matcher(file);
        int from = 0;
        while (group.find(from)) {
            int open = group.end() - 1;
            List<String> visits = new ArrayList<>(elements(file, open));
            visits.removeIf(visit -> epicCancelled.stream().anyMatch(id -> names(visit, "dat", id)));
            out.append(file, from, open).append('[').append(String.join(",", visits)).append(']');
            from = end(file, open) + 1;
        }
        return out.append(file.substring(from)).toString();
    }

    /** The slots answer with only the slots at that facility. */
    private String slots(String facility) throws IOException {
        String file = data.read(SLOTS);
        if (file == null) {
            return null;
        }
        int open = file.indexOf('[', file.indexOf("\"slots\""));
        List<String> offered = new ArrayList<>(elements(file, open));
        offered.removeIf(slot -> !names(slot, "facilityId", nonNull(facility)));
        return file.substring(0, open) + "[" + String.join(",", offered) + "]" + file.substring(end(file, open) + 1);
    }

    private String schedule(String body) throws IOException {
        String slots = data.read(SLOTS);
        String resource = string(body, "resourceId");
        String date = string(body, "apptDate");
        String begin = string(body, "apptBeginTime");
        if (slots == null || resource == null || date == null || begin == null) {
            return "{}";
        }
        for (String slot : elements(slots, slots.indexOf("\"slots\""))) {
            if (resource.equals(string(slot, "resourceId")) && date.equals(string(slot, "apptDate"))
                    && begin.equals(string(slot, "apptBeginTime"))) {
                String id = "NC" + nextId.getAndIncrement();
                booked.add(visit(id, slot, body));
                return "{\"ScheduleAppointmentResponse\": {\"succeeded\": \"true\", \"appointmentId\": \"" + id + "\"}}";
            }
        }
        return "{}";
    }

    /** The list visit of a booked slot, in the list answer's shape. */
    private static String visit(String id, String slot, String body) {
        String slotDate = nonNull(string(slot, "apptDate"));
        String date = slotDate.length() >= 10 ? slotDate.substring(0, 10) : slotDate; // the day of the slot's date-time
        return "{\"appointmentDetails\": {"
                + "\"appointmentIds\": [{\"id\": \"" + id + "\", \"type\": \"APPT_ID\"}],"
                + "\"appointmentType\": {\"isThisATelephoneAppt\": false, \"isThisAVideoAppt\": false, \"isThisASurgeryAppt\": false,"
                + " \"isThisAWebinarAppt\": false, \"isThisAHealthClassAppt\": false},"
                + "\"apptArrivalTime\": \"" + date + "T" + string(slot, "apptBeginTime") + ":00.000-08:00\","
                + "\"apptBeginTime\": \"" + date + "T" + string(slot, "apptBeginTime") + ":00.000-08:00\","
                + "\"apptEndTime\": \"" + date + "T" + string(slot, "apptEndTime") + ":00.000-08:00\","
                + "\"apptDay\": \"" + date + "\","
                + "\"availabilityCode\": \"" + nonNull(string(body, "availabilityCode")) + "\","
                + "\"caapsInfo\": {\"cancellableSwitch\": true, \"inquirableSwitch\": true, \"reschedulableSwitch\": true},"
                + "\"location\": {\"department\": {\"clinicName\": \"" + nonNull(string(slot, "clinicName")) + "\","
                + " \"identifiers\": [{\"id\": \"" + nonNull(string(body, "clinicId")) + "\", \"type\": \"DEPARTMENT_ID\"}]},"
                + " \"facility\": {\"facilityName\": \"" + nonNull(string(slot, "facilityName")) + "\","
                + " \"identifiers\": [{\"id\": \"" + nonNull(string(body, "facilityId")) + "\", \"type\": \"FACILITY_ID\"}]}},"
                + "\"provider\": {\"providerName\": \"" + nonNull(string(slot, "providerName")) + "\","
                + " \"providerTypeCode\": \"" + nonNull(string(slot, "providerTypeCode")) + "\","
                + " \"identifiers\": [{\"id\": \"" + nonNull(string(body, "resourceId")) + "\", \"type\": \"resourceId\"}], \"surgeonDetails\": []},"
                + "\"visitType\": \"Office Visit\"},"
                + "\"bookingReasonNote\": \"" + nonNull(string(body, "bookingReasonNote")) + "\","
                + "\"explicitlyLinked\": \"false\", \"questionnaires\": [],"
                + "\"requestCodes\": {\"chart\": \"" + nonNull(string(body, "chart")) + "\", \"medicalRecord\": \""
                + nonNull(string(body, "medicalRecord")) + "\", \"xRay\": \"" + nonNull(string(body, "xRay")) + "\"}}";
    }

    /** The list file with the booked visits added to the first member's and the cancelled ones left out. */
    private String list() throws IOException {
        String file = data.read(LIST);
        if (file == null) {
            return null;
        }
        int at = file.indexOf("\"appointments\"");
        if (at < 0) {
            return file;
        }
        int open = file.indexOf('[', at);
        int close = end(file, open);
        List<String> visits = new ArrayList<>(elements(file, at));
        visits.addAll(booked);
        visits.removeIf(visit -> cancelled.stream().anyMatch(id ->
                Pattern.compile("\"id\"\\s*:\\s*\"" + Pattern.quote(id) + "\"").matcher(visit).find()));
        return file.substring(0, open) + "[" + String.join(",", visits) + "]" + file.substring(close + 1);
    }

    /** The objects of the first JSON array after position from. */
    private static List<String> elements(String json, int from) {
        List<String> out = new ArrayList<>();
        int open = json.indexOf('[', Math.max(from, 0));
        if (open < 0) {
            return out;
        }
        int close = end(json, open);
        int i = open + 1;
        while (i < close) {
            char c = json.charAt(i);
            if (c == '{') {
                int e = end(json, i);
                out.add(json.substring(i, e + 1));
                i = e + 1;
            } else {
                i++;
            }
        }
        return out;
    }

    /** Where the bracket or brace opened at position open closes (strings skipped). */
    private static int end(String json, int open) {
        int depth = 0;
        boolean inString = false;
        for (int i = open; i < json.length(); i++) {
            char c = json.charAt(i);
            if (inString) {
                if (c == '\\') {
                    i++;
                } else if (c == '"') {
                    inString = false;
                }
            } else if (c == '"') {
                inString = true;
            } else if (c == '[' || c == '{') {
                depth++;
            } else if ((c == ']' || c == '}') && --depth == 0) {
                return i;
            }
        }
        return json.length() - 1;
    }

    private static String string(String json, String key) {
        Matcher m = Pattern.compile("\"" + Pattern.quote(key) + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
        return m.find() ? m.group(1) : null;
    }

    /** Whether the JSON gives the key that string value somewhere. */
    private static boolean names(String json, String key, String value) {
        return Pattern.compile("\"" + Pattern.quote(key) + "\"\\s*:\\s*\"" + Pattern.quote(value) + "\"").matcher(json).find();
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
