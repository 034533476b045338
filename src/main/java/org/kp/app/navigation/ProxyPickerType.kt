/*
 * Enumerates the kinds of entry into the proxy picker, each with a fixed string value; the values
 * mix camel case and all-lowercase forms, so an exact comparison needs the same casing.
 */
package org.kp.app.navigation

import android.annotation.SuppressLint

/**
 * An Enum class for types of proxy picker entries
 */
@SuppressLint("SyntheticAccessor")
enum class ProxyPickerType(val value: String) {

    APPT_PAST_VISIT("pastVisit"),
    APPT_REFERRAL_HISTORY("referralHistory"),
    APPT_DIRECT_SCHEDULING("directScheduling"),
    APPT_WAITLIST("waitlist"),
    APPT_KPATH_FIND_CARE_NOW("kpathfindcarenow"),
    APPT_KPATH_MAKE_AN_APPOINTMENT("kpathmakeanappointment"),
    APPT_KPATH_MAKE_SCHEDULE_A_HEALTH_CLASS("kpathscheduleahealthclass"),
    APPT_EVISIT("apptevisit"),
    APPT_VIDEO_VISIT_NOW("videoVisitNow"),
    APPT_MESSAGES("messages"),
    COVID_STATUS("covidStatus"),
    /**
     * The trailing comma after MENU is allowed in Kotlin enum entry lists and adds no constant.
     */
    MENU("menu"),
}
