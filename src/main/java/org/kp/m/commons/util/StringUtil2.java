package org.kp.m.commons.util;

import android.util.Patterns;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.kp.m.domain.TextUtils2;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 StringUtil acts as a helper class to perform String operations
 This class is also used to convert unicode characters to ASCII
 */

public abstract class StringUtil2 {
    /**
     * <p>Joins the elements of the provided <code>Iterator</code> into
     * a single String containing the provided elements.</p>
     *
     * <p>No delimiter is added before or after the list.</p>
     *
     * @param iterator  the <code>Iterator</code> of values to join together
     * @param separator  the separator to put between the values
     * @return the joined String, "" if the iterator has no elements
     */
    public static String join(Iterator<?> iterator, String separator) {
        // handle zero and one elements before building a buffer
        if (!iterator.hasNext()) {
            return "";
        }
        // A null first element throws here on toString(). Later null elements are appended as
        // "null".
        String first = iterator.next().toString();
        if (!iterator.hasNext()) {
            return first;
        }

        // two or more elements
        StringBuilder buf = new StringBuilder( 64); // Java default is 16, probably too small
        buf.append(first);

        while (iterator.hasNext()) {
            buf.append(separator);
            buf.append(iterator.next());
        }
        return buf.toString();
    }

    /**
     * The collection must not be null.
     */
    public static String join(Collection<?> collection, String separator) {
        Iterator<?> iterator = collection.iterator();
        return join(iterator, separator);
    }
    /**
     * StringUtil#convertUnicodeToASCII
     * This method is used to covert unicode characters to ASCII characters
     * @param logger - logs the failure
     * @return String, or null if the conversion fails
     */
    public static String convertUnicodeToASCII(String str , KaiserDeviceLog logger) {
        String converted;
        try {
            // getBytes replaces every character outside ASCII with '?', so "café" becomes "caf?".
            // The catch is reached only by a failure such as null input, and then the result is
            // null.
            byte[] outputData = str.getBytes(StandardCharsets.US_ASCII);
            converted = new String(outputData, StandardCharsets.US_ASCII);
        } catch (Exception e) {
            logger.e("Commons:StringUtil", e.getMessage(), e);
            converted = null;
        }
        return converted;
    }

    /**
     * StringUtil#defaultIfBlank
     * This method is used to return default string if a blank string is passed in as first parameter
     *
     * @param str        - string to be validated to be not blank
     * @param defaultStr - string to be returned if user passed string is blank
     * @return String
     */
    public static String defaultIfBlank(String str, String defaultStr) {
        if (isBlank(str)) {
            return defaultStr;
        } else {
            return str;
        }
    }

    /**
     * StringUtil#defaultIfEmpty
     * This method is used to return default string if a empty string is passed in as first parameter
     *
     * @param str        - string to be validated to be not empty
     * @param defaultStr - string to be returned if user passed string is empty
     * @return String
     */
    public static String defaultIfEmpty(String str, String defaultStr) {
        if (isEmpty(str)) {
            return defaultStr;
        } else {
            return str;
        }
    }

    /**
     * StringUtil#findMatchForPattern
     * This method is used to find a match for the regex with the one passed in
     * @param str - String - original string
     * @param regex - matching regex
     * @param logger - logs each match
     * @return last matched string
     * @throws java.lang.IllegalStateException - Matching operation cannot be performed
     * @throws java.util.regex.PatternSyntaxException - passed in regex is invalid
     */
    public static String findMatchForPattern(String str, String regex , KaiserDeviceLog logger)
            throws IllegalStateException, PatternSyntaxException {
        // The literal text "null" counts as absent here, as does "". The check is case-sensitive.
        if(isKpNull(str) || isKpNull(regex)){
            return null;
        }
        Pattern pattern;
        Matcher matcher;
        String matchedString = null;
        // compile and match pattern
        pattern = Pattern.compile(regex);
        matcher = pattern.matcher(str);
        // Perform match.
        while (matcher.find()) {
            logger.d("pattern_matching",
                    "Start index: " + matcher.start());
            logger.d("pattern_matching",
                    " End index: " + matcher.end());
            logger.d("pattern_matching", matcher.group());
            matchedString = matcher.group();
        }
        return matchedString;
    }

    /**
     * {@code true} if string is validURl
     **/
    public static boolean isAValidUrl(String url) {
        // matches() requires the whole string to be a URL. A null url throws.
        return Patterns.WEB_URL.matcher(url).matches();
    }

    /**
     * Checks if a String is whitespace, empty ("") or null.
     * <p>
     * <pre>
     * StringUtil.isBlank(null)      = true
     * StringUtil.isBlank("")        = true
     * StringUtil.isBlank(" ")       = true
     * StringUtil.isBlank("bob")     = false
     * StringUtil.isBlank("  bob  ") = false
     * </pre>
     *
     * @param str the String to check, may be null
     * @return {@code true} if the String is null, or whitespace
     */
    public static boolean isBlank(String str) {
        // trim() strips only characters up to U+0020, so a string of non-breaking spaces is not
        // blank.
        return str == null || str.length() == 0 || str.trim().length() == 0;
    }

    /**
     * StringUtil#isEmpty
     *
     * @param str - String - a string type
     * @return true | false
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * StringUtil#isKpNull
     * Checks if null string is passed in
     * @param str - String to be checked for emptiness
     * @return boolean
     */
    public static boolean isKpNull(String str) {
        return (str == null) || (str.equals("null")) || (str.equals(""));
    }

    /**
     * Checks if a String is not empty (""), not null and not whitespace only.
     * <p/>
     * <pre>
     * StringUtil.isNotBlank(null)      = false
     * StringUtil.isNotBlank(&quot;&quot;)        = false
     * StringUtil.isNotBlank(&quot; &quot;)       = false
     * StringUtil.isNotBlank(&quot;bob&quot;)     = true
     * StringUtil.isNotBlank(&quot;  bob  &quot;) = true
     * </pre>
     *
     * @param str the String to check, may be null
     * @return <code>true</code> if the String is not empty and not null and not whitespace
     */
    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }



    /**
     * StringUtil#isNotEmpty
     * @param str - String - string to check for empty
     * @return true | false
     */
    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * {@code true} if string is numeric
     **/
    public static boolean isNumeric(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        int sz = str.length();
        for (int i = 0; i < sz; i++) {
            // Character.isDigit accepts non-ASCII digits such as Arabic-Indic ones. Signs and
            // decimal points fail, so "-1" and "1.5" are false. The index steps one char at a
            // time, so a surrogate pair is rejected.
            if (Character.isDigit(str.codePointAt(i)) == false) {
                return false;
            }
        }
        return true;
    }

    /**
     * {@code true} if string matches the email pattern
     */
    public static boolean isValidEmail(String email) {
        return !TextUtils2.isKpBlank(email)
                && android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * StringUtil#isValidZipCode
     * Checks if the passed zip is a 5 digit numeric string
     * @param str - String - string to be checked
     * @return true | false
     */
    public static boolean isValidZipCode(String str) {
        if (TextUtils2.isKpBlank(str)) {
            return false;
        }
        Pattern pattern;
        Matcher matcher;

        // matches() anchors both ends, so exactly five digits pass. "12345-6789" fails.
        String ZIP_PATTERN = "^\\d{5}";
        pattern = Pattern.compile(ZIP_PATTERN);
        matcher = pattern.matcher(str);
        return matcher.matches();
    }

    /**
     * StringUtil#replaceEncodedAmpersand
     * This method replaces &amp with & in a string
     * @param str - string to be converted
     * @return string
     */
    public static String replaceEncodedAmpersand(String str) {
        if (str == null) {
            return null;
        }
        if (str.length() < 1) {
            return str;
        }
        // A single pass: "&amp;amp;" becomes "&amp;".
        return str.replace("&amp;", "&");
    }

    /**
     * {@code toCamelCase} Method reformats string to camel case
     * */
    public static String toCamelCase(String string) //also sets all other word beginning letters to uppercase
    {
        if (string == null) {
            return null;
        }
        if (string.length() < 1) {
            return string;
        }
        StringBuffer sbstr = new StringBuffer();
        // split(" ") keeps the empty tokens between doubled spaces, so inner spacing survives.
        // Trailing spaces are dropped by split. One-character words are left unchanged, so "a"
        // stays lower-case.
        String[] arrOfStr = string.split(" ");
        for (int i = 0; i < arrOfStr.length; i++) {
            if (arrOfStr[i].length() > 1) {
                sbstr.append(Character.toUpperCase(arrOfStr[i].charAt(0)))
                        .append(arrOfStr[i].substring(1, arrOfStr[i].length()).toLowerCase(Locale.US));
            } else {
                sbstr.append(arrOfStr[i]);
            }
            if (i < arrOfStr.length - 1) {
                sbstr.append(" ");
            }
        }
        return sbstr.toString();
    }
}
