package org.kp.m.locator.data.model.aem

import com.google.gson.annotations.SerializedName

/** This class holds content for the pharmacy search screen. */
data class PharmacyLocatorSearchScreenContent(
    // edit mode ; empty search edit box
    @SerializedName("searchEditLabel")
    val searchEditLabel: String,
    @SerializedName("searchEditAccessLabel")
    val searchEditAccessLabel: String,
    // Cancel button
    @SerializedName("cancelLabel")
    val cancelLabel: String,
    @SerializedName("cancelAccessLabel")
    val cancelAccessLabel: String,
    // Use current location button
    @SerializedName("useCurrentLocationLabel")
    val useCurrentLocationLabel: String,
    @SerializedName("useCurrentLocationAccessLabel")
    val useCurrentLocationAccessLabel: String,
    // snack bar
    @SerializedName("snackBarAppMessage")
    val snackBarAppMessage: String,
    @SerializedName("snackBarAppMessageAccessLabel")
    val snackBarAppMessageAccessLabel: String,
    @SerializedName("snackBarDeviceMessage")
    val snackBarDeviceMessage: String,
    @SerializedName("snackBarDeviceMessageAccessLabel")
    val snackBarDeviceMessageAccessLabel: String,
    @SerializedName("snackBarButton")
    val snackBarButton: String,
    @SerializedName("snackBarButtonAccessLabel")
    val snackBarButtonAccessLabel: String,
    // no results content
    @SerializedName("noResultsHeader")
    val noResultsHeader: String,
    @SerializedName("noResultsMessage")
    val noResultsMessage: String,
    @SerializedName("temporaryClosed")
    val temporaryClosed: String,
    @SerializedName("temporaryClosedAccessLabel")
    val temporaryClosedAccessLabel: String
)
