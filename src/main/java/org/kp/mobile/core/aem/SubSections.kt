/*
 * Describes one content sub-section parsed from AEM JSON by Gson: a header, sub-text, a link with
 * its title, info and accessibility labels, and an image URL.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

/**
 * The imageUrl property reads the JSON key iOSImageURL, so renaming either side breaks the
 * mapping.
 */
data class SubSections(
    @SerializedName("subSectionHeader")
    val subSectionHeader: String,
    @SerializedName("subSectionSubText")
    val subSectionSubText: String,
    @SerializedName("target")
    private val target: String,
    @SerializedName("linkTitle")
    val linkTitle: String,
    @SerializedName("linkInfo")
    val linkInfo: String,
    @SerializedName("accessLabel")
    val accessLabel: String,
    @SerializedName("androidLinkTitleAccessLabel")
    val androidLinkTitleAccessLabel: String,
    @SerializedName("iOSImageURL")
    val imageUrl: String
)
