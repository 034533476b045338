/*
 * Holds the strings for a prevention screen read from JSON. They fall into groups: text for care
 * gaps due, for no care gaps, for a general error, two user-specific error screens, and a card
 * that also carries an endpoint string.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

/**
 * Each property binds to the JSON key with the same spelling and defaults to an empty string.
 * Because every parameter has a default, a no-argument constructor exists, and keys missing from a
 * payload keep that empty value when the object is built through it.
 */
data class PreventionDestination(
    @SerializedName("caregapsdueHeader") val caregapsdueHeader: String = "",
    @SerializedName("caregapsdueLinkTitle") val caregapsdueLinkTitle: String = "",
    @SerializedName("errorScreenHeader") val errorScreenHeader: String = "",
    @SerializedName("errorScreenLinkTitle") val errorScreenLinkTitle: String = "",
    @SerializedName("errorScreenSubText") val errorScreenSubText: String = "",
    @SerializedName("header") val header: String = "",
    @SerializedName("noCaregapsHeader") val noCaregapsHeader: String = "",
    @SerializedName("noCaregapsLinkTitle") val noCaregapsLinkTitle: String = "",
    @SerializedName("papCardEndPoint") val papCardEndPoint: String = "",
    @SerializedName("papCardHeader") val papCardHeader: String = "",
    @SerializedName("papCardLinkTitle") val papCardLinkTitle: String = "",
    @SerializedName("papCardSubText") val papCardSubText: String = "",
    @SerializedName("subText") val subText: String = "",
    @SerializedName("cafhUserErrorScreenHeader") val cafhUserErrorScreenHeader: String = "",
    @SerializedName("cafhUserErrorScreenSubText") val cafhUserErrorScreenSubText: String = "",
    @SerializedName("teenUserErrorScreenHeader") val teenUserErrorScreenHeader: String = "",
    @SerializedName("teenUserErrorScreenSubText") val teenUserErrorScreenSubText: String = "",
)
