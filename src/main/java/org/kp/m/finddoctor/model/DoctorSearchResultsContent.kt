/*
 * Holds the labels and accessibility strings for the doctor search results screen, read by Gson
 * using the JSON key given in each SerializedName annotation. It arrives only as the
 * doctorSearchResultsContent field of FindDoctorAEMContent, so it is parsed together with that
 * content.
 */
package org.kp.m.finddoctor.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is a String copied as-is from JSON, and only the last three are nullable, so callers
 * must check those before use. multipleLocationLabelText is read from the key
 * multipleLocationLabel, not from a key matching its own name.
 */
data class DoctorSearchResultsContent(
    @SerializedName("clear") val clear: String,
    @SerializedName("currentLocation") val currentLocation: String,
    @SerializedName("filterText") val filterText: String,
    @SerializedName("getDoctorDetailsADA") val getDoctorDetailsADA: String,
    @SerializedName("getDoctorRatingADA") val getDoctorRatingADA: String,
    @SerializedName("hidePlans") val hidePlans: String,
    @SerializedName("mapPinADA") val mapPinADA: String,
    @SerializedName("directionsADA") val directionsADA: String,
    @SerializedName("directions") val directions: String,
    @SerializedName("more") val more: String,
    @SerializedName("moreADA") val moreADA: String,
    @SerializedName("phoneADA") val phoneADA: String,
    @SerializedName("plansAccepted") val plansAccepted: String,
    @SerializedName("plansAvailableAcceptingNewPatient") val plansAvailableAcceptingNewPatient: String,
    @SerializedName("plansNotAcceptingNewPatient") val plansNotAcceptingNewPatient: String,
    @SerializedName("resultsFound") val resultsFound: String,
    @SerializedName("resultsFoundIn") val resultsFoundIn: String,
    @SerializedName("resultsFoundWithinMiles") val resultsFoundWithinMiles: String,
    @SerializedName("reviewPlans") val reviewPlans: String,
    @SerializedName("searchResultNavTitle") val searchResultNavTitle: String,
    @SerializedName("miADA") val miADA: String,
    @SerializedName("endOfResults") val endOfResults: String,
    @SerializedName("backADA") val backADA: String,
    @SerializedName("noResultsFoundFor") val noResultsFoundFor: String,
    @SerializedName("refineSearchHelper") val refineSearchHelper: String,
    @SerializedName("goToDoctorDetailsAda") val goToDoctorDetailsAda: String,
    @SerializedName("multipleLocationLabel") val multipleLocationLabelText: String?,
    @SerializedName("viewMyLocationsButtonText") val viewMyLocationsButtonText: String?,
    @SerializedName("seeMyFacilityPlansLabel") val seeMyFacilityPlansLabel: String?
)
