/*
 * Helpers for video visits that map error code strings to enum values, build a return-to-dashboard
 * intent, parse guest invitees from JSON, and judge appointment dates by calendar day. Both day
 * checks follow the same path: get a day formatter, set its zone from getUserTimeZone, then
 * compare formatted strings, returning false when the formatter or zone is missing.
 */
package org.kp.m.appts.util

import android.content.Intent
import java.util.Date
import java.util.TimeZone
import org.json.JSONObject
import org.kp.m.appts.data.model.AppointmentType
import org.kp.m.appts.data.model.appointments.epic.EpicGuestInvite
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.util.DateFormatters
import org.kp.m.domain.models.user.Region
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Util Class
 */
object VideoVisitUtil {
    /**
     * Pexip Error Code
     *
     */
    enum class PexipErrorCode(val errorCode: String) {
        UNABLE_TO_REGISTER_MEMBER("1000"), MEMBER_VIDEO_VISIT_ENDED("1003"), MEMBER_REGION_NOT_ENABLED("1004"), UNABLE_TO_REGISTER_GUEST(
            "1020"
        ),
        INVITE_NOT_FOUND("1021"), GUEST_VIDEO_VISIT_ENDED("1024"), UNABLE_TO_GET_INVITEE_LIST("1030"), UNABLE_TO_INVITE_GUEST(
            "1010"
        ),
        UNABLE_TO_COMMUNICATE_WITH_DNP("1011"), CONFERENCE_ENDED("1013");

        companion object {
            /**
             * Scans all constants for an exact string match; a null or unknown code yields null
             * instead of throwing.
             */
            fun fromString(stringValue: String?): PexipErrorCode? = values().find { it.errorCode == stringValue }
        }
    }

    const val LOG_TAG = "Appointments:VideoVisitUtil"
    /**
     * Method to build the intent that returns to the dashboard
     * @return intent data
     */
    @JvmStatic
    fun buildIntentToReturnToDashboard(): Intent {
        // No component is set, so delivery rests on whichever receiver matches this action and
        // category, with DASHBOARD carried under the key delegate.
        val intent = Intent()
        intent.action = "org.kp.m.receiver.delegate.release"
        intent.addCategory("org.kp.m.receiver.main.release")
        intent.putExtra("delegate", "DASHBOARD")
        return intent
    }

    /**
     * Method to get if the appointment is on a later day than today
     * @param appointmentDate
     * @param kaiserDeviceLog
     * @return boolean
     */
    @JvmStatic
    fun isFutureAppointmentForPexipVisit(appointmentDate: Date, kaiserDeviceLog: KaiserDeviceLog): Boolean {
        val date = Date()
        val formatter = DateFormatters.getYearMonthDayFormatter().get() ?: return false
        // The formatter is changed in place so both dates format as days in the user's region
        // zone.
        formatter.timeZone = getUserTimeZone() ?: return false
        kaiserDeviceLog.d(LOG_TAG, "Formatted dates ${formatter.format(appointmentDate)} ${formatter.format(date)}")
        // Compares the day strings as text, so any two times on the same day give false.
        return formatter.format(appointmentDate) > formatter.format(date)
    }


    /**
     * Method to get if the if today is the DOS then member can join or not
     * @param appointmentDate
     * @param kaiserDeviceLog
     * @return boolean
     */
    @JvmStatic
    fun memberCanJoinPexipVisit(appointmentDate: Date, kaiserDeviceLog: KaiserDeviceLog): Boolean {
        // A visit the cache reports as ended can't be joined, whatever its day.
        if (VideoVisitCache.isVideoVisitEnded(appointmentDate)) {
            return false
        }
        val date = Date()
        val formatter = DateFormatters.getYearMonthDayFormatter().get() ?: return false
        formatter.timeZone = getUserTimeZone() ?: return false
        kaiserDeviceLog.d(LOG_TAG, "Formatted dates ${formatter.format(appointmentDate)} ${formatter.format(date)}")
        // True only when both dates format to the same day string.
        return formatter.format(appointmentDate) == formatter.format(date)
    }

    object InviteeKeys {
        val INVITEE_DETAILS = "invitees"
    }

    /**
     * Method to parse browser json
     * @param json
     * @return list of the parsed guest invites
     */
    @JvmStatic
    fun parseBrowserGuestInviteeJson(json: JSONObject): ArrayList<EpicGuestInvite> {
        val invites = ArrayList<EpicGuestInvite>()
        // A missing invitees array gives an empty list; entries that are not objects are skipped.
        json.optJSONArray(InviteeKeys.INVITEE_DETAILS)?.let {
            for (index in 0 until it.length()) {
                it.optJSONObject(index)?.let { jsonObject ->
                    val invite = EpicGuestInvite()
                    invite.parseBrowserGuestInvite(jsonObject)
                    invites.add(invite)
                }
            }
        }
        return invites
    }

    /**
     * Get time zone
     */
    fun getUserTimeZone(): TimeZone? {
        // Null when the session user's region code matches no Region, which makes both day checks
        // return false.
        val userRegion = KpSessionManager.getInstance().user.region
        return Region.lookupByKpRegionCode(userRegion)?.timeZone
    }

    fun isSecondPhaseZoomType(appointmentType: String): Boolean {
        // Only the exact enum constant names of these three types match, so other spellings return
        // false.
        return appointmentType == AppointmentType.ZOOM_GROUP.name ||
            appointmentType == AppointmentType.ZOOM_ONE_ON_ONE.name ||
            appointmentType == AppointmentType.ZOOM_HEALTH_CLASS.name

    }
}
