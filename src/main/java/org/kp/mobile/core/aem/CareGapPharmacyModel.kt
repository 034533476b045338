/*
 * Holds pharmacy care-gap text that Gson reads from JSON, one non-null string per key, with the
 * lowercase subheader key filling subHeader.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

data class CareGapPharmacyModel(

    @SerializedName("header")
    val header: String,

    @SerializedName("subheader")
    val subHeader: String,

    @SerializedName("accessLabel")
    val accessLabel: String,

    @SerializedName("title")
    val title: String,

    @SerializedName("emptyMessage")
    val emptyMessage: String
)
