package org.kp.stubs.backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The member profile service (stand-in, {@code .../kpmobile-foundation-bff-pnp/v1/profile}): a GET answers the profile
 * data file as the updates kept at that path (the PUTs, oldest first) have changed it. An email update
 * ({@code "email": {"address": ...}}) sets the profile's email address; a phone update sets the profile's mobile
 * numbers to its {@code newDemographics} phones, in their display order, without those marked DELETE, a new number
 * (no groupGuid yet) taking a GUID made from its digits.
 */
final class ProfileStandIn {
    static final String PATH = "/kpmobile-foundation-bff-pnp/v1/profile";
    private static final Pattern EMAIL = Pattern.compile("\"email\"\\s*:\\s*\\{[^}]*}");
    private static final Pattern ADDRESS = Pattern.compile("\"address\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");
    private static final Pattern NEW_PHONES = Pattern.compile("\"newDemographics\"\\s*:\\s*\\{\\s*\"phones\"\\s*:\\s*\\[([^\\]]*)]");
    private static final Pattern PHONE_LIST = Pattern.compile("\"phone\"\\s*:\\s*\\[[^\\]]*]");
    private static final Pattern OBJECT = Pattern.compile("\\{[^}]*}");

    private ProfileStandIn() {
    }

    /** The profile file at path with the kept updates applied; any other path's file as it stands. */
    static String withUpdates(String path, String file, List<String> updates) {
        if (!path.endsWith(PATH)) {
            return file;
        }
        for (String update : updates) {
            Matcher email = EMAIL.matcher(update);
            Matcher address = email.find() ? ADDRESS.matcher(email.group()) : null;
            if (address != null && address.find()) {
                Matcher current = EMAIL.matcher(file);
                if (current.find()) {
                    String changed = ADDRESS.matcher(current.group()).replaceFirst(Matcher.quoteReplacement(address.group()));
                    file = file.substring(0, current.start()) + changed + file.substring(current.end());
                }
            }
            Matcher phones = NEW_PHONES.matcher(update);
            if (phones.find()) {
                file = PHONE_LIST.matcher(file).replaceFirst(Matcher.quoteReplacement("\"phone\": " + phones(phones.group(1))));
            }
        }
        return file;
    }

    /** The profile's phone list for a phone update's new phones. */
    private static String phones(String requested) {
        List<String[]> kept = new ArrayList<>();
        for (Matcher phone = OBJECT.matcher(requested); phone.find(); ) {
            String number = field(phone.group(), "phoneNumber");
            if (!"DELETE".equals(field(phone.group(), "status"))) {
                String guid = field(phone.group(), "groupGuid");
                kept.add(new String[] {guid.isEmpty() ? "stand-in-phone-" + number : guid, number, field(phone.group(), "displayOrder")});
            }
        }
        kept.sort(Comparator.comparingInt(p -> Integer.parseInt(p[2])));
        StringBuilder out = new StringBuilder("[");
        for (String[] p : kept) {
            out.append(out.length() > 1 ? "," : "").append("{\"groupGuid\":\"").append(p[0])
                .append("\",\"contactMethod\":\"Phone\",\"phoneCountryCode\":\"1\",\"phoneNumber\":\"").append(p[1])
                .append("\",\"phoneExt\":\"\",\"phoneType\":\"MOBILE\",\"displayOrder\":").append(p[2])
                .append(",\"preferredFlag\":").append("1".equals(p[2])).append("}");
        }
        return out.append("]").toString();
    }

    /** A field's value in a JSON object, quoted or not; empty when it has none. */
    private static String field(String object, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"?([^\",}]*)").matcher(object);
        return m.find() ? m.group(1).trim() : "";
    }
}
