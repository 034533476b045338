/*
 * Date helpers for messages: age checks, turning server date strings into epoch millis, and
 * display strings for out-of-office notes and message lists. Epic dates are parsed, then shifted
 * by the offset between the user's region zone and the device zone. Other systems parse the string
 * as ISO 8601 with a zero offset. List dates show the time for today, a "yesterday" label for
 * yesterday, and MM/DD/YYYY otherwise.
 */
package org.kp.m.messages.utils

import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.kp.m.commons.R
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.SessionManager
import org.kp.m.core.textresource.TextResource
import org.kp.m.core.time.datetimeformats.DateTimeFormats
import org.kp.m.core.time.datetimeformats.DateTimeFormats.MonthDayYear
import org.kp.m.core.time.datetimeformats.DateTimeFormats.Time
import org.kp.m.core.time.datetimeformats.DateTimeFormats.YearMonthDayTime
import org.kp.m.core.time.zoneddatetime.RelativeDates
import org.kp.m.core.time.zoneddatetime.atStartOfDay
import org.kp.m.core.time.zoneddatetime.getHourDifference
import org.kp.m.core.time.zoneddatetime.isEqualDay
import org.kp.m.core.time.zoneddatetime.parseZonedDateTime
import org.kp.m.core.time.zoneddatetime.print
import org.kp.m.domain.isNotKpBlank
import org.kp.m.domain.models.user.Region
import org.kp.app.messages.SystemType

@SuppressWarnings("detekt.TooManyFunctions")
object MessageDateUtils {
    /**
     * The result is true only when the hour difference reported by getHourDifference is strictly
     * above 24 × numberOfDays. For example, 2 days needs more than 48 hours.
     */
    fun isDifferenceMoreThanGiveDay(
        messageListTimeInMillis: Long,
        numberOfDays: Int
    ) = ZonedDateTime.ofInstant(
        Instant.ofEpochMilli(
            messageListTimeInMillis
        ),
        ZoneId.systemDefault()
    ).getHourDifference(
        RelativeDates.now
    ) > 24 * numberOfDays


    fun convertStringDateToLongFormat(dateStr: String, system: String): Long? {

        // Drops the last five characters (for example a numeric offset like -0800) and appends Z.
        // Strings shorter than five characters make substring throw.
        val trippedDateStr = dateStr.substring(0, dateStr.length - 5) + "Z"
        val date: Date?
        date = if (system.equals(SystemType.EPIC.getName(), true)) {
            val regionFromUser =
                Region.lookupByKpRegionCode(KpSessionManager.getInstance().user.region)
            val zonedDateTime: ZonedDateTime? =
                trippedDateStr.parseZonedDateTime(YearMonthDayTime.EPIC)
            val dateTemp = zonedDateTime?.toInstant()?.let { Date.from(it) }
            // If parsing fails, dateTemp is null and the function returns null. Nothing is shifted
            // in that case.
            dateTemp?.let { adjustForTimeZoneOffset(it, regionFromUser.timeZone, TimeZone.getDefault()) }
        } else {
            // The non-Epic path turns the Z back into a zero offset before the ISO 8601 parse, so
            // the instant is read as UTC.
            val zonedDateTime = trippedDateStr.replace("Z", "-0000").parseZonedDateTime(
                YearMonthDayTime.ISO_8601
            )
            zonedDateTime?.toInstant()?.let { Date.from(it) }
        }
        return date?.time
    }


    /** This should be only invoked from [convertStringDateToLongFormat] to compensate and take into account daylight savings
     */
    private fun adjustForTimeZoneOffset(date: Date, originalTz: TimeZone, targetTz: TimeZone): Date {
        val tz1Offset =
            originalTz.rawOffset + (if (originalTz.inDaylightTime(date)) originalTz.dstSavings else 0)
        val targetTzOffset =
            targetTz.rawOffset + (if (targetTz.inDaylightTime(date)) targetTz.dstSavings else 0)
        // Each offset includes DST when the date falls in daylight time in that zone. For example,
        // going from a standard-time zone at -8h to one at -5h adds 10,800,000 ms (three hours).
        return Date(date.getTime() + (targetTzOffset - tz1Offset))
    }

    fun getOutOfOfficeDateString(outOfOfficeDate: String?, formatter: String): String {
        // A null date, an unparseable date or a result of null all give "". The formatter is a
        // DateTimeFormatter pattern applied in the device locale.
        outOfOfficeDate?.let { date ->
            return date.parseZonedDateTime(
                YearMonthDayTime.YYYY_MM_DD_T_HH_MM_SS
            )?.format(
                DateTimeFormatter.ofPattern(formatter, Locale.getDefault())
            )
                ?: ""
        } ?: return ""
    }

    /**
     * Method will format the recipient name and the out-of-office disclaimer message.
     */
    fun getFormattedOooDateString(
        recipientName: String,
        oooDate: String,
        outOfOfficeDisclaimerText: String
    ): String {
        var attributedString = recipientName
        // A blank date leaves only the recipient name. Otherwise a line break and the disclaimer
        // follow the name, with the date substituted as the format argument.
        if (oooDate.isNotKpBlank()) {
            val zonedDateTime = oooDate.parseZonedDateTime()
            val date = zonedDateTime?.let {
                it.print(
                    MonthDayYear.MM_DD_YYYY_SLASH
                )
            }
            val lineSeparator = System.getProperty("line.separator")
            // If parsing fails, date is null, and String.format writes "null" into the disclaimer.
            val oooDateFormatted = String.format(outOfOfficeDisclaimerText, date)
            attributedString += "$lineSeparator$oooDateFormatted"
        }
        return attributedString
    }

    /**
     * This method formats the [ZonedDateTime] passed as the parameter in the 'EPIC' date format.
     */
    fun getFormattedDateString(zonedDateTime: ZonedDateTime): String {
        return zonedDateTime.print(YearMonthDayTime.EPIC)
    }

    fun formatDateForMessageCenterRedesign(
        date: String,
        messageType: String? = null
    ): TextResource {
        // Drafts use parseZonedDateTime's default format. Every other message type uses the
        // weekday-with-zone pattern.
        val parsedDateTime = when (messageType){
          "Draft" -> date.parseZonedDateTime()
            else -> date.parseZonedDateTime(DateTimeFormats.WeekdayMonthDayYear.DAY_DD_HH_MM_SS_WITH_ZONE, false)
        }
        // This empty string resource is returned when parsing fails.
        var formattedDate = TextResource.fromStringId(R.string.empty)
        if (parsedDateTime != null) {
            formattedDate = TextResource.fromString(
                parsedDateTime.atStartOfDay().print(
                    MonthDayYear.MM_DD_YYYY_SLASH
                )
            )
        }

        // The today and yesterday checks run after the date default is set, so they overwrite it.
        // Only older dates keep the MM/DD/YYYY form.
        if (parsedDateTime != null && parsedDateTime.isEqualDay(
                RelativeDates.today
            )
        ) {
            formattedDate =
                TextResource.fromString(parsedDateTime.print(Time.HH_MM_AM))
        } else if (parsedDateTime != null && parsedDateTime.isEqualDay(
                RelativeDates.yesterday
            )
        ) {
            formattedDate = TextResource.fromStringId(org.kp.app.messages.R.string.display_yesterday)
        }

        return formattedDate
    }
}
