package org.kp.m.pharmacy.data.model.aem

import com.google.gson.annotations.SerializedName

/**
 * Data class representing the JSON mapping for Filter Screen landing page.
 */
data class FilterMedListScreenData(
    @SerializedName("screenTitle") val screenTitle: String,
    @SerializedName("closeTitleADA") val closeTitleADA: String,
    @SerializedName("prescribedBy") val prescribedBy: String,
    @SerializedName("prescribedByADA") val prescribedByADA: String,
    @SerializedName("anyDoctor") val anyDoctor: String,
    @SerializedName("anyDoctorADA") val anyDoctorADA: String,
    @SerializedName("fillStatus") val fillStatus: String,
    @SerializedName("fillStatusADA") val fillStatusADA: String,
    @SerializedName("selectedADA") val selectedADA: String,
    @SerializedName("unselectedADA") val unselectedADA: String,
    @SerializedName("availableToFill") val availableToFill: String,
    @SerializedName("allPrescriptions") val allPrescriptions: String,
    @SerializedName("resetFilters") val resetFilters: String,
    @SerializedName("resetFiltersADA") val resetFiltersADA: String,
    @SerializedName("apply") val apply: String,
    @SerializedName("applyADA") val applyADA: String,
    @SerializedName("selectPrescByADA") val selectPrescByADA: String,
    @SerializedName("availableToFillSelectedADA") val availableToFillSelectedADA: String,
    @SerializedName("availableToFillNotSelectedADA") val availableToFillNotSelectedADA: String,
    @SerializedName("allPrescriptionsSelectedADA") val allPrescriptionsSelectedADA: String,
    @SerializedName("allPrescriptionsNotSelectedADA") val allPrescriptionsNotSelectedADA: String
)
