package org.kp.m.dashboard.caregaps.util

import java.time.Month
import java.time.ZonedDateTime
import org.kp.m.core.time.zoneddatetime.RelativeDates

class FluShotSeasonUtil
{
    companion object
    {
    }

    /**
     * The current flu shot season as a year range: last year to this year from January to March,
     * this year to next year from September to December, otherwise "NotInSeason".
     */
    val currentFluShotSeasonYearRange: String
        get()
        {
            // The month and the current year come from this one read. Last year and next year are
            // read separately from RelativeDates.
            val currentDate: ZonedDateTime = RelativeDates.today;

            val month: Int = currentDate.month.value

            // For today in year N, February gives "(N-1)-N" and October gives "N-(N+1)", so
            // January to March and the following autumn name different seasons.
            return if (month == Month.JANUARY.value || month == Month.FEBRUARY.value || month == Month.MARCH.value) {
                "" + RelativeDates.lastYear.year + "-" + currentDate.year
            } else if (month == Month.SEPTEMBER.value || month == Month.OCTOBER.value || month == Month.NOVEMBER.value || month == Month.DECEMBER.value) {
                currentDate.year.toString() + "-" + RelativeDates.nextYear.year
            } else {
                "NotInSeason"
            }
        }
}
