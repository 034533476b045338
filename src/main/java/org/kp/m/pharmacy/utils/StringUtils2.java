package org.kp.m.pharmacy.utils;

import android.content.Context;
import android.text.Spanned;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONObject;
import org.kp.m.commons.util.DateFormatters;
import org.kp.m.commons.util.SessionCleaner;
import org.kp.m.commons.util.SpannableUtils;
import org.kp.m.commons.util.StringDelimiter;
import org.kp.m.commons.util.StringUtil2;
import org.kp.m.core.time.datetimeformats.DateTimeFormats;
import org.kp.m.domain.TextUtils2;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class StringUtils2 {

    /**
     * This map holds only the table from the most recent buildEntityMap call, which clears and
     * refills it.
     */
    public static HashMap<String, String> entityMap = new HashMap<>();
    public static Set<String> currentKeys;

    /**
     * Keys are matched in a single left-to-right pass, so replaced output is never rescanned,
     * e.g. "&amp;lt;" always ends as "&lt;".
     */
    public static String replaceWithEntityMap(String entityString) {
        currentKeys = entityMap.keySet();
        StringBuilder decoded = new StringBuilder();
        int i = 0;
        while (i < entityString.length()) {
            String matchedKey = null;
            for (String key : currentKeys) {
                if (entityString.startsWith(key, i)) {
                    matchedKey = key;
                    break;
                }
            }
            if (matchedKey != null) {
                decoded.append(entityMap.get(matchedKey));
                i += matchedKey.length();
            } else {
                decoded.append(entityString.charAt(i));
                i++;
            }
        }
        return decoded.toString();
    }

    /**
     * This is a single pass over each char, so replaced output is never rescanned. Only
     * single-character keys can ever match, and a surrogate pair is looked up as two separate
     * chars. Example: "a&b" becomes "a&amp;b".
     */
    public static String replaceCharsFromMap(HashMap<String, String> entityMap, String entityString) {
        if (StringUtil2.isEmpty(entityString))
            return entityString;

        currentKeys = entityMap.keySet();
        StringBuilder entityBuilder = new StringBuilder();
        int length = entityString.length();

        for (int i = 0; i < length; i++) {
            String eachCharFromString = Character.toString(entityString.charAt(i));
            if (currentKeys.contains(eachCharFromString)) {
                entityBuilder.append(entityMap.get(eachCharFromString));
            } else
                entityBuilder.append(eachCharFromString);
        }
        return entityBuilder.toString();
    }

    /**
     * The shared map is cleared first. 1005 fills it with entity-to-char pairs and 1001 with
     * char-to-entity pairs; any other value leaves it empty. The shared instance is returned, not
     * a copy.
     */
    public static HashMap<String, String> buildEntityMap(int requestType) {
        entityMap.clear();
        if (requestType == 1005) {
            entityMap.put("&amp;", "&");
            entityMap.put("&lt;", "<");
            entityMap.put("&gt;", ">");
            // Both "&quot;" and "&#034;" decode to the double quote.
            entityMap.put("&quot;", "\"");
            entityMap.put("&#009;", "\t");
            entityMap.put("&#10;", "\n");
            entityMap.put("&#033;", "!");
            entityMap.put("&#034;", "\"");
            entityMap.put("&#035;", "#");
            entityMap.put("&#036;", "$");
            entityMap.put("&#037;", "%");
            entityMap.put("&#039;", "'");
            entityMap.put("&#040;", "(");
            entityMap.put("&#041;", ")");
            entityMap.put("&#042;", "*");
            entityMap.put("&#043;", "+");
            entityMap.put("&#044;", ",");
            entityMap.put("&#045;", "-");
            entityMap.put("&#046;", ".");
            entityMap.put("&#047;", "/");
            entityMap.put("&#058;", ":");
            entityMap.put("&#059;", ";");
            entityMap.put("&#061;", "=");
            entityMap.put("&#063;", "?");
            entityMap.put("&#064;", "@");
            entityMap.put("&#091;", "[");
            entityMap.put("&#092;", "\\");
            entityMap.put("&#093;", "]");
            entityMap.put("&#094;", "^");
            entityMap.put("&#095;", "_");
            entityMap.put("&#096;", "`");
            entityMap.put("&#123;", "{");
            entityMap.put("&#124;", "|");
            entityMap.put("&#125;", "}");
            entityMap.put("&#126;", "~");
        }

        if (requestType == 1001) {
            entityMap.put("&", "&amp;");
            entityMap.put("<", "&lt;");
            entityMap.put(">", "&gt;");
            entityMap.put("\"", "&quot;");
            entityMap.put("\t", "&#009;");
            entityMap.put("\n", "&#10;");
            entityMap.put("!", "&#033;");
            entityMap.put("#", "&#035;");
            entityMap.put("$", "&#036;");
            entityMap.put("%", "&#037;");
            entityMap.put("'", "&#039;");
            // This second put for the double quote replaces the earlier one, so it encodes as
            // "&#034;", not "&quot;".
            entityMap.put("\"", "&#034;");
            entityMap.put("(", "&#040;");
            entityMap.put(")", "&#041;");
            entityMap.put("*", "&#042;");
            entityMap.put("+", "&#043;");
            entityMap.put(",", "&#044;");
            entityMap.put("-", "&#045;");
            entityMap.put(".", "&#046;");
            entityMap.put("/", "&#047;");
            entityMap.put(":", "&#058;");
            entityMap.put(";", "&#059;");
            entityMap.put("=", "&#061;");
            entityMap.put("?", "&#063;");
            entityMap.put("@", "&#064;");
            entityMap.put("[", "&#091;");
            entityMap.put("\\", "&#092;");
            entityMap.put("]", "&#093;");
            entityMap.put("^", "&#094;");
            entityMap.put("_", "&#095;");
            entityMap.put("`", "&#096;");
            entityMap.put("{", "&#123;");
            entityMap.put("|", "&#124;");
            entityMap.put("}", "&#125;");
            entityMap.put("~", "&#126;");
        }
        return entityMap;
    }

    /**
     * Character.isDigit also accepts non-ASCII Unicode digits.
     */
    public static boolean containsOnlyNumbers(String str) {
        //It can't contain only numbers if it's null or empty...
        if (str == null || str.length() == 0) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            //If we find a non digit character we return false.
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static String convertUnicodeToASCII(String text, KaiserDeviceLog kaiserDeviceLog) {
        String convertedText = null;
        try {
            // Each character that ASCII can't hold is encoded as '?', e.g. "café" becomes "caf?".
            // Null text is caught by the catch below, which logs it and returns null.
            byte[] asciiBytes = text.getBytes("US-ASCII");
            convertedText = new String(asciiBytes, "US-ASCII");
        } catch (Exception e) {
            kaiserDeviceLog.e("Pharmacy:StringUtils", "Error converting to ASCII: " + e.getMessage());
        }
        return convertedText;
    }

    public static Spanned decodeHTMLContent(final String htmlContent) {
        return SpannableUtils.getSpannedText(htmlContent);
    }

    /**
     * The HashSet removes duplicates and loses order. Every item is followed by a space, so
     * ["a","b","a"] gives "a b " or "b a ".
     */
    public static StringBuffer formStringFromSet(List<String> stringList) {
        StringBuffer newString = new StringBuffer();
        HashSet<String> set = new HashSet(stringList);
        for (String str : set) {
            newString.append(str + " ");
        }
        return newString;
    }

    /**
     * formats the cost text
     *
     * @param cost : Double value for cost
     * @return formatted cost
     */
    public static String formatEstimatedCost(Double cost) {
        String formatedCost = "N/A";
        if (cost != null) {
            // ENGLISH symbols force '.' as the decimal separator whatever the device locale, e.g.
            // 3.5 gives "$3.50" and -5 gives "$-5.00". A null cost gives "N/A".
            DecimalFormatSymbols sym = new DecimalFormatSymbols(Locale.ENGLISH);
            DecimalFormat decimalFormat = new DecimalFormat("0.00", sym);
            formatedCost = "$" + decimalFormat.format(cost);
        }
        return formatedCost;
    }

    /**
     * Formats the given date string to "MM/dd/yyyy" format
     *
     * @param dateString      : date string with format "yyyy-MM-dd" or "MM/dd/yyyy"
     * @param kaiserDeviceLog : for loggign purpose
     * @return a date string in format "MM/dd/yyyy"
     */
    public static String formatStringDate(String dateString, KaiserDeviceLog kaiserDeviceLog) {

        if (StringUtil2.isKpNull(dateString) || dateString.equalsIgnoreCase("N/A")) {
            return ContentValuesUtil.getUnableToRetriveText();
        }
        String formattedDate = ContentValuesUtil.getUnableToRetriveText();

        try {
            SimpleDateFormat apiDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat uiDateFormat = new SimpleDateFormat(DateTimeFormats.MonthDayYear.MM_DD_YYYY_SLASH.getText());
            //check format already in required format or not
            boolean isRequiredFormat = dateString.matches("^(1[0-2]|0[1-9])/(3[01]|[12][0-9]|0[1-9])/[0-9]{4}$");

            formattedDate = isRequiredFormat ? dateString : uiDateFormat.format(apiDateFormat.parse(dateString));
        } catch (ParseException pe) {
            kaiserDeviceLog.e("Pharmacy:StringUtils", pe.getLocalizedMessage());
        }
        return formattedDate;
    }

    /**
     * formatStringWithDelimiter
     *
     * @param inputString       the input string
     * @param groupSize         the group size based the input string needs to be separated to each delimiter
     * @param pStringDelimiters delimiter char
     * @return String a formatted string with the spaces separated or empty string
     */
    public static String formatStringWithDelimiter(String inputString, int groupSize, StringDelimiter pStringDelimiters) {
        if (TextUtils2.isKpBlank(inputString)) {
            return "";
        }
        if (groupSize <= 0) {
            return inputString;
        }
        String delimiter = pStringDelimiters.getDelimiter();
        // A delimiter goes after every groupSize characters except at the end, e.g. "12345678"
        // with group 4 and " " gives "1234 5678". '.' doesn't match line breaks, and a delimiter
        // containing '$' or '\' is read as replacement syntax.
        final String expression = "(.{" + groupSize + "})(?!$)";
        final String replacement = "$1" + delimiter;
        return inputString.replaceAll(expression, replacement).trim();
    }

    /**
     * Reformats a date of birth from the out of office format to the year-month-day format
     * @param dateOfBirth
     * @param kaiserDeviceLog
     * @return the formatted date, or an empty string if it can't be parsed
     */
    public static String getFormattedDOB(String dateOfBirth, KaiserDeviceLog kaiserDeviceLog) {
        // Null or unparseable input gives "" instead of throwing.
        if(dateOfBirth == null){
            return "";
        }
        try {
            Date date = DateFormatters.getOutOfOfficeFormatter().get().parse(dateOfBirth);
            if(date != null){
                return DateFormatters.getYearMonthDayFormatter().get().format(date);
            }else{
                return "";
            }
        } catch (ParseException e) {
            kaiserDeviceLog.e("Pharmacy:StringUtils", e.toString());
        }
        return "";
    }

    /**
     * Utility Method to remove null/blank data and replace with JSONObject.NULL
     * @param rawValue : Object
     * @return Object
     */
    public static Object getJsonValueForRequestedData(Object rawValue){
        // A null or blank value becomes JSONObject.NULL, so it serialises as JSON null instead of
        // an empty string. Other values are returned unchanged, not converted to strings.
        return rawValue==null|| TextUtils2.isKpBlank(rawValue.toString())? JSONObject.NULL:rawValue;
    }

    /**
     * Gets the millisecond part (0-999) of the current time
     *
     * @return the time as string
     */
    public static String getTimeStamp() {
        // Only the position within the current second is kept, with no padding, e.g. 1234567 ms
        // gives "567" and 1000005 gives "5". Values repeat across seconds.
        Long timeStamp = System.currentTimeMillis() % (1000);
        return timeStamp.toString();
    }

    /**
     * Returns the input string, or the "content not available" text if it is null or empty
     *
     * @param inputString : a string from api to display in ui
     * @return string : inputString or the "content not available" text
     */
    public static String getValidString(String inputString) {
        // Whitespace-only input is returned as is; only null or empty input falls back to the
        // resource text.
        if (inputString != null && inputString.length() > 0) {
            return inputString;
        } else {
            Context context = SessionCleaner.getInstance().getApplicationContext();
            return context.getResources().getString(org.kp.m.pharmacy.R.string.content_not_available);
        }
    }

    public static void hideKeyBoard(Context context, View view) {
        // A null view does nothing; the keyboard is hidden by the view's window token.
        if (null != view) {
            InputMethodManager im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Used to replace special characters and entities
     *
     * @param requestType  the parms which decides the source and target conversion
     * @param entityString the source to be converted
     * @return String the converted string
     */
    public static String replaceCharacters(int requestType, String entityString) {
        // Null gives "", and an unknown requestType returns the input unchanged.
        if (entityString == null) {
            return "";
        }
        String converted = entityString;
        switch (requestType) {
            case 1001: /* chars to entities */
                HashMap<String, String> entityMap = buildEntityMap(requestType);
                converted = StringUtils2.replaceCharsFromMap(entityMap, converted);
                break;
            case 1005: /* entities to chars */
                // The return value isn't kept because replaceWithEntityMap reads the shared static
                // map, so building must happen first.
                buildEntityMap(requestType);
                converted = StringUtils2.replaceWithEntityMap(converted);
                break;
        }
        return converted;
    }

}
