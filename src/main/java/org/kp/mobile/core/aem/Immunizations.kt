/*
 * Maps a header, a subheader, an empty message and two nullable nested sections read from the
 * capitalized JSON keys Influenza and Covid19.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

data class Immunizations(
    @SerializedName("header")
        val header: String,
    @SerializedName("subheader")
        val subHeader: String,
    @SerializedName("emptyMessage")
        val emptyMessage: String,
    @SerializedName("Influenza")
        val influenza: Influenza?,
    @SerializedName("Covid19")
        val covid19: Covid19?
)
