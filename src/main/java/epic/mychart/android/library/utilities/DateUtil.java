/*
 * Turns dates into display text in the device's default locale or into fixed server text in
 * Locale.US, and reads server text back into dates. Formatting runs through formatDateInTimeZone,
 * which takes a DateFormat from getFormat for the type. Parsing tries PARSE_PATTERNS in order
 * through the strict parse helper and keeps the first result. Every call builds a new format
 * object, so no formatter is shared between threads. Day checks and day bounds use the default
 * Calendar and so follow the device's time zone.
 */
package epic.mychart.android.library.utilities;

import android.content.Context;
import android.text.format.DateUtils;

import androidx.annotation.Nullable;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Dates of the library: the text forms shown to the user (in the display locale) and the forms the web
 * services write (ISO 8601 date-times, yyyy-MM-dd dates).
 */
public final class DateUtil {
    /**
     * The pattern has no zone designator, so the text is read and written in the formatter's zone,
     * which is the device default unless one is set.
     */
    private static final String SERVER_DATE_TIME_PATTERN = "yyyy-MM-dd'T'HH:mm:ss";
    private static final String SERVER_DATE_PATTERN = "yyyy-MM-dd";
    /**
     * Longest patterns come first because DateFormat.parse(String) ignores text left over after a
     * match. With the date-only pattern earlier, a date-time text would parse and silently lose
     * its time and offset.
     */
    private static final String[] PARSE_PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss.SSS",
            SERVER_DATE_TIME_PATTERN, "yyyy-MM-dd'T'HH:mm", SERVER_DATE_PATTERN, "M/d/yyyy h:mm:ss a", "M/d/yyyy"};

    /**
     * The text forms a date is shown or sent in.
     */
    public enum DateFormatType {
        /**
         * In getFormat, DATE and MEDIUM give the same format, as do DATETIME and
         * MEDIUM_DATE_AND_TIME, and DAY_IN_WEEK_AND_FULL_MONTH and FULL_WITHOUT_TIME_OR_YEAR.
         * RELATIVE never reaches getFormat.
         */
        DATE, DATETIME, DAY_IN_WEEK_AND_FULL_MONTH, DAY_IN_WEEK_AND_MONTH, FULL, FULL_DATE_AND_TIME,
        FULL_WITHOUT_TIME_OR_YEAR, ISO_8601, LONG, LONG_WITHOUT_YEAR, MEDIUM, MEDIUM_DATE_AND_TIME, RELATIVE,
        SERVER, SERVER_DATE, TIME, TIME_24
    }

    /**
     * Skeletons of date formats that follow the locale.
     */
    public enum DateFormatStringType {
        /**
         * getDateFormat maps MONTH_DATE_SHORT to the skeleton MMMd and any other value to yMMMd.
         */
        MEDIUM_DATE, MONTH_DATE_SHORT
    }

    private DateUtil() {
    }

    /**
     * The locale is read on each call, so a locale change shows up in the next formatted text.
     */
    private static Locale locale() {
        return Locale.getDefault();
    }

    /**
     * The date in the default (medium date) form.
     */
    public static String formatDate(@Nullable Context context, @Nullable Date date) {
        return formatDate(context, date, DateFormatType.MEDIUM);
    }

    public static String formatDate(@Nullable Context context, @Nullable Date date, DateFormatType type) {
        return formatDateInTimeZone(context, date, type, null);
    }

    /**
     * A null date gives an empty string. A null timeZone leaves the format in the device zone.
     */
    public static String formatDateInTimeZone(@Nullable Context context, @Nullable Date date, DateFormatType type, @Nullable TimeZone timeZone) {
        if (date == null) {
            return "";
        }
        if (type == DateFormatType.RELATIVE) {
            // The span is measured from now with day granularity, so the text reads as a day such
            // as yesterday or a date. The timeZone argument has no effect here.
            return DateUtils.getRelativeTimeSpanString(date.getTime(), System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS).toString();
        }
        DateFormat format = getFormat(type);
        // SERVER and SERVER_DATE ignore the timeZone argument and stay in the device zone,
        // matching how parseDate reads zone-less server text.
        if (timeZone != null && type != DateFormatType.SERVER && type != DateFormatType.SERVER_DATE) {
            format.setTimeZone(timeZone);
        }
        return format.format(date);
    }

    private static DateFormat getFormat(DateFormatType type) {
        Locale locale = locale();
        switch (type) {
            case DATE:
            case MEDIUM:
                return DateFormat.getDateInstance(DateFormat.MEDIUM, locale);
            case DATETIME:
            case MEDIUM_DATE_AND_TIME:
                return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, locale);
            case DAY_IN_WEEK_AND_FULL_MONTH:
                // getBestDateTimePattern reorders the skeleton's fields, and adds the separators,
                // that the locale uses.
                return new SimpleDateFormat(android.text.format.DateFormat.getBestDateTimePattern(locale, "EEEEMMMMd"), locale);
            case DAY_IN_WEEK_AND_MONTH:
                return new SimpleDateFormat(android.text.format.DateFormat.getBestDateTimePattern(locale, "EEEMMMd"), locale);
            case FULL:
                return DateFormat.getDateInstance(DateFormat.FULL, locale);
            case FULL_DATE_AND_TIME:
                return DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.SHORT, locale);
            case FULL_WITHOUT_TIME_OR_YEAR:
                return new SimpleDateFormat(android.text.format.DateFormat.getBestDateTimePattern(locale, "EEEEMMMMd"), locale);
            case LONG:
                return DateFormat.getDateInstance(DateFormat.LONG, locale);
            case LONG_WITHOUT_YEAR:
                return new SimpleDateFormat(android.text.format.DateFormat.getBestDateTimePattern(locale, "MMMMd"), locale);
            case TIME:
                return DateFormat.getTimeInstance(DateFormat.SHORT, locale);
            case TIME_24:
                // HH:mm gives 24-hour time whatever the locale's or device's clock setting.
                return new SimpleDateFormat("HH:mm", locale);
            case ISO_8601:
                // XXX writes the offset as +hh:mm, or Z for a zero offset.
                return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US);
            case SERVER_DATE:
                return new SimpleDateFormat(SERVER_DATE_PATTERN, Locale.US);
            case SERVER:
            default:
                // The default branch also covers SERVER, so any unlisted type falls back to the
                // server date-time form.
                return new SimpleDateFormat(SERVER_DATE_TIME_PATTERN, Locale.US);
        }
    }

    public static DateFormat getDateFormat(DateFormatStringType type) {
        Locale locale = locale();
        // Any type other than MONTH_DATE_SHORT includes the year.
        String skeleton = type == DateFormatStringType.MONTH_DATE_SHORT ? "MMMd" : "yMMMd";
        return new SimpleDateFormat(android.text.format.DateFormat.getBestDateTimePattern(locale, skeleton), locale);
    }

    public static String formatMonth(Date date, @Nullable TimeZone timeZone) {
        return formatPattern("MMM", date, timeZone);
    }

    public static String formatDay(Date date, @Nullable TimeZone timeZone) {
        return formatPattern("d", date, timeZone);
    }

    public static String formatYear(Date date, @Nullable TimeZone timeZone) {
        return formatPattern("yyyy", date, timeZone);
    }

    public static String formatDateForAccessibility(Date date, @Nullable TimeZone timeZone) {
        DateFormat format = DateFormat.getDateInstance(DateFormat.LONG, locale());
        if (timeZone != null) {
            format.setTimeZone(timeZone);
        }
        return format.format(date);
    }

    private static String formatPattern(String pattern, Date date, @Nullable TimeZone timeZone) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, locale());
        if (timeZone != null) {
            format.setTimeZone(timeZone);
        }
        return format.format(date);
    }

    /**
     * A date written by the web services, in any of their forms; null when it can't be read.
     */
    @Nullable
    public static Date parseDate(@Nullable String text) {
        // Blank or whitespace-only text gives null rather than a parse attempt.
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        for (String pattern : PARSE_PATTERNS) {
            Date date = parse(text.trim(), pattern);
            if (date != null) {
                return date;
            }
        }
        return null;
    }

    @Nullable
    public static Date parseDate(@Nullable String text, DateFormatType type) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        if (type == DateFormatType.SERVER_DATE) {
            // This parse succeeds on a date-time text too, because the trailing time is ignored.
            // The result is then midnight of that date in the device zone. Only when it fails does
            // the call fall back to every pattern.
            Date date = parse(text.trim(), SERVER_DATE_PATTERN);
            return date != null ? date : parseDate(text);
        }
        return parseDate(text);
    }

    @Nullable
    public static Date parseDateTime(@Nullable String text) {
        return parseDate(text);
    }

    /**
     * A server date (yyyy-MM-dd, possibly with a time that is then dropped).
     */
    @Nullable
    public static Date parseServerDate(@Nullable String text) {
        // Text shorter than the ten characters of yyyy-MM-dd goes to the general parser, which can
        // still read forms such as M/d/yyyy.
        if (text == null || text.length() < 10) {
            return parseDate(text);
        }
        // Only the leading date is kept, so a date-time text becomes midnight of its date in the
        // device zone.
        return parse(text.substring(0, 10), SERVER_DATE_PATTERN);
    }

    @Nullable
    private static Date parse(String text, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        // Strict parsing rejects out-of-range fields such as month 13 instead of rolling them into
        // the next year.
        format.setLenient(false);
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static boolean isSameDay(@Nullable Date first, @Nullable Date second) {
        if (first == null || second == null) {
            return false;
        }
        Calendar a = Calendar.getInstance();
        a.setTime(first);
        Calendar b = Calendar.getInstance();
        b.setTime(second);
        // Year and day-of-year are compared in the device zone, so two instants an hour apart
        // across local midnight count as different days.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /** The first millisecond of the date's day. */
    public static Date getStartOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // HOUR_OF_DAY rather than HOUR clears the time to midnight whether it was AM or PM.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /** The last millisecond of the date's day. */
    public static Date getEndOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getStartOfDay(date));
        // Adding a calendar day rather than 24 hours keeps the end correct on days that daylight
        // saving makes 23 or 25 hours long. Stepping back one millisecond from the next midnight
        // gives the last millisecond of the day.
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        calendar.add(Calendar.MILLISECOND, -1);
        return calendar.getTime();
    }

    public static boolean isToday(@Nullable Date date) {
        return isSameDay(date, new Date());
    }

    public static boolean isTomorrow(@Nullable Date date) {
        Calendar tomorrow = Calendar.getInstance();
        // Adding a calendar day handles month and year ends, so the last day of a year moves to
        // the first day of the next.
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        return isSameDay(date, tomorrow.getTime());
    }
}
