/*
 * Holds the text strings for the pharmacy details screen, filled by Gson from a JSON object whose
 * keys come from each @SerializedName. The annotation string, not the Kotlin property name, must
 * match the JSON. For example, the key selectThisPharmacy fills selectThisPharmacyLabel and
 * defaultPharmacy fills defaultPharmacyLabel.
 */
package org.kp.m.locator.data.model.aem

import com.google.gson.annotations.SerializedName

/**
 * The first seven properties are non-null String types and the remaining ten, from
 * defaultPharmacyLabel on, are nullable. Code reading those ten must handle null, for instance
 * when the JSON omits that key.
 */
data class LocatorDetailAemContent(
    @SerializedName("screenTitle")
    val screenTitle: String,
    @SerializedName("selectThisPharmacy")
    val selectThisPharmacyLabel: String,
    @SerializedName("selectThisPharmacyADA")
    val selectThisPharmacyAccessibilityLabel: String,
    @SerializedName("noticePharmacyNotAvailable")
    val noticePharmacyNotAvailable: String,
    @SerializedName("noticePharmacyNotAvailableADA")
    val noticePharmacyNotAvailableADA: String,
    @SerializedName("noticePharmacyRefillableOnline")
    val noticePharmacyRefillableOnline: String,
    @SerializedName("noticePharmacyRefillableOnlineADA")
    val noticePharmacyRefillableOnlineADA: String,
    @SerializedName("defaultPharmacy")
    val defaultPharmacyLabel: String?,
    @SerializedName("defaultPharmacySelectADA")
    val defaultPharmacySelectADA: String?,
    @SerializedName("defaultPharmacyNotSelectADA")
    val defaultPharmacyNotSelectADA: String?,
    @SerializedName("pharmacyPhoneLabel")
    val pharmacyPhoneLabel: String?,
    @SerializedName("pharmacyHoursLabel")
    val pharmacyHoursLabel: String?,
    @SerializedName("distanceText")
    val distanceText: String?,
    @SerializedName("distanceTextADA")
    val distanceTextADA: String?,
    @SerializedName("mapADA")
    val mapADA: String?,
    @SerializedName("attentionADA")
    val attentionADA: String?,
    @SerializedName("pharmacyLocatorDetailsOutOfStockText")
    val pharmacyLocatorDetailsOutOfStockText: String?
)
