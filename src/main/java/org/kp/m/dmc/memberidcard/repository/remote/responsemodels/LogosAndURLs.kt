/*
 * Holds the logo and website link values of a member ID card response, which Gson fills from the
 * JSON keys named in each SerializedName annotation. Most logos come as a set of three strings:
 * hint text, an image value and a root value. The underscore in each JSON key is dropped from the
 * Kotlin name. Every field is nullable, so a key missing from the response parses as null.
 */
package org.kp.m.dmc.memberidcard.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so code that builds this class directly must pass all 22 values.
 * kpLogoUrlHintText is private: Gson still fills it, but code outside the class cannot read it.
 * kpWebsiteUrl is a single value rather than a set of three.
 */
data class LogosAndURLs(
    @SerializedName("discretionaryLogoUrl1HintText") val discretionaryLogoUrl1HintText: String?,
    @SerializedName("discretionaryLogoUrl1_Image") val discretionaryLogoUrl1Image: String?,
    @SerializedName("discretionaryLogoUrl1_Root") val discretionaryLogoUrl1Root: String?,
    @SerializedName("discretionaryLogoUrl2HintText") val discretionaryLogoUrl2HintText: String?,
    @SerializedName("discretionaryLogoUrl2_Image") val discretionaryLogoUrl2Image: String?,
    @SerializedName("discretionaryLogoUrl2_Root") val discretionaryLogoUrl2Root: String?,
    @SerializedName("kpLogoUrlHintText") private val kpLogoUrlHintText: String?,
    @SerializedName("kpLogoUrl_Image") val kpLogoUrlImage: String?,
    @SerializedName("kpLogoUrl_Root") val kpLogoUrlRoot: String?,
    @SerializedName("kpWebsiteUrl") val kpWebsiteUrl: String?,
    @SerializedName("medImpactLogoUrlHintText") val medImpactLogoUrlHintText: String?,
    @SerializedName("medImpactLogoUrl_Image") val medImpactLogoUrlImage: String?,
    @SerializedName("medImpactLogoUrl_Root") val medImpactLogoUrlRoot: String?,
    @SerializedName("medicareRxLogoUrlHintText") val medicareRxLogoUrlHintText: String?,
    @SerializedName("medicareRxLogoUrl_Image") val medicareRxLogoUrlImage: String?,
    @SerializedName("medicareRxLogoUrl_Root") val medicareRxLogoUrlRoot: String?,
    @SerializedName("otherComplianceLogoUrl1HintText") val otherComplianceLogoUrl1HintText: String?,
    @SerializedName("otherComplianceLogoUrl1_Image") val otherComplianceLogoUrl1Image: String?,
    @SerializedName("otherComplianceLogoUrl1_Root") val otherComplianceLogoUrl1Root: String?,
    @SerializedName("otherComplianceLogoUrl2HintText") val otherComplianceLogoUrl2HintText: String?,
    @SerializedName("otherComplianceLogoUrl2_Image") val otherComplianceLogoUrl2Image: String?,
    @SerializedName("otherComplianceLogoUrl2_Root") val otherComplianceLogoUrl2Root: String?
)
