/*
 * Converts message text between plain and entity-encoded forms, and pulls phone numbers and labels
 * out of descriptive text. buildReplacementMap fills one static map shared by all callers.
 * replaceCharacters pairs that map with escapeWithMap, which encodes character by character, or
 * with unescapeEntities, which does string replacement over the same static map. Because the map
 * and key set are static and rebuilt on each call, each build overwrites the last, so a build must
 * be followed directly by its use. The phone, label and date helpers keep no state of their own.
 */
package org.kp.app.messages;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.kp.app.messages.IMessageConstant.NewTileType;
import org.kp.m.commons.util.DateFormatters;
import org.kp.m.commons.util.DateStringFormatter;
import org.kp.m.commons.util.StringUtil2;

public abstract class MessageTextUtils {
    /**
     * Key set of whichever map was used last. escapeWithMap and unescapeEntities reassign it, so
     * it only means something during those calls.
     */
    public static Set<String> currentKeys;
    /**
     * One instance reused by every build, so a reference returned earlier changes with the next
     * build.
     */
    public static HashMap<String, String> replacementMap = new HashMap<>();

    // 1001 and 1002 build escaping maps, 1003 to 1005 build unescaping maps
    public static HashMap buildReplacementMap(int type) {
        // Cleared first so entries from a previous type do not carry over. An unlisted type leaves
        // the map empty, and escaping or unescaping with it returns the text unchanged.
        replacementMap.clear();
        // Newline and double quote held as one-character strings, reused below as both keys and
        // values.
        String pattern = Character.toString('\n');
        String pattern2 = Character.toString('\"');
        switch (type) {
            // Escapes only the three markup characters: "a<b" becomes "a&lt;b".
            case 1001:
                replacementMap.put("&", "&amp;");
                replacementMap.put("<", "&lt;");
                replacementMap.put(">", "&gt;");
                break;
            // Full escaping: besides the markup characters, tab, newline and most ASCII
            // punctuation become numeric entities, so "hi!" becomes "hi&#033;". Letters, digits
            // and space are not keys and pass through unchanged.
            case 1002:
                replacementMap.put("&", "&amp;");
                replacementMap.put("<", "&lt;");
                replacementMap.put(">", "&gt;");
                replacementMap.put("\"", "&quot;");
                replacementMap.put("\t", "&#009;");
                replacementMap.put(pattern, "&#10;");
                replacementMap.put("!", "&#033;");
                replacementMap.put("#", "&#035;");
                replacementMap.put("$", "&#036;");
                replacementMap.put("%", "&#037;");
                replacementMap.put("'", "&#039;");
                // pattern2 equals "\"", so this replaces the "&quot;" entry above. Type 1002 turns
                // '"' into "&#034;".
                replacementMap.put(pattern2, "&#034;");
                replacementMap.put("(", "&#040;");
                replacementMap.put(")", "&#041;");
                replacementMap.put("*", "&#042;");
                replacementMap.put("+", "&#043;");
                replacementMap.put(",", "&#044;");
                replacementMap.put("-", "&#045;");
                replacementMap.put(".", "&#046;");
                replacementMap.put("/", "&#047;");
                replacementMap.put(":", "&#058;");
                replacementMap.put(";", "&#059;");
                replacementMap.put("=", "&#061;");
                replacementMap.put("?", "&#063;");
                replacementMap.put("@", "&#064;");
                replacementMap.put("[", "&#091;");
                replacementMap.put("\\", "&#092;");
                replacementMap.put("]", "&#093;");
                replacementMap.put("^", "&#094;");
                replacementMap.put("_", "&#095;");
                replacementMap.put("`", "&#096;");
                replacementMap.put("{", "&#123;");
                replacementMap.put("|", "&#124;");
                replacementMap.put("}", "&#125;");
                replacementMap.put("~", "&#126;");
                break;
            // The three types share one decoding table; type 1005 differs only in the entry
            // replaceCharacters removes afterwards.
            case 1003:
            case 1004:
            case 1005:
                replacementMap.put("&amp;", "&");
                replacementMap.put("&lt;", "<");
                replacementMap.put("&gt;", ">");
                // Both "&quot;" and "&#034;" decode to '"'.
                replacementMap.put("&quot;", pattern2);
                replacementMap.put("&#009;", "\t");
                // "&#10;" has two digits, unlike the three-digit forms around it, matching what
                // type 1002 writes for a newline.
                replacementMap.put("&#10;", pattern);
                replacementMap.put("&#033;", "!");
                replacementMap.put("&#034;", pattern2);
                replacementMap.put("&#035;", "#");
                replacementMap.put("&#036;", "$");
                replacementMap.put("&#037;", "%");
                replacementMap.put("&#039;", "'");
                replacementMap.put("&#040;", "(");
                replacementMap.put("&#041;", ")");
                replacementMap.put("&#042;", "*");
                replacementMap.put("&#043;", "+");
                replacementMap.put("&#044;", ",");
                replacementMap.put("&#045;", "-");
                replacementMap.put("&#046;", ".");
                replacementMap.put("&#047;", "/");
                replacementMap.put("&#058;", ":");
                replacementMap.put("&#059;", ";");
                replacementMap.put("&#061;", "=");
                replacementMap.put("&#063;", "?");
                replacementMap.put("&#064;", "@");
                replacementMap.put("&#091;", "[");
                replacementMap.put("&#092;", "\\");
                replacementMap.put("&#093;", "]");
                replacementMap.put("&#094;", "^");
                replacementMap.put("&#095;", "_");
                replacementMap.put("&#096;", "`");
                replacementMap.put("&#123;", "{");
                replacementMap.put("&#124;", "|");
                replacementMap.put("&#125;", "}");
                replacementMap.put("&#126;", "~");
                break;
        }
        return replacementMap;
    }

    /**
     * Lookup is per character, so the map keys must be single characters. Each character is
     * replaced exactly once: "a&b" becomes "a&amp;b", with no re-escaping of the inserted '&'.
     */
    public static String escapeWithMap(HashMap map, String textToSanitize) {
        // Empty text, as judged by StringUtil2.isEmpty, is returned as given without building
        // anything.
        if (StringUtil2.isEmpty(textToSanitize)) {
            return textToSanitize;
        }
        currentKeys = map.keySet();
        StringBuilder sb = new StringBuilder();
        int len = textToSanitize.length();
        for (int i = 0; i < len; i++) {
            // Each UTF-16 char is looked up alone. A surrogate pair is split, but neither half
            // matches a key, so both are copied through intact.
            String ch = Character.toString(textToSanitize.charAt(i));
            if (currentKeys.contains(ch)) {
                sb.append((String) map.get(ch));
            } else {
                sb.append(ch);
            }
        }
        return sb.toString();
    }

    /**
     * Cuts the description just before the first phone-like number: "Call 555-123-4567 today"
     * gives "Call ". Text with no match is returned whole. "[\d+]{4}" also accepts plus signs in
     * the last four positions.
     */
    public static String filteredDescription(String description) {
        Matcher matcher = Pattern.compile("\\(?\\d+\\)?[-.\\s]?\\d+[-.\\s]?\\d+[-.\\s]?[\\d+]{4}").matcher(description);
        if (matcher.find()) {
            return description.substring(0, matcher.start());
        }
        return description;
    }

    /**
     * Maps a tile type to its display label; NONE and null both give null.
     */
    public static String filteredValue(NewTileType value) {
        if (value == NewTileType.ADVICE_NURSE) {
            return "Advice Nurse";
        }
        if (value == NewTileType.MANAGING_MY_CARE) {
            return "Medical Records";
        }
        if (value == NewTileType.HEALTHY_LIVING_CLASS) {
            return "Healthy Living Class Request";
        }
        if (value == NewTileType.MEDICAL_RECORDS) {
            return "Medical Record Requests";
        }
        return null;
    }

    /**
     * Returns the date-only string unless it equals the localized "today" or "yesterday" label. In
     * that case the time is appended through the template, so recent dates show a time and older
     * ones do not.
     */
    public static String formatDate(Context context, Date date) {
        String dateOnly = DateStringFormatter.getDayString(context, date, DateFormatters.getMonDYearFormatter());
        if (context.getResources().getString(org.kp.m.commons.R.string.http_display_today).equals(dateOnly) || context.getResources().getString(org.kp.m.commons.R.string.http_display_yesterday).equals(dateOnly)) {
            return context.getString(R.string.message_date_time_template, dateOnly, ((SimpleDateFormat) DateFormatters.getHMmAaFormater().get()).format(date));
        }
        return dateOnly;
    }

    /**
     * Uses the same pattern as filteredDescription but returns the matched text: "Call
     * 555-123-4567 today" gives "555-123-4567". No match gives an empty string.
     */
    public static String getPhoneNumber(String description) {
        Matcher matcher = Pattern.compile("\\(?\\d+\\)?[-.\\s]?\\d+[-.\\s]?\\d+[-.\\s]?[\\d+]{4}").matcher(description);
        if (matcher.find()) {
            return description.substring(matcher.start(), matcher.end());
        }
        return "";
    }

    /**
     * Finds 911 or 711 only as whole numbers, so "Dial 711 now" yields "711" but "7115" does not
     * match.
     */
    public static String getPhoneNumberWithoutTTY(String description) {
        Matcher matcher = Pattern.compile("\\b(911|711)\\b").matcher(description);
        if (matcher.find()) {
            return description.substring(matcher.start(), matcher.end());
        }
        return "";
    }

    /**
     * True when the description contains a standalone 911 or 711.
     */
    public static Boolean isTTYVisible(String description) {
        return Boolean.valueOf(!getPhoneNumberWithoutTTY(description).isEmpty());
    }

    /**
     * A null body becomes an empty string whatever the type; an unknown type returns the body
     * untouched.
     */
    public static String replaceCharacters(int type, String messageBody) {
        if (messageBody == null) {
            return "";
        }
        switch (type) {
            case 1001:
            case 1002:
                messageBody = escapeWithMap(buildReplacementMap(type), messageBody);
                break;
            case 1003:
            case 1004:
                // The return value is ignored because unescapeEntities reads the static map this
                // call has just filled.
                buildReplacementMap(type);
                messageBody = unescapeEntities(messageBody);
                break;
            case 1005:
                buildReplacementMap(type);
                // "&#034;" is left encoded for this type
                replacementMap.remove("&#034;");
                // Example: "&lt;&#034;" yields "<&#034;" for type 1005 and "<"" for type 1003.
                messageBody = unescapeEntities(messageBody);
                break;
            default:
                break;
        }
        return messageBody;
    }

    /**
     * Uses whatever map the last build call left, so build the map first. Replacements run in
     * HashMap order, which is unspecified, except that "&amp;" is decoded last. Doubly encoded
     * text such as "&amp;lt;" therefore gives "&lt;".
     */
    public static String unescapeEntities(String escapedString) {
        // Each key is replaced at every occurrence with String.replace. Entities that are not
        // keys, such as "&#038;", stay encoded.
        currentKeys = replacementMap.keySet();
        for (String key : currentKeys) {
            if (!"&amp;".equals(key)) {
                escapedString = escapedString.replace(key, (CharSequence) replacementMap.get(key));
            }
        }
        if (currentKeys.contains("&amp;")) {
            escapedString = escapedString.replace("&amp;", (CharSequence) replacementMap.get("&amp;"));
        }
        return escapedString;
    }
}
