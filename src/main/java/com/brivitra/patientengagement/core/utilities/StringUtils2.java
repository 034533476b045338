/*
 * Static string helpers for null-tolerant tests and comparisons, id and URI normalizing, casing,
 * bidirectional wrapping, HTML stripping or wrapping, and splitting delimited lists. Most return
 * an empty string or false for null input instead of throwing. The resource variant runs each
 * String argument through getBidiString before formatting, so inserted text keeps its own
 * direction.
 */
package com.brivitra.patientengagement.core.utilities;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.text.BidiFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * String helpers shared by the library.
 */
public final class StringUtils2 {

    private StringUtils2() {
    }

    public static boolean isNullOrWhiteSpace(@Nullable CharSequence value) {
        // trim only removes characters up to U+0020, so other Unicode spaces, such as a no-break
        // space, count as content.
        return value == null || value.toString().trim().isEmpty();
    }

    public static boolean isNullOrEmpty(@Nullable CharSequence value) {
        return value == null || value.length() == 0;
    }

    public static boolean isEmpty(@Nullable CharSequence value) {
        return isNullOrEmpty(value);
    }

    public static boolean isEqual(@Nullable String first, @Nullable String second) {
        // Two nulls are equal, while one null against a value is not.
        return first == null ? second == null : first.equals(second);
    }

    public static boolean isEqualIgnoreCase(@Nullable String first, @Nullable String second) {
        return first == null ? second == null : first.equalsIgnoreCase(second);
    }

    /**
     * The organization id without the suffix that follows a '-' or '_' (an org may be listed under several
     * web servers sharing one base id).
     */
    @Nullable
    public static String getBaseOrgId(@Nullable String orgId) {
        if (orgId == null) {
            return null;
        }
        int index = -1;
        for (int i = 0; i < orgId.length(); i++) {
            char c = orgId.charAt(i);
            if (c == '-' || c == '_') {
                index = i;
                break;
            }
        }
        // The id is cut only at the first '-' or '_' and only past position 0. "ABC_1-2" gives
        // "ABC", while "-ABC" comes back whole because the index is 0.
        return index > 0 ? orgId.substring(0, index) : orgId;
    }

    /**
     * Compares two URIs ignoring their schemes (the part before "://") and case.
     */
    public static boolean schemeInsensitiveCompare(@Nullable Object first, @Nullable Object second) {
        if (first == null || second == null) {
            // Both null gives true, and only one null gives false.
            return first == second;
        }
        return stripScheme(first.toString()).equalsIgnoreCase(stripScheme(second.toString()));
    }

    private static String stripScheme(String uri) {
        int index = uri.indexOf("://");
        return index >= 0 ? uri.substring(index + 3) : uri;
    }

    @NonNull
    public static String usLowerCase(@Nullable String value) {
        // The US locale keeps results the same on devices whose default locale cases letters
        // differently, such as the Turkish dotted and dotless i.
        return value == null ? "" : value.toLowerCase(Locale.US);
    }

    /**
     * Wraps the value so that it keeps its own direction inside text of the other direction.
     */
    @NonNull
    public static String getBidiString(@Nullable String value) {
        if (value == null) {
            return "";
        }
        return BidiFormatter.getInstance().unicodeWrap(value);
    }

    @NonNull
    public static String getBidiStringFromResources(@NonNull Context context, @StringRes int resId, Object... args) {
        if (args == null || args.length == 0) {
            return context.getString(resId);
        }
        Object[] wrapped = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            // Only String arguments are wrapped; numbers and other objects reach the formatter
            // unchanged.
            wrapped[i] = args[i] instanceof String ? getBidiString((String) args[i]) : args[i];
        }
        return context.getString(resId, wrapped);
    }

    @NonNull
    public static String removeHtml(@Nullable String value) {
        if (value == null) {
            return "";
        }
        // Legacy mode puts blank lines between block elements, and the trim drops the whitespace
        // this leaves at the ends.
        return Html.fromHtml(value, Html.FROM_HTML_MODE_LEGACY).toString().trim();
    }

    @NonNull
    public static List<String> parseDelimited(@Nullable String value, char delimiter) {
        List<String> result = new ArrayList<>();
        if (value == null) {
            return result;
        }
        for (String part : TextUtils.split(value, java.util.regex.Pattern.quote(String.valueOf(delimiter)))) {
            // Empty parts are dropped, so "a,,b," split on ',' gives [a, b]. Quoting the delimiter
            // makes characters like '|' or '.' split literally.
            if (!part.isEmpty()) {
                result.add(part);
            }
        }
        return result;
    }

    /**
     * Whether the delimited list holds the value.
     *
     * @param delimiterRegex regular expression splitting the list
     */
    public static boolean contains(@Nullable String delimited, @NonNull String delimiterRegex, @Nullable String value, boolean ignoreCase) {
        if (delimited == null || value == null) {
            return false;
        }
        // Parts are not trimmed, so "a, b" split on "," holds " b" but not "b".
        for (String part : delimited.split(delimiterRegex)) {
            if (ignoreCase ? part.equalsIgnoreCase(value) : part.equals(value)) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    public static String getFractionString(@Nullable Object numerator, @Nullable Object denominator) {
        // String.valueOf turns a null side into the text "null", so (3, null) gives "3/null".
        return String.valueOf(numerator) + "/" + String.valueOf(denominator);
    }

    @NonNull
    public static String capitalized(@Nullable String value) {
        if (value == null || value.isEmpty()) {
            return "";
        }
        // Only the first char is upper-cased, in the default locale, and the rest is left as it
        // is.
        return value.substring(0, 1).toUpperCase(Locale.getDefault()) + value.substring(1);
    }

    @NonNull
    public static String wrapHtmlContentInAlignmentCss(@NonNull Context context, @Nullable String html) {
        // The direction follows the current configuration's layout direction, so the same content
        // aligns right under an RTL locale.
        boolean rtl = context.getResources().getConfiguration().getLayoutDirection() == android.view.View.LAYOUT_DIRECTION_RTL;
        return "<html><head><style type=\"text/css\">body{text-align:" + (rtl ? "right" : "left") + ";direction:"
                + (rtl ? "rtl" : "ltr") + ";}</style></head><body>" + (html == null ? "" : html) + "</body></html>";
    }
}
