/*
 * Lists the kinds of get-care subsections, each tied to the drawable used as its icon. Most icons
 * come from the app's R class, while FIND_CARE_NOW and COVID_RECORD take theirs from other
 * modules' R classes.
 */
package org.kp.m.dashboard.getcareoption.view

import androidx.annotation.DrawableRes
import org.kp.app.R

enum class GetCareSubsectionType(@DrawableRes val icon: Int) {
    GET_ADVICE(R.drawable.ic_get_advice),
    MESSAGES(R.drawable.ic_messages),
    TALK_WITH_DOCTOR(R.drawable.ic_doctor),
    APPOINTMENT(R.drawable.ic_book_appt),
    LOCATOR(R.drawable.ic_locator),
    EVISIT(R.drawable.ic_e_visit),
    VIDEO_VISIT(R.drawable.ic_video_visit),
    CHAT_WITH_DOCTOR(R.drawable.ic_chat),
    CLICKABLE_PHONE(R.drawable.ic_clickable_phone),
    FIND_CARE_NOW(org.kp.m.appts.R.drawable.ic_find_care_now),
    /**
     * This shares its icon with VIDEO_VISIT.
     */
    VIDEO_VISIT_NOW(R.drawable.ic_video_visit),
    WEB(R.drawable.ic_windows),
    COVID_RECORD(org.kp.m.medicalrecords.R.drawable.ic_covid_qr_code),
    GET_CARE(R.drawable.ic_get_care),
    MEDICAL_RECORDS(R.drawable.ic_test_records)
}
