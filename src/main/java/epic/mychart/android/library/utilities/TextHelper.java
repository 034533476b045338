package epic.mychart.android.library.utilities;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;

import androidx.core.text.BidiFormatter;
import androidx.core.text.TextDirectionHeuristicsCompat;

import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.R;
import epic.mychart.android.library.general.CustomStrings;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetEncoder;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A String-helper class.
 */
public final class TextHelper {

    /**
     * Removes any and all carriage return characters from a string.
     *
     * @param text The String from which carriage return chars will be stripped.
     * @return The given text without any carriage returns. If the given text was null or empty, returns an empty String.
     */
    public static String stripCarriageReturns(final String text) {
        // Only '\r' is removed, so "a\r\nb" becomes "a\nb". Null or empty input returns "".
        return !TextHelper.isEmpty(text) ? text.replace("\r", "") : "";
    }

    /**
     * Returns true if the string is null or 0-length. Note: a string with spaces will NOT return true.
     *
     * @param str The string to check.
     * @return True if the string is null or 0-length.
     */
    public static boolean isEmpty(final CharSequence str) {
        return (str == null || str.length() == 0);
    }

    private static BidiFormatter bidiFormatter = null;

    /**
     * Utility method to wrap appended text for BiDi purposes if needed. Meant to be used when merging two strings
     * that have ambiguous directionality together.
     *
     * @param str The string to wrap.
     * @return The wrapped string.
     */
    public static String wrapForBidi(final String str) {
        // Created lazily on first use and then reused, so it reflects the locale in effect at that
        // first call.
        if (bidiFormatter == null) {
            bidiFormatter = BidiFormatter.getInstance();
        }

        // Direction comes from the first strong character, defaulting to LTR when there is none.
        // isolate=true keeps the wrapped text from reordering neighbouring text.
        return bidiFormatter.unicodeWrap(str, TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR, true);
    }

    /**
     * Safely determine if two strings are equal ignoring case, even if one or both are null.
     *
     * @param a One of the strings to compare.
     * @param b The other string to compare.
     * @return True if the Strings are equal ignoring case, false otherwise.
     */
    public static boolean equalsIgnoreCaseNullSafe(String a, String b) {
        // Two nulls count as equal; null against any string does not.
        if (a == null) {
            return b == null;
        }

        return a.equalsIgnoreCase(b);
    }

    /**
     * Encodes a character sequence to a byte array.
     *
     * @param str The string to encode.
     * @return The encoded bytes, or null if the string could not be encoded.
     * @throws CharacterCodingException
     */
    public static byte[] encodeToBytes(CharSequence str) throws CharacterCodingException {
        CharsetEncoder encoder = ColorUtil.DEFAULT_CHARSET.newEncoder();

        // An unencodable sequence returns null rather than throwing.
        if (encoder.canEncode(str)) {
            ByteBuffer bb = encoder.encode(CharBuffer.wrap(str));
            int limit = bb.limit();

            // The buffer's backing array can be longer than the encoded content, so only bytes up
            // to limit() are copied.
            return Arrays.copyOf(bb.array(), limit);
        }

        return null;
    }

    /**
     * Checks if a string contains another string as a token.
     *
     * @param haystack      The String to break into tokens and check.
     * @param delimiter     The delimiter used to split the String.
     * @param needle        The token String to look for.
     * @param caseSensitive True if the matching should be case sensitive, false otherwise.
     * @return True if the string contains the needle as a token, false otherwise.
     */
    public static boolean containsToken(String haystack, String delimiter, String needle, boolean caseSensitive) {
        // The delimiter is a regular expression: "|" or "." must be escaped, for example "\\|".
        // Trailing empty tokens are dropped. A null haystack throws NullPointerException.
        String[] tokens = haystack.split(delimiter);

        for (String token : tokens) {
            if (caseSensitive && token.equals(needle)) {
                return true;
            } else if (!caseSensitive && token.equalsIgnoreCase(needle)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Parses an integer, falling back to a default value when the string is not a valid number.
     *
     * @param str          The string to parse.
     * @param defaultValue The value returned when parsing fails.
     * @return The parsed integer, or the default value.
     */
    public static int parseIntOrDefault(String str, int defaultValue) {
        try {
            // Null, surrounding spaces, decimals and values past Integer.MAX_VALUE all throw
            // NumberFormatException and yield defaultValue. "+5" parses as 5.
            return Integer.parseInt(str);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Utility method to join 2 values (for example, last name and first name) into a single CharSequence. Both values will be
     * styled with a possibly different text appearances. A non-breaking space is inserted before the second value if it is present.
     *
     * @param context               The activity context.
     * @param primary         The first string to be joined.
     * @param primaryStyleId  The first string's style.
     * @param secondary         The second string to be joined.
     * @param secondaryStyleId The second string's style.
     * @return The joined CharSequence, or an empty one if both params were empty or null.
     */
    public static CharSequence styledJoin(final Context context,
                                          final String primary, final int primaryStyleId,
                                          final String secondary, final int secondaryStyleId) {

        // A non-breaking space keeps the two parts from wrapping onto separate lines.
        final String separator = "\u00a0"; // non-breaking space
        return TextHelper.styledJoin(context, primary, primaryStyleId, secondary, secondaryStyleId, separator);
    }

    /**
     * Utility method to join 2 values (for example, last name and first name) into a single CharSequence. Both values will be
     * styled with a possibly different text appearances. The separator is inserted before the second value if it is present.
     *
     * @param context               The activity context.
     * @param primary         The first value to be styled
     * @param primaryStyleId  The first value's style.
     * @param secondary         The second value to be styled
     * @param secondaryStyleId The second value's style.
     * @param separator         The separator to use inbetween primary and secondary.  If left null, the separator will not be used.
     * @return The joined CharSequence, or an empty one if both params were empty or null.
     */
    public static CharSequence styledJoin(final Context context,
                                          final String primary, final int primaryStyleId,
                                          final String secondary, final int secondaryStyleId,
                                          final String separator){
        final SpannableStringBuilder builder = new SpannableStringBuilder();
        if (!isEmpty(primary)) {
            builder.append(primary);
            // EXCLUSIVE_EXCLUSIVE keeps text appended later at either edge out of this span.
            builder.setSpan(new TextAppearanceSpan(context, primaryStyleId), 0, builder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (!isEmpty(secondary)) {
            // The secondary span starts before the separator, so the separator takes the secondary
            // style. When primary is empty, the result still begins with the separator.
            final int startSize = builder.length();

            if(separator != null) {
                builder.append(separator);
            }
            builder.append(secondary);
            builder.setSpan(new TextAppearanceSpan(context, secondaryStyleId),
                    startSize, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return builder;
    }

    /**
     * Joins the list using the primary list separator.
     *
     * @param context The app's context.
     * @param list    The strings to join.
     * @return The joined list.
     */
    public static String joinList(final Context context, final List<String> list) {
        String separator = CustomStrings.getString(context, CustomStrings.StringType.LIST_SEPARATOR_PRIMARY);
        return TextUtils.join(separator, list);
    }

    /**
     * Implementation to not introduce BiDi errors into a sentence that requires string substitution.
     * If the locale is right to left, each substituted string and the result are bidi wrapped so that they do not
     * appear flipped.
     *
     * @param context     Context used to access resource string.
     * @param resourceId  Id of the resource.
     * @param formatArgs  Actual values to be substituted for % placeholders.
     * @return The formatted string.
     */
    public static String getStringBidi(final Context context, final int resourceId, final Object... formatArgs) {
        // Direction comes from the wp_is_right_to_left resource, not from the locale object.
        if (!context.getResources().getBoolean(R.bool.wp_is_right_to_left)) {
            return context.getString(resourceId, formatArgs);
        } else {
            // Only String arguments are wrapped; numbers and other types pass through. An array
            // passed explicitly by the caller is modified in place.
            if (formatArgs != null) {
                for (int i = 0; i < formatArgs.length; i++) {
                    Object arg = formatArgs[i];

                    if (arg instanceof String) {
                        formatArgs[i] = wrapForBidi(arg.toString());
                    }
                }
            }

            return wrapForBidi(context.getString(resourceId, formatArgs));
        }
    }

    /**
     * Implementation to not introduce BiDi errors into a sentence that requires string substitution.
     * If the locale is right to left, each substituted string and the result are bidi wrapped so that they do not
     * appear flipped.
     *
     * @param context       Context used to access resource string.
     * @param type          Type of customizable string.
     * @param formatStrings Actual values to be substituted for placeholders. A map of placeholder name = value.
     * @return The formatted string.
     */
    public static String getCustomStringBidi(final Context context, final CustomStrings.StringType type, final Map<String, String> formatStrings) {
        if (!context.getResources().getBoolean(R.bool.wp_is_right_to_left)) {
            return CustomStrings.getString(context, type, formatStrings);
        } else {
            // A new map is built so the caller's map is left unmodified.
            Map<String, String> wrappedStrings = new HashMap<>();
            if (formatStrings != null) {
                for (String key : formatStrings.keySet()) {
                    wrappedStrings.put(key, wrapForBidi(formatStrings.get(key)));
                }
            }
            return wrapForBidi(CustomStrings.getString(context, type, wrappedStrings));
        }
    }

    /**
     * Implementation to not introduce BiDi errors into a sentence that requires string substitution.
     * If the locale is right to left, each substituted string and the result are bidi wrapped so that they do not
     * appear flipped.
     *
     * @param context    Context used to access resource string.
     * @param resourceId Id of the resource.
     * @param quantity   Quantity used to select the plural form.
     * @param formatArgs Actual values to be substituted for % placeholders.
     * @return The formatted string.
     */
    public static String getQuantityStringBidi(final Context context, final int resourceId, final int quantity, final Object... formatArgs) {
        if (!context.getResources().getBoolean(R.bool.wp_is_right_to_left)) {
            return context.getResources().getQuantityString(resourceId, quantity, formatArgs);
        } else {
            // Only String arguments are wrapped, and an explicitly passed array is modified in
            // place.
            if (formatArgs != null) {
                for (int i = 0; i < formatArgs.length; i++) {
                    Object arg = formatArgs[i];

                    if (arg instanceof String) {
                        formatArgs[i] = wrapForBidi(arg.toString());
                    }
                }
            }

            return wrapForBidi(context.getResources().getQuantityString(resourceId, quantity, formatArgs));
        }
    }

    /**
     * Joins the strings together with the separator between them. If the separator is null or empty, one space
     * will be used as a separator.
     *
     * @param strings The strings to be combined.
     * @param separator The optional separator.
     * @return The string, or an empty string if there are no strings.
     */
    public static String joinWithSeparator(Collection<String> strings, String separator) {
        if (strings != null && !strings.isEmpty()) {
            // A null or empty separator becomes a single space. Example: ["a","b"] with "" gives
            // "a b". A null element is appended as "null".
            if (TextHelper.isEmpty(separator)) {
                separator = " ";
            }
            StringBuilder sb = new StringBuilder();
            boolean first = true;
            for (String str : strings) {
                if (first) {
                    first = false;
                } else {
                    sb.append(separator);
                }
                sb.append(str);
            }
            return sb.toString();
        }
        return "";
    }

    /**
     * Creates a string representation of the html string.
     *
     * @param html The given string
     */
    public static String fromHtmlToText(String html) {
        // Flag 0 is the legacy parsing mode. This two-argument overload exists from API level 24.
        return Html.fromHtml(html, 0).toString();
    }

    /**
     * @param str The string to capitalize the first letter of.
     * @return that string with the first letter capitalized.
     * Returns null if string is null. Returns empty, if empty or whitespace.
     */
    public static String capitalize(String str) {
        if (str == null) return null;
        int strPrimeLength = str.trim().length();

        // The length switch uses the trimmed length. A single letter comes from the trimmed string,
        // longer input from the untrimmed string. Whitespace-only input gives "".
        switch (strPrimeLength) {
            case 0:
                return "";
            case 1:
                return Character.toString(Character.toUpperCase(str.trim().charAt(0)));
            default:
                // Only the first character changes. Example: "acme" becomes "Acme", and "aBC"
                // becomes "ABC".
                return Character.toUpperCase(str.charAt(0)) + str.substring(1);
        }
    }

    /**
     * Trims String to "safe" empty String.
     *
     * @param str String to operate on
     * @return Trimmed String or empty string if null/whitespace.
     */
    public static String trimToEmpty(String str) {
        // Null or whitespace-only input gives "". Otherwise leading and trailing whitespace is
        // removed.
        return StringUtils2.isNullOrWhiteSpace(str) ? "" : str.trim();
    }

    /**
     * Converts a string to lower case using the US locale.
     *
     * @param string String to operate on
     * @return Lower-cased String or empty string if null.
     */
    public static String toLowerCaseUs(String string) {
        String rtnStr = "";
        if (string != null) {
            // A fixed locale avoids locale-specific case rules, such as Turkish dotted and dotless
            // i.
            rtnStr = string.toLowerCase(Locale.US);
        }
        return rtnStr;
    }

    /**
     * Converts a string to upper case using the US locale.
     *
     * @param string String to operate on
     * @return Upper-cased String or empty string if null.
     */
    public static String toUpperCaseUs(String string) {
        String rtnStr = "";
        if (string != null) {
            rtnStr = string.toUpperCase(Locale.US);
        }
        return rtnStr;
    }
}
