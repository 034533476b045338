package org.kp.m.dashboard.preventivecare.model

import org.kp.app.R

/**
 * Enum to hold the care gaps bundles into the respective mappings
 */
enum class CareGapsBundles(
    val careGapsGroupName: String,
    val preventiveCareGapDrawable: Int
) {
    /**
     * The group name matches the groupName of PreventiveCareGap.IMMUNIZATION.
     */
    IMMUNIZATION("Immunization", R.drawable.preventive_syringe_illustrative_circle)
}
