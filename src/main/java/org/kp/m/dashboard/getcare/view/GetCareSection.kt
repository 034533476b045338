/*
 * Describes one Get Care section as read from JSON by Gson, with each property bound to its key
 * through SerializedName. Properties are mutable vars, and the optional ones are nullable with
 * null defaults. A custom toString prints every property under the label Section instead of the
 * class name.
 */
package org.kp.m.dashboard.getcare.view

import com.google.gson.annotations.SerializedName

/**
 * The Kotlin name endpoint differs from its JSON key endPoint; the annotation, not the property
 * name, decides which key is read. Nullable Boolean flags keep a missing value distinct from
 * false.
 */
data class GetCareSection(
    @SerializedName("sectionHeader") var sectionHeader: String,
    @SerializedName("subSection") var subSection: List<SubSection>,
    @SerializedName("sectionId") var sectionId: String,
    @SerializedName("sectionSubText") var sectionSubText: String,
    @SerializedName("additionalText") var additionalText: List<String>? = null,
    @SerializedName("accessLabel") var accessLabel: String,
    @SerializedName("linkInfo") var linkInfo: String? = null,
    @SerializedName("target") var target: String? = null,
    @SerializedName("postText") var postText: String? = null,
    @SerializedName("postOtherOptions") var postOtherOptions: String? = null,
    @SerializedName("actionButtonTitle") var actionButtonTitle: String? = null,
    @SerializedName("actionButtonLink") var actionButtonLink: String? = null,
    @SerializedName("isCovidResourceNativeUI") var isCovidResourceNativeUI: Boolean? = null,
    @SerializedName("nativeProxyPickerEnabled") var nativeProxyPickerEnabled: Boolean? = null,
    @SerializedName("endPoint") var endpoint: String? = null,
    @SerializedName("abTestingTarget") var abTestingTarget: List<String>? = null,
    @SerializedName("iconName") var iconName: String? = null,
    @SerializedName("iconEndPoint") var iconEndPoint: String? = null
) {
    // Textual form is prefixed with "Section"
    override fun toString(): String =
        "Section(sectionHeader=$sectionHeader, subSection=$subSection, sectionId=$sectionId, " +
            "sectionSubText=$sectionSubText, additionalText=$additionalText, accessLabel=$accessLabel, " +
            "linkInfo=$linkInfo, target=$target, postText=$postText, postOtherOptions=$postOtherOptions, " +
            "actionButtonTitle=$actionButtonTitle, actionButtonLink=$actionButtonLink, " +
            "isCovidResourceNativeUI=$isCovidResourceNativeUI, nativeProxyPickerEnabled=$nativeProxyPickerEnabled, " +
            "endpoint=$endpoint, abTestingTarget=$abTestingTarget, iconName=$iconName, iconEndPoint=$iconEndPoint)"
}
