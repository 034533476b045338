package org.kp.m.dashboard.util

import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit
import org.kp.m.appts.data.model.Appointment2
import org.kp.m.core.time.zoneddatetime.RelativeDates
import org.kp.m.core.time.zoneddatetime.getMinuteDifference
import org.kp.m.core.time.zoneddatetime.isAfterThanEqualTime
import org.kp.m.core.time.zoneddatetime.parseZonedDateTime

/**
 * class to Validate Appt Prompt timings
 */
class DashboardPromptTiming {

    /**
     * Whole minutes since the epoch, truncated, so it can be compared directly with minute stamps
     * stored from this same method.
     */
    open fun getCurrentTimeInMinutes(): Long {
        return TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis())
    }

    /**
     * Both must hold: strictly more than gapMinutes since lastDismissMinutes, and dismissCount at
     * least maxDismissCount. Example: now 1000, last 900, gap 60 gives 100 > 60.
     */
    open fun isPromptDueAfterDismissal(lastDismissMinutes: Long, dismissCount: Int, gapMinutes: Long,
                                         maxDismissCount : Int) =
                                        getCurrentTimeInMinutes() - lastDismissMinutes > gapMinutes &&
                                        dismissCount >= maxDismissCount

    /**
     * method to determine if a dashboard opt int prompt
     * could be shown depending on if the user has had a prior dismissal
     */
    open fun canShowDashboardOptInPromptWithNoLastDismissData(
            lastDismissMinutes: Long,
            dismissCount: Int,
            gapMinutes: Long,
            maxDismissCount: Int): Boolean {
       // A stamp of zero or below counts as never dismissed, so the prompt is allowed.
       return if (lastDismissMinutes > 0){
            isPromptDueAfterDismissal(lastDismissMinutes, dismissCount, gapMinutes, maxDismissCount)
        }else {
            true
        }
    }

    /**
     * Finding if any one of the promoted office appointment times is at or after the current time.
     * @param promotedOfficeAppts :: Is list of type [Appointment2]. Which consist all the promoted office appointments
     */
    fun checkIfAtleastOnePromotedOfficeApptGreaterThanCurTime(promotedOfficeAppts: MutableList<Appointment2>): Boolean {
        val currentDateTime = RelativeDates.now
        // Dates that fail to parse count as not upcoming, and an empty list gives false.
        return promotedOfficeAppts.filter { appointment2 ->
            appointment2.appointmentDateStr.parseZonedDateTime()
                ?.let { apiDateTime -> apiDateTime.isAfterThanEqualTime(currentDateTime) }
                ?: false
        }.isNotEmpty()
    }

    /**
     * Checking if Appt Date Time Falls in Given TimeDuration Minutes Or Not
     * @param appointmentDateString :: Is the String of API Appt Date Time Received.
     * @param minuteDiff :: Is the Number of Minutes Difference to check the API Appt Date Time is there in the minuteDiffGiven
     */
    open fun isApptDateTimeFallsInGivenTimeDurationMin(appointmentDateString: String, minuteDiff: Long): Boolean {
        // Null when the date string fails to parse, which makes the result false.
        val diffInMinutes = appointmentDateString.parseZonedDateTime()?.let { apiDateTime ->
            apiDateTime.getMinuteDifference(ZonedDateTime.now())
        }
        // Inclusive range 1..minuteDiff, so a difference of 0 is excluded, and minuteDiff below 1
        // always gives false.
        return (diffInMinutes != null) && ((1 .. minuteDiff).contains(diffInMinutes))
    }

    /**
     * Strict comparison: exactly requiredTimeGapInMinutes elapsed is not yet enough.
     */
    fun isRequiredTimeGapInMinutesPassed(lastTimeInMinutes: Long, requiredTimeGapInMinutes: Long): Boolean {
        return getCurrentTimeInMinutes() - lastTimeInMinutes > requiredTimeGapInMinutes
    }

}
