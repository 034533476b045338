/*
 * Gson model of one preventive care gap entry: its number, header, texts, link details and target.
 * requiresAppointment and icon carry no @SerializedName, so they bind to JSON keys of the same
 * name.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

/**
 * postText and icon have no defaults, so there is no no-argument constructor. Gson then skips the
 * empty-string defaults, and absent keys leave those fields null.
 */
data class PreventiveCareGap(
    @SerializedName("careGapNo")
    val careGapNo: String = "",
    @SerializedName("header")
    val header: String = "",
    @SerializedName("subText")
    var subText: String = "",
    @SerializedName("postText")
    var postText: String?,
    @SerializedName("target")
    val target: String = "",
    @SerializedName("endPoint")
    val endPoint: String?,
    @SerializedName("linkTitle")
    val linkTitle: String?,
    @SerializedName("linkInfo")
    val linkInfo: String?,
    @SerializedName("anchorText")
    val anchorText: String?,
    var requiresAppointment: Boolean = false,
    var icon: Int
)
