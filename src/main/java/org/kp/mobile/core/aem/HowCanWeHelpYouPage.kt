/*
 * Holds the strings for a booking help page, which Gson parses from JSON using the key in each
 * @SerializedName. The properties cover titles, booking option labels and descriptions, member
 * choice, distance and geolocation text, out-of-office and unavailable messages, regional Medicare
 * and non-Medicare texts with ADA variants, and a footer.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin emits a no-argument constructor and Gson can build
 * the object through it; any key absent from the JSON leaves its property null, so callers must
 * null-check each one. All properties are var, so changing one after parsing also changes equals
 * and hashCode.
 */
data class HowCanWeHelpYouPage(
        @SerializedName("bookByServiceOrDepartmentLabel")
        var bookByServiceOrDepartmentLabel: String? = null,
        @SerializedName("bookSoonestAvailableLabel")
        var bookSoonestAvailableLabel: String? = null,
        @SerializedName("buttonTitle")
        var buttonTitle: String? = null,
        @SerializedName("chooseMember")
        var chooseMember: String? = null,
        @SerializedName("distanceLabel")
        var distanceLabel: String? = null,
        @SerializedName("geolocationOff")
        var geolocationOff: String? = null,
        @SerializedName("outOfOfficeText")
        var outOfOfficeText: String? = null,
        @SerializedName("outOfOfficeTitle")
        var outOfOfficeTitle: String? = null,
        @SerializedName("pageFooter")
        var pageFooter: String? = null,
        @SerializedName("regionalMedicare")
        var regionalMedicare: String? = null,
        @SerializedName("regionalMedicareADA")
        var regionalMedicareADA: String? = null,
        @SerializedName("regionalNonMedicare")
        var regionalNonMedicare: String? = null,
        @SerializedName("regionalNonMedicareADA")
        var regionalNonMedicareADA: String? = null,
        @SerializedName("title")
        var title: String? = null,
        @SerializedName("titleCareTeam")
        var titleCareTeam: String? = null,
        @SerializedName("unavailableText")
        var unavailableText: String? = null,
        @SerializedName("unavailableTitle")
        var unavailableTitle: String? = null,
        @SerializedName("bookByServiceOrDepartmentDescriptionLabel")
        var bookByServiceOrDepartmentDescriptionLabel: String? = null,
        @SerializedName("scheduleAnAppointmentTitle")
        var scheduleAnAppointmentTitle: String? = null,
        @SerializedName("scheduleAnAppointmentDescription")
        var scheduleAnAppointmentDescription: String? = null
)
