/*
 * Maps each medical-record section that has a learn-more page to its analytics tags and web view
 * title resource. Each constant supplies four analytics strings, for the learn-more click, screen
 * load, device back and close, plus the title. A caller picks a constant by its name through
 * getLearnMoreValueOf.
 */
package org.kp.m.mmr.learnmore.model

import androidx.annotation.StringRes
import org.kp.m.medicalrecords.LearnMoreTags
import org.kp.m.medicalrecords.R

enum class MMRLearnMoreRouting(
    val analyticsLeanMoreClick: String,
    val analyticsScreenload: String,
    val analyticsDeviceBack: String,
    val analyticsClose: String,
    @StringRes val webViewScreenTitle: Int
) {
    ALLERGIES(
        "medical record:Allergies:view learn more",
        LearnMoreTags.ALLERGIES_LEARN_MORE_SCREENLOAD,
        LearnMoreTags.ALLERGIES_LEARN_MORE_SCREEN_ON_DEVICE_BACK_CLICKED,
        LearnMoreTags.ALLERGIES_LEARN_MORE_SCREEN_ON_CLOSE_CLICKED,
        R.string.mmr_allergies_label
    ),
    IMMUNIZATIONS(
        "medical record:Immunizations:view learn more",
        LearnMoreTags.IMMUNIZATIONS_LEARN_MORE_SCREENLOAD,
        LearnMoreTags.IMMUNIZATIONS_LEARN_MORE_SCREEN_ON_DEVICE_BACK_CLICKED,
        LearnMoreTags.IMMUNIZATIONS_LEARN_MORE_SCREEN_ON_CLOSE_CLICKED,
        R.string.mmr_immunizations_label
    ),
    HEALTH_CARE_REMINDER(
        "medical record:Health Reminders:view learn more",
        LearnMoreTags.HEALTH_REMINDERS_LEARN_MORE_SCREENLOAD,
        LearnMoreTags.HEALTH_REMINDERS_LEARN_MORE_SCREEN_ON_DEVICE_BACK_CLICKED,
        LearnMoreTags.HEALTH_REMINDERS_LEARN_MORE_SCREEN_ON_CLOSE_CLICKED,
        R.string.mmr_healthreminders_label
    ),
    /**
     * Unlike the other constants, this one passes literal tag strings rather than LearnMoreTags
     * values.
     */
    ONGOING_HEALTH_CONDITIONS(
        "medical record:health conditions:view learn more",
        "health conditions:learn more",
        "health conditions:learn more:back button",
        "health conditions:learn more:close",
        R.string.mmr_healthconditions_label
    );

    companion object {
        /**
         * Matches the constant name exactly and case-sensitively, and returns null when nothing
         * matches: "ALLERGIES" finds ALLERGIES, but "allergies" gives null.
         */
        fun getLearnMoreValueOf(learnMoreType: String) =
            values().find { learnMoreType == it.name }
    }
}
