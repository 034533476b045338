/*
 * Groups date and time pattern strings into enums by the fields each pattern holds. Every constant
 * stores one pattern and returns it unchanged through getText, so callers pass a constant, typed
 * as TextFormat, to the parse and print functions instead of a raw pattern string. The trailing
 * comments show sample output. Patterns that spell out month or weekday names depend on the locale
 * of whichever formatter uses them.
 */
package org.kp.m.core.time.datetimeformats

object DateTimeFormats {

    // comma and space
    enum class WeekdayMonthDayYear(private val text: String) : TextFormat {
        /**
         * Two single quotes print one literal apostrophe, so the two-digit year follows a quote
         * mark.
         */
        DAY_MMM_D_YY("EEE, MMM d, ''yy"), // Fri, Jan 7, '22
        DAY_MMM_D_YYYY("EEEE, MMM d, yyyy"), // Friday, Jan 7, 2022
        DAY_DD_MMM_YYYY_HH_MM_SS_WITH_ZONE("EEE, dd MMM yyyy HH:mm:ss z"), // Mon, 10 Jan 2022 16:19:12 GMT
        DAY_MMM_DD_YYYY("EEEE, MMM dd, yyyy"), // Friday, Jan 14, 2022
        DAY_DD_HH_MM_SS_WITH_ZONE("EEE MMM dd HH:mm:ss zzz yyyy"),  // Fri Jan 14 18:43:44 CST 2022
        DAY_MMMM_DD_YYYY("EEEE, MMMM dd, yyyy"), // Thursday, January 13, 2022
        DAY_MMMM_D("EEEE, MMMM d"), // Saturday, May 2
        DAY_MMM_D("EEEE, MMM d"), // Saturday, May 2
        /**
         * Same pattern as MonthDay.MON_JUL_17, so the two constants format identically.
         */
        DAY_MMM_DD("EEE, MMM d"), // Sat, May 2
        DAY_MMMM_D_MM_HH_SS("EEEE, MMMM d, h:mm a"), // Saturday, May 2, 6:00 AM
        EE_MMM_D_YYYY("EE, MMM d, yyyy"); // Sat, May 2, 2020

        override fun getText() = this.text
    }

    // spaces, dashes or slashes
    enum class YearMonthDay(private val text: String) : TextFormat {
        YYYY_MM_DD_DASH("yyyy-MM-dd"), // 2022-07-11
        YYYY_MM_DD_SLASH("yyyy/MM/dd"), // 2022/07/11
        YYYY_MM_DD_SPACE("yyyy MM dd"), // 2022 07 11
        /**
         * The quoted Z is a literal letter, not an offset, so parsing reads no zone from the text.
         */
        YYYY_MM_DD_DASH_WITH_ZONE("yyyy-MM-dd'Z'"), // 2022-07-11Z
        DD_MM_YYYY("dd-MM-yyyy"); // 11-07-2022

        override fun getText() = this.text
    }

    enum class YearMonthDayTime(private val text: String) : TextFormat {
        /**
         * Unquoted Z reads or writes a numeric offset such as +0000, unlike the quoted 'Z' in
         * EPIC.
         */
        ISO_8601("yyyy-MM-dd'T'HH:mm:ss.SSSZ"), // 2022-07-11T12:34:56.789+0000
        USA_MILITARY_WITH_ZONE("M/dd/yyyy HH:mm z"), // 12/02/2022 16:50 GMT
        STANDARD("yyyy-MM-dd'T'HH:mm:ss.SSS"), // 2021-05-11T09:10:28.343
        /**
         * Here 'Z' is only a literal character, so the parsed value carries no offset.
         */
        EPIC("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"), // 2011-05-10T12:58:53.000Z
        YYYY_MM_DD_T_HH_MM_SS("yyyy-MM-dd'T'HH:mm:ss"); // 2022-01-05T03:43:11

        override fun getText() = this.text
    }

    enum class MonthDayYear(private val text: String) : TextFormat {
        MMM_D_YYYY_SPACE("MMM d, yyyy"), // Apr 5, 2021
        MMM_DD_YYYY_SPACE("MMM dd, yyyy"), // Apr 05, 2021
        MMMM_DD_YY_SPACE("MMMM dd, yyyy"), // May 06, 2022
        MM_DD_YYYY_SLASH("MM/dd/yyyy"), // 06/17/2022
        MM_DD_YY_SLASH("MM/dd/yy"), // 06/17/22
        M_D_YYYY_SLASH("M/d/yyyy"), // 6/9/2022
        MM_DD_YY_DASH("MM-dd-yyyy"); // 06-17-2022

        override fun getText() = this.text
    }

    enum class MonthDayYearTime(private val text: String) : TextFormat {
        MMM_DD_YYYY_H_MM_A("MMM dd, yyyy h:mm a"); // Dec 02, 2022 12:53 PM
        override fun getText() = this.text
    }

    enum class MonthDay(private val text: String) : TextFormat {
        JULY_01("MMMM dd"), // July 01
        MON_JUL_17("EEE, MMM d"), // Mon, Jul 17
        MMMM_D("MMMM d"); // May 2

        override fun getText() = this.text
    }

    enum class Time(private val text: String) : TextFormat {
        /**
         * Lowercase h is the 1 to 12 clock hour, and with no a field, 7:00 could be morning or
         * evening; uppercase H counts 0 to 23.
         */
        H_MM("h:mm"), // 7:00, 12:45
        HH_MM("hh:mm"), // 07:00, 12:45
        HH_MM_24("HH:mm"), // 24 hour clock; 07:00, 12:45
        H_MM_AM("h:mm a"), // 7:00 AM, 12:45 PM
        HH_MM_AM("hh:mm a"), // 07:00 AM, 12:45 PM
        HH_MM_SS_AM("hh:mm:ss a"), // 07:00:09 AM, 12:45:55 PM
        HH_MM_SS_24("HH:mm:ss"), // 24 hour clock; 07:00:09, 12:45:55
        /**
         * The parentheses are literal text around the zone name, as in 7:00 AM (PST).
         */
        H_MM_AM_Z("h:mm a (z)"),
        HH_MM_SS_A_Z("hh:mm:ss a z"); // 07:00:09 AM PST, 12:45:55 PM EST

        override fun getText() = this.text
    }

    // singles
    enum class Month(private val text: String) : TextFormat {
        JUN("MMM"), // Jun
        JUNE("MMMM"), // June
        /**
         * MM is the two-digit month number, so January prints as 01.
         */
        SIX("MM"); // 01

        override fun getText() = this.text
    }

    enum class DayOfWeek(private val text: String) : TextFormat {
        /**
         * Lowercase d is the day of the month, not a weekday.
         */
        SIXTH("d"), // 14
        MON("EEE"), // Sat
        MONDAY("EEEE"); // Saturday

        override fun getText() = this.text
    }

    enum class DayYear(private val text: String) : TextFormat {
        D_YYYY("d, yyyy");  // 11, 2021

        override fun getText() = this.text
    }

    enum class DayMonthYear(private val text: String) : TextFormat {
        EEEE_MMM_DD("EEEE, MMM dd"); // Friday, May 27

        override fun getText() = this.text
    }
}
