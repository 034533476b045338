/*
 * Gson maps the JSON keys header, subheader, note and labs onto these fields, and labs holds a
 * nested CareGapLabHeaderModel object.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

data class CareGapMessageModel(
    @SerializedName("header") var header: String,
    @SerializedName("subheader") var subHeader: String,
    @SerializedName("note") var note: String,
    @SerializedName("labs") var careGapLabHeaders: CareGapLabHeaderModel
)
