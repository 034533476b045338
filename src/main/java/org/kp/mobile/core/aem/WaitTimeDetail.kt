/*
 * Gson fills eleven non-null strings from JSON: titles, back-navigation text, singular and plural
 * wait labels, labels for imaging, labs and pharmacy, and a disclaimer.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

/**
 * Gson builds objects by reflection without Kotlin's null checks, so a key missing from the JSON
 * can still leave one of these non-null properties null at runtime.
 */
data class WaitTimeDetail(
    @SerializedName("title")
    val title: String,
    @SerializedName("subTitle")
    val subTitle: String,
    @SerializedName("liveIconTitle")
    val liveIconTitle: String,
    @SerializedName("backNavigationLabel")
    val backNavigationLabel: String,
    @SerializedName("backNavigationAccessLabel")
    val backNavigationAccessLabel: String,
    @SerializedName("waitTimeSingularLabel")
    val waitTimeSingularLabel: String,
    @SerializedName("waitTimePluralLabel")
    val waitTimePluralLabel: String,
    @SerializedName("imagingServicesLabel")
    val imagingServicesLabel: String,
    @SerializedName("labsLabel")
    val labsLabel: String,
    @SerializedName("pharmacyLabel")
    val pharmacyLabel: String,
    @SerializedName("disclaimerMessage")
    val disclaimerMessage: String

)
