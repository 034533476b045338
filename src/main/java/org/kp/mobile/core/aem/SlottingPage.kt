/*
 * Collects the display strings for an appointment slotting page as Gson parses them from JSON.
 * These include tab titles, filter labels, footer text, empty-availability messages and the
 * ADA-suffixed strings.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable, mutable String, so a key absent from the JSON leaves null and
 * callers must supply any fallback. Each SerializedName value repeats its property name and fixes
 * the JSON key. Renaming a property leaves parsing unchanged, but editing an annotation changes
 * which key is read. Keys are matched exactly as spelled, including buttonCalanderADA. from and to
 * stay as delivered text and are not parsed into dates. Building one in Kotlin takes all 37
 * arguments, since none has a default, so named arguments help avoid mixing up positions. equals
 * and hashCode compare all 37.
 */
data class SlottingPage(
    @SerializedName("applyFilter") var applyFilter: String?,
    @SerializedName("availabilityTitle") var availabilityTitle: String?,
    @SerializedName("clinicianTabTitle") var clinicianTabTitle: String?,
    @SerializedName("filterLabel") var filterLabel: String?,
    @SerializedName("filtersClear") var filtersClear: String?,
    @SerializedName("filtersEdit") var filtersEdit: String?,
    @SerializedName("filtersTitle") var filtersTitle: String?,
    @SerializedName("noAvailabilityTitle") var noAvailabilityTitle: String?,
    @SerializedName("officeLabel") var officeLabel: String?,
    @SerializedName("otherTabTitle") var otherTabTitle: String?,
    @SerializedName("outOfOfficeTitle") var outOfOfficeTitle: String?,
    @SerializedName("pageFooter") var pageFooter: String?,
    @SerializedName("pageFooterLabel") var pageFooterLabel: String?,
    @SerializedName("pageFooterText") var pageFooterText: String?,
    @SerializedName("phoneLabel") var phoneLabel: String?,
    @SerializedName("rescheduleLabel") var rescheduleLabel: String?,
    @SerializedName("title") var title: String?,
    @SerializedName("todayLabel") var todayLabel: String?,
    @SerializedName("videoLabel") var videoLabel: String?,
    @SerializedName("applyFilterADA") var applyFilterADA: String?,
    @SerializedName("previousDateRangeADA") var previousDateRangeADA: String?,
    @SerializedName("nextDateRangeADA") var nextDateRangeADA: String?,
    @SerializedName("clinicianPhotoADA") var clinicianPhotoADA: String?,
    @SerializedName("pageFooterLabelADA") var pageFooterLabelADA: String?,
    @SerializedName("showMoreAppointments") var showMoreAppointments: String?,
    @SerializedName("refreshDateAndTime") var refreshDateAndTime: String?,
    @SerializedName("noSlotsAvailabilityText") var noSlotsAvailabilityText: String?,
    @SerializedName("noSlotsAvailabilityOtherClinicianText") var noSlotsAvailabilityOtherClinicianText: String?,
    @SerializedName("slotsADA") var slotsADA: String?,
    @SerializedName("from") var from: String?,
    @SerializedName("to") var to: String?,
    @SerializedName("masPaneledOtherCliniciansDescText") var masPaneledOtherCliniciansDescText: String?,
    @SerializedName("masUnpaneledOtherCliniciansDescText") var masUnpaneledOtherCliniciansDescText: String?,
    @SerializedName("masOtherCliniciansNoAvailableAppointmentsText") var masOtherCliniciansNoAvailableAppointmentsText: String?,
    @SerializedName("slottingFiveDaysMsg") var slottingFiveDaysMsg: String?,
    @SerializedName("buttonCalanderADA") var buttonCalanderADA: String?,
    @SerializedName("estimatedCostShareText") var estimatedCostShareText: String?,
)
