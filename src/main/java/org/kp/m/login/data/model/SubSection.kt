package org.kp.m.login.data.model

import com.google.gson.annotations.SerializedName

/**
 * Gson model for one row of the flattened section list; rows made by Section.toSubSection set
 * isHeaderView true and leave the other strings empty.
 */
data class SubSection(
    val isHeaderView: Boolean,
    @SerializedName("subSectionHeader") val subSectionHeader: String,
    @SerializedName("subSectionSubText") val subSectionDescription: String,
    @SerializedName("imageId") val imageId: String,
    @SerializedName("analyticsTag") val analyticsTag: String,
    @SerializedName("target") val target: Target?
)
