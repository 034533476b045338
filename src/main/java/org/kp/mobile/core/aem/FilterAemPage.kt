/*
 * Holds the display strings for a filter screen, which Gson reads from JSON using the key named in
 * each @SerializedName. The entries cover a time range with from and to times, day names declared
 * Saturday through Friday, and visit types: phone, video and office. Further entries cover a
 * medical facility picker and clinician name, gender and language choices. Keys ending in ADA,
 * plus a few accessibility and notification entries, sit beside their visible labels.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

/**
 * All 38 properties are nullable vars, so a key missing from the JSON leaves null, and callers
 * must supply their own fallback text. Because this is a data class with vars, equals and hashCode
 * read the current values. Changing a property after an instance is stored in a hash-based set or
 * map can make it unfindable there.
 */
data class FilterAemPage(

    @SerializedName("close")
    var close: String?,

    @SerializedName("clearFilters")
    var clearFilters: String?,

    @SerializedName("title")
    var title: String?,

    @SerializedName("selectTimeRange")
    var selectTimeRange: String?,

    @SerializedName("from")
    var from: String?,

    @SerializedName("to")
    var to: String?,

    @SerializedName("selectTime")
    var selectTime: String?,

    @SerializedName("selectDays")
    var selectDays: String?,

    @SerializedName("saturday")
    var saturday: String?,

    @SerializedName("sunday")
    var sunday: String?,

    @SerializedName("monday")
    var monday: String?,

    @SerializedName("tuesday")
    var tuesday: String?,

    @SerializedName("wednesday")
    var wednesday: String?,

    @SerializedName("thursday")
    var thursday: String?,

    @SerializedName("friday")
    var friday: String?,

    @SerializedName("visitTypeLabel")
    var visitTypeLabel: String?,

    @SerializedName("apply")
    var apply: String?,

    @SerializedName("phone")
    var phone: String?,

    @SerializedName("video")
    var video: String?,

    @SerializedName("office")
    var office: String?,

    @SerializedName("clearFiltersADA")
    var clearFiltersADA: String?,

    @SerializedName("fromTimeADA")
    var fromTimeADA: String?,

    @SerializedName("toTimeADA")
    var toTimeADA: String?,

    @SerializedName("applyButtonADA")
    var applyButtonADA: String?,

    @SerializedName("timeErrorLabel")
    var timeErrorLabel: String?,

    @SerializedName("timeErrorText")
    var timeErrorText: String?,

    @SerializedName("filterMedicalFacilityTitle")
    var filterMedicalFacilityTitle: String?,

    @SerializedName("selectMedicalFacility")
    var selectMedicalFacility: String?,

    @SerializedName("clinicianDetailText")
    var clinicianDetailText: String?,

    @SerializedName("nameText")
    var nameText: String?,

    @SerializedName("genderAndLanguageText")
    var genderAndLanguageText: String?,

    @SerializedName("anyGenderText")
    var anyGenderText: String?,

    @SerializedName("maleText")
    var maleText: String?,

    @SerializedName("femaleText")
    var femaleText: String?,

    @SerializedName("selectLanguageText")
    var selectLanguageText: String?,

    @SerializedName("selectAClinicianText")
    var selectAClinicianText: String?,

    @SerializedName("clearFiltersAdaNotification")
    var clearFiltersAdaNotification: String?,

    @SerializedName("selectClinicianGenderAccessibilityText")
    var selectClinicianGenderAccessibilityText: String?
)
