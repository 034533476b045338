/*
 * Maps six nullable JSON strings for a care card; all properties are private with no accessors, so
 * outside code reaches them only through equals, hashCode, toString or copy.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

data class GetCareNowCard(
    @SerializedName("label") private var label: String?,
    @SerializedName("title") private var title: String?,
    @SerializedName("subText") private var subText: String?,
    @SerializedName("labelHold") private var labelHold: String?,
    @SerializedName("labelLater") private var labelLater: String?,
    @SerializedName("labelUnavailable") private var labelUnavailable: String?
)
