/*
 * String helpers for appointment text. A lazily created shared instance serves the instance
 * methods, while the static methods split on colons and compare case-insensitively.
 */
package org.kp.m.appts.util;

import java.util.Locale;

import org.kp.m.commons.util.StringUtil2;

/**
 * String utility methods
 */

public class AppointmentStringUtils {
    public static AppointmentStringUtils sharedInstance = null;

    public AppointmentStringUtils() {
        super();
    }

    public static synchronized AppointmentStringUtils getInstance() {

        if (sharedInstance == null) {
            sharedInstance = new AppointmentStringUtils();
        }
        return sharedInstance;
    }

    /**
     * Returns null, not an empty array, when content is null or has no colon. For example, "a:b"
     * gives ["a", "b"], and "a:" gives ["a"] because String.split drops trailing empty strings.
     */
    public static String[] splitContentByColon(String content) {
        String[] contentList = null;
        if (content != null && content.contains(":")) {
            contentList = content.split(":");
        }

        return contentList;
    }

    /**
     * Lowercases both strings with Locale.US so the result does not depend on the device locale;
     * for example, "Video Visit" contains "video". A null argument throws.
     */
    public static boolean containsIgnoreCase(String full, String contains) {
        return full.toLowerCase(Locale.US).contains(contains.toLowerCase(Locale.US));
    }

    /**
     * Builds a quoted pair and adds a comma and space unless it is the last item; for example,
     * field a and value b with isLastItem false give "a": "b", .
     */
    public String combineFieldAndValue(String field, String value, boolean isLastItem) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("\"").append(field).append("\"").append(": \"").append(value).append("\"");
        if (!isLastItem) {
            stringBuilder.append(", ");
        }
        return stringBuilder.toString();
    }

    /**
     * When StringUtil2.isKpNull does not reject the credentials, they are trimmed and appended
     * after a comma, with each space turned into ", ". For example, name "A" with credentials " MD
     * PhD " gives "A, MD, PhD".
     */
    public String getProviderWithCredentials(String name, String credentials) {
        if (!StringUtil2.isKpNull(credentials)) {
            name += ", " + credentials.trim().replaceAll(" ", ", ");
        }
        return name;
    }
}
