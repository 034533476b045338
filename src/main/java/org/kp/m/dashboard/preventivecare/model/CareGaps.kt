/*
 * Groups care gap codes by kind and pairs each group with the drawable shown for it; each constant
 * holds one code array and one icon, and several constants share the same icon.
 */
package org.kp.m.dashboard.preventivecare.model

import org.kp.app.R

/**
 * Enum to hold the care gaps grouped into the respective mappings
 */
enum class CareGaps(
    val careGaps: Array<String>,
    val preventiveCareGapDrawable: Int
) {
    /**
     * Both mammogram groups use the ribbon icon; the other screening groups use the microscope
     * icon.
     */
    MAMMOGRAM(arrayOf("5023", "5024"), R.drawable.ic_ribbon_illustrative_circle),
    CO_MAMMOGRAM(arrayOf("441205"), R.drawable.ic_ribbon_illustrative_circle),
    CO_PAP_TEST(arrayOf("44179", "441133"), R.drawable.ic_microscope_illustrative_circle),
    PAP_COLORECTAL(arrayOf("5103", "5196", "5106"), R.drawable.ic_microscope_illustrative_circle),
    HCR_COLORECTAL(arrayOf("44183", "441147", "44184"), R.drawable.ic_microscope_illustrative_circle),
    CERVICAL_CARE_GAP(arrayOf("5025", "5026"), R.drawable.ic_microscope_illustrative_circle),
    /**
     * Holds the longest code list; every one of these codes maps to the COVID syringe icon.
     */
    COVID_19_VACCINE(arrayOf("5409", "5324", "5319", "5348", "5349", "5350", "5378", "5379", "5402", "5346", "5347", "5348", "5403", "5404", "5321"), R.drawable.preventive_syringe_vaccine_covid_illustrative_circle),
    SOCIAL_HEALTH_REVIEW(arrayOf("7007"), R.drawable.preventive_clipboard_illustrative_circle),
    FLU_VACCINE(arrayOf("5028", "5029", "5030", "5031", "5032", "5033"), R.drawable.preventive_syringe_illustrative_circle),
    BLOOD_PRESSURE(arrayOf("5006", "5005"), R.drawable.ic_blood_pressure_circle),
    NW_CARE_GAPS(arrayOf("5106"), R.drawable.ic_microscope_illustrative_circle),
}
