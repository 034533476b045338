/*
 * Static helpers that read the server's date strings and format dates for display. Each read goes
 * through parse, which builds a strict SimpleDateFormat in Locale.US and returns null instead of
 * throwing. The server date, date-time and zoned date-time readers fall back on one another when a
 * pattern fails. Formatting builds a new DateFormat for the default locale on every call through
 * getDateFormat, and getDateString applies the time zone. The day checks turn dates into local
 * midnight through Calendar in the default zone and compare those values, with dayFromToday giving
 * midnight a given number of days from today.
 */
package com.brivitra.patientengagement.core.utilities;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Reads the server's date strings and formats dates for display.
 */
public final class DateUtil {

    /**
     * Its length, 10 characters, is also used to cut a longer string down to just the date part.
     */
    private static final String SERVER_DATE_FORMAT = "yyyy-MM-dd";
    private static final String SERVER_DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
    /**
     * Tried in this order, so a time with milliseconds is tried before one without them. The last
     * two read 'Z' only as literal text, so the caller sets UTC for them.
     */
    private static final String[] SERVER_DATE_TIME_ZONE_FORMATS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mmXXX",
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            "yyyy-MM-dd'T'HH:mm:ss'Z'"
    };

    private DateUtil() {
    }

    /**
     * How a date is shown.
     */
    public enum DateFormatStyle {
        /** e.g. January 5 */
        LONG_MONTH_DATE,
        /** e.g. January 5, 2024 */
        LONG_MONTH_DATE_YEAR,
        /** e.g. Jan 5 */
        MEDIUM_MONTH_DATE,
        /** e.g. Jan 5, 2024 */
        MEDIUM_MONTH_DATE_YEAR,
        /** e.g. Jan 5, 2024 3:04 PM */
        MEDIUM_MONTH_DATE_YEAR_HOURS_MINUTES,
        /** e.g. Jan 5, 2024 3:04:05 PM */
        MEDIUM_MONTH_DATE_YEAR_HOURS_MINUTES_SECONDS,
        /** e.g. 1/5/24 */
        SHORT_MONTH_DATE_YEAR,
        /** e.g. 3:04 PM */
        SHORT_HOURS_MINUTES,
        /** The server's form, 2024-01-05 */
        SERVER_DATE
    }

    @NonNull
    private static DateFormat getDateFormat(@NonNull DateFormatStyle style) {
        // A new format object is built on every call, so SimpleDateFormat, which is not
        // thread-safe, is never shared between callers.
        Locale locale = Locale.getDefault();
        switch (style) {
            case LONG_MONTH_DATE:
                // getBestDateTimePattern puts the month and day in the locale's order and adds its
                // separators.
                return new SimpleDateFormat(android.text.format.DateFormat.getBestDateTimePattern(locale, "MMMMd"), locale);
            case LONG_MONTH_DATE_YEAR:
                return DateFormat.getDateInstance(DateFormat.LONG, locale);
            case MEDIUM_MONTH_DATE:
                return new SimpleDateFormat(android.text.format.DateFormat.getBestDateTimePattern(locale, "MMMd"), locale);
            case MEDIUM_MONTH_DATE_YEAR_HOURS_MINUTES:
                return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, locale);
            case MEDIUM_MONTH_DATE_YEAR_HOURS_MINUTES_SECONDS:
                return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, locale);
            case SHORT_MONTH_DATE_YEAR:
                return DateFormat.getDateInstance(DateFormat.SHORT, locale);
            case SHORT_HOURS_MINUTES:
                return DateFormat.getTimeInstance(DateFormat.SHORT, locale);
            case SERVER_DATE:
                // Locale.US keeps the server form fixed whatever the device locale is.
                return new SimpleDateFormat(SERVER_DATE_FORMAT, Locale.US);
            case MEDIUM_MONTH_DATE_YEAR:
            default:
                return DateFormat.getDateInstance(DateFormat.MEDIUM, locale);
        }
    }

    /**
     * @return the date in the style, or "" for no date
     */
    @NonNull
    public static String getDateString(@Nullable Date date, @NonNull DateFormatStyle style) {
        return getDateString(date, style, TimeZone.getDefault());
    }

    @NonNull
    public static String getDateString(@Nullable Date date, @NonNull DateFormatStyle style, @Nullable TimeZone timeZone) {
        if (date == null) {
            return "";
        }
        DateFormat format = getDateFormat(style);
        // A null zone leaves the format in its default zone, the device's.
        if (timeZone != null) {
            format.setTimeZone(timeZone);
        }
        return format.format(date);
    }

    /**
     * The hour alone, in the device's 12 or 24 hour form (e.g. "3 PM" or "15").
     */
    @NonNull
    public static String getDateStringShortHour(@Nullable Date date, @NonNull Context context) {
        if (date == null) {
            return "";
        }
        // The skeleton "H" gives the 24 hour form and "ha" the 12 hour form with its AM/PM marker;
        // the locale then decides their layout.
        String skeleton = android.text.format.DateFormat.is24HourFormat(context) ? "H" : "ha";
        String pattern = android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), skeleton);
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * Reads a server date (2024-01-05) as the start of that day here.
     */
    @Nullable
    public static Date getDateFromServerDateFormat(@Nullable String value) {
        if (StringUtils2.isNullOrWhiteSpace(value)) {
            return null;
        }
        String trimmed = value.trim();
        // A longer value such as a full date-time is cut to its first 10 characters, so only the
        // date is read. With no zone given, it parses to midnight in the device's zone.
        if (trimmed.length() > SERVER_DATE_FORMAT.length()) {
            trimmed = trimmed.substring(0, SERVER_DATE_FORMAT.length());
        }
        return parse(trimmed, SERVER_DATE_FORMAT, null);
    }

    /**
     * Reads a server date and time without a zone (2024-01-05T15:04:05) as a time here.
     */
    @Nullable
    public static Date getDateTimeFromServerDateFormat(@Nullable String value) {
        if (StringUtils2.isNullOrWhiteSpace(value)) {
            return null;
        }
        Date date = parse(value.trim(), SERVER_DATE_TIME_FORMAT, null);
        // When the plain date-time pattern fails, the zoned reader is tried; that reader can
        // itself fall back to the date alone.
        return date != null ? date : getDateTimeWithTimeZoneFromServerDateFormat(value);
    }

    /**
     * Reads a server date and time with its zone (2024-01-05T15:04:05-06:00 or ...Z).
     */
    @Nullable
    public static Date getDateTimeWithTimeZoneFromServerDateFormat(@Nullable String value) {
        if (StringUtils2.isNullOrWhiteSpace(value)) {
            return null;
        }
        String trimmed = value.trim();
        for (String pattern : SERVER_DATE_TIME_ZONE_FORMATS) {
            // Patterns with XXX take the offset from the text; the literal 'Z' patterns carry no
            // zone of their own and are read as UTC.
            Date date = parse(trimmed, pattern, pattern.endsWith("'Z'") ? TimeZone.getTimeZone("UTC") : null);
            if (date != null) {
                return date;
            }
        }
        // Once every zoned pattern has failed, the value is tried as a date-time without a zone
        // and then as a bare date at local midnight.
        Date date = parse(trimmed, SERVER_DATE_TIME_FORMAT, null);
        return date != null ? date : getDateFromServerDateFormat(trimmed);
    }

    @Nullable
    private static Date parse(String value, String pattern, @Nullable TimeZone timeZone) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        // Non-lenient parsing rejects fields out of range, such as month 13, instead of rolling
        // them over into the next year.
        format.setLenient(false);
        if (timeZone != null) {
            format.setTimeZone(timeZone);
        }
        try {
            return format.parse(value);
        } catch (ParseException | IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Sets the calendar to the start of its day.
     */
    public static void stripTimeFromCalendar(@NonNull Calendar calendar) {
        // Only the time fields are cleared; the date fields and the calendar's zone stay as they
        // were.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    @NonNull
    public static Date getBeginningOfDay(@NonNull Date date) {
        // Uses the default zone, so "start of day" means local midnight.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        stripTimeFromCalendar(calendar);
        return calendar.getTime();
    }

    private static Date dayFromToday(int days) {
        Calendar calendar = Calendar.getInstance();
        stripTimeFromCalendar(calendar);
        // Adding to DAY_OF_YEAR after the reset rolls over months and years: the last day of a
        // year plus 1 gives the first day of the next.
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return calendar.getTime();
    }

    public static boolean isSameDay(@Nullable Date first, @Nullable Date second) {
        if (first == null || second == null) {
            return false;
        }
        // Two times on the same local day share a midnight, so any times on one day compare equal.
        return getBeginningOfDay(first).equals(getBeginningOfDay(second));
    }

    public static boolean isDateToday(@Nullable Date date) {
        return date != null && getBeginningOfDay(date).equals(dayFromToday(0));
    }

    public static boolean isToday(@Nullable Date date) {
        return isDateToday(date);
    }

    public static boolean isDateTomorrow(@Nullable Date date) {
        return date != null && getBeginningOfDay(date).equals(dayFromToday(1));
    }

    public static boolean isTomorrow(@Nullable Date date) {
        return isDateTomorrow(date);
    }

    public static boolean isDateYesterday(@Nullable Date date) {
        return date != null && getBeginningOfDay(date).equals(dayFromToday(-1));
    }

    /**
     * Whether the date falls before the start of tomorrow (today or earlier).
     */
    public static boolean isDateBeforeTomorrow(@Nullable Date date) {
        // Any time before tomorrow's midnight counts, including earlier today and all past days.
        return date != null && date.before(dayFromToday(1));
    }

    /**
     * Whether the date's day is over (before the start of today).
     */
    public static boolean isDateInPast(@Nullable Date date) {
        // Strictly before today's midnight, so any time today is not in the past.
        return date != null && date.before(dayFromToday(0));
    }

    /**
     * The number of whole days from the date's day to today; 0 for no date.
     */
    public static int getDaysSinceDate(@Nullable Date date) {
        if (date == null) {
            return 0;
        }
        long difference = dayFromToday(0).getTime() - getBeginningOfDay(date).getTime();
        // Rounding, not truncation, absorbs days of 23 or 25 hours around daylight saving changes:
        // two days that include a 23 hour day give 47h / 24h = 1.96, which rounds to 2. Dates in
        // the future give negative counts.
        return (int) Math.round(difference / (double) TimeUnit.DAYS.toMillis(1));
    }
}
