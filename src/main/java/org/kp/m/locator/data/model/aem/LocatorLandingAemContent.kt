/*
 * Carries the text strings for the pharmacy locator landing screen, filled by Gson from one JSON
 * object. Each property name here is identical to its @SerializedName key. Renaming a property
 * therefore leaves parsing unchanged, while editing an annotation string changes which JSON key is
 * read. The class only holds data and has no logic or derived values.
 */
package org.kp.m.locator.data.model.aem

import com.google.gson.annotations.SerializedName

/**
 * The first 28 properties, through noResultDescription, are non-null String types. The last six,
 * from dualChoiceTitle to pharmacyClosedAlertMessage, are nullable, so code using them must handle
 * null, such as when the JSON object lacks that key. As a data class, two instances holding the
 * same 34 strings compare equal, and copy() can replace single strings while keeping the rest.
 */
data class LocatorLandingAemContent(
    @SerializedName("searchEditLabel")
    val searchEditLabel: String,
    @SerializedName("searchEditAccessLabel")
    val searchEditAccessLabel: String,
    @SerializedName("cancelLabel")
    val cancelLabel: String,
    @SerializedName("cancelAccessLabel")
    val cancelAccessLabel: String,
    @SerializedName("moreButtonTitle")
    val moreButtonTitle: String,
    @SerializedName("moreButtonAccessLabel")
    val moreButtonAccessLabel: String,
    @SerializedName("searchResultsHeader")
    val searchResultsHeader: String,
    @SerializedName("locationIconAccessLabel")
    val locationIconAccessLabel: String,
    @SerializedName("enableLocationServicesHeader")
    val enableLocationServicesHeader: String,
    @SerializedName("enableLocationServicesMessage")
    val enableLocationServicesMessage: String,
    @SerializedName("enableLocationServicesButton")
    val enableLocationServicesButton: String,
    @SerializedName("enableLocationServicesButtonAccessLabel")
    val enableLocationServicesButtonAccessLabel: String,
    @SerializedName("temporaryClosed")
    val temporaryClosed: String,
    @SerializedName("temporaryClosedAccessLabel")
    val temporaryClosedAccessLabel: String,
    @SerializedName("screenTitle")
    val screenTitle: String,
    @SerializedName("pharmacySearchHint")
    val pharmacySearchHint: String,
    @SerializedName("availablePharmacyCount")
    val availablePharmacyCount: String,
    @SerializedName("displayPharmacyWithParams")
    val displayPharmacyWithParams: String,
    @SerializedName("defaultPharmacyBadgeText")
    val defaultPharmacyBadgeText: String,
    @SerializedName("stockDescription")
    val stockDescription: String,
    @SerializedName("distanceADA")
    val distanceADA: String,
    @SerializedName("pharmacyErrorStatusText")
    val pharmacyErrorStatusText: String,
    @SerializedName("showMoreButtonText")
    val showMoreButtonText: String,
    @SerializedName("enableLocationTitle")
    val enableLocationTitle: String,
    @SerializedName("enableLocationMessage")
    val enableLocationMessage: String,
    @SerializedName("enableServiceButtonText")
    val enableServiceButtonText: String,
    @SerializedName("noResultTitle")
    val noResultTitle: String,
    @SerializedName("noResultDescription")
    val noResultDescription: String,
    @SerializedName("dualChoiceTitle")
    val dualChoiceTitle: String?,
    @SerializedName("dualChoiceMessage")
    val dualChoiceMessage: String?,
    @SerializedName("dualChoiceUrlLabel")
    val dualChoiceUrlLabel: String?,
    @SerializedName("acceptLabel")
    val acceptLabel: String?,
    @SerializedName("acceptAccessLabel")
    val acceptAccessLabel: String?,
    @SerializedName("pharmacyClosedAlertMessage")
    val pharmacyClosedAlertMessage: String?
)
