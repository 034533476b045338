/*
 * Maps preventive care group names to native icon drawables; some icons are shared across names,
 * and two constants serve as general icons.
 */
package org.kp.m.dashboard.preventivecare.model

import org.kp.app.R

/**
 * Enum to provide the native icons for the PreventiveCareItem group names
 */
enum class PreventiveCareGap(val groupName: String, val preventiveCareGapDrawable: Int) {
    SCREENING("Screening", R.drawable.ic_screening_groupname_caregap),
    QUESTIONNAIRE("Questionnaire", R.drawable.ic_questionnaire_groupname_caregap),
    BREAST_CANCER("Breast Cancer", R.drawable.ic_breast_cancer_groupname_caregap),
    IMMUNIZATION("Immunization", R.drawable.ic_immunization_groupname_caregap),
    VITALS("Vitals", R.drawable.ic_vitals_groupname_caregaps),
    /**
     * Shares its icon with the WCV constant below.
     */
    WELL_CHILD_VISIT("Well Child Visit", R.drawable.ic_wcv_groupname_caregap),
    FLU("Flu", R.drawable.ic_flu_groupname_caregap),
    COVID_VACCINE("Covid", R.drawable.ic_covid_groupname_caregap),
    SMOKE_FREE("Smoke Free", R.drawable.ic_smokefree_groupname_caregap),
    /**
     * Reuses the screening icon rather than having its own.
     */
    LABS("Labs", R.drawable.ic_screening_groupname_caregap),
    /**
     * Uses the questionnaire icon.
     */
    DEFAULT_ICON("DEFAULT_ICON", R.drawable.ic_questionnaire_groupname_caregap),
    WCV("WCV",R.drawable.ic_wcv_groupname_caregap),
    /**
     * Carries the general preventive care icon rather than a group-specific one.
     */
    PREVENTIVE_DEFAULT("",R.drawable.ic_preventive_care_groupname_caregap)
}
