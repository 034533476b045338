/*
 * Ties each get-care card kind to its drawable and to the icon name used to find it, with a
 * vertical bias that only SMART_ASSESSMENT sets.
 */
package org.kp.m.dashboard.home.model

import androidx.annotation.DrawableRes
import org.kp.app.R

enum class GetCareType(@DrawableRes val icon: Int, val iconName: String, val verticalBias: Float = 0f) {
    CV_VAX(R.drawable.ic_vaccine, "Covid19"),
    ONLINE_CARE(R.drawable.ic_online_care, "OnlineCare"),
    CALL_FOR_CARE(R.drawable.ic_call_for_care, "CallForCare"),
    IN_PERSON_CARE(R.drawable.ic_in_person_care, "InPersonCare"),
    APPOINTMENT_AND_ADVICE(R.drawable.ic_call_for_care, "CallForCare"),
    FACILITIES(R.drawable.ic_getcare_facilities, "Facilities"),
    SMART_ASSESSMENT(R.drawable.ic_vuc, "GetCareNow", 0.5f),
    URGENT_CARE(R.drawable.ic_urgent_care, "UrgentCare"),
    GUIDE_ME_TO_CARE(R.drawable.ic_guide_me_to_care, "GuideMeToCare"),
    VIEW_ALL_CARE(R.drawable.ic_all_care_illustrative, "AllCareOptions");

    companion object {
        /**
         * Scans the types in declaration order and returns the first match; CALL_FOR_CARE and
         * APPOINTMENT_AND_ADVICE share a name, so that name gives CALL_FOR_CARE, and a null or
         * unknown name gives null.
         */
        fun getFromIconName(iconName: String?): GetCareType? {
            for (type in values()) {
                if (type.iconName == iconName) {
                    return type
                }
            }
            return null
        }
    }
}
